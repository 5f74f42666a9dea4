/*
 * Starts the real and the test launcher activities to check how they are wired at start-up.
 * Launcher registers itself as the model's callback and shows its workspace. LauncherExtension
 * puts a full-size grey page first. ToggleWeightWatcher flips a stored debug flag on each launch
 * and finishes at once.
 */
package com.ixrato.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;


import com.ixrato.launcher.testing.LauncherExtension;
import com.ixrato.launcher.testing.ToggleWeightWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherStartsAndRegistersAsModelCallback() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // assertSame requires the registered callback to be this very instance, not merely an
        // equal one.
        assertSame(launcher, LauncherAppState.getInstance(launcher).getModel().getCallback());
        assertTrue(launcher.mWorkspace.isShown());
    }

    @Test
    public void extensionShowsGreyCustomPageFirst() {
        LauncherExtension launcher = Robolectric.buildActivity(LauncherExtension.class).setup().get();
        View page = launcher.mWorkspace.getChildAt(0);
        assertEquals(0xFF888888, ((ColorDrawable) page.getBackground()).getColor());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().height);
    }

    @Test
    public void toggleWeightWatcherFlipsTheFlagBothWaysAndFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        ToggleWeightWatcher first = Robolectric.buildActivity(ToggleWeightWatcher.class).setup().get();
        assertTrue(first.isFinishing());
        // Each default is the opposite of the expected value (true here, false below), so the
        // assertion fails if the key was never written.
        assertFalse(context.getSharedPreferences("launcher.pref.launcher.prefs", 0).getBoolean("debug.show_mem", true));
        // The second launch reads the false left by the first launch and writes true.
        Robolectric.buildActivity(ToggleWeightWatcher.class).setup();
        assertTrue(context.getSharedPreferences("launcher.pref.launcher.prefs", 0).getBoolean("debug.show_mem", false));
    }
}
