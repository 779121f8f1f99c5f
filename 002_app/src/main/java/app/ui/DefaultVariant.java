/*
 * StoryVariant with no fields or behavior of its own; both constructors leave it empty.
 */
package app.ui;

public final class DefaultVariant implements StoryVariant {
    public DefaultVariant(int p0) {
    }

    public DefaultVariant() {
    }
}
