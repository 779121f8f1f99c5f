/*
 * Coroutine body that fans the thumbnail warm-up out over a list of media resources. It launches
 * one MediaThumbnailWarmUpCoroutine per resource in the receiver scope that create stores, and all
 * of them share the same context, size and saveResult flag. invokeSuspend returns Unit right after
 * launching and does not wait for the children. An empty list launches nothing.
 */
package app.ui;

import android.content.Context;
import android.util.Size;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.data.MediaProvider$warmUpFirstScreenAssetsSuspend$3", f = "MediaProvider.kt", l = {}, m = "invokeSuspend")
public final class MediaWarmUpCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final boolean $saveResult;
    public final List<SocMediaResource> $this_forEach;
    public final Size which;
    public Object coroutineScope;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MediaProvider@7017.warmUpFirstScreenAssetsSuspend$3");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // This is the receiver captured by create. invoke always calls create before
        // invokeSuspend, so the field is set by the time it is read here.
        CoroutineScope coroutineScope2 = (CoroutineScope) this.coroutineScope;
        List<SocMediaResource> list = this.$this_forEach;
        Context context = this.$context;
        Size size = this.which;
        boolean z = this.$saveResult;
        for (SocMediaResource next : list) {
            // Each resource gets its own child coroutine in that scope, so a slow or failing
            // resource does not hold up the loop.
            CoroutineLauncher.launch(coroutineScope2, null, null, new MediaThumbnailWarmUpCoroutine(context, next, size, z, null), 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaProvider@7017.warmUpFirstScreenAssetsSuspend$3");
        return unit;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MediaWarmUpCoroutine) create(object, (Continuation<? super Unit>) ((Continuation) object2))).invokeSuspend(Unit.INSTANCE);
    }

    // The list holds the resources to warm, and the other arguments are passed unchanged to every
    // child.
    public MediaWarmUpCoroutine(List<SocMediaResource> list, Context context, Size size, boolean z, Continuation<? super MediaWarmUpCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$this_forEach = list;
        this.$context = context;
        this.which = size;
        this.$saveResult = z;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        MediaWarmUpCoroutine warmUp = new MediaWarmUpCoroutine(this.$this_forEach, this.$context, this.which, this.$saveResult, (Continuation) continuation);
        // This assignment is required because invokeSuspend casts and uses this field as the
        // parent scope for every launch.
        warmUp.coroutineScope = object;
        return (Continuation<Unit>) ((Continuation) warmUp);
    }
}
