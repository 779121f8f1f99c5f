/*
 * Holder for the view-more row. bind ignores its position and data and attaches a new
 * ViewMoreClickAction to the item view through ViewUtils3.postDelayed. The index is therefore read
 * from positionProvider when the action runs, not at bind time.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

public final class ViewMoreViewHolder extends BaseViewHolder7<ViewMoreData> {
   public final DataChannel dataChannel;
   public final Function0<Integer> positionProvider;

   public ViewMoreViewHolder(View root, DataChannel dataChannel, Function0<Integer> positionProvider) {
      super(root);
      this.dataChannel = dataChannel;
      this.positionProvider = positionProvider;
   }

   @Override
   public final void bind(int position, ViewMoreData data) {
      ViewUtils3.postDelayed(500L, itemView, new ViewMoreClickAction(this));
   }
}
