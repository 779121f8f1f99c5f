/*
 * Builds a SyncController from three sync tasks and the logger, all taken from the same
 * ImSdkHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SyncFactory extends LambdaBase implements Function0 {

    public final ImSdkHolder owner;

    @Override
    public final Object invoke() {
        return new SyncController(new SyncTaskOne(this.owner), new SyncTaskTwo(this.owner), this.owner.getLogger(), new SyncTaskThree(this.owner));
    }

    public SyncFactory(ImSdkHolder imSdkHolder) {
        super(0);
        this.owner = imSdkHolder;
    }
}
