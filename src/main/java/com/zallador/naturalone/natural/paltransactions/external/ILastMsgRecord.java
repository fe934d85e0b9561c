/*
 * Read-only view of one server message record, where the four type and class getters give decoded
 * text rather than codes. Only the order can be changed, and the tests expect LastMsgRecord
 * equality to ignore it along with date and time.
 */
package com.zallador.naturalone.natural.paltransactions.external;

/**
 * A message record passed back by the Natural Development Server.
 */
public interface ILastMsgRecord
{
	public String getMessage();
	/**
	 * @return the error type as text
	 */
	public String getErrorType();
	/**
	 * @return the message class as text
	 */
	public String getMessageClass();
	/**
	 * @return the object type as text
	 */
	public String getObjectType();
	/**
	 * @return the error class as text
	 */
	public String getErrorClass();
	public String getProgram();
	public String getLibrary();
	public String getDate();
	public String getTime();
	public int getNumber();
	public int getLine();
	public int getLevel();
	public int getLang();
	public int getDbid();
	public int getFnr();
	public int getOrder();
	public void setOrder(int order);
}
