/*
 * Delivers a finished network response to a bridge callback on whatever thread runs it. Kind 0
 * wraps the fields in an XHttpResponseModel and kind 1 in an XDownloadResultModel, and both report
 * through BridgeCallbacks.onSuccess on a CompletionBlock. Kind 2 fills an XDownloadResult and
 * completes an XDownloadBridge. All kinds share httpCode, clientCode, headers and payload; payload
 * is the response body for kind 0 and the file path for kinds 1 and 2. Each path is bracketed by
 * trace markers and rethrows exceptions that ExceptionFilter does not ignore.
 */
package Y;

import X.BridgeCallbacks;
import X.ExceptionFilter;
import X.ModelFactory;
import X.TraceLogger;
import X.XDownloadBridge;
import X.XDownloadResult;
import X.XDownloadResultModel;
import X.XHttpResponseModel;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.LinkedHashMap;

public class ResponseRunnable implements Runnable {
    /**
     * A CompletionBlock for kinds 0 and 1 and an XDownloadBridge for kind 2; run() casts without
     * checking, so a constructor paired with the wrong kind throws ClassCastException.
     */
    public Object target;
    public int httpCode;
    public Object headers;
    public int clientCode;
    public String payload;

    public final int kind;

    /**
     * Both switch branches assign the same fields, so the stored state does not depend on kind; i
     * becomes httpCode and i2 becomes clientCode.
     */
    public ResponseRunnable(int i, int i2, CompletionBlock completionBlock, String str, LinkedHashMap linkedHashMap, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                target = completionBlock;
                this.httpCode = i;
                this.headers = linkedHashMap;
                this.clientCode = i2;
                this.payload = str;
                break;
            default:
                target = completionBlock;
                this.httpCode = i;
                this.clientCode = i2;
                this.headers = linkedHashMap;
                this.payload = str;
                break;
        }
    }

    /**
     * headerMap is kept by reference, so changes the caller makes before this runs are what gets
     * delivered.
     */
    public ResponseRunnable(XDownloadBridge xDownloadBridge, int i, int i2, LinkedHashMap headerMap, String str, int kind) {
        this.kind = kind;
        this.target = xDownloadBridge;
        this.httpCode = i;
        this.clientCode = i2;
        this.headers = headerMap;
        this.payload = str;
    }

    public static final void runCompleteRequest(ResponseRunnable responseRunnable) {
        TraceLogger.begin("XRequestForThirdMethodIDL@e66c.handle$1$streamResponseCallback$1$handleConnection$4");
        try {
            responseRunnable.completeRequest();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("XRequestForThirdMethodIDL@e66c.handle$1$streamResponseCallback$1$handleConnection$4");
    }

    public static final void runCompleteDownload(ResponseRunnable responseRunnable) {
        TraceLogger.begin("XDownloadFileMethod@208.handleDownloadFile$2$responseCallback$1$handleConnection$6");
        try {
            responseRunnable.completeDownload();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("XDownloadFileMethod@208.handleDownloadFile$2$responseCallback$1$handleConnection$6");
    }

    /**
     * Maps payload into filePath and hands the result straight to the bridge, without going
     * through BridgeCallbacks.
     */
    public static final void deliverDownloadResult(ResponseRunnable responseRunnable) {
        TraceLogger.begin("XDownloadFileMethod@53bf.handleDownloadFile$2$responseCallback$1$handleConnection$6");
        try {
            XDownloadBridge bridge = (XDownloadBridge) responseRunnable.target;
            XDownloadResult result = new XDownloadResult();
            int httpCode = responseRunnable.httpCode;
            int clientCode = responseRunnable.clientCode;
            LinkedHashMap headers = (LinkedHashMap) responseRunnable.headers;
            String payload = responseRunnable.payload;
            result.httpCode = httpCode;
            result.clientCode = clientCode;
            result.headers = headers;
            result.filePath = payload;
            bridge.complete(result, "");
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("XDownloadFileMethod@53bf.handleDownloadFile$2$responseCallback$1$handleConnection$6");
    }

    /**
     * Builds the model through ModelFactory with a null second argument, fills the four fields and
     * declares the response string base64-encoded. The block always receives it via onSuccess, so
     * an httpCode of 404 still arrives as a success.
     */
    public final void completeRequest() {
        CompletionBlock completionBlock = (CompletionBlock) this.target;
        XBaseModel model = ModelFactory.create(XHttpResponseModel.class, null);
        int i = this.httpCode;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.headers;
        int i2 = this.clientCode;
        String str = this.payload;
        XHttpResponseModel xHttpResponseModel = (XHttpResponseModel) model;
        xHttpResponseModel.setHttpCode(i);
        xHttpResponseModel.setHeader(linkedHashMap);
        xHttpResponseModel.setClientCode(i2);
        xHttpResponseModel.setResponse(str);
        xHttpResponseModel.setResponseType("base64");
        BridgeCallbacks.onSuccess(completionBlock, (XBaseResultModel) model);
    }

    /**
     * Mirrors completeRequest for downloads: payload becomes the file path, no response type is
     * set, and any httpCode is reported through onSuccess.
     */
    public final void completeDownload() {
        CompletionBlock completionBlock = (CompletionBlock) this.target;
        XBaseModel model = ModelFactory.create(XDownloadResultModel.class, null);
        int i = this.httpCode;
        int i2 = this.clientCode;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.headers;
        String str = this.payload;
        XDownloadResultModel xDownloadResultModel = (XDownloadResultModel) model;
        xDownloadResultModel.setHttpCode(i);
        xDownloadResultModel.setClientCode(i2);
        xDownloadResultModel.setHeader(linkedHashMap);
        xDownloadResultModel.setFilePath(str);
        BridgeCallbacks.onSuccess(completionBlock, (XBaseResultModel) model);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                runCompleteRequest(this);
                return;
            case 1:
                runCompleteDownload(this);
                return;
            case 2:
                deliverDownloadResult(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes kind to the default Object string so logs show which completion path a queued
        // instance will take.
        return kind + "_" + super.toString();
    }
}
