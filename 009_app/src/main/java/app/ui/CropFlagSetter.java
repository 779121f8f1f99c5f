/*
 * State reducer returning the result of copy$default on the crop view state, with a new SlotValue
 * wrapping the enabled flag captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CropFlagSetter extends LambdaBase implements Function1<VideoCropViewStates, VideoCropViewStates> {
    public final boolean enabled;

    public CropFlagSetter(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public final VideoCropViewStates invoke(VideoCropViewStates state) {
        return VideoCropViewStates.copy$default(state, 0.0f, 0.0f, 0, new SlotValue(this.enabled), 63);
    }
}
