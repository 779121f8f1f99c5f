/*
 * Creates a new ModelHolder7 on each call, so every caller gets its own instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModelHolderFactory extends LambdaBase implements Function0<ModelHolder7> {
   @Override
   public final ModelHolder7 invoke() {
      return new ModelHolder7();
   }

   public ModelHolderFactory() {
      super(0);
   }
}
