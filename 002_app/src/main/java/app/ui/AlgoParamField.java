/*
 * Singleton key for the string parameter "algo_param"; getType hands out the shared
 * StringValueType, so every caller sees the same type object.
 */
package app.ui;

public final class AlgoParamField extends BaseTrackingKey {

    public static final AlgoParamField INSTANCE;

    static {
        INSTANCE = new AlgoParamField();
    }

    public static final StringValueType typeDef;

    static {
        typeDef = StringValueType.instance;
    }

    @Override
    public ParamType getType() {
        return AlgoParamField.typeDef;
    }

    @Override
    public String getKey() {
        return "algo_param";
    }
}
