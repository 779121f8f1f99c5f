/*
 * Item decoration that gives only adapter position 0 a top offset of 8dp converted to pixels;
 * every other item keeps whatever offsets the base class sets.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemTopDecoration
  extends ItemDecorationBase
{
  public FirstItemTopDecoration() {}
  
  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state)
  {
    super.getItemOffsets(outRect, view, parent, state);
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.set(0, (int)ScreenUtils2.dpToPixels(8.0F, view.getContext()), 0, 0);
    }
  }
}
