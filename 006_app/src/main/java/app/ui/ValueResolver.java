/*
 * Single-method contract that measures an AigcDraftEditor into an integer.
 */
package app.ui;

public interface ValueResolver {
    int measure(AigcDraftEditor width);
}
