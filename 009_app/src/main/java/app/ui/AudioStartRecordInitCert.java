/*
 * Returns the audio-start-record-init certificate from EventFactory6, with a null scene, each time
 * it is invoked.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import kotlin.jvm.functions.Function0;

public final class AudioStartRecordInitCert extends LambdaBase implements Function0<Cert> {
    @Override
    public final Object invoke() {
        return EventFactory6.INSTANCE.startCert(EventType14.AUDIO_START_RECORD_INIT, null);
    }

    public AudioStartRecordInitCert() {
        super(0);
    }
}
