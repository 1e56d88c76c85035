/*
 * Declares no menu resource IDs; its private constructor prevents instantiation elsewhere.
 */
package com.android.download;

public final class R$menu {
  private R$menu() {}
}
