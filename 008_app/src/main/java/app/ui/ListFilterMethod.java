/*
 * Describes a reflective "filter" method on List that takes one Predicate. It runs by streaming
 * the target list through args[0] into a new list.
 */
package app.ui;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class ListFilterMethod extends ReflectiveMethod {
   public static final ListFilterMethod INSTANCE = new ListFilterMethod();

   @Override
   public final String getName() {
      return "filter";
   }

   @Override
   public final Class<?> getDeclaringClass() {
      return List.class;
   }

   @Override
   public final Class<?>[] getParameterTypes() {
      return new Class[]{(Class)Predicate.class};
   }

   @Override
   public final Object invoke(Object target, Object[] args) {
      // A non-List target, null included, yields null. Otherwise args[0] must be a Predicate; for
      // example, [1, 2, 3] filtered with x > 1 gives [2, 3].
      if (!(target instanceof List)) {
         return null;
      } else {
         List list = (List)target;
         return list.stream().filter((Predicate)args[0]).collect(Collectors.toList());
      }
   }
}
