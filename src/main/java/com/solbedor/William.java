/*
 * Declares one static String method implemented in native code.
 */
package com.solbedor;

public class William {

	public static native String getKingKey();

}
