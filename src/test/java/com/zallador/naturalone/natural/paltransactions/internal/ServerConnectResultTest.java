/*
 * Checks that ServerConnectResult gives back each of its seventeen constructor arguments unchanged
 * through the IServerConnectResult getters.
 */
package com.zallador.naturalone.natural.paltransactions.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zallador.naturalone.natural.paltransactions.external.More;
import com.zallador.naturalone.natural.paltransactions.external.PalConnectResultException;

import org.junit.Test;

public class ServerConnectResultTest {

	@Test
	public void givesBackEachValueItWasBuiltWith () {
		PalConnectResultException error = new PalConnectResultException();
		More more = new More();
		// Every int is distinct, so two swapped arguments would fail the joined comparison; 1 to 5
		// come back as the four versions and the ndv type, and 6, passed later, as the logon
		// count.
		IServerConnectResult result = new ServerConnectResult(1, 2, 3, 4, 5, "S1", true, false, 6, true, null,
			"cmd1\ncmd2", error, more, "host", "/dev/env", true);

		assertEquals("1 2 3 4 5 6", result.getWebIOVersion() + " " + result.getNatVersion() + " "
			+ result.getNdvVersion() + " " + result.getPalVersion() + " " + result.getNdvType() + " "
			+ result.getLogonCnt());
		assertEquals("S1 true false true", result.getSessionId() + " " + result.isMfUnicodeSrcPossible() + " "
			+ result.isWebIOServer() + " " + result.performsTimeStampChecks());
		// EAttachSessionType declares no constants, so null is the only attach type the test can
		// pass.
		assertEquals(null, result.getattachType());
		assertEquals("cmd1\ncmd2", result.getStartupCmds());
		// assertSame requires the very instances passed in, not equal copies.
		assertSame(error, result.getPalConnectResultException());
		assertSame(more, result.getMore());
		assertEquals("host /dev/env", result.getHostName() + " " + result.getPathDevEnv());
		assertTrue(result.isDevEnv());
	}
}
