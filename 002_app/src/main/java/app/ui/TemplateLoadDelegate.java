/*
 * Forwards template load callbacks to a TemplatePrepareListener, reducing each to the listener's
 * narrower signature. The draft is unwrapped to its model, and a null draft gives null. The extra
 * boolean flags are dropped, and the notification and message callbacks do nothing.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

public final class TemplateLoadDelegate implements TemplateLoadListener {
    public final TemplatePrepareListener listener;

    public TemplateLoadDelegate(TemplatePrepareListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPreSuccess(NLETemplateModel model) {
        this.listener.onPreSuccess(model);
    }

    @Override
    public final void onSuccess(TemplateDraft draft, boolean pathOverritten) {
        this.listener.onSuccess(draft != null ? draft.model : null);
    }

    @Override
    public final void onNotified(TemplateLoadEvent type, boolean result) {
    }

    @Override
    public final void onError(int front, String rear, boolean isMixed) {
        this.listener.onError(front, rear);
    }

    @Override
    public final void onMessage(String msgType, String content, boolean notification) {
    }
}
