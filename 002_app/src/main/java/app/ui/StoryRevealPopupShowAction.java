/*
 * Zero-argument action that shows the story-reveal inbox popup through PopupManager.showPopup and
 * records the captured time as the trigger's last-shown time. Unlike the phase-out action, it
 * shows the popup directly instead of queuing it with a tag.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.inbox.storyreveal.StoryRevealInboxPopupTriggerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryRevealPopupShowAction extends LambdaBase implements Function0 {
   public final Fragment fragment;
   public final LifecycleAwareHost host;
   public final Context context;
   public final StoryRevealInboxPopupTriggerImpl popupTrigger;
   public final long time;

   public StoryRevealPopupShowAction(Fragment fragment, LifecycleAwareHost host, Context context, StoryRevealInboxPopupTriggerImpl popupTrigger, long time) {
      super(0);
      this.fragment = fragment;
      this.host = host;
      this.context = context;
      this.popupTrigger = popupTrigger;
      this.time = time;
   }

   @Override
   public final Object invoke() {
      Fragment fragment = this.fragment;
      // Nothing is shown unless the fragment is added and still has a view.
      if(fragment != null && fragment.isAdded() && this.fragment.getView() != null) {
         StoryRevealInboxPopup popup = new StoryRevealInboxPopup(host, context, this.fragment);

         PopupManager.showPopup(popup, true);
         // The last-shown time is updated only after a popup was shown, so a skipped call leaves
         // the previous time in place.
         popupTrigger.lastShownTime = time;
      }

      return Unit.INSTANCE;
   }
}
