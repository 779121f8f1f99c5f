/*
 * Lazy value that resolves FilterApi from the host controller's DI container on every getValue
 * call, with no caching, and always reports itself initialized.
 */
package app.ui;

import com.bytedance.creativex.recorder.beauty.BeautyStateController;

public final class DiContainerValueProvider implements LazyValue {
    public final BeautyStateController host;

    @Override
    public final Object getValue() {
        return this.host.getDiContainer().resolve(null, FilterApi.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public DiContainerValueProvider(BeautyStateController host) {
        this.host = host;
    }
}
