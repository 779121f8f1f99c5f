/*
 * Fills a ComponentBuilder so that the bound component is a TextSelectFontStyleAssem at view id
 * ftk. BoardTextFontAssemBuilder chooses it only when the state's mode is 5.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font.TextSelectFontStyleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class TextSelectFontStyleConfigurer extends BaseLambda implements Function1 {
    public TextSelectFontStyleConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ComponentBuilder config = (ComponentBuilder) o;
        config.assemKClass = KClassLookup.lookup(TextSelectFontStyleAssem.class);
        config.viewId = R.id.ftk;
        return Unit.INSTANCE;
    }
}
