/*
 * Click callback that PlaybookStepsView.render builds for its container. When invoked with the
 * clicked view, it reports a view-more event with the step position through the owner's data
 * channel, if there is one. It then passes the same view to each listener in the owner's
 * more-click list and returns Unit.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoreClickHandler extends LambdaBase implements Function1 {
   public final PlaybookStepsView owner;
   public final int position;

   public MoreClickHandler(PlaybookStepsView owner, int position) {
      super(1);
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Object invoke(Object obj) {
      DataChannel dataChannel = owner.dataChannel;
      if (dataChannel != null) {
         // The position is the raw current index, not shifted by one.
         ViewMoreTracker.track(dataChannel, position, "live_center_view_more");
      }

      Iterator iterator = owner.getMoreClickListenerList().iterator();

      while(iterator.hasNext()) {
         Function1 listener = (Function1)iterator.next();
         listener.invoke(obj);
      }

      return Unit.INSTANCE;
   }
}
