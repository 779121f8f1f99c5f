/*
 * Builds a filter key by appending a reason to the bean's resource id on first use, or to its id
 * otherwise; a null bean gives null.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

/**
 * Utility class for filter key formatting.
 */
public final class FilterKeyUtils {

    public static final int NO_FLAG = 0;

    public static String buildFilterKey(FilterBean filterBean, boolean firstTime, String reason) {
        if (filterBean == null) {
            return null;
        }

        // For example, id f1 with reason _x and firstTime false gives f1_x.
        String baseKey = firstTime ? filterBean.getResId() : filterBean.getId();
        return StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                        .append(baseKey)
                        .append(reason)
        );
    }
}
