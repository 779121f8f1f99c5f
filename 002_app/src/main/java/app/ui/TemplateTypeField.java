/*
 * Singleton key pairing the string parameter "template_type" with the shared StringValueType
 * returned by getType.
 */
package app.ui;

public final class TemplateTypeField extends BaseTrackingKey {

    public static final TemplateTypeField INSTANCE;

    static {
        INSTANCE = new TemplateTypeField();
    }

    public static final StringValueType typeDef;

    static {
        typeDef = StringValueType.instance;
    }

    @Override
    public ParamType getType() {
        return TemplateTypeField.typeDef;
    }

    @Override
    public String getKey() {
        return "template_type";
    }
}
