/*
 * Posts a SendShareChannelEvent record on the event bus, stamped with server time and carrying the
 * channel under the key shareChannel.
 */
package app.ui;

import kotlin.Pair;

public final class ShareChannelReporter {

    public static final int DEFAULT_CODE = 0;

    public static void sendShareChannelEvent(String shareChannel) {
        long serverTimeMills = AnalyticsParams.getInstance().getServerTimeMills();

        new EventParamsConverter();
        EventParams7 eventParams = EventParamsConverter.toEventParams(
                MapUtils2.mapOf(new Pair<>("shareChannel", shareChannel))
        );

        EventBus5.post(new EventRecord(serverTimeMills, eventParams, "SendShareChannelEvent"));
    }
}
