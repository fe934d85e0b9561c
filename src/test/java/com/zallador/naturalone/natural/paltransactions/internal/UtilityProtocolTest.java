/*
 * Tests how UtilityProtocol maps each outcome of a utility call to a return code and a short error
 * text. The loopback connection echoes the request, and FailingConnection throws a chosen
 * exception at send, receive or close. The codes fixed here are 0 for success, 1001 to 1005 for
 * send failures, 2001 and 2002 for receive failures, and minus the Natural error number for a
 * PalResultException.
 */
package com.zallador.naturalone.natural.paltransactions.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallador.naturalone.natural.pal.external.PalTimeoutException;
import com.zallador.naturalone.natural.paltransactions.external.IPalTransactions;
import com.zallador.naturalone.natural.paltransactions.external.PalResultException;
import com.zallador.naturalone.natural.paltransactions.stubs.LoopbackPalTransactions;

import java.io.IOException;

import org.junit.Test;

public class UtilityProtocolTest {

	/** a connection that throws the given failures; null means the step succeeds */
	private static class FailingConnection implements IPalTransactions {
		private final Exception onSend;
		private final Exception onReceive;
		private final Exception onClose;

		FailingConnection (Exception onSend, Exception onReceive, Exception onClose) {
			this.onSend = onSend;
			this.onReceive = onReceive;
			this.onClose = onClose;
		}

		public void close () {
			raise(onClose);
		}

		public void utilityBufferSend (short utilityId, byte[] utilityBuffer) {
			raise(onSend);
		}

		public byte[] utilityBufferReceive () {
			raise(onReceive);
			return new byte[5000];
		}

		/**
		 * The unchecked cast is erased, and T is inferred as a runtime exception at each call, so
		 * checked exceptions such as IOException escape methods that declare no throws clause.
		 */
		@SuppressWarnings("unchecked")
		private static <T extends Exception> void raise (Exception e) throws T {
			if (e != null) throw (T) e;
		}
	}

	private static UtilityProtocol protocolWithRequest (IPalTransactions connection) {
		UtilityProtocol protocol = new UtilityProtocol(connection);
		protocol.initUtilityBuffer();
		protocol.fillUtilityBufferHeader("5", "", "ABC", "12");
		protocol.fillUtilityBufferData("HELLO");
		return protocol;
	}

	@Test
	public void utilityCallSendsTheBufferAndGivesBackTheReply () {
		UtilityProtocol protocol = protocolWithRequest(new LoopbackPalTransactions());

		// Because the loopback echoes the request, the buffer checked below is the request as the
		// fill calls laid it out.
		assertEquals(0, protocol.utilityCall((short) TransactionId.UTILITY));
		assertEquals(0, protocol.getnatError());
		assertEquals("", protocol.getnatShortErrorText());
		// short header values are padded with '0' on the left, the data starts at index 20
		assertEquals("0500ABC      0012   HELLO", protocol.getUtilityBufferStr().trim());
		assertEquals(5000, protocol.getUtilityBufferStr().length());
	}

	@Test
	public void sendFailuresGiveCodes1001To1005 () {
		// The array order fixes the expected code: IOException 1001, IllegalStateException 1002,
		// NullPointerException 1003, IllegalArgumentException 1004, PalTimeoutException 1005.
		Exception[] failures = {new IOException(), new IllegalStateException(), new NullPointerException(),
			new IllegalArgumentException(), new PalTimeoutException()};
		for (int i = 0; i < failures.length; i++) {
			UtilityProtocol protocol = protocolWithRequest(new FailingConnection(failures[i], null, null));
			assertEquals(1001 + i, protocol.utilityCall((short) TransactionId.UTILITY));
			assertTrue(protocol.getnatShortErrorText().startsWith("Internal error: "));
		}
	}

	@Test
	public void receiveFailuresGiveCodes2001And2002 () {
		UtilityProtocol protocol = protocolWithRequest(new FailingConnection(null, new IOException(), null));
		assertEquals(2001, protocol.utilityCall((short) TransactionId.UTILITY));
		// A timeout on receive gives 2002, not the 1005 it gives on send, so the code tells which
		// step failed.
		protocol = protocolWithRequest(new FailingConnection(null, new PalTimeoutException(), null));
		assertEquals(2002, protocol.utilityCall((short) TransactionId.UTILITY));
		assertEquals("Internal error: A timeout occurred.", protocol.getnatShortErrorText());
	}

	@Test
	public void naturalErrorGivesMinusItsNumberAndItsTextInTheBuffer () {
		// The Java literal holds a backslash followed by n, not a line break, and the expected
		// short text is the part before that pair.
		PalResultException error = new PalResultException(82, "NAT0082 Not found.\\nMore text");
		UtilityProtocol protocol = protocolWithRequest(new FailingConnection(null, error, null));

		assertEquals(-82, protocol.utilityCall((short) TransactionId.UTILITY));
		assertEquals(-82, protocol.getnatError());
		// In the buffer check that follows, the 18-character text covers indices 0 to 17, indices
		// 18 and 19 keep the header's trailing blanks, and HELLO stays at index 20.
		assertEquals("NAT0082 Not found.", protocol.getnatShortErrorText());
		// the text overwrites the start of the request, the rest of the request stays
		assertEquals("NAT0082 Not found.  HELLO", protocol.getUtilityBufferStr().trim());
	}

	@Test
	public void callAfterCloseGives1002 () {
		UtilityProtocol protocol = protocolWithRequest(new LoopbackPalTransactions());
		// The expected text differs from the loopback's own exception message, so UtilityProtocol
		// supplies the text for code 1002 itself.
		protocol.closeNdvConnection();

		assertEquals(1002, protocol.utilityCall((short) TransactionId.UTILITY));
		assertTrue(protocol.getnatShortErrorText().contains("PAL connection is not available"));
	}

	@Test
	public void closeFailuresAreSwallowed () {
		// The test has no assertions and passes only if closeNdvConnection catches both an
		// IOException and a PalResultException from close, the second time with debug level 1.
		UtilityProtocol protocol = new UtilityProtocol(new FailingConnection(null, null, new IOException()));
		protocol.closeNdvConnection();
		protocol = new UtilityProtocol(new FailingConnection(null, null, new PalResultException(1, "closed")));
		protocol.setDebugLevel(1);
		protocol.closeNdvConnection();
	}
}
