/*
 * Applies a change-tracking request that replaces a face stretch feature on an edit record, and
 * returns the resulting EEError or null. invoke creates a fresh instance through create and runs
 * invokeSuspend with Unit. The body first checks that an editor is present. Only then does it
 * build a ChangeTrackingRequest from the record and the request's feature and hand it to
 * EditorStateHolder.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.EEError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LocalFaceStretchRepository$handleReplaceFeature$2", f = "LocalFaceStretchRepository.kt", l = {}, m = "invokeSuspend")
public final class ReplaceFaceStretchFeatureContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super EEError>, Object> {
    // The edit record the change applies to.
    public final HslEditRecord $effect;
    // Supplies the feature that the change-tracking request carries.
    public final ReplaceRequest $request;

    public ReplaceFaceStretchFeatureContinuation(HslEditRecord hslEditRecord, ReplaceRequest replaceRequest, Continuation<? super ReplaceFaceStretchFeatureContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$effect = hslEditRecord;
        this.$request = replaceRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation2 = (Continuation) new ReplaceFaceStretchFeatureContinuation(this.$effect, this.$request, (Continuation<? super ReplaceFaceStretchFeatureContinuation>) continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super EEError> continuation) {
        return ((ReplaceFaceStretchFeatureContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LocalFaceStretchRepository@39dc.handleReplaceFeature$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CKEffectEditorContext.INSTANCE.getClass();
        // Starts as null, so when no editor exists the coroutine result is null instead of an
        // error object.
        EEError eEError = null;
        if (CKEffectEditorContext.getEditor() != null) {
            // Two true flags, two nulls and 48 are passed as given; whatever applyChangeTracking
            // returns becomes the coroutine result.
            eEError = EditorStateHolder.applyChangeTracking(new ChangeTrackingRequest(this.$effect, this.$request.feature, true, true, null, null, 48));
        }
        TraceLogger.end("LocalFaceStretchRepository@39dc.handleReplaceFeature$2");
        return eEError;
    }
}
