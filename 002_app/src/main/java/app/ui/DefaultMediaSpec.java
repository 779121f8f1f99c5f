/*
 * MediaSpec singleton with no members of its own, shared through INSTANCE.
 */
package app.ui;

public final class DefaultMediaSpec implements MediaSpec {
    public static final DefaultMediaSpec INSTANCE = new DefaultMediaSpec();
}
