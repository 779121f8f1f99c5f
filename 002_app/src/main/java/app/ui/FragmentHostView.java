/*
 * A FrameLayout that carries any Fragment plus page data in public mutable fields, which callers
 * fill in after construction.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * 包含了Fragment的布局
 */
public final class FragmentHostView extends FrameLayout {

   public final Fragment fragment;
   public KitHost kitHost;
   public String title;
   public String subtitle;
   public CancellableContinuation3 config;
   public int pageIndex;
   public String tag;

   public final Fragment getFragment() {
      return this.fragment;
   }

   public FragmentHostView(Context context, Fragment fragment) {
      super(context, null, 0);
      this.fragment = fragment;
      // tag starts as the empty string rather than null; every other field keeps its Java default
      // until a caller sets it.
      this.tag = "";
   }
}
