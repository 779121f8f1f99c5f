/*
 * Routes an incoming guide message, paired with a room id, to the fragment's guide display.
 * Messages for any room other than the fragment's current one are dropped. The setting and the
 * guide type decide whether the guide shows now or one second later on the root view.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.livesetting.other.LiveInteractionGuideSeiSetting;
import com.bytedance.android.livesdk.model.message.GuideMessage;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuideMessageHandler implements Function1 {
    public final AbsAudienceInteractionFragment fragment;

    public GuideMessageHandler(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        Pair pair = (Pair) obj;
        GuideMessage guideMessage = (GuideMessage) pair.getFirst();
        Long l = (Long) pair.getSecond();
        // A null message, a null room id, or a room id that differs from the current room's id
        // ends handling with nothing shown.
        if (guideMessage != null && l != null && l.longValue() == absAudienceInteractionFragment.roomInfo.getId()) {
            if (LiveInteractionGuideSeiSetting.INSTANCE.isEnabled()) {
                long j = guideMessage.guideType;
                // With the setting on, guide types 2 to 5 show at once only when stream time is 0
                // or less. For example, type 3 with stream time 0 shows now, while type 3 with
                // stream time 1200, or type 1, is posted with a 1000 ms delay.
                if (j != 2 && j != 3 && j != 4 && j != 5 || guideMessage.streamTime > 0) {
                    absAudienceInteractionFragment.rootView.postDelayed(new DelayedGuideShower(absAudienceInteractionFragment, guideMessage), 1000L);
                } else {
                    absAudienceInteractionFragment.showGuide(guideMessage);
                }
            } else {
                // With the setting off, every matching message goes to the legacy shower after
                // 1000 ms, whatever its type.
                absAudienceInteractionFragment.rootView.postDelayed(new LegacyGuideShower(absAudienceInteractionFragment, guideMessage), 1000L);
            }
        }
        return Unit.INSTANCE;
    }
}
