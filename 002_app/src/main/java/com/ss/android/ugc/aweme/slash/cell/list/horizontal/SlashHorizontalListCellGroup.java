/*
 * Binds a horizontally scrolling child list that may end in a view-more area. onViewCreated caches
 * the container, button area and text views. After super.bind, bind sizes the content view, may
 * post a scroll to the list, adds one tracking scroll listener, and shows or hides the view-more
 * area based on the model's viewMoreConfig. resetPadding moves the model padding off the content
 * view and onto the list, swapping left and right in right-to-left layouts. The cached views stay
 * null until onViewCreated runs, and each use checks for null.
 */
package com.ss.android.ugc.aweme.slash.cell.list.horizontal;

import app.ui.ActivityContextProvider;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.SlashScrollListener;
import app.ui.SpanCountProvider;
import app.ui.ViewMoreAction;
import app.ui.ViewMoreContainer;
import app.ui.ViewUtils;

import app.runnables.ScrollToEndRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.slash.cell.arc.BasePowerListSlashCellGroup;
import com.ss.android.ugc.aweme.slash.cell.arc.Padding;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig;

import java.util.List;

import online.lihon.tiktok.R;

public final class SlashHorizontalListCellGroup extends BasePowerListSlashCellGroup<SlashHorizontalListCellModel> {

    public View viewMoreButtonArea;
    public ViewMoreContainer viewMoreContainer;
    public ActivityContextProvider viewMoreText;
    /**
     * Stays true only until the first bind. Only that first bind can skip the scroll post, and
     * only when spanCount is at least 3.
     */
    public boolean firstBind = true;
    /**
     * Ensures the tracking scroll listener is attached at most once across rebinds.
     */
    public boolean scrollListenerAdded;

    @Override
    public final int getLayoutId() {
        return R.layout.fet;
    }

    @Override
    public final void onViewCreated(View v) {
        super.onViewCreated(v);
        viewMoreContainer = v.findViewById(R.id.view_more_container);
        viewMoreButtonArea = v.findViewById(R.id.view_more_button_area);
        viewMoreText = v.findViewById(R.id.view_more_text);
    }

    @Override
    public final void bind(SlashCellModel cellModel) {
        super.bind(cellModel);
        List<SlashCellModel> cells = cellModel.cells;
        // With fewer than 3 child cells, or a null list counted as 0, the width becomes -2
        // (ViewGroup.LayoutParams.WRAP_CONTENT). Otherwise the width is left as it was.
        if ((cells != null ? cells.size() : 0) < 3) {
            this.getContentView().getLayoutParams().width = -2;
        }
        // isOldUser is false only on the first bind when spanCount is 3 or more. For example, a
        // first bind with spanCount 2 still posts the ScrollToEndRunnable, and every later bind
        // always posts it.
        boolean isOldUser = true;
        if (firstBind && ((Number) SpanCountProvider.spanCount.getValue()).intValue() >= 3) {
            isOldUser = false;
        }
        firstBind = false;
        if (isOldUser) {
            if (listView != null) {
                HandlerHook.viewPost(listView, new ScrollToEndRunnable(this, 55));
            }
        }

        // The listener needs a "slide_cell" track config. The flag is set even when listView is
        // null, so later binds will not try again.
        SlashTrackConfig trackConfig = getTrackConfig("slide_cell");
        if (!scrollListenerAdded && trackConfig != null) {
            scrollListenerAdded = true;
            if (listView != null) {
                listView.addOnScrollListener(new SlashScrollListener(this, trackConfig));
            }
        }

        SlashHorizontalListCellModel data = boundModel;
        if (data != null) {
            ViewMoreConfig viewMoreConfig = data.viewMoreConfig;
            // With no config, the button area is hidden (8 is View.GONE), the container is
            // collapsed, and over-scroll mode 1 (View.OVER_SCROLL_IF_CONTENT_SCROLLS) applies.
            if (viewMoreConfig == null) {
                ViewMoreContainer viewMoreContainer = this.viewMoreContainer;
                if (viewMoreContainer != null) {
                    viewMoreContainer.expanded = false;
                }
                View viewMoreButtonArea = this.viewMoreButtonArea;
                if (viewMoreButtonArea != null) {
                    ViewUtils.setVisibility(8, viewMoreButtonArea);
                }
                if (listView != null) {
                    listView.setOverScrollMode(1);
                }
            } else {
                // With a config, the area is shown (0 is View.VISIBLE), the container is expanded,
                // and over-scroll mode 2 (View.OVER_SCROLL_NEVER) applies.
                View viewMoreButtonArea = this.viewMoreButtonArea;
                if (viewMoreButtonArea != null) {
                    ViewUtils.setVisibility(0, viewMoreButtonArea);
                }
                ViewMoreContainer viewMoreContainer = this.viewMoreContainer;
                if (viewMoreContainer != null) {
                    viewMoreContainer.expanded = true;
                }
                if (listView != null) {
                    listView.setOverScrollMode(2);
                }
                // A null text leaves whatever the text view showed from an earlier bind.
                String str = viewMoreConfig.text;
                if (str != null) {
                    if (viewMoreText != null) {
                        viewMoreText.setText(str);
                    }
                }
                // The container receives the list only when both exist. It then gets a
                // ViewMoreAction built on this group as its scroll action.
                if (listView != null) {
                    if (viewMoreContainer != null) {
                        viewMoreContainer.setPowerList(listView);
                    }
                }
                if (viewMoreContainer != null) {
                    viewMoreContainer.setScrollAction(new ViewMoreAction(this));
                }
            }
        }
    }

    @Override
    public final void resetPadding() {
        // The content view's padding is always cleared, so the model padding ends up only on the
        // list.
        this.getContentView().setPadding(0, 0, 0, 0);
        Padding padding = getPadding();
        // With no padding the list is zeroed too, which clears padding left by an earlier bind.
        if (padding == null) {
            if (listView != null) {
                listView.setPadding(0, 0, 0, 0);
            }
            return;
        }
        View powerList = listView;
        if (powerList == null) {
            return;
        }
        // In right-to-left contexts, padding.right goes to the list's left edge and padding.left
        // to its right. For example, left 16 and right 4 become setPadding(px(4), px(top), px(16),
        // px(bottom)); each value is converted from dp.
        if (RtlUtils.isRtl(this.getContentView().getContext())) {
            Integer px = DimenUtils.toPx(DpConverter.toPx(padding.right));
            Integer px2 = DimenUtils.toPx(DpConverter.toPx(padding.top));
            Integer px3 = DimenUtils.toPx(DpConverter.toPx(padding.left));
            Integer colorValue = DimenUtils.toPx(DpConverter.toPx(padding.bottom));
            powerList.setPadding(px, px2, px3, colorValue);
        } else {
            Integer px = DimenUtils.toPx(DpConverter.toPx(padding.left));
            Integer px2 = DimenUtils.toPx(DpConverter.toPx(padding.top));
            Integer px3 = DimenUtils.toPx(DpConverter.toPx(padding.right));
            Integer colorValue = DimenUtils.toPx(DpConverter.toPx(padding.bottom));
            powerList.setPadding(px, px2, px3, colorValue);
        }
    }

    @Override
    public final int getItemSpacing() {
        // Reports zero item spacing to the base class.
        return 0;
    }
}
