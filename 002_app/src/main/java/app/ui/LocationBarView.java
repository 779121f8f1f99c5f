/*
 * A rounded card view for location use. The constructor inflates its layout, caches the icon, tips
 * text and grant button, and builds rounded backgrounds from theme color attributes.
 * bindLocationUseBar fills those views from a LocationUseBar, picking the dark or light icon by
 * the current mode. setGrantBtnClickListener sends grant button clicks to a Kotlin callback. Each
 * cached view can be null if the layout lacks its id, so every use checks for null first.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.LocationUseBar;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

import ecommerce.clicklisteners.AssociateItemClickListener;

public final class LocationBarView extends LinearLayout {

    public final SmartImageView iconView;
    public final TuxTextView tipsView;
    public final ActionButton2 grantButton;

    /**
     * A null bar is allowed: the icon request then gets a null image and both texts are set to
     * null.
     */
    public final void bindLocationUseBar(LocationUseBar bar) {
        SmartImageView smartImageView = this.iconView;
        if (smartImageView != null) {
            Image iconImage;
            ImageLoader18 instance = ImageLoader18.INSTANCE;
            // Dark mode reads the bar's dark icon, light mode its normal icon; a missing
            // locationIcon gives a null image in either mode.
            if (DarkModeChecker.isDarkMode(getContext())) {
                if (bar != null) {
                    Icon icon = bar.locationIcon;
                    iconImage = icon != null ? icon.getIconDark() : null;
                } else {
                    iconImage = null;
                }
            } else if (bar != null) {
                Icon icon = bar.locationIcon;
                iconImage = icon != null ? icon.getIcon() : null;
            } else {
                iconImage = null;
            }
            // The request is built, bound to the image view and then passed to ViewUtils.display,
            // in that order.
            ImageRequest2 request = ImageLoader18.load(iconImage);
            request.into(smartImageView);
            ViewUtils.display(request);
        }
        TuxTextView tuxTextView = this.tipsView;
        if (tuxTextView != null) {
            tuxTextView.setText(bar != null ? bar.grantTipsText : null);
        }
        ActionButton2 button = this.grantButton;
        if (button != null) {
            button.setText(bar != null ? bar.grantButtonText : null);
        }
    }

    public final void setGrantBtnClickListener(Function0<Unit> listener) {
        ActionButton2 button = this.grantButton;
        if (button != null) {
            // Wraps the callback in AssociateItemClickListener with the tag value 9; without a
            // grant button no listener is bound.
            ViewUtils.bindClickListener(new AssociateItemClickListener(listener, 9), button);
        }
    }

    public LocationBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflation must come before the findViewById calls, or they would find no children and
        // return null.
        ViewUtils.inflate(R.layout.aj8, ViewUtils.getLayoutInflater(context), this);
        this.iconView = (SmartImageView) findViewById(R.id.odt);
        this.tipsView = (TuxTextView) findViewById(R.id.jlh);
        this.grantButton = (ActionButton2) findViewById(R.id.jle);
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        // The card uses a 10 dp corner radius converted to pixels, filled from a theme color
        // attribute.
        backgroundBuilder.cornerRadius = DpConverter.toPx(10);
        backgroundBuilder.colorAttr = R.attr.a10;
        setBackground(backgroundBuilder.build(getContext()));
        ActionButton2 button = this.grantButton;
        if (button != null) {
            // The grant button gets its own 4 dp rounded background with a different theme color
            // attribute.
            GradientDrawableBuilder buttonBuilder = new GradientDrawableBuilder();
            buttonBuilder.cornerRadius = DpConverter.toPx(4);
            buttonBuilder.colorAttr = R.attr.a0q;
            button.setBackground(buttonBuilder.build(getContext()));
        }
    }
}
