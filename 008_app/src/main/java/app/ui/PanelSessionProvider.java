/*
 * Fetches the current panel session's output, if there is one, and registers a listener bound to
 * the home fragment on it before returning it. Null is returned when there is no session provider
 * or it yields no output.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment;

import kotlin.jvm.functions.Function0;

public final class PanelSessionProvider extends LambdaBase implements Function0<DeepLinkOutputProvider> {
    public final TTPanelHomeFragment fragment;

    @Override
    public final Object invoke() {
        TTPanelHomeFragment f = this.fragment;
        DeepLinkOutputProvider output = null;
        LazyProvider3 sessionProvider = PanelSessionRegistry2.current();
        if (sessionProvider != null) {
            output = sessionProvider.get();
            if (output != null) {
                PanelModelGetter pmg = new PanelModelGetter(f);
                // Each call adds a newly created listener, so repeated calls add one listener per
                // call unless addListener itself filters them.
                output.addListener(pmg);
            }
        }
        return output;
    }

    public PanelSessionProvider(TTPanelHomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
