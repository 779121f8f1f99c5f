/*
 * Polls a camera recorder until its ComposerEngine reports a nonzero handle, then marks the owner
 * ready by setting readyState's live data to TRUE. Until that happens, each run reposts itself on
 * the owner's handler after 100 ms and logs the current handle.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.vesdk.VERecorder;

public final class EffectHandleCheckRunnable implements Runnable {
    public final CameraConfig2 owner;

    public EffectHandleCheckRunnable(CameraConfig2 owner) {
        this.owner = owner;
    }

    /**
     * A missing recorder or engine counts as handle 0, so polling goes on until both exist and the
     * handle is nonzero.
     */
    public final void checkEffectHandle() {
        long j = 0;
        VERecorder vERecorder = this.owner.recorder;
        if (vERecorder != null) {
            ComposerEngine engine = vERecorder.LJIIJ();
            if (engine != null) {
                j = engine.getHandle();
            }
        }
        if (j != 0) {
            CameraConfig2 cameraConfig2 = this.owner;
            String TAG = cameraConfig2.tag;
            StringBuilder append = StringBuilderUtils.create().append("effect INIT! handler = ");
            VERecorder vERecorder2 = this.owner.recorder;
            ComposerEngine engine2 = vERecorder2 == null ? null : vERecorder2.LJIIJ();
            Logger41.info(TAG, StringBuilderUtils.build(append.append(engine2 != null ? Long.valueOf(engine2.getHandle()) : null)));
            CommandEmitter<Boolean> commandEmitter = cameraConfig2.readyState;
            ((MutableLiveData) commandEmitter.liveData).setValue(Boolean.TRUE);
            return;
        }
        // Retries have no limit. Once the handle appears, the method returns before reaching this
        // repost, and polling ends.
        ViewUtils.postDelayed(100L, this.owner.handler, this);
        String TAG2 = this.owner.tag;
        StringBuilder append2 = StringBuilderUtils.create().append("effectHandleCheck failed, retry in 200ms, ");
        VERecorder vERecorder3 = this.owner.recorder;
        ComposerEngine engine3 = vERecorder3 == null ? null : vERecorder3.LJIIJ();
        Logger41.info(TAG2, StringBuilderUtils.build(append2.append(engine3 != null ? Long.valueOf(engine3.getHandle()) : null)));
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("VERecordHelper@7eb6.effectHandleCheckRunnable$1");
        try {
            checkEffectHandle();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VERecordHelper@7eb6.effectHandleCheckRunnable$1");
    }
}
