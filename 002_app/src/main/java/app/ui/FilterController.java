/*
 * Component contract for the editor's filter feature. It covers applying a filter by bean, by
 * bundle, as a preview or with a full set of flags, along with commit, cancel, clear, reset and
 * release steps. Enabled and visible state are exposed as LiveData, with hooks for a listener, a
 * predicate and a filter type.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.filter.FilterBean;

import kotlin.jvm.functions.Function1;

public interface FilterController extends ApiComponent {
    void applyFilter(FilterBean filterBean, int intensity, boolean withAnimation, boolean forceReload);

    /**
     * FilterControllerDefaults.applyFilterBundle calls this with withAnimation false and derives
     * context and forceReload from a bit mask.
     */
    void applyFilterBundle(FilterSelection2 filterSelection2, boolean withAnimation, Context context, boolean forceReload);

    void applyFilterPreview(FilterBean filterBean, boolean withAnimation, boolean updateState, Context context);

    void applyFilterWithContext(FilterBean filterBean, boolean autoApply, boolean notify, Context context, boolean resetVolume, boolean forceApply, boolean updateUI, boolean refreshHighlight);

    void cancelFilter();

    void clearFilter();

    void commitFilter();

    /**
     * This is read-only LiveData; getFilterLiveData is the one exposed as MutableLiveData.
     */
    LiveData<Boolean> getFilterEnabled();

    LiveData<Boolean> getFilterVisible();

    MutableLiveData<PanelState7> getFilterLiveData();

    Class<?> getFilterType();

    void hideFilterPanel();

    void release();

    void reloadFilters();

    void resetFilter();

    void setFilterBusy(boolean busy);

    void setFilterEnabled(boolean enabled);

    void setFilterListener(EditorHost listener);

    void setFilterPredicate(Function1<? super Boolean, Boolean> predicate);

    void setFilterSelected(boolean selected);

    void setFilterType(Class<?> type);

    void setPanelEnabled(boolean disabled);

    void setPreviewState(boolean locked, boolean activeOnly);
}
