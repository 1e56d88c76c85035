/*
 * Holds no interpolator IDs; the private constructor blocks instances from outside code.
 */
package com.android.download;

public final class R$interpolator {
  private R$interpolator() {}
}
