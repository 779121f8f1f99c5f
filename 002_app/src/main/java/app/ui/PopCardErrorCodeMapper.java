/*
 * Maps response code 201 to 1003, 202 to 1005 and 203 to 1004. Null or any other code maps to 0.
 */
package app.ui;

public final class PopCardErrorCodeMapper {
    public static final int toErrorCode(Integer send) {
        if (send != null) {
            if (send.intValue() == 201) {
                return 1003;
            }
            if (send.intValue() == 202) {
                return 1005;
            }
            if (send.intValue() == 203) {
                return 1004;
            }
        }
        return 0;
    }
}
