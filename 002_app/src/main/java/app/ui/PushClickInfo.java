/*
 * Serializable value that records the time a push was clicked and whether that click came with a
 * cold boot.
 */
package app.ui;

import java.io.Serializable;

public final class PushClickInfo implements Serializable {
    public final long clickPushTime;
    public final boolean isFromColdBoot;

    public PushClickInfo(long clickPushTime, boolean isFromColdBoot) {
        this.clickPushTime = clickPushTime;
        this.isFromColdBoot = isFromColdBoot;
    }

    public final boolean isFromColdBoot() {
        return this.isFromColdBoot;
    }
}
