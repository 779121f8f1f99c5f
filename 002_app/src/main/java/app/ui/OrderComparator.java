/*
 * Orders share-panel action rules by their order field, passing the operands to
 * ComparatorUtils.compare unswapped.
 */
package app.ui;

import com.ss.android.ugc.aweme.longpress.SharePanelActionOrderRule;

import java.util.Comparator;

public final class OrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparatorUtils.compare(((SharePanelActionOrderRule) o1).order, ((SharePanelActionOrderRule) o2).order);
    }
}
