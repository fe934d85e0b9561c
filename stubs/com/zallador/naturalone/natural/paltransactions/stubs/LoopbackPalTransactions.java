/*
 * Never throws IOException, PalResultException or PalTimeoutException, which the interface allows
 * a connection to throw; each receive gives back only a copy of the previous send.
 */
package com.zallador.naturalone.natural.paltransactions.stubs;

import com.zallador.naturalone.natural.paltransactions.external.IPalTransactions;

import java.util.Arrays;

/**
 * Stand-in for the connection to the Natural Development Server (NDV), which cannot be had here:
 * an in-process loopback that answers each utilityBufferSend with a copy of that buffer on the
 * next utilityBufferReceive. It keeps the rules of a real connection that UtilityProtocol relies on.
 */
public class LoopbackPalTransactions implements IPalTransactions {

	/** the buffer sent and not yet received, null when no receive is owed */
	private byte[] pending;

	/** set by close */
	private boolean closed = false;

	/**
	 * closes the connection; every later send or receive fails.
	 */
	public void close () {
		this.closed = true;
		this.pending = null;
	}

	/**
	 * keeps a copy of the buffer for the next receive.
	 */
	public void utilityBufferSend (short utilityId, byte[] utilityBuffer) {
		if (this.closed) throw new IllegalStateException("The connection is closed.");
		if (this.pending != null) throw new IllegalStateException("The receive of the previous send is still owed.");
		if (utilityBuffer.length > 5000) throw new IllegalArgumentException("The buffer exceeds 5000 bytes.");
		this.pending = Arrays.copyOf(utilityBuffer, utilityBuffer.length);
	}

	/**
	 * gives back the buffer of the previous send.
	 */
	public byte[] utilityBufferReceive () {
		if (this.closed) throw new IllegalStateException("The connection is closed.");
		if (this.pending == null) throw new IllegalStateException("No send to receive.");
		byte[] reply = this.pending;
		this.pending = null;
		return reply;
	}
}
