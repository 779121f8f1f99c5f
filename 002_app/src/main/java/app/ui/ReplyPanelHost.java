/*
 * An interface taking a panel config, a context with a string, and a reaction holder.
 */
package app.ui;

import android.content.Context;

public interface ReplyPanelHost {
    void configure(ReplyPanelConfig config);
    void show(Context context, String str);
    void bindViewHolder(ReactionViewHolderBase viewHolderBase);
}
