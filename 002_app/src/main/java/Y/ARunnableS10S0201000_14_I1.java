/*
 * Runs small deferred view tasks. Each task carries a target object, an argument object and an int
 * index whose meaning depends on the task. run dispatches on kind to a static method. Most of
 * those methods wrap their work in TraceLogger.begin/end and drop any throwable that
 * ExceptionFilter reports as recoverable, so a failed view tweak does not escape run. Some tasks
 * read laid-out sizes and, when a view is not measured yet, ask for another attempt with index
 * incremented as a retry counter: kind 9 posts a new instance onto the background image, while
 * kind 0 hands the retry to MinisOnePanelFragment.
 */
package Y;

import X.ChooseMediaPageDelegate;
import X.Disposable5;
import X.ExceptionFilter;
import X.ExpandableHolder;
import X.FilterListPresenter;
import X.GiftRechargeEntryView;
import X.ImageChooseAdapter;
import X.IntIterator2;
import X.IntRange2;
import X.LocationAnimationView;
import X.LogConfig;
import X.Logger11;
import X.Logger4;
import X.LoaderStrategy;
import X.LoaderStrategyA;
import X.LoaderStrategyB;
import X.MaterialGridView;
import X.MathUtils2;
import X.MediaAdapter;
import X.MediaQuery;
import X.MediaViewHolder;
import X.MvChooseAlbumFragment;
import X.OffsetView;
import X.OverlapResolver;
import X.PositionSmoothScroller;
import X.ProfileBgEditHelper;
import X.RtlUtils;
import X.SelectionLogTag;
import X.SmartColorCallback;
import X.SmartColorState;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ViewModelProviderHelper;
import X.ViewUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.jedi.arch.BaseJediViewModel;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.comment.poll.PollCreateFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelFragment;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.OpeningChooseMediaPageState;
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

// Shared runnable for several posted view tasks; kind selects which one runs.
public class ARunnableS10S0201000_14_I1 implements Runnable {
    /**
     * Chooses the task in run; it is fixed at construction, and a value outside 0 to 18 makes run
     * do nothing.
     */
    public final int kind;

    /**
     * Parameters arrive as index, argument, target, kind, which is not the field order; the kind 9
     * self-reschedule in applyOffsetToBackground passes them in this order.
     */
    public ARunnableS10S0201000_14_I1(int index, Object argument, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.index = index;
    }

    /**
     * Receiver of the task, such as the view, layout manager, fragment or adapter being adjusted;
     * each kind casts it to the type it expects.
     */
    public Object target;
    /**
     * Second object the task needs, such as a helper, callback, view holder or the view to move;
     * it is cast per kind, like target.
     */
    public Object argument;
    /**
     * Per-kind integer: a retry count for kinds 0, 9 and 15, a position for kinds 1, 2, 3, 10, 17
     * and 18, a pixel amount for kinds 4, 12, 14 and 16, a media type for kind 5, a duration for
     * kinds 6 and 7, a sheet state for kind 8, a generation for kind 11 and a resolved value for
     * kind 13.
     */
    public int index;

    @Override
    public final void run() {
        // There is no default branch, so an unknown kind is a silent no-op.
        switch (this.kind) {
            case 0:
                equalizeCardHeights$lambda$13$lambda$12((ARunnableS10S0201000_14_I1)this);
                break;
            case 1:
                playAutoScrollToPositionAndBackAnimation$lambda$10$lambda$9((ARunnableS10S0201000_14_I1)this);
                break;
            case 2:
                playAutoScrollToPositionAndBackAnimation$lambda$12$lambda$11((ARunnableS10S0201000_14_I1)this);
                break;
            case 3:
                applyFocusToOption$lambda$6$lambda$5((ARunnableS10S0201000_14_I1)this);
                break;
            case 4:
                resizeWidthWithSplit$lambda$34$lambda$33((ARunnableS10S0201000_14_I1)this);
                break;
            case 5:
                new$lambda$4$lambda$3((ARunnableS10S0201000_14_I1)this);
                break;
            case 6:
                onSetDuration$lambda$1$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 7:
                onSetDuration$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 8:
                setState$lambda$1$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 9:
                scheduleApplyOffsetToBackground$lambda$0$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 10:
                findFistAndLastCompletelyVisibleItemPosition$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 11:
                after$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 12:
                setupGridBottomPadding$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 13:
                onSucceed$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 14:
                applyAnchorScroll$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 15:
                checkAndHandleOverlap$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 16:
                setSafeMargin$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 17:
                scrollCenterHorizontal$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
            case 18:
                handleVideoSelected$lambda$0((ARunnableS10S0201000_14_I1)this);
                break;
        }
    }

    @Override
    public String toString() {
        // Prefixing kind lets instances of different tasks be told apart in their string form; a
        // kind 9 task prints as 9_ followed by the default Object string.
        return kind + "_" + super.toString();
    }
    /**
     * Kind 0 body. Makes every R.id.dm9 card inside the LinearLayout target as tall as the tallest
     * one; argument is the MinisOnePanelFragment that handles retries, and index counts the
     * attempts already made.
     */
    public final void equalizeCardHeights() {
        ViewGroup container = (LinearLayout) this.target;
        // A detached container is skipped entirely and no retry is requested.
        if (container.getParent() == null) {
            return;
        }
        // The range covers 0 until childCount; when there are no children the width scan is
        // skipped, and the loops below then find no cards and change nothing.
        IntRange2 childCountRange = MathUtils2.until(0, container.getChildCount());
        boolean rangeIsEmpty = childCountRange instanceof Collection && ((Collection)childCountRange).isEmpty();
        if (!rangeIsEmpty) {
            Iterator inw = ((Iterable) childCountRange).iterator();
            while(inw.hasNext()) {
                // Children without a dm9 card are ignored here and in both loops below.
                View card = container.getChildAt(((IntIterator2)inw).nextInt()).findViewById(R.id.dm9);
                // A card without a width yet: retry later (up to 3 times) instead of measuring now.
                if (card != null && card.getWidth() <= 0) {
                    // Once index reaches 3, no further retry is requested and the heights stay as
                    // they are; the method returns either way, so nothing is measured while any
                    // card has zero width.
                    if (this.index < 3) {
                        ((MinisOnePanelFragment)(this.argument)).retryEqualize(this.index + 1, (LinearLayout) this.target);
                    }
                    return;
                }
            }
        }

        // Second pass: each card is measured at exactly its current width (1073741824 is
        // View.MeasureSpec.EXACTLY) with an unspecified height (0), so getMeasuredHeight gives the
        // height its content wants at that width.
        int maxHeight = 0;
        int i = 0;
        int count = ((LinearLayout) this.target).getChildCount();
        while(i < count) {
            View card = (((LinearLayout) this.target).getChildAt(i)).findViewById(R.id.dm9);
            if (card != null) {
                card.measure(View.MeasureSpec.makeMeasureSpec(card.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                maxHeight = Math.max(maxHeight, card.getMeasuredHeight());
            }

            ++i;
        }

        // Example: measured heights of 180, 240 and 210 give maxHeight 240, and all three cards
        // get layout height 240; if every height is 0, nothing changes.
        if (maxHeight > 0) {
            i = 0;
            count = ((LinearLayout) this.target).getChildCount();

            while(i < count) {
                View card = (((LinearLayout) this.target).getChildAt(i)).findViewById(R.id.dm9);
                if (card != null) {
                    ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                    // When a card has no layout params, its height is left alone but requestLayout
                    // still runs.
                    if (layoutParams != null) {
                        layoutParams.height = maxHeight;
                    }

                    card.requestLayout();
                }

                ++i;
            }
        }

    }

    /**
     * Kind 9 body. Positions the profile background only when the SmartImageView target has a
     * drawable and a nonzero size. Otherwise it posts a new kind 9 task with index plus 1 until
     * index reaches 10, so the number of tries depends on the starting index (ten more posts from
     * 0). After that it stops silently.
     */
    public final void applyOffsetToBackground() {
        SmartImageView targetView = (SmartImageView) this.target;
        if (targetView.getDrawable() != null && targetView.getWidth() > 0 && targetView.getHeight() > 0) {

            targetView = (SmartImageView) this.target;
            corePost(((ProfileBgEditHelper) (this.argument)),targetView);
        } else if (this.index < 10) {
            ProfileBgEditHelper profileBgEditHelper = (ProfileBgEditHelper) this.argument;
            int nextRetry = this.index + 1;
            // The retry goes onto the helper's current backgroundImage, not the original target;
            // if the helper has no image view, retrying ends.
            SmartImageView imageView = profileBgEditHelper.backgroundImage;
            if (imageView == null) {
                return;
            }

            HandlerHook.viewPost(imageView, new ARunnableS10S0201000_14_I1(nextRetry, profileBgEditHelper, imageView, 9));
        }

    }

    /**
     * Kind 10 body. Passes to a Function2 callback the first and last completely visible positions
     * of the nested grid in the row at adapter position index. Nothing is reported unless that
     * row's holder is an ExpandableHolder whose itemView is itself a RecyclerView using a
     * GridLayoutManager.
     */
    public final void findFirstAndLastVisibleItem() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // Returns null when no holder is bound at that position, for example when it is scrolled
        // off screen, and the checks below then fall through.
        RecyclerView.ViewHolder itemViewHolder = recyclerView.findViewHolderForAdapterPosition(this.index);
        RecyclerView.LayoutManager subLayoutManager = null;
        View itemView;
        if (itemViewHolder instanceof ExpandableHolder && itemViewHolder != null) {
            itemView = itemViewHolder.itemView;
        } else {
            itemView = null;
        }

        if (itemView instanceof RecyclerView) {
            RecyclerView subRecyclerView = (RecyclerView)itemView;
            if (subRecyclerView != null) {
                subLayoutManager = subRecyclerView.getLayoutManager();
            }
        }

        if (subLayoutManager instanceof GridLayoutManager) {
            LinearLayoutManager subGridLayoutManager = (LinearLayoutManager)subLayoutManager;
            if (subGridLayoutManager != null) {
                Function2 callback = (Function2)this.argument;
                // Either value can be RecyclerView.NO_POSITION (-1) when no item is fully visible;
                // the callback receives it unchanged.
                int first = subGridLayoutManager.findFirstCompletelyVisibleItemPosition();
                int last = subGridLayoutManager.findLastCompletelyVisibleItemPosition();
                callback.invoke(first, last);
            }
        }

    }

    /**
     * Kind 16 body. Scrolls the argument view so it sits centred on an anchor point of the
     * OffsetView target, keeping index pixels of safe margin at both ends of a frame made of the
     * target width plus its start and end margins. Layout params that are not MarginLayoutParams
     * count as zero margins.
     */
    public final void positionSafeMargin() {
        float targetWidth = ((OffsetView) this.target).getWidth();
        ViewGroup.LayoutParams layoutParams = ((OffsetView) this.target).getLayoutParams();
        float marginStart = targetWidth + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0);
        ViewGroup.LayoutParams layoutParams1 = ((OffsetView) this.target).getLayoutParams();
        float visibleRightScreenFrame = marginStart + (layoutParams1 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams1).getMarginEnd() : 0);
        ViewGroup.LayoutParams layoutParams2 = ((OffsetView) this.target).getLayoutParams();
        // The anchor is the target's start margin plus its offset.
        float anchorX = (float)(layoutParams2 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams2).getMarginStart() : 0) + ((OffsetView) this.target).getOffset();
        float argumentWidth = ((View) this.argument).getWidth();
        float half = 2;
        int safeMargin = this.index;
        // Example: target width 1000 with margins 20 and 20 gives a right frame of 1040; with
        // argument width 200 and safe margin 16, anchor 100 is below 100 + 16, so the view is
        // pinned at 16.
        if (anchorX < argumentWidth / half + safeMargin) {
            RtlUtils.scrollWithOffset((View) this.argument, safeMargin, null,null,null,false,30);
            return;
        }
        ViewGroup.LayoutParams layoutParams3 = ((OffsetView) this.target).getLayoutParams();
        // Right edge: anchor 950 gives 950 + 100 + 16 = 1066, which is greater than 1040, so the
        // view is placed at 1040 - 200 - 16 = 824.
        if ((float)(layoutParams3 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams3).getMarginStart() : 0) + ((OffsetView) this.target).getOffset() + ((View) this.argument).getWidth() / half + this.index > visibleRightScreenFrame) {
            View argumentView = (View) this.argument;
            RtlUtils.scrollWithOffset(argumentView, (int)(visibleRightScreenFrame - argumentView.getWidth() - this.index), null,null,null,false,30);
        }
        else {
            // Otherwise the view is centred on the anchor: anchor 500 gives 500 - 100 = 400; the
            // int casts drop any fractional part.
            View argumentView = (View) this.argument;
            ViewGroup.LayoutParams layoutParams4 = ((OffsetView) this.target).getLayoutParams();
            RtlUtils.scrollWithOffset(argumentView, (int)((float)(layoutParams4 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams4).getMarginStart() : 0) + ((OffsetView) this.target).getOffset() - ((View) this.argument).getWidth() / half), null,null,null,false,30);
        }

    }

    /**
     * Kind 17 body. Centres the item at position index in the filter list. If the layout manager
     * has no view for that position yet, FilterListPresenter.scrollToPositionSafely handles it;
     * otherwise the list smooth-scrolls by the gap between the item's centre and the list's
     * centre.
     */
    public final void scrollToCenter() {
        LinearLayoutManager layoutManager = (LinearLayoutManager)this.target;
        View cview = layoutManager.findViewByPosition(this.index);
        if (cview == null) {
            FilterListPresenter.scrollToPositionSafely((FilterListPresenter)this.argument, this.index);
        } else {
            View listView = ((FilterListPresenter)this.argument).recyclerView;
            // Example: item left 300 and right 500 give a centre of 400; list left 0 and right
            // 1080 give 540; the gap is -140.
            int actualScrollValue = (cview.getLeft() + cview.getRight()) / 2 - (listView.getLeft() + listView.getRight()) / 2;
            // Gaps under 8 px are ignored, so an item that is almost centred gets no extra scroll.
            if (Math.abs(actualScrollValue) >= 8) {
                ((FilterListPresenter)this.argument).recyclerView.smoothScrollBy(actualScrollValue, 0);
            }
        }

    }

    /**
     * Kind 0 wrapper: runs equalizeCardHeights inside a trace section. Recoverable throwables are
     * dropped so that TraceLogger.end still runs; any other throwable leaves run before end is
     * called.
     */
    public static final void equalizeCardHeights$lambda$13$lambda$12(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("MinisOnePanelFragment@811e.equalizeCardHeights$1");

        try {
            ((ARunnableS10S0201000_14_I1)arg).equalizeCardHeights();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("MinisOnePanelFragment@811e.equalizeCardHeights$1");
    }

    /**
     * Kind 1: sets the PositionSmoothScroller's target position to index and starts it on the gift
     * list's layout manager. The position is set even when the list or its layout manager is
     * missing, in which case no scroll starts.
     */
    public static final void playAutoScrollToPositionAndBackAnimation$lambda$10$lambda$9(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("GiftPanelBottomLeaf@1211.playAutoScrollToPositionAndBackAnimation$1");

        try {
            ((PositionSmoothScroller)((ARunnableS10S0201000_14_I1)arg).target).targetPosition = ((ARunnableS10S0201000_14_I1)arg).index;
            RecyclerView recyclerView = ((GiftRechargeEntryView)((ARunnableS10S0201000_14_I1)arg).argument).giftRecyclerView;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll((PositionSmoothScroller)((ARunnableS10S0201000_14_I1)arg).target);
                }
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("GiftPanelBottomLeaf@1211.playAutoScrollToPositionAndBackAnimation$1");
    }

    /**
     * Kind 2 runs the same steps as kind 1 and differs only in its trace label.
     */
    public static final void playAutoScrollToPositionAndBackAnimation$lambda$12$lambda$11(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("GiftPanelBottomLeaf@1211.playAutoScrollToPositionAndBackAnimation$2");

        try {
            ((PositionSmoothScroller)((ARunnableS10S0201000_14_I1)arg).target).targetPosition = ((ARunnableS10S0201000_14_I1)arg).index;
            RecyclerView recyclerView = ((GiftRechargeEntryView)((ARunnableS10S0201000_14_I1)arg).argument).giftRecyclerView;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll((PositionSmoothScroller)((ARunnableS10S0201000_14_I1)arg).target);
                }
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("GiftPanelBottomLeaf@1211.playAutoScrollToPositionAndBackAnimation$2");
    }

    /**
     * Kind 3: scrolls PollCreateFragment to option index only while the fragment is added, has a
     * view, and the option view in argument is still attached; otherwise the posted task does
     * nothing.
     */
    public static final void applyFocusToOption$lambda$6$lambda$5(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("PollCreateFragment@b279.applyFocusToOption$1");

        try {
            // adjustScrollHeight runs before scrollToOption, so the scroll is computed after the
            // height update.
            if (((PollCreateFragment)((ARunnableS10S0201000_14_I1)arg).target).isAdded()
                    && ((PollCreateFragment)((ARunnableS10S0201000_14_I1)arg).target).getView() != null
                    && ((View)((ARunnableS10S0201000_14_I1)arg).argument).getParent() != null) {
                ((PollCreateFragment)((ARunnableS10S0201000_14_I1)arg).target).adjustScrollHeight();
                ((PollCreateFragment)((ARunnableS10S0201000_14_I1)arg).target).scrollToOption(((ARunnableS10S0201000_14_I1)arg).index);
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("PollCreateFragment@b279.applyFocusToOption$1");
    }

    /**
     * Kind 4: sets the target view's width from the split offset in index, with no try/catch.
     * Offset 0 restores -1 (MATCH_PARENT); otherwise the width is the root width minus the offset,
     * so root 1080 and offset 300 give 780.
     */
    public static final void resizeWidthWithSplit$lambda$34$lambda$33(ARunnableS10S0201000_14_I1 arg) {
        android.view.View view_local = (View) arg.target;
        // split offset
        int offset_dragResult = arg.index;
        // root view
        android.view.View rootview_local = (View) arg.argument;

        TraceLogger.begin("DetailFragmentPanel@5b0b.resizeWidthWithSplit$1L");

        // A null target skips the resize, but the trace section still closes.
        if (view_local != null) {

            ViewGroup.LayoutParams p = view_local.getLayoutParams();
            if (offset_dragResult == 0) {
                p.width = -1;
            } else {
                p.width = rootview_local.getWidth()-offset_dragResult;
            }

            ViewUtils.applyLayoutParamsQuietly(view_local, p);

        }

        TraceLogger.end("DetailFragmentPanel@5b0b.resizeWidthWithSplit$1L");
    }

    /**
     * Kind 5: continues paging media for MvChooseAlbumFragment, with index as the media type and
     * argument as the current LoaderStrategy. Type 4 uses the video page counter, hasMoreVideo and
     * VIDEO_PAGE_SIZE; types 1 and 3 use the image counterparts. Any other type, or no more pages,
     * ends in the "not continue" log.
     */
    public static final void new$lambda$4$lambda$3(ARunnableS10S0201000_14_I1 arg) {
        MvChooseAlbumFragment this_local = (MvChooseAlbumFragment) arg.target;
        // media_type
        int media_type_mediaType = arg.index;
        // currentRefresh
        LoaderStrategy currentRefresh_refresh = (LoaderStrategy) arg.argument;

        TraceLogger.begin("MvChooseAlbumFragment@e0b3.lambda$new$4$1L");

        if (media_type_mediaType == 4) {
            if (this_local.hasMoreVideo) {
                // Any strategy other than LoaderStrategyA loads the next page. The counter is
                // incremented before the load call, so videoPage 2 becomes 3 and page 3 is
                // requested.
                if (currentRefresh_refresh != LoaderStrategyA.INSTANCE) {
                    int VIDEO_PAGE_SIZE_pageSize = MvChooseAlbumFragment.VIDEO_PAGE_SIZE;
                    int videoPage_page = this_local.videoPage = 1 + this_local.videoPage;
                    MediaQuery query = this_local.query;
                    Disposable5 disposable = this_local.mediaLoader.load(media_type_mediaType,VIDEO_PAGE_SIZE_pageSize,videoPage_page,false,query);
                    // The returned disposable is kept in the fragment's collection together with
                    // its other pending loads.
                    this_local.disposables.add(disposable);
                    // The trace section is closed by hand before each early return, because there
                    // is no try/finally here.
                    TraceLogger.end("MvChooseAlbumFragment@e0b3.lambda$new$4$1L");
                    return;
                }
                // With LoaderStrategyA the page counter is not advanced. The current page is
                // reloaded through loadMedia4HasSceneTemplate with LoaderStrategyB, but only when
                // the view model's opening page state is NoSceneAnimation; any other state falls
                // through to the log.
                if (((ChooseMediaState) ((BaseJediViewModel<ChooseMediaState>) ViewModelProviderHelper.forFragment(this_local)
                        .getViewModel(ChooseMediaViewModel.class)).a63()).getOpeningChooseMediaPageState()
                        == OpeningChooseMediaPageState.NoSceneAnimation.INSTANCE) {
                    this_local.loadMedia4HasSceneTemplate(4,MvChooseAlbumFragment.VIDEO_PAGE_SIZE,this_local.videoPage,this_local.query,LoaderStrategyB.INSTANCE);
                    TraceLogger.end("MvChooseAlbumFragment@e0b3.lambda$new$4$1L");
                    return;
                }
            }
        } else if (((media_type_mediaType == 3) || (media_type_mediaType == 1)) && this_local.hasMoreImage) {
            // The image branch mirrors the video branch, but passes the actual media type (1 or 3)
            // instead of a fixed 4.
            if (currentRefresh_refresh != LoaderStrategyA.INSTANCE) {
                int IMAGE_PAGE_SIZE_pageSize = MvChooseAlbumFragment.IMAGE_PAGE_SIZE;
                int imagePage_page = this_local.imagePage = 1 + this_local.imagePage;
                MediaQuery query = this_local.query;
                Disposable5 disposable = this_local.mediaLoader.load(media_type_mediaType,IMAGE_PAGE_SIZE_pageSize,imagePage_page,false,query);
                this_local.disposables.add(disposable);
                TraceLogger.end("MvChooseAlbumFragment@e0b3.lambda$new$4$1L");
                return;
            }
            if (((ChooseMediaState) ((BaseJediViewModel<ChooseMediaState>) ViewModelProviderHelper.forFragment(this_local)
                    .getViewModel(ChooseMediaViewModel.class)).a63()).getOpeningChooseMediaPageState()
                    == OpeningChooseMediaPageState.NoSceneAnimation.INSTANCE) {
                this_local.loadMedia4HasSceneTemplate(media_type_mediaType,MvChooseAlbumFragment.IMAGE_PAGE_SIZE,this_local.imagePage,this_local.query,LoaderStrategyB.INSTANCE);
                TraceLogger.end("MvChooseAlbumFragment@e0b3.lambda$new$4$1L");
                return;
            }
        }

        // Reached only when no load was started; it logs the elapsed cost, strategy, type and both
        // has-more flags.
        Logger11.logWithTag(SelectionLogTag.tag, "MvChooseAlbumFragment",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[*]loadMedia not continue: costMs=").append(this_local.elapsedCost())
                .append(" refresh=").append(currentRefresh_refresh).append(" mediaType=").append(media_type_mediaType).append(" hasMore=(image=")
                .append(this_local.hasMoreImage).append(",video=").append(this_local.hasMoreVideo).append(")")));

        TraceLogger.end("MvChooseAlbumFragment@e0b3.lambda$new$4$1L");
    }

    /**
     * Kind 6: passes the delegate's durationValue to the adapter, then writes index, formatted by
     * ChooseMediaPageDelegate.formatDuration, into durationLabel. The label is updated only while
     * it is attached to a parent.
     */
    public static final void onSetDuration$lambda$1$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        ChooseMediaPageDelegate this_local = null;
        // itemParent
        ImageChooseAdapter itemParent_parent = (ImageChooseAdapter) arg.argument;
        // duration
        int duration_dur = arg.index;

        this_local = (ChooseMediaPageDelegate)arg.target;
        TraceLogger.begin("MvImageChooseAdapter@f1cb.onSetDuration$1L");

        itemParent_parent.bindDuration(this_local.durationValue);
        if (itemParent_parent.durationLabel.getParent() != null) {
            itemParent_parent.durationLabel.setText(ChooseMediaPageDelegate.formatDuration(duration_dur));
        }

        TraceLogger.end("MvImageChooseAdapter@f1cb.onSetDuration$1L");
    }

    /**
     * Kind 7: writes the formatted index into durationLabel unconditionally, without binding
     * durationValue or checking attachment.
     */
    public static final void onSetDuration$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        ChooseMediaPageDelegate this_local = null;
        // itemParent
        ImageChooseAdapter itemParent_parent = (ImageChooseAdapter) arg.argument;
        // duration
        int duration_dur = arg.index;

        this_local = (ChooseMediaPageDelegate)arg.target;
        TraceLogger.begin("MvImageChooseAdapter@f1cb.onSetDuration$2L");

        itemParent_parent.durationLabel.setText(ChooseMediaPageDelegate.formatDuration(duration_dur));

        TraceLogger.end("MvImageChooseAdapter@f1cb.onSetDuration$2L");
    }

    /**
     * Kind 8: starts the bottom sheet's settling animation of the target view toward state index.
     */
    public static final void setState$lambda$1$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("ViewPagerBottomSheetBehavior@6d00.setState$2");

        try {
            ((ViewPagerBottomSheetBehavior)((ARunnableS10S0201000_14_I1)arg).argument).startSettlingAnimation((View)((ARunnableS10S0201000_14_I1)arg).target, ((ARunnableS10S0201000_14_I1)arg).index);
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("ViewPagerBottomSheetBehavior@6d00.setState$2");
    }

    /**
     * Kind 9 wrapper: runs applyOffsetToBackground; each retry it posts is a new kind 9 task with
     * its own trace section.
     */
    public static final void scheduleApplyOffsetToBackground$lambda$0$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("ProfileBgEditHelper@6e35.scheduleApplyOffsetToBackground$1");

        try {
            ((ARunnableS10S0201000_14_I1)arg).applyOffsetToBackground();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("ProfileBgEditHelper@6e35.scheduleApplyOffsetToBackground$1");
    }

    /**
     * Kind 10 wrapper around findFirstAndLastVisibleItem.
     */
    public static final void findFistAndLastCompletelyVisibleItemPosition$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("AEVoiceChangeCategoryView@2176.findFistAndLastCompletelyVisibleItemPosition$1$1");

        try {
            arg.findFirstAndLastVisibleItem();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("AEVoiceChangeCategoryView@2176.findFistAndLastCompletelyVisibleItemPosition$1$1");
    }

    /**
     * Kind 11: runs a delayed animation step, held as a Function0 in argument, for the
     * LocationAnimationView target; index is the generation captured when the step was posted.
     */
    public static final void after$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("LocationSystemPermissionAnimationView@cd22.after$1");

        try {
            LocationAnimationView animationView = (LocationAnimationView) arg.target;
            // Only run if no newer animation was started and the view is still shown.
            if (animationView.animationGeneration == arg.index && animationView.isAttachedToWindow()) {
                ((Function0) arg.argument).invoke();
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("LocationSystemPermissionAnimationView@cd22.after$1");
    }

    /**
     * Kind 12: sets the grid's bottom padding to index plus the target view's current height, so
     * 24 and 120 give 144. The padding is left alone when it already matches, so setPadding does
     * not trigger needless relayouts.
     */
    public static final void setupGridBottomPadding$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("EPAICreateSelectMaterialScene@65c4.setupGridBottomPadding$2$1");

        try {
            int bottomPadding = arg.index + ((View) arg.target).getHeight();
            if (((MaterialGridView) arg.argument).getPaddingBottom() != bottomPadding) {
                View gridView = (MaterialGridView) arg.argument;
                gridView.setPadding(gridView.getPaddingLeft(), ((MaterialGridView) arg.argument).getPaddingTop(), ((MaterialGridView) arg.argument).getPaddingRight(), bottomPadding);
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("EPAICreateSelectMaterialScene@65c4.setupGridBottomPadding$2$1");
    }

    /**
     * Kind 13: passes index to the callback through onColorResolved unless the state's cancelled
     * flag is set when the task runs, so a result cancelled after posting is dropped.
     */
    public static final void onSucceed$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("SmartColorProcessor@381f.onSucceed$1");

        try {
            if (!((SmartColorState) arg.target).cancelled.get()) {
                ((SmartColorCallback) arg.argument).onColorResolved(arg.index);
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("SmartColorProcessor@381f.onSucceed$1");
    }

    /**
     * Kind 14: smooth-scrolls the argument RecyclerView vertically by index pixels; a negative
     * index scrolls the other way.
     */
    public static final void applyAnchorScroll$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("TakoMixCardAnchorScroller@92d7.applyAnchorScroll$$inlined$doOnPreDraw$1");

        try {
            ((RecyclerView) arg.argument).smoothScrollBy(0, arg.index);
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("TakoMixCardAnchorScroller@92d7.applyAnchorScroll$$inlined$doOnPreDraw$1");
    }

    /**
     * Kind 15: calls OverlapResolver.checkAndHandleOverlap again with the attempt count advanced
     * to index plus 1 and the same Function0. Whether the retries stop is decided inside that
     * method.
     */
    public static final void checkAndHandleOverlap$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("GeneralInfoTextOverlapResolver@1795.checkAndHandleOverlap$1");

        try {
            OverlapResolver.checkAndHandleOverlap((View) arg.target, arg.index + 1, (Function0) arg.argument);
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("GeneralInfoTextOverlapResolver@1795.checkAndHandleOverlap$1");
    }

    /**
     * Kind 16 wrapper around positionSafeMargin.
     */
    public static final void setSafeMargin$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("SpecialCardPictureManager@8a59.setSafeMargin$1");

        try {
            arg.positionSafeMargin();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("SpecialCardPictureManager@8a59.setSafeMargin$1");
    }

    /**
     * Kind 17 wrapper around scrollToCenter.
     */
    public static final void scrollCenterHorizontal$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        TraceLogger.begin("FilterListView@ad8a.scrollCenterHorizontal$1");

        try {
            arg.scrollToCenter();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("FilterListView@ad8a.scrollCenterHorizontal$1");
    }

    /**
     * Kind 18: ends a selection animation on MediaAdapter. It hides the holder's selectionOverlay,
     * resets its alpha to 1 so the next display starts opaque, rebinds the item at index, and only
     * then clears selectionAnimating; there is no try/catch.
     */
    public static final void handleVideoSelected$lambda$0(ARunnableS10S0201000_14_I1 arg) {
        MediaAdapter adapter = (MediaAdapter) arg.target;
        MediaViewHolder holder = (MediaViewHolder) arg.argument;
        int position = arg.index;

        TraceLogger.begin("MediaAdapter@4186.handleVideoSelected$1L");

        ViewUtils.setVisibilityCompat(4, holder.selectionOverlay);
        ViewUtils.setAlphaCompat(holder.selectionOverlay, 1.0F);
        adapter.notifyItemChanged(position);
        adapter.selectionAnimating = false;

        TraceLogger.end("MediaAdapter@4186.handleVideoSelected$1L");
    }

    // Scales the background to cover its container and applies the vertical offset.
    private static void corePost(ProfileBgEditHelper helper, SmartImageView imageView) {
        // Without a drawable there is nothing to size, and the view is left untouched.
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            Video video;
            Video video2;
            // The container's size is used in place of the image view's own size whenever a
            // container is set.
            float viewWidth = helper.backgroundContainer == null ? imageView.getWidth() : ((View)helper.backgroundContainer).getWidth();
            float viewHeight = helper.backgroundContainer == null ? imageView.getHeight() : ((View)helper.backgroundContainer).getHeight();
            
            int logLevel = LogConfig.LEVEL;
            Logger4.debug("ProfileBgEditHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("applyOffsetToBackground containerWidth :").append(viewWidth).append(", containerHeight :").append(viewHeight)));
            
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            Aweme aweme = helper.awemeInfo;
            int videoWidth = 0;
            int videoHeight = 0;
            // Video dimensions are only fallbacks for a drawable that reports no positive
            // intrinsic size, as drawables without one return -1.
            if (aweme != null && (video = aweme.getVideo()) != null) {
                videoWidth = video.getWidth();
            }
            
            Aweme aweme2 = helper.awemeInfo;
            if (aweme2 != null && (video2 = aweme2.getVideo()) != null) {
                videoHeight = video2.getHeight();
            }
            
            float intriducWidthF = 0.0f;
            if (intrinsicWidth > 0) {
                intriducWidthF = intrinsicWidth;
            } else if (videoWidth > 0) {
                intriducWidthF = videoWidth;
            }
            
            float resolvedHeight = 0.0f;
            if (intrinsicHeight > 0) {
                resolvedHeight = intrinsicHeight;
            } else if (videoHeight > 0) {
                resolvedHeight = videoHeight;
            }
            
            Logger4.debug("ProfileBgEditHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("applyOffsetToBackground intrinsicWidth=").append(intrinsicWidth).append(" intrinsicHeight=").append(intrinsicHeight).append(" videoWidth=").append(videoWidth).append(" videoHeight=").append(videoHeight).append(" resolvedDrawableWidth=").append(intriducWidthF).append(" resolvedDrawableHeight=").append(resolvedHeight)));
            // All four sizes must be positive; otherwise only the logs run and the view keeps its
            // current layout.
            if (viewWidth > 0.0f && viewHeight > 0.0f && intriducWidthF > 0.0f && resolvedHeight > 0.0f) {
                // The larger of the two ratios makes the image cover both axes. Example: a
                // 1080x1920 container and a 1000x3000 image give max(1.08, 0.64) = 1.08, so the
                // image is scaled to 1080x3240.
                float scale = Math.max(viewWidth / intriducWidthF, viewHeight / resolvedHeight);
                float scaledWidth = intriducWidthF * scale;
                float scaledHeight = resolvedHeight * scale;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(((int)scaledWidth), ((int)scaledHeight));
                layoutParams.gravity = 49;
                ViewGroup.LayoutParams currentLayoutParams = imageView.getLayoutParams();
                // Layout params are applied only when the width or height differs, so repeated
                // calls do not request layout each time.
                if (currentLayoutParams == null || currentLayoutParams.width != layoutParams.width || (imageView.getLayoutParams() == null) || imageView.getLayoutParams().height != layoutParams.height) {
                    ViewUtils.applyLayoutParams(imageView, layoutParams);
                }
                
                // offsetYRatio, kept within 0..1, picks the point of the scaled image that lines
                // up with the container's centre. Ratio 0.5 gives 1620, so the translation is 960
                // - 1620 = -660.
                float imageCenter = viewHeight / 2.0F;
                float controlCenter = MathUtils2.clamp(helper.offsetYRatio, 0.0F, 1.0F) * scaledHeight;
                float translationY = imageCenter - controlCenter;
                Logger4.debug("ProfileBgEditHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("applyOffsetToBackground rawTranslateY :").append(translationY)));
                // The translation is kept between viewHeight - scaledHeight and 0, so no gap shows
                // above or below: here between -1320 and 0. Ratio 0.1 gives 960 - 324 = 636, which
                // clamps to 0, aligning the image to the top.
                float minTranslationY = viewHeight - scaledHeight;
                float clampedTranslationY = MathUtils2.clamp(translationY, minTranslationY, 0.0f);
                
                Logger4.debug("ProfileBgEditHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("applyOffsetToBackground scale=").append(scale).append(" scaledWidth=").append(scaledWidth).append(" scaledHeight=").append(scaledHeight).append(" minTranslateY=").append(minTranslationY).append(" translateY=").append(clampedTranslationY)));

                // FIT_XY stretches the drawable to params that already keep its aspect ratio, so
                // it is shown undistorted at the computed size.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ViewUtils.setTranslationYCompat(imageView, clampedTranslationY);
            }
        }

    }
}
