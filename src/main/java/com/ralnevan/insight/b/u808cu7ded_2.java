/*
 * Declares an empty final class with no members.
 */
package com.ralnevan.insight.b;

public final class u808cu7ded_2 {

}
