/*
 * Handles a click on a local icon. It logs the clicked item and then launches a
 * LocalIconItemClickTask for the fragment and that icon in the coroutine scope of the fragment's
 * view lifecycle.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.effectimgcreator.album.local.LocalIconListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocalIconItemClickHandler extends Lambda implements Function1<IconItem, Unit> {
    public final LocalIconListFragment this$0;

    public LocalIconItemClickHandler(LocalIconListFragment localIconListFragment) {
        super(1);
        this.this$0 = localIconListFragment;
    }

    @Override
    public final Unit invoke(final IconItem icon) {
        Logger.d("LocalIconListFragment", "onItemClicked: " + icon);
        // Uses the view lifecycle owner rather than the fragment, so the launched task is tied to
        // the view and not to the whole fragment. getViewLifecycleOwner throws if the view has not
        // been created.
        Fragment $this$lifecycleScope$iv = this.this$0;
        final IconItem iconItem = icon;
        // A new task is launched on every click, so two quick clicks start two tasks.
        CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope($this$lifecycleScope$iv.getViewLifecycleOwner()), null, null, new LocalIconItemClickTask(this.this$0, iconItem, null), 3);
        return Unit.INSTANCE;
    }
}
