/*
 * Checked exception with only a no-argument constructor, so it carries no message.
 */
package com.zallador.naturalone.natural.pal.external;

/**
 * Thrown when a timeout occurred on the PAL connection and the caller does not want to continue.
 */
public class PalTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;
}
