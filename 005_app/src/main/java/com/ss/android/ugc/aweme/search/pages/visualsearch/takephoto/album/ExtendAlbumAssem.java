/*
 * Runs an album drawer on the visual search photo screen. It lays out a swipeable panel with a
 * four-column grid of album folders and fills it from the album view model's loading and media
 * LiveData. When an album is shown, it opens a full-height preview sheet. Three view models
 * (take-photo, permission, album) are declared lazily in the constructor and are resolved only
 * when a getter first reads them. onParentSet registers this instance with AbilityLocator so other
 * parts can locate it through the ability interfaces, and onDestroy releases the view references
 * taken in onViewCreated.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album;

import app.ui.Ability;
import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActivityResolver;
import app.ui.AlbumConfigBuilder;
import app.ui.AlbumFolderAdapter;
import app.ui.AlbumHost;
import app.ui.AlbumIdentityFunction;
import app.ui.AlbumItemClickListener;
import app.ui.AlbumItemsProvider;
import app.ui.AlbumModel;
import app.ui.AlbumPermissionState;
import app.ui.AlbumSelectionListener;
import app.ui.AlbumSheetCallback;
import app.ui.AlbumVMTagProvider;
import app.ui.AssemConfig;
import app.ui.AssemConfigs;
import app.ui.AssemEventBinder;
import app.ui.AssemLazyConfig;
import app.ui.AssemViewModelFactory;
import app.ui.BackgroundBuilder;
import app.ui.Behavior;
import app.ui.DeclarationContainer;
import app.ui.DimensionUtils;
import app.ui.EmptyList;
import app.ui.EventDispatcher;
import app.ui.FeatureSwitch;
import app.ui.FlagHolder;
import app.ui.FragmentFinder;
import app.ui.FragmentUtils;
import app.ui.GridSpacingDecoration;
import app.ui.HostActivity;
import app.ui.KClass;
import app.ui.LoadingObserver;
import app.ui.MediaObserver;
import app.ui.NotchUtils;
import app.ui.PerformanceParams;
import app.ui.PermissionCheck;
import app.ui.PermissionConfigBuilder;
import app.ui.PermissionEventKey;
import app.ui.PermissionIdentityFunction;
import app.ui.PermissionSettingsCallback;
import app.ui.PermissionStateHandler;
import app.ui.PermissionVMTagProvider;
import app.ui.Reflection;
import app.ui.SceneUtils;
import app.ui.ScreenUtils;
import app.ui.SheetBuilder;
import app.ui.SheetStateListener;
import app.ui.SwipeDownListener;
import app.ui.SwipeUpDownLayout;
import app.ui.SwipeUpListener;
import app.ui.TakePhotoConfigBuilder;
import app.ui.TakePhotoEventKey;
import app.ui.TakePhotoIdentityFunction;
import app.ui.TakePhotoStateHandler;
import app.ui.TakePhotoVMTagProvider;
import app.ui.ViewUtils;
import app.ui.VisualSearchServiceHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.tux.sheet.BaseSheet;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.bytedance.tux.sheet.sheet.TuxSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.search.pages.R;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission.IPermissionSettingsAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission.PermissionVM;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.vm.VisualSearchTakePhotoVM;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 富 Slot：相册抽屉（SwipeUpDownLayout + RecyclerView + VM）
 * 通过 Ability 接口对外暴露能力
 * 持有 AlbumVM、PermissionVM、VisualSearchTakePhotoVM
 */
public final class ExtendAlbumAssem extends UISlotAssem implements IExtendAlbumAbility, AlbumHost, AbilityHost {
    /**
     * Lazy handles for the three view models; each one is resolved by its getter's getValue()
     * call, not when it is declared here.
     */
    public final AssemVMLazy takePhotoVMLazy;
    public final AssemVMLazy permissionVMLazy;
    public final AssemVMLazy albumVMLazy;
    /**
     * Set in onViewCreated and cleared in onDestroy, and findViewById may return null, so every
     * use null-checks these views.
     */
    public SwipeUpDownLayout swipeLayout;
    public RecyclerView recyclerView;
    public AlbumFolderAdapter albumAdapter;
    /**
     * Callbacks supplied through the ability setters; each stays null until its setter is called,
     * and showAlbumPreview skips the visibility callback while it is unset.
     */
    public Function1<? super Integer, Unit> countCallback;
    public Function2<? super String, ? super AlbumModel, Unit> selectionCallback;
    public Function1<? super Boolean, Unit> visibilityCallback;
    public boolean isDirectOpen;
    /**
     * Computed in onViewCreated from the screen width and written into the root view's layout
     * height.
     */
    public int cardHeight;
    /**
     * Start time for the performance event; reportPerformance does nothing while this is zero or
     * negative, and both reported durations are measured back from it.
     */
    public long startTimeMillis;
    /**
     * Each public LiveData is the same object as its mutable twin, so a value set through either
     * name reaches observers of both.
     */
    public final MutableLiveData<Boolean> mutablePermissionLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> permissionLiveData = mutablePermissionLiveData;
    public final MutableLiveData<Boolean> mutableSheetLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sheetLiveData = mutableSheetLiveData;

    /**
     * Each view model is declared the same way: its config, its Kotlin class, a tag provider keyed
     * by that class and an identity function go to createAssemVM, with the last argument true for
     * all three.
     */
    public ExtendAlbumAssem() {
        AssemLazyConfig lazyConfig = AssemLazyConfig.INSTANCE;
        AssemConfig takePhotoConfig = AssemConfigs.create(new TakePhotoConfigBuilder());
        KClass takePhotoClass = Reflection.kotlinClassOf(VisualSearchTakePhotoVM.class);
        TakePhotoVMTagProvider takePhotoTagProvider = new TakePhotoVMTagProvider(takePhotoClass);
        TakePhotoIdentityFunction takePhotoIdentity = TakePhotoIdentityFunction.INSTANCE;
        takePhotoVMLazy = AssemViewModelFactory.createAssemVM(
            this,
            AssemViewModelFactory.createFactory(this, (DeclarationContainer) takePhotoClass),
            lazyConfig, takePhotoConfig, takePhotoTagProvider, takePhotoIdentity, null, true
        );
        AssemConfig permissionConfig = AssemConfigs.create(new PermissionConfigBuilder());
        KClass permissionClass = Reflection.kotlinClassOf(PermissionVM.class);
        PermissionVMTagProvider permissionTagProvider = new PermissionVMTagProvider(permissionClass);
        PermissionIdentityFunction permissionIdentity = PermissionIdentityFunction.INSTANCE;
        permissionVMLazy = AssemViewModelFactory.createAssemVM(
            this,
            AssemViewModelFactory.createFactory(this, (DeclarationContainer) permissionClass),
            lazyConfig, permissionConfig, permissionTagProvider, permissionIdentity, null, true
        );
        AssemConfig albumConfig = AssemConfigs.create(new AlbumConfigBuilder());
        KClass albumClass = Reflection.kotlinClassOf(AlbumVM.class);
        AlbumVMTagProvider albumTagProvider = new AlbumVMTagProvider(albumClass);
        AlbumIdentityFunction albumIdentity = AlbumIdentityFunction.INSTANCE;
        albumVMLazy = AssemViewModelFactory.createAssemVM(
            this,
            AssemViewModelFactory.createFactory(this, (DeclarationContainer) albumClass),
            lazyConfig, albumConfig, albumTagProvider, albumIdentity, null, true
        );
    }

    // region Ability methods
    @Override
    public void showAlbumPreview(AlbumModel album, String searchSessionId) {
        // Captured before the camera is stopped and the sheet is built, then handed to the
        // fragment as its open time.
        long openTime = System.currentTimeMillis();
        // 停止当前预览（通过 Ability 接口）
        ICameraAbility cameraAbility = (ICameraAbility) AbilityLocator.locate(
            FragmentUtils.getHost(getContainerView(), null), ICameraAbility.class, null
        );
        // If no camera ability is located, the preview is left running and the drawer still opens.
        if (cameraAbility != null) {
            cameraAbility.stopPreview();
        }
        // 通知预览可见性变化
        Function1<? super Boolean, Unit> function1 = visibilityCallback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        // 打开预览抽屉
        Context context = getContainerView().getContext();
        HostActivity hostActivity = ActivityResolver.resolveActivity(context);
        // With no resolvable activity nothing is shown, but by then the camera has already been
        // stopped and the visibility callback has been given true.
        if (hostActivity != null) {
            FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
            AlbumPreviewFragment previewFragment = new AlbumPreviewFragment();
            previewFragment.album = album;
            previewFragment.albumViewModel = getAlbumVM();
            previewFragment.albumAssem = this;
            previewFragment.enterParams = getTakePhotoVM().enterParams;
            previewFragment.searchSessionId = searchSessionId;
            previewFragment.openTime = openTime;
            // This path always marks the preview as not directly opened, with a zero start time.
            previewFragment.directOpen = false;
            previewFragment.startTime = 0L;
            previewFragment.onSheetStateChanged = new SheetStateListener(this);
            previewFragment.onAlbumSelected = new AlbumSelectionListener(this);
            // 通过 Ability 获取权限设置回调
            IPermissionSettingsAbility permAbility = (IPermissionSettingsAbility) AbilityLocator.locate(
                FragmentUtils.getHost(getContainerView(), null), IPermissionSettingsAbility.class, null
            );
            // Without the permission settings ability, the fragment gets no onDismiss handler.
            if (permAbility != null) {
                previewFragment.onDismiss = new PermissionSettingsCallback(permAbility);
            }
            Lifecycle lifecycle = null;
            // On notched screens the navigation height is subtracted. For example, a 2400 px
            // screen with a 130 px navigation bar gives 2270 px, which is used as both sheet sizes
            // below.
            int screenHeight = NotchUtils.hasNotch()
                ? DimensionUtils.screenHeight(getContainerView().getContext()) - SceneUtils.navigationHeight(getContainerView().getContext())
                : DimensionUtils.screenHeight(getContainerView().getContext());
            // 关联宿主 Fragment 的 lifecycle
            Fragment hostFragment = FragmentFinder.findFragment(this);
            // lifecycle stays null when no host fragment or view lifecycle owner is found; it is
            // passed on to the dismiss callback either way.
            if (hostFragment != null) {
                LifecycleOwner viewLifecycleOwner = hostFragment.getViewLifecycleOwner();
                if (viewLifecycleOwner != null) {
                    lifecycle = viewLifecycleOwner.getLifecycle();
                }
            }
            SheetBuilder builder = new SheetBuilder(false);
            TuxSheet sheet = builder.sheet;
            sheet.header = null;
            sheet.footer = null;
            sheet.contentFragment = previewFragment;
            sheet.draggable = true;
            // The sheet can be dragged but is not cancelable, and its handle is hidden below.
            sheet.cancelable = false;
            builder.setSize(screenHeight, screenHeight);
            builder.setBehaviorState(2);
            builder.sheet.showHandle = false;
            // 通过 ServiceHolder 获取 Sheet Behavior
            if (((Number) FlagHolder.FLAG.getValue()).intValue() == 0) {
                Behavior behavior = VisualSearchServiceHolder.get().getBehavior(R.id.photo_search_recyclerview);
                if (behavior != null) {
                    if (FeatureSwitch.isEnabled()) {
                        if (behavior instanceof TuxSheetBehavior) {
                            builder.sheet.tuxBehavior = (TuxSheetBehavior) behavior;
                        }
                    } else if (behavior instanceof BottomSheetBehavior) {
                        builder.sheet.bottomSheetBehavior = (BottomSheetBehavior) behavior;
                    }
                }
            }
            // The dismiss listener is attached before show, so it is already in place when the
            // sheet closes.
            AlbumSheetCallback sheetCallback = new AlbumSheetCallback(this, lifecycle);
            TuxSheet shownSheet = builder.sheet;
            ((BaseSheet) shownSheet).dismissListener = sheetCallback;
            ((DialogFragment) shownSheet).show(supportFragmentManager, "photo_search");
        }
    }
    // endregion

    public final int getLayoutId() {
        return R.layout.layout_visual_search_photo;
    }

    @Override
    public void setSelectionCallback(Function2<? super String, ? super AlbumModel, Unit> function2) {
        selectionCallback = function2;
    }

    @Override
    public void setVisibilityCallback(Function1<? super Boolean, Unit> function1) {
        visibilityCallback = function1;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Both lookups may return null if the layout lacks the id, which is why later steps check
        // them.
        swipeLayout = view.findViewById(R.id.photo_search_layout);
        recyclerView = view.findViewById(R.id.photo_search_rv);
        Context context = view.getContext();

        // 设置圆角背景
        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
        // Only the left corners are rounded, 14 dp each; the album background below repeats the
        // same shape and fill.
        backgroundBuilder.topLeftRadius = DimensionUtils.dpToPx(14);
        backgroundBuilder.bottomLeftRadius = DimensionUtils.dpToPx(14);
        backgroundBuilder.fillColor = 2131099676;
        Drawable drawable = backgroundBuilder.build(context);

        // This is the same id as swipeLayout, looked up again to set the rounded background.
        View layoutShadowBg = view.findViewById(R.id.photo_search_layout);
        if (layoutShadowBg != null) {
            layoutShadowBg.setBackground(drawable);
        }

        View photoAlbumBg = view.findViewById(R.id.search_album_bg);
        if (photoAlbumBg != null) {
            BackgroundBuilder bgBuilder = new BackgroundBuilder();
            bgBuilder.topLeftRadius = DimensionUtils.dpToPx(14);
            bgBuilder.bottomLeftRadius = DimensionUtils.dpToPx(14);
            bgBuilder.fillColor = 2131099676;
            photoAlbumBg.setBackground(bgBuilder.build(context));
        }

        View photoAlbumHandle = view.findViewById(R.id.search_album_handle);
        if (photoAlbumHandle != null) {
            BackgroundBuilder bgBuilder = new BackgroundBuilder();
            bgBuilder.radius = DimensionUtils.dpToPx(25);
            // The handle gets a 25 dp radius on all corners and a different fill from the panel.
            bgBuilder.fillColor = 2131100114;
            photoAlbumHandle.setBackground(bgBuilder.build(context));
        }

        View rootView = getContainerView();
        if (rootView != null) {
            // 8 is View.GONE, so the container starts hidden.
            ViewUtils.setVisibility(8, rootView);
        }

        // 设置卡片高度
        Context context2 = view.getContext();
        if (context2 != null) {
            // Sized for one row of four square-based cards with 1.5 dp gaps. On a 1080 px wide
            // screen at density 3, gap is 4.5, itemWidth is (1080 - 13.5) / 4 = 266, itemHeight is
            // 42, and cardHeight is 399 + 42 + 4 = 445 px.
            float gap = ScreenUtils.dpToPx(1.5f, context2);
            int itemWidth = (int) ((DimensionUtils.screenWidth(context2) - (gap * 3)) / 4.0f);
            int itemHeight = (int) ScreenUtils.dpToPx(14.0f, context2);
            cardHeight = (int) (itemWidth * 1.5f) + itemHeight + ((int) gap);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = cardHeight;
            }
            // The params are reapplied so that the new height takes effect on the view.
            ViewUtils.updateLayoutParams(view, view.getLayoutParams());
        }

        // 设置 RecyclerView
        View rootView2 = getContainerView();
        if (rootView2 != null) {
            Context context3 = rootView2.getContext();
            if (context3 != null) {
                // The adapter starts with an empty list. AlbumItemsProvider, bound to this assem,
                // supplies its items, and clicks go to AlbumItemClickListener.
                albumAdapter = new AlbumFolderAdapter(EmptyList.INSTANCE, new AlbumItemsProvider(this));
                albumAdapter.onItemClick = new AlbumItemClickListener(this);
                ExtendAlbumAssem$setupRecyclerView$layoutManager$1 layoutManager = new ExtendAlbumAssem$setupRecyclerView$layoutManager$1(context3);
                RecyclerView recyclerViewR = recyclerView;
                if (recyclerViewR != null) {
                    recyclerViewR.setLayoutManager(layoutManager);
                }
                int spacing = (int) ScreenUtils.dpToPx(1.0f, context3);
                RecyclerView recyclerViewR2 = recyclerView;
                if (recyclerViewR2 != null) {
                    // Four columns with 1 dp spacing, matching the four cells per row used for
                    // cardHeight.
                    recyclerViewR2.addItemDecoration(new GridSpacingDecoration(4, spacing, false));
                }
                RecyclerView recyclerViewR3 = recyclerView;
                if (recyclerViewR3 != null) {
                    recyclerViewR3.setAdapter(albumAdapter);
                }
            }
        }

        SwipeUpDownLayout swipeUpDownLayoutR = swipeLayout;
        if (swipeUpDownLayoutR != null) {
            // Both swipe directions are handled by listeners that receive this assem.
            swipeUpDownLayoutR.setOnSwipeUp(new SwipeUpListener(this));
        }

        SwipeUpDownLayout swipeUpDownLayoutR2 = swipeLayout;
        if (swipeUpDownLayoutR2 != null) {
            swipeUpDownLayoutR2.setOnSwipeDown(new SwipeDownListener(this));
        }

        // 观察 ViewModel
        ((LiveData) getAlbumVM().loadingLiveData).observe(this, new LoadingObserver<>(this));
        ((LiveData) getAlbumVM().mediaLiveData).observe(this, new MediaObserver<>(this));

        // 观察事件流
        AssemEventBinder.bind(this, getPermissionVM(), TakePhotoEventKey.INSTANCE, null, new TakePhotoStateHandler(this), 6);
        AssemEventBinder.bind(this, getPermissionVM(), PermissionEventKey.INSTANCE, null, new PermissionStateHandler(this), 6);
    }

    public final AlbumVM getAlbumVM() {
        // Each getter resolves its lazy view model on first call and returns the same instance
        // afterwards.
        return (AlbumVM) albumVMLazy.getValue();
    }

    public final PermissionVM getPermissionVM() {
        return (PermissionVM) permissionVMLazy.getValue();
    }

    public final VisualSearchTakePhotoVM getTakePhotoVM() {
        return (VisualSearchTakePhotoVM) takePhotoVMLazy.getValue();
    }

    @Override
    public final MutableLiveData getSheetLiveData() {
        return sheetLiveData;
    }

    @Override
    public final MutableLiveData getPermissionLiveData() {
        return permissionLiveData;
    }

    /**
     * Sends at most one camera performance event. It returns early unless a start time is set, the
     * take-photo VM has camera and preview ready with positive times and has not reported yet, the
     * album VM reports loading, permission is authorized or limited, and the media list is not
     * empty.
     */
    public final void reportPerformance() {
        long reportTime = startTimeMillis;
        if (reportTime <= 0) return;

        VisualSearchTakePhotoVM takePhotoVM = getTakePhotoVM();
        if (!takePhotoVM.cameraReady || !takePhotoVM.previewReady
            || takePhotoVM.reported || takePhotoVM.cameraOpenTime <= 0
            || takePhotoVM.previewStartTime <= 0) {
            return;
        }
        if (!getAlbumVM().isAlbumLoading()) {
            return;
        }

        String permissionState;
        // Authorized is checked before limited, so a state with both flags is reported as
        // authorized.
        if (((AlbumPermissionState) ((AssemViewModel) getPermissionVM()).getState()).authorized) {
            permissionState = "authorized";
        } else if (((AlbumPermissionState) ((AssemViewModel) getPermissionVM()).getState()).limited) {
            permissionState = "limited";
        } else {
            return;
        }

        // Buckets are below 100 small, below 500 medium, below 2000 large, otherwise xlarge; for
        // example, 750 items gives large.
        int size = getAlbumVM().getMediaList().size();
        if (size <= 0) {
            return;
        }

        // 按相册媒体数量分档
        String photoCountBucket = size < 100 ? "small" : size < 500 ? "medium" : size < 2000 ? "large" : "xlarge";

        // The flag is set before dispatch, so any later call returns early.
        takePhotoVM.reported = true;
        PhotoSearchEnterParams enterParams = takePhotoVM.enterParams;

        // Durations run back from the start time. For example, a start of 5000, a preview start of
        // 4200 and a camera open of 3900 give 800 and 1100.
        EventDispatcher.dispatch("search_visual_camera_performance", enterParams,
            new PerformanceParams(
                reportTime - takePhotoVM.previewStartTime,
                reportTime - takePhotoVM.cameraOpenTime,
                permissionState,
                photoCountBucket
            )
        );
    }

    @Override
    public void setCountCallback(Function1<? super Integer, Unit> function1) {
        countCallback = function1;
    }

    @Override
    public boolean isAuthorized() {
        // Both permission queries read the permission VM's current state directly, with no caching
        // here.
        return ((AlbumPermissionState) ((AssemViewModel) getPermissionVM()).getState()).authorized;
    }

    @Override
    public boolean isLimited() {
        return ((AlbumPermissionState) ((AssemViewModel) getPermissionVM()).getState()).limited;
    }

    @Override
    public void requestPermission(Context context) {
        // The check is requested by passing setState a PermissionCheck built from the view model
        // and the caller's context.
        PermissionVM permissionVM = getPermissionVM();
        ((AssemViewModel) permissionVM).setState(new PermissionCheck(permissionVM, context));
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        // Registering after the parent is set is what lets AbilityLocator.locate calls elsewhere
        // find this instance.
        AbilityLocator.register(this);
    }

    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public void onDestroy() {
        // View and adapter references are dropped before super.onDestroy so they are not held past
        // the view's life.
        swipeLayout = null;
        recyclerView = null;
        albumAdapter = null;
        super.onDestroy();
    }

    public final Ability provideAbility(String str) {
        // Returns this instance only for keys whose hash matches the one value; every other key
        // gets null. The match is by hash alone.
        if (str.hashCode() != -768829150) {
            return null;
        }
        return this;
    }
}
