/*
 * Returns a newly constructed instance of the imported preload service implementation each time it
 * is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.service.NowFeedPreLoadServiceImpl;

import kotlin.jvm.functions.Function0;

public final class NowFeedPreLoadServiceProvider extends Lambda implements Function0<NowFeedPreLoadServiceImpl> {
    @Override
    public final Object invoke() {
        return new NowFeedPreLoadServiceImpl();
    }

    public NowFeedPreLoadServiceProvider() {
        super(0);
    }
}
