/*
 * Creates a new AiMojiStore scope holder on each call, giving it a user scope provider that reads
 * from the avatar service.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeHolderFactory extends Lambda implements Function0<AiMojiStoreScopeHolder> {

   public ScopeHolderFactory() {
      super(0);
   }

   @Override
   public final AiMojiStoreScopeHolder invoke() {
      return new AiMojiStoreScopeHolder(new UserScopeProvider2());
   }
}
