/*
 * Consumer that, for any value it receives, calls refreshBalance on its captured protocol inside a
 * TraceLogger begin/end pair; the received value itself is ignored.
 */
package app.ui;

import com.ss.android.ugc.profile.business.balance.ContentCellBalanceProtocol;

public final class ContentCellBalanceUpdater<T> implements Consumer2 {
    public final ContentCellBalanceProtocol protocol;

    public ContentCellBalanceUpdater(final ContentCellBalanceProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public final void accept(final Object o) {
        // Begin and end use the same label, so the traced span covers only the refresh call.
        TraceLogger.begin("ContentCellBalanceProtocol@22a0.updateComponentUIAndData$1$1");
        this.protocol.refreshBalance();
        TraceLogger.end("ContentCellBalanceProtocol@22a0.updateComponentUIAndData$1$1");
    }
}
