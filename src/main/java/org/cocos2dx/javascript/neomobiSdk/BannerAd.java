/*
 * Wraps one banner placement for the JavaScript layer, relaying each SDK event by evaluating a
 * JavaScript function whose name comes from a JSON listener object set with setBannerListener.
 * addView must run before init: addView inflates banner_ad_show into the activity, and init then
 * finds banner_container there and places the ATBannerView inside it. The container starts hidden,
 * and show and hide only toggle its visibility on the UI thread; hide also calls load. Show and
 * click events are additionally reported to TrackingSDKJSBridge.
 */
package org.cocos2dx.javascript.neomobiSdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.banner.api.b;
import com.anythink.core.b.a_2;
import com.anythink.core.b.l;
import com.hradsdk.api.util.PropertiesUtil;
import com.wbsxb.hr.R;

import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.sdk.JSPluginUtil;
import org.cocos2dx.javascript.tracking.TrackingSDKJSBridge;
import org.json.JSONObject;

public class BannerAd {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile BannerAd instance;
    public ATBannerView mBannerView;
    /**
     * Each key names an event in _listener, whose value is a JavaScript function name; with
     * {"BannerLoaded":"onLoaded"}, the loaded event evaluates onLoaded().
     */
    String LoadedCallbackKey = "BannerLoaded";
    String LoadFailCallbackKey = "BannerLoadFail";
    String CloseCallbackKey = "BannerClose";
    String ClickCallbackKey = "BannerClick";
    String ShowCallbackKey = "BannerShow";
    String ShowFailCallbackKey = "BannerShowFail";
    /**
     * Null until setBannerListener parses valid JSON; every handler dereferences it, so it must be
     * set before any ad event arrives.
     */
    private JSONObject _listener;
    private String TAG = BannerAd.class.getSimpleName();
    /**
     * Assigned by addView; show and hide skip their visibility change while it is still null.
     */
    private ViewGroup _container = null;
    private int _viewWidth = 0;
    private int _viewHeight = 0;

    //获取实列
    public static BannerAd getInstance() {
        if (instance == null) {
            synchronized (BannerAd.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new BannerAd();
                }
            }
        }
        return instance;
    }

    public void addView(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Full width and content height, so the inflated layout overlays only a strip of the
        // activity.
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.BOTTOM;  // 底部
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent; addContentView below attaches it using frameParams.
        View view = inflater.inflate(R.layout.banner_ad_show, null);
        _container = view.findViewById(R.id.banner_container);
        _viewWidth = _container.getWidth();
        _viewHeight = _container.getHeight();
        // Stays hidden until show() runs, even once the banner has content.
        _container.setVisibility(View.GONE);
        // Attaching the layout to the activity makes banner_container reachable through
        // activity.findViewById, which init relies on.
        activity.addContentView(view, frameParams);
    }

    public void hide() {
        JSPluginUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_container != null) {
                    _container.setVisibility(View.GONE);
                }
            }
        });
        // load is called on the caller's thread while the hide is posted to the UI thread, so the
        // reload can start before the container is hidden.
        load();
    }

    public void init(Activity activity) {
        // The placement id is read from the BannerId entry of config.properties.
        String bannerId = PropertiesUtil.getString(activity, "config.properties", "BannerId");

        mBannerView = new ATBannerView(activity);

        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBannerView.setPlacementId(bannerId);

        // Resolves the container that addView attached, so addView must already have run on this
        // same activity.
        FrameLayout container = activity.findViewById(R.id.banner_container);
        container.addView(mBannerView);

        // Each handler logs and then evaluates the function named under its key; optString returns
        // an empty string for a missing key, which leaves just "()" to evaluate.
        mBannerView.setBannerAdListener(new b() {
            @Override
            public void a() {
                Log.i(TAG, "onBannerLoaded: ");
                NeomobiSdkManager.evalString(
                        _listener.optString(LoadedCallbackKey) + "()");
            }

            @Override
            public void a(l adError) {
                Log.i(TAG, "onBannerFailed: ");
                NeomobiSdkManager.evalString(
                        _listener.optString(LoadFailCallbackKey) + "()");
            }

            // No JavaScript callback is wired for this event.
            @Override
            public void d(a_2 adInfo) {

            }

            @Override
            public void a(a_2 adInfo) {
                Log.i(TAG, "onBannerClicked: ");
                NeomobiSdkManager.evalString(
                        _listener.optString(ClickCallbackKey) + "()");
                // Tracking errors are caught and printed so they stay inside this handler; the
                // JavaScript click callback has already been evaluated by then.
                try {
                    // The first argument is the MyApplication.map entry keyed by adInfo.a().
                    TrackingSDKJSBridge.setAdClick(MyApplication.map.get(adInfo.a()), adInfo.b());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b(a_2 adInfo) {
                Log.i(TAG, "onBannerShow: ");
                NeomobiSdkManager.evalString(
                        _listener.optString(ShowCallbackKey) + "()");
                try {
                    TrackingSDKJSBridge.setAdShow(MyApplication.map.get(adInfo.a()), adInfo.b(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void c(a_2 adInfo) {
                Log.i(TAG, "onBannerClose: ");
                NeomobiSdkManager.evalString(
                        _listener.optString(CloseCallbackKey) + "()");
            }

            // No JavaScript callback is wired for this event either.
            @Override
            public void b(l adError) {

            }
        });
    }


    //加载广告
    public void load() {
        Log.i(TAG, "load: ");
        // Does nothing until init has created the view.
        if (mBannerView != null) {
            mBannerView.a();
        }
    }

    //展示广告
    public void show() {
        Log.i(TAG, "show: ");
        // The visibility change is posted to the UI thread, so show can be called from any thread.
        JSPluginUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_container != null) {
                    _container.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    //Set listener
    public void setBannerListener(String listener) {
        try {
            Log.e("adlog csj", "setBannerListener: " + listener);
            // Invalid JSON is swallowed, leaving the previous listener, or null, in place.
            this._listener = new JSONObject(listener);
        } catch (Exception ignored) {

        }
    }
}
