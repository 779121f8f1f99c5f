/*
 * Immutable pair of flags; the constructor's first argument becomes flagA and the second becomes
 * flagB.
 */
package app.ui;

public final class BooleanPair {
   public final boolean flagB;
   public final boolean flagA;

   public BooleanPair(boolean first, boolean second) {
      this.flagA = first;
      this.flagB = second;
   }
}
