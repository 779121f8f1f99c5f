/*
 * Provides the base for a board item view that sits on a live canvas. bindBoardItem copies an
 * InitializationParams item, its log info and its callbacks into fields, fills the shared SEI
 * model, inflates the subclass layout and seeds positionState with the item's resolved position.
 * updateViewPosition must then be given the measured canvas view: it works out the window offset
 * once, stores it in the subclass's BoardConfig, refreshes, notifies onViewUpdated and switches
 * positionState to EmptyPositionState so later calls reuse the stored offset. Gesture status
 * changes read BoardConfig and forward the values to the listener functions set at bind time, and
 * image loads are reported as analytics events.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemLayout;
import com.bytedance.android.livesdk.model.BoardItemPosition;
import com.bytedance.android.livesdk.model.BoardItemTransform;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.android.livesdk.model.SourcePB;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.v;

/**
 * Subclasses supply the layout id, the BoardConfig instance, the identifier passed to gesture
 * listeners and the two content hooks; every position and size this class computes is written into
 * that one config object.
 */
public abstract class BaseBoardView extends FrameLayout implements BoardItemView {

    public static final String TAG = BaseBoardView.class.getSimpleName();
    /**
     * Always true here, so updateViewPosition ends by invoking onViewUpdated; a subclass can
     * return false from getAutoNotifyViewUpdated to take over that notification.
     */
    public final boolean autoNotifyViewUpdated;

    public BoardItemContext itemContext;
    public BoardItem boardItem;
    public BoardLogInfo boardLogInfo;
    /**
     * Starts as a random long from the constructor and is replaced by the item id in
     * bindBoardItem, so it is only meaningful after binding.
     */
    public long boardId;
    /**
     * Tracks boardId: set from it in the constructor and set again to the same item id in
     * bindBoardItem.
     */
    public long mountedItemId;
    public View contentView;

    public BoardItemData itemData;
    /**
     * Final, but its fields (decoration set, source, trace, label, version, extra info, and anchor
     * and room when a DataChannel is given) are all filled in by bindBoardItem.
     */
    public final QueueBoardModel boardSeiInfo;

    /**
     * Parsed from the log info's room id string during binding; stays 0 when that string does not
     * parse as a long.
     */
    public long hostRoomId;

    public BoardItemPresentation presentation;
    public long groupId;

    /**
     * Built once with this view, so it always reports on this instance.
     */
    public final BoardStatusCallback statusCallback;
    public Function0<Unit> onClick;

    public Function2<? super Long, ? super BoardLogInfo, Unit> onBoardItemRemoved;
    public Function1<? super BaseBoardView, Unit> onViewPartialUpdate;
    public Function1<? super BaseBoardView, Unit> onViewUpdated;
    public final Context context;
    public QuadFunction<? super Float, ? super Boolean, ? super Long, ? super BoardLogInfo, Unit> onScaleChanged;
    public QuadFunction<? super Float, ? super Boolean, ? super Long, ? super BoardLogInfo, Unit> onRotationChanged;
    public Function0<Unit> onBoardItemRenderError;
    public Function1<? super Integer, Unit> onParagraphClick;
    public QuadFunction<? super Boolean, ? super Long, ? super BoardItemPosition, ? super BoardLogInfo, Unit> onBoardItemMoved;

    /**
     * A small state machine: ItemPositionState holds a position still to be applied,
     * EmptyPositionState means the window offset in BoardConfig is final; updateViewPosition
     * throws on any other subtype.
     */
    public PositionState positionState;

    /**
     * Used as the id argument for the move, scale and rotation listeners instead of boardId.
     */
    public abstract long getCurrentBoardIdentifier();

    @Override
    public abstract int getLayoutId();

    /**
     * Hook run by updateViewPosition right after onBoardRefresh, once the window offset is stored;
     * empty by default.
     */
    public void onContentUpdated() {}

    /**
     * Called by bindBoardItem after contentView is inflated but before it is added to this view,
     * so implementations can look up children of contentView while it is still detached.
     */
    public abstract void onBindContent();

    public abstract void onInitViews();

    public BaseBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The random id only keeps unbound views apart; bindBoardItem overwrites it.
        long nextLong = RandomSource.Default.nextLong();
        boardId = nextLong;
        mountedItemId = getBoardId();
        positionState = new ItemPositionState(new BoardItemPosition());

        // Current-thread CPU time in milliseconds, as a string, is passed to the SEI model at
        // construction; binding does not overwrite that argument.
        String value = String.valueOf(SystemClock.currentThreadTimeMillis());
        boardSeiInfo = new QueueBoardModel(null, null, null, value, "board", null, null, 65439);

        statusCallback = new BoardStatusCallback(this);
        // These listeners are placeholders until bindBoardItem replaces them; onParagraphClick and
        // onBoardItemRenderError get no default and stay null until bound.
        onViewUpdated = new NoOpUnitConsumerB();
        onViewPartialUpdate = new NoOpUnitConsumer();
        autoNotifyViewUpdated = true;
        onClick = new NoOpAction22();
        onBoardItemRemoved = new LongConsumer();
        onBoardItemMoved = new BooleanLongAction();
        onScaleChanged = new FloatBooleanLongActionB();
        onRotationChanged = new FloatBooleanLongActionA();
    }

    public final BoardItem getBoardItem() {
        return boardItem;
    }

    public final void setBoardItem(BoardItem item) {
        this.boardItem = item;
    }

    public final BoardLogInfo getBoardLogInfo() {
        return boardLogInfo;
    }

    public final void setBoardLogInfo(BoardLogInfo logInfo) {
        this.boardLogInfo = logInfo;
    }

    /**
     * Reads the type that bindBoardItem copied from the item into the config; before binding it is
     * whatever the subclass config holds.
     */
    public final int getBoardItemType() {
        return getConfig().boardItemType;
    }

    @Override
    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long j) {
        this.groupId = j;
    }

    @Override
    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long j) {
        this.boardId = j;
    }

    public final PositionState getPositionState() {
        return positionState;
    }

    public final void setPositionState(PositionState value) {
        this.positionState = value;
    }

    public final long getHostRoomId() {
        return hostRoomId;
    }

    public final void setHostRoomId(long j) {
        this.hostRoomId = j;
    }

    public final View getContentView() {
        return contentView;
    }

    public final void setContentView(View view) {
        this.contentView = view;
    }

    /**
     * Carries the item id set at bind time, or the constructor's random id before that.
     */
    public final long getMountedItemId$livepcs_impl_release() {
        return mountedItemId;
    }

    public boolean getAutoNotifyViewUpdated() {
        return autoNotifyViewUpdated;
    }

    /**
     * The unchecked casts in these getters only narrow the wildcard types stored in the fields;
     * the stored function objects are returned unchanged.
     */
    public final Function1<BaseBoardView, Unit> getOnViewUpdated() {
        return (Function1<BaseBoardView, Unit>) onViewUpdated;
    }

    public final void setOnViewUpdated(Function1<? super BaseBoardView, Unit> value) {
        this.onViewUpdated = value;
    }

    public final Function1<BaseBoardView, Unit> getOnViewPartialUpdate() {
        return (Function1<BaseBoardView, Unit>) onViewPartialUpdate;
    }

    public final void setOnViewPartialUpdate(Function1<? super BaseBoardView, Unit> value) {
        this.onViewPartialUpdate = value;
    }

    public final Function0<Unit> getOnClick() {
        return onClick;
    }

    public final void setOnClick(Function0<Unit> value) {
        this.onClick = value;
    }

    public final Function1<Integer, Unit> getOnParagraphClick() {
        return (Function1<Integer, Unit>) onParagraphClick;
    }

    public final void setOnParagraphClick(Function1<? super Integer, Unit> value) {
        this.onParagraphClick = value;
    }

    public final Function0<Unit> getOnBoardItemRenderError() {
        return onBoardItemRenderError;
    }

    public final void setOnBoardItemRenderError(Function0<Unit> value) {
        this.onBoardItemRenderError = value;
    }

    public final Function2<Long, BoardLogInfo, Unit> getOnBoardItemRemoved() {
        return (Function2<Long, BoardLogInfo, Unit>) onBoardItemRemoved;
    }

    public final void setOnBoardItemRemoved(Function2<? super Long, ? super BoardLogInfo, Unit> value) {
        this.onBoardItemRemoved = value;
    }

    public final QuadFunction<Boolean, Long, BoardItemPosition, BoardLogInfo, Unit> getOnBoardItemMoved() {
        return (QuadFunction<Boolean, Long, BoardItemPosition, BoardLogInfo, Unit>) onBoardItemMoved;
    }

    public final void setOnBoardItemMoved(QuadFunction<? super Boolean, ? super Long, ? super BoardItemPosition, ? super BoardLogInfo, Unit> value) {
        this.onBoardItemMoved = value;
    }

    public final QuadFunction<Float, Boolean, Long, BoardLogInfo, Unit> getOnScaleChanged() {
        return (QuadFunction<Float, Boolean, Long, BoardLogInfo, Unit>) onScaleChanged;
    }

    public final void setOnScaleChanged(QuadFunction<? super Float, ? super Boolean, ? super Long, ? super BoardLogInfo, Unit> value) {
        this.onScaleChanged = value;
    }

    public final QuadFunction<Float, Boolean, Long, BoardLogInfo, Unit> getOnRotationChanged() {
        return (QuadFunction<Float, Boolean, Long, BoardLogInfo, Unit>) onRotationChanged;
    }

    public final void setOnRotationChanged(QuadFunction<? super Float, ? super Boolean, ? super Long, ? super BoardLogInfo, Unit> value) {
        this.onRotationChanged = value;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height is ignored, so layout passes that collapse the view schedule no
        // update.
        if (w > 0 && h > 0) {
            BoardDebugLog.logBoardDebug(TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("onSizeChanged w=").append(w).append(", h=").append(h)));
            if (this.contentView != null) {
                // Posted with a 10 ms delay through the view's message queue rather than run
                // inline, and only once contentView exists, that is, after bindBoardItem.
                HandlerHook.viewPostDelay(this, new DecorationBoardUiUpdater(this), 10L);
            }
        }
    }

    /**
     * Sends one analytics event per image load; the value comes first and the key second in each
     * put, and a null boardLogInfo turns every log field into an empty string instead of failing.
     */
    public final void reportImageLoad(Throwable th, long j, String str) {
        BoardLogInfo boardLogInfo = this.boardLogInfo;
        EventBuilder3 event = EventFactory.create("livesdk_decoration_image_load");
        event.put(str, "image_kind");
        // The result is 0 for success, when no throwable is given, and 1 for failure.
        event.put(th == null ? 0 : 1, "result");
        event.put(j, "duration_ms");
        String str2 = null;
        // The decoration set id is numeric in the log info, so it is stringified here, giving for
        // example "42" for decorationSetId 42.
        if (boardLogInfo != null) {
            str2 = Long.valueOf(boardLogInfo.decorationSetId).toString();
        }
        String str3 = "";
        if (str2 == null) {
            str2 = "";
        }
        event.put(str2, "decoration_set_id");
        String str4;
        if (boardLogInfo == null || (str4 = boardLogInfo.anchorId) == null) {
            str4 = "";
        }
        event.put(str4, "anchor_id");
        String str5;
        if (boardLogInfo == null || (str5 = Long.valueOf(boardLogInfo.itemId).toString()) == null) {
            str5 = "";
        }
        event.put(str5, "item_id");
        String str6;
        if (boardLogInfo == null || (str6 = boardLogInfo.scene) == null) {
            str6 = "";
        }
        event.put(str6, "scene");
        // error_code and error_msg are only added on failure; a failure with no message sends an
        // empty error_msg.
        if (th != null) {
            event.put(-1, "error_code");
            String message = th.getMessage();
            if (message != null) {
                str3 = message;
            }
            event.put(str3, "error_msg");
        }
        event.send();
    }

    // One-line dump of the view hierarchy with measured sizes, for debug logging.
    public static String describeViewTree(int level, View view) {
        String str;
        String str2;
        StringBuilder sb = new StringBuilder();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            int i = layoutParams.width;
            // -2 and -1 are Android's WRAP_CONTENT and MATCH_PARENT layout constants; any other
            // width is printed as its pixel value, e.g. "lpW=360".
            str = (i == -2) ? "WRAP_CONTENT" : (i == -1) ? "MATCH_PARENT" : String.valueOf(i);
            if (str == null) {
                str = "null";
            }
        } else {
            str = "null";
        }

        // Only TextViews add their max width, which helps explain text that wraps or clips.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            str2 = StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(" maxWidth=")
                    .append(textView.getMaxWidth())
            );
        } else {
            str2 = "";
        }

        // The level argument grows by one per recursion depth and is doubled here for the line
        // prefix, followed by the simple class name.
        sb.append(StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append(v.LJJIFFI(level * 2, " "))
                .append(view.getClass().getSimpleName())
        ));
        sb.append(StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append('(')
                .append(view.getMeasuredWidth())
                .append('x')
                .append(view.getMeasuredHeight())
                .append(", lpW=")
                .append(str)
                .append(str2)
                .append(')')
        ));

        // Children are appended depth-first after " -> ", so a FrameLayout holding two TextViews
        // gives "FrameLayout(…) -> …TextView(…) -> …TextView(…)" on one line.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                sb.append(" -> ");
                sb.append(describeViewTree(level + 1, viewGroup.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    public void bindBoardItem(InitializationParams patchInfo, DataChannel dataChannel) {
        BoardItemPosition boardItemPosition;
        String str;
        this.boardItem = patchInfo.item;
        // Binding requires a non-null item and boardLogInfo in patchInfo; both are dereferenced
        // with no check.
        setBoardId(patchInfo.item.id);
        mountedItemId = patchInfo.item.id;
        // A room id such as "123" becomes 123; null or non-numeric text gives 0.
        Long parsedRoomId = LongParser.toLongOrNull(patchInfo.boardLogInfo.roomId);
        hostRoomId = parsedRoomId != null ? parsedRoomId.longValue() : 0L;
        BoardConfig config = getConfig();
        BoardItem item = patchInfo.item;
        // Type and matting are copied into the config before the mount event below, which reads
        // them back from there.
        config.boardItemType = item.boardItemType;
        BoardConfig config2 = getConfig();
        config2.matting = item.matting;
        // Item data and presentation are derived from the raw item once here; later changes to
        // boardItem do not refresh them.
        this.itemData = SceneryItemMapper.toItemData(item);
        this.presentation = SceneryItemMapper.toPresentation(patchInfo.item);
        this.itemContext = new BoardItemContext(patchInfo.contextOwner, patchInfo.contextData);
        AnalyticsScope analyticsScope = AnalyticsScope.COMP;
        Pair[] pairArr = new Pair[5];
        pairArr[0] = new Pair("boardId", patchInfo.item.id);
        pairArr[1] = new Pair("type", patchInfo.item.boardItemType);
        pairArr[2] = new Pair("view", getClass().getSimpleName());
        pairArr[3] = new Pair("nativeRender", getConfig().nativeRender);
        pairArr[4] = new Pair("matting", getConfig().matting);
        // Logged before the group id and log info are stored, so the event only carries values
        // read from the item and the config.
        AnalyticsEventSender.logEvent(analyticsScope, "Item", "Mount", pairArr);
        setGroupId(patchInfo.boardLogInfo.decorationSetId);

        BoardLogInfo logInfo = patchInfo.boardLogInfo;
        int i = patchInfo.item.boardItemType;
        // Item type 5 maps to "text", 6 to "scenery" and every other type to "board"; the shared
        // log info object itself is changed, not a copy.
        logInfo.itemKind = i == 5 ? "text" : i == 6 ? "scenery" : "board";
        this.boardLogInfo = logInfo;
        QueueBoardModel seiInfo = getBoardSeiInfo();
        seiInfo.decorationSetId = String.valueOf(patchInfo.boardLogInfo.decorationSetId);
        seiInfo.source = logInfo.source;
        seiInfo.traceId = logInfo.traceId;
        // Anchor and room ids reach the SEI model only when a DataChannel is supplied; otherwise
        // they keep their earlier values.
        if (dataChannel != null) {
            getBoardSeiInfo().anchorId = patchInfo.boardLogInfo.anchorId;
            getBoardSeiInfo().roomId = patchInfo.boardLogInfo.roomId;
        }
        String str2 = logInfo.label;
        if (str2 == null) {
            str2 = "";
        }
        seiInfo.label = str2;

        RecommendBoardInfo recommendBoardInfo = logInfo.recommendInfo;
        SourcePB sourcePb;
        String str3 = "";
        // Any null link in recommendInfo → sourcePb → generateVersion gives an empty version
        // string instead of null.
        if (recommendBoardInfo == null || (sourcePb = recommendBoardInfo.sourcePb) == null || (str = sourcePb.generateVersion) == null) {
            str = "";
        }
        seiInfo.generateVersion = str;

        // Extra info is read only when the item reports having it, and a null result still becomes
        // an empty string.
        if (BoardItemUtils.hasExtraInfo(patchInfo.item)) {
            String extraInfo = BoardItemUtils.getExtraInfo(patchInfo.item);
            if (extraInfo != null) {
                str3 = extraInfo;
            }
        }
        seiInfo.extraInfo = str3;
        // The canvas scale is the ratio of the current canvas width to the design width, so a
        // canvas twice the design width gives canvasScale 2.
        getConfig().canvasScale = CanvasMetricsProvider.current().width / CanvasMetrics.DESIGN_WIDTH;
        // These setters overwrite the constructor placeholders with the caller's callbacks; a null
        // passed in patchInfo replaces a placeholder with null.
        setOnViewUpdated(patchInfo.onViewUpdated);
        setOnViewPartialUpdate(patchInfo.onViewPartialUpdate);
        setOnClick(patchInfo.onClick);
        setOnParagraphClick(patchInfo.onParagraphClick);
        setOnBoardItemRenderError(patchInfo.onBoardItemRenderError);
        setOnBoardItemRemoved(patchInfo.onBoardItemRemoved);
        setOnBoardItemMoved(patchInfo.onBoardItemMoved);
        setOnScaleChanged(patchInfo.onScaleChanged);
        setOnRotationChanged(patchInfo.onRotationChanged);
        // Inflated with this view as parent for layout params but not attached, so it can be bound
        // first and added at the end of this method.
        View inflated = ViewUtils.inflate(ViewUtils.inflater(this.context), getLayoutId(), this, false);
        setContentView(inflated);
        // Seeds the pending position that updateViewPosition applies once; an unresolvable
        // position falls back to an empty BoardItemPosition.
        BoardItemPosition resolvedPosition = BoardItemReporter.resolvePosition(patchInfo.item, CanvasMetricsProvider.current());
        if (resolvedPosition == null) {
            boardItemPosition = new BoardItemPosition();
        } else {
            boardItemPosition = resolvedPosition;
        }
        this.positionState = new ItemPositionState(boardItemPosition);

        BoardItemPosition boardItemPosition2 = patchInfo.item.canvasPosition;
        BoardItemPosition boardItemPosition3 = patchInfo.item.position;
        // Resolved again only for the init log, which records canvas, legacy and unified positions
        // side by side along with layout validity.
        BoardItemPosition unifiedPosition = BoardItemReporter.resolvePosition(patchInfo.item, CanvasMetricsProvider.current());
        BoardItemLayout unifiedLayout = BoardItemReporter.resolveLayout(patchInfo.item, CanvasMetricsProvider.current());
        AnalyticsEventSender.log(
            "[Producer-Init] boardId=" + patchInfo.item.id + " | canvasPosition=(x=" + (boardItemPosition2 != null ? Long.valueOf(boardItemPosition2.x) : null) + ", y=" + (boardItemPosition2 != null ? Long.valueOf(boardItemPosition2.y) : null) + ", pctX=" + (boardItemPosition2 != null ? Long.valueOf(boardItemPosition2.percentageX) : null) + ", pctY=" + (boardItemPosition2 != null ? Long.valueOf(boardItemPosition2.percentageY) : null) + ") | legacyPosition=(x=" + (boardItemPosition3 != null ? Long.valueOf(boardItemPosition3.x) : null) + ", y=" + (boardItemPosition3 != null ? Long.valueOf(boardItemPosition3.y) : null) + ", pctX=" + (boardItemPosition3 != null ? Long.valueOf(boardItemPosition3.percentageX) : null) + ", pctY=" + (boardItemPosition3 != null ? Long.valueOf(boardItemPosition3.percentageY) : null) + ") | unifiedPos=(x=" + (unifiedPosition != null ? Long.valueOf(unifiedPosition.x) : null) + ", y=" + (unifiedPosition != null ? Long.valueOf(unifiedPosition.y) : null) + ", pctX=" + (unifiedPosition != null ? Long.valueOf(unifiedPosition.percentageX) : null) + ", pctY=" + (unifiedPosition != null ? Long.valueOf(unifiedPosition.percentageY) : null) + ") | hasCanvasItemLayout=" + (patchInfo.item.canvasItemLayout != null) + " | hasBoardItemLayout=" + (patchInfo.item.boardItemLayout != null) + " | unifiedLayoutValid=" + (!(unifiedLayout == null ? true : !unifiedLayout.isValid))
        );

        // Records the removal point before removeAllViews clears any earlier content, so rebinding
        // an already used view starts from an empty container.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeAllViews();
        BoardDebugLog.logBoardDebug(TAG, "initial view");
        // onBindContent runs before onInitViews, and both run before contentView is attached;
        // changing this order changes what subclasses can rely on.
        onBindContent();
        onInitViews();
        addView(this.contentView);
    }

    public final void updateViewPosition(View canvasView) {
        Pair pair;
        // The window size comes from the canvas view's measured size, so the canvas must have been
        // measured before this call or both stay 0.
        BoardConfig config = getConfig();
        config.wWindow = canvasView.getMeasuredWidth();
        BoardConfig config2 = getConfig();
        config2.hWindow = canvasView.getMeasuredHeight();
        AnalyticsEventSender.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("[Producer-ViewDump] boardId=").append(this.boardItem != null ? Long.valueOf(this.boardItem.id) : null).append(" | ").append(describeViewTree(0, canvasView))));
        PositionState positionState2 = this.positionState;
        // Only the first call after bindBoardItem finds an ItemPositionState and computes a new
        // offset; later calls take the EmptyPositionState branch.
        boolean z = positionState2 instanceof ItemPositionState;
        if (!z) {
            if (positionState2 instanceof EmptyPositionState) {
                // Window position was already resolved earlier; keep it.
                AnalyticsEventSender.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("[Producer-AlreadySet] boardId=").append(this.boardItem != null ? Long.valueOf(this.boardItem.id) : null).append(" | xWindow=").append(getConfig().xWindow).append(", yWindow=").append(getConfig().yWindow)));
                pair = new Pair<>(getConfig().xWindow, getConfig().yWindow);
            } else {
                // Any PositionState subtype other than the two handled here is rejected rather
                // than silently positioned at the origin.
                throw new UnknownStateException();
            }
        } else {
            BoardItem currentItem = this.boardItem;
            BoardItemLayout layout;
            boolean z2;
            // A missing item or a missing or invalid resolved layout selects the server-position
            // branch below.
            if (currentItem == null || (layout = BoardItemReporter.resolveLayout(currentItem, CanvasMetricsProvider.current())) == null) {
                z2 = true;
            } else {
                z2 = !layout.isValid;
            }
            if (!z2) {
                // Valid layout: position is measured on the enclosing virtual canvas and replaces the server position.
                BoardItem currentItem2 = this.boardItem;
                ViewParent parent = getParent();
                VirtualCanvasMeasurer measurer;
                Pair<Float, Float> calculatePosition;
                Pair<Float, Float> pair2;
                // Walks up the parent chain to the nearest VirtualCanvasMeasurer ancestor; with
                // none attached, measurer stays null.
                while (true) {
                    if (parent != null) {
                        if (!(parent instanceof VirtualCanvasMeasurer)) {
                            parent = parent.getParent();
                        } else {
                            measurer = (VirtualCanvasMeasurer) parent;
                            break;
                        }
                    } else {
                        measurer = null;
                        break;
                    }
                }
                if (measurer != null) {
                    calculatePosition = measurer.calculatePosition(this, currentItem2);
                } else {
                    calculatePosition = null;
                }
                // A missing measurer or a null measured result both place the center at (0, 0).
                if (calculatePosition != null) {
                    pair2 = calculatePosition;
                } else {
                    pair2 = new Pair<>(Float.valueOf(0.0f), Float.valueOf(0.0f));
                }
                float floatValue = pair2.getFirst().floatValue();
                float floatValue2 = pair2.getSecond().floatValue();
                // The measured center becomes the new canvas position; the server position in
                // positionState appears only in the log below.
                BoardItemPosition resolvedPos = BoardPositionConverter.centerToPosition(floatValue, floatValue2);
                BoardItemPosition boardItemPosition = ((ItemPositionState) positionState2).position;
                BoardItem currentItem3 = this.boardItem;
                // Writing the measured position back and nulling both layouts on the item leaves
                // the item carrying only the canvas position.
                if (currentItem3 != null) {
                    currentItem3.canvasPosition = resolvedPos;
                    currentItem3.canvasItemLayout = null;
                    currentItem3.boardItemLayout = null;
                }
                // The same conversion as the non-SDK server branch is used, now fed the measured
                // position.
                pair = BoardPositionConverter.positionToWindow(resolvedPos, getConfig().wWindow, getConfig().hWindow);
                AnalyticsEventSender.log(
                    "[Producer-VirtualCanvas] boardId=" + (this.boardItem != null ? Long.valueOf(this.boardItem.id) : null) + " | hasVirtualMeasure=" + (measurer != null) + " | virtualResult=" + calculatePosition + " | center390=(" + floatValue + ", " + floatValue2 + ") | resolvedPos=(x=" + resolvedPos.x + ", y=" + resolvedPos.y + ") | discardedServerPos=(x=" + boardItemPosition.x + ", y=" + boardItemPosition.y + ", pctX=" + boardItemPosition.percentageX + ", pctY=" + boardItemPosition.percentageY + ") | viewSize=(" + getConfig().wWindow + ", " + getConfig().hWindow + ") | windowPos=" + pair
                );

            } else {
                // Server position: computed by the position SDK when enabled, otherwise converted directly.
                BoardItemPosition boardItemPosition2 = ((ItemPositionState) positionState2).position;
                // The SDK path needs both the SDK enabled and a bound item; otherwise the stored
                // server position is converted directly.
                boolean usedSdk = PositionSdk.isEnabled();
                BoardItem sdkItem = this.boardItem;
                if (usedSdk && sdkItem != null) {
                    Pair<Float, Float> pair3 = null;
                    BoardItemReporter.syncCanvasPosition(sdkItem, CanvasMetricsProvider.current());
                    CanvasMetrics canvasMetrics = CanvasMetricsProvider.current();
                    // The pixels-per-dp factor converts the canvas width to dp for
                    // GeometryMapping; for example a 1080 px canvas at 3 px per dp gives 360.
                    float dpFactor = DpConverter.toPx(1.0f);
                    GeometryMapping geometryMapping = new GeometryMapping(canvasMetrics.width / dpFactor);
                    BoardItemPosition canvasPosition = sdkItem.canvasPosition;
                    // An absent or all-zero canvas position is treated as no position and, as with
                    // a null SDK result, ends at offset (0, 0).
                    if (canvasPosition != null && (canvasPosition.x != 0L || canvasPosition.y != 0L
                            || canvasPosition.percentageX != 0L || canvasPosition.percentageY != 0L)) {
                        long id = sdkItem.id;
                        long percentageX = canvasPosition.percentageX;
                        long percentageY = canvasPosition.percentageY;
                        BoardItemTransform transform = sdkItem.transform;
                        float scale;
                        float rotation;
                        // Without a transform, scale 1 and rotation 0 are passed to the SDK.
                        if (transform != null) {
                            scale = transform.scale;
                            rotation = transform.rotation;
                        } else {
                            scale = 1.0f;
                            rotation = 0.0f;
                        }
                        PositionResult result = PositionSdk.compute(id, percentageX, percentageY, scale, rotation, geometryMapping);
                        if (result != null) {
                            float centerX = DpConverter.toPx(result.centerX);
                            // The SDK center is in dp; after conversion to pixels the vertical
                            // center is shifted down by the canvas top offset.
                            float centerY = DpConverter.toPx(result.centerY) + canvasMetrics.topOffset;
                            // Subtracting half the view size turns the center into the view's
                            // top-left offset: a 500 px center with a 200 px wide view gives
                            // xWindow 400.
                            pair3 = new Pair<>(centerX - getConfig().wWindow / 2.0f, centerY - getConfig().hWindow / 2.0f);
                        }
                    }
                    if (pair3 == null) {
                        pair3 = new Pair<>(Float.valueOf(0.0f), Float.valueOf(0.0f));
                    }
                    pair = pair3;
                } else {
                    // Used when the SDK is disabled or no item is bound.
                    pair = BoardPositionConverter.positionToWindow(boardItemPosition2, getConfig().wWindow, getConfig().hWindow);
                }
                AnalyticsEventSender.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("[Producer-ServerPos] boardId=").append(this.boardItem != null ? Long.valueOf(this.boardItem.id) : null).append(" | mode=").append(PositionSdk.getMode()).append(" | usedSdk=").append(usedSdk).append(" | serverPos=(x=").append(boardItemPosition2.x).append(", y=").append(boardItemPosition2.y).append(", pctX=").append(boardItemPosition2.percentageX).append(", pctY=").append(boardItemPosition2.percentageY).append(") | viewSize=(").append(getConfig().wWindow).append(", ").append(getConfig().hWindow).append(") | windowPos=").append(pair)));
            }
        }

        // All three branches end here, so the config always receives the newly chosen offset or,
        // for EmptyPositionState, the same values again.
        float xWindow = ((Number) pair.getFirst()).floatValue();
        float yWindow = ((Number) pair.getSecond()).floatValue();
        getConfig().xWindow = xWindow;
        getConfig().yWindow = yWindow;

        BoardConfig finalConfig = getConfig();
        AnalyticsEventSender.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("[Producer-Final] boardId=")
                    .append(this.boardItem != null ? Long.valueOf(this.boardItem.id) : null)
                    .append(" | config.xWindow=").append(xWindow)
                    .append(", config.yWindow=").append(yWindow)
                    .append(" | config.wWindow=").append(getConfig().wWindow)
                    .append(", config.hWindow=").append(getConfig().hWindow)
                    .append(" | effectiveScale=").append(finalConfig.scale * finalConfig.canvasScale)
            )
        );

        BoardDebugLog.logBoardDebug(
            TAG,
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("updateContentSize, w=").append(getConfig().wWindow)
                    .append(" h=").append(getConfig().hWindow)
            )
        );
        // Refresh and the subclass hook run only after xWindow and yWindow are stored, so both see
        // the final offset.
        onBoardRefresh();
        onContentUpdated();
        // Marks the offset as applied; the next call reuses the stored window offset instead of
        // recomputing it.
        this.positionState = new EmptyPositionState();
        // The listener runs last, after refresh and state change, so it observes the fully updated
        // view.
        if (getAutoNotifyViewUpdated()) {
            this.onViewUpdated.invoke(this);
        }
    }

    @Override
    public final void onPositionChange(float x, float y, float xWindow, float yWindow) {
        // Only the in-canvas x and y are forwarded; the window coordinates passed in are not used.
        BoardViewFactory.updatePosition(this, x, y);
    }

    @Override
    public final void onRotationChange(float rotation) {
        getConfig().rotation = rotation;
    }

    @Override
    public final void reset() {}

    @Override
    public QueueBoardModel getBoardSeiInfo() {
        return this.boardSeiInfo;
    }

    @Override
    public abstract BoardConfig getConfig();

    @Override
    public View getView() {
        return this.contentView;
    }

    @Override
    public StatusCallback getStatusCallback() {
        return this.statusCallback;
    }

    @Override
    public void onBoardRefresh() {
        BoardViewFactory.refresh(this);
    }

    @Override
    public final void onMoveStatusChange(boolean z) {
        // Movement is reported with the subclass identifier and the current window offset
        // converted back into a BoardItemPosition.
        long currentBoardIdentifier = getCurrentBoardIdentifier();
        QuadFunction<? super Boolean, ? super Long, ? super BoardItemPosition, ? super BoardLogInfo, Unit> moved = this.onBoardItemMoved;
        Boolean valueOf = Boolean.valueOf(z);
        Long valueOf2 = Long.valueOf(currentBoardIdentifier);
        BoardConfig config = getConfig();
        // windowToPosition is given the same four config values that positionToWindow produced or
        // consumed, so a view that never moved reports roughly its resolved position.
        moved.invoke(valueOf, valueOf2, BoardPositionConverter.windowToPosition(config.xWindow, config.yWindow, config.wWindow, config.hWindow), this.boardLogInfo);
    }

    @Override
    public final void onRotationStatusChange(boolean z) {
        // The rotation reported is the latest value stored by onRotationChange, and the status
        // flag is forwarded as given.
        this.onRotationChanged.invoke(Float.valueOf(getConfig().rotation), Boolean.valueOf(z), Long.valueOf(getCurrentBoardIdentifier()), this.boardLogInfo);
    }

    @Override
    public final void onScaleStatusChange(boolean z) {
        // The scale reported is whatever the config holds at this moment; this method does not
        // change it.
        this.onScaleChanged.invoke(Float.valueOf(getConfig().scale), Boolean.valueOf(z), Long.valueOf(getCurrentBoardIdentifier()), this.boardLogInfo);
    }

    @Override
    public final void onScaleChange(float f) {
        BoardViewFactory.updateScale(this, f);
    }

    @Override
    public final boolean isFullyVisible() {
        // Reads the visibility flag from the subclass config; nothing in this class sets it.
        return getConfig().fullyVisible;
    }
}
