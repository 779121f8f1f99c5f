/*
 * Returns the video editor of the owner's recorder view model, fetched again at each call rather
 * than cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VideoEditorProvider extends LambdaBase implements Function0<VideoEditor> {
    public final I2ILoadingComponent owner;

    public VideoEditorProvider(I2ILoadingComponent owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.getRecorderViewModel().getVideoEditor();
    }
}
