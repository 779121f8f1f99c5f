/*
 * Creates a LiquifyService from the registry's factory and registers a StickerServiceListener
 * bound to the sticker fragment.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerFragment;

import kotlin.jvm.functions.Function0;

public final class StickerProviderLambda extends LambdaBase implements Function0<LiquifyService> {
    public final TTCreatorStickerFragment fragment;

    public StickerProviderLambda(TTCreatorStickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TTCreatorStickerFragment stickerFragment = this.fragment;
        LiquifyServiceFactory serviceFactory = LiquifyServiceRegistry.getFactory();
        LiquifyService service;
        // With no registered factory the result is null and nothing is registered. The listener is
        // still built and then discarded. Each invoke yields a new service and a new listener.
        if (serviceFactory != null) {
            service = serviceFactory.createService();
        } else {
            service = null;
        }
        StickerServiceListener listener = new StickerServiceListener(stickerFragment);
        if (service != null) {
            service.registerListener(listener);
        }
        return service;
    }
}
