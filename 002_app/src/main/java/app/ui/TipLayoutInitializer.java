/*
 * Fills in an assem binding header so that the tip layout assem class is bound to the given view.
 * It sets both fields on the builder it receives and returns Unit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelTipLayoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TipLayoutInitializer extends LambdaBase implements Function1 {
    public final View view;

    @Override
    public final Object invoke(Object obj) {
        AssemBindingBuilderHeader assemBindingBuilderHeader = (AssemBindingBuilderHeader) obj;
        assemBindingBuilderHeader.assemClass = ClassRefs.of(SharePanelTipLayoutAssem.class);
        assemBindingBuilderHeader.view = this.view;
        return Unit.INSTANCE;
    }

    public TipLayoutInitializer(View view) {
        super(1);
        this.view = view;
    }
}
