/*
 * Declares the fields AdLogger5 fills when logging an ad event. Each InternalLogic pairs an
 * AdLogKeys key with a lambda that builds the logic for that key's output name, such as "cid" or
 * "event_name". The vararg results go straight to AdBaseLogic.
 */
package app.ui

class AdLogger5(vararg results: Any) : AdBaseLogic(*results) {

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(AdLogKeys.adIdKey) {
            // The ad id is the only entry given a default value (0L).
            AdLogicMany(AdLogKeys.adIdKey, 0L, "cid")
        },
        InternalLogic(AdLogKeys.eventKey) {
            AdStringLogic2(AdLogKeys.eventKey, "event_name", false)
        },
        InternalLogic(AdLogKeys.paramsKey) {
            AdAnyLogic(AdLogKeys.paramsKey, "params_for_special", false)
        },
        InternalLogic(AdLogKeys.typeKey) {
            AdIntLogic5(AdLogKeys.typeKey, "message_type", false)
        },
        InternalLogic(AdLogKeys.extraKey) {
            AdAnyLogic(AdLogKeys.extraKey, "extra_params", false)
        }
    )
}
