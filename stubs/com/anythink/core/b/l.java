package com.anythink.core.b;

/**
 * Stand-in for the ad SDK's error; d() says why.
 */
public class l {
    private final String message;

    public l(String message) {
        this.message = message;
    }

    public String d() {
        return message;
    }
}
