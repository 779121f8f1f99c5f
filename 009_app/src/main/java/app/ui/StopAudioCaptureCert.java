/*
 * Returns, on each invoke, the EventFactory6 certificate for stopping audio before capture stops,
 * tagged as a user operation.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import kotlin.jvm.functions.Function0;

public final class StopAudioCaptureCert extends LambdaBase implements Function0<Cert> {
    @Override
    public final Object invoke() {
        return EventFactory6.INSTANCE.stopAudioCert(RecordCameoAction.STOP_AUDIO_BEFORE_CAPTURE_STOP_CAPTURE, PageVisibility.USER_OPERATION);
    }

    public StopAudioCaptureCert() {
        super(0);
    }
}
