/*
 * Wraps one captured int in a Function1 whose body is picked by $id. Depending on the id, it tests
 * a BlockWord's id against the value, copies a HighlightPageState with the value boxed in a
 * ValueHolder5, or sends the value to an AnalyticsSink2. Each body casts its argument to the type
 * it expects, so the argument must match the chosen body or a ClassCastException is thrown.
 */
package kotlin.jvm.internal;

import app.ui.AnalyticsSink2;
import app.ui.HighlightPageState;
import app.LambdaBase;
import app.ui.ValueHolder5;

import com.bytedance.android.live.adminsetting.blockword.model.BlockWord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BlockWordLambda extends LambdaBase implements Function1 {
    public final int $id;
    public int $value;

    /**
     * The first argument becomes $value and the second becomes $id, the reverse of the field
     * order; new BlockWordLambda(7, 2) builds a matcher for BlockWord id 7.
     */
    public BlockWordLambda(int i, int i2) {
        super(1);
        this.$id = i2;
        this.$value = i;
    }

    // Runs the lambda body selected by $id.
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return copyWithTargetId(this, obj);
            case 1:
                return copyWithTargetIdAlt(this, obj);
            case 2:
                return matchesTargetId(this, obj);
            case 3:
                return reportExitFailure(this, obj);
            case 4:
                return reportExitFailureAlt(this, obj);
            // Ids outside 0 to 4 make invoke return null instead of throwing.
            default:
                return null;
        }
    }

    /**
     * Returns a boxed Boolean that is true only when the BlockWord's id equals $value.
     */
    public static final Object matchesTargetId(BlockWordLambda this$0, Object obj) {
        return ((BlockWord) obj).id == this$0.$value;
    }

    public static final Object copyWithTargetId(BlockWordLambda this$0, Object obj) {
        return HighlightPageState.copy$default((HighlightPageState) obj, null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                new ValueHolder5<>(this$0.$value), null, 786431);
    }

    /**
     * Like copyWithTargetId, this places the ValueHolder5 at one argument position, but a
     * different one and with a different mask, so the two bodies set different HighlightPageState
     * fields.
     */
    public static final Object copyWithTargetIdAlt(BlockWordLambda this$0, Object obj) {
        return HighlightPageState.copy$default((HighlightPageState) obj, null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null,
                new ValueHolder5<>(this$0.$value), null, null, 917503);
    }

    /**
     * Sets the sink's value to the decimal text of $value (42 becomes "42") and then adds the
     * fixed key with an empty string; it works by side effect and returns Unit.
     */
    public static final Object reportExitFailure(BlockWordLambda this$0, Object obj) {
        AnalyticsSink2 sink = (AnalyticsSink2) obj;
        sink.setValue(String.valueOf(this$0.$value));
        sink.putParam("system_exit_room_local_fail", "");
        return Unit.INSTANCE;
    }

    /**
     * Takes the same steps as reportExitFailure and gives the same result.
     */
    public static final Object reportExitFailureAlt(BlockWordLambda this$0, Object obj) {
        AnalyticsSink2 sink = (AnalyticsSink2) obj;
        sink.setValue(String.valueOf(this$0.$value));
        sink.putParam("system_exit_room_local_fail", "");
        return Unit.INSTANCE;
    }
}
