/*
 * MediaSpec singleton with no members of its own, shared through INSTANCE.
 */
package app.ui;

public final class VideoMediaSpec implements MediaSpec {
    public static final VideoMediaSpec INSTANCE = new VideoMediaSpec();
}
