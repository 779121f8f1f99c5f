/*
 * Mapper that ignores its input and always returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;

public final class UnitFunction<T, R> implements Mapper {
   public static final int DEFAULT = 0;

   @Override
   public final Object apply(Object obj) {

      return Unit.INSTANCE;
   }
}
