/*
 * Holds no boolean resource IDs; the private constructor prevents creating instances.
 */
package com.android.download;

public final class R$bool {
  private R$bool() {}
}
