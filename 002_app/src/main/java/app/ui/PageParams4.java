/*
 * Event description named "detail" that carries a parameter map from the caller. Its constructor
 * passes the int and string arguments to EventBuilder4 in reverse order, int first.
 */
package app.ui;

import java.util.Map;

public final class PageParams4 extends EventBuilder4 {
    public final Map<String, Object> params;

    @Override
    public final Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public final String getEventName() {
        return "detail";
    }

    public PageParams4(String str, Map<String, Object> map, int i) {
        super(i, str);
        // Stores the caller's map reference as it is, so later changes to that map show up in
        // getParams.
        this.params = map;
    }
}
