/*
 * Singleton key pairing the string parameter "req_json" with the shared StringValueType returned
 * by getType.
 */
package app.ui;

public final class ReqJsonField extends BaseTrackingKey {

    public static final ReqJsonField INSTANCE;

    static {
        INSTANCE = new ReqJsonField();
    }

    public static final StringValueType typeDef;

    static {
        typeDef = StringValueType.instance;
    }

    @Override
    public ParamType getType() {
        return ReqJsonField.typeDef;
    }

    @Override
    public String getKey() {
        return "req_json";
    }
}
