/*
 * Binds a post cell's view model and decides whether the interaction area and its like, comment
 * and share slots are shown. The NowPostCellViewModel is created lazily by a property delegate,
 * keyed through the single entry in nowCellVMProperties, and read again by onBind and
 * onViewCreated. onViewCreated assigns the three slot containers, attaches the view model on the
 * dispatcher, runs a view initializer and subscribes a LikeAction to feed events. updateVisibility
 * reads the current state from vs and the bound BubbleItem from contentHolder. The layout fields
 * are only assigned in onViewCreated, so updateVisibility relies on it having run first.
 */
package com.ss.android.ugc.aweme.nows.feed.ui;

import app.AssemBindable;
import app.ui.AssemClass;
import app.ui.AssemHolder2;
import app.ui.AssemUtils;
import app.ui.AssemVMFactory;
import app.ui.AuthorUtils;
import app.ui.BlueVUtils;
import app.ui.BlurCoverState;
import app.ui.BubbleItem;
import app.ui.BubbleViewState;
import app.ui.ClearNowState;
import app.CoverInfo;
import app.ui.DispatcherProvider;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.FeedEventSource;
import app.FeatureToggle;
import app.ui.IMServiceProvider;
import app.ui.IdentityMapper112;
import app.ui.AssemblyNameSupplier8;
import app.ui.KClassRef;
import app.KProperty;
import app.LikeAction;
import app.NowBindable;
import app.ui.NowCellItem;
import app.ui.NowLikeState;
import app.NowLoadingState;
import app.ui.ParamsHolder;
import app.ui.PropertyDelegate;
import app.PropertyReference;
import app.Reflection;
import app.ui.RotateAnimationFactory;
import app.ui.ServiceHub;
import app.ui.SubscribeHelper;
import app.ui.ViewHolder2;
import app.ViewInitializer;
import app.ViewModelBinder;
import app.ui.ViewModelLazyFactory;
import app.ViewUtils;
import app.BlurCoverAware;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeACLShare;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.now.NowInteractionControl;
import com.ss.android.ugc.aweme.now.NowPostInfo;
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowPostCellViewModel;
import com.ss.android.ugc.aweme.nows.interaction.assem.NowCommentAssem;
import com.ss.android.ugc.aweme.nows.interaction.assem.NowLikeAssem;
import com.ss.android.ugc.aweme.nows.interaction.assem.NowShareBottomAssem;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class NowInteractionAssem extends ReusedUISlotAssem<NowInteractionAssem> implements AssemBindable<NowCellItem>, NowBindable {
    /**
     * Single-element array filled in the static initializer; element 0 describes the nowCellVM
     * property and is passed with every delegate lookup.
     */
    public static final KProperty<Object>[] nowCellVMProperties;
    /**
     * Lazily supplies the NowPostCellViewModel; every read goes through getValue with
     * nowCellVMProperties[0], so onBind and onViewCreated get the same delegate-held instance.
     */
    public final PropertyDelegate nowCellVMDelegate;
    
    public NowInteractionAssem() {
        KClassRef vmClass = Reflection.getClassRef(NowPostCellViewModel.class);
        DslBuilder config = DslBuilderHolder.defaultBuilder;
        AssemblyNameSupplier8 supplier = new AssemblyNameSupplier8(vmClass);
        IdentityMapper112 mapper = IdentityMapper112.INSTANCE;
        
        // The delegate key pairs this assem with the view model class; it also takes the default
        // DSL config, the AssemblyNameSupplier8 built for that class and the IdentityMapper112
        // instance, and the two null arguments are passed as null.
        nowCellVMDelegate = ViewModelLazyFactory.create(this, AssemVMFactory.createKey(this, (AssemClass) vmClass), null, config, supplier, null, mapper);
    }
    
    public final void onAttach() {
    }
    
    public final void onDataChanged(Object newItem) {
    }
    
    /**
     * Accepts every item, so binding is never filtered at this point.
     */
    public final boolean canBind(Object item) {
        return true;
    }
    
    /**
     * Payloads are ignored; each bind forwards the holder to onBind, which rebinds the cell view
     * model.
     */
    public final void onBindItem(ViewHolder2 holder, List payloads) {
        onBind(holder);
    }
    
    public final int getLayoutId() {
        return 1678180478;
    }
    
    // Shows or hides the assem and its like, comment and share slots for the current post state.
    @Override
    public final void updateVisibility(NowLikeState state, BubbleViewState vs) {
        // The decision is driven by vs.current; the state parameter is only read at the end, for
        // its cover.
        NowLikeState nowState = vs.current;
        // getClass() acts as a null check: a null vs.current throws NullPointerException before
        // any view is touched.
        nowState.getClass();
        // A clear or loading state shows the whole assem and then configures each slot
        // individually.
        if ((nowState instanceof ClearNowState) || (vs.current instanceof NowLoadingState)) {
            ViewUtils.setViewVisibility(0, ((ReusedUIAssem) this).getView4());
            // The comment and like slots are loaded before their container visibility is set
            // below.
            AssemUtils.loadSlot(this, Reflection.getClassRef(NowCommentAssem.class), true, null);
            AssemUtils.loadSlot(this, Reflection.getClassRef(NowLikeAssem.class), true, null);
            AssemHolder2 holder1 = ((ReusedAssem) this).contentHolder;
            // Casts the holder data to BubbleItem and takes the post info of its Aweme; missing
            // post info or interaction control leaves nowInteractionControl null.
            NowPostInfo nowPostInfo = ((BubbleItem) (holder1 != null ? ((ParamsHolder) (Object) holder1).data : null)).getAweme().nowPostInfo;
            NowInteractionControl nowInteractionControl = nowPostInfo != null ? nowPostInfo.nowInteractionControl : null;
            
            // 8 is View.GONE and 0 is View.VISIBLE, so the like slot is hidden only when an
            // interaction control exists and has disableLike set.
            ViewUtils.setVisibility(
                nowInteractionControl != null && nowInteractionControl.disableLike ? 8 : 0,
                    likeLayout
                    );
            
            // A sub-account makes the condition below false, so the comment slot is hidden
            // regardless of the post.
            boolean isSubAccount = ServiceHub.instance.getService().block().isSubAccount();
            AssemHolder2 holder2 = ((ReusedAssem) this).contentHolder;
            BubbleItem bubbleItem = (BubbleItem) (holder2 != null ? ((ParamsHolder) (Object) holder2).data : null);
            Aweme aweme;
            NowPostInfo commentPostInfo;
            NowInteractionControl commentControl;
            // Any missing link in item, Aweme, post info or control counts as comments not
            // disabled; for example, a control with disableComment true goes to the else branch
            // and hides comments.
            if ((bubbleItem == null
                    || (aweme = bubbleItem.getAweme()) == null
                    || (commentPostInfo = aweme.nowPostInfo) == null
                    || (commentControl = commentPostInfo.nowInteractionControl) == null
                    || !commentControl.disableComment)
                    && !isSubAccount) {
                AssemHolder2 followHolder = ((ReusedAssem) this).contentHolder;
                BubbleItem followItem = (BubbleItem) (followHolder != null ? ((ParamsHolder) (Object) followHolder).data : null);
                Aweme followAweme;
                User author;
                // True only when every link is present and the author's follow status is exactly
                // 2; any null yields false.
                boolean isFollowing = followItem != null
                        && (followAweme = followItem.getAweme()) != null
                        && (author = followAweme.getAuthor()) != null
                        && author.getFollowStatus() == 2;
                AssemHolder2 uidHolder = ((ReusedAssem) this).contentHolder;
                BubbleItem uidItem = (BubbleItem) (uidHolder != null ? ((ParamsHolder) (Object) uidHolder).data : null);
                Aweme uidAweme;
                String authorUid;
                // A missing item, Aweme or author uid falls back to an empty string before the
                // isSelf check.
                if (uidItem == null || (uidAweme = uidItem.getAweme()) == null
                        || (authorUid = AwemeExtKt.getAuthorUid(uidAweme)) == null) {
                    authorUid = "";
                }
                boolean isSelf = RotateAnimationFactory.isSelf(authorUid);
                // Comments show when the follow check passes or RotateAnimationFactory.isSelf
                // accepts the author uid; otherwise they are hidden.
                if (isFollowing || isSelf) {
                    ViewUtils.setVisibility(0, commentLayout);
                } else {
                    ViewUtils.setVisibility(8, commentLayout);
                }
            } else {
                ViewUtils.setVisibility(8, commentLayout);
            }
            NowLikeState nowLikeState = vs.current;
            nowLikeState.getClass();
            // The share slot is hidden unless the state is clear or loading.
            if (!(nowLikeState instanceof ClearNowState) &&
                !(vs.current instanceof NowLoadingState)) {
                ViewUtils.setVisibility(8, shareLayout);
            } else if (RotateAnimationFactory.isSelf(AwemeExtKt.getAuthorUid(((BubbleItem) (holder2 != null ? ((ParamsHolder) (Object) holder2).data : null)).getAweme()))) {
                ViewUtils.setVisibility(8, shareLayout);
            } else {
                // With ACL enabled, share is shown only when ACL share info exists, its share list
                // status is 0 and AuthorUtils.isShareDisabled() is false.
                if (IMServiceProvider.get().isAclEnabled()) {
                    AssemHolder2 holder3 = ((ReusedAssem) this).contentHolder;
                    AwemeACLShare awemeACLShareInfo = ((BubbleItem) (holder3 != null ? ((ParamsHolder) (Object) holder3).data : null)).getAweme().awemeACLShareInfo;
                    if (awemeACLShareInfo == null ||
                            awemeACLShareInfo.getShareListStatus() != 0) {
                        ViewUtils.setVisibility(8, shareLayout);
                    } else if (AuthorUtils.isShareDisabled()) {
                        ViewUtils.setVisibility(8, shareLayout);
                    } else {
                        // The share slot is loaded immediately before its container is made
                        // visible.
                        AssemUtils.loadSlot(this, Reflection.getClassRef(NowShareBottomAssem.class), true, null);
                        ViewUtils.setVisibility(0, shareLayout);
                    }
                } else {
                    // Without ACL, the share slot is loaded and shown with no further check.
                    AssemUtils.loadSlot(this, Reflection.getClassRef(NowShareBottomAssem.class), true, null);
                    ViewUtils.setVisibility(0, shareLayout);
                }
            }
        } else if (FeatureToggle.isEnabled()) {
            ViewUtils.setViewVisibility(8, ((ReusedUIAssem) this).getView4());
        } else {
            // With the toggle off, the assem stays visible only when the current cover is both a
            // BlurCoverState and BlurCoverAware; that path repeats the slot logic from the clear
            // or loading branch.
            CoverInfo cover = vs.current.cover;
            if (cover instanceof BlurCoverState &&
                    cover != null
                    &&  cover instanceof BlurCoverAware) {
                
                ViewUtils.setViewVisibility(0, ((ReusedUIAssem) this).getView4());
                AssemUtils.loadSlot(this, Reflection.getClassRef(NowCommentAssem.class), true, null);
                AssemUtils.loadSlot(this, Reflection.getClassRef(NowLikeAssem.class), true, null);
                AssemHolder2 holder1 = ((ReusedAssem) this).contentHolder;
                NowPostInfo nowPostInfo = ((BubbleItem) (holder1 != null ? ((ParamsHolder) (Object) holder1).data : null)).getAweme().nowPostInfo;
                NowInteractionControl nowInteractionControl = nowPostInfo != null ? nowPostInfo.nowInteractionControl : null;
                
                ViewUtils.setVisibility(
                    nowInteractionControl != null && nowInteractionControl.disableLike ? 8 : 0,
                        likeLayout
                        );
                
                boolean isSubAccount = ServiceHub.instance.getService().block().isSubAccount();
                AssemHolder2 holder2 = ((ReusedAssem) this).contentHolder;
                BubbleItem bubbleItem = (BubbleItem) (holder2 != null ? ((ParamsHolder) (Object) holder2).data : null);
                Aweme aweme;
                NowPostInfo commentPostInfo;
                NowInteractionControl commentControl;
                if ((bubbleItem == null
                        || (aweme = bubbleItem.getAweme()) == null
                        || (commentPostInfo = aweme.nowPostInfo) == null
                        || (commentControl = commentPostInfo.nowInteractionControl) == null
                        || !commentControl.disableComment)
                        && !isSubAccount) {
                    AssemHolder2 followHolder = ((ReusedAssem) this).contentHolder;
                    BubbleItem followItem = (BubbleItem) (followHolder != null ? ((ParamsHolder) (Object) followHolder).data : null);
                    Aweme followAweme;
                    User author;
                    boolean isFollowing = followItem != null
                            && (followAweme = followItem.getAweme()) != null
                            && (author = followAweme.getAuthor()) != null
                            && author.getFollowStatus() == 2;
                    AssemHolder2 uidHolder = ((ReusedAssem) this).contentHolder;
                    BubbleItem uidItem = (BubbleItem) (uidHolder != null ? ((ParamsHolder) (Object) uidHolder).data : null);
                    Aweme uidAweme;
                    String authorUid;
                    if (uidItem == null || (uidAweme = uidItem.getAweme()) == null
                            || (authorUid = AwemeExtKt.getAuthorUid(uidAweme)) == null) {
                        authorUid = "";
                    }
                    boolean isSelf = RotateAnimationFactory.isSelf(authorUid);
                    if (isFollowing || isSelf) {
                        ViewUtils.setVisibility(0, commentLayout);
                    } else {
                        ViewUtils.setVisibility(8, commentLayout);
                    }
                } else {
                    ViewUtils.setVisibility(8, commentLayout);
                }
                NowLikeState nowLikeState = vs.current;
                nowLikeState.getClass();
                // This branch is reached only after the outer clear or loading test failed, so
                // unless vs.current has changed since, the share slot is hidden here.
                if (!(nowLikeState instanceof ClearNowState) &&
                    !(vs.current instanceof NowLoadingState)) {
                    ViewUtils.setVisibility(8, shareLayout);
                } else if (RotateAnimationFactory.isSelf(AwemeExtKt.getAuthorUid(((BubbleItem) (holder2 != null ? ((ParamsHolder) (Object) holder2).data : null)).getAweme()))) {
                    ViewUtils.setVisibility(8, shareLayout);
                } else {
                    if (IMServiceProvider.get().isAclEnabled()) {
                        AssemHolder2 holder3 = ((ReusedAssem) this).contentHolder;
                        AwemeACLShare awemeACLShareInfo = ((BubbleItem) (holder3 != null ? ((ParamsHolder) (Object) holder3).data : null)).getAweme().awemeACLShareInfo;
                        if (awemeACLShareInfo == null ||
                                awemeACLShareInfo.getShareListStatus() != 0) {
                            ViewUtils.setVisibility(8, shareLayout);
                        } else if (AuthorUtils.isShareDisabled()) {
                            ViewUtils.setVisibility(8, shareLayout);
                        } else {
                            AssemUtils.loadSlot(this, Reflection.getClassRef(NowShareBottomAssem.class), true, null);
                            ViewUtils.setVisibility(0, shareLayout);
                        }
                    } else {
                        AssemUtils.loadSlot(this, Reflection.getClassRef(NowShareBottomAssem.class), true, null);
                        ViewUtils.setVisibility(0, shareLayout);
                    }
                }
            } else {
                // Any other cover hides the whole assem.
                ViewUtils.setViewVisibility(8, ((ReusedUIAssem) this).getView4());
            }
        } if (BlueVUtils.shouldHide((BubbleItem) 
                (((ReusedAssem)this).contentHolder != null ? ((ParamsHolder) (Object) ((ReusedAssem)this).contentHolder).data : null), state.cover)) {
                    ViewUtils.setViewVisibility(8, ((ReusedUIAssem) this).getView4());
        }
    }
    
    @Override
    public final void onBind(Object item) {
        // The item is ignored; the delegate-held view model is rebound to this assem on every
        // call.
        ViewModelBinder.bind(this, (NowPostCellViewModel) nowCellVMDelegate.getValue(this, nowCellVMProperties[0]));
    }
    
    public final void unBind() {
    }
    
    public final void onViewCreated(View view) {
        // These three containers are assigned only here and are the targets of every slot
        // visibility change in updateVisibility.
        likeLayout = (FrameLayout) view.findViewById(1678115351);
        commentLayout = (FrameLayout) view.findViewById(1678115350);
        shareLayout = (FrameLayout) view.findViewById(1678115352);
        PropertyDelegate vmDelegate = this.nowCellVMDelegate;
        KProperty<Object>[] properties = this.nowCellVMProperties;
        ((NowPostCellViewModel) vmDelegate.getValue(this, properties[0])).attach(
            this,
            DispatcherProvider.getDispatcher()
        );
        AssemUtils.runOnView(this, null, new ViewInitializer(this));
        PropertyDelegate delegate = this.nowCellVMDelegate;
        // Subscribes on the same view model instance: FeedEventSource events are dispatched on the
        // provider's dispatcher and handled by a LikeAction.
        SubscribeHelper.subscribe(this, (AssemViewModel)delegate.getValue(this, properties[0]), FeedEventSource.INSTANCE, DispatcherProvider.getDispatcher(), new LikeAction(), 4);
                }
    
    static {
        // Builds the property reference for nowCellVM with its getter signature; it serves as the
        // lookup key for the view model delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference propReference = new PropertyReference(NowInteractionAssem.class, "nowCellVM", "getNowCellVM()Lcom/ss/android/ugc/aweme/nows/feed/viewmodel/NowPostCellViewModel;", 0);
        ((Object) Reflection.factory).getClass();
        ((Object[]) properties)[0] = propReference;
        nowCellVMProperties = properties;
    }
    
    /**
     * Null until onViewCreated assigns it from the inflated view.
     */
    public FrameLayout likeLayout;
    public FrameLayout commentLayout;
    public FrameLayout shareLayout;
}
