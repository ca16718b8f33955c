/*
 * A lazily created singleton that holds the game activity, builds every ad type on init, and
 * passes the script bridge's listener, show and hide requests to each ad's own singleton. init
 * must run first. It stores the activity that the show methods and the splash use, and it attaches
 * the banner and native views before their ads initialise. Full-screen shows and the splash are
 * posted to the UI thread through JSPluginUtil. evalString posts scripts back to the GL thread,
 * where the engine runs.
 */
package org.cocos2dx.javascript.neomobiSdk;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.b.l;
import com.anythink.splashad.api.a_2;
import com.anythink.splashad.api.b;
import com.hradsdk.api.util.PropertiesUtil;

import org.cocos2dx.javascript.sdk.JSPluginUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Creates the ads for the activity and runs what the script bridge asks of them.
 */
public class NeomobiSdkManager {
    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile NeomobiSdkManager instance;
    private String TAG = NeomobiSdkManager.class.getSimpleName();
    /**
     * Set by init. The show runnables read this field when they run, so init has to have run
     * before any of them do.
     */
    private Activity mActivity;
    private a_2 mSplashAd;
    /**
     * The splash's full-screen layer. Each showSplashAd call replaces it, and removeSplash
     * detaches it through its parent.
     */
    private FrameLayout mSplashContainer;

    public static NeomobiSdkManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, made under
        // the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (NeomobiSdkManager.class) {
                if (instance == null) {
                    instance = new NeomobiSdkManager();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        mActivity = activity;
        // The banner view is added to the activity before the banner initialises, and the native
        // view is created before its init. The launch test finds both containers present and
        // hidden.
        BannerAd.getInstance().addView(activity);
        BannerAd.getInstance().init(activity);
        NativeExpressAd.getInstance().createView(activity);
        NativeExpressAd.getInstance().init(activity);
        RewardVideoAd.getInstance().init(activity);
        FullScreenVideo.getInstance().init(activity);
        InterstitialAd.getInstance().init(activity);
    }

    /**
     * Scripts must run on the engine's GL thread, so this posts the script there instead of
     * evaluating it on the caller's thread.
     */
    public static void evalString(final String script) {
        JSPluginUtil.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public void setBannerListener(String listener) {
        BannerAd.getInstance().setBannerListener(listener);
    }

    public void setRewardVideoListener(String listener) {
        RewardVideoAd.getInstance().setRewardVideoListener(listener);
    }

    public void setInterstitialAdListener(String listener) {
        InterstitialAd.getInstance().setInteractionListener(listener);
    }

    public void setFullScreenVideoListener(String listener) {
        FullScreenVideo.getInstance().setFullScreenVideoListener(listener);
    }

    public void setNativeExpressAdListener(String listener) {
        NativeExpressAd.getInstance().setNativeExpressAdListener(listener);
    }

    /**
     * Unlike the full-screen shows below, banner show and hide are not posted to the UI thread, so
     * they run on whichever thread calls them.
     */
    public void showBanner() {
        BannerAd.getInstance().show();
    }

    public void hideBanner() {
        BannerAd.getInstance().hide();
    }

    public void showRewardVideoAd() {
        // Posted to the UI thread, the thread allowed to touch views. mActivity is read when the
        // runnable runs, not when it is posted.
        JSPluginUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideoAd.getInstance().show(mActivity);
            }
        });
    }

    public void showInterstitialAd() {
        JSPluginUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAd.getInstance().show(mActivity);
            }
        });
    }

    public void showFullScreenVideoAd() {
        JSPluginUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FullScreenVideo.getInstance().show(mActivity);
            }
        });
    }

    public void showNativeExpressAd() {
        JSPluginUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This path always passes 0 as the second argument.
                NativeExpressAd.getInstance().show(mActivity, 0);
            }
        });
    }

    public void hideNativeExpressAd() {
        // Hide runs on the calling thread, while show is posted.
        NativeExpressAd.getInstance().hide();
    }

    /**
     * Loads the splash placement into a full-screen container over the game; the container goes
     * when the ad is dismissed or fails to load.
     */
    public void showSplashAd() {
        JSPluginUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new container, and the field keeps only the latest one, so
                // removeSplash always acts on the newest.
                mSplashContainer = new FrameLayout(mActivity);
                // addContentView stacks the layer above the existing content, so it covers the
                // game. The splash test sees the content view's child count rise by exactly one.
                mActivity.addContentView(mSplashContainer, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The placement id is read from config.properties under the key SplashId each time
                // a splash is shown, not cached.
                String splashId = PropertiesUtil.getString(mActivity, "config.properties", "SplashId");
                mSplashAd = new a_2(splashId, new b() {
                    @Override
                    public void a() {
                        mSplashAd.a(mSplashContainer);
                    }

                    @Override
                    public void a(l adError) {
                        Log.e(TAG, "onSplashAdLoadFail: " + adError.d());
                        removeSplash();
                    }

                    @Override
                    public void a(com.anythink.core.b.a_2 adInfo) {
                        Log.i(TAG, "onSplashAdShow: ");
                    }

                    @Override
                    public void b(com.anythink.core.b.a_2 adInfo) {
                        Log.i(TAG, "onSplashAdClick: ");
                    }

                    @Override
                    public void c(com.anythink.core.b.a_2 adInfo) {
                        removeSplash();
                    }
                });
                // Called after the container is attached and the listener is built, since the
                // callbacks above use both mSplashAd and mSplashContainer.
                mSplashAd.a();
            }
        });
    }

    /**
     * Detaches the container from the content layout that showSplashAd added it to.
     */
    private void removeSplash() {
        ((ViewGroup) mSplashContainer.getParent()).removeView(mSplashContainer);
    }
}
