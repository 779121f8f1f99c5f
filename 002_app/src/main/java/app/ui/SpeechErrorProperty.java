/*
 * Read-only property handle for CardState6.speechError; get casts its argument to CardState6 and
 * returns that event field.
 */
package app.ui;

public final class SpeechErrorProperty extends PropertyReference {
    public static final SpeechErrorProperty INSTANCE = new SpeechErrorProperty();

    public SpeechErrorProperty() {
        super(CardState6.class, "speechError", "getSpeechError()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CardState6) obj).speechError;
    }
}
