/*
 * Builds a PageFinder for a context. With LiveFlags on, it prefers the activity or fragment that
 * FragmentFinder3 finds for the context. In every other case, including no match, an unknown
 * holder type or any exception, it falls back to the context itself.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.btm.api.model.PageFinder;

import kotlin.Unit;

public final class PageFinderHelper {

    public static final PageFinder createPageFinder(Context context) {
        try {
            if (!LiveFlags.isEnabled()) {
                return PageFinder.via(context);
            }

            // The holder is checked first as an ActivityEntry and then as a FragmentEntry, and the
            // first match returns its target.
            Object fragmentFinder = FragmentFinder3.findActivityHolder(context);
            Unit unit;
            if (fragmentFinder != null) {
                if (fragmentFinder instanceof ActivityEntry) {
                    return PageFinder.via(((ActivityEntry) fragmentFinder).target);
                }
                if (fragmentFinder instanceof FragmentEntry) {
                    return PageFinder.via(((FragmentEntry) fragmentFinder).target);
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result2.constructor_impl(unit);
        } catch (Throwable th) {
            // A throw from the lookup or from the earlier via calls is caught and ends in the
            // context fallback below.
            Result2.constructor_impl(new ResultFailure(th));
        }
        return PageFinder.via(context);
    }
}
