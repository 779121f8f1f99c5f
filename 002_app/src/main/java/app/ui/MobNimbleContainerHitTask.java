/*
 * Coroutine body that reports one search container hit as an AppLog V3 event named
 * search_nimble_container_hit. The event's JSON parameters are the status code, layout name,
 * stage, card type and an optional message. The constructor captures the five values, create
 * copies them unchanged into each new instance, and only invokeSuspend reads them. JSONObject.put
 * can throw the checked JSONException, which is why the body sits inside a try block.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.nimble.mob.SearchNimbleCardMonitor$Companion$mobNimbleContainerHit$1", f = "SearchNimbleCardMonitor.kt", l = {}, m = "invokeSuspend")
public final class MobNimbleContainerHitTask extends SuspendLambda implements Function2 {

    public final String layoutName;

    public final String stage;

    public final int statusCode;

    public final int cardType;

    public final String message;

    // The parameter order differs from the field order: the two ints come first, then layout name,
    // stage and message.
    public MobNimbleContainerHitTask(final int statusCode, final int cardType, final String layoutName, final String stage, final String message, Continuation continuation) {
        super(2, continuation);
        this.statusCode = statusCode;
        this.layoutName = layoutName;
        this.stage = stage;
        this.cardType = cardType;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        int statusCode = this.statusCode;
        String layoutName = this.layoutName;
        String stage = this.stage;
        // The locals only reorder the reads, so the new instance gets the same five values and the
        // raw continuation.
        return (Continuation<Unit>) (Continuation) new MobNimbleContainerHitTask(statusCode, this.cardType, layoutName, stage, this.message, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MobNimbleContainerHitTask) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("SearchNimbleCardMonitor$Companion@788.mobNimbleContainerHit$1");
            CoroutineSingletons.getCoroutineSuspended();
            ResultUtils.throwOnFailure(result);
            JSONObject params = new JSONObject();
            int statusCode = this.statusCode;
            String layoutName = this.layoutName;
            String stage = this.stage;
            int cardType = this.cardType;
            String message = this.message;
            // status_code and card_type go in as JSON numbers. put with a null value removes the
            // key, so a null layoutName or stage leaves that key out.
            params.put("status_code", statusCode);
            params.put("layout_name", layoutName);
            params.put("stage", stage);
            params.put("card_type", cardType);
            // message is optional: statusCode 0, cardType 1 and a null message give an event with
            // four keys.
            if (message != null) {
                params.put("message", message);
            }
            AppLogNewUtils.onEventV3("search_nimble_container_hit", params);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SearchNimbleCardMonitor$Companion@788.mobNimbleContainerHit$1");
            return unit;
        } catch (Throwable throwable) {
            // Every Throwable leaves the method with its own type. sneakyThrow never returns, and
            // the throw keyword is there only to satisfy the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (JSONException) unwrapped, as Kotlin does.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
