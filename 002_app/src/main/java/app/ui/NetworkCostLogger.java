/*
 * Writes the timeline total for a transaction only when its guardNormal or guardDebug sampling
 * flag is on. Otherwise it returns Unit without output.
 */
package app.ui;

import com.bytedance.pumbaa.utility.utils.CostTimeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 网络请求耗时日志记录器，在采样开启时输出流水线总耗时。
 */
public final class NetworkCostLogger extends LambdaBase implements Function2 {
    @Override
    public Object invoke(Object o, Object o2) {
        CostTimeline timeline = (CostTimeline) o;
        NetworkTransaction context = (NetworkTransaction) o2;
        SampleRateModel rate = context.request.event.getBaseEvent().sampleRateModel;
        if (!rate.guardNormal && !rate.guardDebug) {
            return Unit.INSTANCE;
        }
        // The label carries the invoke context's status code, its member name and the event uuid,
        // so each log line identifies one request.
        timeline.logTotal("guardPipelineCost",
                "id: " +
                    context.request.event.getBaseEvent().invokeContext.statusCode +
                    " memberName:" +
                    context.request.event.getBaseEvent().invokeContext.memberName +
                    " uuid:" +
                    context.request.event.getBaseEvent().uuid
        );
        timeline.printLog("Helios:Network-Cost");
        return Unit.INSTANCE;
    }

    public NetworkCostLogger() {
        // Arity 2 matches the two arguments of invoke.
        super(2);
    }
}
