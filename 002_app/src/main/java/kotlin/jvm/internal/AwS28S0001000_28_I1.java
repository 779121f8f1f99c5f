/*
 * Holds one captured int and runs one of two single-argument bodies chosen by the index. Index 0
 * returns a copy of a HangoutRoomFeedState carrying the int, and index 1 ignores its argument and
 * returns LinkFinishReason's string for the int.
 */
package kotlin.jvm.internal;

import app.ui.HangoutRoomFeedState;
import app.LambdaBase;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkFinishReason;

import kotlin.jvm.functions.Function1;

/*
 * Merged lambda capturing a single int; dispatchIndex selects which body runs.
 */
public class AwS28S0001000_28_I1 extends LambdaBase implements Function1 {
    /**
     * 0 and 1 are handled; other values make invoke return null.
     */
    public final int dispatchIndex;
    public int stateCode;

    /**
     * The captured int comes first and the index second.
     */
    public AwS28S0001000_28_I1(int i, int i2) {
        super(1);
        this.dispatchIndex = i2;

        this.stateCode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.dispatchIndex) {
            case 0:
                return onStateCopy(this, obj);
            case 1:
                return onStateName(this, obj);
            default:
                return null;
        }
    }

    /*
     * Returns a copy of the feed state with stateCode set.
     */
    public static final Object onStateCopy(AwS28S0001000_28_I1 self, Object obj) {
        HangoutRoomFeedState state = (HangoutRoomFeedState) obj;
        // A new state is returned, and the input state is not changed here.
        return HangoutRoomFeedState.copy(state, null, null, false, self.stateCode, 7);
    }

    public static final Object onStateName(AwS28S0001000_28_I1 self, Object obj) {
        return LinkFinishReason.Companion.stateToString(self.stateCode);
    }
}
