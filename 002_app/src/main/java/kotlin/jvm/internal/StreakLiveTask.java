/*
 * Carries four deferred actions, chosen by kind, over the shared slots first, second, third and
 * text. Kind 0 resolves a description for a streak pet action. Kind 1 records the start of a live
 * interrupt session, and kind 2 starts an AI live session. Kind 3 marks a guest invite as in
 * progress and reports one invite event for each guest id. Kinds 1 and 2 pass their result back
 * through a holder given to the constructor, because invoke itself returns Unit. Each constructor
 * uses its own slot layout, so the kind must match the constructor.
 */
package kotlin.jvm.internal;

import X.AiLiveInfo;
import X.InterruptInfo;
import X.InterruptTracker;
import X.LambdaBase;
import X.LiveChannelType;
import X.LiveEventInvitePanel;
import X.LiveSessionFormatter;
import X.LiveSessionInfo;
import X.LiveSessionManager;
import X.LiveSessionRequest;
import X.ObjectHolder;
import X.ResultHolder;
import X.StreakPetAction;
import X.StreakPetDescriptionResolver;
import X.StreakPetServiceProvider;
import X.StreakPetSource;
import X.StringBuilderUtils;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.liveevent.ILiveEventOuterService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public class StreakLiveTask extends LambdaBase implements Function0 {
    public final int kind;
    public Object first;
    public Object second;
    public String text;
    public Object third;

    /**
     * Kind 1 constructor; resultHolder receives the recorded value, or null when either id is
     * blank.
     */
    public StreakLiveTask(ObjectHolder resultHolder, LiveSessionManager manager, String id, InterruptInfo info, int kind) {
        super(0);
        this.kind = kind;
        first = resultHolder;
        second = manager;
        text = id;
        third = info;
    }

    /**
     * Kind 2 constructor; resultHolder receives whatever the manager's start call returns.
     */
    public StreakLiveTask(ResultHolder resultHolder, LiveSessionManager manager, String id, AiLiveInfo info, int kind) {
        super(0);
        this.kind = kind;
        first = resultHolder;
        second = manager;
        text = id;
        third = info;
    }

    /**
     * Kind 3 constructor; guestIds goes in third and eventId in text, unlike the layouts of the
     * other constructors.
     */
    public StreakLiveTask(MutableLiveData inviting, LiveEventInvitePanel panel, List guestIds, String eventId, int kind) {
        super(0);
        this.kind = kind;
        first = inviting;
        second = panel;
        third = guestIds;
        text = eventId;
    }

    /**
     * Kind 0 constructor; the conversation id is kept in text.
     */
    public StreakLiveTask(String conversationId, StreakPetAction action, StreakData data, StreakPetData petData, int kind) {
        super(0);
        this.kind = kind;
        text = conversationId;
        first = action;
        second = data;
        third = petData;
    }

    /**
     * Returns null only for the view_pet_description and description keys when the conversation
     * has no pet; every other case, including those keys when a pet exists, is resolved with the
     * DEFAULT source.
     */
    public static final Object buildPetDescription(StreakLiveTask task) {
        // Description entries are hidden when the conversation has no pet
        if (!StreakPetServiceProvider.get().hasStreakPet(task.text)
                && (Intrinsics.areEqual(((StreakPetAction) task.first).key, "view_pet_description")
                || Intrinsics.areEqual(((StreakPetAction) task.first).key, "description"))) {
            return null;
        }
        StreakPetSource source = StreakPetSource.DEFAULT;
        String conversationId = task.text;
        StreakData data = (StreakData) task.second;
        StreakPetData petData = (StreakPetData) task.third;
        return StreakPetDescriptionResolver.resolve((StreakPetAction) task.first, data, source, petData, conversationId);
    }

    public static final Object startInterrupt(StreakLiveTask task) {
        ObjectHolder resultHolder = (ObjectHolder) task.first;
        LiveSessionManager manager = (LiveSessionManager) task.second;
        String id = task.text;
        InterruptInfo info = (InterruptInfo) task.third;
        String sessionId;
        // sessionId is captured from info.id inside the constructor call so that it can be checked
        // for blankness below; the session's start is the current time.
        LiveSessionInfo session = new LiveSessionInfo(info.type, sessionId = info.id, 0, 0, null,
                System.currentTimeMillis(), info.source, 0, 440);
        InterruptTracker tracker = manager.interruptTracker;
        Object element;
        // Both the caller id and the session id must be non-blank, and whitespace-only text counts
        // as blank; if either is blank nothing is logged and the result holder is set to null.
        if (!StringsKt.isBlank(id) && !StringsKt.isBlank(sessionId)) {
            // InterruptRecordTask, selector 4, is passed to runLogged together with a line such as
            // interrupt_started id=abc followed by the formatted session; holder.element is read
            // as soon as invoke returns, so only a value set before then reaches resultHolder.
            ObjectHolder holder = new ObjectHolder<>();
            tracker.runLogged.invoke(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain()
                    .append("interrupt_started id=").append(id).append(' ')
                    .append(LiveSessionFormatter.format(session))), new InterruptRecordTask(tracker, session, holder, id, 4));
            element = holder.element;
        } else {
            element = null;
        }
        resultHolder.element = element;
        return Unit.INSTANCE;
    }

    /**
     * Builds an AI_LIVE request from the text slot and the info's title, passed twice, plus
     * session info that takes its type, id and source from the same AiLiveInfo with the current
     * time as start; the manager's return value goes into the result holder.
     */
    public static final Object startAiLive(StreakLiveTask task) {
        AiLiveInfo info;
        String title;
        ((ResultHolder) task.first).element = ((LiveSessionManager) task.second)
                .start(new LiveSessionRequest(task.text, LiveChannelType.AI_LIVE, title = (info = (AiLiveInfo) task.third).title, title,
                new LiveSessionInfo(info.type, info.id, 0, 0, null, System.currentTimeMillis(), ((AiLiveInfo) task.third).source, 0, 440)));
        return Unit.INSTANCE;
    }

    public static final Object reportGuestInvites(StreakLiveTask task) {
        MutableLiveData inviting = (MutableLiveData) task.first;
        // A null LiveData skips marking the invite in progress; when present it is set to true
        // before any event is sent, and as a MutableLiveData setValue must run on the main thread.
        if (inviting != null) {
            inviting.setValue(Boolean.TRUE);
        }
        List guestIds = (List) task.third;
        LiveEventInvitePanel panel = (LiveEventInvitePanel) task.second;
        String eventId = task.text;
        // Each element is read as a Number and sent as its long value; an empty list sends no
        // events.
        for (Number number : (List<Number>) guestIds) {
            long longValue = number.longValue();
            ILiveEventOuterService service = ServiceManager.get().getService(ILiveOuterService.class).getLiveEventService();
            // LinkedHashMap keeps the keys in insertion order for the report.
            HashMap<String, String> map = new LinkedHashMap<>();
            map.put("action_type", "invite");
            // A missing author id becomes 0, is_search is 1 or 0 from the panel's flag, and a null
            // eventId also becomes 0; for example, guests 7 and 9 give two events that differ only
            // in guest_id.
            String string = panel.params.extras.getString("live_event_author_id");
            String s = "0";
            if (string == null) {
                string = "0";
            }
            map.put("anchor_id", string);
            map.put("guest_id", String.valueOf(longValue));
            map.put("is_search", panel.params.extras.getBoolean("key_is_from_live_event_search") ? "1" : "0");
            if (eventId != null) {
                s = eventId;
            }
            map.put("live_event_id", s);
            service.reportLinkMicRelatedEvent("livesdk_multi_live_event_invite_guest", map);
        }
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind
    @Override
    public final Object invoke() {
        // Kinds outside 0 to 3 return null.
        switch (kind) {
            case 0:
                return buildPetDescription(this);
            case 1:
                return startInterrupt(this);
            case 2:
                return startAiLive(this);
            case 3:
                return reportGuestInvites(this);
            default:
                return null;
        }
    }
}
