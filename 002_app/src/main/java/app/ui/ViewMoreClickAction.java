/*
 * Click callback for the view-more item: when a data channel is present, it reports a view-more
 * event with the provider's current index plus one, so index 0 is sent as 1.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewMoreClickAction extends LambdaBase implements Function1 {
   public final ViewMoreViewHolder holder;

   public ViewMoreClickAction(ViewMoreViewHolder holder) {
      super(1);
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object view) {
      DataChannel dataChannel = this.holder.dataChannel;
      if (dataChannel != null) {
         ViewMoreTracker.track(dataChannel, ((Number)this.holder.positionProvider.invoke()).intValue() + 1, "live_center_view_more");
      }

      return Unit.INSTANCE;
   }
}
