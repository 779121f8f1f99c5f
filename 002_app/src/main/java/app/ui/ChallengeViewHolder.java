/*
 * Builds a search result row for a challenge. Field initializers look up the name, post count and
 * action views from itemView. The constructor then gives the icon view a rounded background and
 * attaches click and long-click listeners that receive this holder.
 */
package app.ui;

import Y.ACListenerS160S0100000_33_I1;
import Y.ACListenerS162S0100000_35_I1;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.discover.model.Challenge;

import online.lihon.tiktok.R;

public final class ChallengeViewHolder extends SearchPresenterBase {
    public Challenge challenge;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Field initializers run after super(view) returns, so itemView is already set when these
     * lookups happen.
     */
    public final TuxTextView challengeNameView = (TuxTextView) this.itemView
            .findViewById(R.id.tv_challenge_name);

    public final TuxTextView postCountView = (TuxTextView) this.itemView
            .findViewById(R.id.tv_post_count);

    public final ActionButton2 actionView = (ActionButton2) this.itemView
            .findViewById(R.id.deh);

    public ChallengeViewHolder(View view) {
        super(view);
        View challengeIconView = this.itemView.findViewById(R.id.kho);

        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttrRes = R.attr.bv;
        gradientDrawableBuilder.height = MathUtils.roundToInt(DpConverter.dpToPx(36));
        gradientDrawableBuilder.width = MathUtils.roundToInt(DpConverter.dpToPx(36));
        // The radius is half of the 36dp width and height, so the background is drawn as a circle.
        gradientDrawableBuilder.cornerRadius = DpConverter.dpToPx(18);

        challengeIconView.setBackground(gradientDrawableBuilder.build(getContext()));

        View rootView = this.itemView;

        ViewUtils.bindClickListener(new ACListenerS160S0100000_33_I1(this, 244), rootView);

        // findViewById returns null when the layout has no view with that id, so the long-click
        // binding is skipped rather than failing.
        if (actionView != null) {
            ViewUtils.bindLongClickListener(actionView,
                    new ACListenerS162S0100000_35_I1(this, 106));
        }
    }
}
