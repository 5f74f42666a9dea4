package com.lib.liveeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.LiveEffectItem;

/**
 * Stand-in for the live effect's canvas renderer, which this build does not have: it keeps the
 * effect item it is given and draws nothing more.
 */
public class LiveEffectSurfaceView extends SurfaceView {

    public LiveEffectItem liveEffectItem;

    /**
     * Nothing here adds it to getHolder(), so it receives no surface events.
     */
    public SurfaceHolder.Callback callback;

    public LiveEffectSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveEffectItem(LiveEffectItem item) {
        liveEffectItem = item;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void release() {
    }
}
