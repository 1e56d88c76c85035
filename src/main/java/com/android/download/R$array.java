/*
 * Contains no array resource IDs, only a private constructor that blocks instantiation.
 */
package com.android.download;

public final class R$array {
  private R$array() {}
}
