/*
 * Creates a new instance of the imported caption service on every call, without caching it.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.caption.NowCaptionService;

import kotlin.jvm.functions.Function0;

public final class NowCaptionServiceProvider extends Lambda implements Function0<NowCaptionService> {
    @Override
    public final Object invoke() {
        return new NowCaptionService();
    }

    public NowCaptionServiceProvider() {
        super(0);
    }
}
