/*
 * Prompts the user to set a default launcher, with a rippling go button whose press is passed to
 * an outside listener. Views are found in onCreate, which the framework runs inside the first
 * super.show(), so show and dismiss rely on that order to have rippleAnimView set. The animation
 * starts on show and is torn down on dismiss.
 */
package com.ixrato.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.launcher.theme.store.util.RoundRectImageView;
import com.ixrato.launcher.DefaultLauncherGoListener;
import com.ixrato.launcher.guidepage.RippleAnimView;

import java.util.Objects;

import launcher.new4d.launcher.home.R;

import unnamed.IndexedClickListener;

public final class SetDefaultLauncherDialog extends Dialog {

    private TextView goButton;

    private DefaultLauncherGoListener onGoButtonOnclickListener;

    private RippleAnimView rippleAnimView;

    /**
     * Static entry point that forwards a go press to the registered listener; it does nothing
     * while no listener is set.
     */
    public static void performGoButtonClick(SetDefaultLauncherDialog setDefaultLauncherDialog) {
        DefaultLauncherGoListener onGotoClickListener = setDefaultLauncherDialog.onGoButtonOnclickListener;
        if (onGotoClickListener != null) {
            onGotoClickListener.onGoButtonClick();
        }
    }

    public SetDefaultLauncherDialog(Context context, int themeId) {
        super(context, themeId);
    }

    @Override
    public final void show() {
        super.show();
        // Starts only after super.show(), because that call is what creates the views on the first
        // show.
        this.rippleAnimView.startAnim();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // rippleAnimView is assigned only in onCreate, so dismiss expects the dialog to have been
        // shown at least once.
        this.rippleAnimView.destroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_default_launcher_dialog);
        this.goButton = findViewById(R.id.ok_button);
        this.rippleAnimView = findViewById(R.id.ripple_anim_view);
        RoundRectImageView top_bg_img = findViewById(R.id.top_bg);
        if (top_bg_img != null) {
            // round only the top corners of the header image
            top_bg_img.topRightRadius = top_bg_img.topLeftRadius = (int) getContext().getResources().getDimension(R.dimen.theme_card_round_corner);
            top_bg_img.bottomRightRadius = 0;
            top_bg_img.bottomLeftRadius = 0;
            // The radii are plain field assignments, so a redraw is requested for them to take
            // effect.
            top_bg_img.invalidate();
        }
        Window window = getWindow();
        Objects.requireNonNull(window);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.goButton.setOnClickListener(new IndexedClickListener(13, this));
    }

    public final void setGoButtonOnclickListener(DefaultLauncherGoListener onGotoClickListener) {
        this.onGoButtonOnclickListener = onGotoClickListener;
    }
}
