/*
 * Answers an OCR status query by building a PipoOcrStatusResult from ModelFactory, setting its
 * status from the CCDC service, and passing it to the completion block through
 * BridgeCallbacks.complete. The whole body is wrapped in a TraceLogger section.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService;

public final class CcdcOcrStatusQueryRunnable implements Runnable {
    public final CompletionBlock<PipoOcrStatusResult> block;
    public final IPipoCcdcService service;
    public final PipoOcrStatusParams params;

    @Override
    public final void run() {
        TraceLogger.beginSection("PipoQueryCcdcOcrStatusMethodIDL@1ec6.handle$1$4");
        // Any Throwable from model creation, the service call or completion lands in the catch
        // below.
        try {
            CompletionBlock<PipoOcrStatusResult> block = this.block;
            XBaseModel model = ModelFactory.createModel(PipoOcrStatusResult.class, null);
            IPipoCcdcService service = this.service;
            PipoOcrStatusParams statusParams = this.params;
            ((PipoOcrStatusResult) model).setStatus(service.isOcrEnabled(statusParams.getEnterFrom()) ? "Available" : "TurnedOff");
            BridgeCallbacks.complete(block, (XBaseResultModel) model);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        // Reached only on success or a swallowed throwable; a rethrow leaves before this end call.
        TraceLogger.endSection("PipoQueryCcdcOcrStatusMethodIDL@1ec6.handle$1$4");
    }

    public CcdcOcrStatusQueryRunnable(CompletionBlock<PipoOcrStatusResult> block, IPipoCcdcService service, PipoOcrStatusParams params) {
        this.block = block;
        this.service = service;
        this.params = params;
    }
}
