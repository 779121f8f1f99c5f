/*
 * Filter intensity getter that returns a fixed 0.8 for every filter and ignores the bean passed
 * in.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class DefaultFilterIntensity implements FilterIntensityGetter {
    @Override
    public final float getIntensity(FilterBean filterBean) {
        return 0.8f;
    }
}
