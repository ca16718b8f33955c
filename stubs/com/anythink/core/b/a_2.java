package com.anythink.core.b;

/**
 * Stand-in for the ad SDK's ad info: the network an ad came from and its ad source. The stand-in
 * SDK has one plain ad network, so every ad reports that network's id.
 */
public class a_2 {
    static final int NETWORK_ID = 1;
    private final String adSourceId;

    public a_2(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public int a() {
        return NETWORK_ID;
    }

    public String b() {
        return adSourceId;
    }

    @Override
    public String toString() {
        return "network " + NETWORK_ID + ", ad source " + adSourceId;
    }
}
