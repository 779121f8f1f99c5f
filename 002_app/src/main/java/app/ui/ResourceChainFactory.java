/*
 * Builds the two resource-processing chains. A request enters at the outermost stage and passes
 * inward, through main-thread dispatch, multiplexing and timeout stages, to the stage that does
 * the work.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;

public final class ResourceChainFactory {
    /**
     * Flag value of 0, named as the default for callers.
     */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Order of stages: MainThreadDownloader, MultiplexProducer, TimeoutProducer,
     * NetworkResourceProducer. Multiplexing comes before the timeout, so merged requests share a
     * single timeout.
     */
    public static MainThreadDownloader createBasicChain() {
        NetworkResourceProducer origin = new NetworkResourceProducer();
        // The timeout flag is read once at build time; later changes to the setting do not affect
        // a chain already built.
        TimeoutProducer timeout = new TimeoutProducer(origin,
                LiveGiftResourceOptSetting.INSTANCE.getOptimizeOperationTimeoutCallback());
        MultiplexProducer multiplex = new MultiplexProducer(timeout);
        return new MainThreadDownloader(multiplex);
    }

    /**
     * Same wrapping as the basic chain, but the inner stages are the red-line recovery producer,
     * behind ProducerWrapper, instead of the network producer.
     */
    public static ForwardingStageHandler createRedLineChain() {
        GiftResourceContext context = new GiftResourceContext();
        RedLineRecoveryProducer recovery = new RedLineRecoveryProducer(context);
        ProducerWrapper wrapper = new ProducerWrapper(recovery);
        TimeoutProducer timeout = new TimeoutProducer(wrapper,
                LiveGiftResourceOptSetting.INSTANCE.getOptimizeOperationTimeoutCallback());
        MultiplexProducer multiplex = new MultiplexProducer(timeout);
        MainThreadDownloader downloader = new MainThreadDownloader(multiplex);
        return new ForwardingStageHandler(downloader);
    }
}
