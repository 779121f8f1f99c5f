/*
 * Bundles six one-argument functions over one captured int i0, with the body chosen by $t. Cases
 * 1, 2 and 5 return a modified copy of the received state. Cases 0, 3 and 4 change the receiver in
 * place and return Unit.
 */
package kotlin.jvm.internal;

import app.ui.DebouncedHolder;
import app.LambdaBase;
import app.ui.LiveReplySettingState;
import app.ui.ParamBuilder2;
import app.ParamKeys;
import app.ui.PlayerParams2;
import app.ui.ValueHolder5;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.UpdateSettingState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS40S0001000_40_I1 extends LambdaBase implements Function1 {

    public static final Object invoke$0(AwS40S0001000_40_I1 self, Object receiver) {
        ListProtector.remove((List) receiver, self.i0);
        return Unit.INSTANCE;
    }

    /**
     * Replaces only the setting-update slot with a holder wrapping true and i0. The other slots
     * are passed as null and left to copy$default, so the rest of the state carries over.
     */
    public static final Object invoke$1(AwS40S0001000_40_I1 self, Object receiver) {
        LiveReplySettingState state = (LiveReplySettingState) receiver;
        return LiveReplySettingState.copy$default(state, null, null, null, null, new ValueHolder5<>(new UpdateSettingState(true, self.i0)), null, null, null, 495);
    }

    /**
     * Same as invoke$1 but with the flag false, so the two cases differ only in that boolean.
     */
    public static final Object invoke$2(AwS40S0001000_40_I1 self, Object receiver) {
        LiveReplySettingState state = (LiveReplySettingState) receiver;
        return LiveReplySettingState.copy$default(state, null, null, null, null, new ValueHolder5<>(new UpdateSettingState(false, self.i0)), null, null, null, 495);
    }

    /**
     * Disables the holder only when i0 equals 3; any other value, including 0 or a negative one,
     * enables it.
     */
    public static final Object invoke$3(AwS40S0001000_40_I1 self, Object receiver) {
        ((DebouncedHolder) receiver).isEnabled = (self.i0 != 3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS40S0001000_40_I1 self, Object receiver) {
        ParamBuilder2 $this$params = (ParamBuilder2) receiver;
        $this$params.withParam(ParamKeys.MODE_KEY, self.i0);
        return Unit.INSTANCE;
    }

    /**
     * Only the fourth slot of the copy takes a value from here.
     */
    public static final Object invoke$5(AwS40S0001000_40_I1 self, Object receiver) {
        PlayerParams2 state = (PlayerParams2) receiver;
        return PlayerParams2.copy$default(state, null, 0L, false, self.i0, 7);
    }

    public final int $t;
    public int i0;

    @Override
    public final Object invoke(final Object p) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, p);
            case 1:
                return invoke$1(this, p);
            case 2:
                return invoke$2(this, p);
            case 3:
                return invoke$3(this, p);
            case 4:
                return invoke$4(this, p);
            case 5:
                return invoke$5(this, p);
            default:
                return null;
        }
    }

    /**
     * The first argument is the captured value and the second selects the case.
     */
    public AwS40S0001000_40_I1(final int mode, final int n) {
        super(1);
        this.$t = n;
        this.i0 = mode;
    }
}
