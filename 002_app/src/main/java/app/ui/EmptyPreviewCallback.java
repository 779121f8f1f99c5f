/*
 * A no-op PreviewCallbackApi. Every init, attach, prefetch, page-change, selection and vv callback
 * returns at once, and getControlHook returns null. Holders of this instance get no preview
 * behaviour, and code using the control hook must cope with null.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class EmptyPreviewCallback implements PreviewCallbackApi {
    @Override
    public final void onPreviewInit() {
    }

    @Override
    public final void onFragmentAttached(Fragment fragment) {
    }

    @Override
    public final void onActivityAttached(HostActivity activity) {
    }

    @Override
    public final void onPreviewPrefetch(Context context, List list) {
    }

    @Override
    public final void onPreviewAttach(int vvIndex, Context context, List awemeList) {
    }

    @Override
    public final void onPageChanged(boolean pageScrolling, int currentVvIndex, String feedScene) {
    }

    @Override
    public final void onItemSelected(int position, Aweme aweme) {
    }

    @Override
    public final PreviewControlHook getControlHook() {
        // The result is null rather than an empty hook, so callers must check it before use.
        return null;
    }

    @Override
    public final void onVvOpt(LiveVvOptUtil vvOpt) {
    }
}
