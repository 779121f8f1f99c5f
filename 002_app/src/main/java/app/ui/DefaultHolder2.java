/*
 * Stateless singleton with no members beyond its shared instance.
 */
package app.ui;

public final class DefaultHolder2 {
 public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
