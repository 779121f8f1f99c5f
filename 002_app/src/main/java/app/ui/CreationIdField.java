/*
 * Singleton key pairing the string parameter "creation_id" with the shared StringValueType
 * returned by getType.
 */
package app.ui;

public final class CreationIdField extends CreationParamBase {

    public static final CreationIdField INSTANCE;

    static {
        INSTANCE = new CreationIdField();
    }

    public static final StringValueType typeDef;

    static {
        typeDef = StringValueType.instance;
    }

    @Override
    public ParamType getType() {
        return CreationIdField.typeDef;
    }

    @Override
    public String getKey() {
        return "creation_id";
    }
}
