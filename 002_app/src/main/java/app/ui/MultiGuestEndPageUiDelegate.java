/*
 * End-page variant for multi-guest rooms. It reports multi-guest and not primary, uses the gp6
 * layout, ignores start and stop, and builds the views after a log line once the fragment's view
 * exists.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;

import online.lihon.tiktok.R;

public final class MultiGuestEndPageUiDelegate implements EndPageUiDelegate {
    public final LiveNewAudienceEndFragmentV2 fragment;

    @Override
    public boolean isMultiGuest() {
        // EndPageEventContinuation passes this value into the third flag.
        return true;
    }

    @Override
    public boolean isPrimaryPage() {
        return false;
    }

    @Override
    public void onFragmentStart() {
    }

    @Override
    public void onFragmentStop() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.gp6;
    }

    @Override
    public void onFragmentViewCreated() {
        LiveLogger.info("LiveNewAudienceEndFragmentV2", "MultiGuestEndPageUiDelegate#onFragmentViewCreated");
        this.fragment.setupViews();
    }

    public MultiGuestEndPageUiDelegate(LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2) {
        this.fragment = liveNewAudienceEndFragmentV2;
    }
}
