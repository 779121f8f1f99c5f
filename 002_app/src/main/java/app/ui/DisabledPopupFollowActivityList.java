/*
 * Reads the "disable_popup_follow_activity_ui" setting and returns its "list" array as a list of
 * strings. A missing config, a missing array or any throwable gives null, so callers must treat
 * null as no list.
 */
package app.ui;

import com.bytedance.lynx.hybrid.settings.HybridSettings;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DisabledPopupFollowActivityList extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        try {
            JSONObject config = HybridSettings.INSTANCE.getConfig("disable_popup_follow_activity_ui");
            JSONArray jsonArray;
            if (config != null && (jsonArray = JSONObjectProtectorUtils.getJSONArray(config, "list")) != null) {
                ArrayList<String> list = new ArrayList<>();
                result = list;
                int length = jsonArray.length();
                // For example, {"list":["A","B"]} yields ["A","B"], and an empty array yields an
                // empty list, not null.
                for (int i = 0; i < length; i++) {
                    list.add(JSONArrayProtectorUtils.getString(jsonArray, i));
                }
            } else {
                result = null;
            }
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        // A caught throwable leaves result as a ResultFailure, which is replaced by null here
        // instead of being returned.
        if (!ResultCompat.isFailure_impl(result)) {
            return result;
        }
        return null;
    }

    public DisabledPopupFollowActivityList() {
        super(0);
    }
}
