/*
 * Looks up the editor session behind the preview API's current request LiveData value.
 * resolveSession returns a session only when that request is a CancelableCaption.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public final class EffectSourceHolder {
    public final EditPreviewApi viewModel;

    public final NleEditorWrapper resolveSession() {
        EditPreviewApi2 previewApi = viewModel;
        CaptionRequestHolder request;
        LiveData<CaptionRequestHolder> requestData;
        // A null view model or a null request LiveData leaves request null, which falls through to
        // the null return.
        if (previewApi == null || (requestData = previewApi.getRequestData()) == null) {
            request = null;
        } else {
            request = requestData.getValue();
        }
        // Any request type other than CancelableCaption, including null, produces no session.
        if (request instanceof CancelableCaption) {
            return ((CancelableCaption) request).getNleEditorWrapper();
        }
        return null;
    }

    public EffectSourceHolder(EditPreviewApi viewModel) {
        this.viewModel = viewModel;
    }
}
