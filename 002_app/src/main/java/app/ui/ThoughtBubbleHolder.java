/*
 * Mutable shared box; ThoughtBubbleFactory writes each bubble it creates into bubble.
 */
package app.ui;

public final class ThoughtBubbleHolder {
   public ViewHandle viewHandle;
   public ThoughtBubbleView2 bubble;
}
