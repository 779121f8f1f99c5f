package app.ui;

import com.bytedance.android.livesdk.model.MeasureSpec;

/**
 * Factory for creating MeasureSpec instances from a value and mode.
 */
public final class MeasureSpecFactory {

    public static final MeasureSpec createMeasureSpec(float px, int mode) {
        // Builds a new instance on every call, so specs never share state.
        MeasureSpec spec = new MeasureSpec();
        spec.mode = mode;
        spec.value = px;
        return spec;
    }
}
