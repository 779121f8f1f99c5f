/*
 * Singleton key pairing the string parameter "entrance_scene" with the shared StringValueType
 * returned by getType.
 */
package app.ui;

public final class EntranceSceneField extends CreationParamBase {

    public static final EntranceSceneField INSTANCE;

    static {
        INSTANCE = new EntranceSceneField();
    }

    public static final StringValueType typeDef;

    static {
        typeDef = StringValueType.instance;
    }

    @Override
    public ParamType getType() {
        return EntranceSceneField.typeDef;
    }

    @Override
    public String getKey() {
        return "entrance_scene";
    }
}
