/*
 * Takes a sticker check response and stores the first value of its check map in
 * StickerManager.checkResult, then launches the result-handling coroutine in the app-wide scope.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.StickerCheckResponse;

import java.util.Collection;
import java.util.Map;

public final class StickerCheckConsumer<T> implements Consumer {
    public static final StickerCheckConsumer INSTANCE = new StickerCheckConsumer<>();

    @Override
    public final void accept(Object res) {
        TraceLogger.begin("StickerManager@42fa.requestCheckApi$1");
        StickerCheckResponse data = (StickerCheckResponse) ((BaseResponse) res).data;
        Map<Long, Boolean> map;
        Collection<Boolean> values;
        Boolean stickerCheckResult;
        // Any missing link falls back to false: a null body, a null map, an empty map or a null
        // first value. With several entries, only the first value in the map's iteration order
        // counts.
        if (data == null || (map = data.stickerCheckMap) == null
                || (values = map.values()) == null || (stickerCheckResult = CollectionExtensions.firstOrNull(values)) == null) {
            stickerCheckResult = Boolean.FALSE;
        }
        StickerManager.checkResult = stickerCheckResult;
        CoroutineLauncher.launch$default(AppCoroutineScope.INSTANCE, null, null, new StickerCheckResultLambda(null), 3);
        TraceLogger.end("StickerManager@42fa.requestCheckApi$1");
    }
}
