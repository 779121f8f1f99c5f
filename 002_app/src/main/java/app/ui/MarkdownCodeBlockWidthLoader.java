/*
 * Supplies the markdown dynamic code-block width flag from the settings manager when the lazy
 * value is first read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MarkdownCodeBlockWidthLoader extends LambdaBase implements Function0<Object> {
    public MarkdownCodeBlockWidthLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.instance().getFlag(31744, "markdown_dynamic_code_block_width", true, true);
    }
}
