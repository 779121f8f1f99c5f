/*
 * Tries FilterFlagChecker first for a filter's intensity. Only when that yields exactly 0.0 does
 * it ask the preview component for the intensity kept for the filter's folder, so a flag value of
 * 0 is never returned as is.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class FilterStrengthProviderAlt implements FilterIntensityGetter {
    public final EditPreviewComponent component;

    public FilterStrengthProviderAlt(EditPreviewComponent editPreviewComponent) {
        this.component = editPreviewComponent;
    }

    @Override
    public final float getIntensity(FilterBean filterBean) {
        float flagIntensity = FilterFlagChecker.getFlagIntensity(filterBean);
        return flagIntensity == 0.0f ? this.component.getFilterIntensity(filterBean.getFilterFolder()) : flagIntensity;
    }
}
