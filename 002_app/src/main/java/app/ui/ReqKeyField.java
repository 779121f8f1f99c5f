/*
 * Singleton key pairing the string parameter "req_key" with the shared StringValueType returned by
 * getType.
 */
package app.ui;

public final class ReqKeyField extends BaseTrackingKey {

    public static final ReqKeyField INSTANCE;

    static {
        INSTANCE = new ReqKeyField();
    }

    public static final StringValueType typeDef;

    static {
        typeDef = StringValueType.instance;
    }

    @Override
    public ParamType getType() {
        return ReqKeyField.typeDef;
    }

    @Override
    public String getKey() {
        return "req_key";
    }
}
