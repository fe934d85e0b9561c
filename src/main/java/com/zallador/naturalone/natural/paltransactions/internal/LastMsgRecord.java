/*
 * Holds one message record with its raw numeric and character codes, and turns four of them (mc,
 * ec, et, objtype) into readable labels on demand. Each label getter computes its text on first
 * call and caches it in a String field, so later calls and serialization reuse it. equals and
 * hashCode compare every field except date, time and order, and they read the labels through the
 * getters, so calling either one fills the caches. The order value is the only mutable state after
 * construction and is set separately through setOrder.
 */
package com.zallador.naturalone.natural.paltransactions.internal;

import com.zallador.naturalone.natural.paltransactions.external.ILastMsgRecord;

import java.io.Serializable;

public class LastMsgRecord implements Serializable, ILastMsgRecord
{
	private static final long serialVersionUID = 1L;
	private String msg;
	private int number;
	private int line;
	private String program;
	private String library;
	private int dbid;
	private int fnr;
	private String date;
	private String time;
	private char objtype;
	private int lang;
	/**
	 * Not set by the constructor, so it starts at 0 until setOrder is called. It is left out of
	 * equals, hashCode and toString, so renumbering a record never changes its identity.
	 */
	private int order;
	
	private int level;
	private int mc; // message class
	private int ec; // error class
	private int et; // error type
	/**
	 * Label caches stay null until their getter first runs. They are not transient, so a
	 * serialized record carries whatever labels were already computed.
	 */
	private String objectType;
	private String messageClass;
	private String errorClass;
	private String errorType;
	
	/**
	 * Takes raw codes, not labels. The label caches and order keep their defaults here and are
	 * filled later.
	 */
	public LastMsgRecord(String msg, int number, int line, final String program, final String library,
		int dbid, int fnr, final String date, final String time, char objtype,
		int lang, int level, int mc, int ec, int et)
	{
		this.msg = msg;
		this.number = number;
		this.line = line;
		this.program = program;
		this.library = library;
		this.dbid = dbid;
		this.fnr = fnr;
		this.date = date;
		this.time = time;
		this.objtype = objtype;
		this.lang = lang;
		this.level = level;
		this.mc = mc;
		this.ec = ec;
		this.et = et;		 
	}

	/**
	 * Combines the same fields that equals compares, so equal records always hash alike. The
	 * labels come through their getters, which computes and caches them as a side effect. Because
	 * each label derives from a code that is also hashed, the labels add no extra spread.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + dbid;
		result = prime * result + ec;
		result = prime * result +
			((getErrorClass() == null) ? 0 : getErrorClass().hashCode());
		result = prime * result + ((getErrorType() == null) ? 0 : getErrorType().hashCode());
		result = prime * result + et;
		result = prime * result + fnr;
		result = prime * result + lang;
		result = prime * result + level;
		result = prime * result + ((library == null) ? 0 : library.hashCode());
		result = prime * result + line;
		result = prime * result + mc;
		result = prime * result +
			((getMessageClass() == null) ? 0 : getMessageClass().hashCode());
		result = prime * result + ((msg == null) ? 0 : msg.hashCode());
		result = prime * result + number;
		result = prime * result +
			((getObjectType() == null) ? 0 : getObjectType().hashCode());
		result = prime * result + objtype;
		result = prime * result + ((program == null) ? 0 : program.hashCode());
		return result;
	}



	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a LastMsgRecord.
	 * Two records that differ only in date, time or order compare as equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		LastMsgRecord other = (LastMsgRecord) obj;
		if (dbid != other.dbid)
		{
			return false;
		}
		if (ec != other.ec)
		{
			return false;
		}
		if (getErrorClass() == null)
		{
			if (other.getErrorClass() != null)
			{
				return false;
			}
		}
		else if (!getErrorClass().equals(other.getErrorClass()))
		{
			return false;
		}
		if (getErrorType() == null)
		{
			if (other.getErrorType() != null)
			{
				return false;
			}
		}
		else if (!getErrorType().equals(other.getErrorType()))
		{
			return false;
		}
		if (et != other.et)
		{
			return false;
		}
		if (fnr != other.fnr)
		{
			return false;
		}
		if (lang != other.lang)
		{
			return false;
		}
		if (level != other.level)
		{
			return false;
		}
		if (library == null)
		{
			if (other.library != null)
			{
				return false;
			}
		}
		else if (!library.equals(other.library))
		{
			return false;
		}
		if (line != other.line)
		{
			return false;
		}
		if (mc != other.mc)
		{
			return false;
		}
		if (getMessageClass() == null)
		{
			if (other.getMessageClass() != null)
			{
				return false;
			}
		}
		else if (!getMessageClass().equals(other.getMessageClass()))
		{
			return false;
		}
		if (msg == null)
		{
			if (other.msg != null)
			{
				return false;
			}
		}
		else if (!msg.equals(other.msg))
		{
			return false;
		}
		if (number != other.number)
		{
			return false;
		}
		if (getObjectType() == null)
		{
			if (other.getObjectType() != null)
			{
				return false;
			}
		}
		else if (!getObjectType().equals(other.getObjectType()))
		{
			return false;
		}
		if (objtype != other.objtype)
		{
			return false;
		}
		if (program == null)
		{
			if (other.program != null)
			{
				return false;
			}
		}
		else if (!program.equals(other.program))
		{
			return false;
		}
		return true;
	}

	@Override
	public String toString()
	{
		// Shows labels rather than the raw mc, ec, et and objtype codes, and leaves out
		// dbid-independent order. Two records with unknown codes 6 and 7 both print errorType=?
		// here, even though equals tells them apart by et.
		return "message = '" + msg + "' [objectType=" + getObjectType() +
			", program=" + program + ", library=" + library + ", dbid=" + dbid +
			", fnr=" + fnr + ", number=" + number + ", line=" + line +
			", level=" + level + ", errorClass=" + getErrorClass() +
			", errorType=" + getErrorType() + ", messageClass=" +
			getMessageClass() + ", date=" + date + ", time=" + time +
			", lang=" + lang + "]";
	}

	@Override
	public String getMessage()
	{
		return msg;
	}

	@Override
	public String getErrorType()
	{
		// A null check is enough to detect the first call, since every branch assigns a non-null
		// text. For example, et=3 yields "Session termination", and et=6 or et=-1 yields "?".
		if (errorType == null)
		{
			switch (et)
			{
				case 0:
					errorType = "Runtime";
					break;
				case 1:
					errorType = "Syntax";
					break;
				case 2:
					errorType = "Command execution";
					break;
				case 3:
					errorType = "Session termination";
					break;
				case 4:
					errorType = "Program termination";
					break;
				case 5:
					errorType = "Remote procedure call";
					break;
				default:
					errorType = "?";
					break;
			}
		}		
		return errorType;
	}

	@Override
	public String getMessageClass()
	{
		if (messageClass == null)
		{
			// Only codes 0 to 2 have names. Any other value, such as 5, becomes "?".
			switch (mc) // message class
			{
				case 0:
					messageClass = "Error";
					break;
				case 1:
					messageClass = "Warning";
					break;
				case 2:
					messageClass = "Message";
					break;
				default:
					messageClass = "?";
					break;
			}
		}		
		return messageClass;
	}

	@Override
	public String getObjectType()
	{
		if (objectType == null)
		{
			// Unlike the other label getters, an unmapped character such as 'X' yields a single
			// space rather than "?".
			switch (objtype)
			{
				case 'M': // map
					objectType = "Map";
					break;
	
				case 'N': // subprogram
					objectType = "Subprogram";
					break;
	
				case 'S': // subroutine
					objectType = "Subroutine";
					break;
	
				case 'F': // program
					objectType = "Program";
					break;
	
				case 'H': // helproutine
					objectType = "Helproutine";
					break;
	
				case 'G': // copycode
					objectType = "CopyCode";
					break;
	
				case 'C': // global
					objectType = "Global";
					break;
	
				case 'Z': // recording
					objectType = "Recording";
					break;
	
				case 'P': // parameter
					objectType = "Parameter";
					break;
	
				case 'L': // local
					objectType = "Local";
					break;
	
				case 'T': // text
					objectType = "Text";
					break;
	
				case '7': // function
					objectType = "Function";
					break;
	
				case '8': // adapter
					objectType = "Adapter";
					break;
	
				case '9': // resource
					objectType = "Resource";
					break;
	
				case 'A': // macro
					objectType = "Macro";
					break;
	
				case '4': // class
					objectType = "Class";
					break;
	
				case 'V': // view
					objectType = "View";
					break;
	
				case 'R': // report
					objectType = "Report";
					break;
	
				default:
					objectType = " ";
					break;
			}
		}
		return objectType;
	}

	@Override
	public String getErrorClass()
	{
		if (errorClass == null)
		{
			// Only 0 and 1 are named. For example, ec=2 becomes "?".
			switch (ec)
			{
				case 0:
					errorClass = "System";
					break;
				case 1:
					errorClass = "User";
					break;
				default:
					errorClass = "?";
					break;
			}
		}		
		return errorClass;
	}

	@Override
	public String getProgram()
	{
		return program;
	}

	@Override
	public String getLibrary()
	{
		return library;
	}

	@Override
	public String getDate()
	{
		return date;
	}

	@Override
	public String getTime()
	{
		return time;
	}

	@Override
	public int getNumber()
	{
		return number;
	}

	@Override
	public int getLine()
	{
		return line;
	}

	@Override
	public int getLevel()
	{
		return level;
	}

	@Override
	public int getLang()
	{
		return lang;
	}

	@Override
	public int getDbid()
	{
		return dbid;
	}

	@Override
	public int getFnr()
	{
		return fnr;
	}

	/**
	 * @return the order
	 */
	@Override
	public int getOrder()
	{
		return order;
	}

	/**
	 * @param order the order to set
	 */
	@Override
	public void setOrder(int order)
	{
		// Changing order does not affect hashCode or equals, so a record held in a hash-based
		// collection can still be found after this call.
		this.order = order;
	}		
}
