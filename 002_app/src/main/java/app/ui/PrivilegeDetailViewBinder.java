/*
 * Switches the privilege detail popup into its content display. It hides the mask, shows the
 * content layout, sets the background drawable, themes the icon, sets the title text and hides the
 * action button. Each of these six views is cached on a popup field; when the field is empty, the
 * view is looked up in the popup's root view and stored back. The steps are independent, so a view
 * that cannot be found is skipped without stopping the rest.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

/**
 * Captures only the popup; invoke may run repeatedly and reuses the cached views after the first
 * successful lookup.
 */
public final class PrivilegeDetailViewBinder extends LambdaBase implements Function0 {
    public final SubPrivilegeDetailPopup popup;

    public PrivilegeDetailViewBinder(SubPrivilegeDetailPopup popup) {
        this.popup = popup;
        super(0);
    }

    @Override
    public Object invoke() {
        SubPrivilegeDetailPopup popup = this.popup;
        View maskView = popup.maskLayout;
        // Lazy lookup: when getView() returns null, null is cached and the next invoke tries the
        // lookup again.
        if (maskView == null) {
            View view = popup.getView();
            if (view != null) {
                maskView = view.findViewById(R.id.j03);
            } else {
                maskView = null;
            }
            popup.maskLayout = (FrameLayout) maskView;
        }
        FrameLayout maskLayout = (FrameLayout) maskView;
        if (maskLayout != null) {
            // 8 is View.GONE, so the mask also takes no layout space.
            ViewUtils.setVisibility(8, maskLayout);
        }

        SubPrivilegeDetailPopup popup2 = this.popup;
        View contentView = popup2.contentLayout;
        if (contentView == null) {
            View view = popup2.getView();
            if (view != null) {
                contentView = view.findViewById(R.id.hqp);
            } else {
                contentView = null;
            }
            popup2.contentLayout = (ConstraintLayout) contentView;
        }
        ConstraintLayout contentLayout = (ConstraintLayout) contentView;
        if (contentLayout != null) {
            // 0 matches View.VISIBLE.
            ViewUtils.updateVisibility(0, contentLayout);
        }

        SubPrivilegeDetailPopup popup3 = this.popup;
        View backgroundView = popup3.backgroundLayout;
        if (backgroundView == null) {
            View view = popup3.getView();
            if (view != null) {
                backgroundView = view.findViewById(R.id.f16);
            } else {
                backgroundView = null;
            }
            popup3.backgroundLayout = (ConstraintLayout) backgroundView;
            // The drawable is applied whether the view was just found or was already cached.
            if (backgroundView != null) {
                backgroundView.setBackgroundResource(R.drawable.e9e);
            }
        } else {
            backgroundView.setBackgroundResource(R.drawable.e9e);
        }

        SubPrivilegeDetailPopup popup4 = this.popup;
        View iconView = popup4.iconView;
        if (iconView == null) {
            View view = popup4.getView();
            if (view != null) {
                iconView = view.findViewById(R.id.hr0);
            } else {
                iconView = null;
            }
            popup4.iconView = (LiveIconView) iconView;
        }
        LiveIconView icon = (LiveIconView) iconView;
        if (icon != null) {
            // The icon comes from a theme attribute resolved against the popup's context.
            icon.setIcon(ColorUtils3.resolveAttr(R.attr.e1v, this.popup.getContext()));
        }

        SubPrivilegeDetailPopup popup5 = this.popup;
        View titleView = popup5.titleView;
        if (titleView == null) {
            View view = popup5.getView();
            if (view != null) {
                titleView = view.findViewById(R.id.hrr);
            } else {
                titleView = null;
            }
            popup5.titleView = (StyledTextView) titleView;
        }
        // The view is cached as StyledTextView, but only TextView behaviour is used here.
        TextView title = (TextView) titleView;
        if (title != null) {
            // The title text is a string resource fetched by its numeric id.
            title.setText(ResourceUtils.getString(2131845514));
        }

        SubPrivilegeDetailPopup popup6 = this.popup;
        View buttonView = popup6.actionButton;
        if (buttonView == null) {
            View view = popup6.getView();
            if (view != null) {
                buttonView = view.findViewById(R.id.hqn);
            } else {
                buttonView = null;
            }
            // The button is cached as ActionButton3 and hidden through its plain View type.
            popup6.actionButton = (ActionButton3) buttonView;
        }
        View button = (View) buttonView;
        if (button != null) {
            ViewUtils4.hide(button);
        }

        return Unit.INSTANCE;
    }
}
