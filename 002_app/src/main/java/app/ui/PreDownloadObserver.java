/*
 * Reports a model pre-download's outcome under the PRE_DOWNLOAD type: success as true, an error as
 * false with its message. Progress is ignored.
 */
package app.ui;

import java.util.Map;

public final class PreDownloadObserver implements ModelHandle {

    @Override
    public final void onSuccess(Object data) {
        MessageRequestReporter.reportInferenceResult(MessageRequestInferenceType.PRE_DOWNLOAD, true, null);
    }

    @Override
    public final void onProgress(Map<String, ? extends Object> map) {
    }

    @Override
    public final void onError(ProcessorException exception) {
        MessageRequestReporter.reportInferenceResult(MessageRequestInferenceType.PRE_DOWNLOAD, false, exception.getMessage());
    }
}
