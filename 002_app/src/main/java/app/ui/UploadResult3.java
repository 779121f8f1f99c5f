/*
 * Holds a video creation together with its process data and renders both in toString.
 */
package app.ui;

import com.ss.android.ugc.aweme.publish.model.VideoCreation;

public final class UploadResult3 {

    public final VideoCreation creation;
    public final ProcessData processData;

    public UploadResult3(VideoCreation videoCreation, ProcessData processData) {
        this.creation = videoCreation;
        this.processData = processData;
    }

    @Override
    public final String toString() {
        // The builder is obtained from StringBuilderUtils and handed back through release, which
        // returns the finished text. With both fields null, the output is
        // UploadResult(result=null, processData=null).
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("UploadResult(result=");
        builder.append(this.creation);
        builder.append(", processData=");
        builder.append(this.processData);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
