/*
 * Attaches a new ItemClickListener, built from the fragment and its notification panel provider,
 * to the root view of each bound behaviour holder. The position and the item are ignored, so every
 * row gets the same kind of listener no matter which item it shows.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class BehaviourViewHolderBinder extends Lambda implements Function3<Integer, BehaviourItem, BehaviourViewHolder, Unit> {
    public final BehaviourPreviewFragment fragment;

    public BehaviourViewHolderBinder(BehaviourPreviewFragment behaviourPreviewFragment) {
        this.fragment = behaviourPreviewFragment;
        super(3);
    }

    @Override
    public Unit invoke(Integer position, BehaviourItem behaviourItem, BehaviourViewHolder holder) {
        View itemView = holder.itemView;
        BehaviourPreviewFragment fragment = this.fragment;
        ViewUtils.bindClickListener(new ItemClickListener(fragment.notificationPanelProvider, fragment), itemView);
        return Unit.INSTANCE;
    }
}
