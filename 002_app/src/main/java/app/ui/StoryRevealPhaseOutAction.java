/*
 * Zero-argument action that queues the story-reveal setting popup, tagged
 * "social_story_reveal_inbox_phase_out", through PopupManager. It then stores the captured time as
 * the trigger's last-shown time.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.inbox.storyreveal.StoryRevealInboxPopupTriggerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryRevealPhaseOutAction extends LambdaBase implements Function0 {
   public final Fragment fragment;
   public final LifecycleAwareHost host;
   public final RevealIconType iconType;
   public final StoryRevealInboxPopupTriggerImpl popupTrigger;
   public final long time;

   public StoryRevealPhaseOutAction(Fragment fragment, LifecycleAwareHost host, RevealIconType iconType, StoryRevealInboxPopupTriggerImpl popupTrigger, long time) {
      super(0);
      this.fragment = fragment;
      this.host = host;
      this.iconType = iconType;
      this.popupTrigger = popupTrigger;
      this.time = time;
   }

   @Override
   public final Object invoke() {
      Fragment fragment = this.fragment;
      // The popup is queued only while the fragment is added and has a view; otherwise the action
      // does nothing.
      if(fragment != null && fragment.isAdded() && this.fragment.getView() != null) {
         StoryRevealSettingPopup popup = new StoryRevealSettingPopup(host, iconType);
         PopupTag tag = new PopupTag("social_story_reveal_inbox_phase_out");

         PopupManager.enqueuePopup(popup, tag);
         // The time is recorded only when a popup was actually queued, so a skipped call leaves
         // the trigger's last-shown time unchanged.
         popupTrigger.lastShownTime = time;
      }

      return Unit.INSTANCE;
   }
}
