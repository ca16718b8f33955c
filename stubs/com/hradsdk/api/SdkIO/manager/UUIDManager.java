package com.hradsdk.api.SdkIO.manager;

import java.util.UUID;

/**
 * Stand-in for the HR SDK's UUID manager: one random UUID made once per process.
 */
public class UUIDManager {
    public static String uuid = UUID.randomUUID().toString();
}
