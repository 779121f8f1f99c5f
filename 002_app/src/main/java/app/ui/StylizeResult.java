/*
 * Immutable result of one stylization task: its task id, the stylized image model, an error code
 * and a message. StylizeResultListener treats error code 1 as success.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class StylizeResult {
    public final int errorCode;
    public final String errorMsg;
    public final ImageModel image;
    public final long taskId;

    public StylizeResult(long j, ImageModel imageModel, int i, String str) {
        this.taskId = j;
        this.image = imageModel;
        this.errorCode = i;
        this.errorMsg = str;
    }
}
