/*
 * A FrameLayout that inflates layout ax9 into itself when constructed, keeps a self-reference in
 * root, and has an inflated flag that this constructor leaves false.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public final class InflatedLayout extends FrameLayout {
   public boolean inflated;
   public InflatedLayout root = this;

   public InflatedLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Passing true attaches the inflated views directly as children of this layout, so no
      // separate addView is needed.
      ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.ax9, this, true);
      this.root = this;
   }
}
