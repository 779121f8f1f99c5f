/*
 * An interceptor that, each time the chain reaches it, registers a BpeaTransmitCallback wrapping
 * new BpeaTransmitData on the shared BpeaConfig.HANDLER.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BpeaTransmitInterceptor implements Interceptor3<InterceptorContext> {
    /**
     * One shared stateless instance; every intercept call registers a separate callback.
     */
    public static final BpeaTransmitInterceptor INSTANCE = new BpeaTransmitInterceptor();

    @Override
    public final void intercept(InterceptorChain chain) {
        BPEAHandler handler = BpeaConfig.HANDLER;
        BpeaTransmitData bpeaTransmitData = new BpeaTransmitData();
        // chain.proceed() is never called, so no later interceptor in the chain runs from here.
        ViewUtils.register(BpeaConfig.HANDLER, new BpeaTransmitCallback(bpeaTransmitData));
    }
}
