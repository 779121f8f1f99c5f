/*
 * Supplies a newly constructed DisposableBag on every invoke, so no two callers share a bag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DataProtocolFactory extends LambdaBase implements Function0<DisposableBag> {
    @Override
    public final DisposableBag invoke() {
        return new DisposableBag();
    }

    public DataProtocolFactory() {
        super(0);
    }
}
