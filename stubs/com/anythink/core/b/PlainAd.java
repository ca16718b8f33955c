package com.anythink.core.b;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shared by the ad SDK stand-ins: the plain network's load, which answers on the main thread,
 * and the plain view that stands for an ad's creative, with a close control.
 */
public final class PlainAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface LoadResult {
        void loaded(a_2 info);

        void failed(l error);
    }

    /** A non-empty placement id loads an ad of that source; an empty or missing one fails. */
    public static void load(final String placementId, final LoadResult result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    result.failed(new l("no placement id"));
                } else {
                    result.loaded(new a_2(placementId));
                }
            }
        });
    }

    /** A coloured block with a word on it; a tap calls onClick, the close control onClose. */
    public static FrameLayout view(Context context, int color, String word,
                                   View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(color);
        ad.setMinimumHeight(120);
        ad.setOnClickListener(onClick);
        TextView label = new TextView(context);
        label.setText(word);
        label.setTextColor(Color.WHITE);
        ad.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addClose(ad, onClose);
        return ad;
    }

    /** Puts a close control in the top corner of the ad. */
    public static void addClose(FrameLayout ad, View.OnClickListener onClose) {
        TextView close = new TextView(ad.getContext());
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.LTGRAY);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(onClose);
        ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public static void remove(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private PlainAd() {
    }
}
