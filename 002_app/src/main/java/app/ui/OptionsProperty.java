/*
 * Property reference to GroupPollState.options. get reads the option list from the given state
 * object.
 */
package app.ui;

public final class OptionsProperty extends PropertyReferenceBase {
    public static final OptionsProperty INSTANCE = new OptionsProperty();

    public OptionsProperty() {
        super(GroupPollState.class, "options", "getOptions()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupPollState) obj).options;
    }
}
