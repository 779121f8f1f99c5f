/*
 * Frame for a suspended LiveTrafficFromPostsSettingSheet.loadSettings call, which its metadata
 * lists with three suspension points. dataChannel and roomService are slots that survive between
 * suspensions and are not read here; invokeSuspend stores the resumed value, marks the resume and
 * re-enters loadSettings on owner.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveTrafficFromPostsSettingSheet;
import com.bytedance.ies.sdk.datachannel.DataChannel;

@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveTrafficFromPostsSettingSheet", f = "LiveTrafficFromPostsSettingSheet.kt", l = {143, 146, 147}, m = "loadSettings")
public final class LoadTrafficSettingsContinuation extends ContinuationImpl {
    public DataChannel dataChannel;
    public IRoomFunctionService roomService;
    public Object lastResult;
    public int stateFlags;
    public final LiveTrafficFromPostsSettingSheet owner;

    public LoadTrafficSettingsContinuation(LiveTrafficFromPostsSettingSheet sheet, Continuation<? super LoadTrafficSettingsContinuation> continuation) {
        this.owner = sheet;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveTrafficFromPostsSettingSheet@56e.loadSettings$1");
        this.lastResult = obj;
        // The top bit marks a resume; OR-ing it leaves the other bits of stateFlags unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        Object loadSettings = this.owner.loadSettings(this);
        TraceLogger.end("LiveTrafficFromPostsSettingSheet@56e.loadSettings$1");
        return loadSettings;
    }
}
