/*
 * Fills a perf event by copying twelve values into an EventBuilder12: draft mode and status, the
 * result payload, durations for draft resolve, watermark, export, c2pa write and save album, the
 * total cost, the share-panel flag, and an error code and message. Every value is written with no
 * null check, unlike the stage fillers, which skip durations they do not have.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PerfEventFiller implements Function1 {
    public final Integer draftMode;
    public final Integer draftStatus;
    public final ChatPayload resultPayload;
    public final Long draftResolveMs;
    public final Long watermarkMs;
    public final Long exportMs;
    public final Long c2paWriteMs;
    public final Long saveAlbumMs;
    public final Integer totalCost;
    public final boolean launchSharePanel;
    public final Integer errorCode;
    public final String errorMsg;

    @Override
    public final Object invoke(Object obj) {
        final Integer dm = draftMode;
        final Integer ds = draftStatus;
        final ChatPayload rp = resultPayload;
        final Long drms = draftResolveMs;
        final Long wms = watermarkMs;
        final Long ems = exportMs;
        final Long c2ms = c2paWriteMs;
        final Long sams = saveAlbumMs;
        final Integer tc = totalCost;
        final boolean lsp = launchSharePanel;
        final Integer ec = errorCode;
        final String em = errorMsg;
        // Throws ClassCastException if the argument is not an EventBuilder12.
        final EventBuilder12 b = (EventBuilder12) obj;
        // Draft mode, status, payload and the share-panel flag use ChatCommonKeys; the timing and
        // error values use ChatPerfKeys.
        b.put(ChatCommonKeys.draftModeKey, dm);
        b.put(ChatCommonKeys.draftStatusKey, ds);
        b.put(ChatCommonKeys.resultPayloadKey, rp);
        b.put(ChatPerfKeys.draftResolveTimeMsCost, drms);
        b.put(ChatPerfKeys.watermarkTimeMsCost, wms);
        b.put(ChatPerfKeys.exportTimeMsCost, ems);
        b.put(ChatPerfKeys.c2paWriteTimeMsCost, c2ms);
        b.put(ChatPerfKeys.saveAlbumTimeMsCost, sams);
        // totalCost is an Integer under an int key, while the step durations are Longs under long
        // keys.
        b.put(ChatPerfKeys.totalCostKey, tc);
        b.put(ChatCommonKeys.launchSharePanelKey, lsp);
        b.put(ChatPerfKeys.errorCodeKey, ec);
        b.put(ChatPerfKeys.errorMsgKey, em);
        return Unit.INSTANCE;
    }

    public PerfEventFiller(Integer dm, Integer ds, ChatPayload rp, Long drms, Long wms, Long ems, Long c2ms, Long sams, Integer tc, boolean lsp, Integer ec, String em) {
        this.draftMode = dm;
        this.draftStatus = ds;
        this.resultPayload = rp;
        this.draftResolveMs = drms;
        this.watermarkMs = wms;
        this.exportMs = ems;
        this.c2paWriteMs = c2ms;
        this.saveAlbumMs = sams;
        this.totalCost = tc;
        this.launchSharePanel = lsp;
        this.errorCode = ec;
        this.errorMsg = em;
    }
}
