/*
 * Refreshes one behaviour row by passing the editor and the holder's content to the fragment's
 * updateItem with the flag set to true. The position argument is ignored, so the row is found only
 * through the holder.
 */
package app.ui;

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class BehaviourItemUpdater extends Lambda implements Function3<Integer, BehaviourEditor, BehaviourItemHolder, Unit> {
    public final BehaviourPreviewFragment fragment;

    public BehaviourItemUpdater(BehaviourPreviewFragment behaviourPreviewFragment) {
        this.fragment = behaviourPreviewFragment;
        super(3);
    }

    @Override
    public final Unit invoke(Integer position, BehaviourEditor editor, BehaviourItemHolder holder) {
        this.fragment.updateItem(editor, holder.content, true);
        return Unit.INSTANCE;
    }
}
