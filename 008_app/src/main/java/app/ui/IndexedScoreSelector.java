/*
 * Reads the x coordinate of the landmark at a fixed index in a Detection's landmarks list, read
 * through ListProtector.get.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.jvm.functions.Function1;

public final class IndexedScoreSelector extends LambdaBase
        implements Function1<Detection, Float> {
    /**
     * Set at construction, so each instance always reads the same landmark.
     */
    public final int index;

    public IndexedScoreSelector(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Float invoke(Object object) {
        return ((Point2) ListProtector.get(((Detection) object).landmarks, index)).x;
    }
}
