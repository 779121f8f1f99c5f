/*
 * Function1 that edits a ViewGroup.LayoutParams in place and returns Unit. It sets the width from
 * the stored value and the height from the assem's card width, and sets the end margin when the
 * params support margins.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videostack.SearchNimbleVideoStackAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutWidthMarginSetter extends LambdaBase implements Function1 {

    public final float width;
    public final SearchNimbleVideoStackAssem assem;
    public final float marginEnd;

    public LayoutWidthMarginSetter(float width,
                                   SearchNimbleVideoStackAssem assem,
                                   float marginEnd) {
        super(1);
        this.width = width;
        this.assem = assem;
        this.marginEnd = marginEnd;
    }

    @Override
    public Object invoke(Object obj) {
        // Passing anything other than a LayoutParams throws ClassCastException here.
        ViewGroup.LayoutParams layoutParams =
                (ViewGroup.LayoutParams) obj;

        // The int casts truncate toward zero, so a width of 120.9f becomes 120.
        layoutParams.width = (int) width;
        layoutParams.height = (int) assem.getCardWidth();

        // Plain LayoutParams carry no margins, so for them marginEnd is skipped without any error.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginEnd((int) marginEnd);
            }
        }

        return Unit.INSTANCE;
    }
}
