/*
 * Picks a filter's intensity. A nonzero value from FilterFlagChecker wins; a result of exactly 0
 * falls back to the editor state's stored intensity for the filter's folder.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class FilterIntensityProvider implements FilterIntensityGetter {
    public final EditorState4 state;

    public FilterIntensityProvider(EditorState4 editorState4) {
        this.state = editorState4;
    }

    @Override
    public final float getIntensity(FilterBean filterBean) {
        float flagIntensity = FilterFlagChecker.getFlagIntensity(filterBean);
        return flagIntensity == 0.0f ? this.state.getColorFilterIntensity(filterBean.getFilterFolder()) : flagIntensity;
    }
}
