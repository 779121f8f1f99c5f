/*
 * Finds the view with id upload_emotes_tv under the cell's itemView on each invoke; the result is
 * null when itemView holds no such view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteContentDescriptionCell;

import kotlin.jvm.functions.Function0;

public final class SubWaveEmoteUploadTextFinder extends LambdaBase implements Function0 {
   public final SubWaveEmoteContentDescriptionCell cell;

   public SubWaveEmoteUploadTextFinder(SubWaveEmoteContentDescriptionCell cell) {
      super(0);
      this.cell = cell;
   }

   public final Object invoke() {
      return this.cell.itemView.findViewById(R.id.upload_emotes_tv);
   }
}
