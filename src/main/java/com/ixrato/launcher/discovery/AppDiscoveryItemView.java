/*
 * Builds a row view for an app entry from XML. onFinishInflate looks up the child views and keeps
 * the image, which init then gives the same click and long-click listeners as the row. For that
 * reason, init must be called only after inflation.
 */
package com.ixrato.launcher.discovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrato.launcher.accessibility.LauncherAccessibilityDelegate;

import launcher.new4d.launcher.home.R;

public class AppDiscoveryItemView extends RelativeLayout {
    private ImageView mImage;

    public AppDiscoveryItemView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with no default style attribute.
        this(context, attrs, 0);
    }

    public AppDiscoveryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.mImage = (ImageView) findViewById(R.id.image);
        TextView textView = (TextView) findViewById(R.id.title);
        TextView textView2 = (TextView) findViewById(R.id.rating);
        RatingView ratingView = (RatingView) findViewById(R.id.rating_view);
        TextView textView3 = (TextView) findViewById(R.id.price);
        TextView textView4 = (TextView) findViewById(R.id.review_count);
    }

    /**
     * The same listeners go on the row and its image, so tapping or long-pressing either gives the
     * same action.
     */
    public final void init(View.OnClickListener onClickListener, LauncherAccessibilityDelegate accessiblityDelegate, View.OnLongClickListener onLongClickListener) {
        setOnClickListener(onClickListener);
        this.mImage.setOnClickListener(onClickListener);
        setOnLongClickListener(onLongClickListener);
        this.mImage.setOnLongClickListener(onLongClickListener);
        // The accessibility delegate goes on the row only, not on the image.
        setAccessibilityDelegate(accessiblityDelegate);
    }

    public final void apply() {
        // Clears the tags on both the row and its image.
        setTag(null);
        this.mImage.setTag(null);
        throw null;
    }
}
