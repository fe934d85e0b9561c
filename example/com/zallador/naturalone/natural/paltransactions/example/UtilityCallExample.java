/*
 * Builds one utility request from a header and the arguments joined by spaces, then sends it
 * through the loopback connection, which answers with the same bytes. It prints the return code,
 * the short error text and the trimmed buffer, then closes the connection and calls again.
 */
package com.zallador.naturalone.natural.paltransactions.example;

import com.zallador.naturalone.natural.paltransactions.internal.TransactionId;
import com.zallador.naturalone.natural.paltransactions.internal.UtilityProtocol;
import com.zallador.naturalone.natural.paltransactions.stubs.LoopbackPalTransactions;

/**
 * Sends the command-line arguments as utility data through the loopback stand-in of the server
 * connection, then calls again after the connection was closed.
 */
public class UtilityCallExample {

	/**
	 * runs the example.
	 *
	 * @param args : the utility data
	 */
	public static void main (String[] args) {
		UtilityProtocol protocol = new UtilityProtocol(new LoopbackPalTransactions());
		protocol.initUtilityBuffer();
		protocol.fillUtilityBufferHeader("1", "1", "EXAMPLE", "0");
		protocol.fillUtilityBufferData(String.join(" ", args));
		int rc = protocol.utilityCall((short) TransactionId.UTILITY);
		System.out.println("rc=" + rc + " text='" + protocol.getnatShortErrorText() + "'");
		System.out.println("buffer='" + protocol.getUtilityBufferStr().trim() + "'");
		protocol.closeNdvConnection();
		// The closed loopback throws IllegalStateException on send, which the tests expect to give
		// code 1002.
		rc = protocol.utilityCall((short) TransactionId.UTILITY);
		System.out.println("after close: rc=" + rc + " text='" + protocol.getnatShortErrorText() + "'");
	}
}
