/*
 * Builds a default PointLengthInfo of absolute type with a length of -1.0f.
 */
package app.ui;

import com.ss.ugc.aweme.creation.base.PointLengthInfo;

public final class PointLengthDefaults {
    public static final PointLengthInfo createDefault() {
        return new PointLengthInfo(PointLengthType.PointLengthType_ABSOLUTE, -1.0f);
    }
}
