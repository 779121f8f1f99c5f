/*
 * Starts a touch point click or show request, picked by $t. It uses the ints i0 and i1 and the
 * network API of the reporter from ServiceLocator8. The request task is chained with continueWith
 * to a mapper on TaskExecutor.executor, and call returns that chained task, so the caller gets a
 * pending task, not a response. If the reporter or its network API is null, call returns null and
 * sends nothing.
 */
package Y;

import app.ui.EventReporter2;
import app.ui.ServiceLocator8;
import app.ui.TaskExecutor;
import app.ui.TouchPointClickMapper;
import app.ui.TouchPointShowMapper;
import app.ui.TraceLogger;

import com.bytedance.touchpoint.api.interfaces.INetworkApi;

import java.util.concurrent.Callable;

public class ACallableS2S0002000_27_I1 implements Callable {
    public int i0;
    public int i1;
    public final int $t;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$t) {
            case 0:
                return requestClick(this);
            case 1:
                return requestShow(this);
            default:
                return null;
        }
    }

    public ACallableS2S0002000_27_I1(int i, int i2, int i3) {
        this.$t = i3;
        this.i0 = i;
        this.i1 = i2;
    }

    public static final Object requestClick(ACallableS2S0002000_27_I1 callable) {
        INetworkApi networkApi;
        TraceLogger.begin("RequestUtil@64a0.requestTouchPointClick$1");
        EventReporter2 reporter = ServiceLocator8.instance.getReporter();
        TaskExecutor result = null;
        // Click requests put a fixed 2 between i0 and i1, while show requests pass only i0 and i1.
        TaskExecutor requestTouchPointClick = (reporter == null || (networkApi = reporter.getNetworkApi()) == null) ? null : networkApi.requestTouchPointClick(callable.i0, 2, callable.i1);
        if (requestTouchPointClick != null) {
            // The mapper runs on TaskExecutor.executor once the request task finishes, and its
            // output becomes the result of the returned task.
            result = requestTouchPointClick.continueWith(TouchPointClickMapper.instance, TaskExecutor.executor, null);
        }
        TraceLogger.end("RequestUtil@64a0.requestTouchPointClick$1");
        return result;
    }

    public static final Object requestShow(ACallableS2S0002000_27_I1 callable) {
        INetworkApi networkApi;
        TraceLogger.begin("RequestUtil@64a0.requestTouchPointShow$1");
        EventReporter2 reporter = ServiceLocator8.instance.getReporter();
        TaskExecutor result = null;
        TaskExecutor requestTouchPointShow = (reporter == null || (networkApi = reporter.getNetworkApi()) == null) ? null : networkApi.requestTouchPointShow(callable.i0, callable.i1);
        if (requestTouchPointShow != null) {
            result = requestTouchPointShow.continueWith(TouchPointShowMapper.instance, TaskExecutor.executor, null);
        }
        TraceLogger.end("RequestUtil@64a0.requestTouchPointShow$1");
        return result;
    }
}
