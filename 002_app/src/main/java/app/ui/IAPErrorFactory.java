package app.ui;

import java.util.Map;

public final class IAPErrorFactory {

    // Registers a new error under its code; each code may be registered only once.
    public static UnitValue create(int i, String str) {
        Integer valueOf = i;
        Map<Integer, UnitValue> map = UnitValue.errorsByCode;
        if (map.containsKey(valueOf)) {
            String message = StringBuilderPool.release(StringBuilderPool.acquire().append("Duplicate IAPError code: ").append(i));
            message.toString();
            // Thrown while UnitValue is initialising, so the duplicate fails that class's
            // initialisation.
            throw new IllegalStateException(message);
        }
        // Category, subcode and retryable default to -1, and both extras to empty strings.
        UnitValue iAPError = new UnitValue(i, -1, -1, -1, str, "", "");
        map.put(i, iAPError);
        return iAPError;
    }
}
