/*
 * Page state whose visibility changes go straight to the owning host's abstract
 * onVisibilityChanged.
 */
package app.ui;

public final class MixPageState extends MutablePageState {
   public final AbsBaseMixPageHost host;

   public MixPageState(AbsBaseMixPageHost host) {
      super();
      this.host = host;
   }

   @Override
   public final void applyVisibility(boolean visible) {
      this.host.onVisibilityChanged(visible);
   }
}
