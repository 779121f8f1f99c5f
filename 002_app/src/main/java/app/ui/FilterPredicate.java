/*
 * Implements Predicate2.test in ways chosen by a type code. Codes 0, 4 and 10 ignore the item and
 * report whether a SwipeUpGuideStrengthenLayout is visible. Codes 1 to 3 and 5 to 8 delegate to a
 * Kotlin Function1, and code 9 keeps items whose key is not ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.ug.guide.SwipeUpGuideStrengthenLayout;

import kotlin.jvm.functions.Function1;

public class FilterPredicate implements Predicate2 {

    /**
     * Codes 0 to 10 are handled; any other value rejects every item.
     */
    public final int type;

    /**
     * Holds a SwipeUpGuideStrengthenLayout for 0, 4 and 10, a Function1 for 1 to 3 and 5 to 8, and
     * a NearbyBleManager for 9.
     */
    public Object target;

    public FilterPredicate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.type) {
            case 0:
                // Visibility 0 is View.VISIBLE, so the test passes only while the layout is
                // visible.
                return ((SwipeUpGuideStrengthenLayout) this.target).getVisibility() == 0;
            case 1:
                // The function's result is cast to Boolean and unboxed, so it must return a
                // non-null Boolean or the test throws.
                return ((Boolean) ((Function1) this.target).invoke(item)).booleanValue();
            case 2:
                return ((Boolean) ((Function1) this.target).invoke(item)).booleanValue();
            case 3:
                return ((Boolean) ((Function1) this.target).invoke(item)).booleanValue();
            case 4:
                return ((SwipeUpGuideStrengthenLayout) this.target).getVisibility() == 0;
            case 5:
                return ((Boolean) ((Function1) this.target).invoke(item)).booleanValue();
            case 6:
                return ((Boolean) ((Function1) this.target).invoke(item)).booleanValue();
            case 7:
                return ((Boolean) ((Function1) this.target).invoke(item)).booleanValue();
            case 8:
                return ((Boolean) ((Function1) this.target).invoke(item)).booleanValue();
            case 9:
                // The item must be an ItemKeyHolder; it passes unless its key is in the manager's
                // ignoredKeys set.
                return !((NearbyBleManager) this.target).ignoredKeys.contains(((ItemKeyHolder) item).key);
            case 10:
                return ((SwipeUpGuideStrengthenLayout) this.target).getVisibility() == 0;
            default:
                return false;
        }
    }
}
