/*
 * LinearLayout that sets up its own look in the constructor: wrap-content size, vertically
 * centered children, 4dp side padding, 3dp top and bottom padding, and a rounded background
 * colored from a theme attribute. It holds a LiveRoomStruct for other code to set and read. Its
 * avatarStackView and titleView fields start as null, and the constructor does not assign them.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import online.lihon.tiktok.R;

public final class LiveRoomBadgeView extends LinearLayout {
    public LiveRoomStruct liveRoomStruct;
    public AvatarStackView avatarStackView;
    public TuxTextView titleView;

    public LiveRoomBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The params are set on the view itself, so a parent that adds it without its own params
        // keeps wrap_content in both directions.
        LinearLayout.LayoutParams main = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setPadding(DimenUtils.toPx(DpConverter.dpToPx(4)),
                DimenUtils.toPx(DpConverter.dpToPx(3)),
                DimenUtils.toPx(DpConverter.dpToPx(4)),
                DimenUtils.toPx(DpConverter.dpToPx(3)));

        ViewUtils2.beforeViewUpdate(this);

        this.setLayoutParams(main);
        // The builder gets a 4dp corner radius and a theme attribute, and build resolves the
        // attribute against the given context.
        final GradientDrawableBuilder bla = new GradientDrawableBuilder();
        bla.cornerRadius = DimenUtils.toPx(DpConverter.dpToPx(4));
        bla.colorAttr = R.attr.a00;
        this.setBackground(bla.build(context));
    }

    public final LiveRoomStruct getLiveRoomStruct() {
        return this.liveRoomStruct;
    }

    public final void setLiveRoomStruct(LiveRoomStruct liveRoomStruct) {
        this.liveRoomStruct = liveRoomStruct;
    }
}
