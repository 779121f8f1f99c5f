/*
 * Singleton property reference that reads the boolean showAnswerNow from a LocateState and returns
 * it boxed; Z is the JVM descriptor for boolean.
 */
package app.ui;

public final class ShowAnswerNowProperty extends StatePropertyRef {
    public static final ShowAnswerNowProperty INSTANCE = new ShowAnswerNowProperty();

    @Override
    public final Object get(Object obj) {
        return ((LocateState) obj).showAnswerNow;
    }

    public ShowAnswerNowProperty() {
        super(LocateState.class, "showAnswerNow", "getShowAnswerNow()Z", 0);
    }
}
