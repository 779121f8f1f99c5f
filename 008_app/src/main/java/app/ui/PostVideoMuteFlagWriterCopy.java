/*
 * Records the captured post-video assem's mute state in a JSON object: is_mute is 1 only when the
 * mute holder is non-null and isMute returns true, and 0 otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Identical behavior to PostVideoMuteFlagWriter.
 */
public final class PostVideoMuteFlagWriterCopy extends LambdaBase implements Function1<JSONObject, Unit> {
    public final NowPostVideoAssem assem;

    @Override
    public final Unit invoke(JSONObject json) {
        try {
            int muteVal = 0;
            MuteStateHolder muteStateHolder = this.assem.getMuteStateHolder();
            if (muteStateHolder != null && muteStateHolder.isMute()) {
                muteVal = 1;
            }
            // Because put can throw the checked JSONException, failures pass through sneakyThrow,
            // which rethrows the original throwable without wrapping it, so callers see its exact
            // type.
            json.put("is_mute", muteVal);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PostVideoMuteFlagWriterCopy(NowPostVideoAssem assem) {
        super(1);
        this.assem = assem;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
