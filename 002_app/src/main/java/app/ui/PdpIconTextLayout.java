/*
 * Constraint layout that shows an icon above a single-line, horizontally centered title that is
 * ellipsized at the end. It can also show a count badge in the top end corner. The constructor
 * builds the icon and title with generated ids and applies one constraint set to them. bind then
 * records the model in the binding helper, loads the icon, sets the text, and creates, shows or
 * hides the badge according to badgeCount. The badge view is the state shared across bind calls:
 * it is created on the first positive count and reused after that.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;

import online.lihon.tiktok.R;

public final class PdpIconTextLayout extends ConstraintLayout implements Bindable2 {

    public final BindingHelper bindingHelper;
    public final SmartImageView iconView;
    public final TuxTextView titleView;
    /**
     * The badge view stays null until a bind call supplies a positive badgeCount.
     */
    public CountBadgeView badgeView;

    public PdpIconTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.bindingHelper = new BindingHelper(this);

        // icon
        SmartImageView icon = new SmartImageView(context);
        // Generated ids are needed because the constraint set refers to children by id.
        icon.setId(generateViewId());
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the icon wraps its content in both
        // dimensions.
        ViewUtils.setImageLayoutParams(icon, new ConstraintLayoutParams(-2, -2));
        this.iconView = icon;
        addView(iconView);

        // title
        TuxTextView title = new TuxTextView(context, null, 6, 0);
        title.setId(generateViewId());
        // A width of 0 lets the start and end constraints decide the title width, while its height
        // wraps the text.
        ViewUtils.setTextLayoutParams(title, new ConstraintLayoutParams(0, -2));
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTuxFont(91);
        title.setTextColorRes(R.attr.a2a);
        // Gravity value 1 is Gravity.CENTER_HORIZONTAL.
        title.setGravity(1);
        this.titleView = title;
        addView(titleView);

        // Sides: 3 top, 4 bottom, 6 start, 7 end; 0 is the parent
        ConstraintSetBuilder cs = new ConstraintSetBuilder();
        // The icon is tied to the parent's top and to both its start and end, which centers it
        // horizontally.
        cs.connect(iconView.getId(), 3, 0, 3);
        cs.connect(iconView.getId(), 6, 0, 6);
        cs.connect(iconView.getId(), 7, 0, 7);
        // The title's top sits 2dp, converted to pixels, below the icon's bottom.
        cs.connectWithMargin(titleView.getId(), 3, iconView.getId(), 4, DensityUtils2.dpToPxInt(2));
        cs.connect(titleView.getId(), 6, 0, 6);
        cs.connect(titleView.getId(), 7, 0, 7);
        // Tying the title to the parent's bottom as well bounds the layout vertically between the
        // icon and the title.
        cs.connect(titleView.getId(), 4, 0, 4);
        cs.constrainWidth(titleView.getId(), 0);
        cs.constrainHeight(titleView.getId(), -2);
        cs.applyTo(this);

        // With clipping off, the badge, which bind shifts 8dp upward, can draw outside the layout
        // bounds.
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public final void bind(IconTextModel data) {
        // The model is recorded in the binding helper before any child view is updated.
        bindingHelper.bindModel(data);

        IconLoader.INSTANCE.getClass();
        SmartImageView target = iconView;
        Icon icon = data.icon;
        IconLoader.loadIcon(target, icon);

        titleView.setText(data.text);

        Integer badgeCount = data.badgeCount;
        boolean loadBadge = false;
        // A null, zero or negative count leaves loadBadge false, so any existing badge is hidden.
        // For example, a count of 0 hides the badge, while 3 shows a badge reading 3.
        if (badgeCount != null) {
            int count = badgeCount;
            if (count > 0) {
                loadBadge = true;

                CountBadgeView badge = badgeView;
                if (badge == null) {
                    // The badge is created lazily and pinned to the top end corner
                    badge = new CountBadgeView(getContext(), null, 6);
                    badge.setId(generateViewId());
                    badge.setVariant(1);
                    badge.setMaxCount(2);
                    addView(badge);
                    ConstraintSetBuilder constraints = new ConstraintSetBuilder();
                    // The current constraints are cloned first and the badge constraints are added
                    // on top, so applying the set keeps the icon and title in place.
                    constraints.cloneFrom(this);
                    constraints.connect(badge.getId(), 3, 0, 3);
                    constraints.connect(badge.getId(), 7, 0, 7);
                    constraints.applyTo(this);
                    badgeView = badge;
                }

                badge.setCount(count);
                ViewUtils.applyVisibility(badge, View.VISIBLE);
                // On every show, the badge is moved up by 8dp, converted to pixels.
                float initialY = DensityUtils2.dpToPx(-8);
                ViewUtils2.prepareTranslation(badge);
                badge.setTranslationY(initialY);
            }
        }
        // Hiding only happens when a badge already exists. A zero count never creates one.
        if (!loadBadge && badgeView != null) {
            ViewHider3.hide(badgeView);
        }
    }
}
