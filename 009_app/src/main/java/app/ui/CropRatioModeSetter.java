/*
 * State reducer returning the result of copy$default on the crop view state, carrying the ratio
 * mode captured at construction as its int argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CropRatioModeSetter extends LambdaBase implements Function1<VideoCropViewStates, VideoCropViewStates> {
    public final int cropRatioMode;

    public CropRatioModeSetter(int ratioMode) {
        super(1);
        this.cropRatioMode = ratioMode;
    }

    @Override
    public final VideoCropViewStates invoke(VideoCropViewStates state) {
        return VideoCropViewStates.copy$default(state, 0.0f, 0.0f, this.cropRatioMode, null, 95);
    }
}
