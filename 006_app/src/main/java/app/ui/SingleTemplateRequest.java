/*
 * Pipeline step that ignores its input and continuation and returns straight away. The result
 * pairs the supplier's template with the empty attachment list.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class SingleTemplateRequest implements PipelineStep<Void, Pair<? extends BaseTemplate, ? extends List<? extends Attachment>>> {

    public final Function0<BaseTemplate> templateSupplier;

    public SingleTemplateRequest(Function0 templateSupplier) {
        this.templateSupplier = templateSupplier;
    }

    @Override
    public Object execute(Void input, PipelineContinuation continuation) {
        // The supplier is called again on every execute, not cached.
        BaseTemplate template = templateSupplier.invoke();
        EmptyItemList emptyAttachments = EmptyItemList.INSTANCE;
        return new Pair<>(template, emptyAttachments);
    }
}
