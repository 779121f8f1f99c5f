/*
 * Handles the result of loading a mode picture effect. It clears the loading flag and sets the
 * state type to 1 in every case, then branches on success. On failure the item is redrawn in Retry
 * mode, the fragment's loaded flag is reset, and any active editor session is hidden. On success
 * the item is redrawn in Normal mode, and a direction toggle is scheduled on the fragment's view
 * lifecycle.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.effectcreatormobile.modelselect.panel.ModePictureFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadResultCallback extends LambdaBase
implements Function1<Boolean, Unit> {
    public final ClockSource scope;
    public final ModePictureFragment fragment;
    public final EffectItem result;
    public final RecyclerView recyclerView;

    public LoadResultCallback(
            ClockSource clockSource,
            ModePictureFragment fragment,
            EffectItem emptyEffectItem,
            RecyclerView recyclerView) {
        super(1);
        this.scope = clockSource;
        this.fragment = fragment;

        this.result = emptyEffectItem;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Unit invoke(Boolean value) {
        boolean success = value;
        // Loading state is reset before branching, so both outcomes leave the scope not loading
        // with type 1.
        scope.setLoading(false);
        scope.state.type = 1;
        if (!success) {
            // The item holder may be null, and then the redraw is skipped but the flag and editor
            // updates still run.
            ItemHolder itemHolder = fragment.itemHolder;
            if (itemHolder != null) {
                itemHolder.update(result, LoadMode.Retry, recyclerView);
            }
            fragment.loaded = false;
            EditorSession session = ActiveEditorHolder.current();
            if (session != null) {
                session.setEditorVisible(false, true);
            }
        } else {
            ItemHolder holder = fragment.itemHolder;
            if (holder != null) {
                holder.update(result, LoadMode.Normal, recyclerView);
            }
            // The toggle runs 1000 ms later and is tied to the fragment's view lifecycle owner.
            CKEffectEditorContext.runDelayed(1000L, fragment.getViewLifecycleOwner(),
                    new ModePictureDirectionToggle(scope, fragment));
        }

        return Unit.INSTANCE;
    }
}
