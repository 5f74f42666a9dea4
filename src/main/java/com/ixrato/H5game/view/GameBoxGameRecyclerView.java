/*
 * A RecyclerView subclass that adds no behaviour: each of its three constructors passes its
 * arguments to the matching RecyclerView constructor, so it can be built in code or inflated.
 */
package com.ixrato.H5game.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class GameBoxGameRecyclerView
  extends RecyclerView
{
  public GameBoxGameRecyclerView(Context context)
  {
    super(context);
  }
  
  public GameBoxGameRecyclerView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public GameBoxGameRecyclerView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
}
