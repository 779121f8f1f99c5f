/*
 * Handles a tap on a face stretch item by its position. If the item at that position has its
 * selected flag set, FaceStretchReClickCoroutine is launched for it in the fragment's lifecycle
 * scope. Any other position, including one that is out of range, calls LIZ(null) on the previous
 * showJob and then launches FaceStretchShowCoroutine, whose job is stored in showJob. As a result,
 * the fragment only ever holds the most recent show job.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

public final class FaceStretchItemClickHandler extends LambdaBase implements Function1<Integer, Unit> {
    public final FaceStretchLocalConfigsFragment fragment;

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        // getOrNull returns null for a position outside the list; a null item counts as not
        // selected and goes to the else branch.
        FaceStretchRequest item = (FaceStretchRequest) ListUtils3.getOrNull(position, this.fragment.items);

        boolean isSelected = item != null && item.selected;

        if (isSelected) {
            FaceStretchLocalConfigsFragment fragment = this.fragment;
            fragment.getClass();
            Logger41.debug("FaceStretchLocalConfigsFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleReClick, position: ").append(position)));
            // The item is read again by the same position, and the launch only happens when that
            // read is not null.
            FaceStretchRequest reClickedItem = (FaceStretchRequest) ListUtils3.getOrNull(position, fragment.items);
            if (reClickedItem != null) {
                CoroutineLauncher.launch(
                        LifecycleOwnerKt.getLifecycleScope(fragment),
                        null,
                        null,
                        new FaceStretchReClickCoroutine(reClickedItem, fragment, null),
                        3
                );
            }
        } else {
            // Cancel the previous show job before starting a new one
            JobSupport previousJob = this.fragment.showJob;
            if (previousJob != null) {
                previousJob.LIZ(null);
            }
            FaceStretchLocalConfigsFragment fragment = this.fragment;
            // The job is stored on the fragment so that the next tap on an unselected item can
            // reach it before starting another one.
            fragment.showJob = CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(fragment),
                    null,
                    null,
                    new FaceStretchShowCoroutine(this.fragment, position, null),
                    3
            );
        }
        return Unit.INSTANCE;
    }

    public FaceStretchItemClickHandler(FaceStretchLocalConfigsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
