package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 capturing the PrivacyDataManager; invoke() flushes it and returns Unit.
 */
public final class PrivacyFlushAction extends LambdaBase implements Function0 {

    public final PrivacyDataManager manager;

    public PrivacyFlushAction(PrivacyDataManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        // Unit is returned to satisfy the Function0 contract.
        manager.flusher.flush();
        return Unit.INSTANCE;
    }
}
