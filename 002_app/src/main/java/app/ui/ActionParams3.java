/*
 * Immutable bundle of action arguments in which bits of a mask can force the optional fields to
 * null.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public
final
class ActionParams3 {


    public final String name;

    public final Map<String, Object> extras;

    public final String sourceId;

    public final View anchorView;

    // defaultsMask 中置位的参数取默认值 null
    public ActionParams3(String name, Map extras, String sourceId, View anchorView, int defaultsMask) {
        // Mask value 2 clears extras, 4 clears sourceId and 0x10 clears anchorView, and name is
        // never cleared. For example, mask 6 nulls extras and sourceId but keeps anchorView.
        Map extrasValue = (defaultsMask & 2) != 0 ? null : extras;
        String sourceIdValue = (defaultsMask & 4) != 0 ? null : sourceId;
        View anchorViewValue = (defaultsMask & 0x10) != 0 ? null : anchorView;
        this.name = name;
        this.extras = extrasValue;
        this.sourceId = sourceIdValue;
        this.anchorView = anchorViewValue;
    }
}
