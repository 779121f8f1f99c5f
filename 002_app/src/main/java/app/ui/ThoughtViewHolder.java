/*
 * Mutable holder for one bubble and two ViewHandle fields, all null until assigned.
 */
package app.ui;

public final class ThoughtViewHolder {
   public ThoughtBubbleView2 bubble;
   public ViewHandle titleView;
   public ViewHandle subtitleView;
}
