/*
 * Shows a bottom-anchored, full-width dialog that offers another attempt at setting the default
 * desktop, with a rippling button that calls an optional listener. onCreate builds the views and
 * sizes the window, and the framework runs it inside the first super.show(), so show can start the
 * ripple and dismiss can destroy it afterwards. The context passed to the constructor must be an
 * Activity, because onCreate casts it to read the display size.
 */
package com.ixrato.launcher.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.launcher.theme.store.util.RoundRectImageView;
import com.ixrato.launcher.guidepage.RippleAnimView;

import java.util.Objects;

import launcher.new4d.launcher.home.R;

public final class TryAgainSetDefaultDesktopDialog extends Dialog {

    public interface OnButtonClickListener {
        void onButtonClick();
    }

    private final Context mContext;
    /**
     * Stays null until setOnButtonClickListener is called, and while it is null, pressing the
     * button does nothing.
     */
    private OnButtonClickListener onButtonClickListener = null;
    private RippleAnimView rippleAnimView;

    /**
     * Static accessor that the anonymous click listener uses to read the listener at click time,
     * so a listener set after onCreate still takes effect.
     */
    public static OnButtonClickListener getOnButtonClickListener(TryAgainSetDefaultDesktopDialog dialog) {
        return dialog.onButtonClickListener;
    }

    public TryAgainSetDefaultDesktopDialog(Context context) {
        super(context, R.style.quick_option_dialog);
        this.mContext = context;
    }

    @Override
    public final void show() {
        super.show();
        this.rippleAnimView.startAnim();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Relies on onCreate having run, since rippleAnimView is assigned only there.
        this.rippleAnimView.destroy();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.try_again_set_default_dektop_dialog);
        findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (TryAgainSetDefaultDesktopDialog.getOnButtonClickListener(TryAgainSetDefaultDesktopDialog.this) != null) {
                    TryAgainSetDefaultDesktopDialog.getOnButtonClickListener(TryAgainSetDefaultDesktopDialog.this).onButtonClick();
                }
            }
        });
        this.rippleAnimView = findViewById(R.id.ripple_anim_view);
        RoundRectImageView top_bg_img = findViewById(R.id.top_bg);
        if (top_bg_img != null) {
            // round only the top corners of the header image
            top_bg_img.topRightRadius = top_bg_img.topLeftRadius = (int) this.mContext.getResources().getDimension(R.dimen.theme_card_round_corner);
            top_bg_img.bottomRightRadius = 0;
            top_bg_img.bottomLeftRadius = 0;
            top_bg_img.invalidate();
        }
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the decor view background as well means no drawn background remains around the
        // content.
        getWindow().getDecorView().setBackground(null);
        getWindow().setGravity(Gravity.BOTTOM);
        // Reads the Activity's default display metrics; on a screen 1080 pixels wide, params.width
        // becomes 1080, so the dialog spans the full width.
        Display defaultDisplay = ((Activity) this.mContext).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = outMetrics.widthPixels;
        getWindow().setAttributes(params);
    }

    public final void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
