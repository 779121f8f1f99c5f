/*
 * Short-touch preview item whose view comes from a shared ref and whose holder is a
 * PortalPreviewHolder given the same animator, flag and start-time ref objects, so the item and
 * the holder share them rather than copies. It reports priority 0 and isEnabled false, and its
 * attach and detach hooks do nothing.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class PortalShortTouchPreview implements ShortTouchPreviewItem {
   public final ObjectRef<View> viewRef;
   public final ObjectRef<ValueAnimator> animatorRef;
   public final BooleanRef flagRef;
   public final LongRef startTimeRef;

   public PortalShortTouchPreview(ObjectRef<View> viewRef, ObjectRef<ValueAnimator> animatorRef, BooleanRef flagRef, LongRef startTimeRef) {
      this.viewRef = viewRef;
      this.animatorRef = animatorRef;
      this.flagRef = flagRef;
      this.startTimeRef = startTimeRef;
   }

   @Override
   public final String getKey() {
      return ShortTouchPreviewKeys.buildKey(this);
   }

   @Override
   public final ShortTouchView createHolder(ViewGroup group, boolean expand) {
      // The group and expand arguments are ignored, and each call builds a new holder.
      return new PortalPreviewHolder(this, this.animatorRef, this.flagRef, this.startTimeRef);
   }

   @Override
   public final int getPriority() {
      return 0;
   }

   @Override
   public final View getView() {
      return this.viewRef.element;
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final void onAttach() {
   }

   @Override
   public final void onDetach() {
   }
}
