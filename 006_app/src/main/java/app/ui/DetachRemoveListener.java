/*
 * Cleans up when the view leaves its window: it unregisters itself and removes the owner's global
 * layout listener from the observer captured at construction, so it fires at most once per
 * registration. Attaching does nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DetachRemoveListener implements View.OnAttachStateChangeListener {
   public final View view;
   public final ViewTreeObserver observer;
   public final MentionPanelScene owner;

   @Override
   public final void onViewAttachedToWindow(View attachedView) {
   }

   @Override
   public final void onViewDetachedFromWindow(View detachedView) {
      this.view.removeOnAttachStateChangeListener(this);
      ViewUtils.removeOnGlobalLayoutListener(this.observer, this.owner.globalLayoutListener);
   }

   public DetachRemoveListener(View view, ViewTreeObserver observer, MentionPanelScene owner) {
      this.view = view;
      this.observer = observer;
      this.owner = owner;
   }
}
