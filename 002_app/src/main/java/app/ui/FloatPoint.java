/*
 * Mutable pair of float coordinates with value equality, a matching hash and a pooled-builder text
 * form. Changing x or y while the point is a hash key changes its hash.
 */
package app.ui;

import java.util.Arrays;

/**
 * @param x x坐标
 * @param y y坐标
 */
public final class FloatPoint {
    /**
     * x坐标
     */
    public float x;

    /**
     * y坐标
     */
    public float y;

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes each float by its bit pattern, which agrees with the
        // Float.compare test in equals.
        float[] fArr = {this.x, this.y};
        return Arrays.hashCode(fArr);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("Point{x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append('}');
        return StringBuilderUtils.toStringAndRelease(sb);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof FloatPoint)) {
            return false;
        }
        FloatPoint floatPoint = (FloatPoint) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==;
        // for example, (NaN, 0) equals (NaN, 0).
        return Float.compare(floatPoint.x, this.x) == 0 && Float.compare(floatPoint.y, this.y) == 0;
    }

    public FloatPoint() {
    }

    public FloatPoint(float f, float f2) {
        this.x = f;
        this.y = f2;
    }
}
