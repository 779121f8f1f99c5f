package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS231S0000000_16_I1

/** Accepts only [AddNoteStatementBO] nodes and renders them through their registered renderer. */
class AddNoteStatementResolver(resumeFlag: String) : BaseResolver(resumeFlag) {
    override fun matchNode(node: BusinessObject): BusinessObject? {
        if (node !is AddNoteStatementBO) return null
        return node as BusinessObject
    }

    override fun rendererMap(): kotlin.collections.Map<Class<*>, Function2<String, String, ComponentModel2<*>>> {
        return MapUtils2.mapOfPairs(Pair(
        AddNoteStatementBO::class.java,
        (AFwS231S0000000_16_I1.`get$arr$`(20) as Function2<String, String, ComponentModel2<*>>)
    ))}

    override fun render(context: CheckoutComponents, node: BusinessObject): kotlin.collections.List<CheckoutViewState> {
        return ((BaseResolver.rendererFor(
        this,
        node
    ) as ComponentRenderer2<BusinessObject>?)?.render(context, node) ?: kotlin.collections.emptyList())
    }
}
