/*
 * Reports vibe check banner status from the widget's current play snapshot. sendParams builds JSON
 * with bannerType vibe_check_show and a data object holding status 1, the current step, the
 * channel id and the play id, then passes it to the given function. hasActiveStep reads the same
 * snapshot. clear does nothing and buildParams returns null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckWidget;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import webcast.data.multi_guest_play.PlaySnapshot;

public final class VibeCheckStatusProvider implements StatusParamProvider {
    public final BaseVibeCheckWidget<BaseVibeCheckViewModel> widget;

    public VibeCheckStatusProvider(BaseVibeCheckWidget<BaseVibeCheckViewModel> baseVibeCheckWidget) {
        this.widget = baseVibeCheckWidget;
    }

    @Override
    public void clear()
    {
    }

    @Override
    public Map buildParams(Map map) {
        return null;
    }

    @Override
    public void sendParams(Function1<? super JSONObject, Unit> function1) {
        try {
            // The step and play id default to 0 when the view model or its snapshot is null. The
            // snapshot is fetched twice, so the two values may come from different snapshots if it
            // changes in between.
            int step = 0;
            BaseVibeCheckViewModel vibeCheckViewModel = widget.viewModel;
            PlaySnapshot snapshot;
            if (vibeCheckViewModel != null && (snapshot = vibeCheckViewModel.getPlaySnapshot()) != null) {
                step = snapshot.currentStepName;
            }
            long channelId = ChannelIdProvider3.getChannelId();
            BaseVibeCheckViewModel vibeCheckViewModel2 = widget.viewModel;
            PlaySnapshot snapshot2;
            long j = 0;
            if (vibeCheckViewModel2 != null && (snapshot2 = vibeCheckViewModel2.getPlaySnapshot()) != null) {
                j = snapshot2.playId;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("bannerType", "vibe_check_show");
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("status", 1);
            jSONObject2.put("step", step);
            jSONObject2.put("channel_id", channelId);
            jSONObject2.put("play_id", j);
            jSONObject.put("data", jSONObject2);
            // The callback runs only if every put succeeded. Any throwable, including
            // JSONException, is rethrown unchanged.
            function1.invoke(jSONObject);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public boolean hasActiveStep() {
        BaseVibeCheckViewModel vibeCheckViewModel = widget.viewModel;
        PlaySnapshot snapshot;
        if (vibeCheckViewModel == null || (snapshot = vibeCheckViewModel.getPlaySnapshot()) == null) {
            return false;
        }
        int i = snapshot.currentStepName;
        // Step names 0 and 1 count as inactive. For example, step 2 gives true, and a missing
        // snapshot gives false.
        return i != 0 && i != 1;
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
