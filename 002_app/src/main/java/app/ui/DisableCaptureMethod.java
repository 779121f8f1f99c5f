/*
 * Implements the disable-capture bridge call by setting the capture-disabled flag on the current
 * session's report config, then reporting the outcome through the completion block.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class DisableCaptureMethod extends DisableCaptureMethodBase {
    @Override
    public void handle(XBaseParamModel param, CompletionBlock completion, XBridgeContext context) {
        DisableCaptureParams typedParam = (DisableCaptureParams) param;
        disableCapture(typedParam, completion);
    }

    public static void disableCapture(DisableCaptureParams param, CompletionBlock completion) {
        MinisReportConfig minisReportConfig = MinisSession.getCurrentReportConfig();
        // A null config means the page container is not a minis one. Nothing changes, and the call
        // fails with code 0 and is_success false.
        if (minisReportConfig != null) {
            minisReportConfig.setCaptureDisabled(true);
            // DisableCaptureResult is an interface, so ModelFactory builds the instance;
            // is_success true confirms the flag was set.
            DisableCaptureResult result = (DisableCaptureResult) ModelFactory.createModel(DisableCaptureResult.class, null);
            result.setSuccess(Boolean.TRUE);
            completion.onSuccess(result, "");
        } else {
            DisableCaptureResult result = (DisableCaptureResult) ModelFactory.createModel(DisableCaptureResult.class, null);
            result.setSuccess(Boolean.FALSE);
            completion.onFailure(0, "current page container not minis", result);
        }
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("MinisDisableCaptureMethodIDL, handle, params:");
        sb.append(param);
        StringBuilderUtils.release(sb);
    }
}
