/*
 * Creates a new template selection view model factory on each invoke; if one factory should be
 * shared, whoever holds this function has to keep the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate.TemplateSelectionViewModelImplFactory;

import kotlin.jvm.functions.Function0;

public final class TemplateSelectionFactoryProvider extends Lambda implements Function0<TemplateSelectionViewModelImplFactory> {
    @Override // kotlin.jvm.functions.Function0
    public final TemplateSelectionViewModelImplFactory invoke() {
        return new TemplateSelectionViewModelImplFactory();
    }

    public TemplateSelectionFactoryProvider() {
        super(0);
    }
}
