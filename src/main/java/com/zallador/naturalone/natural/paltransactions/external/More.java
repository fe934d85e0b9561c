package com.zallador.naturalone.natural.paltransactions.external;

/**
 * Holds the additional info about a server connection, kept by a connect result.
 */
public class More {
}
