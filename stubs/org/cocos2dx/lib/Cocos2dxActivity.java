package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos engine's activity: its content is a plain FrameLayout standing for the
 * game view, and there being no GL thread, GL tasks are queued on the main thread.
 */
public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout gameView = new FrameLayout(this);
        gameView.setBackgroundColor(Color.parseColor("#203040"));
        setContentView(gameView);
    }

    /**
     * Runs tasks on the main thread, not Cocos's GL thread.
     */
    public void runOnGLThread(Runnable task) {
        glHandler.post(task);
    }
}
