/*
 * Adapts NLE template preparation callbacks to a FetchListener. Each callback is logged under the
 * TemplateSourceService tag. A ready model or an error is forwarded, and progress is forwarded as
 * a whole percentage unless the listener was built silent.
 */
package app.ui;

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

public final class PrepareListener implements NLEPrepareListener {
    public final boolean silent;
    public final FetchListener listener;

    public PrepareListener(FetchListener fetchListener, boolean z) {
        this.listener = fetchListener;
        this.silent = z;
    }

    @Override
    public final void onPreSuccess(NLETemplateModel model) {
        StringBuilder builder = StringBuilderUtils.create();
        LogHelper.logDebug("TemplateSourceService",StringBuilderUtils.build(builder.append("onPreSuccess, model: ").append(model)));
    }

    @Override
    public final void onSuccess(NLETemplateModel model) {
        StringBuilder builder = StringBuilderUtils.create();
        LogHelper.logDebug("TemplateSourceService",StringBuilderUtils.build(builder.append("onSuccess, model: ").append(model)));
        // A null model counts as failure and is reported with code -10002 and MODEL_ERROR instead
        // of reaching onModelReady.
        if (model != null) {
            listener.onModelReady(model);
        } else {
            listener.onError(-10002, "MODEL_ERROR");
        }
    }

    @Override
    public final void onError(int code, String msg) {
        StringBuilder builder = StringBuilderUtils.create();
        LogHelper.logDebug("TemplateSourceService",StringBuilderUtils.build(builder.append("onError, code: ").append(code).append(", message: ").append(msg)));
        FetchListener listener = this.listener;
        builder = StringBuilderUtils.create();
        // The original code and message are folded into the text, so code 3 with msg timeout
        // becomes 3_timeout, while the code passed on is always -10002.
        builder.append(code).append('_').append(msg);
        listener.onError(-10002, StringBuilderUtils.build(builder));
    }

    @Override
    public final void onProgress(float progress, String from) {
        StringBuilder builder = StringBuilderUtils.create();
        LogHelper.logDebug("TemplateSourceService",StringBuilderUtils.build(builder.append("onProgress, progress: ").append(progress)));
        if (!this.silent) {
            // The value is scaled by 100 and truncated, so 0.456 becomes 45, and nothing is sent
            // when silent is true.
            this.listener.onProgress((int) (progress * 100));
        }
    }
}
