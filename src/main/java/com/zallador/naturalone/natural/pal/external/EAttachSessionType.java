package com.zallador.naturalone.natural.pal.external;

/**
 * The type of the session that a server connect attached to. The calling code names no session
 * type, so none is listed here.
 */
public enum EAttachSessionType {
}
