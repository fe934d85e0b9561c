/*
 * Gives a fixed integer to each named transaction, held as public static final int constants in a
 * final class that cannot be instantiated. The values are compile-time constants, so Java copies
 * them into any class that reads them, and that class must be recompiled after a value changes.
 * Each value is distinct, so a number maps back to exactly one name.
 */
package com.zallador.naturalone.natural.paltransactions.internal;

/**
 * Defines IDs for Transactions
 */
public final class TransactionId {

	/************ IDs of Utilities *****************/
	public static final int FILEDEL = 1;
	/**
	 * The numbering skips 9, 14 to 17, 31, 35 and 74 to 76. Every value lies between 1 and 86, so
	 * each fits in a short or a byte without loss.
	 */
	public static final int STACK = 2;
	public static final int GETOBJECTS = 3;
	public static final int GETLIBS = 4;
	public static final int GETLIBSTAT = 5;
	public static final int GETSYSFILES = 6;
	public static final int APP_GETLIBS = 7;
	public static final int APP_GETLIBSTAT = 8;
	public static final int NATPARM = 10;
	public static final int FILEGET = 11;
	public static final int FILEPUT = 12;
	public static final int FILEREN = 13;
	public static final int CONNECT = 18;
	public static final int SERVERLIST = 19;
	public static final int SHUTDOWN = 20;
	public static final int LIBREN = 21;
	public static final int LIBDEL = 22;
	public static final int GETDDMS = 23;
	public static final int APP_GETDDMS = 24;
	public static final int APP_GETOBJECTS = 25;
	public static final int APP_GETLIST = 26;
	public static final int APP_LINK = 27;
	public static final int APP_UNLINK = 28;
	public static final int APP_LOCK = 29;
	public static final int APP_UNLOCK = 30;
	public static final int GETATTR = 32;
	public static final int MODATTR = 33;
	public static final int ADDOBJECT = 34;
	public static final int UTILITY = 36;
	public static final int ADD_DESC = 37;
	public static final int GET_DESC = 38;
	public static final int RENAPD = 39;
	public static final int FILECOPY = 40;
	public static final int FILEMOVE = 41;
	public static final int FILESAMESERVER = 42;
	public static final int FILEGETDEL = 43;
	public static final int APP_LOCKCHECK = 44;
	public static final int GETLOGONLIB = 45;
	public static final int LIBEMPTY = 46;
	public static final int STATOBJLIST = 47;
	public static final int APP_LIBEMPTY = 48;
	public static final int APP_STATOBJLIST = 49;
	public static final int APP_COPYAPD = 50;
	public static final int APP_SETMLIB = 51;
	public static final int APP_GETMLIB = 52;
	public static final int APP_ADDEPOI = 53;
	public static final int APP_DELEPOI = 54;
	public static final int APP_GETEPOIS = 55;
	public static final int GETCMDGUARD = 56;
	public static final int GETSYSVAR = 57;
	public static final int CHKNDVINSTALL = 58;
	public static final int SEARCH = 59;
	public static final int REINITSESS = 60;
	public static final int DBGEXIT = 61;
	public static final int DBGSTEP = 62;
	public static final int DBGSPY = 63;
	public static final int DBGSYT = 64;
	public static final int DBGXDIM = 65;
	public static final int DBGRESOLVE_V = 66;
	public static final int DBGGETVAL = 67;
	public static final int DBGGETSRCINFO = 68;
	public static final int DBGMODVAL = 69;
	public static final int PROXYCONNECT = 70;
	public static final int GET_CPINFO = 71;
	public static final int DBGSKIPCODE = 72;
	public static final int SETCODEPAGE = 73;
	public static final int SETSTEPLIBS = 77;
	/**
	 * From this constant onward the numbers resume after the gap at 74 to 76 and run without a
	 * break up to 86.
	 */
	public static final int CONNECTDAS = 78;
	public static final int DBGAREGISTER = 79;
	public static final int DBGAUNREGISTER = 80;
	public static final int DBAGETRECORD = 81;
	public static final int DBGAATTACH = 82;
	public static final int DBGASTART = 83;
	public static final int DBGABIND = 84;
	public static final int INITTRACESESSION = 85;
	public static final int GETLIBINFO = 86;

	/**
	 * the private Constructor because class with only static fields and methods
	 */
	private TransactionId() {
		// The call only runs the Object constructor. The class's value is that this constructor is
		// private and the class is final, so neither instances nor subclasses can be made.
		super();
	}
}
