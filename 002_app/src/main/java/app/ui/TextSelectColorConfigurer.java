/*
 * Fills a ComponentBuilder so that the bound component is a TextSelectColorStyleAssem at view id
 * k40. BottomEditAssemBuilder uses it only when the font option is enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.color.TextSelectColorStyleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class TextSelectColorConfigurer extends BaseLambda implements Function1 {
    public TextSelectColorConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ComponentBuilder config = (ComponentBuilder) o;
        config.assemKClass = KClassLookup.lookup(TextSelectColorStyleAssem.class);
        config.viewId = R.id.k40;
        return Unit.INSTANCE;
    }
}
