/*
 * Creates a new DefaultPromptTemplateFactory per invoke, so code that needs one shared template
 * factory has to store the first result itself.
 */
package app.ui;

import com.ugc.android.clientai.lang.component.template.DefaultPromptTemplateFactory;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class PromptTemplateFactory2 extends _02pH implements Function0<DefaultPromptTemplateFactory> {

    public PromptTemplateFactory2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final DefaultPromptTemplateFactory invoke() {
        return new DefaultPromptTemplateFactory();
    }
}
