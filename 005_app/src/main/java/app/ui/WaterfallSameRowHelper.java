/*
 * Picks which visible holder in a staggered RecyclerView should lead the returned display list, so
 * that among items sitting in one row only one is put first. filterDisplayItems measures the
 * visible holders, drops any item covered by an unclipped holder in an earlier column at about the
 * same top, and removes HolderFilter matches when other holders remain. It then orders the rest
 * according to the scroll direction. Row state (firstRowHolder, secondRowHolder, pendingTop,
 * switchLocked, lockedPosition) persists between calls, so the leading holder stays stable and
 * moves to the second holder of the row after a configured scroll distance. While a tracked holder
 * set through setTrackedHolder is on screen and active, filtering returns an empty list.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class WaterfallSameRowHelper implements WaterfallSameRowFilter {
    public final RecyclerView recyclerView;
    /**
     * When false, the tracked-holder branch of filterDisplayItems is skipped; that branch itself
     * clears it once the tracked holder scrolls away.
     */
    public boolean active;
    /**
     * First entry of the top row after sorting with the layout-direction comparator, recorded in
     * the upward-consume branch of filterDisplayItems.
     */
    public RecyclerView.ViewHolder firstRowHolder;
    public RecyclerView.ViewHolder secondRowHolder;
    /**
     * rect.top of firstRowHolder when the row pair was recorded; subtracting the current top gives
     * the distance scrolled since then.
     */
    public Integer pendingTop;
    /**
     * Once true, holderA is no longer forced to the front, and the distance-based switch check
     * runs instead.
     */
    public boolean switchLocked;
    /**
     * Adapter position of the holder that last led; applyLockedPosition keeps it first. It is null
     * rather than -1 when the position is unknown.
     */
    public Integer lockedPosition;
    public Paint fadePaint;
    /**
     * -1 means no offset has been recorded; it is set when the tracked holder scrolls out and,
     * together with primed, makes the next filter pass return its list without reordering.
     */
    public int lastScrollOffset = -1;
    public boolean primed;
    /**
     * The three sorters are built only when sameRowFlag is negative; otherwise they are null.
     */
    public final LazyValue topSorter;
    public final LazyValue leftSorter;
    public final LazyValue rightSorter;
    /**
     * Fraction of the tracked holder's height used to decide when it has scrolled out; it is read
     * once in the static initializer.
     */
    public final static float FADE_RATIO;
    public RecyclerView.ViewHolder trackedHolder;
    public final int sameRowFlag;
    /**
     * Starts at -1 and is only stored and returned by this class.
     */
    public float currentOffset;

    public WaterfallSameRowHelper(RecyclerView recyclerView, boolean disabled) {
        this.sameRowFlag = SameRowSettings.mode;
        this.recyclerView = recyclerView;
        // The disabled flag is inverted, so a helper created with disabled true starts without
        // tracked-holder filtering.
        this.active = !disabled;
        this.topSorter = this.sameRowFlag < 0 ? LazyFactory.of(new RowComparatorPrimary()) : null;
        this.leftSorter = this.sameRowFlag < 0 ? LazyFactory.of(new RowComparatorSecondary()) : null;
        this.rightSorter = this.sameRowFlag < 0 ? LazyFactory.of(new RowComparatorTertiary()) : null;
        // The decoration receives this helper, so its state is shared with the drawing code.
        if (SameRowDecorationConfig.isEnabled()) {
            recyclerView.addItemDecoration(new WaterfallDecoration(this));
        }

        this.currentOffset = -1.0F;
    }

    @Override
    public final float getCurrentOffset() {
        return this.currentOffset;
    }

    @Override
    public final void setCurrentOffset(float offset) {
        this.currentOffset = offset;
    }

    @Override
    public final void setTrackedHolder(List<? extends RecyclerView.ViewHolder> holders) {
        // Only the first holder of the list is kept; an empty list clears tracking.
        this.trackedHolder = (RecyclerView.ViewHolder) ListUtils2.firstOrNull(holders);
    }

    @Override
    public final void setActive(boolean active) {
        this.active = active;
    }

    // Moves the leading holder of the top row to the front of the list.
    public final List reorderSameRow(int tolerance, List orderedHolders, List sameRowItems) {
        // A single item cannot form a row, so the order is left unchanged.
        if (sameRowItems.size() < 2) {
            return orderedHolders;
        }
        int top = ((WaterfallSameRowItem) ListUtils2.first(sameRowItems)).rect.top;
        ArrayList sameRowList = new ArrayList<>();
        for (Object element : sameRowItems) {
            // Items whose top lies within tolerance of the first item's top form the row; with
            // tolerance 20 and a first top of 100, tops 85 and 118 join and 125 does not.
            if (Math.abs(((WaterfallSameRowItem) element).rect.top - top) <= tolerance) {
                sameRowList.add(element);
            }
        }

        if (sameRowList.size() < 2) {
            return orderedHolders;
        }
        // Layout direction 1 is RTL, so the comparator follows the reading direction, and the
        // first entry after sorting becomes the leading holder.
        boolean isRtlLayout = this.recyclerView.getLayoutDirection() == 1;
        RecyclerView.ViewHolder topHolder = ((WaterfallSameRowItem) ListUtils2.first(isRtlLayout
                ? ListUtils2.sortedWith(new RtlLeftComparator<>(), sameRowList)
                : ListUtils2.sortedWith(new LtrLeftComparator<>(), sameRowList))).holder;
        // If the leading holder is already first, or is not in orderedHolders, the input list is
        // returned unchanged.
        if (ListUtils2.firstOrNull(orderedHolders) != topHolder && !orderedHolders.isEmpty()) {
            for (Object holder : orderedHolders) {
                if (holder == topHolder) {
                    List head = Collections.singletonList(topHolder);
                    ArrayList rest = new ArrayList<>();
                    for (Object other : orderedHolders) {
                        if (other != topHolder) {
                            rest.add(other);
                        }
                    }
                    // The result is a new list; orderedHolders itself is never modified.
                    return ListUtils2.plus(head, rest);
                }
            }
        }
        return orderedHolders;
    }

    /**
     * If a holder in ordered has the locked adapter position, it is moved to the front. Otherwise,
     * if the locked position belongs to one half of the recorded row pair, the other half is
     * removed from both lists before reorderSameRow, so it cannot lead. For example, with
     * lockedPosition 7 and firstRowHolder at position 7 but not in ordered, secondRowHolder is
     * excluded. In every other case reorderSameRow runs on the unchanged lists.
     */
    public final List applyLockedPosition(int sameRowTopEpsilonPx, List ordered, List items) {
        Integer lockedPos = this.lockedPosition;
        if (lockedPos != null && lockedPos.intValue() != -1 && 1 != 0) {
            int position = lockedPos;
            RecyclerView.ViewHolder match = null;
            for (Object element : ordered) {
                RecyclerView.ViewHolder it = (RecyclerView.ViewHolder) element;
                if (it.getBindingAdapterPosition() != position) {
                    continue;
                }
                match = it;
                break;
            }

            if (match != null) {
                if (ListUtils2.firstOrNull(ordered) == match) {
                    return ordered;
                }
                List head = Collections.singletonList(match);
                ArrayList rest = new ArrayList<>();
                for (Object other : ordered) {
                    if (other != match) {
                        rest.add(other);
                    }
                }
                return ListUtils2.plus(head, rest);
            }

            RecyclerView.ViewHolder fallbackHolder;
            RecyclerView.ViewHolder first = this.firstRowHolder;
            // A holder whose position matches may still be missing from ordered, for example after
            // filtering, which is why this fallback exists.
            if (first != null && first.getBindingAdapterPosition() == position) {
                fallbackHolder = this.secondRowHolder;
            } else {
                RecyclerView.ViewHolder second = this.secondRowHolder;
                if (second == null || second.getBindingAdapterPosition() != position) {
                    return this.reorderSameRow(sameRowTopEpsilonPx, ordered, items);
                }
                fallbackHolder = this.firstRowHolder;
            }

            if (fallbackHolder != null) {
                RecyclerView.ViewHolder skip = fallbackHolder;
                ArrayList orderedWithoutSkip = new ArrayList<>();
                for (Object element : ordered) {
                    if (element != skip) {
                        orderedWithoutSkip.add(element);
                    }
                }

                ArrayList sameRowWithoutSkip = new ArrayList<>();
                for (Object element : items) {
                    if (((WaterfallSameRowItem) element).holder != skip) {
                        sameRowWithoutSkip.add(element);
                    }
                }

                return this.reorderSameRow(sameRowTopEpsilonPx, orderedWithoutSkip, sameRowWithoutSkip);
            }
            return this.reorderSameRow(sameRowTopEpsilonPx, ordered, items);
        }
        return this.reorderSameRow(sameRowTopEpsilonPx, ordered, items);
    }

    @Override
    public final List<RecyclerView.ViewHolder> filterDisplayItems(ScrollDirection direction, RecyclerView view,
            List<? extends RecyclerView.ViewHolder> visibleHolders, int dy) {
        // While the tracked holder is set, passes HolderFilter and active is true, every call
        // returns an empty list. Tracking ends when the holder leaves visibleHolders or its top
        // plus FADE_RATIO times its height falls above the parent's top; with a ratio of 0.5 and a
        // height of 400, a top of -250 gives -50 and ends tracking.
        RecyclerView.ViewHolder tracked = this.trackedHolder;
        if (tracked != null && HolderFilter.matches(tracked) && this.active) {
            if (tracked == null) {
                return EmptyViewList.INSTANCE;
            } else if (!visibleHolders.contains(tracked)) {
                this.trackedHolder = null;
                this.active = false;
                return EmptyViewList.INSTANCE;
            } else {
                Rect trackedRect = ViewRectUtils.getRectInParent(view, tracked.itemView);
                if (trackedRect != null) {
                    if (trackedRect.top + FADE_RATIO * tracked.itemView.getHeight() < 0.0F) {
                        this.trackedHolder = null;
                        this.active = false;
                        // The recorded offset lets the next call take the primed path instead of
                        // reordering at once.
                        this.lastScrollOffset = view.computeVerticalScrollOffset();
                        this.primed = false;
                    }
                    return EmptyViewList.INSTANCE;
                }
                return EmptyViewList.INSTANCE;
            }
        }

        // The default is 20 dp; a setting can override it, and any exception from the lookup keeps
        // the default.
        int buffer = 20;
        try {
            buffer = SettingsManager2.getInstance().getInt(31744, 20, "visual_search_waterfall_same_row_buffer", true);
        } catch (Throwable ignored) {
        }

        // Converted to pixels, this value is both the tolerance for "same top" and the row
        // tolerance passed down to reorderSameRow.
        final int threshold = DensityUtils.round(DimensionUtils.dp2px(buffer));

        List rowItems = ViewRectUtils.buildItems(view, visibleHolders);
        // Holds each other holder's rect in the parent, so the rect is not recomputed for every
        // item it is compared with.
        LinkedHashMap rectCache = new LinkedHashMap<>();
        ArrayList noCompleteItems = new ArrayList<>();
        for (Object element : rowItems) {
            WaterfallSameRowItem item = (WaterfallSameRowItem) element;
            boolean isRtlLayout = view.getLayoutDirection() == 1;
            // An item is dropped when a holder in an earlier column sits at about the same top and is not clipped.
            boolean covered = false;
            for (RecyclerView.ViewHolder other : visibleHolders) {
                if (other == item.holder || HolderFilter.matches(other)) {
                    continue;
                }
                ViewGroup.LayoutParams layoutParams = other.itemView.getLayoutParams();
                WaterfallLayoutParams params;
                if ((Object) layoutParams instanceof WaterfallLayoutParams) {
                    params = (WaterfallLayoutParams) (Object) layoutParams;
                } else {
                    params = null;
                }
                // Holders without WaterfallLayoutParams, or with a negative span index, never
                // cover an item.
                int spanIndex = params != null ? params.getSpanIndex() : -1;
                if (spanIndex < 0) {
                    continue;
                }
                // An earlier column has a lower span index in LTR and a higher one in RTL.
                if (!(isRtlLayout ? spanIndex > item.spanIndex : spanIndex < item.spanIndex)) {
                    continue;
                }
                Object cached = rectCache.get(other);
                if (cached == null) {
                    View itemView = other.itemView;
                    // Detached views yield no rect and therefore cannot cover an item.
                    if (!itemView.isAttachedToWindow()) {
                        itemView = null;
                    }
                    if (itemView != null) {
                        cached = ViewRectUtils.getRectInParent(view, itemView);
                    } else {
                        cached = null;
                    }
                    rectCache.put(other, cached);
                }
                Rect rect = (Rect) cached;
                if (rect != null && Math.abs(rect.top - item.rect.top) <= threshold
                        && !ViewRectUtils.isClipped(view, rect)) {
                    covered = true;
                    break;
                }
            }
            if (!covered) {
                noCompleteItems.add(item);
            }
        }

        // The capacity is taken from noCompleteItems, falling back to 10.
        List filteredHolders = new ArrayList<>(CollectionSizeUtils.sizeOrDefault(noCompleteItems, 10));
        for (Object element : noCompleteItems) {
            filteredHolders.add(((WaterfallSameRowItem) element).holder);
        }
        // When every item is covered, an empty list is returned and no row state changes.
        if (filteredHolders.isEmpty()) {
            return EmptyViewList.INSTANCE;
        }

        // Matching holders are only removed when at least one holder does not match.
        boolean hasOther = false;
        for (Object holder : filteredHolders) {
            if (!HolderFilter.matches((RecyclerView.ViewHolder) holder)) {
                hasOther = true;
                break;
            }
        }
        if (hasOther) {
            ArrayList withoutMatches = new ArrayList<>();
            for (Object holder : filteredHolders) {
                if (!HolderFilter.matches((RecyclerView.ViewHolder) holder)) {
                    withoutMatches.add(holder);
                }
            }
            filteredHolders = withoutMatches;
        }

        // The first call after tracking ends returns the filtered list unordered. primed stays
        // true afterwards, which feeds the locked flag computed below.
        if (this.lastScrollOffset >= 0 && !this.primed) {
            this.primed = true;
            return filteredHolders;
        }

        // Every case except CONSUME_FROM_BOTTOM_TO_TOP with a nonzero dy uses the lock ordering.
        // CONSUME_FROM_TOP_TO_BOTTOM with dy below -4 first clears all row state, so movement of
        // up to 4 px keeps it.
        if (!(direction == ScrollDirection.CONSUME_FROM_BOTTOM_TO_TOP && dy != 0)) {
            if (direction == ScrollDirection.CONSUME_FROM_TOP_TO_BOTTOM && dy < -4) {
                this.pendingTop = null;
                this.firstRowHolder = null;
                this.secondRowHolder = null;
                this.switchLocked = false;
                this.lockedPosition = null;
            }
            return this.applyLockedPosition(threshold, filteredHolders, noCompleteItems);
        }

        if (filteredHolders.size() >= 2) {
            // The row is rebuilt the same way as in reorderSameRow, anchored on the first
            // uncovered item's top.
            int topRowY = ((WaterfallSameRowItem) ListUtils2.first(noCompleteItems)).rect.top;
            ArrayList topRow = new ArrayList<>();
            for (Object element : noCompleteItems) {
                if (Math.abs(((WaterfallSameRowItem) element).rect.top - topRowY) <= threshold) {
                    topRow.add(element);
                }
            }

            if (topRow.size() >= 2) {
                List topToBottom;
                if (view.getLayoutDirection() == 1) {
                    topToBottom = ListUtils2.sortedWith(new RtlTopComparator<>(), topRow);
                } else {
                    topToBottom = ListUtils2.sortedWith(new LtrTopComparator<>(), topRow);
                }

                // topRow holds at least two items here, so indices 0 and 1 both exist.
                RecyclerView.ViewHolder holderA = ((WaterfallSameRowItem) ListProtector.get(topToBottom, 0)).holder;
                RecyclerView.ViewHolder holderB = ((WaterfallSameRowItem) ListProtector.get(topToBottom, 1)).holder;
                RecyclerView.ViewHolder previousFirst = this.firstRowHolder;
                boolean missing = previousFirst == null || this.secondRowHolder == null;
                // The pair is recorded again when either slot is empty or either holder differs,
                // which also resets pendingTop to the new first holder's top.
                boolean stateChanged = !missing && (previousFirst != holderA || this.secondRowHolder != holderB);
                if (missing || stateChanged) {
                    // locked is true only in the primed state just after tracking ended with an
                    // empty pair; in that case holderA is not forced to the front.
                    boolean locked = this.lastScrollOffset >= 0 && this.primed && previousFirst == null
                            && this.secondRowHolder == null;
                    this.firstRowHolder = holderA;
                    this.secondRowHolder = holderB;
                    this.pendingTop = ((WaterfallSameRowItem) ListProtector.get(topToBottom, 0)).rect.top;
                    this.switchLocked = locked;
                }

                // On the first pass after recording, holderA leads and its adapter position is
                // locked.
                if (!this.switchLocked) {
                    this.switchLocked = true;
                    Integer position = holderA.getBindingAdapterPosition();
                    this.lockedPosition = position.intValue() != -1 ? position : null;
                    List head = Collections.singletonList(holderA);
                    ArrayList rest = new ArrayList<>();
                    for (Object holder : filteredHolders) {
                        if (holder != holderA) {
                            rest.add(holder);
                        }
                    }
                    return ListUtils2.plus(head, rest);
                }

                // A zero dy skips the switch check and falls through to the lock ordering.
                if (dy != 0) {
                    int currentTop = ((WaterfallSameRowItem) ListProtector.get(topToBottom, 0)).rect.top;
                    Integer pending = this.pendingTop;
                    // scrollDelta is pendingTop minus the current top; for example, pendingTop 300
                    // and a current top of 60 give 240.
                    int scrollDelta = (pending != null ? pending.intValue() : currentTop) - currentTop;
                    int switchThreshold = 180;
                    try {
                        switchThreshold = SettingsManager2.getInstance()
                                .getInt(31744, 180, "visual_search_waterfall_same_row_switch_scroll_threshold", true);
                    } catch (Throwable ignored) {
                    }

                    // After scrolling far enough, the second holder of the row takes the lead.
                    RecyclerView.ViewHolder switchHolder;
                    // The threshold is converted from dp to px; at a density of 1, 180 dp is 180
                    // px, so a delta of 240 hands the lead to secondRowHolder.
                    if (scrollDelta >= DensityUtils.round(DimensionUtils.dp2px(switchThreshold))) {
                        switchHolder = this.secondRowHolder;
                    } else {
                        switchHolder = this.firstRowHolder;
                    }

                    if (switchHolder != null) {
                        DetectViewProvider provider;
                        // The visibility check uses the holder's detect view when it provides one,
                        // and its itemView otherwise.
                        if (switchHolder instanceof DetectViewProvider) {
                            provider = (DetectViewProvider) switchHolder;
                        } else {
                            provider = null;
                        }
                        View detectView;
                        if (provider == null || (detectView = provider.getDetectView()) == null) {
                            detectView = switchHolder.itemView;
                        }
                        boolean fullyVisible = false;
                        // Full visibility requires the view to be attached, shown and non-empty,
                        // with a global visible rect equal to its whole width and height; a partly
                        // clipped holder does not take the lead.
                        if (detectView.isAttachedToWindow() && detectView.isShown() && detectView.getWidth() > 0
                                && detectView.getHeight() > 0) {
                            Rect visibleRect = new Rect();
                            fullyVisible = detectView.getGlobalVisibleRect(visibleRect)
                                    && visibleRect.width() == detectView.getWidth()
                                    && visibleRect.height() == detectView.getHeight();
                        }
                        if (fullyVisible) {
                            Integer position = switchHolder.getBindingAdapterPosition();
                            // The new leader's position is locked, so later passes through
                            // applyLockedPosition keep it first.
                            this.lockedPosition = position.intValue() != -1 ? position : null;
                            ArrayList rest = new ArrayList<>();
                            for (Object holder : filteredHolders) {
                                if (holder != switchHolder) {
                                    rest.add(holder);
                                }
                            }
                            return ListUtils2.plus(Collections.singletonList(switchHolder), rest);
                        }
                    }
                }
            }
        }

        // This is the only path that turns an empty result into null; the other empty exits return
        // EmptyViewList.INSTANCE.
        List result = this.applyLockedPosition(threshold, filteredHolders, noCompleteItems);
        if (result.isEmpty()) {
            return null;
        }
        return result;
    }

    @Override
    public final void onProgress(float progress) {
    }

    static {
        // FADE_RATIO is fixed once, at class load, from RatioConfig.fadeRatio.
        FADE_RATIO = ((Number) RatioConfig.fadeRatio.getValue()).floatValue();
    }
}
