/*
 * Fills a JSON event object for a mute or unmute action on a cell item, recording the entry
 * source, the target state and the post's media type. Checked exceptions from put are rethrown
 * unwrapped through sneakyThrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.now.NowPostInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class NowMuteLogger extends LambdaBase implements Function1<JSONObject, Unit> {
    public final NowOwner owner;
    public final NowCellItem cellItem;
    public final boolean toMute;

    public NowMuteLogger(NowCellItem cellItem, NowOwner owner, boolean toMute) {
        super(1);
        this.owner = owner;
        this.cellItem = cellItem;
        this.toMute = toMute;
    }

    @Override
    public Unit invoke(Object arg) {
        try {
            JSONObject jsonObject = (JSONObject) arg;
            jsonObject.put("enter_from", NowEventParams.getEnterFrom(owner.context, cellItem));
            jsonObject.put("to_status", toMute ? "mute" : "unmute");
            NowPostInfo nowPostInfo = ((BubbleItem) cellItem).getAweme().nowPostInfo;
            // There is no post fallback here; org.json's put removes the key when the value is
            // null, so a missing media type leaves now_type out of the event entirely.
            jsonObject.put("now_type", nowPostInfo == null ? null : nowPostInfo.nowMediaType);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
