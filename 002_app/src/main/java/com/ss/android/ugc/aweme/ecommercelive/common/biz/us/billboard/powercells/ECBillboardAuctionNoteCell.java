/*
 * Renders one billboard card that lists auction notes, grouped under titles, inside a scroll
 * container with an optional page indicator. onItemViewCreated looks up the child views once,
 * styles the background and indicator, and attaches touch and scroll listeners that receive this
 * cell. onBindItemView then sets the title, rebuilds the note groups from the item's display
 * state, wires the click listener and resets scrolling. onPageSelected slides the indicator by
 * whole indicator widths. The view fields stay null until onItemViewCreated runs, and every later
 * use checks them for null.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.powercells;

import X._00CK;
import X._02r0;

import app.ui.AuctionNoteClickListener;
import app.ui.AuctionNoteDisplayGroup;
import app.ui.AuctionNoteDisplayItem;
import helpers.AuctionNoteScrollChangeListener;
import helpers.AuctionNoteScrollRunnable;
import helpers.AuctionNoteSpan;
import helpers.AuctionNoteTouchListener;
import app.ui.BillboardAuctionNoteItem;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import helpers.FadeEdgeLayout;
import app.ui.GradientDrawableBuilder;
import app.ui.ListItem2;
import app.ui.PreviewCellContract;
import app.ui.ScrollContainer;
import helpers.ViewUtils;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

public final class ECBillboardAuctionNoteCell extends PowerCell implements PreviewCellContract {
    /**
     * Pixel sizes computed once when the class loads, from 4dp, 1dp, 4dp and 0.5dp, and handed to
     * every AuctionNoteSpan. Rounding to int means that at a density of 2.0 the 0.5dp inset
     * becomes exactly 1 pixel.
     */
    public static final int strokeRadius = DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(4)));
    public static final int strokeWidth = DimenUtils.roundToInt(DpConverter.dpToPx(1));
    public static final int cornerRadius = DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(4)));
    public static final int strokeInset = DimenUtils.roundToInt(DpConverter.dpToPx((Double) 0.5d));

    /**
     * View references found by id in onItemViewCreated; each use below copies the field to a local
     * and checks it for null.
     */
    public ViewGroup backgroundView;
    public FadeEdgeLayout fadeView;
    public LinearLayout noteContainer;
    public FrameLayout indicatorLayout;
    public ViewGroup rootContainer;
    public ScrollContainer scrollView;
    public View spacerView;
    public TuxTextView titleView;

    /**
     * Public so the touch and scroll listeners, which are built with a reference to this cell, can
     * share them. touchSlop holds the platform's scaled touch slop in pixels, the distance a
     * finger may move before it counts as a drag. The two start coordinates are not written by
     * this class's own methods.
     */
    public float touchStartX;
    public float touchStartY;
    public int touchSlop;

    @Override
    public final int getLayoutId() {
        return R.layout.bz5;
    }

    @Override
    public final void onBindItemView(ListItem2 listItem) {
        // Unchecked cast, so only BillboardAuctionNoteItem instances may be bound here; any other
        // ListItem2 throws ClassCastException.
        BillboardAuctionNoteItem item = (BillboardAuctionNoteItem) listItem;

        TuxTextView titleViewLocal = titleView;
        if (titleViewLocal != null) {
            titleViewLocal.setText(item.ecBillboard.title);
        }

        // With more than one item the background is shown (0 is View.VISIBLE), the indicator is
        // sized and the scroll view gets an 18dp bottom margin. Otherwise the background is hidden
        // (8 is View.GONE) and the margin drops to 0.
        if (item.itemSize > 1) {
            ViewGroup bgView = backgroundView;
            if (bgView != null) {
                ViewUtils.setVisibility(0, bgView);
            }
            FrameLayout indicator = indicatorLayout;
            if (indicator != null) {
                // The 20dp track is split per item with integer division, and itemSize is at least
                // 2 here, so there is no division by zero. At density 3.0 with four items each
                // segment is 60 / 4 = 15 px; with seven items it is 60 / 7 = 8 px, leaving 4 px of
                // track unused.
                int indicatorItemWidth = DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(20))) / item.itemSize;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(indicatorItemWidth, DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(2))));
                ViewUtils.setFrameLayoutParams(indicator, lp);
            }
            ScrollContainer scroll = scrollView;
            ViewGroup.LayoutParams lp = scroll != null ? scroll.getLayoutParams() : null;
            // The margin is changed only when the layout params are a _00CK; for any other type
            // the scroll view keeps its current margin.
            if (lp instanceof _00CK) {
                ViewGroup.MarginLayoutParams clp = (ViewGroup.MarginLayoutParams) lp;
                if (clp != null) {
                    clp.bottomMargin = DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(18)));
                    ScrollContainer sc = scrollView;
                    if (sc != null) {
                        ViewUtils.setScrollLayoutParams(sc, clp);
                    }
                }
            }
        } else {
            ViewGroup bgView = backgroundView;
            if (bgView != null) {
                ViewUtils.setVisibility(8, bgView);
            }
            ScrollContainer scroll = scrollView;
            ViewGroup.LayoutParams lp = scroll != null ? scroll.getLayoutParams() : null;
            if (lp instanceof _00CK) {
                ViewGroup.MarginLayoutParams clp = (ViewGroup.MarginLayoutParams) lp;
                if (clp != null) {
                    clp.bottomMargin = DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(0)));
                    ScrollContainer sc = scrollView;
                    if (sc != null) {
                        ViewUtils.setScrollLayoutParams(sc, clp);
                    }
                }
            }
        }

        List<AuctionNoteDisplayGroup> groups = item.displayState.groups;
        LinearLayout container = noteContainer;
        if (container != null) {
            // Old rows are cleared before new ones are added, so rebinding a reused cell does not
            // stack a second copy of the notes.
            ViewUtils.removeAllViews(container);
        }
        int groupIndex = 0;
        for (AuctionNoteDisplayGroup group : groups) {
            int currentGroupIndex = groupIndex;
            groupIndex += 1;
            if (currentGroupIndex < 0) {
                _02r0.LJIJI();
                throw null;
            }
            AuctionNoteDisplayGroup g = group;
            // If noteContainer is null the loop still walks every group but builds nothing.
            ViewGroup parent = noteContainer;
            if (parent != null) {
                // Each group becomes a vertical LinearLayout (orientation 1) holding a title
                // followed by one text view per note; groups after the first get an 8dp top
                // margin.
                boolean isNotFirst = currentGroupIndex > 0;
                Context ctx = itemView.getContext();
                LinearLayout groupLayout = new LinearLayout(ctx);
                groupLayout.setOrientation(1);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the group fills the container's
                // width and its height wraps its rows.
                LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(-1, -2);
                groupParams.topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(isNotFirst ? 8 : 0)));
                ViewUtils.setLinearLayoutParams(groupLayout, groupParams);

                TuxTextView groupTitle = new TuxTextView(ctx, null, 6, 0);
                ViewUtils.setTextViewLayoutParams(groupTitle, new LinearLayout.LayoutParams(-1, -2));
                groupTitle.setTuxFont(72);
                groupTitle.setTextColorRes(R.attr.a03);
                groupTitle.setText(g.title);
                groupLayout.addView(groupTitle);

                int itemIndex = 0;
                for (Object itemObj : g.items) {
                    int currentItemIndex = itemIndex;
                    itemIndex += 1;
                    if (currentItemIndex < 0) {
                        _02r0.LJIJI();
                        throw null;
                    }
                    AuctionNoteDisplayItem noteItem = (AuctionNoteDisplayItem) itemObj;
                    String text = noteItem.text;
                    // A missing note text becomes an empty string, so SpannableString gets a
                    // non-null source.
                    if (text == null) {
                        text = "";
                    }

                    boolean isItemFirst = currentItemIndex == 0;
                    Context itemCtx = itemView.getContext();
                    TuxTextView itemView = new TuxTextView(itemCtx, null, 6, 0);
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-2, -2);
                    // The first note sits 4dp under the group title, and each later note sits 2dp
                    // under the note before it.
                    itemParams.topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(isItemFirst ? 4 : 2)));
                    ViewUtils.setTextViewLayoutParams(itemView, itemParams);
                    itemView.setTuxFont(71);
                    itemView.setTextColorRes(R.attr.a1c);

                    SpannableString spannable = new SpannableString(text);
                    // A new span is made for each note from the shared pixel constants.
                    AuctionNoteSpan span = new AuctionNoteSpan(cornerRadius, strokeRadius, strokeWidth, strokeInset);
                    int len = spannable.length();
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole
                    // text. If setSpan throws, the error is swallowed and the text is still set
                    // without the span.
                    try {
                        spannable.setSpan(span, 0, len, 33);
                    } catch (Throwable ignored) {
                        // ignored
                    }
                    itemView.setText(spannable);
                    groupLayout.addView((View) itemView);
                }

                parent.addView(groupLayout);
            }
        }

        ViewGroup root = rootContainer;
        if (root != null) {
            // The listener gets both the bound item and this cell, and a new one is installed on
            // every bind.
            ViewUtils.setOnClickListener(new AuctionNoteClickListener(item, this), root);
        }

        FadeEdgeLayout fade = fadeView;
        if (fade != null) {
            // Fading is switched off and the offset reset to the top-left, so a reused cell does
            // not keep the previous item's scroll position.
            fade.setFadeEnabled(false);
        }

        ScrollContainer scroll = scrollView;
        if (scroll != null) {
            scroll.scrollTo(0, 0);
        }

        ScrollContainer scroll2 = scrollView;
        if (scroll2 != null) {
            // The runnable receives this cell and is created only after the rows are rebuilt and
            // the offset reset.
            HandlerHook.viewPost(scroll2, new AuctionNoteScrollRunnable(this));
        }
    }

    @Override
    public final void onItemViewCreated() {
        this.rootContainer = (ViewGroup) itemView.findViewById(R.id.bdh);
        this.titleView = (TuxTextView) itemView.findViewById(R.id.title);
        this.fadeView = (FadeEdgeLayout) itemView.findViewById(R.id.hzn);
        this.scrollView = (ScrollContainer) itemView.findViewById(R.id.v6x);
        this.noteContainer = (LinearLayout) itemView.findViewById(R.id.jn_);
        this.spacerView = itemView.findViewById(R.id.gaf);
        this.indicatorLayout = (FrameLayout) itemView.findViewById(R.id.l92);
        this.backgroundView = (ViewGroup) itemView.findViewById(R.id.l94);
        this.touchSlop = ViewConfiguration.get(itemView.getContext()).getScaledTouchSlop();

        View bg = backgroundView;
        if (bg != null) {
            // Background and indicator each get a 10dp rounded drawable colored from a theme
            // attribute, built once here rather than on every bind.
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = R.attr.a02;
            builder.cornerRadius = DpConverter.dpToPx(Integer.valueOf(10));
            bg.setBackground(builder.build(itemView.getContext()));
        }
        View indicator = indicatorLayout;
        if (indicator != null) {
            GradientDrawableBuilder builder2 = new GradientDrawableBuilder();
            builder2.colorAttr = R.attr.a1b;
            builder2.cornerRadius = DpConverter.dpToPx(Integer.valueOf(10));
            indicator.setBackground(builder2.build(itemView.getContext()));
        }

        View sv = scrollView;
        if (sv != null) {
            // Both listeners receive this cell, which is how they reach the shared touch fields
            // and views.
            sv.setOnTouchListener(new AuctionNoteTouchListener(this));
        }
        ScrollContainer scroll = scrollView;
        if (scroll != null) {
            scroll.setOnScrollChangeListener(new AuctionNoteScrollChangeListener(this));
        }
    }

    @Override
    public final void onViewRecycled() {
        // no-op
    }

    @Override
    public final void onPageSelected(int currentPageIndex) {
        View indicator = indicatorLayout;
        ViewGroup.LayoutParams lp = indicator != null ? indicator.getLayoutParams() : null;
        FrameLayout.LayoutParams flp = null;
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lp;
            if (layoutParams != null) {
                // The indicator moves by whole segment widths: with 15 px segments, page 2 gets a
                // start margin of 30 px. The width is read back from the params set in
                // onBindItemView, not recomputed.
                layoutParams.setMarginStart(currentPageIndex * layoutParams.width);
            }
            flp = layoutParams;
        }
        FrameLayout indicator2 = indicatorLayout;
        if (indicator2 != null) {
            ViewUtils.setFrameLayoutParams(indicator2, flp);
        }
    }
}
