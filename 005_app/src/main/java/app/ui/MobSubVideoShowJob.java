/*
 * A suspend lambda that logs a result-show event for a sub video on the online card. invokeSuspend
 * builds an aweme parameter map with ParamsEnricher.buildAwemeParams$default, using the card's
 * content view and the captured values, then passes it with the original params to logResultShow.
 * Every input is captured in the constructor; only the content view is read from the card when the
 * body runs.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.online.VisualSearchOnlineCardAssem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.online.VisualSearchOnlineCardAssem$mobSubVideoShow$1", f = "VisualSearchOnlineCardAssem.kt", l = {}, m = "invokeSuspend")
public final class MobSubVideoShowJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Boxed with Integer.valueOf when passed on, so a value of 0 is still sent as a number rather
    // than as null.
    public final int rootEnterFromType;
    public final Aweme aweme;
    public final Map<String, String> params;
    public final VisualSearchOnlineCardAssem cardAssem;
    public final String eventType;
    public final String contentTag;

    public MobSubVideoShowJob(Map<String, String> params, VisualSearchOnlineCardAssem cardAssem, Aweme aweme, String eventType, String contentTag, int rootEnterFromType, Continuation<? super MobSubVideoShowJob> continuation) {
        super(2, continuation);
        this.params = params;
        this.cardAssem = cardAssem;
        this.aweme = aweme;
        this.eventType = eventType;
        this.contentTag = contentTag;
        this.rootEnterFromType = rootEnterFromType;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new MobSubVideoShowJob(params, cardAssem, aweme, eventType, contentTag, rootEnterFromType, (Continuation<? super MobSubVideoShowJob>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MobSubVideoShowJob) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VisualSearchOnlineCardAssem@e3d4.mobSubVideoShow$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure($result);
        ParamsEnricher enricher = ParamsEnricher.INSTANCE;
        // The cast to ReusedUISlotAssem is needed to reach getContentView and throws
        // ClassCastException if the card is not of that type. search_result_id is read from the
        // same params map that is logged, so a missing key passes null. The literal "0" is sent as
        // the third argument on every call.
        ParamsEnricher.logResultShow(params, ParamsEnricher.buildAwemeParams$default(enricher, ((ReusedUISlotAssem) cardAssem).getContentView(), aweme, "0", eventType, null, contentTag, Integer.valueOf(rootEnterFromType), params.get("search_result_id"), null, null, null, null, null, 16144));
        TraceLogger.end("VisualSearchOnlineCardAssem@e3d4.mobSubVideoShow$1");
        return Unit.INSTANCE;
    }
}
