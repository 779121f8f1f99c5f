/*
 * Wraps a ComponentAppearModel as a ViewComponentBase item, equal when the models are equal.
 */
package app.ui

data class BusinessComponentAppear(
    val componentAppearModel: ComponentAppearModel
) : ViewComponentBase()
