package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the ad SDK's image view: nothing is fetched, setImage(url) shows a plain
 * placeholder.
 */
public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setImageDrawable(new ColorDrawable(Color.parseColor("#FF7043")));
    }
}
