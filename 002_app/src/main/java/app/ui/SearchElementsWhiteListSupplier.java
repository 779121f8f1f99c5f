/*
 * Resolves the search elements async white list, checking a cold-boot key-value repo first and
 * falling back to the settings manager.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SearchElementsWhiteListSupplier extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        Object result;
        // The cold-boot cached value is preferred over the settings value.
        if (AbTestGate.isEnabled() && Keva.getRepo("ab_repo_cold_boot").contains("search_elements_async_white_list")) {
            // The stored JSON string is parsed with the shared Gson into the type from
            // SearchWhiteListTypeToken. A null parse result does not stop the lookup: control
            // drops through to the settings lookup below.
            result = GsonProtectorUtils.fromJson(GsonHolder.getGson(), Keva.getRepo("ab_repo_cold_boot").getString("search_elements_async_white_list", ""), new SearchWhiteListTypeToken().getType());
            if (result != null) {
                return result;
            }
        }
        // Settings are read with emptyList as the default, and a null result still maps to
        // emptyList. For example, with the gate off and no setting, the caller gets emptyList.
        result = SettingsManager2.getInstance().getSetting(List.class, SearchLynxConfig.emptyList, "search_elements_async_white_list", true);
        if (result == null) {
            return SearchLynxConfig.emptyList;
        }
        return result;
    }

    public SearchElementsWhiteListSupplier() {
        super(0);
    }
}
