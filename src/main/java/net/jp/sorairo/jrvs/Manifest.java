/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package net.jp.sorairo.jrvs;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="net.jp.sorairo.jrvs.permission.C2D_MESSAGE";
  }
}
