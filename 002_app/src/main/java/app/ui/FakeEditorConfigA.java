/*
 * Fills a ComponentBuilder so that it builds a FakeSubSpaceEditorAssem on view id xmd.
 * SubSpaceSheetBinder creates one of these when it registers the sheet dialog's assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakeEditorConfigA extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        // Input of any other type fails with ClassCastException.
        ComponentBuilder output = (ComponentBuilder) input;
        output.assemClass = KotlinClassFactory.getOrCreateKotlinClass(FakeSubSpaceEditorAssem.class);
        output.viewId = online.lihon.tiktok.R.id.xmd;
        return Unit.INSTANCE;
    }

    public FakeEditorConfigA() {
        super(1);
    }
}
