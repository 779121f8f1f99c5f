/*
 * Creates a new instance of the imported tab service implementation on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.service.NowsTabServiceImpl;

import kotlin.jvm.functions.Function0;

public final class NowsTabServiceProvider extends Lambda implements Function0<NowsTabServiceImpl> {
    @Override
    public final Object invoke() {
        return new NowsTabServiceImpl();
    }

    public NowsTabServiceProvider() {
        super(0);
    }
}
