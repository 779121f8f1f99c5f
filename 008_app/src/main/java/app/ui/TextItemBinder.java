/*
 * Builds and binds the hint row of an asset list. The row is a FrameLayout with layout params from
 * LayoutParamsFactory and a hint TextView added by a helper. On bind, the hint shows the
 * asset_hint string.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemBinder extends BaseItemBinder<TextItem, TextHolder7> {

    @Override
    public TextHolder7 onCreateViewHolder(RecyclerView parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        ViewUtils.setLayoutParams(root, LayoutParamsFactory.create(
            -2,
            0,
            DpConverter2.dp(24),
            null, null, 0xF4
        ));

        // The hint must be the frame's first child, because TextHolder7 reads child 0 as its
        // TextView.
        addHintTextView(root);

        return new TextHolder7(root);
    }

    private void addHintTextView(FrameLayout root) {
        AddHintTextView helper = new AddHintTextView();
        helper.invoke(root);
    }

    @Override
    public void onBindViewHolder(TextHolder7 holder, TextItem item) {
        Context context = holder.itemView.getContext();
        // Every hint row gets the same fixed string, and nothing from the TextItem is read.
        holder.textView.setText(context.getString(app.business.R.string.asset_hint));
    }
}
