/*
 * Zero-argument task that installs a new NotifyAvoidConfig into NotifyAvoidStore and empties the
 * store's avoid and FC caches, so no cached entry built under the old config survives the switch.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.NotifyAvoidConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvoidConfigResetTask extends LambdaBase implements Function0 {
    public final NotifyAvoidConfig config;

    public AvoidConfigResetTask(NotifyAvoidConfig config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // A null config leaves the stored config and both caches as they were, and the task still
        // returns Unit.
        if (this.config != null) {
            NotifyAvoidStore.avoidConfig = config;
            if (!NotifyAvoidStore.getAvoidCache().isEmpty()) {
                NotifyAvoidStore.getAvoidCache().clear();
            }
            if (!NotifyAvoidStore.getFcCache().isEmpty()) {
                NotifyAvoidStore.getFcCache().clear();
            }
        }
        return Unit.INSTANCE;
    }
}
