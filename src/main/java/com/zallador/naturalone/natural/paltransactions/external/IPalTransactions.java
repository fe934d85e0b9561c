package com.zallador.naturalone.natural.paltransactions.external;

import com.zallador.naturalone.natural.pal.external.PalTimeoutException;

import java.io.IOException;

/**
 * An open PAL connection to the Natural Development Server, handed in by the caller.
 */
public interface IPalTransactions {

	/**
	 * closes the connection to the Natural Development Server.
	 *
	 * @throws IOException if the connection is broken
	 * @throws PalResultException if the server passes back a Natural error
	 */
	public void close () throws IOException, PalResultException;

	/**
	 * Sends a utility buffer to the server.
	 *
	 * @param utilityId : Id of the utility call
	 * @param utilityBuffer : the buffer to send
	 * @throws IOException if the connection to the server is broken
	 * @throws IllegalStateException if the connection is not available, an operation is still pending or the
	 * utilityBufferReceive of a previous utilityBufferSend was not called
	 * @throws NullPointerException if the buffer is null
	 * @throws IllegalArgumentException if the buffer exceeds 5000 bytes
	 * @throws PalTimeoutException if a timeout occurred and the caller does not want to continue
	 */
	public void utilityBufferSend (short utilityId, byte[] utilityBuffer) throws IOException, PalTimeoutException;

	/**
	 * Receives the result of the previous utilityBufferSend.
	 *
	 * @return the returned utility buffer
	 * @throws IOException if the connection is broken or the server transaction tried to perform Natural I/O
	 * @throws PalResultException if the server passes back a Natural error
	 * @throws PalTimeoutException if a timeout occurred and the caller does not want to continue
	 */
	public byte[] utilityBufferReceive () throws IOException, PalResultException, PalTimeoutException;
}
