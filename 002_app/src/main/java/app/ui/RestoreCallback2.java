/*
 * Declares callbacks for restore progress, a failure code and the finished draft.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

public interface RestoreCallback2 {
    void onProgress(int i);

    void onFail(int i);

    void onFinish(AwemeDraft awemeDraft);
}
