/*
 * Zero-argument task that pushes one NotifyFCConfig to every FcConfigListener in FcRegistry, in
 * the registry's iteration order, and then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.NotifyFCConfig;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FcConfigBroadcastTask extends LambdaBase implements Function0 {
    public final NotifyFCConfig config;

    public FcConfigBroadcastTask(NotifyFCConfig config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        Iterator it = FcRegistry.getRegistry().values().iterator();
        // Every listener gets the same config with the fixed arguments 1 and 0L, and a listener
        // that throws ends the loop for those after it.
        while (it.hasNext()) {
            ((FcConfigListener) it.next()).onFcConfigChanged(this.config, 1, 0L);
        }
        return Unit.INSTANCE;
    }
}
