/*
 * Read-only property handle for CardState6.speechContent; get casts its argument to CardState6 and
 * returns that field.
 */
package app.ui;

public final class SpeechContentProperty extends PropertyReference {
    public static final SpeechContentProperty INSTANCE = new SpeechContentProperty();

    public SpeechContentProperty() {
        super(CardState6.class, "speechContent", "getSpeechContent()Lcom/ss/android/ugc/aweme/tako/botpage/bottombox/vm/SpeakContent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CardState6) obj).speechContent;
    }
}
