/*
 * Adapts a two-argument Kotlin function call into EditorController.applyTemplate with the captured
 * merge flag and template.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import editor.EditorController;

public final class ApplyTemplateSecondaryFunction extends LambdaBase implements Function2 {
    public final boolean $merge;
    public final EditorController $processor;
    public final int $token;
    public final TemplateModel $template;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The Composer comes from the first argument and the second is unboxed and ignored. The
        // token gets bit 0 set before computeChanged, so 6 becomes 7.
        this.$processor.applyTemplate(this.$merge, this.$template, composer, ChangedFlags.computeChanged(this.$token | 1));
        return Unit.INSTANCE;
    }

    public ApplyTemplateSecondaryFunction(EditorController controller, boolean merge, TemplateModel template, int token) {
        super(2);
        this.$processor = controller;
        this.$merge = merge;
        this.$template = template;
        this.$token = token;
    }
}
