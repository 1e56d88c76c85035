/*
 * Declares no raw resource IDs; only a private constructor, blocking outside instances.
 */
package com.android.download;

public final class R$raw {
  private R$raw() {}
}
