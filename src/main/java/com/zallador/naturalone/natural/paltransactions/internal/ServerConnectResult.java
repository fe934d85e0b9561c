package com.zallador.naturalone.natural.paltransactions.internal;

import com.zallador.naturalone.natural.pal.external.EAttachSessionType;
import com.zallador.naturalone.natural.paltransactions.external.More;
import com.zallador.naturalone.natural.paltransactions.external.PalConnectResultException;

/**
 * Provides result infos about an server connect.
 */
public class ServerConnectResult implements IServerConnectResult {
	private int ndvtype;
	private int webIOVersion;
	private int natVersion;
	private int ndvVersion;
	private int palVersion;
	private String sessionId;
	private boolean isMfUnicodeSrcPossible;
	private boolean isWebIOServer;
	private int logonCnt;
	private boolean performsTimeStampChecks;
	private EAttachSessionType attachType;
	private PalConnectResultException palConnectResultException;
	private More more;
	private String hostName;
	private String pathDevEnv;
	private boolean isDevEnv;
	private String startupCmds;
	
	/**
	 * Creates instance with result infos.
	 * 
	 * @param webIOVersion used webIOVersion used for server connect. This value
	 *            might also be 0.
	 * @param natVersion natural version number.
	 * @param ndvVersion natural development server version number.
	 * @param palVersion PAL version number.
	 * @param ndvtype natural development server type.
	 * @param sessionId returned sessionId for this reattachable server session.
	 * @param isMfUnicodeSrcPossible flag whether the MF server is able to
	 *            process Unicode source code or not.
	 * @param isWebIOServer flag whether the server connect used web io.
	 * @param performsTimeStampChecks flag indicating whether server performs
	 *            timestamp checks or not.
	 * @param attachType attached session type.
	 * @param startupCmds startupCmds, might be null
	 * 
	 * @param palConnectResultException the information holding error info and
	 *            info about the returned/occurred data which are used by the
	 *            server/natural.
	 * @param more the information holding the additional info about server
	 *            connection.
	 */
	public ServerConnectResult(int webIOVersion, int natVersion,
			int ndvVersion, int palVersion, int ndvtype, String sessionId,
			boolean isMfUnicodeSrcPossible, boolean isWebIOServer,
			int logonCnt, boolean performsTimeStampChecks,
			EAttachSessionType attachType, String startupCmds,
		PalConnectResultException palConnectResultException,
		More more,
			String hostName, String pathDevEnv, boolean isDevEnv) {
		// The parameter order differs from the field order: startupCmds comes before
		// palConnectResultException. Many int and boolean parameters sit next to each other, so
		// swapped arguments still compile. logonCnt, hostName, pathDevEnv and isDevEnv are not
		// covered by the javadoc above.
		super();
		this.webIOVersion = webIOVersion;
		this.natVersion = natVersion;
		this.ndvVersion = ndvVersion;
		this.palVersion = palVersion;
		this.ndvtype = ndvtype;
		this.sessionId = sessionId;
		this.isMfUnicodeSrcPossible = isMfUnicodeSrcPossible;
		this.isWebIOServer = isWebIOServer;
		this.logonCnt = logonCnt;
		this.performsTimeStampChecks = performsTimeStampChecks;
		this.attachType = attachType;
		// Both references are stored as given. The interface allows either to be null when there
		// is no error or extra info.
		this.palConnectResultException = palConnectResultException;
		this.more = more;
		this.hostName = hostName;
		this.pathDevEnv = pathDevEnv;
		this.isDevEnv = isDevEnv;
		// May be null. When present it can hold several lines separated by '\n'.
		this.startupCmds = startupCmds;
	}

	/**
	 * No setters exist, so every value stays as passed to the constructor.
	 */
	@Override
	public int getWebIOVersion() {
		return webIOVersion;
	}

	@Override
	public int getNatVersion() {
		return natVersion;
	}

	@Override
	public int getNdvVersion() {
		return ndvVersion;
	}

	@Override
	public int getPalVersion() {
		return palVersion;
	}

	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public boolean isMfUnicodeSrcPossible() {
		return isMfUnicodeSrcPossible;
	}

	@Override
	public boolean isWebIOServer() {
		return isWebIOServer;
	}

	@Override
	public int getLogonCnt()
	{
		return logonCnt;
	}

	@Override
	public boolean performsTimeStampChecks() {
		return performsTimeStampChecks;
	}
	
	/**
	 * The name keeps the interface's lower-case spelling; renaming it here alone would stop it
	 * overriding.
	 */
	@Override
	public EAttachSessionType getattachType() {
		return attachType;
	}
	
	@Override
	public PalConnectResultException getPalConnectResultException()
	{
		return palConnectResultException;
	}

	@Override
	public More getMore()
	{
		return more;
	}

	@Override
	public String getHostName()
	{
		return hostName;
	}

	@Override
	public String getPathDevEnv()
	{
		return pathDevEnv;
	}

	@Override
	public boolean isDevEnv()
	{
		return isDevEnv;
	}

	/**
	 * @return the ndvtype
	 */
	@Override
	public int getNdvType() {
		return ndvtype;
	}

	/**
	 * @return the startupCmds
	 */
	@Override
	public String getStartupCmds() {
		return startupCmds;
	}
}
