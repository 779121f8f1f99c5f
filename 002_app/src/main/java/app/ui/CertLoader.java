/*
 * Fetches the cert from the request held by BPEAMonitorTransform.LIZIZ, for PrivacyValueReader's
 * certLazy.
 */
package app.ui;

import com.bytedance.pumbaa.bpea.adapter.BPEAMonitorTransform;

import kotlin.jvm.functions.Function0;

public final class CertLoader extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Object cert = null;
        if (BpeaFlags.certAvailable.get()) {
            try {
                // The holder and the request may each be null; either gap leaves the result null
                // instead of throwing.
                MonitorHolder holder = BPEAMonitorTransform.LIZIZ.get();
                if (holder != null) {
                    SystemApiRequest request = holder.request;
                    if (request != null) {
                        cert = request.cert;
                    }
                }
            } catch (LinkageError e) {
                BpeaFlags.certAvailable.set(false);
            } catch (Throwable t) { /* swallow */ }
        }
        return cert;
    }

    public CertLoader() {
        super(0);
    }
}
