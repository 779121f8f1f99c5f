/*
 * Base list cell for the top recommended-friends row. onItemViewCreated finds the icon, title,
 * subtitle and action button in one fixed layout and sizes the button from the screen width. When
 * FeatureConfig6 is enabled, it shows an extra text, icon and layout group in place of the button.
 * Each bind attaches a click listener that holds the cell and model to the whole item view, while
 * subclasses fill the views in bindContent.
 */
package com.ss.android.ugc.aweme.relation.ffp.ui.cell;

import app.ui.ViewUtils;
import app.ui.DpConverter;
import app.ui.ScreenUtils3;
import app.ui.DimenUtils;
import app.ui.ActionButton2;
import app.ui.RecFriendsTopModel;
import app.ui.FeatureConfig6;

import android.widget.LinearLayout;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import app.ui.click.CellClickListener;

import online.lihon.tiktok.R;

public abstract class RecFriendsTopBaseCell<T extends RecFriendsTopModel> extends PowerCell<T> {
    public ActionButton2 actionButton;
    public TuxIconView extraIconView;
    public LinearLayout extraLayout;
    public TuxTextView extraTextView;
    public TuxIconView iconView;
    public TuxTextView subtitleView;
    public TuxTextView titleView;

    @Override
    public void onBindItemView(T model) {
        super.onBindItemView(model);
        // A new listener is built on every bind, so it carries the model now shown rather than one
        // from an earlier use of this recycled row; 0 and 42 are passed as given.
        ViewUtils.bindClickListener(new CellClickListener(this, model, 0, 42), this.itemView);
    }

    public abstract void bindContent(T t);

    /**
     * The view fields are set only in onItemViewCreated, so this and the other getters return null
     * before that runs.
     */
    public final TuxTextView getSubtitleView() {
        TuxTextView tuxTextView = this.subtitleView;
        if (tuxTextView == null) {
            return null;
        }
        return tuxTextView;
    }

    public final TuxIconView getIconView() {
        TuxIconView tuxIconView = this.iconView;
        if (tuxIconView == null) {
            return null;
        }
        return tuxIconView;
    }

    public final TuxTextView getTitleView() {
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView == null) {
            return null;
        }
        return tuxTextView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cbu;
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        this.iconView = (TuxIconView) this.itemView.findViewById(R.id.knm);
        this.titleView = (TuxTextView) this.itemView.findViewById(R.id.za1);
        this.subtitleView = (TuxTextView) this.itemView.findViewById(R.id.f_x);
        ActionButton2 actionButton2 = (ActionButton2) this.itemView.findViewById(R.id.ezg);
        this.actionButton = actionButton2;
        ActionButton2 actionButton22 = null;
        if (actionButton2 == null) {
            actionButton2 = null;
        }
        // The width is half of what remains after taking the converted 136 dp from the screen
        // width, truncated to int. For example, a width of 400 and a converted value of 136 give
        // (400 - 136) * 0.5 = 132.
        actionButton2.getLayoutParams().width = (int) (0.5d * ((double) (ScreenUtils3.getScreenWidth(actionButton2.getContext()) - DimenUtils.pxToDp(DpConverter.dpToPx(136)))));
        ActionButton2 actionButton23 = this.actionButton;
        if (actionButton23 == null) {
            actionButton23 = null;
        }
        // 0 is View.VISIBLE, so the button starts shown whether or not the flag is on.
        ViewUtils.setViewVisibility(actionButton23, 0);
        // Under the flag, each extra view is made visible only if the layout has it. The action
        // button is then set to 8 (View.GONE), reversing the visibility set just above.
        if (FeatureConfig6.enabled) {
            this.extraTextView = (TuxTextView) this.itemView.findViewById(R.id.g1d);
            this.extraIconView = (TuxIconView) this.itemView.findViewById(R.id.uoj);
            this.extraLayout = (LinearLayout) this.itemView.findViewById(R.id.f95);
            TuxTextView tuxTextView = this.extraTextView;
            if (tuxTextView != null) {
                ViewUtils.setTextViewVisibility(tuxTextView, 0);
            }
            TuxIconView tuxIconView = this.extraIconView;
            if (tuxIconView != null) {
                ViewUtils.setIconViewVisibility(tuxIconView, 0);
            }
            LinearLayout linearLayout = this.extraLayout;
            if (linearLayout != null) {
                ViewUtils.setLayoutVisibility(0, linearLayout);
            }
            ActionButton2 actionButton24 = this.actionButton;
            if (actionButton24 != null) {
                actionButton22 = actionButton24;
            }
            ViewUtils.setViewVisibility(actionButton22, 8);
        }
    }
}
