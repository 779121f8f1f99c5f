/*
 * One-argument function that writes whatever it receives into the shared holder's element field,
 * then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ElementSetter2 extends LambdaBase implements Function1 {
   public final ObjectRef<ViewHolderElement<?>> holder;

   public final Object invoke(Object element) {
      // The cast throws ClassCastException if the argument is not a ViewHolderElement.
      this.holder.element = (ViewHolderElement<?>)element;
      return Unit.INSTANCE;
   }

   public ElementSetter2(ObjectRef<ViewHolderElement<?>> holder) {
      super(1);
      this.holder = holder;
   }
}
