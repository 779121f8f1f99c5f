/*
 * Reports a throwable with a custom map three ways, each returning an ErrorReport2.
 */
package app.ui;

import java.util.Map;

public interface ExceptionReporter4 {
    ErrorReport2 reportException(Throwable error, Map custom);
    ErrorReport2 reportThrowable(Throwable error, Map custom);
    ErrorReport2 reportWithTag(String tag, Throwable error, Map custom);
}
