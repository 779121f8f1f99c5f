/*
 * Runs one of eight deferred actions, picked by branch, over a single Object target and a single
 * long value. Branch 0 applies a conversation event to ConversationManager4 under a session id,
 * branch 1 posts a delayed photo-chooser runnable, and branch 2 reports a failure along with the
 * elapsed seconds. Branches 3 to 6 build log messages about section refresh and return them as
 * strings, while branch 7 tracks a stay-duration event. Branches 3 to 6 return the message string,
 * the others return Unit.INSTANCE, and an unknown branch returns null.
 */
package kotlin.jvm.internal;

import X._02qe;

import app.ui.Conversation;
import app.ui.ConversationAddEvent;
import app.ui.ConversationDissolveEvent;
import app.ui.ConversationEvent2;
import app.ui.ConversationExitReason;
import app.ui.ConversationLeaveEvent;
import app.ui.ConversationManager4;
import app.ui.ConversationRefreshEvent;
import app.ui.ConversationRemoveEvent;
import app.ui.ConversationUpdateEvent;
import app.ui.CollectionUtils;
import app.ui.EventTracker2;
import app.ui.LambdaBase;
import app.ui.MixVoSection;
import app.ui.MultiGuestAvatarReporter;
import app.ui.ParamBuilder;
import app.ui.PostUtils;
import app.ui.StringBuilderUtils;

import app.task.ChoosePhotoRunnable;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS65S0100100_13_I1 extends LambdaBase implements Function0 {
    public final int branch;
    public Object target;
    /**
     * Its meaning depends on the branch: a session id (0), a delay (1), a start time in
     * milliseconds (2), a section type (3 to 6) or a duration (7).
     */
    public long value;

    /**
     * Matches only branch 7, which copies this map into the tracked event's parameters.
     */
    public AwS65S0100100_13_I1(Map receiver, long value, int branch) {
        super(0);
        this.branch = branch;
        this.target = receiver;
        this.value = value;
    }

    /**
     * Matches only branch 0.
     */
    public AwS65S0100100_13_I1(ConversationEvent2 target, long value, int branch) {
        super(0);
        this.branch = branch;
        this.target = target;
        this.value = value;
    }

    /**
     * Matches only branch 6, where the list holds the old sections whose types get printed.
     */
    public AwS65S0100100_13_I1(long value, List target, int branch) {
        super(0);
        this.branch = branch;
        this.value = value;
        this.target = target;
    }

    /**
     * Matches branches 3 to 5; oldId is stored in value and printed as the section type.
     */
    public AwS65S0100100_13_I1(long oldId, MixVoSection target, int branch) {
        super(0);
        this.branch = branch;
        this.value = oldId;
        this.target = target;
    }

    /**
     * Matches only branch 2.
     */
    public AwS65S0100100_13_I1(long value, _02qe target, int branch) {
        super(0);
        this.branch = branch;
        this.target = target;
        this.value = value;
    }

    /**
     * Matches only branch 1, where the scene is both the posting target and the runnable's
     * argument.
     */
    public AwS65S0100100_13_I1(MvChoosePhotoScene target, long value, int branch) {
        super(0);
        this.branch = branch;
        this.target = target;
        this.value = value;
    }

    /**
     * Add and Update events always update; Refresh updates only when it carries a conversation.
     * Event types not handled here are ignored.
     */
    public static final Object invoke$0(AwS65S0100100_13_I1 self) {
        ConversationEvent2 event = (ConversationEvent2) self.target;
        long sessionId = self.value;
        if (event instanceof ConversationAddEvent) {
            ConversationManager4.updateConversation(sessionId, ((ConversationAddEvent) event).conversation);
        } else if (event instanceof ConversationUpdateEvent) {
            ConversationManager4.updateConversation(sessionId, ((ConversationUpdateEvent) event).conversation);
        } else if (event instanceof ConversationRefreshEvent) {
            Conversation conversation = ((ConversationRefreshEvent) event).conversation;
            if (conversation != null) {
                ConversationManager4.updateConversation(sessionId, conversation);
            }
        } else if (event instanceof ConversationRemoveEvent) {
            // The removal result is ignored here, unlike the Leave and Dissolve cases below.
            ConversationManager4.removeConversation(((ConversationRemoveEvent) event).conversation);
        } else if (event instanceof ConversationLeaveEvent) {
            ConversationLeaveEvent leaveEvent = (ConversationLeaveEvent) event;
            // The conversation is marked as exited with LEFT only when removal returns false; a
            // successful removal does not mark it.
            if (!ConversationManager4.removeConversation(leaveEvent.conversation)) {
                ConversationManager4.markConversationExited(leaveEvent.conversation.getConversationId(), ConversationExitReason.LEFT);
            }
        } else if (event instanceof ConversationDissolveEvent) {
            ConversationDissolveEvent dissolveEvent = (ConversationDissolveEvent) event;
            if (!ConversationManager4.removeConversation(dissolveEvent.conversation)) {
                ConversationManager4.markConversationExited(dissolveEvent.conversation.getConversationId(), ConversationExitReason.DISSOLVED);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS65S0100100_13_I1 self) {
        // value is the delay handed to postDelayed.
        PostUtils.postDelayed((MvChoosePhotoScene) self.target, new ChoosePhotoRunnable((MvChoosePhotoScene) self.target, 32), self.value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS65S0100100_13_I1 self) {
        ((_02qe) self.target).invoke(7, "", 0L);
        // The division is integer division applied before the int cast, so a 1000 ms start with
        // now at 4500 ms reports 3 seconds.
        MultiGuestAvatarReporter.report((int) ((System.currentTimeMillis() - self.value) / 1000), 7, "get token fail", false);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS65S0100100_13_I1 self) {
        // Describes removing a section because the new data arrived with no items, so items.size
        // is expected to print 0.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("MixVoListModelStore: refreshFromStartTypeByOrder: remove whitelist section type=");
        sb.append(self.value);
        sb.append(", order=");
        sb.append(((MixVoSection) self.target).order);
        sb.append(", items.size=");
        sb.append(((MixVoSection) self.target).items.size());
        sb.append(" (new data delivered but items empty)");
        return StringBuilderUtils.finish(sb);
    }

    public static final Object invoke$4(AwS65S0100100_13_I1 self) {
        // Same format as branch 5 except for the verb, and without branch 3's trailing note.
        return StringBuilderUtils.finish(
            StringBuilderUtils.obtain()
                .append("MixVoListModelStore: refreshFromStartTypeByOrder: replace whitelist section type=")
                .append(self.value)
                .append(", order=")
                .append(((MixVoSection) self.target).order)
                .append(", items.size=")
                .append(((MixVoSection) self.target).items.size())
        );
    }

    public static final Object invoke$5(AwS65S0100100_13_I1 self) {
        // Uses the same fields as branch 4.
        return StringBuilderUtils.finish(
            StringBuilderUtils.obtain()
                .append("MixVoListModelStore: refreshFromStartTypeByOrder: add whitelist section type=")
                .append(self.value)
                .append(", order=")
                .append(((MixVoSection) self.target).order)
                .append(", items.size=")
                .append(((MixVoSection) self.target).items.size())
        );
    }

    /**
     * Lists the type of every old section, so sections of types 3 and 5 print as "...original
     * section types=[3, 5]".
     */
    public static final Object invoke$6(AwS65S0100100_13_I1 self) {
        StringBuilder sb = new StringBuilder();
        sb.append("MixVoListModelStore: refreshFromStartTypeByOrder: configured section type=");
        sb.append(self.value);
        sb.append(" not found in old data, original section types=");
        List<MixVoSection> original = (List) self.target;
        // The initial capacity comes from CollectionUtils.sizeOrDefault for the list.
        ArrayList types = new ArrayList(CollectionUtils.sizeOrDefault(original, 10));
        for (MixVoSection section : original) {
            types.add(section.type);
        }
        sb.append(types);
        return sb.toString();
    }

    /**
     * Copies the caller's map first, then adds is_source_panel and duration, so those two keys are
     * set after the copied ones.
     */
    public static final Object invoke$7(AwS65S0100100_13_I1 self) {
        ParamBuilder builder = new ParamBuilder();
        builder.putAll2((Map) self.target);
        builder.putEncoded("is_source_panel", "1");
        // putLong takes the value before the key.
        builder.putLong(self.value, "duration");
        EventTracker2.trackEvent("search_card_stay_duration", builder.values);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Dispatches on the fixed branch; values outside 0 to 7 fall to the default and return
        // null.
        switch (branch) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            default:
                return null;
        }
    }
}
