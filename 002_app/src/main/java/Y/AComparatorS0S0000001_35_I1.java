/*
 * Orders Camera.Size objects by how far each size's width-to-height ratio lies from the ratio in
 * f0, which the constructor sets once. All four compare$ bodies compute the same thing, so $t only
 * selects which one call() runs. Each side's ratio is computed in float and reduced to an absolute
 * difference, and the two differences go to ComparatorUtils.compareValues with first's on the
 * left.
 */
package Y;

import X.ComparatorUtils;

import android.hardware.Camera;

import java.util.Comparator;

public class AComparatorS0S0000001_35_I1 implements Comparator {
    public final int $t;
    public float f0;

    public AComparatorS0S0000001_35_I1(float targetRatio, int type) {
        $t = type;
        f0 = targetRatio;
    }

    public static final int compare$0(AComparatorS0S0000001_35_I1 self, Object first, Object second) {
        Camera.Size size = (Camera.Size) first;
        // Example: with f0 = 1.7778, a 1920x1080 size gives |1.7778 - 1.7778| ≈ 0 and a 640x480
        // size gives |1.3333 - 1.7778| ≈ 0.4444. The cast to float keeps the division from
        // truncating. A height of 0 gives Infinity or NaN instead of an exception.
        Float ratioDiff = Math.abs((float) size.width / size.height - self.f0);
        Camera.Size otherSize = (Camera.Size) second;
        return ComparatorUtils.compareValues(ratioDiff, Math.abs((float) otherSize.width / otherSize.height - self.f0));
    }

    public static final int compare$1(AComparatorS0S0000001_35_I1 self, Object first, Object second) {
        Camera.Size size = (Camera.Size) first;
        Float ratioDiff = Math.abs((float) size.width / size.height - self.f0);
        Camera.Size otherSize = (Camera.Size) second;
        return ComparatorUtils.compareValues(ratioDiff, Math.abs((float) otherSize.width / otherSize.height - self.f0));
    }

    public static final int compare$2(AComparatorS0S0000001_35_I1 self, Object first, Object second) {
        Camera.Size size = (Camera.Size) first;
        Float ratioDiff = Math.abs((float) size.width / size.height - self.f0);
        Camera.Size otherSize = (Camera.Size) second;
        return ComparatorUtils.compareValues(ratioDiff, Math.abs((float) otherSize.width / otherSize.height - self.f0));
    }

    public static final int compare$3(AComparatorS0S0000001_35_I1 self, Object first, Object second) {
        Camera.Size size = (Camera.Size) first;
        Float ratioDiff = Math.abs((float) size.width / size.height - self.f0);
        Camera.Size otherSize = (Camera.Size) second;
        return ComparatorUtils.compareValues(ratioDiff, Math.abs((float) otherSize.width / otherSize.height - self.f0));
    }

    @Override
    public final int compare(Object first, Object second) {
        // Any $t outside 0 to 3 reports every pair as equal.
        switch ($t) {
            case 0:
                return compare$0(this, first, second);
            case 1:
                return compare$1(this, first, second);
            case 2:
                return compare$2(this, first, second);
            case 3:
                return compare$3(this, first, second);
            default:
                return 0;
        }
    }
}
