/*
 * Abstract base for feed mask components. It hides its content view on creation, subscribes to
 * events from the video, play and mask view models, and leaves the show decision to subclasses
 * through onTryShow and shouldShowMask. Each bind posts a zero-delay ScheduleShowTask to the main
 * handler, so the show attempt runs outside the bind call itself. The three view models are
 * resolved lazily. The mask view model goes through a property delegate keyed by the single entry
 * in viewModelProperties, so the static array must be set up before getTucMaskVM runs. The hooks
 * onTriggerShow, onMaskShown and onTryHide are empty here and left for subclasses to override.
 */
package com.ss.android.ugc.aweme.feed.assem.tns.mask;

import helpers.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.AssemVMFactory;
import helpers.ClassRefHolder;
import app.ui.DispatcherProvider;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.ExperimentManager;
import app.ui.FragmentUtils5;
import helpers.ItemChangeEvent;
import helpers.ItemChangeHandler;
import app.ui.KClassRef;
import helpers.KProperty;
import helpers.LazyValue;
import app.ui.MainHandler;
import app.ui.ParamsHolder;
import helpers.PlayEvent;
import helpers.PlayStateHandler;
import app.ui.PropertyDelegate;
import helpers.PropertyReference;
import helpers.Reflection;
import helpers.ScheduleShowTask;
import helpers.ShowEvent;
import helpers.ShowHandler;
import helpers.ShowTipEvent;
import helpers.ShowTipHandler;
import helpers.HideEvent;
import helpers.HideHandler;
import app.ui.SubscribeHelper;
import helpers.TucMaskEvent;
import helpers.TucMaskHandler;
import helpers.TucMaskViewModelInit;
import helpers.ToastBuilder;
import helpers.VideoPlayViewModelInit;
import helpers.VideoViewModelInit;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewModelScope;
import helpers.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import online.lihon.tiktok.R;

public abstract class TUCBaseMaskAssem<RECEIVER extends ActualReceiver> extends FeedBaseAssem {
    /**
     * Holds one property reference, for tucMaskVM, which getTucMaskVM uses as the key when reading
     * tucMaskViewModel.
     */
    public static final KProperty<Object>[] viewModelProperties;

    static {
        KProperty[] properties = new KProperty[1];
        // The signature string names the getter and its return type, so the reference matches
        // getTucMaskVM.
        PropertyReference property = new PropertyReference(TUCBaseMaskAssem.class, "tucMaskVM", "getTucMaskVM()Lcom/ss/android/ugc/aweme/feed/assem/tns/mask/TUCMaskViewModel;", 0);
        Reflection.factory.getClass();
        properties[0] = property;
        viewModelProperties = properties;
    }

    /**
     * Video view model resolved on first getValue; onViewCreated subscribes the show, hide and tip
     * events on it.
     */
    public final LazyValue videoViewModel = ViewModelLazyFactory.lazyViewModel(this, Reflection.kotlinClass(VideoViewModel.class), VideoViewModelInit.INSTANCE);

    /**
     * Delegate built in the constructor and read only through getTucMaskVM.
     */
    public final PropertyDelegate tucMaskViewModel;

    public abstract void onTryShow();

    public abstract boolean shouldShowMask();

    public void onTriggerShow() { }

    public void onMaskShown() { }

    public void onTryHide() { }

    @Override
    public final void onBind(Object data) {
        // The bound data itself is ignored here; subclasses read the item params through
        // apiComponent instead.
        scheduleShow();
    }

    @Override
    public void onViewCreated(View view) {
        // The mask starts hidden; it becomes visible only later, for example when
        // TUCGeneralMaskAssem sets it VISIBLE in onTryShow.
        ViewUtils.setVisibility(View.GONE, getContentView());
        SubscribeHelper.subscribe(this, (AssemViewModel) videoViewModel.getValue(), ShowEvent.INSTANCE, DispatcherProvider.dispatcher(), new ShowHandler(this), 4);
        SubscribeHelper.subscribe(this, (AssemViewModel) videoViewModel.getValue(), HideEvent.INSTANCE, DispatcherProvider.dispatcher(), new HideHandler(this), 4);
        ParamsHolder holder = apiComponent;
        // The tip subscription is added only when the feed gate allows the bound item's fragment.
        if (ExperimentManager.INSTANCE.getFeedGate().isAllowed(((VideoItemParams) (holder != null ? holder.data : null)).fragment)) {
            SubscribeHelper.subscribe(this, (AssemViewModel) videoViewModel.getValue(), ShowTipEvent.INSTANCE, DispatcherProvider.dispatcher(), new ShowTipHandler(this), 4);

        }
        // Play state and item change events come from the separate play view model, not from the
        // video view model.
        SubscribeHelper.subscribe(this, (AssemViewModel) playViewModel.getValue(), PlayEvent.INSTANCE, DispatcherProvider.dispatcher(), new PlayStateHandler(this), 4);
        SubscribeHelper.subscribe(this, (AssemViewModel) this.playViewModel.getValue(), ItemChangeEvent.INSTANCE, DispatcherProvider.dispatcher(), new ItemChangeHandler(this), 4);
        ParamsHolder maskHolder = apiComponent;
        // The mask view model's own events are subscribed only when FragmentUtils5 accepts the
        // fragment; otherwise getTucMaskVM is not read here at all.
        if (FragmentUtils5.check(((VideoItemParams) (maskHolder != null ? maskHolder.data : null)).fragment)) {
            SubscribeHelper.subscribeVm(this, getTucMaskVM(), TucMaskEvent.INSTANCE, DispatcherProvider.dispatcher(), new TucMaskHandler(this), 4);
        }
    }

    public final void scheduleShow() {
        // Posting with a 0L delay hands ScheduleShowTask to the main handler instead of running it
        // inline within onBind.
        MainHandler.postDelayed(0L, new ScheduleShowTask(this));
    }

    public final void showTip() {
        // The message depends on whether the view pager ability is found and active; a missing
        // ability counts as inactive and gets the second message.
        IViewPagerComponentAbility ability =  AbilityLocator.find(AbilityLocator.forAssem(this), IViewPagerComponentAbility.class, null);
        if (ability != null && ability.isActive()) {
            ToastBuilder toast = new ToastBuilder(getContentView());
            toast.setMessage(2131841047);
            toast.show();
        }
        else {
            ToastBuilder toast = new ToastBuilder(getContentView());
            toast.setMessage(2131860666);
            toast.show();
        }
    }

    /**
     * Play view model, assigned in the constructor, that supplies the play state and item change
     * events.
     */
    public final LazyValue playViewModel;

    public final TUCMaskViewModel getTucMaskVM() {
        KProperty<Object> property = viewModelProperties[0];
        // Passing viewModelProperties[0] lets the delegate resolve the TUCMaskViewModel that
        // belongs to this component.
        return (TUCMaskViewModel) tucMaskViewModel.getValue(this, property);
    }

    /**
     * Builds the mask view model delegate from its class reference, the default scope and builder,
     * and TucMaskViewModelInit, then builds the play view model; both fields are final, so they
     * can only be set here.
     */
    public TUCBaseMaskAssem() {
        ViewModelScope scope = ViewModelScope.DEFAULT;

        KClassRef classRef = Reflection.kotlinClass(TUCMaskViewModel.class);

        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        ClassRefHolder classRefHolder = new ClassRefHolder(classRef);
        TucMaskViewModelInit anInitializer = TucMaskViewModelInit.INSTANCE;

        tucMaskViewModel = ViewModelLazyFactory.lazy(
                this,
                AssemVMFactory.createFactory(this, classRef),
                scope,
                builder,
                classRefHolder,
                null,
                anInitializer
        );
        playViewModel = ViewModelLazyFactory.lazyViewModel(this, Reflection.kotlinClass(VideoPlayViewModel.class), VideoPlayViewModelInit.INSTANCE);
    }



    @Override
    public final int getLayoutId() {
        return R.layout.bca;
    }

}
