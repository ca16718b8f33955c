/*
 * Fills the "native_ad_item" layout from an a_2 ad object for the b<a_2> contract. createView
 * hands out one inflated item view per renderer, detached from any old parent. renderAdView first
 * clears every widget, then takes one of two paths. If isNativeExpress() is true, it only hosts
 * the ad's media view and hides the other widgets. Otherwise it fills the icon, choice logo, media
 * or fallback main image, title, description, call-to-action and source label. mClickView collects
 * the views registered during rendering.
 */
package org.cocos2dx.javascript.neomobiSdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.b;
import com.anythink.nativead.b.a.a_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wbsxb.hr.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.sdk.ResourceUtil;

public class NativeExpressAdRender implements b<a_2> {

    private Context mContext;
    private int mNetworkType;

    //自渲染的广告view
    private View mDevelopView;
    /**
     * Rebuilt on every render. The express path leaves it empty.
     */
    private List<View> mClickView = new ArrayList<>();

    private String TAG = NativeExpressAdRender.class.getSimpleName();


    public NativeExpressAdRender(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View createView(Context context, int adNetworkType) {
        // Inflated once and reused across calls. A view may have only one parent, so it is
        // detached before being returned.
        if (mDevelopView == null) {
            mDevelopView = ResourceUtil.getLayout(context, ResourceUtil.getIdentifier(context, "native_ad_item", "layout"), null, false);
        }
        mNetworkType = adNetworkType;
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    //返回可点击的view
    public List<View> getClickView() {
        return mClickView;
    }


    //这里需要将adObject中的素材渲染到对应的view中
    @Override
    public void renderAdView(View view, a_2 adObject) {
        // The same item view is reused, so every text, image and container is reset here to keep
        // the previous ad's content from showing through.
        mClickView.clear();
        final TextView titleTxt = view.findViewById(R.id.native_ad_title);
        final TextView descriptionTxt = view.findViewById(R.id.native_ad_desc);
        final TextView ctaTxt = view.findViewById(R.id.native_ad_install_btn);
        TextView mTextAdFrom = view.findViewById(R.id.native_ad_from);

        FrameLayout mediaView = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconView = view.findViewById(R.id.native_ad_image);
        ATNativeImageView logoView = view.findViewById(R.id.native_ad_logo);

        titleTxt.setText("");
        descriptionTxt.setText("");
        ctaTxt.setText("");
        mTextAdFrom.setText("");

        mediaView.removeAllViews();
        iconView.removeAllViews();
        logoView.setImageDrawable(null);

        //模板广告只需把media view放入自定义容器
        final View adMediaView = adObject.getAdMediaView(mediaView, mediaView.getWidth());
        if (adObject.isNativeExpress()) {
            titleTxt.setVisibility(View.GONE);
            descriptionTxt.setVisibility(View.GONE);
            ctaTxt.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);

            // addView throws if the child still has a parent, so the old parent is removed first.
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            Log.e(TAG, "renderAdView: isNativeExpress" );
            mediaView.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        } else {
            titleTxt.setVisibility(View.VISIBLE);
            descriptionTxt.setVisibility(View.VISIBLE);
            ctaTxt.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);

            //优先使用 adObject.getAdIconView()，获取不到再用icon的url渲染
            View iconAdView = adObject.getAdIconView();

            // Created every time but added only when the ad supplies no icon view. The URL-backed
            // icon is then registered as clickable.
            ATNativeImageView iconImage = new ATNativeImageView(mContext);

            if (iconAdView == null) {
                iconView.addView(iconImage);
                //reder icon url
                iconImage.setImage(adObject.getIconImageUrl());
                mClickView.add(iconImage);
            } else {
                iconView.addView(iconAdView);
            }


            // With an empty choice-icon URL, the logo stays cleared but VISIBLE.
            if (!TextUtils.isEmpty(adObject.getAdChoiceIconUrl())) {
                logoView.setImage(adObject.getAdChoiceIconUrl());
            }


            if (adMediaView != null){
                if (adMediaView.getParent() != null){
                    ((ViewGroup)adMediaView.getParent()).removeView(adMediaView);
                }

                mediaView.addView(adMediaView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            } else{
                // Without a media view, the main image URL fills the area and is registered as
                // clickable.
                SimpleDraweeView imageView = new SimpleDraweeView(mContext);
                imageView.setImageURI(adObject.getMainImageUrl());

                FrameLayout.LayoutParams imageViewP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(imageViewP);

                mediaView.addView(imageView, imageViewP);
                mClickView.add(imageView);
            }


            //reder title
            titleTxt.setText(adObject.getTitle());
            //render text
            descriptionTxt.setText(adObject.getDescriptionText());
            //render call to action text
            ctaTxt.setText(adObject.getCallToActionText());

            // The source label is shown only for non-empty text and hidden otherwise.
            if (!TextUtils.isEmpty(adObject.getAdFrom())) {
                mTextAdFrom.setText(adObject.getAdFrom() != null ? adObject.getAdFrom() : "");
                mTextAdFrom.setVisibility(View.VISIBLE);
            } else {
                mTextAdFrom.setVisibility(View.GONE);
            }

            // In the non-express path, title, description and call-to-action are always clickable.
            mClickView.add(titleTxt);
            mClickView.add(descriptionTxt);
            mClickView.add(ctaTxt);
        }

    }
}
