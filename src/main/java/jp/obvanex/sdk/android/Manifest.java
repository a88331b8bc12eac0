package jp.obvanex.sdk.android;

public final class Manifest {

	// Permission name for this Context.
	public static final class permission {
		/**
		 * Holds the same permission string as net.jp.sorairo.ad.Manifest; keep both equal.
		 */
		public final static java.lang.String C2D_MESSAGE = "net.jp.sorairo.jrvs.permission.C2D_MESSAGE";
	}
}
