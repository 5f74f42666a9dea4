package com.ixrato.H5game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.H5GameListener;

public class H5GameWebView
  extends WebView
{
  /**
   * There is no single-argument constructor, so every creation must pass an AttributeSet.
   */
  public H5GameWebView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public H5GameWebView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  public final void onScrollChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onScrollChanged(paramInt1, paramInt2, paramInt3, paramInt4);
    if (getHeight() > 0) {
      getHeight();
    }
    if (getHeight() > 0) {
      getHeight();
    }
  }
  
  /**
   * Returns false without calling super, so scroll deltas routed through this method never move
   * the page.
   */
  public final boolean overScrollBy(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, boolean paramBoolean)
  {
    return false;
  }
  
  // The page is kept pinned at the origin
  public final void scrollTo(int paramInt1, int paramInt2)
  {
    super.scrollTo(0, 0);
  }
  
  public void setH5GameWebViewListener(H5GameListener paramH5GameListener) {}
}
