/*
 * Shows or hides the apply guide on voice-chat seats with no guest. Showing marks every such seat,
 * gives the guide text to the seat with the smallest position index, then starts a timer whose
 * length comes from the current guide info and keeps its subscription. Hiding disposes that
 * subscription and resets every seat. Both paths clear LinkMicManager before iterating the seats.
 */
package app.ui;

import app.lambda.ConsumerDispatcher;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.ApplyGuideViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility;
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class VoiceChatApplyGuideHelper {
    public final DataChannel dataChannel;
    public final LifecycleOwner lifecycleOwner;

    public Disposable applyGuideDisposable;
    public IApplyGuideAbility applyGuideAbility;

    public VoiceChatApplyGuideHelper(VoiceChatWatchWidget widget, DataChannel dataChannel) {
        this.lifecycleOwner = widget;
        this.dataChannel = dataChannel;
    }

    /**
     * Resets every VOICE_NO_GUEST seat that is an ActiveSeatWindow to a hidden guide with no text;
     * other element types are skipped.
     */
    public static void hideAllApplyGuides() {
        LinkMicManager.getInstance().clearAll();
        for (BaseLayoutElement it : (ArrayList<BaseLayoutElement>) (ArrayList) DataChannelQuery.queryByType(ElementType.VOICE_NO_GUEST, null)) {
            if (it instanceof ActiveSeatWindow) {
                ((ActiveSeatWindow) it).showApplyGuide(null, false, false);
            }
        }
    }

    public final void changeApplyGuide(String eventSource, String guideContent, boolean show) {
        Logger.logInfo("VoiceChatApplyGuideHelper",
                StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("changeApplyGuide show:").append(show)));
        // The show path returns early, so only a false flag reaches the disposal and hide code
        // below.
        if (show) {
            LinkMicManager.getInstance().clearAll();
            for (BaseLayoutElement it : (ArrayList<BaseLayoutElement>) (ArrayList) DataChannelQuery.queryByType(ElementType.VOICE_NO_GUEST, null)) {
                if (it instanceof ActiveSeatWindow) {
                    ((ActiveSeatWindow) it).showApplyGuide(null, true, false);
                }
            }
            // The seats are queried again after the first pass, and the minimum is searched over
            // this second result.
            LinkMicManager.getInstance().clearAll();
            // Pick the element with the smallest position index
            Iterator iterator = ((ArrayList) DataChannelQuery.queryByType(ElementType.VOICE_NO_GUEST, null)).iterator();
            Object selected;
            if (!iterator.hasNext()) {
                selected = null;
            } else {
                selected = iterator.next();
                if (iterator.hasNext()) {
                    // Only strictly smaller indices replace the choice, so ties keep the earlier
                    // element; for indices 3, 1, 1 the second element wins.
                    int minIndex = PosIdentityUtil.toIndex(((BaseLayoutElement) selected).getLayoutWindow().getPosIdentity());
                    do {
                        Object next = iterator.next();
                        int index = PosIdentityUtil.toIndex(((BaseLayoutElement) next).getLayoutWindow().getPosIdentity());
                        if (minIndex > index) {
                            selected = next;
                            minIndex = index;
                        }
                    } while (iterator.hasNext());
                }
            }
            BaseLayoutElement element = (BaseLayoutElement) selected;
            // If the lowest seat is not an ActiveSeatWindow, nothing is logged and no seat gets
            // the guide text.
            if (element != null && element instanceof ActiveSeatWindow) {
                int posIndex = PosIdentityUtil.toIndex(element.getLayoutWindow().getPosIdentity());
                int sessionId = AudioSettings.getSessionId();
                SeatEventLogger.logSeatEvent(RoomEventParams.getRoomId(), sessionId, posIndex, eventSource, null);
                ((ActiveSeatWindow) element).showApplyGuide(guideContent, true, true);
            }
            IApplyGuideAbility ability = applyGuideAbility;
            ApplyGuideViewModel viewModel;
            ApplyGuideInfo guideInfo;
            long delayMillis;
            // Missing ability, view model or guide info all fall back to a zero delay.
            if (ability != null && (viewModel = ability.getViewModel()) != null
                    && (guideInfo = viewModel.getCurrentGuideInfo()) != null) {
                delayMillis = guideInfo.delayMillis;
            } else {
                delayMillis = 0L;
            }
            // The timer tick goes to a ConsumerDispatcher bound to this helper; the Disposable is
            // kept so the hide path can stop it.
            applyGuideDisposable = (Disposable) RxObservable.timer(delayMillis, TimeUnit.MILLISECONDS)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ConsumerDispatcher(this, 192));
            return;
        }
        // Disposing first stops a pending timer from firing after the guides are hidden.
        Disposable disposable = applyGuideDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        applyGuideDisposable = null;
        hideAllApplyGuides();
    }
}
