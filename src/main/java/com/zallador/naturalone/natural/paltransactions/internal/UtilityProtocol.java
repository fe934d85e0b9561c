package com.zallador.naturalone.natural.paltransactions.internal;

import com.zallador.naturalone.natural.pal.external.PalTimeoutException;
import com.zallador.naturalone.natural.paltransactions.external.IPalTransactions;
import com.zallador.naturalone.natural.paltransactions.external.PalResultException;

import java.io.IOException;
import java.util.Arrays;

/**
 * Implements the Protocol for Natural Development Server utilities and the Calls to the Palman.
 */
public class UtilityProtocol {

	/** buffer for a utility call */
	private byte[] utilitybuffer = new byte[5000];

	/** string respresentation of the buffer for utility calls */
	private String utilitybufferStr;

	/** If this field is set true, then all utilitybuffer results should be printed */
	private boolean printResults = false;

	/** Level for debug messages */
	private int debugLevel = 0;

	/** last error code of a utility call (negative for Natural errors) */
	private int natError;

	/** short error message text of the last utility call */
	private String natShortErrorText;

	// internal error text.
	private String internalError = "Internal error: ";

	/** name of this class for debug printouts */
	private String thisClass = "UtilityProtocol: ";

	/**
	 * Stores the Pal Transactions Object that is used by this UtilityProtocol
	 */
	private IPalTransactions palTransactions = null;

	/**
	 * UtilityProtocol Constructor for Class UtilityProtocol.
	 *
	 * @param palTransactions : the storage for the palTransactinos Object
	 */
	public UtilityProtocol (IPalTransactions palTransactions) {
		// Every send, receive and close in this class goes through this object.
		this.palTransactions = palTransactions;
	}

	/**
	 * closes the connection to the natural development server.
	 */
	public void closeNdvConnection () {
		// Messages print above level 9000; stack traces print at any level above 0.
		if (debugLevel > 9000) {
			System.out.println(thisClass + "execute closeNdvConnection");
		}
		// Close failures are swallowed, so the caller gets no indication that closing failed.
		try {
			palTransactions.close();
		} catch (IOException e) {
			if (debugLevel > 0) {
				e.printStackTrace();
			}
		} catch (PalResultException e) {
			if (debugLevel > 0) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends the utility buffer to the server and receives the result.
	 *
	 * @param pUtilityId : Id of the utility call.
	 * @return return code; 0: success, > 1000: protocol errors, <0 Natural errors and warnings (multiplied
	 * by -1)
	 */
	public int utilityCall (short pUtilityId) {
		// Clear the error text so a successful call does not keep the text of an earlier failure.
		this.natShortErrorText = "";

		if (this.debugLevel > 9000) System.out.println(thisClass + "execute utilityCall with UtiID: " + pUtilityId);

		// Send failures return 1001 to 1005. A receive is attempted only after a successful send.
		this.natError = this.SendUtilityBufferToServer(pUtilityId);
		if ((this.natError != 0) && (this.debugLevel > 0)) {
			System.out.println("Return code " + this.natError + " from function 'SendUtilityBufferToServer'. ");
			System.out.println(this.natShortErrorText);
		}

		if (this.natError == 0) {
			// Receive failures return 2001 or 2002, or the negated Natural error number. A
			// successful receive replaces the buffer with the returned array.
			this.natError = this.ReceiveUtilityBufferFromServer();
			if ((this.natError != 0) && (this.debugLevel > 0)) {
				System.out.println("Return code " + this.natError + " from function 'ReceiveUtilityBufferFromServer'. ");
				System.out.println(this.natShortErrorText);
			}
		}

		// convert to String buffer
		if (this.utilitybuffer != null)
			this.utilitybufferStr = converttoString(this.utilitybuffer);
		else
			this.utilitybufferStr = "";

		// The string is rebuilt even after a failed send, so it then shows the outgoing request.
		return this.natError;

	}

	/**
	 * init the utility buffer and fill with user data.
	 *
	 * @param pUtiData : the user data to send to the Natural Development Server
	 */
	public void initandfillUtilityBuffer (String pUtiData) {
		// Blank the whole buffer first so bytes from an earlier request do not survive past the
		// new data.
		this.initUtilityBuffer();
		for (int i = 0; i < pUtiData.length(); i++) {
			// Only the low 8 bits of each char are kept, e.g. U+20AC becomes 0xAC.
			this.utilitybuffer[i] = (byte) pUtiData.charAt(i);
			// Stop after index 4999; characters beyond 5000 are dropped.
			if (i >= (this.utilitybuffer.length - 1)) break;
		}
	}

	/**
	 * utility buffer init method.
	 */
	public void initUtilityBuffer () {
		// A new array is allocated, so an array returned earlier by getUtilityBuffer is left
		// unchanged.
		byte ub[] = new byte[5000];
		byte blank = (byte) 0x20;
		Arrays.fill(ub, blank);
		this.utilitybuffer = ub;
	}

	/**
	 * utility buffer fill method with user data from position 21.
	 *
	 * @param pUtiData : The user data to send to the Natural Development Server
	 */
	public void fillUtilityBufferData (String pUtiData) {
		// fill utility buffer with user data.
		for (int i = 0; i < pUtiData.length(); i++) {
			// Data starts at index 20, after the header area. This assumes a 5000-byte buffer, as
			// after initUtilityBuffer. At most 4980 characters are copied, ending at index 4999.
			this.utilitybuffer[i + 20] = (byte) pUtiData.charAt(i);
			if (i >= 4979) break;
		}
	}

	/**
	 * Fills the Utility Buffer Header.<br>
	 * If the length of the version, data ID or return code is too short then the leading bytes are filled with '0'.<br>
	 * If the length of a parameter is too long then the remaining bytes are ignored.
	 *
	 * @param pBVersion : version ID of the Natural Development Server
	 * @param pBDataID : data ID
	 * @param pBClientID : an ID for the client
	 * @param pBRC : return code
	 */
	public void fillUtilityBufferHeader (String pBVersion, String pBDataID, String pBClientID, String pBRC) {
		// Fill positions 1-2: b_version
		if (pBVersion.length() >= 2) {
			// Longer values keep only their first two characters.
			this.utilitybuffer[0] = (byte) pBVersion.charAt(0);
			this.utilitybuffer[1] = (byte) pBVersion.charAt(1);
		} else {
			// Short values are padded with '0' on the left: "5" becomes "05", and an empty value
			// becomes "00".
			this.utilitybuffer[0] = (byte) 0x30;
			if (pBVersion.length() > 0)
				this.utilitybuffer[1] = (byte) pBVersion.charAt(0);
			else
				this.utilitybuffer[1] = (byte) 0x30;
		}

		// Fill positions 3-4: b_data_id
		if (pBDataID.length() >= 2) {
			this.utilitybuffer[2] = (byte) pBDataID.charAt(0);
			this.utilitybuffer[3] = (byte) pBDataID.charAt(1);
		} else {
			this.utilitybuffer[2] = (byte) 0x30;
			if (pBDataID.length() > 0) {
				this.utilitybuffer[3] = (byte) pBDataID.charAt(0);
			} else {
				this.utilitybuffer[3] = (byte) 0x30;
			}
		}

		// Fill positions 5-12: b_client_id
		for (int i = 0; i < pBClientID.length(); i++) {
			// Up to 8 characters go to indices 4 to 11. Shorter IDs are not padded, so the
			// remaining positions keep their previous bytes, which are blanks after
			// initUtilityBuffer.
			this.utilitybuffer[i + 4] = (byte) pBClientID.charAt(i);
			if (i >= 7) break;
		}
		// position 13 = blank
		this.utilitybuffer[12] = (byte) 0x20;

		// Fill positions 14-17: b_rc
		if (pBRC.length() >= 4) {
			// The code is right-aligned and zero-padded to four bytes: "12" becomes "0012". Longer
			// values keep only their first four characters.
			this.utilitybuffer[13] = (byte) pBRC.charAt(0);
			this.utilitybuffer[14] = (byte) pBRC.charAt(1);
			this.utilitybuffer[15] = (byte) pBRC.charAt(2);
			this.utilitybuffer[16] = (byte) pBRC.charAt(3);
		} else {
			this.utilitybuffer[13] = (byte) 0x30;
			if (pBRC.length() == 3) {
				this.utilitybuffer[14] = (byte) pBRC.charAt(0);
				this.utilitybuffer[15] = (byte) pBRC.charAt(1);
				this.utilitybuffer[16] = (byte) pBRC.charAt(2);
			} else {
				this.utilitybuffer[14] = (byte) 0x30;
				if (pBRC.length() == 2) {
					this.utilitybuffer[15] = (byte) pBRC.charAt(0);
					this.utilitybuffer[16] = (byte) pBRC.charAt(1);
				} else {
					this.utilitybuffer[15] = (byte) 0x30;
					if (pBRC.length() == 1) {
						this.utilitybuffer[16] = (byte) pBRC.charAt(0);
					} else {
						this.utilitybuffer[16] = (byte) 0x30;
					}
				}
			}
		}
	}

	/**
	 * returns the Utility Buffer.
	 *
	 * @return utilitybuffer
	 */
	public byte[] getUtilityBuffer () {
		return this.utilitybuffer;
	}

	/**
	 * returns the Utility Buffer as String.
	 *
	 * @return utilitybufferStr
	 */
	public String getUtilityBufferStr () {
		return this.utilitybufferStr;
	}

	/**
	 * set printResults to true.
	 */
	public void setPrintResults () {
		this.printResults = true;
	}

	/**
	 * set printResults to false.
	 */
	public void resetPrintResults () {
		this.printResults = false;
	}

	/**
	 * returns the status of the printResults member.
	 *
	 * @return true of false
	 */
	public boolean printResultsIsSet () {
		return this.printResults;
	}

	/**
	 * returns the Debug Level.
	 *
	 * @return debugLevel
	 */
	public int getDebugLevel () {
		return this.debugLevel;
	}

	/**
	 * set the Debug Level.
	 *
	 * @param pLevel : pLevel Level for additional Debug Messages
	 */
	public void setDebugLevel (int pLevel) {
		this.debugLevel = pLevel;
	}

	/**
	 * returns the last stored nat error.
	 *
	 * @return natError
	 */
	public int getnatError () {
		return this.natError;
	}

	/**
	 * set the new utility protocol error code.
	 *
	 * @param pNatError : the nat error to set
	 */
	public void setNatError (int pNatError) {
		this.natError = pNatError;
	}

	/**
	 * returns the last stored nat error text.
	 *
	 * @return natShortErrorText
	 */
	public String getnatShortErrorText () {
		return this.natShortErrorText;
	}

	/**
	 * set the new utility protocol error text.
	 *
	 * @param pNatShortErrorText : the natShortErrorText to set
	 */
	public void setNatShortErrorText (String pNatShortErrorText) {
		this.natShortErrorText = pNatShortErrorText;
	}

	// ---------------------------------------------------------------------------------------------------------------

	/**
	 * Sends the utilitybuffer to the ndvServer.
	 *
	 * @param pUtilityId the ID of the Utility Buffer
	 * @return 0 on success, otherwise a protocol error code (1001..1005)
	 */
	private int SendUtilityBufferToServer (short pUtilityId) {
		try {
			// Each exception type maps to a fixed code from 1001 to 1005, with a matching error
			// text.
			this.palTransactions.utilityBufferSend(pUtilityId, this.utilitybuffer);
		} catch (IOException e) {
			if (this.debugLevel > 0) {
				System.out.println(">>> IOException (connection to NDV server is broken) <<<<");
				e.printStackTrace();
			}
			this.natShortErrorText = this.internalError + "Connection to NDV server is broken.";
			return 1001;
		} catch (IllegalStateException e) {
			if (this.debugLevel > 0) {
				System.out
					.println(">>> IllegalStateException (pal connection is not available or a getFirst/Next operation is "
						+ "still pending or  a 'utiltyBufferReceive' of a previous 'utiltyBufferSend' was not called).");
				e.printStackTrace();
			}
			this.natShortErrorText = this.internalError + "PAL connection is not available or an operation is "
				+ "still pending or  a 'utiltyBufferReceive' of a previous 'utiltyBufferSend' was not called).";
			return 1002;
		} catch (NullPointerException e) {
			if (this.debugLevel > 0) {
				System.out.println(">>> NullPointerException (the utilityBuffer is null)");
				e.printStackTrace();
			}
			this.natShortErrorText = this.internalError + "The utilityBuffer is null.";
			return 1003;
		} catch (IllegalArgumentException e) {
			if (this.debugLevel > 0) {
				System.out.println(">>> IllegalArgumentException (the utilityBuffer exceeds 5000 Bytes).");
				e.printStackTrace();
			}
			this.natShortErrorText = this.internalError + "The utilityBuffer exceeds 5000 Bytes.";
			return 1004;
		} catch (PalTimeoutException e) {
			if (this.debugLevel > 0) {
				System.out
					.println(">>> PalTimeoutException (a timeout occurred and the Caller does not want to continue)");
				e.printStackTrace();
			}
			this.natShortErrorText = this.internalError + "A timeout occurred.";
			return 1005;
		}

		return 0;
	}

	/**
	 * Gets the result of the utilitybuffer Send on the Ndv server.
	 *
	 * @return : the return Code
	 */
	private int ReceiveUtilityBufferFromServer () {

		try {
			// The assignment happens only on success, so after an exception the buffer still holds
			// the sent request.
			this.utilitybuffer = this.palTransactions.utilityBufferReceive();
		} catch (IOException e) {
			if (this.debugLevel > 0) {
				System.out
					.println(">>> IOException (connection to NDV server broken or the Ndv server transaction tried to perform Natural I/O) <<<<");
				e.printStackTrace();
			}
			this.natShortErrorText = this.internalError
				+ "Connection to NDV server broken or the Ndv server transaction tried to perform Natural I/O";
			return 2001;
		} catch (PalResultException e) {
			// utilityCall overwrites this with the negated value returned below. For error 82,
			// getnatError then yields -82.
			this.natError = e.getErrorNumber();
			// keep only the message text up to the first literal "\n" sequence
			if (e.getMessage().indexOf("\\n") > 0) {
				this.natShortErrorText = e.getMessage().substring(0, e.getMessage().indexOf("\\n"));
			} else
				this.natShortErrorText = e.getMessage();

			if (this.debugLevel > 0) {
				System.out
					.println(">>> PalResultException (a Natural error was passed back from Ndv server) <<<<");
				System.out.println("Natural runtime error " + this.natError + " occurred on server.");
				System.out.println("Message: " + this.natShortErrorText);
			}

			// write errortext in utility buffer.
			for (int i = 0; i < this.natShortErrorText.length(); i++) {
				// This overwrites the start of the sent request; bytes after the text keep the
				// request data.
				this.utilitybuffer[i] = (byte) this.natShortErrorText.charAt(i);
			}
			return (this.natError) * -1;
		} catch (PalTimeoutException e) {
			if (this.debugLevel > 0) {
				System.out
					.println(">>> PalTimeoutException (a timeout occurred and the Caller does not want to continue)");
				e.printStackTrace();
			}
			this.natShortErrorText = this.internalError + "A timeout occurred.";
			return 2002;
		}
		return 0;
	}

	/**
	 * Converts an UtilityBuffer (byte[5000]) to a String of printable characters.
	 *
	 * @param pReturnBuffer : the ReturnBuffer to convert
	 * @return retString : the converted String
	 */
	private String converttoString (byte[] pReturnBuffer) {

		String retString = "";

		for (int i = 0; i < pReturnBuffer.length; i++) {
			retString += bintochar(pReturnBuffer[i]);
		}
		// fill the rest with blanks
		for (int i = pReturnBuffer.length; i < 5000; i++) {
			// A received buffer shorter than 5000 bytes is padded so the string is 5000 characters
			// long; a longer buffer gives a longer string.
			retString += " ";
		}
		return retString;
	}

	// convert a byte to a char
	private char bintochar (byte inbyte) {
		char[] c = new char[1];
		if (inbyte < 0) {
			// Negative bytes map to code points 128 to 255, e.g. (byte) 0xE4, which is -28,
			// becomes 228.
			c = Character.toChars(inbyte + 256);
		} else {
			// Control bytes 0 to 31 and 127 become a blank.
			if ((inbyte > 31) && (inbyte < 127)) {
				c = Character.toChars(inbyte);
			} else {
				c[0] = ' ';
			}
		}
		return c[0];
	}

}
