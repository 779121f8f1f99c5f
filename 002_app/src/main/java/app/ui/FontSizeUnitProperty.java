/*
 * A shared Kotlin property reference to TextFontModel's fontSizeUnit. Its get reads the field
 * straight from the receiver.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FontSizeUnitProperty extends PropertyReference1Impl {

    public static final FontSizeUnitProperty INSTANCE = new FontSizeUnitProperty();

    public FontSizeUnitProperty() {
        super(TextFontModel.class, "fontSizeUnit", "getFontSizeUnit()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver that is not a TextFontModel causes a ClassCastException. The int field is
        // boxed to an Integer on return.
        return ((TextFontModel) receiver).fontSizeUnit;
    }

}
