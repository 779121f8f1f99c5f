/*
 * Singleton key pairing the string parameter "template_img" with the shared StringValueType
 * returned by getType.
 */
package app.ui;

public final class TemplateImgField extends BaseTrackingKey {

    public static final TemplateImgField INSTANCE;

    static {
        INSTANCE = new TemplateImgField();
    }

    public static final StringValueType typeDef;

    static {
        typeDef = StringValueType.instance;
    }

    @Override
    public ParamType getType() {
        return TemplateImgField.typeDef;
    }

    @Override
    public String getKey() {
        return "template_img";
    }
}
