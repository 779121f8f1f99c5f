/*
 * Contract for filling an item view from a link-mic guide item in a given capsule context.
 */
package app.ui;

public interface GuideBinder {
    void bindGuide(CapsuleContext context, LinkMicAnchorGuideItem message);
}
