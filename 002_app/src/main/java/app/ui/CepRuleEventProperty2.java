/*
 * Singleton property reference that reads cepRuleEvent from a CepRuleState, so callers can select
 * that field as a property of the state.
 */
package app.ui;

public final class CepRuleEventProperty2 extends PropertyReference {
    public static final CepRuleEventProperty2 INSTANCE = new CepRuleEventProperty2();

    @Override
    public final Object get(Object state) {
        // Any other state type throws ClassCastException.
        CepRuleState cepRuleState = (CepRuleState) state;
        return cepRuleState.cepRuleEvent;
    }

    public CepRuleEventProperty2() {
        super(CepRuleState.class, "cepRuleEvent", "getCepRuleEvent()Lcom/ss/android/ugc/aweme/internalshare/impl/feedquickshare/CepRuleEvent;", 0);
    }
}
