/*
 * Provides two zero-argument actions chosen by caseIndex over four shared fields whose meaning
 * depends on the constructor. Case 0 attaches a publish extension and a FrameLayout to a
 * PlaylistAdapter, passing the flag along. Case 1 posts a new runnable on an EditRootScene with a
 * delay argument of 16. That runnable carries the scene, both stored runnables and the inverted
 * flag. Each case returns Unit.INSTANCE, and an unknown caseIndex returns null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.PostUtils;
import app.ui.EditRootScene;

import Y.ARunnableS2S0310000_15_I1;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.shortvideo.component.adapter.PlaylistAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS37S0310000_15_I1 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        switch(caseIndex) {
            case 0 :
                return applyPublishExtension((AwS37S0310000_15_I1) this);
            case 1 :
                return postWithDelay((AwS37S0310000_15_I1) this);
            default :
                return null;
        }
    }

    /**
     * Case 0 passes this flag through unchanged; case 1 passes its negation.
     */
    public boolean flag;
    public Object extension;
    public Object layout;
    public Object adapter;
    public AwS37S0310000_15_I1(EditRootScene scene, Runnable runnable, Runnable runnable1, boolean flag, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.flag = flag;
        // The scene is stored in adapter, the first runnable in extension and the second in
        // layout, so the case 1 casts depend on this placement.
        this.adapter = scene;
        this.extension = runnable;
        this.layout = runnable1;
    }

    public AwS37S0310000_15_I1(PlaylistAdapter adapter, IAVPublishExtension extension, FrameLayout layout, boolean flag, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.extension = extension;
        this.layout = layout;
        this.flag = flag;
    }

    public static final Object applyPublishExtension(AwS37S0310000_15_I1 action) {
        ((PlaylistAdapter) action.adapter).attachExtension((IAVPublishExtension) action.extension, (FrameLayout) action.layout, action.flag);
        return Unit.INSTANCE;
    }

    // selects which of the merged bodies invoke runs
    public final int caseIndex;
    public static final Object postWithDelay(AwS37S0310000_15_I1 action) {
        // The runnables are passed layout first, then extension, which is the reverse of the
        // constructor's order.
        PostUtils.postDelayed((EditRootScene) action.adapter, new ARunnableS2S0310000_15_I1((EditRootScene) action.adapter, (Runnable) action.layout, (Runnable) action.extension, !action.flag, 1), 16L);
        return Unit.INSTANCE;
    }

}
