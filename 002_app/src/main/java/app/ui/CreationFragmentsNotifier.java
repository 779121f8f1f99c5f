/*
 * Goes through a list of creation fragments: it posts work to each fragment's view, or calls
 * dismissCreation at once when the fragment has no view.
 */
package app.ui;

import lambdas.IndexedRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiCreationFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CreationFragmentsNotifier {
    public static void dismissCreationFragments(List list) {
        // The list must be an ArrayList or this cast throws; an empty list does nothing.
        Iterator it = ((ArrayList) list).iterator();
        while (it.hasNext()) {
            AiLuiCreationFragment aiLuiCreationFragment = (AiLuiCreationFragment) it.next();
            View view = aiLuiCreationFragment.getView();
            if (view != null) {
                // With a view present, the IndexedRunnable runs later on that view's message
                // queue.
                HandlerHook.viewPost(view, new IndexedRunnable(aiLuiCreationFragment, 21));
            } else {
                aiLuiCreationFragment.dismissCreation();
            }
        }
    }
}
