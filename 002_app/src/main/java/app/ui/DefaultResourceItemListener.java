package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

// Listener that ignores selection and always reports a progress change as not applied
public class DefaultResourceItemListener implements ResourceItemListener {

    @Override
    public void onItemSelected(ResourceItem item) {}

    @Override
    public void onProgressChanged(ResourceItem item, int currentProgress, boolean isReleased, ApplyCallback callback) {
        // Always reports false through the callback, so callers treat the change as not applied.
        callback.onComplete(false);
    }
}
