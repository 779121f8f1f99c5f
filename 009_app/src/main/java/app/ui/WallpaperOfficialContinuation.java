/*
 * Holds the resumption state for ChatWallpaperLokiHelper.getOfficialWallpapers. On resume it
 * stores the incoming value in result, flags label, and re-enters getOfficialWallpapers with
 * itself as the continuation, with trace begin and end around the call.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.resources.ChatWallpaperLokiHelper", f = "ChatWallpaperLokiHelper.kt", l = 19, m = "getOfficialWallpapers")
public final class WallpaperOfficialContinuation extends _03X5 {
    public final ChatWallpaperLokiHelper helper;
    public int label;
    public Object result;

    public WallpaperOfficialContinuation(ChatWallpaperLokiHelper chatWallpaperLokiHelper, _03X3<? super WallpaperOfficialContinuation> continuation) {
        super(continuation);
        this.helper = chatWallpaperLokiHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("ChatWallpaperLokiHelper@8247.getOfficialWallpapers$1");
        this.result = obj;
        // The sign bit marks a resumed call before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // This is the only argument the helper takes, and its return value is passed straight
        // back.
        obj2 = this.helper.getOfficialWallpapers(this);
        TraceLogger.end("ChatWallpaperLokiHelper@8247.getOfficialWallpapers$1");
        return obj2;
    }
}
