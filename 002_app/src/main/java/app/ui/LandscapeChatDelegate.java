/*
 * Delegate that wraps each view in an ExtendedRankViewHolder. It uses its second layout only when
 * the state is portrait and the landscape public chat experiment is on, and the first layout
 * otherwise.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting;

import online.lihon.tiktok.R;

public final class LandscapeChatDelegate extends ExtendedDelegateBase {

    @Override public final int getLayoutId() {
        return getState().landscape || !GameLandscapeExperienceConfigSetting.isLandPublicChatExp()
            ? R.layout.hti
            : R.layout.htk;
    }

    @Override public final PublicScreenViewHolder createHolder(View view) {
        return new ExtendedRankViewHolder(view);
    }
}
