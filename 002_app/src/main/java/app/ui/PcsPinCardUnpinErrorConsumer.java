/*
 * Error handler for a PcsPinCardBehavior unpin request. Inside a trace section, it reports the
 * throwable with the behavior's diContainer and logs the unpin response event with the card type
 * and status_code 1.
 */
package app.ui;

import kotlin.Pair;

public final class PcsPinCardUnpinErrorConsumer<T> implements RxConsumer {
    public final PcsPinCardBehavior behavior;

    public PcsPinCardUnpinErrorConsumer(PcsPinCardBehavior pcsPinCardBehavior) {
        this.behavior = pcsPinCardBehavior;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PcsPinCardBehavior@79b1.wannaUnpin$2");
        Throwable it = (Throwable) obj;
        ErrorReporter.report(this.behavior.diContainer, it);
        EventReporter.logEvent("subscription_unpin_card_response", new Pair[]{new Pair("pinCardType", this.behavior.getCardType()), new Pair("status_code", 1)});
        TraceLogger.end("PcsPinCardBehavior@79b1.wannaUnpin$2");
    }
}
