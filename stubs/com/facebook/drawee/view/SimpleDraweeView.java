package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/**
 * Stand-in for Fresco's image view: nothing is fetched; setImageURI(String) keeps the uri as the
 * view's description and shows a plain placeholder.
 */
public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public void setImageURI(String uri) {
        // Fresco sets no description and loads the image itself.
        setContentDescription(uri);
        setImageDrawable(new ColorDrawable(Color.parseColor("#90A4AE")));
    }
}
