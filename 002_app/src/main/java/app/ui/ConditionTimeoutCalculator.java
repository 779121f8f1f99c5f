/*
 * Works out how long the auto-start dialog for one flow step should wait, then asks the controller
 * to show it. The step at index is read from the flow and its conditionJson is parsed. The first
 * condition's duration in seconds becomes the delay in milliseconds, and 10 seconds is the
 * fallback whenever the step, the data, the list, the first condition or its duration is missing.
 */
package app.ui;

import com.bytedance.android.livesdk.condition.Condition;
import com.bytedance.android.livesdk.condition.ConditionData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionTimeoutCalculator extends LambdaBase implements Function0 {
    public final PlaybookController2 director;
    public final PlaybookFlow flow;
    public final int index;
    public final boolean autoStart;

    public ConditionTimeoutCalculator(PlaybookController2 director, PlaybookFlow flow, int index, boolean autoStart) {
        super(0);
        this.director = director;
        this.flow = flow;
        this.index = index;
        this.autoStart = autoStart;
    }

    @Override
    public final Object invoke() {
        PlaybookController2 director = this.director;
        // ListProtector.get reads the step at index; a null step leaves the default delay
        // unchanged.
        PlaybookStep defaultStep = ListProtector.get(this.flow.steps, this.index);
        PlaybookStep step = ListProtector.get(this.flow.steps, this.index);
        // Auto start delay: the first condition's duration in seconds, 10 s by default
        long delayMs = 10000L;
        if (step != null) {
            ConditionData data = ConditionParser.parseConditionData(step.conditionJson);
            if (data != null
                    && data.conditions != null && data.conditions != null &&
                    !data.conditions.isEmpty()) {

                List<Condition> conditions = data.conditions;
                if (conditions != null) {
                    Condition condition = ListProtector.get(conditions, 0);
                    if (condition != null) {
                        // Example: a duration of 5 gives 5 × 1000 = 5000 ms, while a null duration
                        // keeps 10 s, or 10000 ms. The int is widened to long before the
                        // multiplication.
                        Integer duration = condition.duration;
                        long seconds = 10L;
                        if (duration != null) {
                            seconds = duration.intValue();
                        }
                        delayMs = seconds * 1000L;
                    }
                }
            }
        }

        // The dialog gets the step, a null task, the computed delay and an AutoStartDialogCallback
        // that carries the director, index and autoStart.
        director.showPlaybookAutoStartDialog(defaultStep, null, delayMs, new AutoStartDialogCallback(this.director, this.index, this.autoStart));
        return Unit.INSTANCE;
    }
}
