/*
 * Two-argument callback that ignores its first argument and takes a Typeface from the ValueHolder
 * in the second. When the typeface is present, it sets it on the assem's content edit text and
 * then refreshes the assem content. It returns Unit in every case.
 */
package app.ui;

import android.graphics.Typeface;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontTypefaceApplier extends Lambda2 implements Function2 {
    public final CustomizedBoardTextEditContentDescriptionAssem assem;

    public FontTypefaceApplier(CustomizedBoardTextEditContentDescriptionAssem customizedBoardTextEditContentDescriptionAssem) {
        super(2);
        this.assem = customizedBoardTextEditContentDescriptionAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a ValueHolder whose value is a Typeface or null. Anything else makes the
        // cast throw ClassCastException.
        Typeface typeface = (Typeface) ((ValueHolder) obj2).getValue();
        // A null typeface skips both setFontType and refreshContent, so the current font stays as
        // it is.
        if (typeface != null) {
            CustomizedBoardTextEditContentDescriptionAssem customizedBoardTextEditContentDescriptionAssem = this.assem;
            customizedBoardTextEditContentDescriptionAssem.getContentEditText().setFontType(typeface);
            customizedBoardTextEditContentDescriptionAssem.getContentEditText();
            // The refresh comes after setFontType, so the refreshed content already uses the new
            // typeface.
            customizedBoardTextEditContentDescriptionAssem.refreshContent();
        }
        return Unit.INSTANCE;
    }
}
