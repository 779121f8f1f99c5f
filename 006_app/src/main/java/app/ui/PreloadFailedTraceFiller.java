/*
 * Adds one tracing entry under the key "preload failed" to a string map. The entry describes a
 * download timeout or failure using the scene's current video URL and URI.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadFailedTraceFiller extends LambdaBase implements Function1<Map<String, String>, Unit> {
    public final CameoPlayerScene presenter;

    public PreloadFailedTraceFiller(CameoPlayerScene presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object it) {
        Map $this$invoke = (Map) it;
        StringBuilder msg = StringBuilderUtils.obtain();
        PlayerState15 s = (PlayerState15) ((BaseFragment2) presenter).getState().value;
        msg.append("download timeout or failed, videoUrl:").append(s.videoUrl);
        msg.append(", videoUri:").append(((PlayerState15) ((BaseFragment2) presenter).getState().value).videoUri);
        // With URL a and URI b the value is "download timeout or failed, videoUrl:a, videoUri:b".
        // An existing value under the key is overwritten.
        $this$invoke.put("preload failed", StringBuilderUtils.release(msg));
        return Unit.INSTANCE;
    }
}
