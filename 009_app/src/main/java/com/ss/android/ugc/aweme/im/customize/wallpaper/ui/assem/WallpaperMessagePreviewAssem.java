/*
 * Shows a read-only chat message list over the wallpaper preview, and hosts the zoom and drag
 * gestures on the preview image. onViewCreated finds views in this slot and in the page root. It
 * registers cell classes from the text-translate protocol and builds one cell per preview message
 * through a skeleton binding factory, then submits them once. After that it wires a zoom helper, a
 * scroll tracker and a gradient shadow, and starts seven jobs on the lifecycle scope. onDestroy
 * removes the layout listener, unbinds the shadow and removes the item decoration, reusing the
 * cached decoration so the instance added is the one removed.
 */
package com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem;

import app.AbilityLocator;
import app.ui.AccountService2;
import app.ui.AssemClass;
import app.ui.AssemVMFactory;
import app.ui.AssemblyNameSupplierC;
import app.ui.BlurStrategy;
import app.BlurStrategyFactory;
import app.ui.CellCallback;
import app.ChatMessage2;
import app.ChatServiceProvider;
import app.CollectionUtils;
import app.CoroutineLauncher;
import app.ui.CurrentUserProvider;
import app.DefaultSkeletonConfig;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DslBuilderHolder;
import app.ui.FeatureFlags52;
import app.ui.GradientShadowHelper;
import app.ui.GradientShadowPair;
import app.ui.IdentityTypeMapperC;
import app.ui.ImageLoader19;
import app.ui.ItemDecoration;
import app.ItemDecorationProvider;
import app.ui.KClassRef;
import app.KProperty;
import app.LazyFactory;
import app.LazyValue;
import app.ListState2;
import app.ui.ListUtils;
import app.ui.ListenerRegistry;
import app.ui.LongParser;
import app.MessageBindingFactory;
import app.MessageCollectJob1;
import app.MessageCollectJob2;
import app.MessageCollectJob3;
import app.MessageCollectJob4;
import app.MessageCollectJob5;
import app.MessageCollectJob6;
import app.MessageCollectJob7;
import app.MessageListProvider;
import app.ui.MessageProtocolRegistry;
import app.MessageStateHolder;
import app.ui.MessageUtils;
import app.ui.NoopComponentMarker;
import app.ui.PowerListView;
import app.PreviewTouchListener;
import app.PreviewZoomCallback;
import app.PreviewZoomHelper;
import app.PreviewZoomTouchListener;
import app.PropertyReference;
import app.Reflection;
import app.ui.RtlUtils;
import app.ScrollGlobalLayoutListener;
import app.ViewUtils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.customize.wallpaper.vm.WallpaperSettingsViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.IMessageProtocolHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 壁纸设置页 · 消息预览。
 *
 * 用只读消息列表展示壁纸下的聊天效果，并托管壁纸预览图的缩放 / 拖动手势。
 */
public final class WallpaperMessagePreviewAssem extends UISlotAssem {
    /**
     * Read once when the object is built. A negative value makes the getters use the lazy
     * providers; any other value makes them create on demand and cache in plain fields.
     */
    public final int legacyMode = FeatureFlags52.LEGACY_FLAG;


    /**
     * Cache for getChatService when legacyMode is non-negative; filled on the first call and kept
     * afterwards.
     */
    public BlurStrategy repository;

    /**
     * legacyMode is declared above, so it is already set when this initializer runs. The field is
     * null when legacyMode is non-negative, and getItemDecoration reads it only in the negative
     * branch.
     */
    public final LazyValue lazyItemDecoration = 
            (this.legacyMode < 0) ? LazyFactory.lazy(new ItemDecorationProvider()) : null;

    /**
     * If the protocol helper is absent or returns null, this stays null and the lookup repeats on
     * the next call.
     */
    public ItemDecoration itemDecoration;

    /**
     * The provider receives this assem. onViewCreated reads the value several times: to build the
     * binding factory, to iterate, and for each cell.
     */
    public final LazyValue lazyMessageList =
            LazyFactory.lazy(new MessageListProvider(this));

    public final BlurStrategy getChatService() {
        // legacyMode 为负时取懒加载实例，否则按需创建并缓存
        if (this.legacyMode < 0) return (BlurStrategy) lazyChatService.getValue();
        // Non-negative mode: the strategy is created from the application context only on the
        // first call, and later calls return the same object.
        BlurStrategy s = repository;
        if (s == null) {
            s = BlurStrategyFactory.getInstance().create(AccountService2.getInstance().getApplicationContext());
            repository = s;
        }
        return s;
    }

    /**
     * Initialized in declaration order after legacyMode, so the sign test sees the final flag;
     * null in non-negative mode, where getChatService never reads it.
     */
    public final LazyValue lazyChatService =
            (this.legacyMode < 0) ? LazyFactory.lazy(new ChatServiceProvider()) : null;
          
    /**
     * The same instance must reach both addItemDecoration in onViewCreated and
     * removeItemDecoration in onDestroy. The cache or the lazy value provides that.
     */
    public final ItemDecoration getItemDecoration() {
        if (this.legacyMode < 0) return (ItemDecoration) lazyItemDecoration.getValue();
        ItemDecoration d = itemDecoration;
        if (d == null) {
            IMessageProtocolHelper helper = MessageProtocolRegistry.getHelper();
            d = (helper != null) ? helper.getItemDecoration() : null;
            itemDecoration = d;
        }
        return d;
    }

    public final AssemVMLazy viewModelLazy;
    /**
     * Parsed once from the current user when the assem is constructed.
     */
    public final Long currentUserId = LongParser.parse(CurrentUserProvider.getCurrentUser());
    public PowerListView recyclerView;
    public View anchorView;
    public SmartImageView previewImage;
    public PreviewZoomHelper previewZoom;
    public View rootView;
    public ImageLoader19 scrollTracker;
    /**
     * Non-null only between registration in onViewCreated and removeLayoutListener, which uses it
     * to detach the listener.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public View frameAnchor;
    public MessageStateHolder stateHolder;
    public String sceneTag;
    /**
     * Set only when the frame anchor sits in a FrameLayout; onDestroy unbinds its views and clears
     * it.
     */
    public GradientShadowPair shadowPair;
    public static final KProperty<Object>[] propertyRefs;

    static {
        KProperty[] refs = new KProperty[1];
        refs[0] = new PropertyReference(WallpaperMessagePreviewAssem.class, "viewModel",
                "getViewModel()Lcom/ss/android/ugc/aweme/im/customize/wallpaper/vm/WallpaperSettingsViewModel;", 0);
        propertyRefs = refs;
    }

    public WallpaperMessagePreviewAssem() {
        KClassRef viewModelClass = Reflection.kotlinClass(WallpaperSettingsViewModel.class);
        viewModelLazy = AssemVMFactory.create(this, AssemVMFactory.ownerOf(this, (AssemClass) viewModelClass), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, new AssemblyNameSupplierC(viewModelClass), IdentityTypeMapperC.INSTANCE, null, true);
    }

    /**
     * 移除布局监听、解绑阴影并移除列表装饰。
     */
    @Override
    public final void onDestroy() {
        // Runs super first, then detaches the layout listener, the shadow bindings and the item
        // decoration.
        super.onDestroy();
        removeLayoutListener();
        GradientShadowPair gradientShadowPair = this.shadowPair;
        if (gradientShadowPair != null) {
            View view = gradientShadowPair.primaryView;
            if (view != null) {
                // Both views are unbound with the pair's shared config, and each is skipped if it
                // is null.
                ViewUtils.unbind(view, gradientShadowPair.config);
            }
            View view2 = gradientShadowPair.secondaryView;
            if (view2 != null) {
                ViewUtils.unbind(view2, gradientShadowPair.config);
            }
        }
        this.shadowPair = null;
        PowerListView powerListView = this.recyclerView;
        if (powerListView != null) {
            // If the decoration was null at setup, nothing was added and nothing is removed here.
            ItemDecoration itemDecoration = getItemDecoration();
            if (itemDecoration != null) {
                powerListView.removeItemDecoration(itemDecoration);
            }
        }
    }

    

    /**
     * 移除消息列表上的全局布局监听；未注册时直接返回。
     */
    public void removeLayoutListener() {
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.layoutListener;
        if (onGlobalLayoutListener == null) {
            return;
        }
        // The field is cleared before removal, so a second call returns at the null check.
        this.layoutListener = null;
        View view = this.recyclerView;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // A ViewTreeObserver that is no longer alive throws on any call, so removal is skipped
            // in that case. The cleared field still prevents a retry.
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
                // Besides the observer, the listener is also removed from ListenerRegistry for
                // this observer and listener type.
                ListenerRegistry.unregister(viewTreeObserver, onGlobalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
    }

    
    public final WallpaperSettingsViewModel getViewModel() {
        return (WallpaperSettingsViewModel) this.viewModelLazy.LIZ();
    }

    public final int ur() {
        return R.layout.f5i;
    }

    
    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        this.rootView = view;
        // The list and the zoom anchor come from this slot's view. The preview image and frame
        // anchor are looked up from the root view because they sit outside the slot.
        this.recyclerView = (PowerListView) view.findViewById(R.id.fq6);
        this.anchorView = view.findViewById(R.id.fq0);
        this.previewImage = (SmartImageView) view.getRootView().findViewById(R.id.fps);
        this.frameAnchor = view.getRootView().findViewById(R.id.fpz);
        // Cell setup continues only when the helper, the protocol and both cell classes are
        // present. Otherwise the list stays empty, but the zoom and shadow setup further down
        // still runs.
        IMessageProtocolHelper iMessageProtocolHelper = MessageProtocolRegistry.getHelper();
        if (iMessageProtocolHelper != null) {
            TextTranslateProtocol protocol = iMessageProtocolHelper.getTextTranslateProtocol();
            if (!(protocol == null) && (protocol.primaryCellClass instanceof Class)) {
                Class<?> cls = protocol.primaryCellClass;
                if (!(cls == null) && (protocol.secondaryCellClass instanceof Class)) {
                    Class<?> cls2 = protocol.secondaryCellClass;
                    if (cls2 != null) {
                        PowerListView powerListView = this.recyclerView;
                        if (powerListView != null) {
                            RtlUtils.applyPadding(powerListView, DimenUtils.dpToPx(DpConverter.dp(12)), null, DimenUtils.dpToPx(DpConverter.dp(12)), null, 26);
                            // Both cell classes are registered before any cells are submitted, so
                            // the cells built below have a registered view type.
                            powerListView.registerCells(new Class[]{cls});
                            powerListView.registerCells(new Class[]{cls2});
                            ((RecyclerView) powerListView).setItemAnimator(null);
                            ItemDecoration decoration = getItemDecoration();
                            if (decoration != null) {
                                ((RecyclerView) powerListView).addItemDecoration(decoration);
                            }
                            ((View) powerListView).setOnTouchListener(new PreviewTouchListener(this));
                        }
                        IMessageProtocolHelper iMessageProtocolHelper2 = MessageProtocolRegistry.getHelper();
                        if (iMessageProtocolHelper2 != null) {
                            TextTranslateProtocol protocol2 = iMessageProtocolHelper2.getTextTranslateProtocol();
                            if (protocol2 != null) {
                                // The skeleton bridge is found through the ability scope of this
                                // assem. Without it, or without a binding factory, the list gets
                                // no cells.
                                SkeletonLayoutAssemblerBridge skeletonLayoutAssemblerBridge = (SkeletonLayoutAssemblerBridge) AbilityLocator.find(AbilityLocator.scopeOf(this), SkeletonLayoutAssemblerBridge.class, null);
                                if (skeletonLayoutAssemblerBridge != null) {
                                    MessageBindingFactory bindingFactory = skeletonLayoutAssemblerBridge.createBindingFactory((List) this.lazyMessageList.getValue(), DefaultSkeletonConfig.DEFAULT);
                                    if (bindingFactory != null) {
                                        Iterable<ChatMessage2> messages = (List) this.lazyMessageList.getValue();
                                        // Capacity is the message count when the value is a
                                        // collection, otherwise 10.
                                        ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(messages, 10));
                                        int i = 0;
                                        // i is the zero-based position passed to each callback and
                                        // cell. The negative check guards against the counter
                                        // wrapping past the maximum int.
                                        for (ChatMessage2 chatMessage2 : messages) {
                                            int i2 = i + 1;
                                            if (i < 0) {
                                                ListUtils.throwIndexOverflow();
                                            }
                                            ChatMessage2 message = chatMessage2;
                                            CellCallback callback = bindingFactory.createCallback((List) this.lazyMessageList.getValue(), message, i);
                                            List<ChatMessage2> allMessages = (List) this.lazyMessageList.getValue();
                                            boolean shouldTranslate = MessageUtils.shouldTranslate(message);
                                            // Messages that need translation get a translated
                                            // cell. For example, with three messages where only
                                            // the second needs translation, the list holds
                                            // createCell at 0, createTranslatedCell at 1 and
                                            // createCell at 2.
                                            Object cell = shouldTranslate ? protocol2.createTranslatedCell(allMessages, message, i, callback) : protocol2.createCell(allMessages, message, i, callback);
                                            arrayList.add(cell);
                                            i = i2;
                                        }
                                        PowerListView powerListView2 = this.recyclerView;
                                        if (powerListView2 != null) {
                                            ListState2 state = powerListView2.getState();
                                            if (state != null) {
                                                // All cells are submitted in one batch; a missing
                                                // list state drops them.
                                                state.submit(arrayList, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        PowerListView powerListView3 = this.recyclerView;
                        if (powerListView3 != null) {
                            // The listener is stored before it is added, so removeLayoutListener
                            // can always find and detach it.
                            ScrollGlobalLayoutListener scrollListener = new ScrollGlobalLayoutListener(powerListView3, this);
                            this.layoutListener = scrollListener;
                            ViewUtils.addOnGlobalLayout(((View) powerListView3).getViewTreeObserver(), scrollListener);
                        }
                    }
                }
            }
        }
        SmartImageView smartImageView = this.previewImage;
        if (smartImageView != null) {
            // The zoom helper works on the preview image and the settings view model, so gestures
            // can reach the view model through it.
            PreviewZoomHelper zoomHelper = new PreviewZoomHelper(smartImageView, getViewModel());
            View view2 = this.anchorView;
            if (view2 != null) {
                // The callback and touch listener are attached only when the anchor exists. In
                // that case gestures land on the anchor view, not on the image.
                zoomHelper.callback = new PreviewZoomCallback(this);
                ViewParent parent = ((View) smartImageView).getParent();
                if (!(parent instanceof ViewGroup)) {
                    parent = null;
                }
                ViewGroup viewGroup = (ViewGroup) parent;
                if (viewGroup != null) {
                    Rect rect = new Rect(0, 0, 0, 0);
                    // A zero rect moved into the parent's coordinates gives the anchor's top-left
                    // corner. For example, an anchor 120px below the parent's top gives offsetX 0
                    // and offsetY 120. offsetDescendantRectToMyCoords requires the anchor to be a
                    // descendant of that parent.
                    viewGroup.offsetDescendantRectToMyCoords(view2, rect);
                    zoomHelper.offsetX = rect.left;
                    zoomHelper.offsetY = rect.top;
                }
                view2.setOnTouchListener(new PreviewZoomTouchListener(zoomHelper));
            }
            // Stored even when the anchor is missing; in that case it has no callback and no touch
            // input.
            this.previewZoom = zoomHelper;
            ViewParent parent2 = ((View) smartImageView).getParent();
            if (!(parent2 instanceof ViewGroup)) {
                parent2 = null;
            }
            ViewGroup viewGroup2 = (ViewGroup) parent2;
            if (viewGroup2 != null) {
                // The scroll tracker is created only when the image's parent is a ViewGroup, which
                // it is given along with the image.
                this.scrollTracker = new ImageLoader19(smartImageView, viewGroup2);
            }
        }
        View view3 = this.frameAnchor;
        if (view3 != null) {
            ViewParent parent3 = view3.getParent();
            if (!(parent3 instanceof FrameLayout)) {
                parent3 = null;
            }
            FrameLayout frameLayout = (FrameLayout) parent3;
            if (frameLayout != null) {
                // The shadow needs the frame anchor to sit directly in a FrameLayout. Otherwise
                // shadowPair stays null and onDestroy skips unbinding.
                this.shadowPair = GradientShadowHelper.attach(frameLayout, view3, true, true);
            }
        }
        // The seven jobs receive this assem and run on the lifecycle scope, so they end with the
        // lifecycle and onDestroy does not cancel them.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new MessageCollectJob1(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new MessageCollectJob2(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new MessageCollectJob3(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new MessageCollectJob4(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new MessageCollectJob5(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new MessageCollectJob6(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new MessageCollectJob7(this, null), 3);
    }
}
