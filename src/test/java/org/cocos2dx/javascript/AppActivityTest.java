/*
 * Checks what one launch of AppActivity sets up. The banner and native containers exist but are
 * hidden, and each ad singleton holds an ad object created with the expected placement id.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.wbsxb.hr.R;

import org.cocos2dx.javascript.neomobiSdk.BannerAd;
import org.cocos2dx.javascript.neomobiSdk.FullScreenVideo;
import org.cocos2dx.javascript.neomobiSdk.InterstitialAd;
import org.cocos2dx.javascript.neomobiSdk.NativeExpressAd;
import org.cocos2dx.javascript.neomobiSdk.RewardVideoAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchAddsBannerAndNativeFrameAndCreatesEachAdWithItsId() throws Exception {
        AppActivity activity = Game.start();

        View banner = activity.findViewById(R.id.banner_container);
        assertEquals(View.GONE, banner.getVisibility());
        // The banner container's first child must be the very view object the banner singleton
        // holds.
        assertSame(BannerAd.getInstance().mBannerView, ((ViewGroup) banner).getChildAt(0));
        // The native frame is found as the parent of the ad container.
        View nativeFrame = (View) activity.findViewById(R.id.ad_container).getParent();
        assertEquals(View.GONE, nativeFrame.getVisibility());

        // Placement ids sit in private fields. Game.get reads them by reflection, searching up the
        // class chain until it finds the name.
        assertEquals("b_banner_001", Game.get(BannerAd.getInstance().mBannerView, "placementId"));
        assertEquals("b_reward_001", Game.get(RewardVideoAd.getInstance().mRewardVideoAd, "placementId"));
        assertEquals("b_interstitial_001", Game.get(InterstitialAd.getInstance().mInterstitialAd, "placementId"));
        assertEquals("b_fullscreen_001", Game.get(FullScreenVideo.getInstance().mInterstitialAd, "placementId"));
        // The native loader is held in the private field mNative, so it is fetched by reflection
        // before its own placement id is read.
        Object nativeLoader = Game.get(NativeExpressAd.getInstance(), "mNative");
        assertEquals("b_native_001", Game.get(nativeLoader, "placementId"));
    }
}
