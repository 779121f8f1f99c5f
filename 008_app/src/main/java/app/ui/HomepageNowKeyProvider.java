/*
 * Returns the constant key "homepage_now" for any Boolean argument, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomepageNowKeyProvider extends Lambda<String> implements Function1<Boolean, String> {
    public HomepageNowKeyProvider() {
        super(1);
    }

    @Override
    public final String invoke(Boolean z) {
        return "homepage_now";
    }
}
