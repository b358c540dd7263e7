package com.google.android.gms.common.api;

/** Sign-in stand-in: a client that connects at once, with no server behind it. */
public class GoogleApiClient {
    private boolean connected;

    public void connect() {
        // Connected at once here; the library's connect is asynchronous.
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }
}
