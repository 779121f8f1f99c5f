/*
 * Turns a multi-violation status response into a new GiftSuspension and hands it, with the
 * previously stored status and the widget's data channel, to GiftSuspensionHelper.update. Only the
 * first entry whose scene equals 10 is used. A null response, a null list or no matching entry
 * means nothing is updated. The work is bracketed by TraceLogger begin and end markers.
 */
package app.ui;

import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;
import com.bytedance.android.livesdkapi.depend.model.live.GiftSuspension;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import java.util.Iterator;
import java.util.List;

import alrelin.api.perception.MultiViolationStatusResponse;

public final class GiftSuspensionStatusConsumer<T> implements Consumer2 {
    public final GiftWidgetKotlin widget;

    public GiftSuspensionStatusConsumer(GiftWidgetKotlin giftWidgetKotlin) {
        this.widget = giftWidgetKotlin;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GiftWidgetKotlin@8a9.refreshAnchorGiftSuspensionStatus$1");
        MultiViolationStatusResponse multiViolationStatusResponse = (MultiViolationStatusResponse) obj;
        if (multiViolationStatusResponse != null) {
            // num stays null unless the channel already holds a GiftSuspension; it carries that
            // earlier status to the helper.
            Integer num = null;
            MultiViolationStatusResponse.ViolationData violationData = null;
            List<MultiViolationStatusResponse.ViolationData> list = multiViolationStatusResponse.data;
            if (list != null) {
                Iterator<MultiViolationStatusResponse.ViolationData> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    MultiViolationStatusResponse.ViolationData next = it.next();
                    // The search stops at the first match, so any later scene-10 entries are
                    // ignored.
                    if (next.scene == 10) {
                        violationData = next;
                        break;
                    }
                }
                MultiViolationStatusResponse.ViolationData violationData2 = violationData;
                if (violationData2 != null) {
                    // Only an input status of 1 counts as suspended.
                    boolean suspended = violationData2.status == 1;
                    long endTime = violationData2.endTime;
                    long endTimeV2 = violationData2.endTimeV2;
                    DataChannel dDataChannel =
                            ((LiveWidget) this.widget).dataChannel;
                    if (dDataChannel != null) {
                        GiftSuspension giftSuspension = (GiftSuspension) dDataChannel.get(
                                GiftSuspensionChannel.class);
                        if (giftSuspension != null) {
                            num = Integer.valueOf(giftSuspension.status);
                        }
                    }
                    GiftSuspension obj2 = new GiftSuspension();
                    // Input status 1 gives a stored status of 3, and any other input, such as 0 or
                    // 2, gives 0. Both end times are copied unchanged.
                    obj2.status = suspended ? 3 : 0;
                    obj2.endTime = endTime;
                    obj2.endTimeV2 = endTimeV2;
                    // dDataChannel may be null at this point and is passed as it is.
                    GiftSuspensionHelper.update(obj2, num, dDataChannel);
                }
            }
        }
        TraceLogger.end("GiftWidgetKotlin@8a9.refreshAnchorGiftSuspensionStatus$1");
    }
}
