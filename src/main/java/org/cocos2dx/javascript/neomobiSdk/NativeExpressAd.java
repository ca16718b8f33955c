/*
 * Runs one app-wide native ad slot and reports its events to JavaScript. It builds a bordered
 * overlay pinned to the bottom of the activity and an ATNativeAdView placed in R.id.ad_container.
 * Ad events are forwarded by evaluating function names read from a JSON listener. The expected
 * order is createView and init, with setNativeExpressAdListener called before any event can fire,
 * then load, then show or hide. While the ad is visible, a Timer posts to mHandler every 300 ms,
 * and the handler toggles the overlay's border stroke between the mColors entries. When
 * mNative.b() returns nothing, show re-renders the last reported view or stops the border timer.
 */
package org.cocos2dx.javascript.neomobiSdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.b.l;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.a_2;
import com.anythink.nativead.api.c;
import com.anythink.nativead.api.e;
import com.anythink.nativead.api.f;
import com.anythink.nativead.api.h;
import com.hradsdk.api.util.PropertiesUtil;
import com.wbsxb.hr.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.sdk.JSPluginUtil;
import org.cocos2dx.javascript.sdk.ResourceUtil;
import org.cocos2dx.javascript.tracking.TrackingSDKJSBridge;
import org.json.JSONObject;

public class NativeExpressAd {
    private ATNativeAdView anyThinkNativeAdView;
	private h mNativeAd;
	private a_2 mNative;
	private JSONObject _listener;
	/**
	 * Each *CallbackKey names a field in the listener JSON. That field's string value gets "()"
	 * appended and is passed to NeomobiSdkManager.evalString.
	 */
	String LoadedCallbackKey = "NativeExpressLoaded";
	String LoadFailCallbackKey = "NativeExpressLoadFail";
	String CloseCallbackKey = "NativeExpressClose";
	String ClickCallbackKey = "NativeExpressClick";
	String ShowCallbackKey = "NativeExpressShow";
	String ShowFailCallbackKey = "NativeExpressShowFail";

	private String TAG = NativeExpressAd.class.getSimpleName();
	/**
	 * Being volatile lets the double-checked locking in getInstance publish a fully constructed
	 * instance to other threads.
	 */
	private static volatile NativeExpressAd instance;

	/**
	 * Set only by createView and left null otherwise, which is why later methods check it first.
	 * flp is kept so that show can change its bottomMargin afterwards.
	 */
	private FrameLayout mFrameLayout = null;
	private FrameLayout.LayoutParams flp;

	/**
	 * The drawable currently behind mFrameLayout, replaced by each setBorderStyle call. mHandler
	 * changes its stroke.
	 */
	public GradientDrawable mBackgroundShape = null;

	private Timer mColorTimer = null;
	public Handler mHandler;

	/**
	 * Indexes mColors and is reset to 0 whenever the timer starts.
	 */
	public int mColorIndex = 0;
	public final int mColors[] = { Color.parseColor("#FF0000"),Color.parseColor("#FFA500")};
	public int mBrightColors[];

	/**
	 * The view last reported by the e callback that carries an entity. show renders into it again
	 * when mNative.b() returns null.
	 */
	private ATNativeAdView lastNativeView = null;

	public static NativeExpressAd getInstance() {
		if (instance == null) {
			synchronized (NativeExpressAd.class) {
				if (instance == null) {
					instance = new NativeExpressAd();
				}
			}
		}
		return instance;
	}

	//关闭定时器
	public void closeColorTimer(){
		if (mColorTimer != null) {
			mColorTimer.cancel();
			mColorTimer = null;
		}
	}

    public void createView(final Activity activity) {
        
		// The layout is inflated without a parent and attached below with addContentView using
		// flp.
		mFrameLayout = (FrameLayout) ResourceUtil.getLayout(activity, ResourceUtil.getIdentifier(activity, "activity_native", "layout"), null, false);
		mFrameLayout.setPadding(0,0,0,0);

		// 设置底部流动灯lp
		flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// The margins are 5dp at the bottom and 10dp on each side. show later changes bottomMargin
		// on this same object.
		flp.bottomMargin = dip2px(activity, 5);
		flp.leftMargin = dip2px(activity, 10);
		flp.rightMargin = dip2px(activity, 10);
		flp.gravity = Gravity.BOTTOM;

		mFrameLayout.setVisibility(View.GONE);
		activity.addContentView(mFrameLayout, flp);

        mBrightColors = new int[] {
				Color.parseColor("#ffffff"),
				Color.parseColor("#ecd9ff"),
				Color.parseColor("#dbb7ff"),
				Color.parseColor("#c993ff"),
				Color.parseColor("#b973ff"),
				Color.parseColor("#a74fff"),
				Color.parseColor("#b973ff"),
				Color.parseColor("#c993ff"),
				Color.parseColor("#dbb7ff"),
				Color.parseColor("#ecd9ff"),
				Color.parseColor("#ffffff")
        };

		// The no-argument Handler binds to the calling thread's Looper, so running createView on
		// the UI thread keeps the stroke updates there. With two colors the index goes 0, 1, 0,
		// and so on, which swaps a 4dp stroke on each tick.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// 依次切换边框颜色
				mColorIndex++;
				if (mColorIndex >= mColors.length) {
					mColorIndex = 0;
				}
				mBackgroundShape.setStroke(dip2px(activity, 4), mColors[mColorIndex]);
			}
		};

		// Caches mBackgroundShape now, because startColorTimer does nothing while it is null.
		setBorderStyle();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density 2.75
     * gives 27.5 + 0.5, which truncates to 28.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Posted to the UI thread so callers on any thread can hide the ad. It also stops the border
     * animation.
     */
    public void hide() {
        JSPluginUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                anyThinkNativeAdView.setVisibility(View.GONE);

                //隐藏动态
                if (mFrameLayout != null) {
                    mFrameLayout.setVisibility(View.GONE);
					closeColorTimer();
                }
            }
        });
    }

	/**
	 * Height is widthPixels / 1.7, truncated, plus 30px plus 15dp. For a 1080px screen at density
	 * 3 that is 635 + 30 + 45 = 710, and the width passed on is 1080 - 3*30 = 990.
	 */
	public void init(final Activity activity) {

		int padding = dip2px(activity, 10);
		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

		double scaledWidth = displayMetrics.widthPixels / 1.7;
		int adHeight = (int) scaledWidth + 30 + dip2px(activity, 15);

        final String nativeId = PropertiesUtil.getString(activity, "config.properties", "nativeId");
		// The no-argument override reports "loaded" to JavaScript. The override taking l reports
		// the failure, logs it, and stops the border timer.
		mNative = new a_2(activity, nativeId, new f() {
			@Override
			public void a() {
				NeomobiSdkManager.evalString(_listener.optString(LoadedCallbackKey) + "()");
			}

            @Override
            public void a(l adError) {
				NeomobiSdkManager.evalString(_listener.optString(LoadFailCallbackKey) + "()");
				Log.e(TAG, "onNativeAdLoadFail: " + adError.d() );

				if (mFrameLayout != null) {
					//关闭定时器
					closeColorTimer();
				}
            }
        });

		Map<String, Object> localMap = new HashMap<String, Object> ();
		//宽度 像素
		localMap.put("key_width", displayMetrics.widthPixels - padding * 3);
		//高度 像素
		localMap.put("key_height", adHeight);
		//将广告的初始化信息传给SDK
		mNative.a(localMap);

        // An existing view is reused, and it stays GONE until show.
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(activity);
        }
        anyThinkNativeAdView.setPadding(0,0,0,0);
		//隐藏动态
		if (mFrameLayout != null) {
			mFrameLayout.setVisibility(View.GONE);
		}
        anyThinkNativeAdView.setVisibility(View.GONE);

        // Requires R.id.ad_container in the activity's layout; findViewById returns null if it is
        // absent.
        FrameLayout mContainer = activity.findViewById(R.id.ad_container);
        mContainer.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, adHeight));
	}

    /**
     * Recomputes init's height and re-adds the ad view only when it has no parent, so repeated
     * calls never attach it twice.
     */
    public void load(final Activity activity) {
		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		double scaledWidth = displayMetrics.widthPixels / 1.7;
		int adHeight = (int) scaledWidth + 30 + dip2px(activity, 15);
		if (anyThinkNativeAdView != null) {
			if (anyThinkNativeAdView.getParent() == null) {
				FrameLayout mContainer = activity.findViewById(R.id.ad_container);
				mContainer.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, adHeight));
			}
		}

		mNative.a();
		setBorderStyle();
    }

	/**
	 * Stops the timer, then forwards to the current ad object if one exists.
	 */
	public void onDestroy(){
		closeColorTimer();
		if (mNativeAd != null) {
			mNativeAd.a();
		}
	}

	public void onPause(){
		if (mNativeAd != null) {
			mNativeAd.b();
		}
	}

	public void onResume(){
		if (mNativeAd != null) {
			mNativeAd.c();
		}
	}

	/**
	 * Re-applies R.drawable.border and caches the resulting background, which the cast requires to
	 * be a GradientDrawable. This keeps the timer stroking the drawable actually on screen.
	 */
	public void setBorderStyle(){
		if (mFrameLayout != null){
			mBackgroundShape = null;
			mFrameLayout.setBackgroundResource(R.drawable.border);
			mBackgroundShape = (GradientDrawable) mFrameLayout.getBackground();
		}
	}


	//设置监听器
	public void setNativeExpressAdListener(final String json) {
		try {
			_listener = new JSONObject(json);
		} catch (Exception e) {
		}
	}


	/**
	 * With style 1, the overlay's bottom margin becomes 70dp and, 2000 ms later, 20dp rather than
	 * the 5dp set in createView.
	 */
	public void show(final Activity activity, final int style) {
		// A fresh renderer is built for each call and used in both branches.
		NativeExpressAdRender mAdRender = new NativeExpressAdRender(activity);
		if (mNative == null) {
			return;
		}

		h nativeAd = mNative.b();

		if (nativeAd != null) {
			mNativeAd = nativeAd;
			mNativeAd.a(new e() {
				@Override
				public void a(ATNativeAdView atNativeAdView) {

				}

				// Stores the view, reports the show to JavaScript and to tracking through the
				// MyApplication.map lookup of entity.a(), then calls mNative.a() and refreshes the
				// border.
				@Override
				public void a(ATNativeAdView view, com.anythink.core.b.a_2 entity) {

					lastNativeView = view;

					NeomobiSdkManager.evalString(_listener.optString(ShowCallbackKey) + "()");

					try {
						TrackingSDKJSBridge.setAdShow(MyApplication.map.get(entity.a()), entity.b(), "1");
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					mNative.a();
					setBorderStyle();

				}

				@Override
				public void a(ATNativeAdView atNativeAdView, int i) {

				}

				// Reports the click to JavaScript and to tracking. Tracking errors are only
				// printed.
				@Override
				public void b(ATNativeAdView view, com.anythink.core.b.a_2 entity) {
					Log.i(TAG, "onAdClicked: ");
					NeomobiSdkManager.evalString(_listener.optString(ClickCallbackKey) + "()");
					try {
						TrackingSDKJSBridge.setAdClick(MyApplication.map.get(entity.a()), entity.b());
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				@Override
				public void b(ATNativeAdView atNativeAdView) {

				}
			});


			// On this callback the slot reports a close, hides itself and stops the timer.
			mNativeAd.a(new c() {
				@Override
				public void a(ATNativeAdView atNativeAdView, com.anythink.core.b.a_2 adInfo) {
					NeomobiSdkManager.evalString(_listener.optString(CloseCallbackKey) + "()");
					hide();
					if (mFrameLayout != null) {
						//关闭定时器
						closeColorTimer();
					}
				}
			});

			try {
				//这里将anyThinkNativeAdView和自渲染View传入SDK，SDK内部会对不同的广告平台的原生广告素材进行渲染
				mNativeAd.a(anyThinkNativeAdView, mAdRender);
			} catch (Exception ex) {
				Log.e(TAG, "error : " + ex.getMessage());
				ex.printStackTrace();
			}

			// The border timer starts before the overlay becomes visible.
			anyThinkNativeAdView.setVisibility(View.VISIBLE);
			if (mFrameLayout != null) {
				startColorTimer();
				mFrameLayout.setVisibility(View.VISIBLE);

				if (style == 1) {
					// requestLayout is needed for the mutated flp margin to take effect.
					flp.bottomMargin = dip2px(activity, 70);
					mFrameLayout.requestLayout();

					// 两秒后恢复底部边距
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							flp.bottomMargin = dip2px(activity, 20);
							mFrameLayout.requestLayout();
						}
					}, 2000);
				}

			}

			// Called only after both listeners are set and the render has been attempted.
			mNativeAd.a(anyThinkNativeAdView);
		} else {
			// No new object is available here. If a view was shown before, it is rendered again
			// with the stored mNativeAd; otherwise mNative.a() is called and the timer is stopped.
			setBorderStyle();
			if (lastNativeView != null){
				Log.e(TAG, "show: this placement no cache!");

				try {
					//这里将anyThinkNativeAdView和自渲染View传入SDK，SDK内部会对不同的广告平台的原生广告素材进行渲染
					mNativeAd.a(lastNativeView, mAdRender);
				} catch (Exception ex) {
					Log.e(TAG, "placement no cache: " + ex.getMessage());
					ex.printStackTrace();
				}

				lastNativeView.setVisibility(View.VISIBLE);
				if (mFrameLayout != null) {
					startColorTimer();
					mFrameLayout.setVisibility(View.VISIBLE);

					if (style == 1) {
						flp.bottomMargin = dip2px(activity, 70);
						mFrameLayout.requestLayout();

						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								flp.bottomMargin = dip2px(activity, 20);
								mFrameLayout.requestLayout();
							}
						}, 2000);
					}

				}

				mNativeAd.a(lastNativeView);
				mNative.a();
			}else{
				mNative.a();

				if (mFrameLayout != null) {
					//关闭定时器
					closeColorTimer();
				}
			}
			
		}
	}

	//开启锐彩
	public void startColorTimer() {
		// Guarded so that repeated calls never stack timers. TimerTask runs on the Timer's own
		// thread, so it only posts a message, and mHandler changes the drawable on its looper,
		// first at once and then every 300 ms.
		if (mBackgroundShape != null && mColorTimer == null) {
			mColorIndex = 0;
			mColorTimer = new Timer();
			mColorTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					Message msg = mHandler.obtainMessage();
					msg.what = 0;
					mHandler.sendMessage(msg);
				}
			}, 0, 300);
		}
	}
}
