/*
 * Holds four visibility and enablement predicates for a panel, each defaulting to always true.
 */
package app.ui

class PanelConditions(
    val showCondition: () -> Boolean = { true },
    val hideCondition: () -> Boolean = { true },
    val enableCondition: () -> Boolean = { true },
    val visibleCondition: () -> Boolean = { true },
)
