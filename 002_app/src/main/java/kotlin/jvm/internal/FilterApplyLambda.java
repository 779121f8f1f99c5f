/*
 * Defers an auto-cut update until invoke. The lambda stores a receiver, an index, an AutoCutSource
 * and an integer percent, and $id picks whether they go to
 * EditAutoCutComponent.applyProgressUpdate or to AutoCutSelectionDelegate.dispatchSpeedParams.
 * Both paths turn the percent into a fraction and pass 1.0f and three nulls as the remaining
 * arguments.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.EditAutoCutComponent;
import app.ui.AutoCutSelectionDelegate;
import app.AutoCutSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FilterApplyLambda extends LambdaBase implements Function0 {
    public final int $id;
    /**
     * $receiver and $callback are stored as Object and cast back in each body, so case 0 works
     * only with the component constructor and case 1 only with the delegate one; a mismatch throws
     * ClassCastException.
     */
    public Object $callback;
    public int $index;
    public int $progress;
    public Object $receiver;

    /**
     * The last argument is the id; the two constructors differ only in the receiver type.
     */
    public FilterApplyLambda(EditAutoCutComponent component, int i, AutoCutSource autoCutSource, int i2, int i3) {
        super(0);
        this.$id = i3;
        this.$receiver = component;
        this.$index = i;
        this.$callback = autoCutSource;
        this.$progress = i2;
    }

    public FilterApplyLambda(AutoCutSelectionDelegate delegate, int i, AutoCutSource autoCutSource, int i2, int i3) {
        super(0);
        this.$id = i3;
        this.$receiver = delegate;
        this.$index = i;
        this.$callback = autoCutSource;
        this.$progress = i2;
    }

    // Runs the lambda body selected by $id.
    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return applyProgress(this);
            case 1:
                return dispatchSpeed(this);
            default:
                return null;
        }
    }

    public static final Object applyProgress(FilterApplyLambda this$0) {
        // The cast to float comes before the division, so 50 gives 0.5f rather than the 0 that
        // integer division would give.
        EditAutoCutComponent.applyProgressUpdate((EditAutoCutComponent) this$0.$receiver, this$0.$index, (AutoCutSource) this$0.$callback, ((float) this$0.$progress) / 100.0f, 1.0f, null, null, null);
        return Unit.INSTANCE;
    }

    public static final Object dispatchSpeed(FilterApplyLambda this$0) {
        ((AutoCutSelectionDelegate) this$0.$receiver).dispatchSpeedParams(this$0.$index, (AutoCutSource) this$0.$callback, ((float) this$0.$progress) / 100.0f, 1.0f, null, null, null);
        return Unit.INSTANCE;
    }
}
