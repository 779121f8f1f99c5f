/*
 * Shared property reference that reads the cepRuleEvent field of a CepRuleState. Any other
 * receiver type fails the cast.
 */
package app.ui;

public final class CepRuleEventProperty extends PropertyReference {
   public static final CepRuleEventProperty INSTANCE = new CepRuleEventProperty();

   @Override
   public final Object get(Object var1) {
      return ((CepRuleState)var1).cepRuleEvent;
   }

   public CepRuleEventProperty() {
      super(CepRuleState.class, "cepRuleEvent", "getCepRuleEvent()Lcom/ss/android/ugc/aweme/internalshare/impl/feedquickshare/CepRuleEvent;", 0);
   }
}
