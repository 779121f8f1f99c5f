/*
 * Defines a concrete event tracker that passes its constructor entities straight to
 * BaseEventTracker and supplies the tracker's internal logic table. The table binds fifteen
 * AdFeatureKeys and three AdLogicKeys to handler blocks, one binding per key.
 */
package app.ui

/**
 * The vararg is spread unchanged into BaseEventTracker, so every entity given here reaches the
 * base class in the same order.
 */
class LogicRegistry(vararg entities: Any) : BaseEventTracker(*entities) {
    /**
     * Each binding pairs one key with an empty block, so registering a key here adds no behaviour
     * of its own to this subclass.
     */
    override val internalLogics =
        arrayOf<EventLogicBinding<*>>(
            EventLogicBinding(AdFeatureKeys.featureA) {
            },
            EventLogicBinding(AdFeatureKeys.featureB) {
            },
            EventLogicBinding(AdFeatureKeys.featureC) {
            },
            EventLogicBinding(AdFeatureKeys.featureD) {
            },
            EventLogicBinding(AdFeatureKeys.featureE) {
            },
            EventLogicBinding(AdFeatureKeys.featureF) {
            },
            EventLogicBinding(AdFeatureKeys.featureG) {
            },
            EventLogicBinding(AdFeatureKeys.featureH) {
            },
            EventLogicBinding(AdFeatureKeys.featureI) {
            },
            EventLogicBinding(AdFeatureKeys.featureJ) {
            },
            EventLogicBinding(AdFeatureKeys.featureK) {
            },
            EventLogicBinding(AdFeatureKeys.featureL) {
            },
            EventLogicBinding(AdFeatureKeys.featureM) {
            },
            EventLogicBinding(AdFeatureKeys.featureN) {
            },
            EventLogicBinding(AdFeatureKeys.featureO) {
            },
            EventLogicBinding(AdLogicKeys.adKeyA) {
            },
            EventLogicBinding(AdLogicKeys.adKeyB) {
            },
            EventLogicBinding(AdLogicKeys.adKeyC) {
            },
        )
}
