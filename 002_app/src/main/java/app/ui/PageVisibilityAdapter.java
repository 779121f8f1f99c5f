/*
 * Adapts PageVisibilityListener to a holder: attach and detach are ignored, and each visibility
 * change is passed to the holder's onVisibilityChanged function.
 */
package app.ui;

public final class PageVisibilityAdapter implements PageVisibilityListener {
   public final PageVisibilityHolder holder;

   public PageVisibilityAdapter(PageVisibilityHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onAttached() {
   }

   @Override
   public final void onDetached() {
   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
      this.holder.onVisibilityChanged.invoke(visible);
   }
}
