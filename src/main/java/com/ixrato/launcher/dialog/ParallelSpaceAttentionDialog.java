/*
 * Shows a centred notice naming an app, with an OK button that closes it. Views are inflated and
 * found in the constructor, so show(String) can fill both texts before the dialog first appears.
 * onCreate runs on that first show and sizes the window.
 */
package com.ixrato.launcher.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrato.launcher.Launcher;

import launcher.new4d.launcher.home.R;

public final class ParallelSpaceAttentionDialog extends Dialog {
    private final TextView mInfomation;
    private final TextView mStep3;

    public ParallelSpaceAttentionDialog(Launcher launcher) {
        // The launcher is the dialog's context, so the resources and display metrics used below
        // come from it.
        super(launcher, R.style.quick_option_dialog);
        setContentView(R.layout.parallel_space_attention_dialog);
        this.mInfomation = findViewById(R.id.attention_infomation);
        this.mStep3 = findViewById(R.id.attention_step3);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ParallelSpaceAttentionDialog.this.dismiss();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Keeps the smaller of width and height; on a 1080 by 2340 portrait screen width stays
        // 1080, and the dialog becomes 945 pixels wide.
        if (width >= height) {
            width = height;
        }
        // 7/8 of the shorter screen side
        attributes.width = (width * 7) / 8;
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.CENTER);
    }

    public final void show(String appName) {
        this.mInfomation.setText(String.format(getContext().getResources().getString(R.string.attention_infomation), appName));
        // The step label is wrapped in bold tags and parsed as HTML, so it appears bold ahead of
        // the formatted step text.
        this.mStep3.setText(Html.fromHtml("<b>" + getContext().getResources().getString(R.string.step3) + "</b> " + String.format(getContext().getResources().getString(R.string.attention_step3), appName)));
        show();
    }
}
