/*
 * Property reference that reads and writes BioSignatureState.currentDisplayState through untyped
 * get and set calls, shared via INSTANCE.
 */
package app.ui;

// Property delegate for signature display state
public final class CurrentDisplayStateProperty extends MutableBlockCountProperty {

    public static final CurrentDisplayStateProperty INSTANCE = new CurrentDisplayStateProperty();

    public CurrentDisplayStateProperty() {
        // The base receives the owning class, the property name, a getter signature whose return
        // type is BioTranslationState, and 0.
        super(BioSignatureState.class, "currentDisplayState", "getCurrentDisplayState()Lcom/ss/android/ugc/profile/platform/business/header/business/bio/business/signature/base/BioTranslationState;", 0);
    }

    /**
     * The owner is cast to BioSignatureState, so any other owner type throws ClassCastException.
     */
    @Override
    public Object get(Object thisClass) {
        return ((BioSignatureState) thisClass).currentDisplayState;
    }

    /**
     * Both the owner and the value are cast; a value that is not a BioTranslationState throws
     * ClassCastException, while null is stored as is.
     */
    @Override
    public void set(Object thisClass, Object value) {
        ((BioSignatureState) thisClass).currentDisplayState = (BioTranslationState) value;
    }
}
