/*
 * A WebView whose page stays at scroll offset (0, 0). scrollTo discards the position it is given,
 * and overScrollBy neither moves the page nor defers to the superclass.
 */
package com.ixrato.H5game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.H5GameListener;

public class H5GameWebView
  extends WebView
{
  public H5GameWebView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public H5GameWebView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  public final void onScrollChanged(int l, int t, int oldl, int oldt)
  {
    super.onScrollChanged(l, t, oldl, oldt);
    if (getHeight() > 0) {
      getHeight();
    }
    if (getHeight() > 0) {
      getHeight();
    }
  }
  
  /**
   * Returning false without calling super means no over-scroll offset is applied and no clamping
   * is reported.
   */
  public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent)
  {
    return false;
  }
  
  // The page is kept pinned at the origin
  public final void scrollTo(int x, int y)
  {
    super.scrollTo(0, 0);
  }
  
  public void setH5GameWebViewListener(H5GameListener listener) {}
}
