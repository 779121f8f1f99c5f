/*
 * Two-argument callback that returns a new HashMap holding the mini-drama log extras of the
 * current Aweme's paid content. Its two arguments are ignored. It returns null when there is no
 * Aweme, and an empty map when the Aweme has no paid info, no mini-drama info or no extras.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentMiniDramaInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class SeriesLogExtraMapper extends LambdaBase implements Function2 {
    public final VideoItemParams params;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map<String, String> logExtra;
        Aweme aweme = this.params.getAweme();
        Map<String, String> map = null;
        if (aweme != null) {
            if (aweme.mPaidContentInfo != null) {
                PaidContentMiniDramaInfo info = PaidContentMiniDramaHelper.getMiniDramaInfo(aweme.mPaidContentInfo);
                if (info != null) {
                    logExtra = info.getLogExtra();
                } else {
                    logExtra = null;
                }
            } else {
                logExtra = null;
            }
            // A new map is built on each call, so callers may modify it without touching the
            // source log extras.
            Map hashMap = new HashMap();
            if (logExtra != null) {
                hashMap.putAll(logExtra);
            }
            map = hashMap;
        }
        return map;
    }

    public SeriesLogExtraMapper(VideoItemParams videoItemParams) {
        this.params = videoItemParams;
        super(2);
    }
}
