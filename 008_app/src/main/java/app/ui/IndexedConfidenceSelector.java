/*
 * Reads the y coordinate of the landmark at a fixed index in a Detection's landmarks list, read
 * through ListProtector.get.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.jvm.functions.Function1;

public final class IndexedConfidenceSelector extends LambdaBase
        implements Function1<Detection, Float> {
    /**
     * Set at construction, so each instance always reads the same landmark.
     */
    public final int index;

    public IndexedConfidenceSelector(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Float invoke(Object object) {
        return ((Point2) ListProtector.get(((Detection) object).landmarks, index)).y;
    }
}
