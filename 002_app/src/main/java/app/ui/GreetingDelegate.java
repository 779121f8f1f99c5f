/*
 * Delegate for the "greeting_common" item type. It wraps the inflater through LayoutInflaterHelper
 * and builds a GreetingHolder from the view, an inner holder and the state's landscape flag, extra
 * and room.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting;

import model.MessageModel;

import online.lihon.tiktok.R;

/**
 * An extended delegate for greeting messages.
 */
public final class GreetingDelegate<MODEL extends MessageModel<? extends BaseMessage2>> extends BaseItemDelegate {

    @Override public final int getLayoutId() {
        // The second layout is used only in portrait while the landscape public chat experiment is
        // on. Landscape, or the experiment being off, gives the first layout.
        return getState().landscape || !GameLandscapeExperienceConfigSetting.isLandPublicChatExp()
            ? R.layout.hte
            : R.layout.htf;
    }

    @Override public final LayoutInflater inflate(LayoutInflater src) {
        return LayoutInflaterHelper.wrap(src);
    }

    @Override public final String getTypeName() {
        return "greeting_common";
    }

    @Override public final PublicScreenViewHolder createHolder(View view) {
        return new GreetingHolder<>(view, createInnerHolder(view), getState().landscape, getState().extra, getState().room);
    }
}
