/*
 * Consumer that discards whatever it is given. accept only opens and closes a trace section, so
 * each call leaves a timing mark.
 */
package app.ui;

import X._02vk;

public final class FirePrecheckConsumer<T> implements _02vk {
    public static final FirePrecheckConsumer INSTANCE = new FirePrecheckConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginTrace("SeriesVipSubscriptionViewModel@bda1.firePrecheck$2");
        TraceLogger.endTrace("SeriesVipSubscriptionViewModel@bda1.firePrecheck$2");
    }
}
