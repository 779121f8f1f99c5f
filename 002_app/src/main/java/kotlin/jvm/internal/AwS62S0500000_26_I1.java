/*
 * Packs five no-argument callbacks into one class. Each instance carries up to five captured
 * values in l0 to l4 and a dispatch index fixed when it is built. The three constructors fill the
 * same slots with different types, and each body casts the slots to its own types. So body 0 needs
 * the view group constructor, body 1 the photo component constructor, and bodies 2 to 4 the host
 * activity constructor; any other pairing fails with a ClassCastException when invoke runs. The
 * static bodies read the slots through self, and invoke is the only way in.
 */
package kotlin.jvm.internal;

import app.ui.AssemClass;
import app.ui.ClearModeSharedElementSnapshot;
import app.ui.CommentUtils;
import app.HostActivity;
import app.IntRef;
import app.LambdaBase;
import app.ObjectRef;
import app.ui.ParamsResolver;
import app.ui.PhotoAnimHandle;
import app.ui.SafFragment;
import app.ui.AssemVMFactory;
import app.ui.NewListFactory;

import lambda.CapturedObjectLambda;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui.AbsTakoRightBottomEntrance;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS62S0500000_26_I1 extends LambdaBase implements Function0 {
    /**
     * Fixed at construction: values 0 to 4 pick a body, and any other value makes invoke return
     * null.
     */
    public final int $t;
    /**
     * The slots are untyped because each body casts them itself; no body reassigns them, though
     * body 0 writes into the refs they hold.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;

    /**
     * Captures for bodies 2 to 4: l2 is passed to AssemVMLazy right after the view model class, l3
     * as its last argument, and l4, which may be null, as the default factory.
     */
    public AwS62S0500000_26_I1(HostActivity host, AssemClass assemClass, Function0 ownerProvider, Function1 configure,
            Function0 defaultFactory, int dispatchIndex) {
        // The 0 matches the no-argument invoke this class provides as a Function0.
        super(0);
        this.$t = dispatchIndex;
        this.l0 = host;
        this.l1 = assemClass;
        this.l2 = ownerProvider;
        this.l3 = configure;
        this.l4 = defaultFactory;
    }

    /**
     * Captures for body 0: the IntRef and both ObjectRefs are the caller's own objects, so the
     * heights body 0 stores in them survive between calls and stay visible to the caller.
     */
    public AwS62S0500000_26_I1(ViewGroup container, ObjectRef holder, IntRef state, ObjectRef cache,
            AbsTakoRightBottomEntrance entrance, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l0 = container;
        this.l1 = holder;
        this.l2 = state;
        this.l3 = cache;
        this.l4 = entrance;
    }

    /**
     * Captures for body 1: l1 holds the animator handle to compare against, l3 receives a float
     * and l4 is called last.
     */
    public AwS62S0500000_26_I1(PostModePhotosComponent component, ObjectRef holder, ClearModeSharedElementSnapshot state,
            Function1 configure, Function0 defaultFactory, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l0 = component;
        this.l1 = holder;
        this.l2 = state;
        this.l3 = configure;
        this.l4 = defaultFactory;
    }

    // Re-applies the entrance offset whenever one of the two visible heights changes.
    public static Object invoke$0(AwS62S0500000_26_I1 self) {
        // Each height is read first and then replaced by 0 if the view's visibility is 8
        // (View.GONE), so a hidden view counts as zero height.
        Integer containerHeight = ((ViewGroup) self.l0).getHeight();
        View container = (ViewGroup) self.l0;
        containerHeight.intValue();
        int visibility = container.getVisibility();
        int primaryHeight;
        if ((visibility != 8 ? 1 : 0) != 0) {
            primaryHeight = containerHeight;
        } else {
            primaryHeight = 0;
        }
        // The anchor in l1 may be null, and then the secondary height stays 0.
        View anchor = (View) ((ObjectRef) self.l1).element;
        int secondaryHeight = 0;
        if (anchor != null) {
            Integer anchorHeight = anchor.getHeight();
            ObjectRef anchorRef = (ObjectRef) self.l1;
            int h2 = anchorHeight.intValue();
            View anchorView = (View) anchorRef.element;
            secondaryHeight = (anchorView == null || anchorView.getVisibility() != 8) ? h2 : secondaryHeight;
        }
        Integer cachedHeight;
        // Work is done only if the primary height differs from the IntRef, the cached secondary
        // height in l3 is still null as on the first call, or that height changed; otherwise only
        // Unit is returned. The new heights are stored before the offset is applied, so the next
        // call compares against them.
        if (primaryHeight != ((IntRef) self.l2).element
                || (cachedHeight = (Integer) ((ObjectRef) self.l3).element) == null
                || secondaryHeight != cachedHeight.intValue()) {
            ((IntRef) self.l2).element = primaryHeight;
            ((ObjectRef) self.l3).element = secondaryHeight;
            // Example: primary 120, secondary 80 and maxOffset 50 give maxHeight 120 and clamped =
            // max(-50, -80) = -50, and the second offset is baseOffset + 40.
            int maxHeight = Math.max(primaryHeight, secondaryHeight);
            int secondaryHeightValue = Integer.valueOf(secondaryHeight);
            Aweme aweme = ((VideoItemParams) ParamsResolver.getParams((AbsTakoRightBottomEntrance) self.l4)).getAweme();
            if (aweme != null) {
                aweme.getAid();
            }
            int offsetA = AbsTakoRightBottomEntrance.maxOffset;
            int negated = -secondaryHeightValue;
            Math.max(-offsetA, negated);
            int offsetB = AbsTakoRightBottomEntrance.baseOffset;
            AbsTakoRightBottomEntrance entrance = (AbsTakoRightBottomEntrance) self.l4;
            // The first offset is the negated secondary height, but never below -maxOffset, so a
            // tall anchor shifts the entrance by at most maxOffset.
            int clamped = Math.max(-offsetA, negated);
            // The second value adds to baseOffset how much taller the primary view is than the
            // secondary; when the secondary is as tall or taller, it is just baseOffset.
            entrance.getLayoutController().updateOffset(clamped, offsetB + (maxHeight - secondaryHeightValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Ends a photo transition: the component's running animator is cleared only if it is still the
     * handle stored in l1, so an animator started later is left in place.
     */
    public static final Object invoke$1(AwS62S0500000_26_I1 self) {
        PostModePhotosComponent component = (PostModePhotosComponent) self.l0;
        PhotoAnimHandle photoAnimHandle = component.runningAnimator;
        Object stored = ((ObjectRef) self.l1).element;
        if (photoAnimHandle == (stored == null ? null : stored)) {
            component.runningAnimator = null;
        }
        // Views are restored from the snapshot before the flag is cleared. Both callbacks run only
        // after that, so they already see transitionInProgress as false: l3 gets 1.0f first, then
        // l4 runs.
        PostModePhotosComponent.resetViewState((ClearModeSharedElementSnapshot) self.l2);
        ((PostModePhotosComponent) self.l0).transitionInProgress = false;
        ((Function1) self.l3).invoke(Float.valueOf(1.0f));
        ((Function0) self.l4).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Produces a view model through AssemVMLazy, scoped to a fragment when one is found and
     * usable, otherwise to the host activity.
     */
    public static Object invoke$2(AwS62S0500000_26_I1 self) {
        // findHostFragment is tried only when findFragment returns null; a fragment that fails
        // CommentUtils.isUsable also sends control to the activity branch.
        SafFragment safFragment = SAFExtensionKt.findFragment((HostActivity) self.l0);
        if (!((safFragment != null)
                || (safFragment = SAFExtensionKt.findHostFragment((HostActivity) self.l0)) != null)
                || !CommentUtils.isUsable(safFragment, false, true)) {
            HostActivity host = (HostActivity) self.l0;
            AssemClass assemClass = (AssemClass) self.l1;
            Function0 keyProvider = (Function0) self.l2;
            Function1 configure = (Function1) self.l3;
            Function0 defaultFactory = (Function0) self.l4;
            // If l4 is null, a CapturedObjectLambda over the host becomes the default factory; the
            // fragment branch does the same over the fragment, with a different number.
            return new AssemVMLazy(AssemVMFactory.getVMClass(host, assemClass), keyProvider, new NewListFactory(),
                    AssemVMFactory.getStoreProducer(host), AssemVMFactory.getOwnerProducer(host),
                    defaultFactory != null ? defaultFactory : new CapturedObjectLambda(host, 248), configure)
                    .getValue();
        }
        // The cast picks the fragment overloads, so the view model class, store and owner come
        // from the fragment and not from the activity.
        Fragment fragment = (Fragment) safFragment;
        AssemClass assemClass = (AssemClass) self.l1;
        Function0 keyProvider = (Function0) self.l2;
        Function1 configure = (Function1) self.l3;
        Function0 defaultFactory = (Function0) self.l4;
        return new AssemVMLazy(AssemVMFactory.getVMClass(fragment, assemClass), keyProvider, new NewListFactory(),
                AssemVMFactory.getStoreProducer(fragment), AssemVMFactory.getOwnerProducer(fragment),
                defaultFactory != null ? defaultFactory : new CapturedObjectLambda(fragment, 247), configure)
                .getValue();
    }

    /**
     * Same steps as invoke$2; only the numbers passed to CapturedObjectLambda in the two branches
     * differ.
     */
    public static Object invoke$3(AwS62S0500000_26_I1 self) {
        SafFragment safFragment = SAFExtensionKt.findFragment((HostActivity) self.l0);
        if (!((safFragment != null)
                || (safFragment = SAFExtensionKt.findHostFragment((HostActivity) self.l0)) != null)
                || !CommentUtils.isUsable(safFragment, false, true)) {
            HostActivity host = (HostActivity) self.l0;
            AssemClass assemClass = (AssemClass) self.l1;
            Function0 keyProvider = (Function0) self.l2;
            Function1 configure = (Function1) self.l3;
            Function0 defaultFactory = (Function0) self.l4;
            return new AssemVMLazy(AssemVMFactory.getVMClass(host, assemClass), keyProvider, new NewListFactory(),
                    AssemVMFactory.getStoreProducer(host), AssemVMFactory.getOwnerProducer(host),
                    defaultFactory != null ? defaultFactory : new CapturedObjectLambda(host, 270), configure)
                    .getValue();
        }
        Fragment fragment = (Fragment) safFragment;
        AssemClass assemClass = (AssemClass) self.l1;
        Function0 keyProvider = (Function0) self.l2;
        Function1 configure = (Function1) self.l3;
        Function0 defaultFactory = (Function0) self.l4;
        return new AssemVMLazy(AssemVMFactory.getVMClass(fragment, assemClass), keyProvider, new NewListFactory(),
                AssemVMFactory.getStoreProducer(fragment), AssemVMFactory.getOwnerProducer(fragment),
                defaultFactory != null ? defaultFactory : new CapturedObjectLambda(fragment, 269), configure)
                .getValue();
    }

    /**
     * Same steps as invoke$2 and invoke$3; only the CapturedObjectLambda numbers differ.
     */
    public static Object invoke$4(AwS62S0500000_26_I1 self) {
        SafFragment safFragment = SAFExtensionKt.findFragment((HostActivity) self.l0);
        if (!((safFragment != null)
                || (safFragment = SAFExtensionKt.findHostFragment((HostActivity) self.l0)) != null)
                || !CommentUtils.isUsable(safFragment, false, true)) {
            HostActivity host = (HostActivity) self.l0;
            AssemClass assemClass = (AssemClass) self.l1;
            Function0 keyProvider = (Function0) self.l2;
            Function1 configure = (Function1) self.l3;
            Function0 defaultFactory = (Function0) self.l4;
            return new AssemVMLazy(AssemVMFactory.getVMClass(host, assemClass), keyProvider, new NewListFactory(),
                    AssemVMFactory.getStoreProducer(host), AssemVMFactory.getOwnerProducer(host),
                    defaultFactory != null ? defaultFactory : new CapturedObjectLambda(host, 272), configure)
                    .getValue();
        }
        Fragment fragment = (Fragment) safFragment;
        AssemClass assemClass = (AssemClass) self.l1;
        Function0 keyProvider = (Function0) self.l2;
        Function1 configure = (Function1) self.l3;
        Function0 defaultFactory = (Function0) self.l4;
        return new AssemVMLazy(AssemVMFactory.getVMClass(fragment, assemClass), keyProvider, new NewListFactory(),
                AssemVMFactory.getStoreProducer(fragment), AssemVMFactory.getOwnerProducer(fragment),
                defaultFactory != null ? defaultFactory : new CapturedObjectLambda(fragment, 271), configure)
                .getValue();
    }

    // $t selects which lambda body this instance runs.
    @Override
    public Object invoke() {
        switch ($t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            // Indexes outside 0 to 4 return null rather than Unit.
            default:
                return null;
        }
    }
}
