/*
 * Resolves a filter's intensity. A nonzero flag intensity from FilterFlagChecker is returned
 * directly, and a 0 result falls back to the preview component's intensity for the filter's
 * folder.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class FilterStrengthProvider implements FilterIntensityGetter {
    public final EditPreviewComponent component;

    public FilterStrengthProvider(EditPreviewComponent editPreviewComponent) {
        this.component = editPreviewComponent;
    }

    @Override
    public final float getIntensity(FilterBean filterBean) {
        float flagIntensity = FilterFlagChecker.getFlagIntensity(filterBean);
        return flagIntensity == 0.0f ? this.component.getFilterIntensity(filterBean.getFilterFolder()) : flagIntensity;
    }
}
