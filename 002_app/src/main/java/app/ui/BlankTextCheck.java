/*
 * Zero-argument predicate that returns true only when the captured template id has non-whitespace
 * text; DecorationEventReporter passes it to addParamLazy alongside that id.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class BlankTextCheck extends FunctionBlock implements Function0 {
    public final String artTextTemplateId;

    public BlankTextCheck(String artTextTemplateId) {
        super(0);
        this.artTextTemplateId = artTextTemplateId;
    }

    @Override
    public final Object invoke() {
        return !StringsKt.isBlank(artTextTemplateId);
    }
}
