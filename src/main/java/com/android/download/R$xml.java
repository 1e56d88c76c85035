/*
 * Contains no XML resource IDs; the private constructor prevents instances from other classes.
 */
package com.android.download;

public final class R$xml {
  private R$xml() {}
}
