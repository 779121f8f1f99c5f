/*
 * Locates the liquify service and registers a listener bound to the fragment on it before
 * returning the service.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2;

import kotlin.jvm.functions.Function0;

public final class LiquifyServiceProvider extends Lambda implements Function0<LiquifyService> {
    public final TTLiquifyFragmentV2 fragment;

    public LiquifyServiceProvider(TTLiquifyFragmentV2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final LiquifyService invoke() {
        LiquifyServiceHolder holder = LiquifyServiceLocator.locate();
        // Either an absent holder or a null service makes the result null.
        final LiquifyService service = holder != null ? holder.getService() : null;

        // The listener is created on every call, but it is registered only when a service exists.
        // Without one, null is returned and nothing is registered.
        LiquifyServiceListener listener = new LiquifyServiceListener(this.fragment);
        if (service != null) {
            service.addListener(listener);
        }
        return service;
    }
}
