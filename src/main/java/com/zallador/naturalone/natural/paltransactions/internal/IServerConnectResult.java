package com.zallador.naturalone.natural.paltransactions.internal;

import com.zallador.naturalone.natural.pal.external.EAttachSessionType;
import com.zallador.naturalone.natural.paltransactions.external.More;
import com.zallador.naturalone.natural.paltransactions.external.PalConnectResultException;

/**
 * General interface for object providing result infos about an server
 * connection.
 */
public interface IServerConnectResult
{
	public int getWebIOVersion();
	public int getNatVersion();
	public int getNdvVersion();
	public int getPalVersion();
	public int getNdvType();
	public String getSessionId();
	/**
	 * Only meaningful for a mainframe server, as the name says; implementers return a flag and do
	 * no check here.
	 */
	public boolean isMfUnicodeSrcPossible();
	public boolean isWebIOServer();
	public int getLogonCnt();
	public boolean performsTimeStampChecks();
	/**
	 * The lower-case 'a' in this name is part of the contract, so implementers must spell it the
	 * same way to override it.
	 */
	public EAttachSessionType getattachType();

	/**
	 * Returns the additional information which holds infos about error during
	 * server connection.<br>
	 * The value returned might be null.
	 */
	public PalConnectResultException getPalConnectResultException();

	/**
	 * Returns the information holding the additional info about server
	 * connection.<br>
	 * The value returned might be null, if no additional info is available.
	 */
	public More getMore();

	/**
	 * @return the hostName
	 */
	public String getHostName();

	/**
	 * @return the pathDevEnv
	 */
	public String getPathDevEnv();

	/**
	 * @return whether it's a Develop-Environment
	 */
	public boolean isDevEnv();
	
	/**
	 * Returns the startUpCmds.
	 *
	 * @return  the startUpCmds, possibly null and maybe consisting of several
	 *   lines where a line is separated from the next one by a '\n' character.       
	 */
	public String getStartupCmds();
}
