/*
 * Holds the same permission name constant under the Unity plugin package.
 */
package net.nend.unity.plugin;

/**
 * Manifestのpermission情報.
 */
public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "net.jp.sorairo.jrvs.permission.C2D_MESSAGE";

    }
}
