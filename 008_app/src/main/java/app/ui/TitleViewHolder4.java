/*
 * View holder that looks up its title TextView once, by resource id, inside the item's
 * FrameLayout.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TitleViewHolder4 extends BaseViewHolder {
   public final TextView titleView;

   public TitleViewHolder4(ViewGroup parent, FrameLayout itemView) {
      super(parent, itemView);
      this.titleView = (TextView)itemView.findViewById(2131394924);
   }
}
