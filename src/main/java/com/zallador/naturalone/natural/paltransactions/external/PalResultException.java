/*
 * Checked exception that pairs a Natural error number with the server's text, kept as the
 * exception message. The utility tests expect the call result to be minus this number, so 82 gives
 * -82.
 */
package com.zallador.naturalone.natural.paltransactions.external;

/**
 * Thrown when the Natural Development Server passes back a Natural error.
 */
public class PalResultException extends Exception {

	private static final long serialVersionUID = 1L;

	/** the Natural error number */
	private final int errorNumber;

	/**
	 * Creates the exception for a Natural error.
	 *
	 * @param errorNumber : the Natural error number
	 * @param message : the error text from the server
	 */
	public PalResultException (int errorNumber, String message) {
		super(message);
		this.errorNumber = errorNumber;
	}

	/**
	 * returns the Natural error number.
	 *
	 * @return errorNumber
	 */
	public int getErrorNumber () {
		return this.errorNumber;
	}
}
