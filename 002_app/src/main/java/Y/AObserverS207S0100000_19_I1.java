/*
 * Two LiveData observers, selected by `$t`, ignore the emitted value and post a runnable on a
 * captured fragment's view. Handler 0 serves the avatar creation fragment with runnable code 385,
 * and handler 1 serves the creation fragment with code 386. If the fragment has no view at that
 * moment, the emission is dropped.
 */
package Y;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment;
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment;

public class AObserverS207S0100000_19_I1 implements Observer {
    public final int $t;
    public Object l0;

    public AObserverS207S0100000_19_I1(Object obj, int i) {
        this.$t = i;
        this.l0 = obj;
    }

    public static final void onChanged$0(AObserverS207S0100000_19_I1 observer, Object obj) {
        // The view is fetched on each emission, so an emission after the view is gone does
        // nothing.
        View view2 = ((StoryThoughtAvatarCreationFragment) observer.l0).getView();
        if (view2 != null) {
            HandlerHook.viewPost(view2, new ARunnableS115S0100000_19_I1((StoryThoughtAvatarCreationFragment) observer.l0, 385));
        }
    }

    public static final void onChanged$1(AObserverS207S0100000_19_I1 observer, Object obj) {
        View view = ((StoryThoughtCreationFragment) observer.l0).getView();
        if (view != null) {
            HandlerHook.viewPost(view, new ARunnableS115S0100000_19_I1((StoryThoughtCreationFragment) observer.l0, 386));
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$t) {
            case 0:
                onChanged$0(this, obj);
                return;
            case 1:
                onChanged$1(this, obj);
                return;
            default:
                return;
        }
    }
}
