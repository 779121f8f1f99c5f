/*
 * Fills a ComponentBuilder in place so that the bound component is a
 * CustomizedBoardTextEditContentDescriptionAssem attached at view id h6h. It returns Unit rather
 * than a result.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BoardTextEditContentDescriptionConfigurer extends BaseLambda implements Function1 {
    public BoardTextEditContentDescriptionConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ComponentBuilder config = (ComponentBuilder) o;
        // The class reference is obtained through KClassLookup from the Java class, and the view
        // id then gives the component its place in the layout.
        config.assemKClass = KClassLookup.lookup(CustomizedBoardTextEditContentDescriptionAssem.class);
        config.viewId = R.id.h6h;
        return Unit.INSTANCE;
    }
}
