/*
 * No attribute IDs are declared; the private constructor leaves the class uninstantiable from
 * outside.
 */
package com.android.download;

public final class R$attr {
  private R$attr() {}
}
