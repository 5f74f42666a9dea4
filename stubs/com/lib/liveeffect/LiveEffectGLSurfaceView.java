package com.lib.liveeffect;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import unnamed.LiveEffectItem;

/**
 * Stand-in for the live effect's OpenGL renderer, which this build does not have: it keeps the
 * effect item it is given and draws nothing more. With no renderer there is no GL thread to pause
 * or resume.
 */
public class LiveEffectGLSurfaceView extends GLSurfaceView {

    public LiveEffectItem liveEffectItem;

    public LiveEffectGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveEffectItem(LiveEffectItem item) {
        liveEffectItem = item;
    }

    public void release() {
    }

    /**
     * Skips GLSurfaceView's own onPause, which acts on a render thread that only setRenderer
     * creates.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
