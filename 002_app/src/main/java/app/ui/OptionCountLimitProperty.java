/*
 * Singleton reference to EffectState4.optionCountLimit. The signature shows the getter returns an
 * AssemEvent rather than a plain number.
 */
package app.ui;

/**
 * Property reference to {@code optionCountLimit} of {@link EffectState4}.
 */
public final class OptionCountLimitProperty extends PropertyReference {
    public static final OptionCountLimitProperty INSTANCE = new OptionCountLimitProperty();

    public OptionCountLimitProperty() {
        super(EffectState4.class, "optionCountLimit",
                "getOptionCountLimit()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object args) {
        // Returns the event object from the field; a wrong receiver type throws
        // ClassCastException.
        return ((EffectState4) args).optionCountLimit;
    }
}
