/*
 * Builds a fixed table of internal logics and passes the constructor's matchers on to AdBaseLogic.
 * Each entry pairs a key with a predicate on an incoming code. Keys whose predicate is always true
 * apply to every code. The other keys either match only the listed codes or exclude them.
 */
package app.ui

class AdLogicRegistry(
    vararg matchers: Any?
) : AdBaseLogic(*matchers) {
    /**
     * One code can satisfy many entries at once. Tracing code 3: it matches logicKey0, featureKey9
     * and featureKey17, plus every unconditional key and the exclusion-only keys that don't list
     * it. featureKey5, featureKey6 and featureKey14 reject it.
     */
    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(AdLogicConstants.logicKey0) { it == 3 },
        InternalLogic(AdLogicConstants.logicKey1) { it == 1 },
        InternalLogic(AdLogicConstants.logicKey2) { it == 8 },
        InternalLogic(AdLogicConstants.logicKey3) { true },
        InternalLogic(AdLogicConstants.logicKey4) { true },
        InternalLogic(AdFeatureKeys.featureKey5) { it != 3 },
        InternalLogic(AdFeatureKeys.featureKey6) { it != 8 && it != 10001 && it != 3 },
        InternalLogic(AdFeatureKeys.featureKey7) { it != 1000 },
        InternalLogic(AdFeatureKeys.featureKey8) { it == 200 || it == 202 },
        InternalLogic(AdFeatureKeys.featureKey9) { it == 3 },
        InternalLogic(AdFeatureKeys.featureKey10) { it == 99 },
        InternalLogic(AdFeatureKeys.featureKey11) { it != 2 },
        InternalLogic(AdFeatureKeys.featureKey12) { true },
        InternalLogic(AdFeatureKeys.featureKey13) { it != 201 },
        InternalLogic(AdFeatureKeys.featureKey14) { it != 3 },
        InternalLogic(AdFeatureKeys.featureKey15) { it != 13 && it != 1 },
        InternalLogic(AdFeatureKeys.featureKey16) { true },
        InternalLogic(AdFeatureKeys.featureKey17) { it == 3 },
        InternalLogic(AdFeatureKeys.featureKey18) { it != 89 },
        InternalLogic(AdFeatureKeys.featureKey19) { true },
        InternalLogic(AdFeatureKeys.featureKey20) { it == 90 },
        InternalLogic(AdFeatureKeys.featureKey21) { it == 9 },
        InternalLogic(AdFeatureKeys.featureKey22) { it == 206 },
        InternalLogic(AdFeatureKeys.featureKey23) { true },
        InternalLogic(AdFeatureKeys.featureKey24) { it == 207 }
    )
}
