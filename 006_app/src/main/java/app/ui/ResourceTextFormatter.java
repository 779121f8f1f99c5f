/*
 * Formats a fixed string resource for the given business route through the shared formatter,
 * passing no format arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResourceTextFormatter extends Lambda implements Function1<BusinessRoute, String> {
    public ResourceTextFormatter() {
        super(1);
    }

    @Override
    public final String invoke(BusinessRoute route) {
        return AIResourceHolder.getFormatter().format(route, 2131826299, new Object[0]);
    }
}
