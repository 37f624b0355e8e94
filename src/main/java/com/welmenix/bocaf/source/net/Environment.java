package com.welmenix.bocaf.source.net;

/**
 * Where the app talks to: the bank's production system or the local stand-in on this machine.
 */
public enum Environment {
    /**
     * Constants.ENVIRONMENT is fixed to LOCAL, and the URLs follow SERVER, not this value.
     */
    PRO, LOCAL
}
