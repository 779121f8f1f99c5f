/*
 * Configures each view of a behaviour preview row from its element type, and is called with an
 * operator index, a trigger index, a position, the view and that type. Most types get a click
 * listener that carries the fragment's notification panel provider, the fragment and the captured
 * animation item. The delete views and the infinite-duration button instead run a show or attach
 * action through ViewUtil.animateView. Only the duration listener and the default listener receive
 * the timeline view and the editor.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class BehaviourCommandHandler extends Lambda implements Function5<Integer, Integer, Integer, View, ElementType, Unit> {
    public final BehaviourEditor editor;
    public final AnimationItem item;
    public final BehaviourTimelineView timelineView;
    public final BehaviourPreviewFragment fragment;

    public BehaviourCommandHandler(BehaviourPreviewFragment behaviourPreviewFragment, AnimationItem animationItem, BehaviourTimelineView behaviourTimelineView, BehaviourEditor behaviourEditor) {
        this.fragment = behaviourPreviewFragment;
        this.item = animationItem;
        this.timelineView = behaviourTimelineView;
        this.editor = behaviourEditor;
        super(5);
    }

    @Override
    public Unit invoke(Integer operatorIndex, Integer triggerIndex, Integer position, View view, ElementType elementType) {
        // The log text is built on a builder taken from StringBuilderUtils.obtain and turned back
        // into a string through recycleToString, so the two calls stay paired.
        StringBuilder log = StringBuilderUtils.obtain()
                .append("update command info, operatorIndex: ").append(operatorIndex)
                .append(", triggerIndex: ").append(triggerIndex)
                .append(", position: ").append(position)
                .append(", elementType: ").append(elementType);
        AppLogger.log("BehaviourPreviewFragment", StringBuilderUtils.recycleToString(log));
        // A null elementType throws NullPointerException here, as any Java switch on an enum does.
        switch (elementType) {
            case VIEW_TYPE_NEW_ACTION: {
                BehaviourPreviewFragment fragment = this.fragment;
                ViewUtils.bindClickListener(new NewActionClickListener(fragment.notificationPanelProvider, fragment, this.item, view), view);
                break;
            }
            case VIEW_TYPE_ADD_TRIGGER: {
                BehaviourPreviewFragment fragment = this.fragment;
                ViewUtils.bindClickListener(new AddTriggerClickListener(fragment.notificationPanelProvider, fragment, this.item, view), view);
                break;
            }
            case VIEW_TYPE_MORE: {
                BehaviourPreviewFragment fragment = this.fragment;
                ViewUtils.bindClickListener(new MoreClickListener(fragment.notificationPanelProvider, this.item, fragment), view);
                break;
            }
            // Action delete passes operatorIndex and trigger delete passes triggerIndex, so in
            // each case the other index goes unused.
            case VIEW_TYPE_ACTION_DELETE:
                ViewUtil.animateView(view, new PreviewItemShowAction(operatorIndex, view, this.fragment, this.item));
                break;
            case VIEW_TYPE_TRIGGER_DELETE:
                ViewUtil.animateView(view, new PreviewOperatorShowAction(triggerIndex, view, this.fragment, this.item));
                break;
            // Plain extra views get no listener and are only deselected below.
            case VIEW_TYPE_ACTION_EXTRA:
                break;
            case VIEW_TYPE_ACTION_EXTRA_DURATION_INF_BUTTON:
                ViewUtil.animateView(view, new PreviewItemAttachAction(operatorIndex, view, this.fragment, this.item));
                break;
            case VIEW_TYPE_ACTION_EXTRA_DURATION: {
                BehaviourPreviewFragment fragment = this.fragment;
                // Only the duration listener gets item, operatorIndex, timeline view, editor and
                // position together.
                ViewUtils.bindClickListener(new ActionDurationClickListener(fragment.notificationPanelProvider, this.item, operatorIndex, view, fragment, this.timelineView, this.editor, position), view);
                break;
            }
            // Any other type, including constants added to ElementType later, lands here and gets
            // the extra click listener with position.
            default: {
                BehaviourPreviewFragment fragment = this.fragment;
                ViewUtils.bindClickListener(new ActionExtraClickListener(fragment.notificationPanelProvider, fragment, this.timelineView, this.editor, position, view), view);
                break;
            }
        }
        // Every view handled above ends deselected, including the one that gets no listener.
        view.setSelected(false);
        return Unit.INSTANCE;
    }
}
