/*
 * Property reference to PromptPageState.quotaRemain; get casts its argument to PromptPageState and
 * returns the int boxed as an Object.
 */
package app.ui;

public final class QuotaRemainOfRecord extends PropertyReference {
    public static final QuotaRemainOfRecord INSTANCE = new QuotaRemainOfRecord();

    public QuotaRemainOfRecord() {
        super(PromptPageState.class, "quotaRemain", "getQuotaRemain()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PromptPageState) obj).quotaRemain;
    }
}
