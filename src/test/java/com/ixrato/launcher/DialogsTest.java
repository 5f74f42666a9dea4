/*
 * Drives Launcher through Robolectric to check the set-default-home prompt. A launcher resumed
 * without the home role shows SetDefaultLauncherDialog, and its ok button dismisses it and starts
 * the home settings screen. Coming back still not default brings TryAgainSetDefaultDesktopDialog
 * instead, and holding the role shows nothing. The last test opens ParallelSpaceAttentionDialog
 * directly on a started Launcher. Each test builds its own activity and reads the newest dialog
 * through ShadowDialog.
 */
package com.ixrato.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.role.RoleManager;
import android.provider.Settings;
import android.widget.TextView;

import com.ixrato.launcher.dialog.ParallelSpaceAttentionDialog;
import com.ixrato.launcher.dialog.SetDefaultLauncherDialog;
import com.ixrato.launcher.dialog.TryAgainSetDefaultDesktopDialog;
import com.ixrato.launcher.guidepage.RippleAnimView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import launcher.new4d.launcher.home.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void resumingWhileNotDefaultShowsTheSetDefaultDialogWithItsRipple() {
        Robolectric.buildActivity(Launcher.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetDefaultLauncherDialog);
        assertTrue(dialog.isShowing());
        // A non-null animator on the ripple view shows that the ripple animation was set up when
        // the dialog opened.
        assertNotNull(((RippleAnimView) dialog.findViewById(R.id.ripple_anim_view)).animator);
    }

    @Test
    public void theButtonDismissesAndOpensTheDefaultHomeSetting() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void comingBackStillNotDefaultShowsTryAgainWhichOpensTheSettingAgain() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // Takes the first settings intent off the queue, so the getNextStartedActivity below
        // returns the one the try-again button starts and not this one.
        shadowOf(controller.get()).getNextStartedActivity();
        // Leaving the launcher and coming back runs onResume again while the role is still not
        // held.
        controller.pause().stop().restart().start().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof TryAgainSetDefaultDesktopDialog);
        again.findViewById(R.id.ok_button).performClick();
        assertFalse(again.isShowing());
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void noDialogWhenThisAppIsTheDefaultHome() {
        // Granting ROLE_HOME before setup makes this app the default home, so the resume check
        // finds no reason to prompt.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_HOME);
        Robolectric.buildActivity(Launcher.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void parallelSpaceNoticeNamesTheAppInBothTextsAndOkDismisses() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ParallelSpaceAttentionDialog notice = new ParallelSpaceAttentionDialog(launcher);
        // The name passed to show must appear in both the information text and the step 3 text.
        notice.show("Notes");
        assertTrue(((TextView) notice.findViewById(R.id.attention_infomation)).getText().toString().contains("Notes"));
        assertTrue(((TextView) notice.findViewById(R.id.attention_step3)).getText().toString().contains("Notes"));
        notice.findViewById(R.id.ok).performClick();
        assertFalse(notice.isShowing());
    }
}
