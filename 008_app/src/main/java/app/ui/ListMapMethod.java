/*
 * Describes a reflective "map" method on List that takes one Function. It runs by streaming the
 * target list through args[0] into a new list.
 */
package app.ui;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class ListMapMethod extends ReflectiveMethod {
   public static final ListMapMethod INSTANCE = new ListMapMethod();

   @Override
   public final String getName() {
      return "map";
   }

   @Override
   public final Class<?> getDeclaringClass() {
      return List.class;
   }

   @Override
   public final Class<?>[] getParameterTypes() {
      return new Class[]{(Class)Function.class};
   }

   @Override
   public final Object invoke(Object target, Object[] args) {
      // A non-List target, null included, yields null. Otherwise args[0] must be a Function; for
      // example, [1, 2] mapped with x * 10 gives [10, 20], in source order.
      if (!(target instanceof List)) {
         return null;
      } else {
         List list = (List)target;
         return list.stream().map((Function)args[0]).collect(Collectors.toList());
      }
   }
}
