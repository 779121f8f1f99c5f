/*
 * A zero-argument callback whose work is picked by kind. Kinds 0 and 1 finish a render instance
 * held through a weak reference, and they report finish and detach through shared AtomicBoolean
 * flags so that each report fires at most once per flag. Kind 2 hides a fragment's mask, restores
 * its container and can pass the fragment to the host's fragment manager. The two constructors
 * fill the same Object fields with different types, and the step methods cast those fields back to
 * match.
 */
package kotlin.jvm.internal;

import app.ui.AdWebReporter;
import app.ui.AdWebTask;
import app.ui.AdWebTracker;
import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.MaskController;
import app.ui.RenderInstance;
import app.ui.ViewUtils;
import app.ui.WebFragmentState;

import X._00GA;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.web.utils.AdWebUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AdWebCleanupAction extends LambdaBase implements Function0 {
    public final int kind;
    /**
     * Holds a WeakReference to a RenderInstance for kinds 0 and 1, and the Fragment itself for
     * kind 2. The other Object fields are reused in the same way, and their type depends on which
     * constructor ran.
     */
    public Object fragmentRef;
    public Object cleanupFlag;
    public Object nativeWebTask;
    public Object schemaData;
    public Object detachFlag;
    /**
     * For kinds 0 and 1 this gates the detach reports. For kind 2 it gates the fragment-manager
     * step.
     */
    public boolean shouldDetach;

    /**
     * Supplies the types that invokeStep0 and invokeStep1 cast to. However often the action runs,
     * and from whichever thread, each AtomicBoolean lets its report fire at most once for that
     * flag object.
     */
    public AdWebCleanupAction(WeakReference weakReference, AtomicBoolean cleanupFlag, AdWebTask adWebTask, SchemaParserData schemaParserData, boolean shouldDetach, AtomicBoolean detachFlag, int kind) {
        super(0);
        this.kind = kind;
        this.fragmentRef = weakReference;
        this.cleanupFlag = cleanupFlag;
        this.nativeWebTask = adWebTask;
        this.schemaData = schemaParserData;
        this.shouldDetach = shouldDetach;
        this.detachFlag = detachFlag;
    }

    /**
     * Supplies the types for kind 2. The FrameLayout goes into nativeWebTask, the Function1 into
     * schemaData and the Activity into detachFlag, which is where invokeStep2 reads them back. A
     * kind-0 or kind-1 action built this way would fail when it casts fragmentRef to
     * WeakReference.
     */
    public AdWebCleanupAction(Fragment fragment, AdWebUtils adWebUtils, FrameLayout frameLayout, Function1 function1, Activity activity, boolean shouldDetach, int kind) {
        super(0);
        this.kind = kind;
        this.fragmentRef = fragment;
        this.cleanupFlag = adWebUtils;
        this.nativeWebTask = frameLayout;
        this.schemaData = function1;
        this.detachFlag = activity;
        this.shouldDetach = shouldDetach;
    }

    /**
     * Returns false, and leaves both flags untouched, if the instance has already been collected.
     * Otherwise it returns true. Example: on the first call with both flags false and shouldDetach
     * true, finish and detach are each tracked once. On a second call only the state update and
     * dispatch repeat.
     */
    public static final Object invokeStep0(AdWebCleanupAction adWebCleanupAction){
        RenderInstance anyOrNull = (RenderInstance) ((WeakReference) adWebCleanupAction.fragmentRef).get();
        if (anyOrNull == null) {
            return Boolean.valueOf(false);
        }
        if (((AtomicBoolean) adWebCleanupAction.cleanupFlag).compareAndSet(false, true)) {
            AdWebTracker.trackFinish((AdWebTask) adWebCleanupAction.nativeWebTask, (SchemaParserData) adWebCleanupAction.schemaData);
        }
        // shouldDetach is checked first, so when it is false the detach flag stays false and is
        // still available to any other action that shares it.
        if (adWebCleanupAction.shouldDetach && ((AtomicBoolean) adWebCleanupAction.detachFlag).compareAndSet(false, true)) {
            AdWebReporter.reportDetach((AdWebTask) adWebCleanupAction.nativeWebTask);
            AdWebTracker.trackDetach((AdWebTask) adWebCleanupAction.nativeWebTask, (SchemaParserData) adWebCleanupAction.schemaData);
        }
        // The state update and dispatchFinish run on every call that finds the instance, whether
        // or not the flags were already set.
        anyOrNull.updateState(WebFragmentState.FINISHED);
        anyOrNull.dispatchFinish();
        return Boolean.valueOf(true);
    }

    /**
     * Kind 1 runs the same steps as kind 0, with the same return values.
     */
    public static final Object invokeStep1(AdWebCleanupAction adWebCleanupAction){
        RenderInstance anyOrNull = (RenderInstance) ((WeakReference) adWebCleanupAction.fragmentRef).get();
        if (anyOrNull == null) {
            return Boolean.valueOf(false);
        }
        if (((AtomicBoolean) adWebCleanupAction.cleanupFlag).compareAndSet(false, true)) {
            AdWebTracker.trackFinish((AdWebTask) adWebCleanupAction.nativeWebTask, (SchemaParserData) adWebCleanupAction.schemaData);
        }
        if (adWebCleanupAction.shouldDetach && ((AtomicBoolean) adWebCleanupAction.detachFlag).compareAndSet(false, true)) {
            AdWebReporter.reportDetach((AdWebTask) adWebCleanupAction.nativeWebTask);
            AdWebTracker.trackDetach((AdWebTask) adWebCleanupAction.nativeWebTask, (SchemaParserData) adWebCleanupAction.schemaData);
        }
        anyOrNull.updateState(WebFragmentState.FINISHED);
        anyOrNull.dispatchFinish();
        return Boolean.valueOf(true);
    }

    /**
     * Always returns Unit. The mask and container steps run first, even when fragmentRef is null,
     * because instanceof then yields null for the controller.
     */
    public static Object invokeStep2(AdWebCleanupAction adWebCleanupAction){
        Fragment fragment = (Fragment) adWebCleanupAction.fragmentRef;
        MaskController maskController = fragment instanceof MaskController ? (MaskController) fragment : null;

        if (maskController != null) {
            maskController.hideMask();
        }
        Fragment currentFragment = (Fragment) adWebCleanupAction.fragmentRef;
        // The container is restored with the same MaskController-or-null that was used to hide the
        // mask, along with the stored Function1.
        AdWebUtils.restoreContainer((FrameLayout) adWebCleanupAction.nativeWebTask, currentFragment instanceof MaskController ? (MaskController) currentFragment : null, (Function1) adWebCleanupAction.schemaData);

        Fragment fragment2 = (Fragment) adWebCleanupAction.fragmentRef;
        // Everything from here on, including the visibility check, is skipped when no fragment was
        // stored.
        if (fragment2 != null) {
            FragmentManager supportFragmentManager;
            Activity activity = (Activity) adWebCleanupAction.detachFlag;
            FrameLayout frameLayout = (FrameLayout) adWebCleanupAction.nativeWebTask;
            // Only a HostActivity yields a manager. Any other activity, or null, leaves it null,
            // and that skips the final step.
            if (activity instanceof HostActivity) {
                supportFragmentManager = ((HostActivity) activity).getSupportFragmentManager();
            } else {
                supportFragmentManager = null;
            }
            // The container is shown again unless the tracked fragment is this one, which is then cleared.
            Reference reference = AdWebUtils.fragmentReference;
            // If no fragment is tracked, or its referent was cleared, the container's visibility
            // is left unchanged.
            if (reference != null) {
                Object obj = reference.get();
                if (obj != null) {
                    if (!Intrinsics.areEqual(obj, fragment2)) {
                        ViewUtils.setVisibility(0, frameLayout);
                    } else {
                        AdWebUtils.fragmentReference = null;
                    }
                }
            }
            // Runs only when shouldDetach is set and a manager exists. The object returned by the
            // manager receives the fragment in its first call and then a second call, and both are
            // skipped if that object is null.
            if (adWebCleanupAction.shouldDetach && supportFragmentManager != null) {
                _00GA transaction = supportFragmentManager.LJIIJ();
                if (transaction != null) {
                    transaction.LJIJ(fragment2);
                    transaction.LJIIJJI();
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 2 returns null without doing anything.
        switch (this.kind) {
            case 0 :
                return invokeStep0((AdWebCleanupAction) this);
            case 1 :
                return invokeStep1((AdWebCleanupAction) this);
            case 2 :
                return invokeStep2((AdWebCleanupAction) this);
        }
        return null;
    }
}
