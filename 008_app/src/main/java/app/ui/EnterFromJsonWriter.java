/*
 * Writes the calendar fragment's enterFrom value into the given JSONObject under "enter_from". Any
 * JSONException is rethrown without being declared or wrapped.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveCalendarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnterFromJsonWriter extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final NowArchiveCalendarFragment fragment;

    public EnterFromJsonWriter(NowArchiveCalendarFragment nowArchiveCalendarFragment) {
        super(1);
        this.fragment = nowArchiveCalendarFragment;
    }

    @Override
    public final Unit invoke(JSONObject jSONObject) {
        try {
            // put replaces any "enter_from" value the object already holds.
            jSONObject.put("enter_from", this.fragment.enterFrom.getValue());
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // sneakyThrow throws before it returns, so the original JSONException propagates. The
            // outer throw only marks the end of this branch under Java's flow rules.
            throw EnterFromJsonWriter.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
