/*
 * Builds the right-hand toolbar row inside a single LinearLayout root and sets its side margins.
 * onInit reads the anchor and orientation flags from the data channel and keeps the root view.
 * onLoad rereads those flags, picks icon-only or icon-with-text style, and takes an optional
 * button list from its first argument. It then hands everything to FragmentSpec.RIGHT.createHolder
 * and adjusts the margins by role, orientation and layout direction. onUnload clears the list and
 * releases the toolbar items through IToolbarService.
 */
package com.bytedance.android.livesdk.toolbar;

import app.ui.DataChannelKey2;
import app.ui.CoHostKey;
import app.ui.RedDotType2;
import app.ui.FragmentSpec;
import app.ui.ToolbarButtonStyle;
import app.ui.ResourceUtils;
import app.ui.ViewUtils;
import app.ui.ServiceLocator7;

import Y.AObjectS305S0100000_17_I1;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.gift.DutyGiftChangedEvent;
import com.bytedance.android.live.toolbar.IToolbarService;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import online.lihon.tiktok.R;

public class LiveToolbarWidget extends LiveRecyclableWidget {

    /**
     * Root view cast in onInit; createHolder fills it in onLoad, so onInit must run first.
     */
    public LinearLayout toolbarLayout;

    /**
     * End-side gap of 8 dp, converted to pixels once when the class loads; the 4 dp one below is
     * used only when the buttons carry text.
     */
    public static final int LARGE_MARGIN_PX = (int)ResourceUtils.dpToPx(8F);
    public static final int SMALL_MARGIN_PX = (int)ResourceUtils.dpToPx(4F);

    /**
     * Button types to show; replaced by onLoad's first argument when that is a List, and emptied
     * in onUnload.
     */
    public List<RedDotType2> items = new ArrayList<>();

    public boolean isAnchor;
    public boolean hasText;
    public boolean isPortrait;
    public ToolbarButtonStyle buttonStyle;

    @Override
    public final int getLayoutId() {
        return R.layout.i2g;
    }

    @Override
    public final void onInit(Object... objects) {
        // These casts unbox, so both channel keys must already hold a value when init runs.
        isAnchor = (boolean)this.dataChannel.get(UserIsAnchorChannel.class);
        isPortrait = (boolean)this.dataChannel.get(DataChannelKey2.class);
        toolbarLayout = (LinearLayout) getView();
    }

    @Override
    public final void onLoad(Object... objects) {
        isAnchor = (boolean)this.dataChannel.get(UserIsAnchorChannel.class);
        isPortrait = (boolean)this.dataChannel.get(DataChannelKey2.class);
        // Boolean.TRUE.equals treats a missing value as false, which gives the icon-only style.
        hasText = Boolean.TRUE.equals(this.dataChannel.get(CoHostKey.class));
        if (hasText) {
            buttonStyle = ToolbarButtonStyle.ICON_WITH_TEXT;
        } else {
            buttonStyle = ToolbarButtonStyle.ICON;
        }
        this.dataChannel.observe(this, DutyGiftChangedEvent.class, new AObjectS305S0100000_17_I1(this, 57));

        // In RTL the list is reversed in place before createHolder runs, so the button order
        // mirrors; the list object passed by the caller is the one reversed.
        if (objects != null && objects.length > 0 && objects[0] instanceof List) {
            items = (List<RedDotType2>) objects[0];
            if (ResourceUtils.isRtl()) {
                Collections.reverse(items);
            }
        }
        FragmentSpec.RIGHT.createHolder(dataChannel, toolbarLayout, items, buttonStyle);
        // Audience path: landscape RTL puts the 8 dp gap on the left and every other case puts it
        // on the right; the opposite side gets 4 dp with text, else 0. For example, portrait LTR
        // with text gives right 8 dp and left 4 dp.
        if (context != null && !isAnchor && getView() != null && getView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getView().getLayoutParams();
            if (!isPortrait && ResourceUtils.isRtl()) {
                lp.leftMargin = LARGE_MARGIN_PX;
                lp.rightMargin = hasText ? SMALL_MARGIN_PX : 0;
            } else {
                lp.rightMargin = LARGE_MARGIN_PX;
                lp.leftMargin = hasText ? SMALL_MARGIN_PX : 0;
            }
            ViewUtils.setLayoutParams(getView(), lp);
        }

        // Anchor path, only when the text experiment is off: RTL portrait sets the left margin to
        // 8 dp, RTL landscape reapplies the params as they are, and LTR leaves them untouched.
        if (!ToolBarButtonWithTextExperiment.hasText() && context != null && isAnchor && getView() != null && getView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getView().getLayoutParams();
            if (ResourceUtils.isRtl()) {
                if (isPortrait) {
                    lp.leftMargin = LARGE_MARGIN_PX;
                }
                ViewUtils.setLayoutParams(getView(), lp);
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    @Override
    public final void onUnload() {
        // Clears the same list object received in onLoad, then asks the service for the channel's
        // toolbar item and releases all of it.
        items.clear();
        ServiceLocator7.getService(IToolbarService.class)
                .createToolbarItem(dataChannel).releaseAll();
    }

}
