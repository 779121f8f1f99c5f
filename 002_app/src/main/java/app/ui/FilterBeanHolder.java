/*
 * Mutable holder for a filter bean, starting from EffectMapFactory's default filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class FilterBeanHolder {
    public FilterBean filterBean = EffectMapFactory.createDefault();
}
