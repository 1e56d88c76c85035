/*
 * Declares no font resource IDs; a private constructor keeps other code from instantiating it.
 */
package com.android.download;

public final class R$font {
  private R$font() {}
}
