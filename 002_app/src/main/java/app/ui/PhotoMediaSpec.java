/*
 * MediaSpec singleton with no members of its own, shared through INSTANCE.
 */
package app.ui;

public final class PhotoMediaSpec implements MediaSpec {
    public static final PhotoMediaSpec INSTANCE = new PhotoMediaSpec();
}
