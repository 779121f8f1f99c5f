/*
 * Looks up the view with id heu inside the cell's itemView and returns it; the search runs on each
 * invoke and yields null if no such child exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteContentDescriptionCell;

import kotlin.jvm.functions.Function0;

public final class SubWaveEmoteHeaderFinder extends LambdaBase implements Function0 {
   public final SubWaveEmoteContentDescriptionCell cell;

   public SubWaveEmoteHeaderFinder(SubWaveEmoteContentDescriptionCell cell) {
      super(0);
      this.cell = cell;
   }

   public final Object invoke() {
      return this.cell.itemView.findViewById(R.id.heu);
   }
}
