/*
 * No mipmap resource IDs are listed; the private constructor blocks instances.
 */
package com.android.download;

public final class R$mipmap {
  private R$mipmap() {}
}
