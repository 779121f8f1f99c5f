/*
 * Lazily builds one view model per delegate instance, caches it and returns it on later reads.
 * getValue forwards to getValue0, which switches on the variant fixed at construction. For
 * variants 0 to 24, getValue0 follows holderProvider to its holder, that holder's info and the
 * info's ReusedUIAssem. Only when all three are non-null does it ask ViewModelLazyFactory for a
 * view model of the stored class, passing the caller's thisRef and property through. The result
 * goes into the viewModel field; a null result leaves that field empty and throws a
 * NullPointerException whose message names a class fixed per variant, and any other variant
 * returns null.
 */
package app.ui;

import X._02qL;
import X._02qW;
import lambdas.AdapterLambda;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.feed.assem.StatePassingVM;
import com.ss.android.ugc.aweme.feed.assem.share.GuideSelfAwemeEventViewModel;
import com.ss.android.ugc.aweme.feed.assem.share.InterceptorEventViewModel;
import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM;
import com.ss.android.ugc.aweme.feed.component.surveybutton.FeedBottomSurveyButtonVM;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM;
import com.ss.android.ugc.aweme.feed.hvr.FollowingHvrLabelInFypVM;
import com.ss.android.ugc.aweme.feed.suggestfollowing.FYPFollowingSuggestViewModel;
import com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel;

/**
 * Lazily resolves an assem view model from the holder's reused UI assem; the variant selects which one.
 */
public class AssemViewModelProvider implements LazyDelegate {
    /**
     * Set once in the constructor and never changed, so each instance always runs the same switch
     * branch. Values 0 to 24 have branches and any other value makes every read return null. The
     * branches differ in the int passed to AdapterLambda, the scope object (ViewModelScope or
     * NoopComponentMarker), the DefaultArgs singleton and the class named in the failure message.
     */
    public final int variant;

    /**
     * Holds the KClassRef given to the constructor, typed as Object. Every branch casts it to
     * AssemClass, so the reference passed in must also be an AssemClass or the first uncached read
     * fails with a ClassCastException. The same reference goes to AssemVMFactory.createFactory and
     * into the AdapterLambda.
     */
    public Object viewModelClass;

    /**
     * Stored as Object and cast back to AssemHolderProvider on each uncached read. getHolder is
     * called again each time, so a holder that becomes available after construction is still
     * picked up by a later read.
     */
    public Object holderProvider;

    /** Cached view model, resolved on first access. */
    public Object viewModel;

    /**
     * Only stores its arguments, and no lookup happens here, so the holder does not need to exist
     * yet. Nothing is checked: a null provider only surfaces as a NullPointerException on the
     * first uncached read, when getHolder is called on it.
     */
    public AssemViewModelProvider(AssemHolderProvider assemHolderProvider, KClassRef kClassRef, int variant) {
        this.variant = variant;
        this.holderProvider = assemHolderProvider;
        this.viewModelClass = kClassRef;
    }

    /**
     * Holds all per-variant logic behind getValue, and every handled branch has the same shape.
     * First, return the cached model if there is one. Otherwise resolve holder, info and assem,
     * build a factory with AssemVMFactory.createFactory, wrap it with ViewModelLazyFactory.create
     * and read it at once with the caller's thisRef and property. Then cache whatever came back,
     * even null, and return it or throw.
     */
    private final Object getValue0(Object obj, _02qL kProperty) {
        // Declared once without a value. Each branch sets it to null before the lookup, so the
        // later assignment to viewModel is definitely assigned and records null when any link of
        // the chain is missing.
        AssemViewModel createdModel;
        // Example: variant 3 enters case 3, passes 22 to AdapterLambda with DefaultArgsA and, on
        // failure, names QuickExternalShareVM. Variant 25 falls to default and returns null
        // without looking anything up.
        switch (this.variant) {
            case 0:
                // The alias only refers back to this instance, so reads and writes through it go
                // to the same cache field as this.viewModel.
                AssemViewModelProvider assemViewModelProvider = this;
                // Once a non-null model is stored, later calls with any thisRef or property return
                // it without consulting the holder again. The arguments of the first successful
                // call therefore decide which instance every later caller sees.
                if (assemViewModelProvider.viewModel == null) {
                    createdModel = null;
                    // Fetched on each uncached read rather than at construction, so a holder bound
                    // after this delegate was created is still used.
                    AssemHolderWrapper holder = ((AssemHolderProvider) assemViewModelProvider.holderProvider).getHolder();
                    // A missing holder, info or assem is not an error at this point; createdModel
                    // just stays null and the throw below reports it.
                    if (holder != null) {
                        AssemHolderInfo info = holder.getInfo();
                        if (info != null) {
                            ReusedUIAssem reusedUIAssem = info.assem;
                            if (reusedUIAssem != null) {
                                // Cast from the Object field; this fails here, not in the
                                // constructor, if the stored reference is not an AssemClass.
                                AssemClass assemClass = (AssemClass) assemViewModelProvider.viewModelClass;
                                ViewModelScope viewModelScope = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
                                // The assem is the owner, the factory is built for the stored
                                // class, and ViewModelScope, the default DslBuilder, an
                                // AdapterLambda carrying the class and 224, and DefaultArgsA
                                // follow. The returned lazy object is read at once with the same
                                // thisRef and property, so only its value is kept, never the lazy
                                // object itself.
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem, AssemVMFactory.createFactory(reusedUIAssem, assemClass), viewModelScope, dslBuilder, new AdapterLambda(assemClass, 224), null, DefaultArgsA.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    // Written even when null, which keeps the field null so the next read retries
                    // the whole lookup instead of caching the failure.
                    assemViewModelProvider.viewModel = createdModel;
                }
                // Read back from the field rather than from createdModel, so the freshly built
                // path and the cached path share one null check and one return.
                AssemViewModel assemViewModel = (AssemViewModel) assemViewModelProvider.viewModel;
                if (assemViewModel != null) {
                    return assemViewModel;
                }
                // The message always names VideoFavoriteVM, whatever class viewModelClass holds,
                // because the class literal is fixed in this branch. The text is built in a
                // builder from StringBuilderPool and turned into a string by releaseToString.
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoFavoriteVM.class).LJI()).append(" is null")));
            // Same flow as case 0, but passes 28 to AdapterLambda, still with ViewModelScope and
            // DefaultArgsA. The failure message names VideoPlayViewModel, a class also named by
            // cases 12, 18 and 19.
            case 1:
                AssemViewModelProvider assemViewModelProvider2 = this;
                // Skipped once a model is cached; since the variant never changes, the cached
                // value always came from this branch.
                if (assemViewModelProvider2.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder2 = ((AssemHolderProvider) assemViewModelProvider2.holderProvider).getHolder();
                    if (holder2 != null) {
                        AssemHolderInfo info2 = holder2.getInfo();
                        if (info2 != null) {
                            ReusedUIAssem reusedUIAssem2 = info2.assem;
                            if (reusedUIAssem2 != null) {
                                AssemClass assemClass2 = (AssemClass) assemViewModelProvider2.viewModelClass;
                                ViewModelScope viewModelScope2 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder2 = DslBuilderHolder.defaultBuilder;
                                // Only the value handed to AdapterLambda sets this call apart from
                                // case 0's; owner, scope, builder and default args are the same.
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem2, AssemVMFactory.createFactory(reusedUIAssem2, assemClass2), viewModelScope2, dslBuilder2, new AdapterLambda(assemClass2, 28), null, DefaultArgsA.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    // As in every branch, a null result is stored as null, so a read after the
                    // assem becomes available builds the model.
                    assemViewModelProvider2.viewModel = createdModel;
                }
                AssemViewModel assemViewModel2 = (AssemViewModel) assemViewModelProvider2.viewModel;
                if (assemViewModel2 != null) {
                    return assemViewModel2;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoPlayViewModel.class).LJI()).append(" is null")));
            // Passes 29 with ViewModelScope and DefaultArgsA. The failure text names
            // VideoEventDispatchViewModel, the same text cases 6 and 14 produce, so the message
            // alone does not tell these three variants apart.
            case 2:
                AssemViewModelProvider assemViewModelProvider3 = this;
                if (assemViewModelProvider3.viewModel == null) {
                    createdModel = null;
                    // The provider cast and getHolder call run only on uncached reads; a cached
                    // model never reaches this line.
                    AssemHolderWrapper holder3 = ((AssemHolderProvider) assemViewModelProvider3.holderProvider).getHolder();
                    if (holder3 != null) {
                        AssemHolderInfo info3 = holder3.getInfo();
                        if (info3 != null) {
                            ReusedUIAssem reusedUIAssem3 = info3.assem;
                            if (reusedUIAssem3 != null) {
                                AssemClass assemClass3 = (AssemClass) assemViewModelProvider3.viewModelClass;
                                ViewModelScope viewModelScope3 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder3 = DslBuilderHolder.defaultBuilder;
                                // Cases 3 to 8 pass the consecutive values 22 to 27, and cases 1
                                // and 2 pass 28 and 29; this call passes 29.
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem3, AssemVMFactory.createFactory(reusedUIAssem3, assemClass3), viewModelScope3, dslBuilder3, new AdapterLambda(assemClass3, 29), null, DefaultArgsA.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider3.viewModel = createdModel;
                }
                AssemViewModel assemViewModel3 = (AssemViewModel) assemViewModelProvider3.viewModel;
                if (assemViewModel3 != null) {
                    return assemViewModel3;
                }
                // Thrown on every read until the chain resolves, because the null result was
                // cached as null above.
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoEventDispatchViewModel.class).LJI()).append(" is null")));
            // Passes 22 with ViewModelScope and DefaultArgsA. On failure the message names
            // QuickExternalShareVM, which no other branch names.
            case 3:
                AssemViewModelProvider assemViewModelProvider4 = this;
                if (assemViewModelProvider4.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder4 = ((AssemHolderProvider) assemViewModelProvider4.holderProvider).getHolder();
                    if (holder4 != null) {
                        AssemHolderInfo info4 = holder4.getInfo();
                        if (info4 != null) {
                            ReusedUIAssem reusedUIAssem4 = info4.assem;
                            if (reusedUIAssem4 != null) {
                                AssemClass assemClass4 = (AssemClass) assemViewModelProvider4.viewModelClass;
                                ViewModelScope viewModelScope4 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder4 = DslBuilderHolder.defaultBuilder;
                                // The scope, builder and default args match case 0; only the class
                                // reference and 22 reach the AdapterLambda.
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem4, AssemVMFactory.createFactory(reusedUIAssem4, assemClass4), viewModelScope4, dslBuilder4, new AdapterLambda(assemClass4, 22), null, DefaultArgsA.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider4.viewModel = createdModel;
                }
                AssemViewModel assemViewModel4 = (AssemViewModel) assemViewModelProvider4.viewModel;
                if (assemViewModel4 != null) {
                    return assemViewModel4;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(QuickExternalShareVM.class).LJI()).append(" is null")));
            // Passes 23 with ViewModelScope and DefaultArgsA. The failure message names
            // VideoViewModel, the same class named by cases 9, 11, 13, 15, 17, 20, 21 and 23.
            case 4:
                AssemViewModelProvider assemViewModelProvider5 = this;
                // Example: a first read with no holder caches null and throws; a second read after
                // the holder is bound takes this branch again and builds the model.
                if (assemViewModelProvider5.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder5 = ((AssemHolderProvider) assemViewModelProvider5.holderProvider).getHolder();
                    if (holder5 != null) {
                        AssemHolderInfo info5 = holder5.getInfo();
                        if (info5 != null) {
                            ReusedUIAssem reusedUIAssem5 = info5.assem;
                            if (reusedUIAssem5 != null) {
                                AssemClass assemClass5 = (AssemClass) assemViewModelProvider5.viewModelClass;
                                ViewModelScope viewModelScope5 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder5 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem5, AssemVMFactory.createFactory(reusedUIAssem5, assemClass5), viewModelScope5, dslBuilder5, new AdapterLambda(assemClass5, 23), null, DefaultArgsA.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider5.viewModel = createdModel;
                }
                AssemViewModel assemViewModel5 = (AssemViewModel) assemViewModelProvider5.viewModel;
                if (assemViewModel5 != null) {
                    return assemViewModel5;
                }
                // The class in the message is fixed here and is not derived from viewModelClass.
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoViewModel.class).LJI()).append(" is null")));
            // Passes 24 with ViewModelScope and DefaultArgsA. The failure message names
            // InterceptorEventViewModel, which only this branch uses.
            case 5:
                AssemViewModelProvider assemViewModelProvider6 = this;
                if (assemViewModelProvider6.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder6 = ((AssemHolderProvider) assemViewModelProvider6.holderProvider).getHolder();
                    if (holder6 != null) {
                        AssemHolderInfo info6 = holder6.getInfo();
                        if (info6 != null) {
                            // The assem is read as a field of the info, so a holder whose info has
                            // no assem yet is treated the same as a missing holder.
                            ReusedUIAssem reusedUIAssem6 = info6.assem;
                            if (reusedUIAssem6 != null) {
                                AssemClass assemClass6 = (AssemClass) assemViewModelProvider6.viewModelClass;
                                ViewModelScope viewModelScope6 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder6 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem6, AssemVMFactory.createFactory(reusedUIAssem6, assemClass6), viewModelScope6, dslBuilder6, new AdapterLambda(assemClass6, 24), null, DefaultArgsA.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider6.viewModel = createdModel;
                }
                AssemViewModel assemViewModel6 = (AssemViewModel) assemViewModelProvider6.viewModel;
                if (assemViewModel6 != null) {
                    return assemViewModel6;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(InterceptorEventViewModel.class).LJI()).append(" is null")));
            // Passes 25 with ViewModelScope and DefaultArgsA. Apart from that value, this branch
            // matches case 2, including the VideoEventDispatchViewModel failure message.
            case 6:
                AssemViewModelProvider assemViewModelProvider7 = this;
                if (assemViewModelProvider7.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder7 = ((AssemHolderProvider) assemViewModelProvider7.holderProvider).getHolder();
                    if (holder7 != null) {
                        AssemHolderInfo info7 = holder7.getInfo();
                        if (info7 != null) {
                            ReusedUIAssem reusedUIAssem7 = info7.assem;
                            if (reusedUIAssem7 != null) {
                                AssemClass assemClass7 = (AssemClass) assemViewModelProvider7.viewModelClass;
                                ViewModelScope viewModelScope7 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder7 = DslBuilderHolder.defaultBuilder;
                                // The same thisRef and property given to getValue are forwarded to
                                // the lazy object's getValue.
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem7, AssemVMFactory.createFactory(reusedUIAssem7, assemClass7), viewModelScope7, dslBuilder7, new AdapterLambda(assemClass7, 25), null, DefaultArgsA.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider7.viewModel = createdModel;
                }
                AssemViewModel assemViewModel7 = (AssemViewModel) assemViewModelProvider7.viewModel;
                if (assemViewModel7 != null) {
                    return assemViewModel7;
                }
                // Same text as the failures of cases 2 and 14, so the stack trace, not the
                // message, shows which variant failed.
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoEventDispatchViewModel.class).LJI()).append(" is null")));
            // Passes 26 with ViewModelScope and DefaultArgsA. The failure message names a class
            // that no other branch names.
            case 7:
                AssemViewModelProvider assemViewModelProvider8 = this;
                if (assemViewModelProvider8.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder8 = ((AssemHolderProvider) assemViewModelProvider8.holderProvider).getHolder();
                    if (holder8 != null) {
                        AssemHolderInfo info8 = holder8.getInfo();
                        if (info8 != null) {
                            ReusedUIAssem reusedUIAssem8 = info8.assem;
                            if (reusedUIAssem8 != null) {
                                AssemClass assemClass8 = (AssemClass) assemViewModelProvider8.viewModelClass;
                                ViewModelScope viewModelScope8 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder8 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem8, AssemVMFactory.createFactory(reusedUIAssem8, assemClass8), viewModelScope8, dslBuilder8, new AdapterLambda(assemClass8, 26), null, DefaultArgsA.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    // Only this instance's field is written; other providers with the same variant
                    // keep their own caches.
                    assemViewModelProvider8.viewModel = createdModel;
                }
                AssemViewModel assemViewModel8 = (AssemViewModel) assemViewModelProvider8.viewModel;
                if (assemViewModel8 != null) {
                    return assemViewModel8;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(GuideSelfAwemeEventViewModel.class).LJI()).append(" is null")));
            // The first branch to pass NoopComponentMarker instead of ViewModelScope as the third
            // argument to ViewModelLazyFactory.create. It also passes 27 with DefaultArgsA, and on
            // failure names StatePassingVM.
            case 8:
                AssemViewModelProvider assemViewModelProvider9 = this;
                if (assemViewModelProvider9.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder9 = ((AssemHolderProvider) assemViewModelProvider9.holderProvider).getHolder();
                    if (holder9 != null) {
                        AssemHolderInfo info9 = holder9.getInfo();
                        if (info9 != null) {
                            ReusedUIAssem reusedUIAssem9 = info9.assem;
                            if (reusedUIAssem9 != null) {
                                AssemClass assemClass9 = (AssemClass) assemViewModelProvider9.viewModelClass;
                                // The scope slot takes NoopComponentMarker here, and cases 10, 16,
                                // 22 and 24 do the same; every other handled branch uses
                                // ViewModelScope.
                                NoopComponentMarker componentMarker = NoopComponentMarker.INSTANCE;
                                DslBuilder dslBuilder9 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem9, AssemVMFactory.createFactory(reusedUIAssem9, assemClass9), componentMarker, dslBuilder9, new AdapterLambda(assemClass9, 27), null, DefaultArgsA.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider9.viewModel = createdModel;
                }
                AssemViewModel assemViewModel9 = (AssemViewModel) assemViewModelProvider9.viewModel;
                if (assemViewModel9 != null) {
                    return assemViewModel9;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(StatePassingVM.class).LJI()).append(" is null")));
            // Passes 118 with ViewModelScope and is the first branch to use a DefaultArgs
            // singleton other than DefaultArgsA, namely DefaultArgsO. From here on every branch
            // except case 15 uses its own DefaultArgs singleton.
            case 9:
                AssemViewModelProvider assemViewModelProvider10 = this;
                if (assemViewModelProvider10.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder10 = ((AssemHolderProvider) assemViewModelProvider10.holderProvider).getHolder();
                    if (holder10 != null) {
                        AssemHolderInfo info10 = holder10.getInfo();
                        if (info10 != null) {
                            ReusedUIAssem reusedUIAssem10 = info10.assem;
                            if (reusedUIAssem10 != null) {
                                AssemClass assemClass10 = (AssemClass) assemViewModelProvider10.viewModelClass;
                                ViewModelScope viewModelScope9 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder10 = DslBuilderHolder.defaultBuilder;
                                // Differs from the first nine branches in the default args passed
                                // last, DefaultArgsO instead of DefaultArgsA, as well as in the
                                // value 118.
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem10, AssemVMFactory.createFactory(reusedUIAssem10, assemClass10), viewModelScope9, dslBuilder10, new AdapterLambda(assemClass10, 118), null, DefaultArgsO.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider10.viewModel = createdModel;
                }
                AssemViewModel assemViewModel10 = (AssemViewModel) assemViewModelProvider10.viewModel;
                if (assemViewModel10 != null) {
                    return assemViewModel10;
                }
                // Same message as case 4 although the AdapterLambda value and default args differ.
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoViewModel.class).LJI()).append(" is null")));
            // Passes 131 with NoopComponentMarker and DefaultArgsP. On failure the message names
            // FeedBottomSurveyButtonVM.
            case 10:
                AssemViewModelProvider assemViewModelProvider11 = this;
                if (assemViewModelProvider11.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder11 = ((AssemHolderProvider) assemViewModelProvider11.holderProvider).getHolder();
                    if (holder11 != null) {
                        AssemHolderInfo info11 = holder11.getInfo();
                        if (info11 != null) {
                            ReusedUIAssem reusedUIAssem11 = info11.assem;
                            if (reusedUIAssem11 != null) {
                                AssemClass assemClass11 = (AssemClass) assemViewModelProvider11.viewModelClass;
                                NoopComponentMarker componentMarker2 = NoopComponentMarker.INSTANCE;
                                DslBuilder dslBuilder11 = DslBuilderHolder.defaultBuilder;
                                // Second branch to use NoopComponentMarker, here paired with
                                // DefaultArgsP rather than DefaultArgsA as in case 8.
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem11, AssemVMFactory.createFactory(reusedUIAssem11, assemClass11), componentMarker2, dslBuilder11, new AdapterLambda(assemClass11, 131), null, DefaultArgsP.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider11.viewModel = createdModel;
                }
                AssemViewModel assemViewModel11 = (AssemViewModel) assemViewModelProvider11.viewModel;
                if (assemViewModel11 != null) {
                    return assemViewModel11;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(FeedBottomSurveyButtonVM.class).LJI()).append(" is null")));
            // Passes 132 with ViewModelScope and DefaultArgsB. On failure the message names
            // VideoViewModel.
            case 11:
                AssemViewModelProvider assemViewModelProvider12 = this;
                if (assemViewModelProvider12.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder12 = ((AssemHolderProvider) assemViewModelProvider12.holderProvider).getHolder();
                    if (holder12 != null) {
                        AssemHolderInfo info12 = holder12.getInfo();
                        if (info12 != null) {
                            ReusedUIAssem reusedUIAssem12 = info12.assem;
                            if (reusedUIAssem12 != null) {
                                AssemClass assemClass12 = (AssemClass) assemViewModelProvider12.viewModelClass;
                                ViewModelScope viewModelScope10 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder12 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem12, AssemVMFactory.createFactory(reusedUIAssem12, assemClass12), viewModelScope10, dslBuilder12, new AdapterLambda(assemClass12, 132), null, DefaultArgsB.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider12.viewModel = createdModel;
                }
                // When the chain resolved on an earlier read, this is the only work done: one
                // field read, one null check, one return.
                AssemViewModel assemViewModel12 = (AssemViewModel) assemViewModelProvider12.viewModel;
                if (assemViewModel12 != null) {
                    return assemViewModel12;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoViewModel.class).LJI()).append(" is null")));
            // Cases 12, 13 and 14 pass 188, 189 and 190 in turn, with DefaultArgsC, DefaultArgsD
            // and DefaultArgsE. This branch names VideoPlayViewModel on failure.
            case 12:
                AssemViewModelProvider assemViewModelProvider13 = this;
                if (assemViewModelProvider13.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder13 = ((AssemHolderProvider) assemViewModelProvider13.holderProvider).getHolder();
                    if (holder13 != null) {
                        AssemHolderInfo info13 = holder13.getInfo();
                        if (info13 != null) {
                            ReusedUIAssem reusedUIAssem13 = info13.assem;
                            if (reusedUIAssem13 != null) {
                                AssemClass assemClass13 = (AssemClass) assemViewModelProvider13.viewModelClass;
                                ViewModelScope viewModelScope11 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder13 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem13, AssemVMFactory.createFactory(reusedUIAssem13, assemClass13), viewModelScope11, dslBuilder13, new AdapterLambda(assemClass13, 188), null, DefaultArgsC.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider13.viewModel = createdModel;
                }
                AssemViewModel assemViewModel13 = (AssemViewModel) assemViewModelProvider13.viewModel;
                if (assemViewModel13 != null) {
                    return assemViewModel13;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoPlayViewModel.class).LJI()).append(" is null")));
            // Passes 189 with ViewModelScope and DefaultArgsD. On failure the message names
            // VideoViewModel.
            case 13:
                AssemViewModelProvider assemViewModelProvider14 = this;
                if (assemViewModelProvider14.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder14 = ((AssemHolderProvider) assemViewModelProvider14.holderProvider).getHolder();
                    if (holder14 != null) {
                        AssemHolderInfo info14 = holder14.getInfo();
                        if (info14 != null) {
                            ReusedUIAssem reusedUIAssem14 = info14.assem;
                            if (reusedUIAssem14 != null) {
                                AssemClass assemClass14 = (AssemClass) assemViewModelProvider14.viewModelClass;
                                ViewModelScope viewModelScope12 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder14 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem14, AssemVMFactory.createFactory(reusedUIAssem14, assemClass14), viewModelScope12, dslBuilder14, new AdapterLambda(assemClass14, 189), null, DefaultArgsD.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider14.viewModel = createdModel;
                }
                AssemViewModel assemViewModel14 = (AssemViewModel) assemViewModelProvider14.viewModel;
                if (assemViewModel14 != null) {
                    return assemViewModel14;
                }
                // A NullPointerException is thrown rather than null returned, so callers of a
                // handled variant never see null; only unhandled variants do.
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoViewModel.class).LJI()).append(" is null")));
            // Passes 190 with ViewModelScope and DefaultArgsE. On failure the message names
            // VideoEventDispatchViewModel, as in cases 2 and 6.
            case 14:
                AssemViewModelProvider assemViewModelProvider15 = this;
                if (assemViewModelProvider15.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder15 = ((AssemHolderProvider) assemViewModelProvider15.holderProvider).getHolder();
                    if (holder15 != null) {
                        AssemHolderInfo info15 = holder15.getInfo();
                        if (info15 != null) {
                            ReusedUIAssem reusedUIAssem15 = info15.assem;
                            if (reusedUIAssem15 != null) {
                                AssemClass assemClass15 = (AssemClass) assemViewModelProvider15.viewModelClass;
                                ViewModelScope viewModelScope13 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder15 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem15, AssemVMFactory.createFactory(reusedUIAssem15, assemClass15), viewModelScope13, dslBuilder15, new AdapterLambda(assemClass15, 190), null, DefaultArgsE.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider15.viewModel = createdModel;
                }
                AssemViewModel assemViewModel15 = (AssemViewModel) assemViewModelProvider15.viewModel;
                if (assemViewModel15 != null) {
                    return assemViewModel15;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoEventDispatchViewModel.class).LJI()).append(" is null")));
            // Passes 206 with ViewModelScope and goes back to DefaultArgsA, the only branch after
            // case 8 to do so. On failure the message names VideoViewModel.
            case 15:
                AssemViewModelProvider assemViewModelProvider16 = this;
                if (assemViewModelProvider16.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder16 = ((AssemHolderProvider) assemViewModelProvider16.holderProvider).getHolder();
                    if (holder16 != null) {
                        AssemHolderInfo info16 = holder16.getInfo();
                        if (info16 != null) {
                            ReusedUIAssem reusedUIAssem16 = info16.assem;
                            if (reusedUIAssem16 != null) {
                                AssemClass assemClass16 = (AssemClass) assemViewModelProvider16.viewModelClass;
                                ViewModelScope viewModelScope14 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder16 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem16, AssemVMFactory.createFactory(reusedUIAssem16, assemClass16), viewModelScope14, dslBuilder16, new AdapterLambda(assemClass16, 206), null, DefaultArgsA.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider16.viewModel = createdModel;
                }
                AssemViewModel assemViewModel16 = (AssemViewModel) assemViewModelProvider16.viewModel;
                if (assemViewModel16 != null) {
                    return assemViewModel16;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoViewModel.class).LJI()).append(" is null")));
            // Passes 213 with NoopComponentMarker and DefaultArgsF. On failure the message names
            // FollowingHvrLabelInFypVM, which only this branch uses.
            case 16:
                AssemViewModelProvider assemViewModelProvider17 = this;
                if (assemViewModelProvider17.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder17 = ((AssemHolderProvider) assemViewModelProvider17.holderProvider).getHolder();
                    if (holder17 != null) {
                        AssemHolderInfo info17 = holder17.getInfo();
                        if (info17 != null) {
                            ReusedUIAssem reusedUIAssem17 = info17.assem;
                            if (reusedUIAssem17 != null) {
                                AssemClass assemClass17 = (AssemClass) assemViewModelProvider17.viewModelClass;
                                NoopComponentMarker componentMarker3 = NoopComponentMarker.INSTANCE;
                                DslBuilder dslBuilder17 = DslBuilderHolder.defaultBuilder;
                                // Third branch to use NoopComponentMarker in the scope slot.
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem17, AssemVMFactory.createFactory(reusedUIAssem17, assemClass17), componentMarker3, dslBuilder17, new AdapterLambda(assemClass17, 213), null, DefaultArgsF.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider17.viewModel = createdModel;
                }
                AssemViewModel assemViewModel17 = (AssemViewModel) assemViewModelProvider17.viewModel;
                if (assemViewModel17 != null) {
                    return assemViewModel17;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(FollowingHvrLabelInFypVM.class).LJI()).append(" is null")));
            // Passes 214 with ViewModelScope and DefaultArgsG. On failure the message names
            // VideoViewModel.
            case 17:
                AssemViewModelProvider assemViewModelProvider18 = this;
                if (assemViewModelProvider18.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder18 = ((AssemHolderProvider) assemViewModelProvider18.holderProvider).getHolder();
                    if (holder18 != null) {
                        AssemHolderInfo info18 = holder18.getInfo();
                        if (info18 != null) {
                            ReusedUIAssem reusedUIAssem18 = info18.assem;
                            if (reusedUIAssem18 != null) {
                                AssemClass assemClass18 = (AssemClass) assemViewModelProvider18.viewModelClass;
                                ViewModelScope viewModelScope15 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder18 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem18, AssemVMFactory.createFactory(reusedUIAssem18, assemClass18), viewModelScope15, dslBuilder18, new AdapterLambda(assemClass18, 214), null, DefaultArgsG.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider18.viewModel = createdModel;
                }
                AssemViewModel assemViewModel18 = (AssemViewModel) assemViewModelProvider18.viewModel;
                if (assemViewModel18 != null) {
                    return assemViewModel18;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoViewModel.class).LJI()).append(" is null")));
            // Cases 18 to 21 pass 225 to 228 in turn, with DefaultArgsH, DefaultArgsI,
            // DefaultArgsJ and DefaultArgsK. This branch names VideoPlayViewModel on failure.
            case 18:
                AssemViewModelProvider assemViewModelProvider19 = this;
                if (assemViewModelProvider19.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder19 = ((AssemHolderProvider) assemViewModelProvider19.holderProvider).getHolder();
                    if (holder19 != null) {
                        AssemHolderInfo info19 = holder19.getInfo();
                        if (info19 != null) {
                            ReusedUIAssem reusedUIAssem19 = info19.assem;
                            if (reusedUIAssem19 != null) {
                                AssemClass assemClass19 = (AssemClass) assemViewModelProvider19.viewModelClass;
                                ViewModelScope viewModelScope16 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder19 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem19, AssemVMFactory.createFactory(reusedUIAssem19, assemClass19), viewModelScope16, dslBuilder19, new AdapterLambda(assemClass19, 225), null, DefaultArgsH.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider19.viewModel = createdModel;
                }
                AssemViewModel assemViewModel19 = (AssemViewModel) assemViewModelProvider19.viewModel;
                if (assemViewModel19 != null) {
                    return assemViewModel19;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoPlayViewModel.class).LJI()).append(" is null")));
            // Passes 226 with ViewModelScope and DefaultArgsI. On failure the message also names
            // VideoPlayViewModel, like case 18.
            case 19:
                AssemViewModelProvider assemViewModelProvider20 = this;
                if (assemViewModelProvider20.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder20 = ((AssemHolderProvider) assemViewModelProvider20.holderProvider).getHolder();
                    if (holder20 != null) {
                        AssemHolderInfo info20 = holder20.getInfo();
                        if (info20 != null) {
                            ReusedUIAssem reusedUIAssem20 = info20.assem;
                            if (reusedUIAssem20 != null) {
                                AssemClass assemClass20 = (AssemClass) assemViewModelProvider20.viewModelClass;
                                ViewModelScope viewModelScope17 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder20 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem20, AssemVMFactory.createFactory(reusedUIAssem20, assemClass20), viewModelScope17, dslBuilder20, new AdapterLambda(assemClass20, 226), null, DefaultArgsI.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider20.viewModel = createdModel;
                }
                AssemViewModel assemViewModel20 = (AssemViewModel) assemViewModelProvider20.viewModel;
                if (assemViewModel20 != null) {
                    return assemViewModel20;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoPlayViewModel.class).LJI()).append(" is null")));
            // Passes 227 with ViewModelScope and DefaultArgsJ. On failure the message names
            // VideoViewModel.
            case 20:
                AssemViewModelProvider assemViewModelProvider21 = this;
                if (assemViewModelProvider21.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder21 = ((AssemHolderProvider) assemViewModelProvider21.holderProvider).getHolder();
                    if (holder21 != null) {
                        AssemHolderInfo info21 = holder21.getInfo();
                        if (info21 != null) {
                            ReusedUIAssem reusedUIAssem21 = info21.assem;
                            if (reusedUIAssem21 != null) {
                                AssemClass assemClass21 = (AssemClass) assemViewModelProvider21.viewModelClass;
                                ViewModelScope viewModelScope18 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder21 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem21, AssemVMFactory.createFactory(reusedUIAssem21, assemClass21), viewModelScope18, dslBuilder21, new AdapterLambda(assemClass21, 227), null, DefaultArgsJ.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider21.viewModel = createdModel;
                }
                AssemViewModel assemViewModel21 = (AssemViewModel) assemViewModelProvider21.viewModel;
                if (assemViewModel21 != null) {
                    return assemViewModel21;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoViewModel.class).LJI()).append(" is null")));
            // Passes 228 with ViewModelScope and DefaultArgsK. On failure the message names
            // VideoViewModel, matching case 20.
            case 21:
                AssemViewModelProvider assemViewModelProvider22 = this;
                if (assemViewModelProvider22.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder22 = ((AssemHolderProvider) assemViewModelProvider22.holderProvider).getHolder();
                    if (holder22 != null) {
                        AssemHolderInfo info22 = holder22.getInfo();
                        if (info22 != null) {
                            ReusedUIAssem reusedUIAssem22 = info22.assem;
                            if (reusedUIAssem22 != null) {
                                AssemClass assemClass22 = (AssemClass) assemViewModelProvider22.viewModelClass;
                                ViewModelScope viewModelScope19 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder22 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem22, AssemVMFactory.createFactory(reusedUIAssem22, assemClass22), viewModelScope19, dslBuilder22, new AdapterLambda(assemClass22, 228), null, DefaultArgsK.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider22.viewModel = createdModel;
                }
                AssemViewModel assemViewModel22 = (AssemViewModel) assemViewModelProvider22.viewModel;
                if (assemViewModel22 != null) {
                    return assemViewModel22;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoViewModel.class).LJI()).append(" is null")));
            // Cases 22 to 24 pass 284 to 286 in turn, with DefaultArgsL, DefaultArgsM and
            // DefaultArgsN. This branch uses NoopComponentMarker and names
            // FYPFollowingSuggestViewModel on failure.
            case 22:
                AssemViewModelProvider assemViewModelProvider23 = this;
                if (assemViewModelProvider23.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder23 = ((AssemHolderProvider) assemViewModelProvider23.holderProvider).getHolder();
                    if (holder23 != null) {
                        AssemHolderInfo info23 = holder23.getInfo();
                        if (info23 != null) {
                            ReusedUIAssem reusedUIAssem23 = info23.assem;
                            if (reusedUIAssem23 != null) {
                                AssemClass assemClass23 = (AssemClass) assemViewModelProvider23.viewModelClass;
                                NoopComponentMarker componentMarker4 = NoopComponentMarker.INSTANCE;
                                DslBuilder dslBuilder23 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem23, AssemVMFactory.createFactory(reusedUIAssem23, assemClass23), componentMarker4, dslBuilder23, new AdapterLambda(assemClass23, 284), null, DefaultArgsL.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider23.viewModel = createdModel;
                }
                AssemViewModel assemViewModel23 = (AssemViewModel) assemViewModelProvider23.viewModel;
                if (assemViewModel23 != null) {
                    return assemViewModel23;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(FYPFollowingSuggestViewModel.class).LJI()).append(" is null")));
            // Passes 285 with ViewModelScope and DefaultArgsM. On failure the message names
            // VideoViewModel.
            case 23:
                AssemViewModelProvider assemViewModelProvider24 = this;
                if (assemViewModelProvider24.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder24 = ((AssemHolderProvider) assemViewModelProvider24.holderProvider).getHolder();
                    if (holder24 != null) {
                        AssemHolderInfo info24 = holder24.getInfo();
                        if (info24 != null) {
                            ReusedUIAssem reusedUIAssem24 = info24.assem;
                            if (reusedUIAssem24 != null) {
                                AssemClass assemClass24 = (AssemClass) assemViewModelProvider24.viewModelClass;
                                ViewModelScope viewModelScope20 = ViewModelScope.INSTANCE;
                                DslBuilder dslBuilder24 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem24, AssemVMFactory.createFactory(reusedUIAssem24, assemClass24), viewModelScope20, dslBuilder24, new AdapterLambda(assemClass24, 285), null, DefaultArgsM.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider24.viewModel = createdModel;
                }
                AssemViewModel assemViewModel24 = (AssemViewModel) assemViewModelProvider24.viewModel;
                if (assemViewModel24 != null) {
                    return assemViewModel24;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(VideoViewModel.class).LJI()).append(" is null")));
            // Last handled variant: it passes 286 with NoopComponentMarker and DefaultArgsN, and
            // names ProfileFollowingSuggestViewModel on failure. Any variant above 24 reaches
            // default instead.
            case 24:
                AssemViewModelProvider assemViewModelProvider25 = this;
                if (assemViewModelProvider25.viewModel == null) {
                    createdModel = null;
                    AssemHolderWrapper holder25 = ((AssemHolderProvider) assemViewModelProvider25.holderProvider).getHolder();
                    if (holder25 != null) {
                        AssemHolderInfo info25 = holder25.getInfo();
                        if (info25 != null) {
                            ReusedUIAssem reusedUIAssem25 = info25.assem;
                            if (reusedUIAssem25 != null) {
                                AssemClass assemClass25 = (AssemClass) assemViewModelProvider25.viewModelClass;
                                NoopComponentMarker componentMarker5 = NoopComponentMarker.INSTANCE;
                                DslBuilder dslBuilder25 = DslBuilderHolder.defaultBuilder;
                                createdModel = (AssemViewModel) ViewModelLazyFactory.create(reusedUIAssem25, AssemVMFactory.createFactory(reusedUIAssem25, assemClass25), componentMarker5, dslBuilder25, new AdapterLambda(assemClass25, 286), null, DefaultArgsN.INSTANCE).getValue(obj, kProperty);
                            }
                        }
                    }
                    assemViewModelProvider25.viewModel = createdModel;
                }
                AssemViewModel assemViewModel25 = (AssemViewModel) assemViewModelProvider25.viewModel;
                if (assemViewModel25 != null) {
                    return assemViewModel25;
                }
                throw new NullPointerException(StringBuilderPool.releaseToString(StringBuilderPool.acquire().append(_02qW.LIZ(ProfileFollowingSuggestViewModel.class).LJI()).append(" is null")));
            default:
                // Variants outside 0 to 24 return null without reading holderProvider or touching
                // the cache, so a wrong variant shows up as a null value at the caller rather than
                // as an exception here.
                return null;
        }
    }

    /**
     * The entry point required by LazyDelegate. It forwards both arguments unchanged, so the
     * variant choice, caching and null handling all live in getValue0.
     */
    @Override
    public final Object getValue(Object thisRef, _02qL property) {
        return getValue0(thisRef, property);
    }
}
