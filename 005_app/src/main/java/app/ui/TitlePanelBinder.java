/*
 * Configures an assem binding for the smart search title panel: invoke sets the binding's assem
 * class token to SmartSearchTitlePanelListAssem and its anchor view to the captured view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.component.SmartSearchTitlePanelListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitlePanelBinder extends LambdaBase implements Function1<ActionHandler, Unit> {
    public final View view;

    public TitlePanelBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object args) {
        // The argument is cast to AssemBinding, so callers must pass one.
        AssemBinding binding = (AssemBinding) args;
        ((AssemBindingBase) binding).assemClass = (KClassToken) KClassFactory.getOrCreate(SmartSearchTitlePanelListAssem.class);
        binding.anchorView = this.view;
        return Unit.INSTANCE;
    }
}
