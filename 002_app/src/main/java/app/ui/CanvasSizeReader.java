/*
 * Reads the model's Canvas_Width extra as an int. It returns 0 when the extra is null or cannot be
 * parsed, or when any exception occurs, including one from a null model.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class CanvasSizeReader {
    public static final int getCanvasWidth(NLEModel nleModel) {
        try {
            String extra = nleModel.getExtra("Canvas_Width");
            if (extra != null) {
                return CastIntegerProtector.parseInt(extra);
            }
        } catch (Exception unused) {
        }
        return 0;
    }
}
