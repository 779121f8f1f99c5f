/*
 * Builds the message logged when ResourceGroupX is unavailable, ending with the captured url hash;
 * for example, 123 gives "...urlHash=123".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResourceUnavailableLogger extends LambdaBase implements Function0 {
   public final int urlHash;

   public ResourceUnavailableLogger(int urlHash) {
      super(0);
      this.urlHash = urlHash;
   }

   @Override
   public final Object invoke() {
      return StringBuilderUtils.buildString(StringBuilderUtils.createBuilder().append("failed: ResourceGroupX is unavailable, urlHash=").append(urlHash));
   }
}
