/*
 * Builds, only when invoked, a log line of "loadResources: " followed by the captured resource,
 * using a pooled StringBuilder whose release returns the finished text.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LoadResourcesLog extends LambdaBase implements Function0 {
   public final String resource;

   public LoadResourcesLog(String resource) {
      super(0);
      this.resource = resource;
   }

   @Override
   public final String invoke() {
      return StringBuilderPool.release(StringBuilderPool.obtain().append("loadResources: ").append(this.resource));
   }
}
