/*
 * A zero-argument callback that looks up the IHostAppContext service through ServiceLocator3 on
 * each invoke and returns the result.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

import kotlin.jvm.functions.Function0;

public final class HostAppContextProvider extends Lambda implements Function0 {
    public HostAppContextProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ServiceLocator3.get(IHostAppContext.class);
    }
}
