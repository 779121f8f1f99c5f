/*
 * Builds the closing log line for a task pipeline run. Id 0 reports a short circuit, with its
 * reason; id 1 reports a failure. Both lines start with the pipeline's log prefix for the event id
 * and end with the executed task list, joined by ", " inside brackets.
 */
package kotlin.jvm.internal;

import app.ui.EventCollector2;
import app.ui.FeatureDescriptor;
import app.ui.FeatureSession;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.TaskResult4;

import com.bytedance.pumbaapro.impl.core.dataflow.pipeline.TaskPipelineImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class AwS73S0500000_40_I1 extends LambdaBase implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int switchIndex;
    public Object pipeline;
    public Object event;
    public Object task;
    public Object result;
    public Object executedList;

    @Override
    public Object invoke() {
        // Ids other than 0 and 1 return null.
        if (this.switchIndex == 0) {
            return invoke$0(this);
        }
        if (this.switchIndex == 1) {
            return invoke$1(this);
        }
        return null;
    }

    /**
     * Includes the captured result's reason after the task name. An executed list of [a, b] ends
     * the line with "executed=[a, b]".
     */
    public static Object invoke$0(AwS73S0500000_40_I1 self) {
        return ((TaskPipelineImpl) self.pipeline).logPrefix(((EventCollector2) self.event).getEventId())
                + " execute end, result=shortCircuited by '" + ((FeatureDescriptor) self.task).getName() + "': "
                + ((TaskResult4) self.result).reason + ", executed=["
                + ListUtils3.joinToString((List) self.executedList, ", ", null, null, 0, null, null, 62) + "]";
    }

    /**
     * The reason slot is the literal text "null", and the result field is not read.
     */
    public static Object invoke$1(AwS73S0500000_40_I1 self) {
        String str = ((TaskPipelineImpl) self.pipeline).logPrefix(((EventCollector2) self.event).getEventId());
        String name = ((FeatureDescriptor) self.task).getName();
        return str + " execute end, result=failed at '" + name + "': null, executed=["
                + ListUtils3.joinToString((List) self.executedList, ", ", null, null, 0, null, null, 62) + "]";
    }

    public AwS73S0500000_40_I1(TaskPipelineImpl taskPipelineImpl, EventCollector2 eventCollector2, FeatureDescriptor featureDescriptor, FeatureSession featureSession, List list, int i2) {
        super(0);
        this.switchIndex = i2;
        this.pipeline = taskPipelineImpl;
        this.event = eventCollector2;
        this.task = featureDescriptor;
        this.result = featureSession;
        this.executedList = list;
    }
}
