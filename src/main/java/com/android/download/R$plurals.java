/*
 * Holds no plurals resource IDs; a private constructor keeps it from being instantiated.
 */
package com.android.download;

public final class R$plurals {
  private R$plurals() {}
}
