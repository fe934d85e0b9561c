/*
 * Checked exception with only a no-argument constructor, so it carries no message or cause.
 */
package com.zallador.naturalone.natural.paltransactions.external;

/**
 * Holds the error info of a server connect, kept by a connect result.
 */
public class PalConnectResultException extends Exception {

	private static final long serialVersionUID = 1L;
}
