/*
 * Zero-argument function that builds page data from the default resources through PageDataBuilder
 * on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultPageDataFactory extends LambdaBase implements Function0 {
   public DefaultPageDataFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return PageDataBuilder.create(ResourceUtils.getDefaultResources());
   }
}
