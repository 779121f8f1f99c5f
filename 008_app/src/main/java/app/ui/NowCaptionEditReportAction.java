/*
 * Fills the JSON parameters reported from the caption edit fragment. It sets enter_from from the
 * fragment's arguments, caption_flag to "0", and group_id from the fragment's aweme. A
 * JSONException is rethrown unchanged.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.nows.feed.caption.NowCaptionEditFragment;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class NowCaptionEditReportAction extends _02pH implements Function1<JSONObject, Unit> {
    public final NowCaptionEditFragment fragment;

    public NowCaptionEditReportAction(NowCaptionEditFragment nowCaptionEditFragment) {
        super(1);
        this.fragment = nowCaptionEditFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(JSONObject jsonObject) {
        try {
            JSONObject params = jsonObject;
            Object enterFrom;
            Bundle arguments = this.fragment.getArguments();
            // The variable serves as the null value for enter_from fallbacks and later holds the
            // aweme id.
            String aid = null;
            if (arguments != null) {
                // Bundle.get may fail while the arguments are read. Any Exception or
                // OutOfMemoryError is treated as a missing value.
                try {
                    enterFrom = arguments.get("enter_from");
                } catch (Exception | OutOfMemoryError e) {
                    enterFrom = aid;
                }
            } else {
                enterFrom = aid;
            }
            // A null enterFrom, whether from missing arguments, a missing key or a failed read,
            // removes enter_from under org.json's put rules.
            params.put("enter_from", enterFrom);
            params.put("caption_flag", "0");
            Aweme aweme = this.fragment.getAweme();
            if (aweme != null) {
                aid = aweme.getAid();
            }
            // A missing aweme or a null id becomes "", so group_id is always written.
            if (aid == null) {
                aid = "";
            }
            params.put("group_id", aid);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // sneakyThrow's generic cast lets the checked exception propagate from invoke.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
