/*
 * Sets up two font buttons for the customized board text editor. On view creation it gives both
 * icons safe click actions and a touch listener that consumes events, then shrinks both icons on
 * narrow screens. Next it picks data sources by layout. The minimal layout follows the
 * activity-scoped dynamic style view model and the rich text style view model's icon action and
 * alignment properties. Other layouts follow the text color view model's style and value
 * properties. applyIcon turns icon params into a drawable on a given icon view.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom;

import android.content.Context;
import android.view.View;

import app.ui.ActivityScope;
import app.ui.AssemVMFactory;
import app.ui.BoardHierarchyData;
import app.ui.BoardTextDynamicStyleProperty;
import app.ui.ConsumeTouchListener;
import app.ui.DispatcherProvider;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.DynamicStyleChangeAction;
import app.ui.DynamicStyleTagSupplier;
import app.ui.FirstIconClickAction;
import app.ui.FontButtonIconSizeUpdater;
import app.ui.FontButtonIconStyleApplier;
import app.ui.FontButtonIconStyleUpdater;
import app.ui.FontButtonIconUpdater;
import app.ui.FontButtonViewFinder;
import app.ui.IdentityMapper13;
import app.ui.IdentityMapperB4;
import app.ui.IdentityMapperC3;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LazyValue3;
import app.ui.NoopComponentMarker;
import app.ui.ResourceUtils;
import app.ui.RichTextStyleTagSupplier;
import app.ui.SecondFontButtonViewFinder;
import app.ui.SecondIconClickAction;
import app.ui.SubscribeHelper;
import app.ui.TextAlignmentProperty;
import app.ui.TextColorStyleProperty;
import app.ui.TextColorTagSupplier;
import app.ui.TextColorValueProperty;
import app.ui.TextStyleIconActionProperty;
import app.ui.TuxIconParams;
import app.ui.ViewModelFactory2;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font.vm.BoardTextDynamicStyleViewModel;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

/**
 * 定制板文字字体按钮布局。
 */
public final class CustomizedBoardTextFontButtonLayoutAssem extends UIContentAssem {
    /**
     * Kotlin property references for the three view-model delegates in field order: text color,
     * rich text style, dynamic style.
     */
    public static final KProperty<Object>[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(CustomizedBoardTextFontButtonLayoutAssem.class, "textColorViewModel", "getTextColorViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardTextColorViewModel;", 0)), Reflection.property1(new PropertyReference1Impl(CustomizedBoardTextFontButtonLayoutAssem.class, "richTextStyleEditViewModel", "getRichTextStyleEditViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/text/RichTextStyleEditViewModel;", 0)), Reflection.property1(new PropertyReference1Impl(CustomizedBoardTextFontButtonLayoutAssem.class, "boardTextDynamicStyleViewModel", "getBoardTextDynamicStyleViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/style/font/vm/BoardTextDynamicStyleViewModel;", 0))};
    /**
     * Looked up lazily by FontButtonViewFinder; the click and touch setup below handles a null
     * result.
     */
    public final LazyValue firstIconView = LazyFactory.create(new FontButtonViewFinder(this));
    /**
     * Same lazy lookup for the second button, through SecondFontButtonViewFinder.
     */
    public final LazyValue secondIconView = LazyFactory.create(new SecondFontButtonViewFinder(this));
    public final AssemVMLazy textColorViewModel;
    public final AssemVMLazy richTextStyleEditViewModel;
    public final AssemVMLazy boardTextDynamicStyleViewModel;
    public final LazyValue3 hierarchyData;

    public CustomizedBoardTextFontButtonLayoutAssem() {
        NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
        KClass textColorClass = Reflection.getOrCreateKotlinClass(FullyCustomizedBoardTextColorViewModel.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        IdentityMapper13 identityMapper13 = IdentityMapper13.INSTANCE;
        // Text color and rich text style view models use NoopComponentMarker as their scope, each
        // with its own tag supplier and identity mapper.
        this.textColorViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveKey(this, textColorClass), scope, builder, new TextColorTagSupplier(textColorClass), identityMapper13, null, true);
        NoopComponentMarker richTextScope = NoopComponentMarker.INSTANCE;
        KClass richTextStyleClass = Reflection.getOrCreateKotlinClass(RichTextStyleEditViewModel.class);
        DslBuilder richTextBuilder = DslBuilderHolder.DEFAULT;
        IdentityMapperB4 identityMapperB4 = IdentityMapperB4.INSTANCE;
        this.richTextStyleEditViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveKey(this, richTextStyleClass), richTextScope, richTextBuilder, new RichTextStyleTagSupplier(richTextStyleClass), identityMapperB4, null, true);
        // Unlike the two view models above, the dynamic style view model is created with
        // ActivityScope instead of NoopComponentMarker.
        ActivityScope activityScope = ActivityScope.INSTANCE;
        KClass dynamicStyleClass = Reflection.getOrCreateKotlinClass(BoardTextDynamicStyleViewModel.class);
        DslBuilder dynamicStyleBuilder = DslBuilderHolder.DEFAULT;
        IdentityMapperC3 identityMapperC3 = IdentityMapperC3.INSTANCE;
        this.boardTextDynamicStyleViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveKey(this, dynamicStyleClass), activityScope, dynamicStyleBuilder, new DynamicStyleTagSupplier(dynamicStyleClass), identityMapperC3, null, true);
        // Same BoardHierarchyData class and key as the other board assems.
        this.hierarchyData = new LazyValue3<>(checkSupervisorPrepared(), new ViewModelFactory2(this, BoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));
    }

    /**
     * Unwraps the lazy holder and casts it to the concrete type; the minimal-layout subscriptions
     * use it.
     */
    public final RichTextStyleEditViewModel getRichTextStyleEditViewModel() {
        return (RichTextStyleEditViewModel) this.richTextStyleEditViewModel.getValue();
    }

    /**
     * Unwraps the text color holder; only the non-minimal subscriptions use it.
     */
    public final FullyCustomizedBoardTextColorViewModel getTextColorViewModel() {
        return (FullyCustomizedBoardTextColorViewModel) this.textColorViewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Applied to the root view before any icon is touched.
        ViewUtils4.setupLayout(getRootView());
        LiveIconView liveIconView = (LiveIconView) this.firstIconView.getValue();
        if (liveIconView != null) {
            // Each button gets its own click action object built around this assem, registered
            // through setOnSafeClickListener.
            ViewUtils.setOnSafeClickListener(liveIconView, new FirstIconClickAction(this));
        }
        // The same lazy value is read again as a plain View to attach
        // ConsumeTouchListener.INSTANCE, one shared listener instance for both buttons.
        View firstView = (View) this.firstIconView.getValue();
        if (firstView != null) {
            firstView.setOnTouchListener(ConsumeTouchListener.INSTANCE);
        }
        LiveIconView liveIconView2 = (LiveIconView) this.secondIconView.getValue();
        if (liveIconView2 != null) {
            ViewUtils.setOnSafeClickListener(liveIconView2, new SecondIconClickAction(this));
        }
        View secondView = (View) this.secondIconView.getValue();
        if (secondView != null) {
            secondView.setOnTouchListener(ConsumeTouchListener.INSTANCE);
        }
        // 窄屏（宽度不超过 360dp）时缩小两个按钮图标
        if (ResourceUtils.pxToDp(ResourceUtils.getScreenWidthPx()) <= 360.0f) {
            // Screen width in px is converted to dp and compared with 360 inclusively. For
            // example, 1080 px at density 3.0 gives 360 dp, so icons shrink to 28 dp (84 px); at
            // density 2.75 it gives about 393 dp and icons keep their size.
            int iconWidth = (int) ResourceUtils.dp(28.0f);
            LiveIconView firstView2 = (LiveIconView) this.firstIconView.getValue();
            LiveIconView secondView2 = (LiveIconView) this.secondIconView.getValue();
            // Both buttons get the same value for icon size and margin.
            for (LiveIconView iconView : new LiveIconView[]{firstView2, secondView2}) {
                ViewUtils4.setIconSize(iconWidth, iconView);
                ViewUtils4.setIconMargin(iconWidth, iconView);
            }
        }
        BoardHierarchyData state = (BoardHierarchyData) this.hierarchyData.getValue();
        // The minimal branch returns after its three bindings, so the text color bindings below
        // apply only to other layouts.
        if (state.isMinimalLayout()) {
            // Each bind passes this assem, a view model, the property to watch and an action built
            // around this assem; no dispatcher is given here.
            SubscribeHelper.bind(this, this.boardTextDynamicStyleViewModel.getValue(), BoardTextDynamicStyleProperty.INSTANCE, null, new DynamicStyleChangeAction(this), 6);
            SubscribeHelper.bind(this, getRichTextStyleEditViewModel(), TextStyleIconActionProperty.INSTANCE, null, new FontButtonIconStyleUpdater(this), 6);
            SubscribeHelper.bind(this, getRichTextStyleEditViewModel(), TextAlignmentProperty.INSTANCE, null, new FontButtonIconSizeUpdater(this), 6);
            return;
        }
        // The only binding given an explicit dispatcher, the main one from DispatcherProvider, and
        // 4 rather than 6 as the last argument.
        SubscribeHelper.bind(this, getTextColorViewModel(), TextColorStyleProperty.INSTANCE, DispatcherProvider.getMainDispatcher(), new FontButtonIconStyleApplier(this), 4);
        SubscribeHelper.bind(this, getTextColorViewModel(), TextColorValueProperty.INSTANCE, null, new FontButtonIconUpdater(this), 6);
    }

    /**
     * Does nothing when getContext returns null or no icon view is given; null params clear the
     * icon by setting a null drawable.
     */
    public final void applyIcon(LiveIconView iconView, TuxIconParams iconParams) {
        Context context = getContext();
        if (context != null && iconView != null) {
            iconView.setIcon(iconParams != null ? iconParams.toDrawable(context) : null);
        }
    }
}
