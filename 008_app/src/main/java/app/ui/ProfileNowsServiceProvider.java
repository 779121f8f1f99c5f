/*
 * Returns a freshly created instance of the imported profile service implementation each time it
 * runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.service.ProfileNowsServiceImpl;

import kotlin.jvm.functions.Function0;

public final class ProfileNowsServiceProvider extends Lambda implements Function0<ProfileNowsServiceImpl> {
    @Override
    public final Object invoke() {
        return new ProfileNowsServiceImpl();
    }

    public ProfileNowsServiceProvider() {
        super(0);
    }
}
