/*
 * Wraps a view object and an integer kind, and builds a new iterator over that view each time
 * iterator() is called, with the kind choosing which iterator. iterator() sends each kind from 0
 * to 42 through a switch to its own static helper. Each helper casts the stored view to
 * android.view.ViewGroup and passes it, with a fixed integer, to ViewGroupIterator; kind 1 alone
 * builds a ChildViewIterator instead. The view is read when iterator() runs, not at construction,
 * so reassigning the public view field changes what later iterators walk.
 */
package app.ui;

/**
 * Iterable over a ViewGroup; the kind given to the constructor selects the iterator that is returned.
 */
public class ViewGroupChildren2 implements java.lang.Iterable, app.ui.ChildrenSource {
    /**
     * Set once in the constructor. Only the values 0 through 42 select an iterator; any other
     * value makes iterator() return null.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside the helpers. A value that is not a ViewGroup therefore
     * fails with ClassCastException when iterator() is called, not at construction.
     */
    public Object view;

    /**
     * Arguments come view first and kind second, though the fields are assigned the other way
     * round; neither value is checked here.
     */
    public ViewGroupChildren2(Object param0, int param1) {
        this.kind = param1;
        this.view = param0;
    }

    /**
     * Kind 0 passes 0, the same number as the kind. For kinds 2 through 35 the passed number is
     * one less than the kind.
     */
    public static final java.util.Iterator iteratorCase0(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 0);
        return m;
    }

    /**
     * Kind 1 is the only helper that builds a ChildViewIterator instead of a ViewGroupIterator. It
     * passes 16, the same number kind 17 gives ViewGroupIterator.
     */
    public static final java.util.Iterator iteratorCase1(ViewGroupChildren2 self) {
        ChildViewIterator m = new ChildViewIterator((android.view.ViewGroup) self.view, 16);
        return m;
    }

    /**
     * Worked example of the shifted numbering: iterator() with kind 10 reaches this helper through
     * case 10, which passes 9.
     */
    public static final java.util.Iterator iteratorCase10(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 9);
        return m;
    }

    public static final java.util.Iterator iteratorCase11(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 10);
        return m;
    }

    public static final java.util.Iterator iteratorCase12(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 11);
        return m;
    }

    public static final java.util.Iterator iteratorCase13(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 12);
        return m;
    }

    public static final java.util.Iterator iteratorCase14(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 13);
        return m;
    }

    public static final java.util.Iterator iteratorCase15(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 14);
        return m;
    }

    public static final java.util.Iterator iteratorCase16(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 15);
        return m;
    }

    public static final java.util.Iterator iteratorCase17(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 16);
        return m;
    }

    public static final java.util.Iterator iteratorCase18(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 17);
        return m;
    }

    public static final java.util.Iterator iteratorCase19(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 18);
        return m;
    }

    /**
     * Kind 2 passes 1. Because kind 1 goes to ChildViewIterator, the kind-minus-one numbering
     * starts here.
     */
    public static final java.util.Iterator iteratorCase2(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 1);
        return m;
    }

    public static final java.util.Iterator iteratorCase20(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 19);
        return m;
    }

    public static final java.util.Iterator iteratorCase21(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 20);
        return m;
    }

    public static final java.util.Iterator iteratorCase22(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 21);
        return m;
    }

    public static final java.util.Iterator iteratorCase23(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 22);
        return m;
    }

    public static final java.util.Iterator iteratorCase24(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 23);
        return m;
    }

    public static final java.util.Iterator iteratorCase25(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 24);
        return m;
    }

    public static final java.util.Iterator iteratorCase26(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 25);
        return m;
    }

    public static final java.util.Iterator iteratorCase27(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 26);
        return m;
    }

    public static final java.util.Iterator iteratorCase28(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 27);
        return m;
    }

    public static final java.util.Iterator iteratorCase29(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 28);
        return m;
    }

    /**
     * Kind 3 passes 2, following the kind-minus-one rule used from kind 2 through kind 35.
     */
    public static final java.util.Iterator iteratorCase3(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 2);
        return m;
    }

    public static final java.util.Iterator iteratorCase30(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 29);
        return m;
    }

    public static final java.util.Iterator iteratorCase31(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 30);
        return m;
    }

    public static final java.util.Iterator iteratorCase32(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 31);
        return m;
    }

    public static final java.util.Iterator iteratorCase33(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 32);
        return m;
    }

    public static final java.util.Iterator iteratorCase34(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 33);
        return m;
    }

    /**
     * Kind 35 passes 34, the last value in the unbroken kind-minus-one run.
     */
    public static final java.util.Iterator iteratorCase35(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 34);
        return m;
    }

    /**
     * Kinds 36 and 37 break the run and pass their own numbers, 36 and 37, while 35 goes to kind
     * 38.
     */
    public static final java.util.Iterator iteratorCase36(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 36);
        return m;
    }

    public static final java.util.Iterator iteratorCase37(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 37);
        return m;
    }

    /**
     * Kind 38 passes 35. The values 35, 36 and 37 are therefore given to kinds 38, 36 and 37, not
     * in kind order.
     */
    public static final java.util.Iterator iteratorCase38(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 35);
        return m;
    }

    /**
     * From kind 39 through kind 42 the kind-minus-one rule applies again: 39 passes 38 and 42
     * passes 41. Over all kinds, each value from 0 to 41 reaches ViewGroupIterator from exactly
     * one kind.
     */
    public static final java.util.Iterator iteratorCase39(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 38);
        return m;
    }

    public static final java.util.Iterator iteratorCase4(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 3);
        return m;
    }

    public static final java.util.Iterator iteratorCase40(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 39);
        return m;
    }

    public static final java.util.Iterator iteratorCase41(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 40);
        return m;
    }

    /**
     * Kind 42 is the highest kind the switch accepts. Its 41 is the largest number passed to
     * ViewGroupIterator.
     */
    public static final java.util.Iterator iteratorCase42(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 41);
        return m;
    }

    /**
     * The helpers are public and static and take the instance as a parameter, so code can call one
     * directly and skip the switch and its kind check.
     */
    public static final java.util.Iterator iteratorCase5(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 4);
        return m;
    }

    public static final java.util.Iterator iteratorCase6(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 5);
        return m;
    }

    public static final java.util.Iterator iteratorCase7(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 6);
        return m;
    }

    public static final java.util.Iterator iteratorCase8(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 7);
        return m;
    }

    public static final java.util.Iterator iteratorCase9(ViewGroupChildren2 self) {
        ViewGroupIterator m = new ViewGroupIterator((android.view.ViewGroup) self.view, 8);
        return m;
    }

    @Override
    public final java.util.Iterator iterator() {
        // The helpers are declared in name order, not numeric order, but case n always calls
        // iteratorCaseN. Each call returns a new iterator object, so the same instance can be
        // iterated again.
        switch (kind) {
            case 0:
                return iteratorCase0(this);
            case 1:
                return iteratorCase1(this);
            case 2:
                return iteratorCase2(this);
            case 3:
                return iteratorCase3(this);
            case 4:
                return iteratorCase4(this);
            case 5:
                return iteratorCase5(this);
            case 6:
                return iteratorCase6(this);
            case 7:
                return iteratorCase7(this);
            case 8:
                return iteratorCase8(this);
            case 9:
                return iteratorCase9(this);
            case 10:
                return iteratorCase10(this);
            case 11:
                return iteratorCase11(this);
            case 12:
                return iteratorCase12(this);
            case 13:
                return iteratorCase13(this);
            case 14:
                return iteratorCase14(this);
            case 15:
                return iteratorCase15(this);
            case 16:
                return iteratorCase16(this);
            case 17:
                return iteratorCase17(this);
            case 18:
                return iteratorCase18(this);
            case 19:
                return iteratorCase19(this);
            case 20:
                return iteratorCase20(this);
            case 21:
                return iteratorCase21(this);
            case 22:
                return iteratorCase22(this);
            case 23:
                return iteratorCase23(this);
            case 24:
                return iteratorCase24(this);
            case 25:
                return iteratorCase25(this);
            case 26:
                return iteratorCase26(this);
            case 27:
                return iteratorCase27(this);
            case 28:
                return iteratorCase28(this);
            case 29:
                return iteratorCase29(this);
            case 30:
                return iteratorCase30(this);
            case 31:
                return iteratorCase31(this);
            case 32:
                return iteratorCase32(this);
            case 33:
                return iteratorCase33(this);
            case 34:
                return iteratorCase34(this);
            case 35:
                return iteratorCase35(this);
            case 36:
                return iteratorCase36(this);
            case 37:
                return iteratorCase37(this);
            case 38:
                return iteratorCase38(this);
            case 39:
                return iteratorCase39(this);
            case 40:
                return iteratorCase40(this);
            case 41:
                return iteratorCase41(this);
            case 42:
                return iteratorCase42(this);
        }
        // Reached only when kind is outside 0 to 42. A for-each loop over such an instance gets
        // null from iterator() and throws NullPointerException on its first hasNext call.
        return null;
    }
}
