package com.tornero.registration;

public class RegisterManager {

	/** This build is the full one: its menu never offers Register or FullVersion. */
	public static boolean isLiteVersion = false;
}
