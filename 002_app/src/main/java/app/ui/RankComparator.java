package app.ui;

import java.util.Comparator;

/**
 * Orders CoHostUser objects by comparing their IndexProvider config fields through
 * ComparatorUtils.compare, in argument order.
 */
public final class RankComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        IndexProvider config1 = ((CoHostUser) o1).config;
        IndexProvider config2 = ((CoHostUser) o2).config;
        int cmp = ComparatorUtils.compare(config1, config2);

        return cmp;
    }
}
