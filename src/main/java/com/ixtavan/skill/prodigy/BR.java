/*
 * Holds two public integer constants: _all as 0 and data as 1.
 */
package com.ixtavan.skill.prodigy;

public class BR {
  public static final int _all = 0;
  public static final int data = 1;
}
