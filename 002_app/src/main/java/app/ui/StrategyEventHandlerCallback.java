/*
 * Handler callback that forwards a message's JSON payload to the global strategy event stream
 * under the outreach event name. A payload that is not a JSON object leaves the message unhandled
 * and returns false. Otherwise the message counts as handled even if emitting throws; the error is
 * only logged.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import org.json.JSONObject;

public final class StrategyEventHandlerCallback implements Handler.Callback {
    public final OutreachVideoPlayScheduler scheduler;

    public StrategyEventHandlerCallback(OutreachVideoPlayScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public boolean handleMessage(Message message) {
        JSONObject eventData;
        // This call only null-checks the scheduler, which is not used again.
        scheduler.getClass();

        try {
            // The payload is read through the hook rather than taken directly from message.obj.
            Object obj = HandlerHook.getMessageObj(message.obj);
            if (!(obj instanceof JSONObject)) {
                return false;
            }
            eventData = (JSONObject) obj;

            if (eventData != null) {
                TTMStrategyCenterManager.com_tiktok_strategycenterengine_manager_TTMStrategyCenterManager_com_ss_android_ugc_aweme_ml_infra_eventstream_TTMGlobalStrategyEventLancet_asyncEmitEventToGlobalStrategyEventStream("outreach_event", eventData, null);
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            // Any throwable, including one from the hook, is logged, and the method still returns
            // true.
            Logger8 logger = Logger8.INSTANCE;
            String logMsg = "handleMessage error: " + throwable;
            logger.getClass();
            Logger8.error(logMsg);
        }

        return true;
    }
}
