/*
 * Supplies a fresh AiMojiSyncLegoTask every time it is invoked; it holds no state, so no instance
 * is reused between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ai.aimoji.AiMojiSyncLegoTask;

import kotlin.jvm.functions.Function0;

public final class AiMojiSyncTaskFactory extends Lambda implements Function0<AiMojiSyncLegoTask> {

   public AiMojiSyncTaskFactory() {
      super(0);
   }

   @Override
   public final AiMojiSyncLegoTask invoke() {
      return new AiMojiSyncLegoTask();
   }
}
