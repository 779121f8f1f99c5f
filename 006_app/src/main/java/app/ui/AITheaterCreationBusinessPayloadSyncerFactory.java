/*
 * Zero-argument supplier that builds a new AITheaterCreationBusinessPayloadSyncer on each invoke
 * call. It is usable wherever a Function0 of that type is expected, and no instance is kept
 * between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationBusinessPayloadSyncer;

import kotlin.jvm.functions.Function0;

public final class AITheaterCreationBusinessPayloadSyncerFactory extends Lambda implements Function0<AITheaterCreationBusinessPayloadSyncer> {
   public AITheaterCreationBusinessPayloadSyncerFactory() {
      super(0);
   }

   @Override
   public final AITheaterCreationBusinessPayloadSyncer invoke() {
      return new AITheaterCreationBusinessPayloadSyncer();
   }
}
