/*
 * End-page variant for single-guest rooms: not multi-guest, the primary page, layout gp8, no start
 * or stop work, and views built without the multi-guest variant's log line.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;

import online.lihon.tiktok.R;

public final class SingleGuestEndPageUiDelegate implements EndPageUiDelegate {
    public final LiveNewAudienceEndFragmentV2 fragment;

    @Override
    public boolean isMultiGuest() {
        // A false here makes EndPageEventContinuation record false as its third flag.
        return false;
    }

    @Override
    public boolean isPrimaryPage() {
        return true;
    }

    @Override
    public void onFragmentStart() {
    }

    @Override
    public void onFragmentStop() {
    }

    public SingleGuestEndPageUiDelegate(LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2) {
        this.fragment = liveNewAudienceEndFragmentV2;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.gp8;
    }

    @Override
    public void onFragmentViewCreated() {
        this.fragment.setupViews();
    }
}
