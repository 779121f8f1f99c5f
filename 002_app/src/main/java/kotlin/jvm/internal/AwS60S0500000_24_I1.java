/*
 * Bundles many zero-argument callbacks into one Function0: the variant field picks which body
 * compute runs, and five untyped slots hold the captured values, whose meaning depends on the
 * variant. Ten variants resolve an Assem view model for a fragment. They look for an enclosing
 * SafFragment when the activity is in SAF mode, derive a scope from it, and then build and read an
 * AssemVMLazy. Eleven variants first ask the root's CommentContextSource whether the refactored
 * title panel is on; if so, and an attached ProfileSheetHost ancestor exists, they bind a keyed
 * view model to that host, and otherwise they rerun through a fallback lambda. Variant 14 either
 * tracks an event and opens a user profile route or shows an artist profile sheet, and variant 18
 * is a one-shot step that removes a posted runnable and may re-enable a view. invoke only
 * delegates to compute, and compute never writes to the slots, so every call repeats the whole
 * lookup.
 */
package kotlin.jvm.internal;

import app.ViewUtils;
import app.LambdaBase;
import app.LazyFactory;
import app.ui.AssemClass;
import app.Result2;
import app.ResultFailure;
import app.ObjectRef;
import app.ui.EventTracker2;
import app.ui.SafActivity;
import app.ui.SafFragment;
import app.ui.ParamBuilder;
import app.ui.NoopComponentMarker;
import app.ui.AssemVMFactory;
import app.ui.NoopComponentMarkerB;
import app.ui.ComponentFactory;
import app.EmptyCallback;
import app.ui.DeviceCheckKt;
import app.BooleanRef;
import app.ui.FragmentUtils2;
import app.ui.SourceRegistry;
import app.ui.SourceHolder;
import app.ui.ComponentOwner;
import app.ConnectionInfo;
import app.ui.FeedVmFactoryA;
import app.ui.ViewModelStoreProvider;
import app.ui.FeedVmFactoryC;
import app.ui.FeedVmFactoryD;
import app.ui.FeedVmFactoryE;
import app.ui.CommentUtils;
import app.SheetBuilder;
import app.ui.ScopeReady;
import app.ui.AssemVMLazyFactory;
import app.ui.ContextHost2;
import app.ui.ProfileSheetHost;
import app.ui.ProfileVmKey;
import app.ui.UserVmKey;
import app.ui.SongVmKey;
import app.ui.MusicVmKey;
import app.ui.LazyHolder7;

import Y.AObjectS89S0100000_24_I1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicOwnerInfo;
import com.ss.android.ugc.aweme.music.model.MusicReleaseInfo;
import com.ss.android.ugc.aweme.music.ui.artistprofile.ArtistProfileTuxSheetFragment;
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;

import lifecycle.LifecycleOwners;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each instance carries one variant, fixed at construction, plus five Object slots, and compute
 * casts those slots without checking. The constructor used must therefore match the variant: 14
 * needs the List constructor, 15 the ComponentOwner one and 18 the BooleanRef one, while every
 * other numbered variant needs the Fragment one. A mismatch surfaces as a ClassCastException on
 * invoke, not at construction.
 */
public class AwS60S0500000_24_I1 extends LambdaBase implements Function0 {
    /**
     * Selects the switch case in compute. Values outside 0 to 22 reach the default case, and
     * invoke then returns null instead of throwing.
     */
    public final int variant;
    /**
     * First slot: the Fragment whose view model is resolved in most variants, the List whose size
     * picks the branch in 14, the ComponentOwner in 15, and the once-only BooleanRef flag in 18.
     */
    public Object first;
    /**
     * Second slot: the AssemClass handed to AssemVMFactory.createFactory in the view-model
     * variants, the MusicOwnerInfo supplying uid, secUid and enter type in 14, and the handler
     * whose callback is removed in 18.
     */
    public Object second;
    /**
     * Third slot: the key Function0 used by the SAF variants, which the host-bound variants do not
     * read but pass on unchanged to their fallback; the possibly null Music in 14; and the
     * ObjectRef holding the posted Runnable in 18.
     */
    public Object third;
    /**
     * Fourth slot: a Function1 passed to the lazy builders in the SAF variants, the ContextHost2
     * that provides the context and the live and label fields in 14, and the MusicShootAssem in
     * 18.
     */
    public Object fourth;
    /**
     * Fifth slot: an optional producer that the SAF variants replace with a per-case default when
     * it is null, the FragmentManager that shows the sheet in 14, and the callback invoked after
     * re-enabling in 18.
     */
    public Object fifth;

    // Runs the body selected by variant.
    public static Object compute(AwS60S0500000_24_I1 lambda) {
        // Groups by variant. SAF scope resolution: 0, 2, 4, 6, 8, 10, 12, 16, 19 and 21.
        // Host-bound first, with a fallback: 1, 3, 5, 7, 9, 11, 13, 15, 17, 20 and 22. Profile
        // tracking or artist sheet: 14. One-shot re-enable: 18.
        switch (lambda.variant) {
            // Resolves the view model for the fragment in first. Variant 1 also ends up here: its
            // fallback rebuilds an instance with the same five slots and variant 0.
            case 0: {
                Fragment fragment = (Fragment) lambda.first;
                // getContext dereferences first directly, so a null first fails here with
                // NullPointerException. A fragment not attached to a host returns a null context,
                // which leaves activity null and skips the walk below.
                Context context = fragment.getContext();
                SafFragment safFragment = null;
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                // The walk runs only when the activity qualifies. With isSafForced true, any
                // SafActivity is enough; otherwise the activity must also report getEnableSAF.
                // Example: a SafActivity with SAF disabled and no forcing skips the walk, so
                // safFragment stays null.
                if (DeviceCheckKt.isSafForced() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                    // A do-while fits because fragment is known to be non-null here. It tests
                    // first itself before each parent and stops at the first SafFragment, or after
                    // the topmost fragment returns a null parent.
                    do {
                        if (fragment instanceof SafFragment) {
                            safFragment = (SafFragment) fragment;
                            break;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
                Object scope;
                // isScopeReady receives the found SafFragment or null. Ready maps to
                // ScopeReady.INSTANCE and anything else to NoopComponentMarkerB.INSTANCE, so only
                // these two values reach the branches below.
                if (CommentUtils.isScopeReady(safFragment, false, true)) {
                    scope = ScopeReady.INSTANCE;
                } else {
                    scope = NoopComponentMarkerB.INSTANCE;
                }
                // first is read again because the walk above may have moved the local fragment to
                // an ancestor or to null. The view model must be built for the original fragment,
                // not for the SafFragment found.
                Fragment owner = (Fragment) lambda.first;
                AssemClass assemClass = (AssemClass) lambda.second;
                Function0 function0 = (Function0) lambda.third;
                Function1 function1 = (Function1) lambda.fourth;
                Function0 function2 = (Function0) lambda.fifth;
                AssemVMLazy requireVM;
                // NoopComponentMarkerB branch: builds the lazy directly, with the FeedVmFactory
                // helpers and ViewModelStoreProvider all created for owner with true. A null fifth
                // slot is replaced by a default producer built from owner with selector 36; a
                // non-null one is used as given.
                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), new FeedVmFactoryA(owner, true), new ViewModelStoreProvider(owner, true), function2 == null ? new AObjectS89S0100000_24_I1(owner, 36) : function2, function1, new FeedVmFactoryC(owner, true), new FeedVmFactoryD(owner, true), new FeedVmFactoryE(owner, true));
                } else if (scope instanceof ComponentFactory) {
                    Function0 producer = function2 == null ? new AObjectS89S0100000_24_I1(owner, 37) : function2;
                    requireVM = AssemVMLazyFactory.create(owner, (ComponentFactory) scope, AssemVMFactory.createFactory(owner, assemClass), function0, producer, function1, null, null, null);
                } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
                    // NoopComponentMarker branch: uses the store provider and default factory that
                    // AssemVMFactory derives from owner, and FeedVmFactory helpers created with
                    // false. Default producer selector 38.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), AssemVMFactory.storeProvider(owner), AssemVMFactory.defaultFactory(owner), function2 == null ? new AObjectS89S0100000_24_I1(owner, 38) : function2, function1, new FeedVmFactoryC(owner, false), new FeedVmFactoryD(owner, false), new FeedVmFactoryE(owner, false));
                } else {
                    // scope here is only ScopeReady or NoopComponentMarkerB. This line is reached
                    // when ScopeReady.INSTANCE is neither a ComponentFactory nor equal to
                    // NoopComponentMarker.INSTANCE.
                    throw new IllegalArgumentException("Do not support this scope here.");
                }
                // The lazy is created on each invoke and read at once, and this object keeps no
                // reference to it between calls.
                return requireVM.getValue();
            }
            // Prefers a view model bound to an enclosing ProfileSheetHost when the comment context
            // asks for the refactored title panel. Every failed check drops to the variant 0
            // fallback at the end of the case.
            case 1: {
                // The CommentContextSource is looked up under source_default_key on the root that
                // FragmentUtils2 resolves from first, not on first itself. A missing holder goes
                // straight to the fallback.
                SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot((Fragment) lambda.first, null), "source_default_key", CommentContextSource.class, null);
                if (sourceHolder != null) {
                    CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                    // A null source and a false isRefactorTitlePanel both lead to the fallback.
                    if (source != null && source.isRefactorTitlePanel()) {
                        Fragment fragment = (Fragment) lambda.first;
                        // Walks upward from first, first included, to the nearest
                        // ProfileSheetHost. With no such ancestor, fragment ends as null.
                        while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                            fragment = fragment.getParentFragment();
                        }
                        // The host must also be added. A host that is found but not added leads to
                        // the fallback rather than to a view model bound to it.
                        if (fragment != null && fragment.isAdded()) {
                            AssemClass assemClass = (AssemClass) lambda.second;
                            // The scope is fixed here rather than computed, and the third, fourth
                            // and fifth slots are not read. The key function comes from the
                            // AssemClass with selector 32, and UserVmKey takes the argument
                            // position where the SAF path passes the Function1.
                            NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                            AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 32);
                            UserVmKey userVmKey = UserVmKey.INSTANCE;
                            AssemVMLazy requireVM;
                            if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                // Each branch hands the host fragment, not first, to the factories
                                // and store providers.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 33), userVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                            } else if ((Object) scope instanceof ComponentFactory) {
                                // This producer is always built from the host with selector 34.
                                // Unlike the SAF path, there is no caller-supplied producer to
                                // prefer.
                                AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 34);
                                requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, userVmKey, null, null, null);
                            } else if (!Intrinsics.areEqual(scope, scope)) {
                                throw new IllegalArgumentException("Do not support this scope here.");
                            } else {
                                // Uses the host's own store provider and default factory, the
                                // false-flag FeedVmFactory helpers, and producer selector 35.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 35), userVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                            }
                            // The host-bound view model is returned directly, so the fallback
                            // below is skipped.
                            return requireVM.getValue();
                        }
                    }
                }
                // The casts select the Fragment constructor, so the new variant 0 instance carries
                // all five slots unchanged and is read through LazyFactory.lazyOf. A null fifth
                // slot stays null, and case 0 then chooses its own default producer.
                return LazyFactory.lazyOf(new AwS60S0500000_24_I1((Fragment) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 0)).getValue();
            }
            // Same SAF resolution as variant 0; only the default producer selectors differ, 117,
            // 118 and 119. Variant 3 falls back here.
            case 2: {
                Fragment fragment = (Fragment) lambda.first;
                // A fragment without a context yields a null activity, which fails both instanceof
                // tests and skips the walk.
                Context context = fragment.getContext();
                SafFragment safFragment = null;
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                // Without forcing, a SafActivity whose getEnableSAF is false skips the walk, so
                // isScopeReady below is called with null.
                if (DeviceCheckKt.isSafForced() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                    // Checks the fragment itself and then each parent, ending at the first
                    // SafFragment or at the top of the hierarchy.
                    do {
                        if (fragment instanceof SafFragment) {
                            safFragment = (SafFragment) fragment;
                            break;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
                Object scope;
                // Ready selects ScopeReady.INSTANCE; otherwise NoopComponentMarkerB.INSTANCE.
                if (CommentUtils.isScopeReady(safFragment, false, true)) {
                    scope = ScopeReady.INSTANCE;
                } else {
                    scope = NoopComponentMarkerB.INSTANCE;
                }
                // Reread from first because the walk may have replaced the local fragment.
                Fragment owner = (Fragment) lambda.first;
                AssemClass assemClass = (AssemClass) lambda.second;
                Function0 function0 = (Function0) lambda.third;
                Function1 function1 = (Function1) lambda.fourth;
                Function0 function2 = (Function0) lambda.fifth;
                AssemVMLazy requireVM;
                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                    // A caller-supplied fifth slot always wins; selector 117 applies only when
                    // that slot is null.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), new FeedVmFactoryA(owner, true), new ViewModelStoreProvider(owner, true), function2 == null ? new AObjectS89S0100000_24_I1(owner, 117) : function2, function1, new FeedVmFactoryC(owner, true), new FeedVmFactoryD(owner, true), new FeedVmFactoryE(owner, true));
                } else if (scope instanceof ComponentFactory) {
                    Function0 producer = function2 == null ? new AObjectS89S0100000_24_I1(owner, 118) : function2;
                    // The default producer here uses selector 118, and the last three arguments
                    // stay null as in every other ComponentFactory branch.
                    requireVM = AssemVMLazyFactory.create(owner, (ComponentFactory) scope, AssemVMFactory.createFactory(owner, assemClass), function0, producer, function1, null, null, null);
                } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
                    // The owner-derived store provider and default factory with false flags;
                    // producer selector 119.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), AssemVMFactory.storeProvider(owner), AssemVMFactory.defaultFactory(owner), function2 == null ? new AObjectS89S0100000_24_I1(owner, 119) : function2, function1, new FeedVmFactoryC(owner, false), new FeedVmFactoryD(owner, false), new FeedVmFactoryE(owner, false));
                } else {
                    throw new IllegalArgumentException("Do not support this scope here.");
                }
                // Read immediately; nothing is stored back into this instance.
                return requireVM.getValue();
            }
            // Host-bound variant paired with 2. It uses key selector 113, producer selectors 114
            // to 116 and UserVmKey, and every failed check reruns the work as variant 2.
            case 3: {
                // The source is looked up on the root resolved from first, under
                // source_default_key.
                SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot((Fragment) lambda.first, null), "source_default_key", CommentContextSource.class, null);
                if (sourceHolder != null) {
                    CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                    // Only a non-null source whose isRefactorTitlePanel is true continues to the
                    // host walk.
                    if (source != null && source.isRefactorTitlePanel()) {
                        Fragment fragment = (Fragment) lambda.first;
                        // The walk stops at the first ProfileSheetHost, which may be first itself,
                        // or ends null.
                        while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                            fragment = fragment.getParentFragment();
                        }
                        // A host that is not added is treated like a missing host.
                        if (fragment != null && fragment.isAdded()) {
                            AssemClass assemClass = (AssemClass) lambda.second;
                            NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                            // The key function is built from the AssemClass with selector 113; the
                            // third slot's Function0 is not used.
                            AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 113);
                            UserVmKey userVmKey = UserVmKey.INSTANCE;
                            AssemVMLazy requireVM;
                            if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 114), userVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                            } else if ((Object) scope instanceof ComponentFactory) {
                                // Producer built from the host with selector 114's neighbour, 115.
                                AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 115);
                                requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, userVmKey, null, null, null);
                            } else if (!Intrinsics.areEqual(scope, scope)) {
                                throw new IllegalArgumentException("Do not support this scope here.");
                            } else {
                                // The host's own store provider and default factory, with producer
                                // selector 116.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 116), userVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                            }
                            // Returns without touching the fallback.
                            return requireVM.getValue();
                        }
                    }
                }
                // Rebuilds through the Fragment constructor with variant 2, passing the original
                // slots including a possibly null fifth.
                return LazyFactory.lazyOf(new AwS60S0500000_24_I1((Fragment) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 2)).getValue();
            }
            // SAF resolution with default producer selectors 141, 142 and 143; variant 5 falls
            // back here.
            case 4: {
                Fragment fragment = (Fragment) lambda.first;
                Context context = fragment.getContext();
                SafFragment safFragment = null;
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                // The forced flag relaxes the check to a plain SafActivity test; otherwise
                // getEnableSAF must also be true.
                if (DeviceCheckKt.isSafForced() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                    // The first fragment that is a SafFragment, starting with first itself,
                    // becomes safFragment.
                    do {
                        if (fragment instanceof SafFragment) {
                            safFragment = (SafFragment) fragment;
                            break;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
                Object scope;
                // isScopeReady decides between ScopeReady.INSTANCE and
                // NoopComponentMarkerB.INSTANCE.
                if (CommentUtils.isScopeReady(safFragment, false, true)) {
                    scope = ScopeReady.INSTANCE;
                } else {
                    scope = NoopComponentMarkerB.INSTANCE;
                }
                // Taken from first again because the local fragment may now point at an ancestor.
                Fragment owner = (Fragment) lambda.first;
                AssemClass assemClass = (AssemClass) lambda.second;
                Function0 function0 = (Function0) lambda.third;
                Function1 function1 = (Function1) lambda.fourth;
                Function0 function2 = (Function0) lambda.fifth;
                AssemVMLazy requireVM;
                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                    // Default producer selector 141 when the fifth slot is null.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), new FeedVmFactoryA(owner, true), new ViewModelStoreProvider(owner, true), function2 == null ? new AObjectS89S0100000_24_I1(owner, 141) : function2, function1, new FeedVmFactoryC(owner, true), new FeedVmFactoryD(owner, true), new FeedVmFactoryE(owner, true));
                } else if (scope instanceof ComponentFactory) {
                    // Default producer selector 142 when the fifth slot is null.
                    Function0 producer = function2 == null ? new AObjectS89S0100000_24_I1(owner, 142) : function2;
                    requireVM = AssemVMLazyFactory.create(owner, (ComponentFactory) scope, AssemVMFactory.createFactory(owner, assemClass), function0, producer, function1, null, null, null);
                } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
                    // Default producer selector 143 when the fifth slot is null.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), AssemVMFactory.storeProvider(owner), AssemVMFactory.defaultFactory(owner), function2 == null ? new AObjectS89S0100000_24_I1(owner, 143) : function2, function1, new FeedVmFactoryC(owner, false), new FeedVmFactoryD(owner, false), new FeedVmFactoryE(owner, false));
                } else {
                    throw new IllegalArgumentException("Do not support this scope here.");
                }
                return requireVM.getValue();
            }
            // Host-bound counterpart of variant 4: key selector 137, producers 138 to 140,
            // UserVmKey, and a fallback to variant 4.
            case 5: {
                // A missing holder under source_default_key on the resolved root goes to the
                // fallback.
                SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot((Fragment) lambda.first, null), "source_default_key", CommentContextSource.class, null);
                if (sourceHolder != null) {
                    CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                    if (source != null && source.isRefactorTitlePanel()) {
                        // The walk starts again from first, because the root resolved above is
                        // used only for the source lookup.
                        Fragment fragment = (Fragment) lambda.first;
                        while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                            fragment = fragment.getParentFragment();
                        }
                        // Both conditions are needed: a ProfileSheetHost ancestor must exist and
                        // must be added.
                        if (fragment != null && fragment.isAdded()) {
                            AssemClass assemClass = (AssemClass) lambda.second;
                            NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                            // Key selector 137 from the AssemClass; the third slot is not used
                            // here.
                            AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 137);
                            UserVmKey userVmKey = UserVmKey.INSTANCE;
                            AssemVMLazy requireVM;
                            if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 138), userVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                            } else if ((Object) scope instanceof ComponentFactory) {
                                // The producer comes from the host with selector 139.
                                AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 139);
                                requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, userVmKey, null, null, null);
                            } else if (!Intrinsics.areEqual(scope, scope)) {
                                throw new IllegalArgumentException("Do not support this scope here.");
                            } else {
                                // The host-derived store provider and default factory, with
                                // producer selector 140.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 140), userVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                            }
                            return requireVM.getValue();
                        }
                    }
                }
                // Falls back to variant 4 with the same slots.
                return LazyFactory.lazyOf(new AwS60S0500000_24_I1((Fragment) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 4)).getValue();
            }
            // SAF resolution with default producer selectors 148, 149 and 150; variant 7 falls
            // back here.
            case 6: {
                Fragment fragment = (Fragment) lambda.first;
                Context context = fragment.getContext();
                SafFragment safFragment = null;
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                // No walk happens for a non-SAF activity or a null context, and safFragment then
                // stays null.
                if (DeviceCheckKt.isSafForced() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                    // Visits first and then each parent until a SafFragment is found or the chain
                    // ends.
                    do {
                        if (fragment instanceof SafFragment) {
                            safFragment = (SafFragment) fragment;
                            break;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
                Object scope;
                // Only these two scope values are possible after this step.
                if (CommentUtils.isScopeReady(safFragment, false, true)) {
                    scope = ScopeReady.INSTANCE;
                } else {
                    scope = NoopComponentMarkerB.INSTANCE;
                }
                // The original fragment from first owns the view model, whatever the walk found.
                Fragment owner = (Fragment) lambda.first;
                AssemClass assemClass = (AssemClass) lambda.second;
                Function0 function0 = (Function0) lambda.third;
                Function1 function1 = (Function1) lambda.fourth;
                Function0 function2 = (Function0) lambda.fifth;
                AssemVMLazy requireVM;
                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                    // Selector 148 only replaces a null fifth slot.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), new FeedVmFactoryA(owner, true), new ViewModelStoreProvider(owner, true), function2 == null ? new AObjectS89S0100000_24_I1(owner, 148) : function2, function1, new FeedVmFactoryC(owner, true), new FeedVmFactoryD(owner, true), new FeedVmFactoryE(owner, true));
                } else if (scope instanceof ComponentFactory) {
                    // Selector 149 only replaces a null fifth slot.
                    Function0 producer = function2 == null ? new AObjectS89S0100000_24_I1(owner, 149) : function2;
                    requireVM = AssemVMLazyFactory.create(owner, (ComponentFactory) scope, AssemVMFactory.createFactory(owner, assemClass), function0, producer, function1, null, null, null);
                } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
                    // Selector 150 only replaces a null fifth slot.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), AssemVMFactory.storeProvider(owner), AssemVMFactory.defaultFactory(owner), function2 == null ? new AObjectS89S0100000_24_I1(owner, 150) : function2, function1, new FeedVmFactoryC(owner, false), new FeedVmFactoryD(owner, false), new FeedVmFactoryE(owner, false));
                } else {
                    throw new IllegalArgumentException("Do not support this scope here.");
                }
                return requireVM.getValue();
            }
            // Host-bound counterpart of variant 6: key selector 144, producers 145 to 147,
            // UserVmKey, and a fallback to variant 6.
            case 7: {
                SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot((Fragment) lambda.first, null), "source_default_key", CommentContextSource.class, null);
                // Any of holder, source or the panel flag failing leads to the fallback at the
                // end.
                if (sourceHolder != null) {
                    CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                    if (source != null && source.isRefactorTitlePanel()) {
                        Fragment fragment = (Fragment) lambda.first;
                        // Ends at the nearest ProfileSheetHost, first included, or at null.
                        while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                            fragment = fragment.getParentFragment();
                        }
                        // A found host that is not added does not get a view model bound to it.
                        if (fragment != null && fragment.isAdded()) {
                            AssemClass assemClass = (AssemClass) lambda.second;
                            NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                            // Key function from the AssemClass with selector 144.
                            AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 144);
                            UserVmKey userVmKey = UserVmKey.INSTANCE;
                            AssemVMLazy requireVM;
                            if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 145), userVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                            } else if ((Object) scope instanceof ComponentFactory) {
                                // Producer from the host with selector 146.
                                AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 146);
                                requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, userVmKey, null, null, null);
                            } else if (!Intrinsics.areEqual(scope, scope)) {
                                throw new IllegalArgumentException("Do not support this scope here.");
                            } else {
                                // The host's store provider and default factory, with producer
                                // selector 147.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 147), userVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                            }
                            return requireVM.getValue();
                        }
                    }
                }
                // Falls back to variant 6, keeping all five slots.
                return LazyFactory.lazyOf(new AwS60S0500000_24_I1((Fragment) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 6)).getValue();
            }
            // SAF resolution with default producer selectors 155, 156 and 157; variant 9 falls
            // back here.
            case 8: {
                Fragment fragment = (Fragment) lambda.first;
                Context context = fragment.getContext();
                SafFragment safFragment = null;
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                // Requires a SafActivity; unless SAF is forced, it must also have SAF enabled.
                if (DeviceCheckKt.isSafForced() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                    // The nearest SafFragment at or above first becomes safFragment; if none is
                    // found, it stays null.
                    do {
                        if (fragment instanceof SafFragment) {
                            safFragment = (SafFragment) fragment;
                            break;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
                Object scope;
                // The readiness of that SafFragment, or of null, picks the scope.
                if (CommentUtils.isScopeReady(safFragment, false, true)) {
                    scope = ScopeReady.INSTANCE;
                } else {
                    scope = NoopComponentMarkerB.INSTANCE;
                }
                // Reread because the local fragment may have been moved up by the walk.
                Fragment owner = (Fragment) lambda.first;
                AssemClass assemClass = (AssemClass) lambda.second;
                Function0 function0 = (Function0) lambda.third;
                Function1 function1 = (Function1) lambda.fourth;
                Function0 function2 = (Function0) lambda.fifth;
                AssemVMLazy requireVM;
                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                    // Uses the fifth slot if present, otherwise selector 155.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), new FeedVmFactoryA(owner, true), new ViewModelStoreProvider(owner, true), function2 == null ? new AObjectS89S0100000_24_I1(owner, 155) : function2, function1, new FeedVmFactoryC(owner, true), new FeedVmFactoryD(owner, true), new FeedVmFactoryE(owner, true));
                } else if (scope instanceof ComponentFactory) {
                    // Uses the fifth slot if present, otherwise selector 156.
                    Function0 producer = function2 == null ? new AObjectS89S0100000_24_I1(owner, 156) : function2;
                    requireVM = AssemVMLazyFactory.create(owner, (ComponentFactory) scope, AssemVMFactory.createFactory(owner, assemClass), function0, producer, function1, null, null, null);
                } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
                    // Uses the fifth slot if present, otherwise selector 157.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), AssemVMFactory.storeProvider(owner), AssemVMFactory.defaultFactory(owner), function2 == null ? new AObjectS89S0100000_24_I1(owner, 157) : function2, function1, new FeedVmFactoryC(owner, false), new FeedVmFactoryD(owner, false), new FeedVmFactoryE(owner, false));
                } else {
                    throw new IllegalArgumentException("Do not support this scope here.");
                }
                return requireVM.getValue();
            }
            // Host-bound counterpart of variant 8: key selector 151, producers 152 to 154,
            // UserVmKey, and a fallback to variant 8.
            case 9: {
                // The source comes from the resolved root of first under source_default_key.
                SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot((Fragment) lambda.first, null), "source_default_key", CommentContextSource.class, null);
                if (sourceHolder != null) {
                    CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                    // The refactored title panel flag gates the whole host path.
                    if (source != null && source.isRefactorTitlePanel()) {
                        Fragment fragment = (Fragment) lambda.first;
                        // The nearest ProfileSheetHost at or above first, or null.
                        while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                            fragment = fragment.getParentFragment();
                        }
                        // The host must exist and be added before a view model is bound to it.
                        if (fragment != null && fragment.isAdded()) {
                            AssemClass assemClass = (AssemClass) lambda.second;
                            NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                            // Key selector 151 from the AssemClass.
                            AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 151);
                            UserVmKey userVmKey = UserVmKey.INSTANCE;
                            AssemVMLazy requireVM;
                            if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 152), userVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                            } else if ((Object) scope instanceof ComponentFactory) {
                                // Host producer with selector 153.
                                AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 153);
                                requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, userVmKey, null, null, null);
                            } else if (!Intrinsics.areEqual(scope, scope)) {
                                throw new IllegalArgumentException("Do not support this scope here.");
                            } else {
                                // The host's store provider and default factory, with producer
                                // selector 154.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 154), userVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                            }
                            return requireVM.getValue();
                        }
                    }
                }
                // Falls back to variant 8 with unchanged slots.
                return LazyFactory.lazyOf(new AwS60S0500000_24_I1((Fragment) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 8)).getValue();
            }
            // SAF resolution with default producer selectors 571, 572 and 573; variant 11 falls
            // back here.
            case 10: {
                Fragment fragment = (Fragment) lambda.first;
                Context context = fragment.getContext();
                SafFragment safFragment = null;
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                // The SAF activity test, relaxed to a type check when SAF is forced.
                if (DeviceCheckKt.isSafForced() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                    // Stops at the first SafFragment, first included.
                    do {
                        if (fragment instanceof SafFragment) {
                            safFragment = (SafFragment) fragment;
                            break;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
                Object scope;
                // Ready gives ScopeReady.INSTANCE; anything else gives
                // NoopComponentMarkerB.INSTANCE.
                if (CommentUtils.isScopeReady(safFragment, false, true)) {
                    scope = ScopeReady.INSTANCE;
                } else {
                    scope = NoopComponentMarkerB.INSTANCE;
                }
                // The view model is built for first, not for the SafFragment found.
                Fragment owner = (Fragment) lambda.first;
                AssemClass assemClass = (AssemClass) lambda.second;
                Function0 function0 = (Function0) lambda.third;
                Function1 function1 = (Function1) lambda.fourth;
                Function0 function2 = (Function0) lambda.fifth;
                AssemVMLazy requireVM;
                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                    // Selector 571 is used only when the fifth slot is null.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), new FeedVmFactoryA(owner, true), new ViewModelStoreProvider(owner, true), function2 == null ? new AObjectS89S0100000_24_I1(owner, 571) : function2, function1, new FeedVmFactoryC(owner, true), new FeedVmFactoryD(owner, true), new FeedVmFactoryE(owner, true));
                } else if (scope instanceof ComponentFactory) {
                    // Selector 572 is used only when the fifth slot is null.
                    Function0 producer = function2 == null ? new AObjectS89S0100000_24_I1(owner, 572) : function2;
                    requireVM = AssemVMLazyFactory.create(owner, (ComponentFactory) scope, AssemVMFactory.createFactory(owner, assemClass), function0, producer, function1, null, null, null);
                } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
                    // Selector 573 is used only when the fifth slot is null.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), AssemVMFactory.storeProvider(owner), AssemVMFactory.defaultFactory(owner), function2 == null ? new AObjectS89S0100000_24_I1(owner, 573) : function2, function1, new FeedVmFactoryC(owner, false), new FeedVmFactoryD(owner, false), new FeedVmFactoryE(owner, false));
                } else {
                    throw new IllegalArgumentException("Do not support this scope here.");
                }
                return requireVM.getValue();
            }
            // Host-bound counterpart of variant 10, differing from the user-keyed host variants by
            // passing SongVmKey. It uses key selector 567 and producers 568 to 570, and falls back
            // to variant 10.
            case 11: {
                // The lookup is made on the root resolved from first.
                SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot((Fragment) lambda.first, null), "source_default_key", CommentContextSource.class, null);
                if (sourceHolder != null) {
                    CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                    // A null source or a false panel flag leads to the fallback.
                    if (source != null && source.isRefactorTitlePanel()) {
                        Fragment fragment = (Fragment) lambda.first;
                        // The nearest ProfileSheetHost at or above first, or null.
                        while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                            fragment = fragment.getParentFragment();
                        }
                        // The found host must be added.
                        if (fragment != null && fragment.isAdded()) {
                            AssemClass assemClass = (AssemClass) lambda.second;
                            NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                            // Key selector 567 from the AssemClass.
                            AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 567);
                            // SongVmKey is passed where the other host variants pass UserVmKey.
                            SongVmKey songVmKey = SongVmKey.INSTANCE;
                            AssemVMLazy requireVM;
                            if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 568), songVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                            } else if ((Object) scope instanceof ComponentFactory) {
                                // Host producer with selector 569.
                                AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 569);
                                requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, songVmKey, null, null, null);
                            } else if (!Intrinsics.areEqual(scope, scope)) {
                                throw new IllegalArgumentException("Do not support this scope here.");
                            } else {
                                // The host's store provider and default factory, with producer
                                // selector 570.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 570), songVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                            }
                            return requireVM.getValue();
                        }
                    }
                }
                // Falls back to variant 10 with the original slots.
                return LazyFactory.lazyOf(new AwS60S0500000_24_I1((Fragment) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 10)).getValue();
            }
            // SAF resolution with default producer selectors 580, 581 and 582; variant 13 falls
            // back here.
            case 12: {
                Fragment fragment = (Fragment) lambda.first;
                Context context = fragment.getContext();
                SafFragment safFragment = null;
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                // Requires a SafActivity, and also enabled SAF unless it is forced.
                if (DeviceCheckKt.isSafForced() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                    // Walks from first to the nearest SafFragment.
                    do {
                        if (fragment instanceof SafFragment) {
                            safFragment = (SafFragment) fragment;
                            break;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
                Object scope;
                // Picks ScopeReady.INSTANCE or NoopComponentMarkerB.INSTANCE.
                if (CommentUtils.isScopeReady(safFragment, false, true)) {
                    scope = ScopeReady.INSTANCE;
                } else {
                    scope = NoopComponentMarkerB.INSTANCE;
                }
                // first again, because the walk may have overwritten the local.
                Fragment owner = (Fragment) lambda.first;
                AssemClass assemClass = (AssemClass) lambda.second;
                Function0 function0 = (Function0) lambda.third;
                Function1 function1 = (Function1) lambda.fourth;
                Function0 function2 = (Function0) lambda.fifth;
                AssemVMLazy requireVM;
                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                    // Selector 580 replaces only a null fifth slot.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), new FeedVmFactoryA(owner, true), new ViewModelStoreProvider(owner, true), function2 == null ? new AObjectS89S0100000_24_I1(owner, 580) : function2, function1, new FeedVmFactoryC(owner, true), new FeedVmFactoryD(owner, true), new FeedVmFactoryE(owner, true));
                } else if (scope instanceof ComponentFactory) {
                    // Selector 581 replaces only a null fifth slot.
                    Function0 producer = function2 == null ? new AObjectS89S0100000_24_I1(owner, 581) : function2;
                    requireVM = AssemVMLazyFactory.create(owner, (ComponentFactory) scope, AssemVMFactory.createFactory(owner, assemClass), function0, producer, function1, null, null, null);
                } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
                    // Selector 582 replaces only a null fifth slot.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), AssemVMFactory.storeProvider(owner), AssemVMFactory.defaultFactory(owner), function2 == null ? new AObjectS89S0100000_24_I1(owner, 582) : function2, function1, new FeedVmFactoryC(owner, false), new FeedVmFactoryD(owner, false), new FeedVmFactoryE(owner, false));
                } else {
                    throw new IllegalArgumentException("Do not support this scope here.");
                }
                return requireVM.getValue();
            }
            // Host-bound counterpart of variant 12, keyed by MusicVmKey, with key selector 576 and
            // producers 577 to 579; it falls back to variant 12.
            case 13: {
                // The source is read from the root resolved from first.
                SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot((Fragment) lambda.first, null), "source_default_key", CommentContextSource.class, null);
                if (sourceHolder != null) {
                    CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                    // The host path runs only for the refactored title panel.
                    if (source != null && source.isRefactorTitlePanel()) {
                        Fragment fragment = (Fragment) lambda.first;
                        // Finds the nearest ProfileSheetHost at or above first.
                        while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                            fragment = fragment.getParentFragment();
                        }
                        // A missing host or one that is not added goes to the fallback.
                        if (fragment != null && fragment.isAdded()) {
                            AssemClass assemClass = (AssemClass) lambda.second;
                            NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                            // Key selector 576 from the AssemClass.
                            AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 576);
                            // MusicVmKey is passed where the other host variants pass UserVmKey or
                            // SongVmKey.
                            MusicVmKey musicVmKey = MusicVmKey.INSTANCE;
                            AssemVMLazy requireVM;
                            if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 577), musicVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                            } else if ((Object) scope instanceof ComponentFactory) {
                                // Host producer with selector 578.
                                AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 578);
                                requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, musicVmKey, null, null, null);
                            } else if (!Intrinsics.areEqual(scope, scope)) {
                                throw new IllegalArgumentException("Do not support this scope here.");
                            } else {
                                // The host's store provider and default factory, with producer
                                // selector 579.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 579), musicVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                            }
                            return requireVM.getValue();
                        }
                    }
                }
                // Falls back to variant 12 with all slots unchanged.
                return LazyFactory.lazyOf(new AwS60S0500000_24_I1((Fragment) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 12)).getValue();
            }
            // Uses the List constructor's slots. A list of exactly one entry tracks an event and
            // opens that owner's profile; any other size, zero included, shows the artist sheet
            // for the whole list. Both paths return Unit.
            case 14: {
                // first must be non-null. Its size is read once and decides the branch.
                int size = ((List) lambda.first).size();
                boolean connected = false;
                if (size == 1) {
                    ParamBuilder param = new ParamBuilder();
                    param.putEncoded("enter_from", "single_song");
                    param.putEncoded("enter_method", "click_name");
                    param.putEncoded("to_user_id", ((MusicOwnerInfo) lambda.second).getUid());
                    // An enter type of exactly 1 reports spotlight; any other value, for example 0
                    // or 2, reports musician.
                    param.putEncoded("type", ((MusicOwnerInfo) lambda.second).getEnterType() == 1 ? "spotlight" : "musician");
                    Music music = (Music) lambda.third;
                    MusicReleaseInfo musicReleaseInfo;
                    // Defaults to 0 and becomes 1 only when third is non-null, has release info,
                    // and that info reports a new release. A null Music keeps 0.
                    String newReleaseFlag = "0";
                    if (music != null && (musicReleaseInfo = music.getMusicReleaseInfo()) != null && musicReleaseInfo.isNewReleaseSong()) {
                        newReleaseFlag = "1";
                    }
                    param.putEncoded("music_new_flag", newReleaseFlag);
                    // ConnectionInfo.current is read once into a local, so the name, flag, key and
                    // value below all come from the same object.
                    ConnectionInfo connectionInfo = ConnectionInfo.current;
                    String networkName;
                    // Derives the name and the connected flag together. A null ConnectionInfo
                    // gives an empty name and false. A present one with a null name gives an empty
                    // name but still its own isConnected. Otherwise both values come from the
                    // object.
                    if (connectionInfo == null || (networkName = connectionInfo.getNetworkName()) == null) {
                        networkName = "";
                        if (connectionInfo != null) {
                            connected = connectionInfo.isConnected();
                        }
                    } else {
                        connected = connectionInfo.isConnected();
                    }
                    param.putObject(connected, networkName);
                    String networkKey = "";
                    String networkValue = "";
                    // Key and value start empty, and each null getter result is replaced by an
                    // empty string, so putEncoded never receives null here.
                    if (connectionInfo != null) {
                        networkKey = connectionInfo.getNetworkKey();
                        if (networkKey == null) {
                            networkKey = "";
                        }
                        networkValue = connectionInfo.getNetworkValue();
                        if (networkValue == null) {
                            networkValue = "";
                        }
                    }
                    param.putEncoded(networkKey, networkValue);
                    // Tracking happens before the route is built, with every parameter added
                    // above.
                    EventTracker2.track("enter_personal_detail", param.params);
                    // The route is built on the context taken from the ContextHost2 in the fourth
                    // slot.
                    SmartRoute route = SmartRouter.buildRoute(((ContextHost2) lambda.fourth).getContext(), "aweme://user/profile/");
                    String uid = ((MusicOwnerInfo) lambda.second).getUid();
                    // str starts empty and is reused: first as the uid fallback, then set to
                    // secUid when that is non-null. Example: uid null and secUid set gives an
                    // empty uid and a filled sec_user_id; uid set and secUid null gives an empty
                    // sec_user_id.
                    String str = "";
                    route.withParam("uid", uid == null ? str : uid);
                    String secUid = ((MusicOwnerInfo) lambda.second).getSecUid();
                    if (secUid != null) {
                        str = secUid;
                    }
                    route.withParam("sec_user_id", str);
                    route.withParam("enter_method", "click_name");
                    route.withParam("extra_from_pre_page", "single_song");
                    // open runs last, after all four parameters are attached.
                    route.open();
                } else {
                    // Sheet branch: the whole list is serialized to JSON through JsonParseUtils
                    // under extra_artist_profile, and the Music is stored alongside it.
                    Bundle bundle = new Bundle();
                    List list = (List) lambda.first;
                    Music music = (Music) lambda.third;
                    ContextHost2 host = (ContextHost2) lambda.fourth;
                    ViewUtils.putArg("extra_artist_profile", JsonParseUtils.toJson(list), bundle);
                    ViewUtils.putObjectArg(bundle, "extra_music", music);
                    ViewUtils.putArg("extra_enter_type", "single_song", bundle);
                    ViewUtils.putArg("extra_enter_method", "pop_up_sheet", bundle);
                    // The follow button flag is always true. The two int fields and the four live
                    // fields are copied from the ContextHost2 in the fourth slot.
                    bundle.putBoolean("extra_show_follow_btn", true);
                    bundle.putInt("extra_artist_label", host.artistLabel);
                    bundle.putInt("extra_behind_the_song_video_type", host.behindSongVideoType);
                    ViewUtils.putArg("live_mob_video_id", host.liveMobVideoId, bundle);
                    ViewUtils.putArg("live_mob_video_anchor_id", host.liveMobVideoAnchorId, bundle);
                    ViewUtils.putArg("live_mob_click_from", host.liveMobClickFrom, bundle);
                    ViewUtils.putArg("live_show_reported_anchor", host.liveShowReportedAnchor, bundle);
                    // The sheet content is a new ArtistProfileTuxSheetFragment, which receives the
                    // bundle before being handed to the sheet.
                    Fragment newFragment = new ArtistProfileTuxSheetFragment();
                    newFragment.setArguments(bundle);
                    // The content fragment is set before configure(0) runs, and cancelable is
                    // turned off afterwards on the built sheet.
                    SheetBuilder sheetBuilder = new SheetBuilder(false);
                    sheetBuilder.sheet.contentFragment = newFragment;
                    sheetBuilder.configure(0);
                    TuxSheet tuxSheet = sheetBuilder.sheet;
                    tuxSheet.cancelable = false;
                    // Shown on the FragmentManager from the fifth slot, under the
                    // ArtistProfileTuxSheetFragment tag.
                    tuxSheet.show((FragmentManager) lambda.fifth, "ArtistProfileTuxSheetFragment");
                }
                return Unit.INSTANCE;
            }
            // Like the host-bound variants, but starts from a ComponentOwner. Its current
            // lifecycle owner is turned into a Fragment, and the fallback builds an
            // AwS71S0500000_37_I1 with variant 1 instead of an instance of this class.
            case 15: {
                ComponentOwner componentOwner = (ComponentOwner) lambda.first;
                Object result;
                // Any Throwable from getCurrentLifeCycleOwner or asFragment, not only exceptions,
                // is caught and wrapped in ResultFailure, so lookup errors lead to the fallback
                // instead of escaping invoke.
                try {
                    result = LifecycleOwners.asFragment(componentOwner.getCurrentLifeCycleOwner());
                    Result2.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result2.constructor_impl(result);
                }
                // A failure becomes null, and so does a null successful result; both skip to the
                // fallback.
                Fragment fragment = (Fragment) (Result2.isFailure_impl(result) ? null : result);
                if (fragment != null) {
                    // The source is looked up on the root resolved from that fragment, since first
                    // is not a Fragment here.
                    SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot(fragment, null), "source_default_key", CommentContextSource.class, null);
                    if (sourceHolder != null) {
                        CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                        if (source != null && source.isRefactorTitlePanel()) {
                            // The walk starts at the resolved fragment and reuses the same local,
                            // ending at the nearest ProfileSheetHost or at null.
                            while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                                fragment = fragment.getParentFragment();
                            }
                            // The host must be found and added before a view model is bound to it.
                            if (fragment != null && fragment.isAdded()) {
                                AssemClass assemClass = (AssemClass) lambda.second;
                                NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                                // ProfileVmKey, with key selector 596, is passed where the other
                                // host variants pass UserVmKey, SongVmKey or MusicVmKey.
                                AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 596);
                                ProfileVmKey profileVmKey = ProfileVmKey.INSTANCE;
                                AssemVMLazy requireVM;
                                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 597), profileVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                                } else if ((Object) scope instanceof ComponentFactory) {
                                    // Host producer with selector 598.
                                    AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 598);
                                    requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, profileVmKey, null, null, null);
                                } else if (!Intrinsics.areEqual(scope, scope)) {
                                    throw new IllegalArgumentException("Do not support this scope here.");
                                } else {
                                    // The host's store provider and default factory, with producer
                                    // selector 599.
                                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 599), profileVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                                }
                                return requireVM.getValue();
                            }
                        }
                    }
                }
                // first is cast back to ComponentOwner, so the fallback receives the original
                // owner and the other four slots with variant 1.
                return LazyFactory.lazyOf(new AwS71S0500000_37_I1((ComponentOwner) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 1)).getValue();
            }
            // SAF resolution with default producer selectors 623, 624 and 625; variant 17 falls
            // back here.
            case 16: {
                Fragment fragment = (Fragment) lambda.first;
                Context context = fragment.getContext();
                SafFragment safFragment = null;
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                // The SAF check, relaxed to a SafActivity type test when forced.
                if (DeviceCheckKt.isSafForced() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                    // Finds the nearest SafFragment at or above first.
                    do {
                        if (fragment instanceof SafFragment) {
                            safFragment = (SafFragment) fragment;
                            break;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
                Object scope;
                // The readiness result picks one of the two scope values.
                if (CommentUtils.isScopeReady(safFragment, false, true)) {
                    scope = ScopeReady.INSTANCE;
                } else {
                    scope = NoopComponentMarkerB.INSTANCE;
                }
                // Rereads first because the local fragment may have changed.
                Fragment owner = (Fragment) lambda.first;
                AssemClass assemClass = (AssemClass) lambda.second;
                Function0 function0 = (Function0) lambda.third;
                Function1 function1 = (Function1) lambda.fourth;
                Function0 function2 = (Function0) lambda.fifth;
                AssemVMLazy requireVM;
                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                    // Selector 623 is used only when the fifth slot is null.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), new FeedVmFactoryA(owner, true), new ViewModelStoreProvider(owner, true), function2 == null ? new AObjectS89S0100000_24_I1(owner, 623) : function2, function1, new FeedVmFactoryC(owner, true), new FeedVmFactoryD(owner, true), new FeedVmFactoryE(owner, true));
                } else if (scope instanceof ComponentFactory) {
                    // Selector 624 is used only when the fifth slot is null.
                    Function0 producer = function2 == null ? new AObjectS89S0100000_24_I1(owner, 624) : function2;
                    requireVM = AssemVMLazyFactory.create(owner, (ComponentFactory) scope, AssemVMFactory.createFactory(owner, assemClass), function0, producer, function1, null, null, null);
                } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
                    // Selector 625 is used only when the fifth slot is null.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), AssemVMFactory.storeProvider(owner), AssemVMFactory.defaultFactory(owner), function2 == null ? new AObjectS89S0100000_24_I1(owner, 625) : function2, function1, new FeedVmFactoryC(owner, false), new FeedVmFactoryD(owner, false), new FeedVmFactoryE(owner, false));
                } else {
                    throw new IllegalArgumentException("Do not support this scope here.");
                }
                return requireVM.getValue();
            }
            // Host-bound counterpart of variant 16: key selector 619, producers 620 to 622,
            // UserVmKey, and a fallback to variant 16.
            case 17: {
                // The lookup is made on the root resolved from first.
                SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot((Fragment) lambda.first, null), "source_default_key", CommentContextSource.class, null);
                if (sourceHolder != null) {
                    CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                    // The panel flag must be true to try the host path.
                    if (source != null && source.isRefactorTitlePanel()) {
                        Fragment fragment = (Fragment) lambda.first;
                        // The nearest ProfileSheetHost, first included, or null.
                        while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                            fragment = fragment.getParentFragment();
                        }
                        // The host must exist and be added.
                        if (fragment != null && fragment.isAdded()) {
                            AssemClass assemClass = (AssemClass) lambda.second;
                            NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                            // Key selector 619 from the AssemClass.
                            AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 619);
                            UserVmKey userVmKey = UserVmKey.INSTANCE;
                            AssemVMLazy requireVM;
                            if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 620), userVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                            } else if ((Object) scope instanceof ComponentFactory) {
                                // Host producer with selector 621.
                                AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 621);
                                requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, userVmKey, null, null, null);
                            } else if (!Intrinsics.areEqual(scope, scope)) {
                                throw new IllegalArgumentException("Do not support this scope here.");
                            } else {
                                // The host's store provider and default factory, with producer
                                // selector 622.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 622), userVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                            }
                            return requireVM.getValue();
                        }
                    }
                }
                // Falls back to variant 16 with the same slots.
                return LazyFactory.lazyOf(new AwS60S0500000_24_I1((Fragment) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 16)).getValue();
            }
            // One-shot body for the BooleanRef constructor. The first call sets the flag and does
            // the work; later calls return Unit without doing anything.
            case 18: {
                BooleanRef booleanRef = (BooleanRef) lambda.first;
                if (!booleanRef.element) {
                    // The flag is set before the work, so a re-entrant call, for example from the
                    // fifth-slot callback, finds it already true and returns.
                    booleanRef.element = true;
                    // second holds the BPEAHandler passed to the constructor, used here through
                    // its Handler type.
                    Handler handler = (Handler) lambda.second;
                    Object element = ((ObjectRef) lambda.third).element;
                    // The Runnable is read from the ObjectRef at call time, not at construction,
                    // so whatever was last stored there is removed. A null element is passed on as
                    // null.
                    handler.removeCallbacks(element == null ? null : (Runnable) element);
                    MusicShootAssem musicShootAssem = (MusicShootAssem) lambda.fourth;
                    // The view is re-enabled and the callback invoked only when pendingEnable is
                    // set. This code reads the flag but does not clear it.
                    if (musicShootAssem.pendingEnable) {
                        musicShootAssem.ns().setEnabled(true);
                        ((Function0) lambda.fifth).invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            // SAF resolution with default producer selectors 755, 756 and 757; variant 20 falls
            // back here.
            case 19: {
                Fragment fragment = (Fragment) lambda.first;
                Context context = fragment.getContext();
                SafFragment safFragment = null;
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                // Requires a SafActivity, with SAF enabled unless it is forced.
                if (DeviceCheckKt.isSafForced() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                    // Checks first and then each parent for a SafFragment.
                    do {
                        if (fragment instanceof SafFragment) {
                            safFragment = (SafFragment) fragment;
                            break;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
                Object scope;
                // Ready maps to ScopeReady.INSTANCE, otherwise NoopComponentMarkerB.INSTANCE.
                if (CommentUtils.isScopeReady(safFragment, false, true)) {
                    scope = ScopeReady.INSTANCE;
                } else {
                    scope = NoopComponentMarkerB.INSTANCE;
                }
                // The original fragment from first owns the result.
                Fragment owner = (Fragment) lambda.first;
                AssemClass assemClass = (AssemClass) lambda.second;
                Function0 function0 = (Function0) lambda.third;
                Function1 function1 = (Function1) lambda.fourth;
                Function0 function2 = (Function0) lambda.fifth;
                AssemVMLazy requireVM;
                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                    // Selector 755 replaces only a null fifth slot.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), new FeedVmFactoryA(owner, true), new ViewModelStoreProvider(owner, true), function2 == null ? new AObjectS89S0100000_24_I1(owner, 755) : function2, function1, new FeedVmFactoryC(owner, true), new FeedVmFactoryD(owner, true), new FeedVmFactoryE(owner, true));
                } else if (scope instanceof ComponentFactory) {
                    // Selector 756 replaces only a null fifth slot.
                    Function0 producer = function2 == null ? new AObjectS89S0100000_24_I1(owner, 756) : function2;
                    requireVM = AssemVMLazyFactory.create(owner, (ComponentFactory) scope, AssemVMFactory.createFactory(owner, assemClass), function0, producer, function1, null, null, null);
                } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
                    // Selector 757 replaces only a null fifth slot.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), AssemVMFactory.storeProvider(owner), AssemVMFactory.defaultFactory(owner), function2 == null ? new AObjectS89S0100000_24_I1(owner, 757) : function2, function1, new FeedVmFactoryC(owner, false), new FeedVmFactoryD(owner, false), new FeedVmFactoryE(owner, false));
                } else {
                    throw new IllegalArgumentException("Do not support this scope here.");
                }
                return requireVM.getValue();
            }
            // Host-bound counterpart of variant 19: key selector 751, producers 752 to 754,
            // UserVmKey, and a fallback to variant 19 rather than to 20's predecessor by parity.
            case 20: {
                // The source is read from the root resolved from first.
                SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot((Fragment) lambda.first, null), "source_default_key", CommentContextSource.class, null);
                if (sourceHolder != null) {
                    CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                    // Continues only for a non-null source with the refactored title panel.
                    if (source != null && source.isRefactorTitlePanel()) {
                        Fragment fragment = (Fragment) lambda.first;
                        // The nearest ProfileSheetHost at or above first, or null.
                        while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                            fragment = fragment.getParentFragment();
                        }
                        // A host that is missing or not added leads to the fallback.
                        if (fragment != null && fragment.isAdded()) {
                            AssemClass assemClass = (AssemClass) lambda.second;
                            NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                            // Key selector 751 from the AssemClass.
                            AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 751);
                            UserVmKey userVmKey = UserVmKey.INSTANCE;
                            AssemVMLazy requireVM;
                            if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 752), userVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                            } else if ((Object) scope instanceof ComponentFactory) {
                                // Host producer with selector 753.
                                AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 753);
                                requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, userVmKey, null, null, null);
                            } else if (!Intrinsics.areEqual(scope, scope)) {
                                throw new IllegalArgumentException("Do not support this scope here.");
                            } else {
                                // The host's store provider and default factory, with producer
                                // selector 754.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 754), userVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                            }
                            return requireVM.getValue();
                        }
                    }
                }
                // Falls back to variant 19, keeping every slot.
                return LazyFactory.lazyOf(new AwS60S0500000_24_I1((Fragment) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 19)).getValue();
            }
            // SAF resolution with default producer selectors 772, 773 and 774; variant 22 falls
            // back here.
            case 21: {
                Fragment fragment = (Fragment) lambda.first;
                Context context = fragment.getContext();
                SafFragment safFragment = null;
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                // The SafActivity test, which also needs getEnableSAF unless SAF is forced.
                if (DeviceCheckKt.isSafForced() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                    // Stops at the nearest SafFragment starting from first.
                    do {
                        if (fragment instanceof SafFragment) {
                            safFragment = (SafFragment) fragment;
                            break;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
                Object scope;
                // Chooses ScopeReady.INSTANCE or NoopComponentMarkerB.INSTANCE.
                if (CommentUtils.isScopeReady(safFragment, false, true)) {
                    scope = ScopeReady.INSTANCE;
                } else {
                    scope = NoopComponentMarkerB.INSTANCE;
                }
                // Rereads first because the walk may have moved the local.
                Fragment owner = (Fragment) lambda.first;
                AssemClass assemClass = (AssemClass) lambda.second;
                Function0 function0 = (Function0) lambda.third;
                Function1 function1 = (Function1) lambda.fourth;
                Function0 function2 = (Function0) lambda.fifth;
                AssemVMLazy requireVM;
                if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                    // Selector 772 is used only when the fifth slot is null.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), new FeedVmFactoryA(owner, true), new ViewModelStoreProvider(owner, true), function2 == null ? new AObjectS89S0100000_24_I1(owner, 772) : function2, function1, new FeedVmFactoryC(owner, true), new FeedVmFactoryD(owner, true), new FeedVmFactoryE(owner, true));
                } else if (scope instanceof ComponentFactory) {
                    // Selector 773 is used only when the fifth slot is null.
                    Function0 producer = function2 == null ? new AObjectS89S0100000_24_I1(owner, 773) : function2;
                    requireVM = AssemVMLazyFactory.create(owner, (ComponentFactory) scope, AssemVMFactory.createFactory(owner, assemClass), function0, producer, function1, null, null, null);
                } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
                    // Selector 774 is used only when the fifth slot is null.
                    requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(owner, assemClass), function0, new EmptyCallback(), AssemVMFactory.storeProvider(owner), AssemVMFactory.defaultFactory(owner), function2 == null ? new AObjectS89S0100000_24_I1(owner, 774) : function2, function1, new FeedVmFactoryC(owner, false), new FeedVmFactoryD(owner, false), new FeedVmFactoryE(owner, false));
                } else {
                    throw new IllegalArgumentException("Do not support this scope here.");
                }
                return requireVM.getValue();
            }
            // Host-bound counterpart of variant 21: key selector 768, producers 769 to 771,
            // UserVmKey, and a fallback to variant 21.
            case 22: {
                // The lookup is made on the root resolved from first.
                SourceHolder sourceHolder = SourceRegistry.findSource(FragmentUtils2.resolveRoot((Fragment) lambda.first, null), "source_default_key", CommentContextSource.class, null);
                if (sourceHolder != null) {
                    CommentContextSource source = (CommentContextSource) sourceHolder.getSource();
                    // The panel flag gates the host path.
                    if (source != null && source.isRefactorTitlePanel()) {
                        Fragment fragment = (Fragment) lambda.first;
                        // The nearest ProfileSheetHost, first included, or null.
                        while (fragment != null && !(fragment instanceof ProfileSheetHost)) {
                            fragment = fragment.getParentFragment();
                        }
                        // The host must be present and added.
                        if (fragment != null && fragment.isAdded()) {
                            AssemClass assemClass = (AssemClass) lambda.second;
                            NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
                            // Key selector 768 from the AssemClass.
                            AObjectS89S0100000_24_I1 keyFunction = new AObjectS89S0100000_24_I1(assemClass, 768);
                            UserVmKey userVmKey = UserVmKey.INSTANCE;
                            AssemVMLazy requireVM;
                            if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), new FeedVmFactoryA(fragment, true), new ViewModelStoreProvider(fragment, true), new AObjectS89S0100000_24_I1(fragment, 769), userVmKey, new FeedVmFactoryC(fragment, true), new FeedVmFactoryD(fragment, true), new FeedVmFactoryE(fragment, true));
                            } else if ((Object) scope instanceof ComponentFactory) {
                                // Host producer with selector 770.
                                AObjectS89S0100000_24_I1 producer = new AObjectS89S0100000_24_I1(fragment, 770);
                                requireVM = AssemVMLazyFactory.create(fragment, (ComponentFactory) (Object) scope, AssemVMFactory.createFactory(fragment, assemClass), keyFunction, producer, userVmKey, null, null, null);
                            } else if (!Intrinsics.areEqual(scope, scope)) {
                                throw new IllegalArgumentException("Do not support this scope here.");
                            } else {
                                // The host's store provider and default factory, with producer
                                // selector 771.
                                requireVM = new AssemVMLazy<>(AssemVMFactory.createFactory(fragment, assemClass), keyFunction, new EmptyCallback(), AssemVMFactory.storeProvider(fragment), AssemVMFactory.defaultFactory(fragment), new AObjectS89S0100000_24_I1(fragment, 771), userVmKey, new FeedVmFactoryC(fragment, false), new FeedVmFactoryD(fragment, false), new FeedVmFactoryE(fragment, false));
                            }
                            return requireVM.getValue();
                        }
                    }
                }
                // Falls back to variant 21 with all slots unchanged.
                return LazyFactory.lazyOf(new AwS60S0500000_24_I1((Fragment) lambda.first, (AssemClass) lambda.second, (Function0) lambda.third, (Function1) lambda.fourth, (Function0) lambda.fifth, 21)).getValue();
            }
            // A variant with no case makes invoke return null instead of throwing.
            default:
                return null;
        }
    }

    /**
     * List constructor, which variant 14 expects: list, owner info, optional Music, context host
     * and FragmentManager fill the slots in that order.
     */
    public AwS60S0500000_24_I1(List list, MusicOwnerInfo musicOwnerInfo, Music music, ContextHost2 contextHost2, FragmentManager fragmentManager, int i) {
        super(0);
        this.variant = i;
        this.first = list;
        this.second = musicOwnerInfo;
        this.third = music;
        this.fourth = contextHost2;
        this.fifth = fragmentManager;
    }

    /**
     * Fragment constructor, used by every variant that casts first to Fragment, and by the
     * fallbacks that rebuild an instance with the preceding variant.
     */
    public AwS60S0500000_24_I1(Fragment fragment, AssemClass assemClass, Function0 function0, Function1 function1, Function0 function2, int i) {
        super(0);
        this.variant = i;
        this.first = fragment;
        this.second = assemClass;
        this.third = function0;
        this.fourth = function1;
        this.fifth = function2;
    }

    /**
     * ComponentOwner constructor, which variant 15 expects. The remaining four slots hold the same
     * types as in the Fragment constructor.
     */
    public AwS60S0500000_24_I1(ComponentOwner componentOwner, AssemClass assemClass, Function0 function0, Function1 function1, Function0 function2, int i) {
        super(0);
        this.variant = i;
        this.first = componentOwner;
        this.second = assemClass;
        this.third = function0;
        this.fourth = function1;
        this.fifth = function2;
    }

    /**
     * BooleanRef constructor for variant 18. The later slots are read back in that case as
     * Handler, ObjectRef, MusicShootAssem and Function0.
     */
    public AwS60S0500000_24_I1(BooleanRef booleanRef, BPEAHandler bPEAHandler, ObjectRef objectRef, MusicShootAssem musicShootAssem, LazyHolder7 lazyHolder7, int i) {
        super(0);
        this.variant = i;
        this.first = booleanRef;
        this.second = bPEAHandler;
        this.third = objectRef;
        this.fourth = musicShootAssem;
        this.fifth = lazyHolder7;
    }

    /**
     * Each call runs compute again from the start, and no result is kept between calls.
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return compute(this);
    }
}
