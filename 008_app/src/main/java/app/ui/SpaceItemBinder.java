/*
 * Builds a spacer row for an asset list: a FrameLayout with factory layout params and a background
 * view added by a helper. There is nothing to bind per item.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemBinder extends BaseItemBinder<SpaceItem, ViewHolder7> {

    @Override
    public ViewHolder7 onCreateViewHolder(RecyclerView parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        ViewUtils.setLayoutParams(container, LayoutParamsFactory.create(
            -2,
            0,
            0, null, null, 0xFC
        ));

        // ViewHolder7 takes child 0 as its contentView, so this view must stay the frame's first
        // child.
        addBackgroundView(container);

        return new ViewHolder7(container);
    }

    private void addBackgroundView(FrameLayout container) {
        AddBackgroundView helper = new AddBackgroundView();
        helper.invoke(container);
    }

    // Nothing to bind
    @Override
    public void onBindViewHolder(ViewHolder7 holder, SpaceItem item) {
    }
}
