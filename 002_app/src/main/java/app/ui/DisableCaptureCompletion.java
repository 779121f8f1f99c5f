/*
 * Turns the bridge framework's completion callbacks for the disable-capture call into JSON replies
 * on an ActivityBridgeMethodB handler. Success and failure both build one JSON object holding only
 * "is_success" and send it with the stored callback id, so the page can match the reply to its
 * request.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class DisableCaptureCompletion implements CompletionBlock {
    public final ActivityBridgeMethodB handler;
    /**
     * Identifies the pending call; every handler callback passes it on unchanged.
     */
    public final Number callbackId;

    public DisableCaptureCompletion(ActivityBridgeMethodB handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onRawSuccess(XBaseResultModel result) {
        // no-op
    }

    @Override
    public void onSuccess(XBaseResultModel result, String s) {
        try {
            DisableCaptureResult bridgeResult = (DisableCaptureResult) result;
            JSONObject data = new JSONObject();
            // JSONObject.put with a null value leaves the key out, so a null result or a null
            // isSuccess() gives an empty object.
            data.put("is_success", bridgeResult != null ? bridgeResult.isSuccess() : null);
            handler.callbackSuccess(callbackId, data);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(int code, String message, XBaseResultModel result) {
        try {
            DisableCaptureResult bridgeResult = (DisableCaptureResult) result;
            JSONObject data = new JSONObject();
            // Only is_success reaches the handler here; the failure code and message are not part
            // of the payload.
            data.put("is_success", bridgeResult != null ? bridgeResult.isSuccess() : null);
            handler.callbackFailure(callbackId, data);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
