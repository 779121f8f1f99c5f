/*
 * Wraps either a ViewGroup or a float array and builds a fresh iterator on each iterator() call,
 * choosing its type from the kind fixed at construction. Kinds 0 to 32 and 34 to 43 build a
 * ViewGroupAltIterator over the group, with a mode number taken from a fixed table. Kind 33 builds
 * a FloatArrayIterator, and any other kind yields null. Because group is not final, each call
 * reads whatever value the field holds at that moment.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Implements the raw Iterable type, so callers receive untyped elements and must cast them to
 * whatever the chosen iterator yields.
 */
public class ChildViewIterable implements Iterable, ChildrenSource {
    /**
     * Final, so one instance always produces the same iterator type and, for ViewGroup kinds, the
     * same mode number.
     */
    public final int kind;
    // the ViewGroup being iterated, or a float array for kind 33
    public Object group;

    /**
     * Nothing here checks that kind matches the type of group: every kind except 33 needs a
     * ViewGroup and kind 33 needs a float[], and a mismatch throws ClassCastException only when
     * iterator() runs.
     */
    public ChildViewIterable(Object group, int kind) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final Iterator iterator() {
        // The table is not an identity map. From kind 5 on, the mode numbers skip values: kind 5
        // passes 6 and kind 7 passes 10. A new kind therefore has to be added by its mode number,
        // not by its position in the switch.
        switch (kind) {
            case 0:
                return new ViewGroupAltIterator((ViewGroup) this.group, 0);
            case 1:
                return new ViewGroupAltIterator((ViewGroup) this.group, 1);
            case 2:
                return new ViewGroupAltIterator((ViewGroup) this.group, 2);
            case 3:
                return new ViewGroupAltIterator((ViewGroup) this.group, 3);
            case 4:
                return new ViewGroupAltIterator((ViewGroup) this.group, 4);
            case 5:
                return new ViewGroupAltIterator((ViewGroup) this.group, 6);
            case 6:
                return new ViewGroupAltIterator((ViewGroup) this.group, 7);
            case 7:
                return new ViewGroupAltIterator((ViewGroup) this.group, 10);
            case 8:
                return new ViewGroupAltIterator((ViewGroup) this.group, 12);
            case 9:
                return new ViewGroupAltIterator((ViewGroup) this.group, 14);
            case 10:
                return new ViewGroupAltIterator((ViewGroup) this.group, 15);
            case 11:
                return new ViewGroupAltIterator((ViewGroup) this.group, 18);
            case 12:
                return new ViewGroupAltIterator((ViewGroup) this.group, 19);
            case 13:
                return new ViewGroupAltIterator((ViewGroup) this.group, 20);
            case 14:
                return new ViewGroupAltIterator((ViewGroup) this.group, 21);
            case 15:
                return new ViewGroupAltIterator((ViewGroup) this.group, 22);
            case 16:
                return new ViewGroupAltIterator((ViewGroup) this.group, 23);
            case 17:
                return new ViewGroupAltIterator((ViewGroup) this.group, 24);
            case 18:
                return new ViewGroupAltIterator((ViewGroup) this.group, 25);
            case 19:
                return new ViewGroupAltIterator((ViewGroup) this.group, 26);
            case 20:
                return new ViewGroupAltIterator((ViewGroup) this.group, 27);
            case 21:
                return new ViewGroupAltIterator((ViewGroup) this.group, 29);
            case 22:
                return new ViewGroupAltIterator((ViewGroup) this.group, 30);
            case 23:
                return new ViewGroupAltIterator((ViewGroup) this.group, 31);
            case 24:
                return new ViewGroupAltIterator((ViewGroup) this.group, 32);
            case 25:
                return new ViewGroupAltIterator((ViewGroup) this.group, 33);
            case 26:
                return new ViewGroupAltIterator((ViewGroup) this.group, 36);
            case 27:
                return new ViewGroupAltIterator((ViewGroup) this.group, 37);
            case 28:
                return new ViewGroupAltIterator((ViewGroup) this.group, 38);
            case 29:
                return new ViewGroupAltIterator((ViewGroup) this.group, 39);
            case 30:
                return new ViewGroupAltIterator((ViewGroup) this.group, 40);
            case 31:
                return new ViewGroupAltIterator((ViewGroup) this.group, 41);
            case 32:
                return new ViewGroupAltIterator((ViewGroup) this.group, 42);
            // The only branch that does not use a ViewGroup; group must hold a float[] here.
            case 33:
                return new FloatArrayIterator((float[]) this.group);
            // The ViewGroup table resumes with mode 43, directly after kind 32's mode 42, so kind
            // 33 takes no mode number.
            case 34:
                return new ViewGroupAltIterator((ViewGroup) this.group, 43);
            case 35:
                return new ViewGroupAltIterator((ViewGroup) this.group, 47);
            case 36:
                return new ViewGroupAltIterator((ViewGroup) this.group, 48);
            case 37:
                return new ViewGroupAltIterator((ViewGroup) this.group, 49);
            case 38:
                return new ViewGroupAltIterator((ViewGroup) this.group, 50);
            case 39:
                return new ViewGroupAltIterator((ViewGroup) this.group, 51);
            case 40:
                return new ViewGroupAltIterator((ViewGroup) this.group, 52);
            case 41:
                return new ViewGroupAltIterator((ViewGroup) this.group, 53);
            case 42:
                return new ViewGroupAltIterator((ViewGroup) this.group, 54);
            case 43:
                return new ViewGroupAltIterator((ViewGroup) this.group, 55);
            // Unknown kinds return null rather than throwing, so a for-each loop over such an
            // instance fails with NullPointerException as soon as the loop starts.
            default:
                return null;
        }
    }
}
