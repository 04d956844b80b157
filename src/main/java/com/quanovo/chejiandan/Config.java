package com.quanovo.chejiandan;

/**
 * Build switches and the server the app talks to. SERVER_URL comes from the system property
 * "chejiandan.server" (the backend stand-in on this machine), ending with "/".
 */
public class Config {

    public static final boolean IS_DEBUG = false;

    public static final boolean IS_SHELF_APP = false;

    public static final String SERVER_URL = System.getProperty("chejiandan.server", "http://127.0.0.1:18080/");
}
