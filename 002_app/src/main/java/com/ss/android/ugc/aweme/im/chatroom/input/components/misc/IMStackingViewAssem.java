/*
 * Creates a FrameLayout container whose id is drawn from a fixed pool, so several stacked
 * containers inside one fragment get distinct ids. A static map keyed by the fragment's hash code
 * counts how many containers were created for that fragment, and that count picks the next pool
 * id. With no fragment, the first pool id is used. After creation the frame is set to wrap its
 * content and stop clipping its children before any layout callback sees it.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.misc;

import app.ui.AttachListener;
import app.ui.FragmentFinder;
import app.ui.LayoutCallbackProvider;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.marshal.UiStateViewAssem;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class IMStackingViewAssem extends UiStateViewAssem {
    public final AttachListener attachListener = new AttachListener();
    /**
     * Fifteen resource ids shared by every instance, handed out in list order according to the
     * usage count.
     */
    public static final List<Integer> viewIdPool = ListUtils.listOf(new Integer[]{Integer.valueOf(R.id.le4), Integer.valueOf(R.id.lea), Integer.valueOf(R.id.leb), Integer.valueOf(R.id.lec), Integer.valueOf(R.id.led), Integer.valueOf(R.id.lee), Integer.valueOf(R.id.lef), Integer.valueOf(R.id.leg), Integer.valueOf(R.id.leh), Integer.valueOf(R.id.le5), Integer.valueOf(R.id.le6), Integer.valueOf(R.id.le7), Integer.valueOf(R.id.le8), Integer.valueOf(R.id.le9), Integer.valueOf(R.id.le_)});
    /**
     * Maps a fragment hash code to the number of containers created for it; createView only ever
     * raises a count.
     */
    public static final ConcurrentHashMap<Integer, Integer> idUsageCounts = new ConcurrentHashMap<>();

    @Override
    public final View createView() {
        int intValue;
        Context context = getContext();
        if (context != null) {
            FrameLayout frameLayout = new FrameLayout(context);
            Fragment findFragment = FragmentFinder.findFragment(getSupervisor().fragmentHost);
            if (findFragment != null) {
                // Each view created under the same fragment takes the next id of the pool
                int hashCode = findFragment.hashCode();
                ConcurrentHashMap<Integer, Integer> concurrentHashMap = idUsageCounts;
                Integer valueOf = Integer.valueOf(hashCode);
                Integer num = concurrentHashMap.get(valueOf);
                if (num == null) {
                    num = 0;
                    // putIfAbsent keeps a count that another thread stored first, instead of
                    // overwriting it with 0.
                    Integer putIfAbsent = concurrentHashMap.putIfAbsent(valueOf, 0);
                    if (putIfAbsent != null) {
                        num = putIfAbsent;
                    }
                }
                int intValue2 = num.intValue();
                concurrentHashMap.put(valueOf, Integer.valueOf(intValue2 + 1));
                // Example: the first container under a fragment reads 0, stores 1 and asks for
                // index 0; the third reads 2, stores 3 and asks for index 2.
                Integer pickId = ListUtils3.pickId(Integer.valueOf(intValue2), viewIdPool);
                if (pickId != null) {
                    intValue = pickId.intValue();
                } else {
                    // A null from pickId ends creation here, so allowing more containers means
                    // adding ids to viewIdPool.
                    throw new IllegalStateException("View id pool is empty, if you want more, declare a new id and append to the viewIdPool");
                }
            } else {
                // Without a fragment no count is kept, so every such container shares the first
                // id.
                intValue = ListUtils3.first(viewIdPool).intValue();
            }
            frameLayout.setId(intValue);
            frameLayout.addOnAttachStateChangeListener(this.attachListener);
            return frameLayout;
        }
        "Required value was null.".toString();
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final void onActualViewCreated(View view) {
        FrameLayout frameLayout2 = (FrameLayout) view;
        ViewGroup.LayoutParams layoutParams = frameLayout2.getLayoutParams();
        // -2 is WRAP_CONTENT, so the frame sizes to its child in both directions.
        layoutParams.width = -2;
        layoutParams.height = -2;
        ViewUtils.setFrameLayoutParams(frameLayout2, layoutParams);
        // With clipping off, children may draw past the frame's bounds and into its padding.
        frameLayout2.setClipChildren(false);
        frameLayout2.setClipToPadding(false);
        Function2 function2 = LayoutCallbackProvider.getActualViewCreated(this);
        if (function2 != null) {
            function2.invoke(this, frameLayout2);
        }
    }
}
