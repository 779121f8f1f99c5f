/*
 * Zero-argument function that gives back a child view. Each invoke asks the held
 * TextSelectFontStyleAssem for its content view and looks up the descendant with id R.id.iy_,
 * which is null when absent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font.TextSelectFontStyleAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class TextSelectIy_ViewFinder extends LambdaBase implements Function0 {
    public final TextSelectFontStyleAssem assem;

    public TextSelectIy_ViewFinder(TextSelectFontStyleAssem assem) {
        this.assem = assem;
        super(0);
    }

    @Override
    public Object invoke() {
        return assem.getContentView().findViewById(R.id.iy_);
    }
}
