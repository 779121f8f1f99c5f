/*
 * Declares what the search component offers its host: lifecycle through initialize and release,
 * host callbacks for back, cancel, search and page changes, keyboard and focus control, query
 * text, the suggestion session and reporting of suggestion item events.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface EditEffectSearchContract extends ApiComponent {
    void setItemListener(SearchItemListener listener);

    void initialize();

    void release();

    boolean isFocused();

    ObservableValue<Boolean> getVisible();

    InputFlagStore getFlagState();

    void setOnBack(Function0<Unit> back);

    void setCanBack(Function0<Boolean> canBack);

    void setOnSearch(SearchSource2 onSearch);

    EffectSearchEnterInfo getPageAdapter();

    /**
     * The callback receives a Boolean and an Integer for each page change and returns Unit.
     */
    void setOnPageChanged(Function2<? super Boolean, ? super Integer, Unit> onPageChanged);

    void setOnCancel(Function0<Boolean> onCancel);

    void hideKeyboard();

    void setQueryText(String query);

    void resetSugSessionId();

    boolean onBackPressed();

    void updateFocus(boolean focused, int position);

    void clearFocus();

    SearchSession getSearchSession();

    void reportSugItemEvent(SugMobParam event);
}
