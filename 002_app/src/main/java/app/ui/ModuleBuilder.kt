/*
 * During prepare, looks up the component of componentClass in the context source and keeps it for
 * subclasses; if it is missing, an error is reported and component stays null.
 */
package app.ui

abstract class ModuleBuilder<BO : ModuleNode, P: CheckoutComponent>(
    val componentClass: Class<P>,
    key: String,
    subKey: String) : NextResolver<BO>(key, subKey) {

    protected var component: P? = null

    final override fun prepare(context: ResolveContext) {
        component = context.source.find(componentClass) as? P
        if (component == null) {
            OspErrorLogger.reportError { IllegalArgumentException("component not found: ${componentClass.name}") }
        }
    }
}
