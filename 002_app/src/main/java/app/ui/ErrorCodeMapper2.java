/*
 * Maps three input codes to other codes: 201 becomes 1003, 202 becomes 1005 and 203 becomes 1004.
 */
package app.ui;

public final class ErrorCodeMapper2 {
    public static final int mapErrorCode(Integer n) {
        if (n != null) {
            if (n.intValue() == 201) {
                return 1003;
            } else {
                if (n.intValue() == 202) {
                    return 1005;
                } else {
                    if (n.intValue() == 203) {
                        return 1004;
                    }
                }
            }
        }
        // Null and every other input fall through to 0.
        return 0;
    }
}
