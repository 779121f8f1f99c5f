/*
 * Reacts to each board status delivered to the audience decoration assembly by rebuilding or
 * trimming the decoration views. Every status except a re-render first resets the effect service
 * and empties the scenery and board containers. An active status filters the board's items and
 * orders them by layout order. It records their ids and kinds on the session registered in
 * ResourceTaskRegistry for the room and board, then creates and binds one view per supported item
 * type. A re-render status keeps the views whose ids survive the same filters and removes the rest
 * together with their states, trackers, effects and session entries, then publishes a loaded
 * state.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.audience.virtual.AudienceDecorationVirtualMeasureAssem;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument Kotlin function called with the host and a holder whose value is the board status;
 * it returns Unit for every handled status.
 */
public final class AudienceBoardStatusObserver extends AbstractLambda implements Function2 {

    /**
     * Holds the containers, effect delegate, room context, state holder and render scope that
     * every branch works through.
     */
    public final AudienceDecorationVirtualMeasureAssem assembly;

    public AudienceBoardStatusObserver(AudienceDecorationVirtualMeasureAssem decorationVirtualMeasureAssem) {
        // The arity passed to the lambda base must match the two parameters of invoke.
        super(2);
        this.assembly = decorationVirtualMeasureAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object assemHost, Object obj) {
        AssemHost assemHost2 = (AssemHost) assemHost;
        // The status arrives wrapped in a holder; a value that is not a BoardState2 throws
        // ClassCastException here, before anything is cleared.
        BoardState2 boardState = (BoardState2) ((ValueHolder) obj).value;
        // The builder comes from a pool and goes back on the toStringAndRelease call below, so it
        // must not be used after that call.
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("[BoardTrace] audience#AudienceBoardVirtualMeasureAssem.statusObserver received status=");
        sb.append(KotlinClassResolver.resolve(boardState.getClass()).getSimpleName());
        sb.append(" contextNull=");
        sb.append(assemHost2.getContext_2() == null);
        Logger7.info("pcs_audience_decoration", StringBuilderUtils.toStringAndRelease(sb));
        // A re-render is excluded because it keeps some of the existing views; hidden and active
        // statuses both start from empty containers, so an active status always draws from
        // scratch.
        if (!(boardState instanceof ReRenderBoardState)) {
            AudienceDecorationVirtualMeasureAssem decorationVirtualMeasureAssem = this.assembly;

            EffectBoardService effectBoardService = decorationVirtualMeasureAssem.effectDelegate().getEffectBoardService();
            if (effectBoardService != null) {
                effectBoardService.reset();
            }
            DecorationLayoutHolder layoutHolder = decorationVirtualMeasureAssem.layoutHolder();

            DecorationLayoutHolder.clearContainer(layoutHolder.sceneryContainer);
            DecorationLayoutHolder.clearContainer(layoutHolder.boardContainer);
        }

        if (boardState instanceof BoardHiddenStatus) {
            // hidden: nothing to render
        } else if (boardState instanceof ActiveBoardState2) {
            Context context = assemHost2.getContext_2();
            // With no context no view can be built, so an active status then leaves the containers
            // empty, since they were already cleared above.
            if (context != null) {
                AudienceDecorationVirtualMeasureAssem decorationVirtualMeasureAssem2 = this.assembly;
                ActiveBoardState2 activeBoardState = (ActiveBoardState2) boardState;
                Board board = activeBoardState.board;

                // Counted before filtering, so the log can show how many items the two filters
                // dropped.
                int totalItems = board.boardItemList.size();
                List boardItemList = board.boardItemList;
                // First pass keeps items the assembly supports; the second keeps only those of
                // them that ItemFilter calls renderable, so an item must pass both.
                ArrayList arrayList = new ArrayList();
                for (Object t : boardItemList) {
                    if (AudienceDecorationVirtualMeasureAssem.isSupportedItem((BoardItem) t)) {
                        arrayList.add(t);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object t2 : arrayList) {
                    if (ItemFilter.isRenderable((BoardItem) t2)) {
                        arrayList2.add(t2);
                    }
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("[BoardTrace] audience#renderDecorationToolBoard boardId=");
                sb2.append(board.id);
                sb2.append(" totalItems=");
                sb2.append(totalItems);
                sb2.append(" acceptedAfterFilter=");
                sb2.append(arrayList2.size());
                sb2.append(" rawItemTypes=");
                List boardItemList2 = board.boardItemList;
                // The type list covers every raw item, filtered out or not; the 10 is only the
                // capacity used when the size is unknown.
                ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(boardItemList2, 10));
                Iterator it = boardItemList2.iterator();
                while (it.hasNext()) {
                    arrayList3.add(Integer.valueOf(((BoardItem) it.next()).boardItemType));
                }
                sb2.append(arrayList3);
                Logger7.info("pcs_audience_decoration", sb2.toString());

                // Each accepted item is paired with its index in the filtered list so the
                // comparator can fall back to that index. Example: items A(layoutOrder 5), B(no
                // layout), C(no layout) get keys 5, 1, 2 and render as B, C, A.
                List sortedItems = ListUtils2.sortedWith(new LayoutOrderComparator(), ListUtils2.withIndex(arrayList2));
                ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedItems, 10));
                for (Object indexedValue : sortedItems) {
                    BoardItem boardItem = (BoardItem) ((IndexedValue) indexedValue).getValue();
                    // Items with a position get a new, empty BoardItemLayout after sorting, so it
                    // does not affect this order but replaces the layout later comparisons of the
                    // same item object will read.
                    if (boardItem.position != null) {
                        boardItem.boardItemLayout = new BoardItemLayout();
                    }
                    arrayList4.add(boardItem);
                }
                // A fresh list, so the views and session below work on a copy rather than the
                // mapped list itself.
                ArrayList arrayList5 = new ArrayList(arrayList4);
                long roomId = decorationVirtualMeasureAssem2.roomContext().roomId;
                long boardId = board.id;
                ArrayList arrayList6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList5, 10));
                for (Object obj2 : arrayList5) {
                    BoardItem boardItem = (BoardItem) obj2;
                    int boardItemType = boardItem.boardItemType;
                    // Maps the item type to a kind label: 5 is rich_text, 6 scenery, 8
                    // overlay_image and every other type, including 1, is board.
                    String itemKind = boardItemType != 5
                            ? boardItemType != 6 ? boardItemType != 8 ? "board" : "overlay_image" : "scenery"
                            : "rich_text";
                    Long itemId = boardItem.id;
                    arrayList6.add(new Pair(itemId, itemKind));
                }
                DecorationScene scene = decorationVirtualMeasureAssem2.roomContext().scene;
                String enterSource;
                // Only the preview card and audience scenes have a source label; any other scene
                // throws NoWhenBranchError, which ends rendering after the containers were already
                // cleared.
                switch (scene) {
                    case PREVIEW_CARD:
                        enterSource = "fyp_preview";
                        break;
                    case AUDIENCE:
                        enterSource = "liveroom";
                        break;
                    default:
                        throw new NoWhenBranchError();
                }
                try {
                    // getTask returns null for non-positive ids or an unregistered board, and any
                    // error here is swallowed so session bookkeeping can never stop the views from
                    // being built.
                    ActiveDecorationSession session = ResourceTaskRegistry.getTask(roomId, boardId);
                    if (session != null) {
                        synchronized (session.lock) {
                            // The length check is true for both labels chosen above; the lock
                            // keeps the write consistent with other readers of the session.
                            if (enterSource.length() > 0) {
                                session.enterSource = enterSource;
                            }
                        }
                        // Gives the session the (id, kind) pairs in render order.
                        session.setBoardItems(arrayList6);
                    }
                } catch (Throwable unused) {
                }

                // Views are added in sorted order; a view group draws its children in child order,
                // so later items appear above earlier ones in the same container.
                for (Object obj3 : arrayList5) {
                    BoardItem boardItem = (BoardItem) obj3;
                    Logger7.info("pcs_audience_decoration",
                            StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire()
                                    .append("[BoardTrace] audience#renderItem itemId=")
                                    .append(boardItem.id).append(" type=").append(boardItem.boardItemType)));
                    int boardItemType = boardItem.boardItemType;
                    // Only types 1, 8, 5 and 6 get a view; an item of any other type is logged and
                    // then skipped.
                    if (boardItemType == 1) {
                        BoardView boardView = new DslBoardView(context);
                        // With a null container the view is still created and bound but never
                        // attached.
                        ViewGroup group = decorationVirtualMeasureAssem2.layoutHolder().boardContainer;
                        if (group != null) {
                            group.addView(boardView);
                        }
                        BoardItemConfig itemConfig = decorationVirtualMeasureAssem2.buildItemConfig(board, boardItem);
                        // Only type 1 gets the full callback set: attach and detach hook the view
                        // into the effect delegate, the item action carries the board and item,
                        // and the remaining callbacks do nothing.
                        boardView.bind(new BoardViewConfig(boardItem,
                                new BoardViewAttachAction(decorationVirtualMeasureAssem2),
                                new NoOpIntCallback(),
                                new BoardItemAction(decorationVirtualMeasureAssem2, board, boardItem),
                                new DefaultBoardCallback(),
                                new NoOpBoolIntCallback(),
                                itemConfig, false, true,
                                new BoardViewDetachAction(decorationVirtualMeasureAssem2)),
                                decorationVirtualMeasureAssem2.renderScope);
                    } else if (boardItemType == 8) {
                        // Logs whether the item carries an overlay image before the view is built,
                        // so a blank overlay can be traced.
                        Logger7.info("pcs_audience_decoration",
                                StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire()
                                        .append("[BoardTrace] audience#renderItem instantiating OverlayImageBoard itemId=")
                                        .append(boardItem.id).append(" hasOverlayImage=")
                                        .append(boardItem.overlayImage != null)));
                        BaseBoardView overlayView = new OverlayImageBoardView(context);
                        ViewGroup group = decorationVirtualMeasureAssem2.layoutHolder().boardContainer;
                        if (group != null) {
                            group.addView(overlayView);
                        }
                        overlayView.bind(decorationVirtualMeasureAssem2.buildBoardConfig(board, boardItem),
                                decorationVirtualMeasureAssem2.renderScope);
                    } else if (boardItemType == 5) {
                        BaseBoardView richTextView = new RichTextBoard(context);
                        ViewGroup group = decorationVirtualMeasureAssem2.layoutHolder().boardContainer;
                        if (group != null) {
                            group.addView(richTextView);
                        }
                        richTextView.bind(decorationVirtualMeasureAssem2.buildBoardConfig(board, boardItem),
                                decorationVirtualMeasureAssem2.renderScope);
                    } else if (boardItemType == 6) {
                        BaseBoardView sceneryView = new SceneryBoard(context);
                        DecorationLayoutHolder layoutHolder = decorationVirtualMeasureAssem2.layoutHolder();
                        ConstraintLayout sceneryLayout = layoutHolder.sceneryContainer;
                        if (sceneryLayout != null) {
                            // The scenery container is emptied before each scenery view, so only
                            // one scenery view stays. Example: two type-6 items leave only the
                            // second one attached.
                            UiUtils.removeAllChildren(sceneryLayout);
                        }
                        ViewGroup group = layoutHolder.sceneryContainer;
                        if (group != null) {
                            group.addView(sceneryView);
                        }
                        sceneryView.bind(decorationVirtualMeasureAssem2.buildBoardConfig(board, boardItem),
                                decorationVirtualMeasureAssem2.renderScope);
                    }
                }
            }

        } else if (boardState instanceof ReRenderBoardState) {
            // A re-render without a context does nothing: no views are removed and no loaded state
            // is published.
            Context context2 = assemHost2.getContext_2();
            if (context2 != null) {
                AudienceDecorationVirtualMeasureAssem decorationVirtualMeasureAssem3 = this.assembly;
                ReRenderBoardState status = (ReRenderBoardState) boardState;
                Board board = status.board;

                // Uses the same two filters as the active branch but neither resets layouts nor
                // writes the session's item list.
                List arrayList = board.boardItemList;
                ArrayList arrayList2 = new ArrayList();
                for (Object t : arrayList) {
                    if (AudienceDecorationVirtualMeasureAssem.isSupportedItem((BoardItem) t)) {
                        arrayList2.add(t);
                    }
                }
                ArrayList arrayList3 = new ArrayList();
                for (Object t2 : arrayList2) {
                    if (ItemFilter.isRenderable((BoardItem) t2)) {
                        arrayList3.add(t2);
                    }
                }

                // The sorted order has no effect on the result here because only the set of ids is
                // kept.
                List sortedItems = ListUtils2.sortedWith(new LayoutOrderComparatorCopy(), ListUtils2.withIndex(arrayList3));
                ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedItems, 10));
                for (Object indexedValue : sortedItems) {
                    arrayList4.add(((IndexedValue) indexedValue).getValue());
                }
                ArrayList arrayList5 = new ArrayList(arrayList4);
                ArrayList arrayList6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList5, 10));
                Iterator it2 = arrayList5.iterator();
                while (it2.hasNext()) {
                    arrayList6.add(Long.valueOf(((BoardItem) it2.next()).id));
                }
                // Ids of the items that still pass both filters; a view whose id is missing from
                // this set is removed below.
                final Set keptIds = ListUtils2.toSet(arrayList6);
                for (final View view : decorationVirtualMeasureAssem3.layoutHolder().getDslBoardViews()) {
                    long currentBoardIdentifier2;

                    // BaseBoardView is tested before BoardView; views of neither type are left in
                    // place.
                    if (view instanceof BaseBoardView) {
                        BaseBoardView baseBoardView = (BaseBoardView) view;
                        currentBoardIdentifier2 = baseBoardView.getCurrentBoardIdentifier();
                        if (keptIds.contains(currentBoardIdentifier2)) {
                            continue;
                        }
                    } else if (view instanceof BoardView) {
                        currentBoardIdentifier2 = ((BoardView) view).getBoardId();
                        if (keptIds.contains(currentBoardIdentifier2)) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    // Removal order: detach from the board container, drop the board's state, stop
                    // tracking it, tell the effect service, then drop the item from the session.
                    final DecorationLayoutHolder layoutHolder2 = decorationVirtualMeasureAssem3.layoutHolder();
                    ConstraintLayout constraintLayout = layoutHolder2.boardContainer;
                    if (constraintLayout != null) {
                        UiUtils.removeChildView(view, constraintLayout);
                    }

                    layoutHolder2.boardStates.removeBoard(currentBoardIdentifier2);
                    layoutHolder2.boardTrackers.untrackBoard(currentBoardIdentifier2);
                    EffectBoardService effectBoardService2 = decorationVirtualMeasureAssem3.effectDelegate().getEffectBoardService();
                    if (effectBoardService2 != null) {
                        effectBoardService2.onBoardRemoved(currentBoardIdentifier2, false);
                    }

                    // The session is looked up by the room id and the id of the incoming board,
                    // not of the removed view.
                    long roomId = (long) decorationVirtualMeasureAssem3.roomContext().roomId;
                    long boardId = (long) board.id;
                    // Failures are swallowed so one bad session lookup does not stop the remaining
                    // views from being trimmed.
                    try {
                        ActiveDecorationSession task = ResourceTaskRegistry.getTask(roomId, boardId);
                        if (task != null) {
                            task.removeItem(currentBoardIdentifier2);
                        }
                    } catch (Throwable unused) {

                    }
                }
                // Scenery views live in their own container, so they are checked separately
                // against the same id set.
                for (View view2 : decorationVirtualMeasureAssem3.layoutHolder().getSceneryBoardViews()) {
                    if (view2 instanceof SceneryBoard) {
                        BaseBoardView sceneryBoard = (BaseBoardView) view2;
                        long currentBoardIdentifier3 = sceneryBoard.getCurrentBoardIdentifier();
                        if (!keptIds.contains(currentBoardIdentifier3)) {
                            DecorationLayoutHolder layoutHolder3 = decorationVirtualMeasureAssem3.layoutHolder();
                            ConstraintLayout constraintLayout2 = layoutHolder3.sceneryContainer;
                            if (constraintLayout2 != null) {
                                UiUtils.removeChildView(view2, constraintLayout2);
                            }
                            layoutHolder3.boardStates.removeBoard(currentBoardIdentifier3);
                            layoutHolder3.boardTrackers.untrackBoard(currentBoardIdentifier3);
                            EffectBoardService effectBoardService3 = decorationVirtualMeasureAssem3.effectDelegate().getEffectBoardService();
                            if (effectBoardService3 != null) {
                                effectBoardService3.onBoardRemoved(currentBoardIdentifier3, false);
                            }
                            long roomId2 = (long) decorationVirtualMeasureAssem3.roomContext().roomId;
                            long boardId2 = (long) board.id;
                            try {
                                ActiveDecorationSession task2 = ResourceTaskRegistry.getTask(roomId2, boardId2);
                                if (task2 != null) {
                                    task2.removeItem(currentBoardIdentifier3);
                                }
                            } catch (Throwable unused) {
                            }
                        }
                    }
                }

                // Publishes a loaded state carrying the same board once trimming ends; this runs
                // only when a context was present.
                decorationVirtualMeasureAssem3.boardStateHolder.getValue().setState(new BoardLoadedState(status.board));
            }
        } else {
            // Any other status type throws NoWhenBranchError, after the containers have already
            // been cleared.
            throw new NoWhenBranchError();
        }
        return Unit.INSTANCE;
    }
}
