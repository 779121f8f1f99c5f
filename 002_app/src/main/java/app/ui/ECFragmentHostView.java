/*
 * A FrameLayout that carries an ECBaseFragment together with page data held in public mutable
 * fields: a KitHost, a title, a subtitle, a config object, a page index and a tag.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

public final class ECFragmentHostView extends FrameLayout {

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

   public ECFragmentHostView(Context context, ECBaseFragment fragment) {
      super(context, null, 0);
      this.fragment = fragment;
      // Only tag gets a non-null start value, the empty string; kitHost, title, subtitle and
      // config start null and pageIndex starts at 0.
      this.tag = "";
   }
}
