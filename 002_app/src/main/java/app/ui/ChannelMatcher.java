/*
 * Single-method predicate interface that reports whether a given object matches.
 */
package app.ui;

public interface ChannelMatcher {
    boolean matches(Object obj);
}
