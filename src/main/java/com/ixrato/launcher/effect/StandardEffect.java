/*
 * Walks every page and asks for its scroll progress at the screen center, but sets no view
 * properties, so pages keep their current layout.
 */
package com.ixrato.launcher.effect;

import android.view.View;

import com.ixrato.launcher.PagedView;

/**
 * PagedView effect on Standard.
 *
 */
public final class StandardEffect implements IEffect {
	@Override
	public final void screenScrolled(final PagedView pagedView, final int screenCenter) {
		for (int i = 0; i < pagedView.getChildCount(); i++) {
			View page = pagedView.getPageAt(i);
			if (page != null) {
				pagedView.getScrollProgress(page, screenCenter, i);
			}
		}
	}
}
