/*
 * Coroutine body that parses a JSON string into LocalFaceStretchData for
 * LocalFaceStretchDataParser. create copies the captured string into a fresh job. invoke builds a
 * job through create and runs its invokeSuspend with Unit, and invokeSuspend does the parse
 * between trace markers.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facestretch.LocalFaceStretchData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.ckeapi.api.facestretch.LocalFaceStretchData$Companion$fromStr$2", f = "FaceStretchData.kt", l = {}, m = "invokeSuspend")
public final class LocalFaceStretchFromStrJob extends SuspendLambda implements Function2 {
    public final String $str;

    public LocalFaceStretchFromStrJob(String str, Continuation<? super LocalFaceStretchFromStrJob> continuation) {
        super(2, (Continuation) continuation);
        this.$str = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CoroutineScope) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LocalFaceStretchFromStrJob(this.$str, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LocalFaceStretchData data;

        TraceLogger.begin("LocalFaceStretchData$Companion@2821.fromStr$2");
        CoroutineSingletons.getSuspendedMarker();
        // Rethrows before any parsing if the resumed result carries a failure.
        ResultUtils.throwOnFailure(obj);
        try {
            JsonParser2 jsonParser = JsonParser2.INSTANCE;
            String str = this.$str;
            jsonParser.getClass();
            data = (LocalFaceStretchData) JsonParser2.fromJson(str, LocalFaceStretchData.class);
        } catch (Exception e) {
            data = new LocalFaceStretchData(new ArrayList());
        }
        TraceLogger.end("LocalFaceStretchData$Companion@2821.fromStr$2");
        return data;
    }
}
