/*
 * String set prefilled with four package path prefixes, each ending in a letter and a dash.
 */
package app.ui;

import java.util.HashSet;

public final class AppsFlyerPathSet extends HashSet<String> {
    public AppsFlyerPathSet() {
        add("/com/appsflyer/internal/a-");
        add("/com/appsflyer/internal/b-");
        add("/com/appsflyer/internal/c-");
        add("/com/appsflyer/internal/d-");
    }
}
