/*
 * Packs seven zero-argument callbacks that share an int index and an Object target; invoke picks
 * one by lambdaId. Four of them build log strings for the rounds of a push message's processing.
 * One builds a skip message for an hour outside a window set, and one logs a submit success and
 * then runs a follow-up callback. The last removes a tag index from a playbook editor's selected
 * tags and tag aggregations. Five handlers return the built String itself rather than Unit, so the
 * caller receives the message text.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.ListUtils2;
import app.ui.Logger13;
import app.ui.PlaybookStateValue;
import app.ui.PushMessage2;
import app.StringBuilderUtils;
import app.ViewUtils;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.PGCPlaybookEditorViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;
import webcast.data.multi_guest_play.PlaybookTagAggregation;

public class RoundLogTask extends LambdaBase implements Function0 {
    public final int lambdaId;
    /**
     * Depending on the constructor, index holds a round index, an hour, a tag key or an event
     * type.
     */
    public int index;
    public Object target;

    public RoundLogTask(BasePlaybookEditorViewModel basePlaybookEditorViewModel, int i, int i2) {
        super(0);
        this.lambdaId = i2;
        this.target = basePlaybookEditorViewModel;
        this.index = i;
    }

    public RoundLogTask(PushMessage2 pci, int i, int i2) {
        super(0);
        this.lambdaId = i2;
        this.target = pci;
        this.index = i;
    }

    public RoundLogTask(int i, Function0 function0, int i2) {
        super(0);
        this.lambdaId = i2;
        this.index = i;
        this.target = function0;
    }

    public RoundLogTask(Set set, int i, int i2) {
        super(0);
        this.lambdaId = i2;
        this.index = i;
        this.target = set;
    }

    /**
     * Rounds are printed one-based, so index 0 shows as Round#1. The message ends with the current
     * thread and whether it equals the main looper's thread, e.g. "[id] ...Round#1(true) - before
     * delay; <thread> is main? true".
     */
    public static Object logRoundBeforeDelay(RoundLogTask self) {
        return StringBuilderUtils.toLogMessage(StringBuilderUtils.newBuilder().append('[').append(((PushMessage2) self.target).id).append("] processMessageByIntelligence.needInitPitaya1st.Round#").append(self.index + 1).append("(true) - before delay; ").append(ViewUtils.currentThread()).append(" is main? ").append(Intrinsics.areEqual(Looper.getMainLooper().getThread(), ViewUtils.currentThread())));
    }

    /**
     * Matches the before-delay message except for the phrase, so the two lines can be compared to
     * see whether the thread changed across the delay.
     */
    public static Object logRoundAfterDelay(RoundLogTask self) {
        return StringBuilderUtils.toLogMessage(StringBuilderUtils.newBuilder().append('[').append(((PushMessage2) self.target).id).append("] processMessageByIntelligence.needInitPitaya1st.Round#").append(self.index + 1).append("(true) - after delay; ").append(ViewUtils.currentThread()).append(" is main? ").append(Intrinsics.areEqual(Looper.getMainLooper().getThread(), ViewUtils.currentThread())));
    }

    /**
     * Short form without thread details; it differs from logRoundFalse only in the "(true);"
     * suffix.
     */
    public static final Object logRoundTrue(RoundLogTask self) {
        return StringBuilderUtils.toLogMessage(StringBuilderUtils.newBuilder().append('[').append(((PushMessage2) self.target).id).append("] processMessageByIntelligence.needInitPitaya1st.Round#").append(self.index + 1).append("(true);"));
    }

    public static final Object logRoundFalse(RoundLogTask self) {
        return StringBuilderUtils.toLogMessage(StringBuilderUtils.newBuilder().append('[').append(((PushMessage2) self.target).id).append("] processMessageByIntelligence.needInitPitaya1st.Round#").append(self.index + 1).append("(false);"));
    }

    /**
     * Acts only when target is a PGCPlaybookEditorViewModel and leaves other editor models
     * unchanged. The index is removed from the selected-tags map in place, and the map is then
     * posted back with postValue so observers are notified.
     */
    public static final Object removeSelectedTags(RoundLogTask self) {
        BasePlaybookEditorViewModel basePlaybookEditorViewModel = (BasePlaybookEditorViewModel) self.target;
        if (basePlaybookEditorViewModel instanceof PGCPlaybookEditorViewModel) {
            if (basePlaybookEditorViewModel != null) {
                int i = self.index;
                MutableLiveData mutableLiveData = basePlaybookEditorViewModel.stateHolder.selectedTags;
                Map value = (Map) mutableLiveData.getValue();
                Map mutableMap = null;
                if (value != null) {
                    value.remove(Integer.valueOf(i));
                    mutableMap = value;
                }
                // When the LiveData held no map, null is still posted.
                mutableLiveData.postValue(mutableMap);
                PlaybookStateValue value2 = basePlaybookEditorViewModel.stateHolder.playbookState.getValue();
                if (value2 != null) {
                    Playbook playbook = value2.playbook;
                    if (playbook != null) {
                        PlaybookContent playbookContent = playbook.content;
                        if (playbookContent != null) {
                            List<PlaybookTagAggregation> list = playbookContent.tagAggregations;
                            if (list != null) {
                                // This runs only when the playbook state, playbook, content and
                                // aggregation list are all present. It removes the entries that
                                // match a ReviewTypeFunction built from the same index.
                                ListUtils2.removeMatching(list, true, new ReviewTypeFunction(i, 2));
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object logSkipFire(RoundLogTask self) {
        // For example, index 23 with a window of {9, 10} gives "[S3] current hour=23 not in
        // window=[9, 10], skip fire".
        return StringBuilderUtils.toLogMessage(StringBuilderUtils.newBuilder().append("[S3] current hour=").append(self.index).append(" not in window=").append((Set) self.target).append(", skip fire"));
    }

    /**
     * The success line is logged before the captured Function0 runs, so it appears even if the
     * callback throws.
     */
    public static final Object onSubmitSuccess(RoundLogTask self) {
        Logger13.logInfo("VibeCheckAnchorModel", StringBuilderUtils.toLogMessage(StringBuilderUtils.newBuilder().append("submitEvent success type=").append(self.index)));
        ((Function0) self.target).invoke();
        return Unit.INSTANCE;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return logRoundBeforeDelay(this);
            case 1:
                return logRoundAfterDelay(this);
            case 2:
                return logRoundTrue(this);
            case 3:
                return logRoundFalse(this);
            case 4:
                return removeSelectedTags(this);
            case 5:
                return logSkipFire(this);
            case 6:
                return onSubmitSuccess(this);
            default:
                return null;
        }
    }
}
