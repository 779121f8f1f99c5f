/*
 * Priority provider returning 1 for every target, whatever is passed.
 */
package app.ui;

public final class ConstantPriorityProvider implements PriorityProvider {
   @Override
   public final int getPriority(PriorityTarget target) {
      return 1;
   }
}
