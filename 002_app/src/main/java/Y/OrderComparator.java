/*
 * Compares either Rects in reading order along an orientation or SoundEffects by where their id
 * appears in a list, depending on kind. For these two kinds, source holds an OrientationHolder or
 * a List<String> respectively.
 */
package Y;

import X.ComparatorUtils;
import X.UnknownStateException;
import X.Orientation;
import X.OrientationHolder;

import android.graphics.Rect;

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;

import java.util.Comparator;
import java.util.List;

public class OrderComparator implements Comparator<Object>{
    // Selects which comparison compare() performs.
    public final int kind;
    public Object source;

    public OrderComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * The orientation is read on every call, so changing it on the holder between sorts changes
     * the order. VERTICAL orders by top edge, then by left edge. For example, a rect at top 10,
     * left 50 precedes one at top 20, left 0.
     */
    public static final int compareRectsByOrientation(OrderComparator self, Object left, Object right) {
        Orientation orientation = ((OrientationHolder)self.source).orientation;

        switch (orientation) {
            case VERTICAL:
                    if((((Rect)left).top < ((Rect)right).top)){return -1;}
                    if((((Rect)left).top == ((Rect)right).top)){
                        return ((Rect)left).left < ((Rect)right).left? -1 : 1;
                    }
            return 1;

            // HORIZONTAL reverses the priority, comparing left edges first and top edges only on a
            // tie.
            case HORIZONTAL:
                    if((((Rect)left).left < ((Rect)right).left)){return -1;}
                    if((((Rect)left).left == ((Rect)right).left)){
                        return ((Rect)left).top < ((Rect)right).top? -1 : 1;
                    }
            return 1;

            default:
                // Any orientation other than the two handled throws UnknownStateException.
                throw new UnknownStateException();
        }
    }

    /**
     * List.indexOf gives -1 for an id that is not in the list, so all unlisted effects share the
     * same key.
     */
    public static final int compareBySoundEffectIndex(OrderComparator self, Object left, Object right) {
        int base = ComparatorUtils.compare((Comparable)(((List<String>)self.source).indexOf(((SoundEffect)left).id)),
                (Comparable)(((List<String>)self.source).indexOf(((SoundEffect)right).id)));

        return base;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (kind){
            case 0: return compareRectsByOrientation(this, left, right);
            case 1:  
            return compareBySoundEffectIndex(this, left, right);
            default: return 0;
        }
    }
}
