/*
 * Tests the SDK bridge's non-ad calls on a freshly launched activity: the values the scripts read,
 * event routing, the APK download and its failure path, and the tracking SDK's start-up and calls.
 * Downloads use a local HTTP server on a free port and poll for up to ten seconds, because the
 * transfer runs off the test thread. Results are read from Game.events, from log entries tagged
 * download, and from the next activity the application started.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.hradsdk.api.SdkIO.manager.UUIDManager;
import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.javascript.sdk.SdkMangerJSBridge;
import org.cocos2dx.javascript.tracking.TrackingSDKManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        activity = Game.start();
    }

    @Test
    public void appFactsForTheScripts() {
        // The value is written after launch, so getDeviceId must read the secure setting when it
        // is called.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals(3, SdkMangerJSBridge.getNativePlatformID());
        assertEquals("1.0.0", SdkMangerJSBridge.getAndroidVersion());
        assertEquals("hr_default", SdkMangerJSBridge.getChannel());
        assertEquals(UUIDManager.uuid, SdkMangerJSBridge.getUUID());
        assertEquals("a1b2c3", SdkMangerJSBridge.getDeviceId());
        assertEquals("", SdkMangerJSBridge.getShareData());
    }

    @Test
    public void sendEventTracksOnlyTrackTarget() {
        Game.events();
        // Only the "track" target reaches the tracking SDK. Another target logs nothing under the
        // tags that Game.events collects.
        SdkMangerJSBridge.sendEvent("track", "level_up", "{}");
        SdkMangerJSBridge.sendEvent("umeng", "level_up", "{}");
        assertEquals(asList("setEvent level_up"), Game.events());
    }

    @Test
    public void downLoadApkReportsProgressAndStartsTheInstall() throws Exception {
        // 3000 bytes with a non-zero last byte, so a truncated file fails the final byte
        // comparison.
        byte[] apk = new byte[3000];
        apk[2999] = 7;
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        Game.events();
        try {
            SdkMangerJSBridge.downLoadApk("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk");
            Intent install = null;
            // The download is asynchronous, so the test polls for up to ten seconds for the
            // install intent.
            for (long end = System.currentTimeMillis() + 10000; install == null
                    && System.currentTimeMillis() < end; Thread.sleep(20)) {
                install = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The install points at ywfp.apk through a content URI, and the file itself is checked
            // in the external cache below.
            assertEquals("content://com.wbsxb.hr.hrProvider/apk/ywfp.apk", install.getData().toString());
        } finally {
            server.stop(0);
        }
        assertArrayEquals(apk, Files.readAllBytes(new File(activity.getExternalCacheDir(), "ywfp.apk").toPath()));
        List<String> progress = Game.events();
        // Progress reaches the script engine as downCallBack(curr, total), and the last report has
        // curr equal to total: 3000 of 3000.
        assertTrue(progress.get(0).startsWith("SdkJSSDK.downCallBack("));
        assertEquals("SdkJSSDK.downCallBack(3000, 3000);", progress.get(progress.size() - 1));
    }

    @Test
    public void unreachableOrMissingDownloadEndsInTheFailurePath() throws Exception {
        int port;
        // Opening and then closing a socket leaves a port with no listener, so connecting to it is
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, 9);
            exchange.getResponseBody().write("Not Found".getBytes());
            exchange.close();
        });
        server.start();
        Game.events();
        try {
            // First an unreachable port, then a server that answers 404. Each must log an
            // onFailure entry under the download tag.
            for (int p : new int[] {port, server.getAddress().getPort()}) {
                // Earlier entries are counted so that the poll waits for this attempt's own log
                // entry.
                int logged = ShadowLog.getLogsForTag("download").size();
                SdkMangerJSBridge.downLoadApk("http://127.0.0.1:" + p + "/game.apk");
                for (long end = System.currentTimeMillis() + 10000; ShadowLog.getLogsForTag("download").size() == logged
                        && System.currentTimeMillis() < end; Thread.sleep(20)) {
                    Game.idle();
                }
                assertTrue(ShadowLog.getLogsForTag("download").get(logged).msg.startsWith("onFailure"));
            }
        } finally {
            server.stop(0);
        }
        // The second failure, from the 404 server, names the HTTP status.
        assertEquals("onFailure: HTTP 404", ShadowLog.getLogsForTag("download").get(1).msg);
        // Failures send nothing to the script engine and start no install.
        assertEquals(asList(), Game.events());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void trackingInitsOnceAndTellsTheUpdateCheckOfTheFirstLaunch() throws Exception {
        // The first launch initialises tracking and tells the update check first=true. After
        // Game.start resets the singletons, a second launch logs the init again but with
        // first=false, so the first-launch flag outlives the singletons.
        assertEquals(asList("setDebugMode true", "initWithKeyAndChannelId YOUR_TRACKING_APP_KEY _default_",
                "checkUpdate first=true: no update"), Game.events());
        Game.start();
        assertEquals(asList("setDebugMode true", "initWithKeyAndChannelId YOUR_TRACKING_APP_KEY _default_",
                "checkUpdate first=false: no update"), Game.events());
    }

    @Test
    public void trackingCallsReachTheTrackingSdkWithTheirValues() {
        Game.events();
        TrackingSDKManager tracking = TrackingSDKManager.getInstance();
        // Each call logs its name and arguments in call order. The float 6.0f is logged as 6.0.
        tracking.setRegisterWithAccountID("u1");
        tracking.setLoginSuccessBusiness("u1");
        tracking.setOrder("t9", "CNY", 6.0f);
        tracking.setPageDuration("shop", 1500);
        tracking.setAppDuration(60000);
        tracking.setEvent("win");
        tracking.setAdShow("neomobi", "b_reward_001", "1");
        tracking.setAdClick("neomobi", "b_reward_001");
        tracking.exitSdk();
        assertEquals(asList("setRegisterWithAccountID u1", "setLoginSuccessBusiness u1", "setOrder t9 CNY 6.0",
                "setPageDuration shop 1500", "setAppDuration 60000", "setEvent win",
                "setAdShow neomobi b_reward_001 1", "setAdClick neomobi b_reward_001", "exitSdk"), Game.events());
    }
}
