/*
 * Tests that LastMsgRecord turns its object-type character and its message-class, error-class and
 * error-type codes into text, and that equality and hashing ignore date, time and order.
 */
package com.zallador.naturalone.natural.paltransactions.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LastMsgRecordTest {

	private static LastMsgRecord record (String msg, String date, String time, char objtype, int mc, int ec, int et) {
		return new LastMsgRecord(msg, 82, 10, "PROG", "LIB", 1, 2, date, time, objtype, 1, 3, mc, ec, et);
	}

	@Test
	public void decodesItsCodesIntoText () {
		assertEquals("message = 'Not found' [objectType=Map, program=PROG, library=LIB, dbid=1, fnr=2, "
			+ "number=82, line=10, level=3, errorClass=User, errorType=Command execution, messageClass=Warning, "
			+ "date=2026-12-15, time=10:00, lang=1]",
			record("Not found", "2026-12-15", "10:00", 'M', 1, 1, 2).toString());
	}

	@Test
	public void unknownCodesGiveQuestionMarkOrBlank () {
		// 'X' gives a blank object type, while message class 3, error class 2 and error type 6
		// each give a question mark.
		LastMsgRecord unknown = record("x", null, null, 'X', 3, 2, 6);
		assertEquals(" ", unknown.getObjectType());
		assertEquals("?", unknown.getMessageClass());
		assertEquals("?", unknown.getErrorClass());
		assertEquals("?", unknown.getErrorType());
	}

	@Test
	public void equalsLeavesOutDateTimeAndOrder () {
		LastMsgRecord a = record("Not found", "2026-12-15", "10:00", 'M', 0, 0, 0);
		LastMsgRecord b = record("Not found", "2026-12-16", "11:00", 'M', 0, 0, 0);
		b.setOrder(5);

		assertEquals(5, b.getOrder());
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		assertNotEquals(a, record("Not found", "2026-12-15", "10:00", 'N', 0, 0, 0));
	}
}
