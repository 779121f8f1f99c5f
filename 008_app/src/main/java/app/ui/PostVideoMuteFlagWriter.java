/*
 * Writes the captured post-video assem's mute state into a JSON object under the key is_mute. The
 * value is 1 when a mute holder exists and reports mute, and 0 otherwise, including when there is
 * no holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PostVideoMuteFlagWriter extends LambdaBase implements Function1<JSONObject, Unit> {
    public final NowPostVideoAssem assem;

    @Override
    public final Unit invoke(JSONObject json) {
        try {
            int muteValue = 0;
            MuteStateHolder muteStateHolder = this.assem.getMuteStateHolder();
            if (muteStateHolder != null) {
                if (muteStateHolder.isMute()) {
                    muteValue = 1;
                }
            }

            // JSONObject.put declares the checked JSONException. The catch hands any throwable to
            // sneakyThrow, which rethrows that same object unwrapped.
            json.put("is_mute", muteValue);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PostVideoMuteFlagWriter(NowPostVideoAssem assem) {
        super(1);
        this.assem = assem;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
