/*
 * Populates a FrameLayout as an icon button. It first sizes, margins and pads the container, then
 * adds a full-size background ImageView, then adds a TuxIconView. The icon view's id, icon
 * drawable, click listener and optional post action all come from the stored IconItemState.
 * Children are added in that order, which sets their stacking.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconLayoutInitializer extends LambdaBase implements Function1<FrameLayout, Unit> {
    public final IconClickHandler clickHandler;
    public final IconItemState itemState;

    @Override
    public Object invoke(Object frameLayout) {
        FrameLayout container = (FrameLayout) frameLayout;
        // Sizes, margins and padding are given in dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtils.dpToPx(36), DimenUtils.dpToPx(36));
        // All four margins start at 10 dp. The start and end margins are then overridden to 0, so
        // only top and bottom keep 10 dp. For example, a 36 by 36 dp box ends up 56 dp tall
        // including margins but stays 36 dp wide.
        int margin = DimenUtils.dpToPx(10);
        layoutParams.setMargins(margin, margin, margin, margin);
        layoutParams.setMarginStart(DimenUtils.dpToPx(0));
        layoutParams.setMarginEnd(DimenUtils.dpToPx(0));
        ViewUtils.applyLayoutParams(container, layoutParams);
        int padding = DimenUtils.dpToPx(4);
        // The 4 dp padding on every side leaves 28 by 28 dp inside the 36 dp container for the
        // child views.
        container.setPadding(padding, padding, padding, padding);
        Context context = container.getContext();
        ImageView imageView = new ImageView(context);
        // -1 is MATCH_PARENT in both directions, so the image fills the padded area.
        ViewUtils.applyImageLayoutParams(imageView, new LinearLayout.LayoutParams(-1, -1));
        imageView.setImageDrawable(imageView.getContext().getDrawable(1678049480));
        // The image is added first, so it sits underneath the icon added later. FrameLayout draws
        // its children in the order they were added.
        container.addView(imageView);
        TuxIconView iconView = new TuxIconView(container.getContext(), null, 0, 6, null);
        IconItemState item = this.itemState;
        ((View) iconView).setId(item.id);
        ViewUtils.applyIconLayoutParams(iconView, new LinearLayout.LayoutParams(-1, -1));
        TuxIconParams tuxIconParams = new TuxIconParams();
        // The icon and the click binding both come from the same IconItemState, so the listener
        // sees the same item that was drawn.
        tuxIconParams.icon = item.icon;
        tuxIconParams.sizeRes = 2131101222;
        iconView.setImageDrawable(tuxIconParams.toDrawable(((View) iconView).getContext()));
        ViewUtils.bindClickListener(new IconClickListener(iconView, item), iconView);
        IconPostAction iconPostAction = item.postAction;
        // The post action is optional; when it is null, nothing is queued.
        if (iconPostAction != null) {
            HandlerHook.viewPost(iconView, new IconPostRunnable(iconView, iconPostAction));
        }
        // Adding the icon last draws it above the background image.
        container.addView(iconView);
        return Unit.INSTANCE;
    }

    public IconLayoutInitializer(IconItemState itemState, IconClickHandler iconClickHandler) {
        super(1);
        this.itemState = itemState;
        this.clickHandler = iconClickHandler;
    }
}
