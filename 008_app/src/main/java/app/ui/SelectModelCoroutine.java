/*
 * Starts loading the image at an EffectItem's url through IconLoader and routes the outcome to a
 * ModelDownloadHandler. The start time, the onSelected callback, the ModelHolder, the item and the
 * cache flag are all handed on to that handler, so completion logic lives there rather than in
 * this body. create copies the fields into a fresh instance bound to the new continuation.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.modelselect.model.Selector$select$1", f = "Selector.kt", l = {}, m = "invokeSuspend")
public final class SelectModelCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean cacheEnabled;
    public final ModelHolder holder;
    public final EffectItem modelItem;
    public final Function1<Boolean, Unit> onSelected;
    // Passed through untouched to the handler.
    public final long startTime;

    public SelectModelCoroutine(EffectItem effectItem, long startTime, Function1<? super Boolean, Unit> onSelected, ModelHolder modelHolder, boolean cacheEnabled, Continuation<? super SelectModelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.modelItem = effectItem;
        this.startTime = startTime;
        this.onSelected = (Function1<Boolean, Unit>) onSelected;
        this.holder = modelHolder;
        this.cacheEnabled = cacheEnabled;
    }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new SelectModelCoroutine(this.modelItem, this.startTime, this.onSelected, this.holder, this.cacheEnabled, (Continuation<? super SelectModelCoroutine>) continuation);
    }

        @Override
        public final Object invoke(Object value, Object completion) {
        return ((SelectModelCoroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

        @Override
        public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("Selector@9dcc.select$1");
        ImageOptions options = new ImageOptions();
        // ARGB_4444 stores two bytes per pixel instead of the four of ARGB_8888, which halves the
        // memory of the decoded bitmap at the cost of colour depth.
        options.imageConfig = Bitmap.Config.ARGB_4444;
        // Nothing after this call inspects the result, so whatever the loader reports reaches
        // onSelected only through ModelDownloadHandler.
        IconLoader.INSTANCE.load(null, this.modelItem.url, new IconTarget(options), new ModelDownloadHandler(this.startTime, this.onSelected, this.holder, this.modelItem, this.cacheEnabled));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Selector@9dcc.select$1");
        return unit;
    }
}
