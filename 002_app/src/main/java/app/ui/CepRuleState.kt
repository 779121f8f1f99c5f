/*
 * Wraps one CepRuleEvent as view state, defaulting to an event whose ids are both null.
 */
package app.ui

data class CepRuleState(val cepRuleEvent: CepRuleEvent = CepRuleEvent()) : ViewState {
    override fun toString(): String = "QuickShareCepRuleState(cepRuleEvent=$cepRuleEvent)"
}
