/*
 * Singleton parameter key that pairs the string value "ai_creation_id" with the shared
 * StringValueType instance returned by getType.
 */
package app.ui;

public final class AiCreationIdField extends AiCreationParamBase {

    public static final AiCreationIdField INSTANCE;

    static {
        INSTANCE = new AiCreationIdField();
    }

    public static final StringValueType typeDef;

    static {
        typeDef = StringValueType.instance;
    }

    @Override
    public ParamType getType() {
        return AiCreationIdField.typeDef;
    }

    @Override
    public String getKey() {
        return "ai_creation_id";
    }
}
