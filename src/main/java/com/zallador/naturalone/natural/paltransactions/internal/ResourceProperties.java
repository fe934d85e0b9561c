package com.zallador.naturalone.natural.paltransactions.internal;

/**
 * UI property keys.
 */
public final class ResourceProperties {
	/**
	 * Use this prop to save/load gui properties.
	 */
	public static final String KEY = "com.zallador.naturalone.natural.execdebug.core.properties";

	/**
	 * These strings are the stored keys of saved connection settings. Renaming one means values
	 * saved under the old key are no longer found.
	 */
	public static final String HOST = "NDV_HOST";
	public static final String PORT = "NDV_PORT";
	public static final String PASSWORD = "NDV_PWD";
	public static final String USERID = "NDV_UID";
	public static final String PARMS = "NDV_PARM";
	public static final String DBID = "NDV_DBID";
	public static final String FNR = "NDV_FNR";
	public static final String LINEINCREMENT = "NDV_LINEINCREMENT";

	/**
	 * Properties should not be instantiated.
	 */
	private ResourceProperties() {
		// nothing to do
	}
}
