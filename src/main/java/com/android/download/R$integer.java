/*
 * No integer resource IDs here; only a private constructor, so no outside instances.
 */
package com.android.download;

public final class R$integer {
  private R$integer() {}
}
