/*
 * Holds one permission name string in a nested permission class.
 */
package com.ixtavan.skill.prodigy;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.ixtavan.skill.prodigy.permission.C2D_MESSAGE";
  }
}
