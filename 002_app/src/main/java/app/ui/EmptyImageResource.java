/*
 * ImageResource implementation with no members of its own; DEFAULT holds one instance created when
 * the class loads.
 */
package app.ui;

// Shared singleton ImageResource.
public final class EmptyImageResource implements ImageResource {
    public static final EmptyImageResource DEFAULT = new EmptyImageResource();
}
