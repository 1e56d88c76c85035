/*
 * Declares no animator resource IDs; its private constructor stops anyone creating an instance.
 */
package com.android.download;

public final class R$animator {
  private R$animator() {}
}
