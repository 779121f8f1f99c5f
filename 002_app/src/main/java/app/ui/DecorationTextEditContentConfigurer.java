/*
 * Fills a ComponentBuilder so that the bound component is a DecorationTextEditContentAssem at view
 * id h6h. BoardTextEditContentBuilder binds it under the content assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.DecorationTextEditContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class DecorationTextEditContentConfigurer extends BaseLambda implements Function1 {
    public DecorationTextEditContentConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ComponentBuilder config = (ComponentBuilder) o;
        config.assemKClass = KClassLookup.lookup(DecorationTextEditContentAssem.class);
        // The description configurer uses the same view id, so the builder that is chosen decides
        // which class takes that slot.
        config.viewId = R.id.h6h;
        return Unit.INSTANCE;
    }
}
