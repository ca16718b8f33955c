/*
 * Drives each ad format through the script bridge on a Robolectric activity and checks, in order,
 * what reached the script engine and the tracking SDK. Each test starts from a fresh launch, with
 * listeners whose callbacks are named after their keys. Game.events idles the main looper, then
 * returns and clears the logged messages. Most tests preload, show, click the ad view and close it
 * through its last child, asserting each step's events and whether a new load follows.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wbsxb.hr.R;

import org.cocos2dx.javascript.neomobiSdk.BannerAd;
import org.cocos2dx.javascript.neomobiSdk.FullScreenVideo;
import org.cocos2dx.javascript.neomobiSdk.InterstitialAd;
import org.cocos2dx.javascript.neomobiSdk.NativeExpressAd;
import org.cocos2dx.javascript.neomobiSdk.NeomobiSdkJSBridge;
import org.cocos2dx.javascript.neomobiSdk.RewardVideoAd;
import org.cocos2dx.javascript.sdk.SdkMangerJSBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * The expected log of one preloading with listeners set: five Loaded callbacks, plus a banner
     * show and its tracking call, which comes first in the list.
     */
    private static final List<String> PRELOADED = asList("setAdShow neomobi b_banner_001 1",
            "js.RewardVideoAdLoaded()", "js.BannerLoaded()", "js.BannerShow()", "js.FullScreenVideoLoaded()",
            "js.InterstitialLoaded()", "js.NativeExpressLoaded()");

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        controller = Game.launch();
        activity = controller.get();
        // Listener setup and the launch's own events are drained here, so each test sees only what
        // its own steps cause.
        Game.listen();
        Game.events();
    }

    private void preload() {
        SdkMangerJSBridge.preloading();
        // Drains the preload events, so the caller's next assertion starts from an empty log.
        Game.events();
    }

    /** The view the last show put over the game. */
    private ViewGroup overlay() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content view is the most recently added layer, because
        // addContentView appends.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void preloadingLoadsAllFiveAds() {
        SdkMangerJSBridge.preloading();
        assertEquals(PRELOADED, Game.events());
    }

    @Test
    public void bannerShowsClicksClosesAndReloadsOnHide() {
        preload();
        View container = activity.findViewById(R.id.banner_container);
        NeomobiSdkJSBridge.showBanner();
        assertEquals(View.VISIBLE, container.getVisibility());

        // The banner's ad is the first child of the banner view, and its last child is the close
        // control that Game.close taps.
        ViewGroup ad = (ViewGroup) BannerAd.getInstance().mBannerView.getChildAt(0);
        ad.performClick();
        assertEquals(asList("setAdClick neomobi b_banner_001", "js.BannerClick()"), Game.events());
        Game.close(ad);
        assertEquals(asList("js.BannerClose()"), Game.events());

        // Hiding makes the container GONE and also starts the next banner, whose tracked show and
        // Loaded and Show callbacks follow.
        NeomobiSdkJSBridge.hideBanner();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(asList("setAdShow neomobi b_banner_001 1", "js.BannerLoaded()", "js.BannerShow()"), Game.events());
    }

    /**
     * Shared steps for the overlay formats: preload, show, click, close. Each step's events must
     * match, and the closed ad must end up detached from its parent.
     */
    private void showClickClose(Runnable show, List<String> shown, List<String> clicked, List<String> closed) {
        preload();
        show.run();
        assertEquals(shown, Game.events());
        ViewGroup ad = overlay();
        ad.performClick();
        assertEquals(clicked, Game.events());
        Game.close(ad);
        assertEquals(closed, Game.events());
        assertNull(ad.getParent());
    }

    @Test
    public void rewardVideoShowsRewardsAndReloadsAfterClose() {
        // On show, the reward video reports show, play end and reward, and its close is followed
        // by a reload.
        showClickClose(() -> NeomobiSdkJSBridge.showRewardVideoAd("{}"),
                asList("setAdShow neomobi b_reward_001 1", "js.RewardVideoAdShow()", "js.RewardVideoAdPlayEnd()",
                        "js.RewardVideoAdReward()"),
                asList("setAdClick neomobi b_reward_001", "js.RewardVideoAdClick()"),
                asList("js.RewardVideoAdClose()", "js.RewardVideoAdLoaded()"));
    }

    @Test
    public void interstitialShowsClicksAndReloadsAfterClose() {
        showClickClose(NeomobiSdkJSBridge::showInterstitialAd,
                asList("setAdShow neomobi b_interstitial_001 1", "js.InterstitialAdShow()"),
                asList("setAdClick neomobi b_interstitial_001", "js.InterstitialClick()"),
                asList("js.InterstitialClose()", "js.InterstitialLoaded()"));
    }

    @Test
    public void fullScreenVideoPlaysAndReloadsAfterClose() {
        showClickClose(() -> NeomobiSdkJSBridge.showFullScreenVideoAd("{}"),
                asList("setAdShow neomobi b_fullscreen_001 1", "js.FullScreenVideoShow()",
                        "js.FullScreenVideoPlayStart()", "js.FullScreenVideoPlayEnd()"),
                asList("setAdClick neomobi b_fullscreen_001", "js.FullScreenVideoClick()"),
                asList("js.FullScreenVideoClose()", "js.FullScreenVideoLoaded()"));
    }

    @Test
    public void nativeExpressRendersCyclesItsBorderAndFollowsTheActivity() throws Exception {
        preload();
        NeomobiSdkJSBridge.showNativeExpressAd();
        assertEquals(asList("setAdShow neomobi b_native_001 1", "js.NativeExpressShow()", "js.NativeExpressLoaded()"),
                Game.events());
        ViewGroup adView = activity.findViewById(R.id.ad_container);
        View frame = (View) adView.getParent();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("Ad b_native_001", ((TextView) frame.findViewById(R.id.native_ad_title)).getText().toString());

        NativeExpressAd nativeAd = NativeExpressAd.getInstance();
        // Polls for up to five seconds, idling the looper, until the border animation moves
        // mColorIndex off 0. The stroke colour is then expected to be #FFA500.
        for (long end = System.currentTimeMillis() + 5000; nativeAd.mColorIndex == 0
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Game.idle();
        }
        assertEquals(Color.parseColor("#FFA500"), shadowOf(nativeAd.mBackgroundShape).getStrokeColor());

        adView.getChildAt(0).performClick();
        assertEquals(asList("setAdClick neomobi b_native_001", "js.NativeExpressClick()"), Game.events());
        Game.close((ViewGroup) adView.getChildAt(0));
        // Close reports no reload, unlike the overlay formats. The frame is hidden, and it shows
        // again on the next show call.
        assertEquals(asList("js.NativeExpressClose()"), Game.events());
        assertEquals(View.GONE, frame.getVisibility());
        NeomobiSdkJSBridge.showNativeExpressAd();
        assertEquals(View.VISIBLE, frame.getVisibility());
        Game.events();
        NeomobiSdkJSBridge.hideNativeExpressAd();
        assertEquals(View.GONE, frame.getVisibility());

        // Lifecycle callbacks reach the native ad through AppActivity. The final destroy logs the
        // native destroy before tracking's exitSdk.
        controller.pause();
        assertEquals(asList("pause b_native_001"), Game.events());
        controller.resume();
        assertEquals(asList("resume b_native_001"), Game.events());
        controller.pause().stop().destroy();
        assertEquals(asList("pause b_native_001", "destroy b_native_001", "exitSdk"), Game.events());
    }

    @Test
    public void splashShowsOverTheGameAndGoesWhenDismissed() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        NeomobiSdkJSBridge.showSplashAd();
        // showSplashAd posts to the UI thread, so the looper is idled before the children are
        // counted.
        Game.idle();
        assertEquals(views + 1, content.getChildCount());
        // Closing the splash's ad removes the whole layer, which brings the child count back to
        // what it was.
        Game.close((ViewGroup) overlay().getChildAt(0));
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void showBeforeReadyLoadsAndTellsShowFailWhereTheClassDoes() {
        // With no preload, reward and full-screen video report ShowFail and then load.
        // Interstitial and native only load, and the native frame stays hidden.
        NeomobiSdkJSBridge.showRewardVideoAd("{}");
        assertEquals(asList("js.RewardVideoAdShowFail()", "js.RewardVideoAdLoaded()"), Game.events());
        NeomobiSdkJSBridge.showFullScreenVideoAd("{}");
        assertEquals(asList("js.FullScreenVideoShowFail()", "js.FullScreenVideoLoaded()"), Game.events());
        NeomobiSdkJSBridge.showInterstitialAd();
        assertEquals(asList("js.InterstitialLoaded()"), Game.events());
        NeomobiSdkJSBridge.showNativeExpressAd();
        assertEquals(asList("js.NativeExpressLoaded()"), Game.events());
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.ad_container).getParent()).getVisibility());
    }

    @Test
    public void malformedListenerJsonKeepsThePreviousListener() {
        // "{" is not valid JSON. The listeners set in start must survive, so preloading logs
        // exactly what it would without these calls.
        NeomobiSdkJSBridge.setBannerListener("{");
        NeomobiSdkJSBridge.setRewardVideoListener("{");
        NeomobiSdkJSBridge.setInterstitialAdListener("{");
        NeomobiSdkJSBridge.setFullScreenVideoListener("{");
        NeomobiSdkJSBridge.setNativeExpressAdListener("{");
        SdkMangerJSBridge.preloading();
        assertEquals(PRELOADED, Game.events());
    }

    @Test
    public void anEmptyPlacementIdFailsEachLoad() throws Exception {
        // With every placement id empty, each of the five preloads reports LoadFail, and nothing
        // is tracked.
        BannerAd.getInstance().mBannerView.setPlacementId("");
        Game.set(RewardVideoAd.getInstance().mRewardVideoAd, "placementId", "");
        Game.set(InterstitialAd.getInstance().mInterstitialAd, "placementId", "");
        Game.set(FullScreenVideo.getInstance().mInterstitialAd, "placementId", "");
        Game.set(Game.get(NativeExpressAd.getInstance(), "mNative"), "placementId", "");
        SdkMangerJSBridge.preloading();
        assertEquals(asList("js.RewardVideoAdLoadFail()", "js.BannerLoadFail()", "js.FullScreenVideoLoadFail()",
                "js.InterstitialLoadFail()", "js.NativeExpressLoadFail()"), Game.events());
    }
}
