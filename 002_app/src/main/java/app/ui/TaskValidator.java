/*
 * Checks a value offers against a CacheProbe: validity and match.
 */
package app.ui;

public interface TaskValidator {
    boolean isValid(CacheProbe probe);

    boolean matchesFor(CacheProbe probe);
}
