/*
 * Coroutine body that stores an upload frequency under the service's frequencyKey through the
 * editor returned by getStorage. create and invoke copy the service and the value into a fresh
 * instance for each run, and invokeSuspend writes once per run. When getStorage returns null, the
 * value is dropped without an error.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.screen.serviceimpl.PnSDigitalWellbeingSDKServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.tiktok.pns.screen.serviceimpl.PnSDigitalWellbeingSDKServiceImpl$setUploadFrequency$1", f = "PnSDigitalWellbeingSDKServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class UploadFrequencyTask extends SuspendLambda implements Function2 {

    public final PnSDigitalWellbeingSDKServiceImpl service;

    // Written as is with no range check, so zero or negative values are stored too.
    public final int frequency;

    public UploadFrequencyTask(final PnSDigitalWellbeingSDKServiceImpl service, final int frequency, Continuation<? super UploadFrequencyTask> continuation) {
        super(2, continuation);
        this.service = service;
        this.frequency = frequency;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadFrequencyTask(this.service, this.frequency, (Continuation<? super UploadFrequencyTask>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((UploadFrequencyTask) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PnSDigitalWellbeingSDKServiceImpl@3d33.setUploadFrequency$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The editor is fetched from the service on each run instead of being captured, so the
        // service's current storage is used.
        SharedPreferencesEditor storage = this.service.getStorage();
        if (storage != null) {
            // The key is read from the service at run time, not from a value captured when the
            // task was created.
            storage.putInt(this.service.frequencyKey, this.frequency);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.setUploadFrequency$1");
        return unit;
    }
}
