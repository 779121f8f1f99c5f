/*
 * Watches fragment results on the AI emoji detail sheet. When a sticker result reports a completed
 * download and the fragment still has a context, it shows a toast built through the fragment with
 * a localized string.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.im.sticker.df.aimoji.sheet.AiMojiDetailSheetFragment;

public final class AiMojiResultListener implements BundleCallback {
    public final AiMojiDetailSheetFragment fragment;

    public AiMojiResultListener(AiMojiDetailSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(Bundle bundle, String key) {
        // Any key other than STICKER_RESULT is ignored. The hash comparison is a quick pre-check
        // before the full string comparison.
        if (key.hashCode() != -1496278657 || !key.equals("STICKER_RESULT")) {
            return;
        }
        if (bundle.getBoolean("DOWNLOADED_RESULT")) {
            Context ctx = fragment.getContext();
            // A fragment that is no longer attached returns a null context, so no toast is shown
            // then.
            if (ctx != null) {
                ToastBuilder builder = new ToastBuilder(fragment);
                builder.setMessage(ctx.getString(2131836766));
                builder.show();
            }
        }
    }
}
