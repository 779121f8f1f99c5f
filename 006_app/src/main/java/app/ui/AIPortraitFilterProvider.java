/*
 * Builds comma-joined filter strings for AI portrait content. getFilter and getAllFilter return
 * null while the portrait feature service is absent or reports the feature off, but
 * getDefaultFilter ignores that switch. All three pass their list through joinNonEmpty.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.portrait.service.IAIPortraitFeatureService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AIPortraitFilterProvider implements FilterProvider {

    @Nullable
    @Override
    public String getFilter() {
        _02td s = _02td.INSTANCE;
        if (!isEnabled()) return null;
        // The list joined here is _02td.INSTANCE, read before the enabled check but used only
        // after it passes.
        return joinNonEmpty(s);
    }

    @NonNull
    @Override
    public String getDefaultFilter() {
        List<String> s = Collections.singletonList("ai_portrait");
        return joinNonEmpty(s);
    }

    @Nullable
    public String getAllFilter() {
        List<String> s = Collections.singletonList("all");
        if (!isEnabled()) return null;
        return joinNonEmpty(s);
    }

    @Override
    public boolean isEnabled() {
        IAIPortraitFeatureService service = app.ui.PortraitServiceProvider.get();
        return service != null && service.isFeatureEnabled();
    }

    @Nullable
    public static String joinNonEmpty(@Nullable List strings) {
        if (strings == null) return null;
        ArrayList filtered = new ArrayList();
        for (Object element : strings) {
            if (((String) element).length() > 0) {
                filtered.add(element);
            }
        }
        if (!filtered.isEmpty()) {
            return ListUtils2.joinToString(filtered, ",", null, null, 0, null, null, 62);
        }
        return null;
    }
}
