/*
 * A vertical RecyclerView that shows a behaviour as rows: an optional header, one row per trigger,
 * an optional add-trigger row, one row per action and an optional new-action row. The constructor
 * registers a binder and a bind callback for each row class and takes the resulting adapter.
 * updateItems rebuilds the row list from an AnimationItem, marks the selected row and swaps the
 * list into the adapter's dataChannel. It then either reloads the whole adapter or dispatches a
 * computed diff. The bind callbacks read the three callback fields when a row binds and find row
 * positions with the index helpers, which all scan dataChannel.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public final class BehaviourTimelineView extends RecyclerView {
    /**
     * Built by the type registry; its dataChannel holds the rows and is replaced whole by
     * updateItems.
     */
    public final TypedListAdapter adapter;
    /**
     * Vertical padding of 4dp is used when the decoration rows are shown, and 12dp when they are
     * not.
     */
    public final int smallPaddingPx = DpConverter.toPx(4);
    public final int largePaddingPx = DpConverter.toPx(12);

    public int offsetY;
    /**
     * Arguments are the action index, the trigger index, the view order, the view and the element
     * type, with -1 where a value does not apply; updateItems assigns this field.
     */
    public Function5<? super Integer, ? super Integer, ? super Integer, ? super View, ? super ElementType, Unit> onViewAction;
    public Function5<? super Integer, ? super Integer, ? super Integer, ? super DurationEditText, ? super ElementType, Unit> onEditTextAction;
    public Function5<? super Integer, ? super Integer, ? super Integer, ? super OperatorItemHolder, ? super ElementType, Unit> onExtraSeekBarAction;
    /**
     * Filled only by indexOfFirstInstanceOf; nothing here removes entries when updateItems
     * replaces the list, so a cached position stays as first found.
     */
    public final HashMap<Class<?>, Integer> classIndexCache = new HashMap<>();

    public static final int DEFAULT_OFFSET = 0;

    public BehaviourTimelineView(Context context, AttributeSet attrs) {
        // Mask 4 has bit 2 clear, so the next constructor keeps attrs and uses style 0.
        this(context, attrs, 4, 0);
    }

    public BehaviourTimelineView(Context context, AttributeSet attrs, int i, int i1) {
        // When bit 2 of the mask is set, attrs is replaced by null; i1 is ignored and the default
        // style is always 0.
        this(context, (i & 2) != 0 ? null : attrs, 0);
    }

    public BehaviourTimelineView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // The adapter picks the binder by the row's class, so each row class placed in dataChannel
        // needs a registration here.
        ItemTypeRegistry registry = new ItemTypeRegistry();
        ItemBinder moreBinder = new MoreItemBinder();
        moreBinder.onBind = new MoreCallback(this);
        registry.register(MoreItem.class, moreBinder);
        ItemBinder newActionBinder = new NewActionBinder();
        newActionBinder.onBind = new NewActionCallback(this);
        registry.register(NewActionItem.class, newActionBinder);
        ItemBinder actionBinder = new ActionItemViewBinder();
        actionBinder.onBind = new ActionItemBinder(this);
        registry.register(ActionItem.class, actionBinder);
        ItemBinder triggerBinder = new TriggerItemViewBinder();
        triggerBinder.onBind = new TriggerItemBinder(this);
        registry.register(TriggerItem.class, triggerBinder);
        ItemBinder addTriggerBinder = new AddTriggerItemBinder();
        addTriggerBinder.onBind = new AddTriggerCallback(this);
        registry.register(AddTriggerItem.class, addTriggerBinder);
        // Space rows are registered without a bind callback, so they report no views.
        registry.register(SpaceItem.class, new SpaceItemBinder());
        adapter = registry.adapter;

        setPadding(
                DpConverter.toPx(0),
                DpConverter.toPx(3),
                DpConverter.toPx(0),
                DpConverter.toPx(3)
        );

        // Turning off clipping lets rows draw outside their bounds and scroll into the padding
        // area.
        setClipChildren(false);
        setClipToPadding(false);
        GradientDrawable colorDrawable = new GradientDrawable();
        colorDrawable.mutate();
        colorDrawable.setShape(GradientDrawable.RECTANGLE);
        colorDrawable.setColor(getContext().getColor(R.color.TU_LIME_GREY));
        colorDrawable.setCornerRadius(DpConverter.toPx(12));
        setBackground(colorDrawable);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(manager);
        // The running state of this animator is what dispatchTouchEvent checks to drop touches.
        setItemAnimator(new TimelineItemAnimator());
        setAdapter(adapter);

        addOnAttachStateChangeListener(new ViewAttachListener());
    }

    /**
     * selectTriggerIndex and selectActionIndex are positions in the conditions and actions lists
     * and are matched against the loop counter, not against getIndex(); reload chooses a full
     * refresh over a diff.
     */
    public final void updateItems(AnimationItem holder, boolean enableDecoration, boolean enableFix, int selectTriggerIndex, int selectActionIndex, ElementType selectElementType, boolean reload, Function5<? super Integer, ? super Integer, ? super Integer, ? super View, ? super ElementType, Unit> onViewAction) {
        ArrayList itemList = new ArrayList();
        if (enableDecoration) {
            itemList.add(new MoreItem());
            setPadding(0, smallPaddingPx, 0, smallPaddingPx);
        } else {
            setPadding(0, largePaddingPx, 0, largePaddingPx);
        }
        List<BehaviourTrigger> conditions = holder.getConditions();
        ArrayList triggerItems = new ArrayList(ListUtils.sizeOrDefault(conditions, 10));
        int conditionIndex = 0;
        for (Object obj : conditions) {
            TimeItem timeItem;
            int nextIndex = conditionIndex + 1;
            // The counter can only be negative after int overflow; throw null is reached only if
            // the helper returns, and then raises a NullPointerException.
            if (conditionIndex < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            BehaviourTrigger behaviourTrigger = (BehaviourTrigger) obj;
            String label = behaviourTrigger.getTitle();
            ExtraDataType extraDataType = behaviourTrigger.getExtraDataType();
            Double extraValue = behaviourTrigger.getValue();
            ActionFeature timelineFeature = behaviourTrigger.getFeature();
            if (timelineFeature != null) {
                long startTimeMillis = timelineFeature.getStartTimeMillis();
                timeItem = new TimeItem(startTimeMillis);
            } else {
                timeItem = null;
            }
            // Selection state of the trigger row: 1 extra, 2 trigger, 3 condition, 0 none
            int status;
            // For example, with selectTriggerIndex 1 and VIEW_TYPE_CONDITION, the second trigger
            // gets status 3 and every other trigger gets 0.
            if (selectTriggerIndex == conditionIndex) {
                switch (selectElementType) {
                    case VIEW_TYPE_TRIGGER:
                        status = 2;
                        break;
                    case VIEW_TYPE_TRIGGER_EXTRA:
                        status = 1;
                        break;
                    case VIEW_TYPE_CONDITION:
                        status = 3;
                        break;
                    default:
                        status = 0;
                        break;
                }
            } else {
                status = 0;
            }
            int inde = behaviourTrigger.getIndex();
            ToggleMode toggleMode;
            ElementLabelItem labelItem;
            // The first trigger never gets a toggle-mode label; later ones get one titled from
            // their toggle mode when it is set.
            if (conditionIndex != 0 && (toggleMode = behaviourTrigger.getToggleMode()) != null) {
                toggleMode.getMode();
                labelItem = new ElementLabelItem(toggleMode.getTitle());
            } else {
                labelItem = null;
            }
            triggerItems.add(new TriggerItem(label,
                    extraDataType,
                    extraValue,
                    timeItem,
                    status,
                    inde,
                    labelItem, enableFix));
            conditionIndex = nextIndex;
        }
        itemList.addAll(triggerItems);
        if (enableDecoration) {
            itemList.add(new AddTriggerItem());
        }
        List<ActionHolder> actions = holder.getActions();
        ArrayList actionItems = new ArrayList(ListUtils.sizeOrDefault(actions, 10));
        int actionPosition = 0;
        for (Object actionObj : actions) {
            int nextPosition = actionPosition + 1;
            if (actionPosition < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            ActionHolder elementData = (ActionHolder) actionObj;
            List<ActionFeature> features = elementData.getFeatures();
            ArrayList actionFeatures = new ArrayList(ListUtils.sizeOrDefault(features, 10));
            for (ActionFeature feature : features) {
                actionFeatures.add(new TimeItem(feature.getStartTimeMillis()));
            }
            String title = elementData.getMainItem().getTitle();
            List extras = elementData.getMainItem().getExtras();
            // Only the action at position 0 is marked first.
            boolean isFirst = actionPosition == 0;
            int actionIndex = elementData.getIndex();
            // Selection state of the action row: 1 object, 2 action, 3 duration, 4 toggle mode, 0 none
            int actionStatus;
            // For example, with selectActionIndex 0 and VIEW_TYPE_ACTION_EXTRA_DURATION, the first
            // action gets status 3; an element type that belongs to triggers leaves every action
            // at 0.
            if (selectActionIndex == actionPosition) {
                switch (selectElementType) {
                    case VIEW_TYPE_OBJECT:
                        actionStatus = 1;
                        break;
                    case VIEW_TYPE_ACTION:
                        actionStatus = 2;
                        break;
                    case VIEW_TYPE_ACTION_EXTRA_DURATION:
                        actionStatus = 3;
                        break;
                    case VIEW_TYPE_ACTION_EXTRA_TOGGLE_MODE:
                        actionStatus = 4;
                        break;
                    default:
                        actionStatus = 0;
                        break;
                }
            } else {
                actionStatus = 0;
            }
            actionItems.add(new ActionItem(actionFeatures, title, extras, isFirst, enableFix, actionIndex, actionStatus));
            actionPosition = nextPosition;
        }
        itemList.addAll(actionItems);
        if (enableDecoration) {
            itemList.add(new NewActionItem());
        }
        // The old list is kept before the swap so that the diff can compare old rows with new
        // ones.
        List<Object> oldList = adapter.dataChannel;
        adapter.dataChannel = itemList;
        if (reload) {
            adapter.notifyDataSetChanged();
        } else {
            DiffResult diffResult = DiffUtilHelper.calculateDiff(new DiffCallback(oldList, itemList), true);
            // RecyclerView rejects adapter change notifications while it computes a layout, so the
            // dispatch is posted to run after layout.
            if (isComputingLayout()) {
                ViewUtil.postAfterLayout(this, new DiffDispatchRunnable(diffResult, this));
            } else {
                diffResult.dispatchUpdatesTo(adapter);
            }
        }
        // Bind callbacks read this field when a row binds, so the new callback reaches only rows
        // bound after this assignment.
        this.onViewAction = onViewAction;
    }

    public final View getPivotView() {
        // Gives null when there is no trigger row, because the position is then -1, or when that
        // row has no view holder at present.
        RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(getTriggerIndex());
        return holder != null ? holder.itemView : null;
    }

    /**
     * Returns the first position whose item is a TriggerItem or a subclass of it, or -1 when there
     * is none.
     */
    private final int getTriggerIndex() {
        int index = 0;
        for (Object obj : adapter.dataChannel) {
            int i = index + 1;
            if (index < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            if (TriggerItem.class.isAssignableFrom(obj.getClass())) {
                return index;
            }
            index = i;
        }
        return -1;
    }

    /**
     * ActionItemBinder adds this count to an action's position, so action order numbers follow
     * those of the triggers.
     */
    public final int getTriggerDataCount() {
        List<Object> dataChannel = adapter.dataChannel;
        ArrayList arrayList = new ArrayList();
        for (Object obj : dataChannel) {
            if (obj instanceof TriggerItem) {
                arrayList.add(obj);
            }
        }
        return arrayList.size();
    }

    /**
     * Only hits are cached, so a class with no matching row is scanned again on every call; a hit
     * is returned from the cache without looking at the current list.
     */
    public final int indexOfFirstInstanceOf(Class<?> cls) {
        Integer num = classIndexCache.get(cls);
        if (num == null) {
            int index = 0;
            for (Object obj : adapter.dataChannel) {
                int next = index + 1;
                if (index < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                if (cls.isAssignableFrom(obj.getClass())) {
                    num = index;
                    classIndexCache.put(cls, num);
                    break;
                }
                index = next;
            }
        }
        return num != null ? num : -1;
    }

    /**
     * Position among ActionItem entries only; for rows [More, Trigger, AddTrigger, ActionA,
     * ActionB], ActionB gives 1 and an item not in the list gives -1.
     */
    public final int indexOfActionItem(Object obj) {
        List<Object> dataChannel = adapter.dataChannel;
        ArrayList arrayList = new ArrayList();
        for (Object item : dataChannel) {
            if (item instanceof ActionItem) {
                arrayList.add(item);
            }
        }
        return arrayList.indexOf(obj);
    }

    public final int indexOfTriggerItem(Object obj) {
        List<Object> dataChannel = adapter.dataChannel;
        ArrayList arrayList = new ArrayList();
        for (Object item : dataChannel) {
            if (item instanceof TriggerItem) {
                arrayList.add(item);
            }
        }
        return arrayList.indexOf(obj);
    }

    // Touches are ignored while item animations run
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        RecyclerView.ItemAnimator itemAnimator = getItemAnimator();
        // Returning false reports the event as unhandled, and no child receives it.
        return itemAnimator != null && itemAnimator.isRunning() ? false : super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // offsetY is in pixels; a positive value moves what onDraw paints downward.
        canvas.translate(0.0f, offsetY);
        super.onDraw(canvas);
    }

    /**
     * The canvas is not invalidated here, so the new offset shows on the next redraw.
     */
    public final void setOffsetY(int i) {
        offsetY = i;
    }
}
