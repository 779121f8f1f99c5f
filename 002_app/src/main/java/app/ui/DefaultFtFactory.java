/*
 * Zero-argument function that builds a fresh FtController on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultFtFactory extends LambdaBase implements Function0 {
   public DefaultFtFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new FtController();
   }
}
