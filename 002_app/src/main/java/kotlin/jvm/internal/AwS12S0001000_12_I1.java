/*
 * Wraps one int, i0, in a Function1 whose invoke switches on $t across seven static bodies.
 * Depending on the case, i0 is returned as a constant, mapped to a request argument, compared with
 * a tag or badge field, written into a log line, or used as the divisor of a percentage. An
 * unmatched $t returns null.
 */
package kotlin.jvm.internal;

import app.Logger7;
import app.LambdaBase;
import app.StringBuilderUtils;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.livesdk.chatroom.api.LinkReviewApi;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.PlaybookTagAggregation;
import webcast.data.multi_guest_play.PlaybookTagInfo;

public class AwS12S0001000_12_I1 extends LambdaBase implements Function1 {
    public int i0;
    // Selects which invoke$N body runs.
    public final int $t;

    public AwS12S0001000_12_I1(int type, int i) {
        super(1);
        this.$t = i;
        this.i0 = type;
    }

    /**
     * The input is read as a Number and its value is discarded, so the result is i0 boxed for any
     * numeric input; a non-Number input still throws at the cast.
     */
    public static final Object invoke$0(AwS12S0001000_12_I1 function, Object input) {
        ((Number) input).intValue();
        return Integer.valueOf(function.i0);
    }

    public static final Object invoke$1(AwS12S0001000_12_I1 function, Object input) {
        int type = 0;
        LinkReviewApi api = (LinkReviewApi) input;
        int targetType = function.i0;
        // Maps i0 to the argument for requestViolation: 2 or 13 give 3 and any other value gives
        // 0; for example i0 = 13 fails the first test, matches the inner one and sends 3, while i0
        // = 5 sends 0.
        if(targetType != 2) {
            if(targetType == 13) {
                type = 3;
            }

            return api.requestViolation(type);
        }

        type = 3;
        return api.requestViolation(type);
    }

    public static final Object invoke$2(AwS12S0001000_12_I1 function, Object input) {
        // Autoboxed to Boolean: true when i0 equals the aggregation's first-level tag type.
        return function.i0 == ((PlaybookTagAggregation)input).playbookFirstLevelTagType;
    }

    public static final Object invoke$3(AwS12S0001000_12_I1 function, Object input) {
        return function.i0 == ((PlaybookTagInfo)input).tagType;
    }

    public static final Object invoke$4(AwS12S0001000_12_I1 function, Object input) {
        Throwable error = (Throwable)input;
        // Logs i0 and the error message under the given tag, then returns Unit so the callback
        // yields a value.
        Logger7.log("VibeCheckAnchorModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("submitEvent failed type=").append(function.i0).append(": ").append(error.getMessage())));
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS12S0001000_12_I1 function, Object input) {
        Map.Entry entry = (Map.Entry)input;
        // Formats an entry as key:count(percent%), where the percent is the integer division
        // count*100/i0, truncated; count 7 with i0 = 20 gives 700/20 = 35, so "k:7(35%)". An i0 of
        // zero makes the division throw ArithmeticException.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String)entry.getKey()).append(':').append(((Number)entry.getValue()).intValue()).append('(').append(((Number)entry.getValue()).intValue() * 100 / function.i0).append("%)"));
    }

    public static final Object invoke$6(AwS12S0001000_12_I1 function, Object input) {
        // A null badge yields false rather than throwing; otherwise the result is true only when
        // badgeScene equals i0.
        return Boolean.valueOf(((BadgeStruct)input) != null && ((BadgeStruct)input).badgeScene == function.i0);
    }

    @Override
    public final Object invoke(Object input) {
        switch(this.$t) {
            case 0: {
                return invoke$0(this, input);
            }
            case 1: {
                return invoke$1(this, input);
            }
            case 2: {
                return invoke$2(this, input);
            }
            case 3: {
                return invoke$3(this, input);
            }
            case 4: {
                return invoke$4(this, input);
            }
            case 5: {
                return invoke$5(this, input);
            }
            case 6: {
                return invoke$6(this, input);
            }
        }

        return null;
    }
}
