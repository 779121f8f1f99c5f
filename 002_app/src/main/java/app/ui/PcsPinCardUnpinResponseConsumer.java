/*
 * Success handler for a PcsPinCardBehavior unpin request; inside a trace section it logs the unpin
 * response event with the card type and status_code 0.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.Pair;

public final class PcsPinCardUnpinResponseConsumer<T> implements RxConsumer {
    public final PcsPinCardBehavior behavior;

    public PcsPinCardUnpinResponseConsumer(PcsPinCardBehavior pcsPinCardBehavior) {
        this.behavior = pcsPinCardBehavior;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PcsPinCardBehavior@79b1.wannaUnpin$1");
        BaseResponse it = (BaseResponse) obj;
        // A response with a nonzero statusCode logs nothing here.
        if (it.statusCode == 0) {
            EventReporter.logEvent("subscription_unpin_card_response", new Pair[]{new Pair("pinCardType", this.behavior.getCardType()), new Pair("status_code", 0)});
        }
        TraceLogger.end("PcsPinCardBehavior@79b1.wannaUnpin$1");
    }
}
