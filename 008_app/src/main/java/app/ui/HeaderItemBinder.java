/*
 * Builds and binds the header row of an asset list. The row is a FrameLayout with layout params
 * from LayoutParamsFactory and a label TextView added by a helper. On bind, the label shows the
 * asset_header string.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderItemBinder extends BaseItemBinder<HeaderItem, TextHolder6> {

    @Override
    public TextHolder6 onCreateViewHolder(RecyclerView parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        ViewUtils.setLayoutParams(root, LayoutParamsFactory.create(
            -2,
            0,
            DpConverter2.dp(24),
            null, null, 0xF4
        ));

        // The label must be the frame's first child, because TextHolder6 reads child 0 as its
        // TextView.
        addLabelTextView(root);

        return new TextHolder6(root);
    }

    private void addLabelTextView(FrameLayout root) {
        AddLabelTextView helper = new AddLabelTextView();
        helper.invoke(root);
    }

    @Override
    public void onBindViewHolder(TextHolder6 holder, HeaderItem item) {
        Context context = holder.itemView.getContext();
        // Every header gets the same fixed string, and nothing from the HeaderItem is read.
        holder.textView.setText(context.getString(app.business.R.string.asset_header));
    }
}
