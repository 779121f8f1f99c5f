/*
 * Styles a span of guide text with a theme color and an icon typeface, with no tap behavior of its
 * own.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import online.lihon.tiktok.R;

public final class GuideWidgetSpan extends ClickableSpan {
    public final BaseMyProfileGuideWidget widget;

    /**
     * Empty, so taps on this span do nothing and must be handled elsewhere.
     */
    @Override
    public final void onClick(View view) {
    }

    public GuideWidgetSpan(MyProfileGuideWidgetV2 myProfileGuideWidgetV2) {
        this.widget = myProfileGuideWidgetV2;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        BaseMyProfileGuideWidget baseMyProfileGuideWidget = this.widget;
        baseMyProfileGuideWidget.getClass();
        // Resolved from the widget's context on each draw, so the color tracks that context's
        // theme.
        int color = DarkModeChecker.resolveColor(R.attr.a0r, ContextProvider2.getContext(baseMyProfileGuideWidget));
        textPaint.setColor(color);
        // Drops the default link underline that ClickableSpan would apply.
        textPaint.setUnderlineText(false);
        IconTypeface iconTypeface = new IconTypeface();
        // Set before the typeface is read, so the paint gets the typeface for this font type.
        iconTypeface.setFontType(82);
        textPaint.setTypeface(iconTypeface.getTypeface());
    }
}
