/*
 * Three unrelated no-argument callbacks share one class, each storing a long value and an untyped
 * target, and invoke() picks a body by variant. Variant 0 turns elapsed time into a countdown on a
 * recording fragment. Variant 1 triggers the inviter action on a group-invitation header unless
 * its current state disables actions. Variant 2 applies a poll duration to a settings view model
 * and persists it under a key that depends on the chat session type.
 */
package kotlin.jvm.internal;

import core.ChatSessionType;
import core.GroupInvitationState;
import core.GroupPollPreferences;
import core.LambdaBase;
import core.StringBuilderUtils;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationInviterHeaderAssem;
import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM;
import com.ss.android.ugc.aweme.poll.create.GroupPollCreateSettingsAssem;
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneRecordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public class AwS70S0100100_21_I1
extends LambdaBase
implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;
    /**
     * Elapsed milliseconds for variant 0, the value passed as-is to handleInviter for variant 1,
     * and the poll duration for variant 2.
     */
    public long value;
    public Object target;

    public static final Object updateCountdown(AwS70S0100100_21_I1 action) {
        // Remaining time of the 30 second recording, shown as mm:ss.
        String minutes = b0.LJJJJLL('0', 2, String.valueOf((30000L - action.value) / 60000L));
        // Example: value 12000 leaves 18000 ms, so minutes is 18000/60000 = 0 and seconds is
        // 18000%60000/1000 = 18; a value above 30000 makes both parts negative.
        String seconds = b0.LJJJJLL('0', 2, String.valueOf((30000L - action.value) % 60000L / 1000L));
        ((InstantCloneRecordFragment)action.target).countdownText.setText(StringBuilderUtils.build(StringBuilderUtils.obtain().append(minutes).append(':').append(seconds)));
        ((InstantCloneRecordFragment)action.target).remainingTimeMs = 30000L - action.value;
        return Unit.INSTANCE;
    }

    public static final Object handleInviterHeader(AwS70S0100100_21_I1 action) {
        // When actionDisabled is true nothing happens; otherwise the next line's view-model result
        // is discarded and handleInviter is called statically with the content view's context.
        if (!((GroupInvitationState)((GroupInvitationInviterHeaderAssem)action.target).getViewModel().getCurrentState()).actionDisabled) {
            ((GroupInvitationInviterHeaderAssem)action.target).getViewModel();
            GroupInvitationVM.handleInviter(action.value, ((GroupInvitationInviterHeaderAssem)action.target).getContentView().getContext());
        }
        return Unit.INSTANCE;
    }

    public static final Object applyPollDuration(AwS70S0100100_21_I1 action) {
        ((GroupPollCreateSettingsAssem)action.target).getViewModel().setState(new AwS22S0000100_21_I1(action.value, 8));
        ((Keva)GroupPollPreferences.kevaStore.getValue()).storeString(StringBuilderUtils.build(StringBuilderUtils.obtain().append("im_group_poll_last_duration_").append(ChatSessionType.getStorageKeySuffix())), String.valueOf(action.value));
        // Returns Boolean.TRUE, while the other two variants return Unit.
        return Boolean.TRUE;
    }

    public AwS70S0100100_21_I1(GroupInvitationInviterHeaderAssem assem, long value, int variant) {
        super(0);
        this.variant = variant;
        this.target = assem;
        this.value = value;
    }

    public AwS70S0100100_21_I1(GroupPollCreateSettingsAssem assem, long value, int variant) {
        super(0);
        this.variant = variant;
        this.target = assem;
        this.value = value;
    }

    /**
     * Argument order differs here: value comes before the fragment, unlike the two assem
     * constructors.
     */
    public AwS70S0100100_21_I1(long value, InstantCloneRecordFragment fragment, int variant) {
        super(0);
        this.variant = variant;
        this.value = value;
        this.target = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return AwS70S0100100_21_I1.updateCountdown(this);
            }
            case 1: {
                return AwS70S0100100_21_I1.handleInviterHeader(this);
            }
            case 2: {
                return AwS70S0100100_21_I1.applyPollDuration(this);
            }
            default: {
                // Unknown variants return null and touch no state.
                return null;
            }
        }
    }
}
