/*
 * Declares four tracking parameter keys, two numeric and two string, each reading its value from
 * the matching field of the object it is given.
 */
package app.ui

/**
 * 埋点参数键集合
 * 定义：promo_id / template_id / component_id / component_type
 */
object AdEventParams2 : EventParamKeyBase() {

    val PROMO_ID = EventParamKeys.numberKey("promo_id") { it.promoId }
    val TEMPLATE_ID = EventParamKeys.stringKey("template_id") { it.templateId }
    val COMPONENT_ID = EventParamKeys.stringKey("component_id") { it.componentId }
    val COMPONENT_TYPE = EventParamKeys.numberKey("component_type") { it.componentType }
}
