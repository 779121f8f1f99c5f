/*
 * Returns new feed params built from fixed values: 0L, an empty string and two nulls. The Boolean
 * argument is ignored, and each call creates a new object.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveFeedParams;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultFeedParamsFactory extends Lambda<NowArchiveFeedParams> implements Function1<Boolean, NowArchiveFeedParams> {
    public DefaultFeedParamsFactory() {
        super(1);
    }

    @Override
    public final NowArchiveFeedParams invoke(Boolean z) {
        return new NowArchiveFeedParams(0L, "", null, null);
    }
}
