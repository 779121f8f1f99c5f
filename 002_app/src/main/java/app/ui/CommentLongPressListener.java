package app.ui;

/**
 * Long-press listener that forwards comment long presses to the holder.
 */
public final class CommentLongPressListener extends LongPressListener {
    public final ExtendedCommonViewHolder holder;

    public CommentLongPressListener(ExtendedCommonViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onLongPress() {
        // The fixed tag tells the holder where the press came from.
        this.holder.handleLongPress("comment");
    }
}
