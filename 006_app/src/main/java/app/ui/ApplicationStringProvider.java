/*
 * Returns a string resource looked up through the application context held by ApplicationHolder,
 * resolved again on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplicationStringProvider extends Lambda implements Function0<String> {
    public ApplicationStringProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return ApplicationHolder.getInstance().getApplicationContext().getString(2131826350);
    }
}
