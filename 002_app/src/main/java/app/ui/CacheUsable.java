/*
 * Declares two boolean checks, which ProductCache's put and get receive along with each key.
 */
package app.ui;

public interface CacheUsable {
    boolean canCache();

    boolean canUse();
}
