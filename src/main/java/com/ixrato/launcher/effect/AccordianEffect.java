/*
 * Shrinks each page's width by its scroll progress from the screen center, pinning one edge so the
 * page folds toward it.
 */
package com.ixrato.launcher.effect;

import android.view.View;

import com.ixrato.launcher.PagedView;

/**
 * PagedView effect on AccordianEffect.
 *
 */
public final class AccordianEffect implements IEffect {
	@Override
	public final void screenScrolled(final PagedView pagedView, final int screenCenter) {
		for (int i = 0; i < pagedView.getChildCount(); i++) {
			View page = pagedView.getPageAt(i);
			if (page != null) {
				float scrollProgress = pagedView.getScrollProgress(page,screenCenter, i);
				// Width scale is 1 minus |progress|: 0 keeps full width, ±0.5 halves it, ±1
				// collapses it.
				page.setScaleX(1.0f - Math.abs(scrollProgress));
				// Negative progress pins the left edge; zero or positive pins the right.
				page.setPivotX(scrollProgress < 0 ? 0 : page.getMeasuredWidth());
				page.setPivotY(page.getMeasuredHeight() / 2.0f);
			}
		}
	}
}
