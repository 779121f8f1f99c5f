/*
 * Derives the promoted-tag display state from each video's boost data. When the boost text is
 * non-empty, a new state is built with both visibilities set to 0. Its colors come from the boost,
 * with fallbacks when they cannot be parsed. Otherwise, a state that is not already fully hidden
 * is replaced by one with both visibilities set to 8. That state keeps the old colors and text,
 * and the values match View.VISIBLE and View.GONE.
 */
package com.ss.android.ugc.aweme.feed.assem.desc.commerce;

import app.ui.PromotedTagState;
import helpers.ViewModelState;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Boost;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class PromotedTagVM extends FeedBaseViewModel {

    @Override
    public final ViewModelState defaultState() {
        return new PromotedTagState(0);
    }

    @Override
    public final ViewModelState paramSync2StateAccept(ViewModelState rq, VideoItemParams params) {
        PromotedTagState state = (PromotedTagState)rq;
        Aweme aweme = params.getAweme();
        // With no video, the incoming state is returned unchanged.
        if (aweme != null) {
            Boost boost = aweme.getBoost();

            // Passes only when the boost is non-null and its text is non-empty. A null boost, a
            // null text or "" all fall through to the hiding branch below.
            if (!TextUtils.isEmpty(boost != null ? boost.text : null)) {

                int bgColor;
                try {
                    // Color.parseColor throws on a null or unrecognized string. Catching Exception
                    // covers both and falls back to a translucent white background.
                    bgColor = Color.parseColor(boost.bgColor);
                } catch (Exception ex) {
                    bgColor = ColorProtector.parseColor("#C0FFFFFF");
                }

                boolean transparent;
                int textColor;
                try {
                    textColor = Color.parseColor(boost.textColor);
                    transparent = false;
                } catch (Exception ex) {
                    // White without alpha
                    textColor = 16777215;
                    // The transparent flag records that the text color came from the fallback
                    // rather than from the boost.
                    transparent = true;
                }

                int promotedTagVisibility = 0;
                int boostVisibility = 0;

                String text = boost.text;

                return new PromotedTagState(promotedTagVisibility, boostVisibility, bgColor, textColor, text, transparent);
            }

            // Only a state with something visible is rebuilt. For example, 0 and 8 become 8 and 8,
            // while a state already at 8 and 8 is returned as the same object.
            if (state.promotedTagVisibility != 8 || state.boostVisibility != 8) {
                Integer bgColor = state.bgColor; Integer textColor = state.textColor; String text = state.text;
                boolean transparent = state.useTransparent;
                state = new PromotedTagState(8, 8, bgColor, textColor, text, transparent);
            }
        }

        return state;
    }
}
