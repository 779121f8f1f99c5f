/*
 * Maps an IndexState to a copy, made through copyWithDefaults, whose index holder wraps the
 * captured index.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ItemIndexMapper extends LambdaBase implements Function1 {
   public final int index;

   public ItemIndexMapper(int index) {
      super(1);
      this.index = index;
   }

   @Override
   public final Object invoke(Object value) {
      return IndexState.copyWithDefaults((IndexState)value, new ValueHolder5<>(index), 0, null, 6);
   }
}
