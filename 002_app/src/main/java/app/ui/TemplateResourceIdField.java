/*
 * Singleton key pairing the string parameter "template_resource_id" with the shared
 * StringValueType instance that getType returns to every caller.
 */
package app.ui;

public final class TemplateResourceIdField extends BaseTrackingKey {

    public static final TemplateResourceIdField INSTANCE;

    static {
        INSTANCE = new TemplateResourceIdField();
    }

    public static final StringValueType typeDef;

    static {
        typeDef = StringValueType.instance;
    }

    @Override
    public ParamType getType() {
        return TemplateResourceIdField.typeDef;
    }

    @Override
    public String getKey() {
        return "template_resource_id";
    }
}
