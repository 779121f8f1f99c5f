/*
 * Builds the text color selection slot. The constructor sets up three lazily created view models
 * through AssemVMFactory, plus lazy scroll and secondary views. onViewCreated hides the horizontal
 * scroll bar and subscribes a ColorStyleSubscriber to the dynamic style view model. When an assem
 * context is available, it then starts loading color styles in that view model's coroutine scope.
 * clearSelection and animateScale keep each item's scale in step with its selected flag.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.color;

import X._02qL;
import X._02qU;
import X._02qW;

import app.ui.AssemVMFactory;
import app.ui.ColorStyleEvents;
import app.ui.ColorStyleSubscriber;
import app.ui.ColorStyleVmConfig;
import app.ui.ColorStyleVmSpec;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.DynamicStyleVmConfig;
import app.ui.DynamicStyleVmSpec;
import app.ui.HostComponentMarker;
import app.ui.KClassRef;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LoadColorStylesBlock;
import app.ui.NoopComponentMarker;
import app.ui.RichTextVmConfig;
import app.ui.RichTextVmSpec;
import app.ui.ScaleAnimator;
import app.ui.ScrollViewFactory;
import app.ui.SecondaryViewFactory;
import app.ui.SelectableTextView;
import app.ui.SubscribeHelper;
import app.ui.ViewUtils4;
import app.ui.CoroutineLauncher;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font.vm.BoardTextDynamicStyleViewModel;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class TextSelectColorStyleAssem extends UISlotAssem {
    /**
     * Describes the three view-model delegates by name and getter signature, in the order dynamic
     * style, color style, rich text.
     */
    public static final _02qL<Object>[] $$delegatedProperties;
    public final AssemVMLazy boardTextSelectColorStyleViewModel;
    public final LazyValue scrollView;
    /**
     * Starts empty; clearSelection casts it to ArrayList, so the field must keep holding an
     * ArrayList.
     */
    public final List<SelectableTextView> selectableItems;
    /**
     * Item size: 24 dp converted to pixels once, when the assem is constructed.
     */
    public final int itemSize;
    public final AssemVMLazy richTextStyleEditViewModel;
    public final AssemVMLazy boardTextDynamicStyleViewModel;
    public final LazyValue secondaryView;

    static {
        _02qL[] properties = new _02qL[3];
        properties[0] = new _02qU(TextSelectColorStyleAssem.class, "boardTextDynamicStyleViewModel", "getBoardTextDynamicStyleViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/style/font/vm/BoardTextDynamicStyleViewModel;", 0);
        properties[1] = new _02qU(TextSelectColorStyleAssem.class, "boardTextSelectColorStyleViewModel", "getBoardTextSelectColorStyleViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/style/color/BoardTextSelectColorStyleViewModel;", 0);
        properties[2] = new _02qU(TextSelectColorStyleAssem.class, "richTextStyleEditViewModel", "getRichTextStyleEditViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/text/RichTextStyleEditViewModel;", 0);
        $$delegatedProperties = properties;
    }

    public TextSelectColorStyleAssem() {
        HostComponentMarker scope = HostComponentMarker.INSTANCE;
        KClassRef dynamicStyleClass = _02qW.LIZ(BoardTextDynamicStyleViewModel.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        DynamicStyleVmSpec dynamicStyleSpec = new DynamicStyleVmSpec(dynamicStyleClass);
        DynamicStyleVmConfig dynamicStyleConfig = DynamicStyleVmConfig.instance;
        // The dynamic style view model uses the HostComponentMarker scope, while the color style
        // and rich text view models below use NoopComponentMarker; all three share the default
        // DslBuilder and pass true as the last argument.
        this.boardTextDynamicStyleViewModel = AssemVMFactory.create(this, AssemVMFactory.key(this, dynamicStyleClass), scope, dslBuilder, dynamicStyleSpec, dynamicStyleConfig, null, true);
        NoopComponentMarker noopMarker = NoopComponentMarker.INSTANCE;
        KClassRef colorStyleClass = _02qW.LIZ(BoardTextSelectColorStyleViewModel.class);
        ColorStyleVmSpec colorStyleSpec = new ColorStyleVmSpec(colorStyleClass);
        ColorStyleVmConfig colorStyleConfig = ColorStyleVmConfig.instance;
        this.boardTextSelectColorStyleViewModel = AssemVMFactory.create(this, AssemVMFactory.key(this, colorStyleClass), noopMarker, dslBuilder, colorStyleSpec, colorStyleConfig, null, true);
        KClassRef richTextClass = _02qW.LIZ(RichTextStyleEditViewModel.class);
        RichTextVmSpec richTextSpec = new RichTextVmSpec(richTextClass);
        RichTextVmConfig richTextConfig = RichTextVmConfig.instance;
        this.richTextStyleEditViewModel = AssemVMFactory.create(this, AssemVMFactory.key(this, richTextClass), noopMarker, dslBuilder, richTextSpec, richTextConfig, null, true);
        this.selectableItems = new ArrayList<>();
        this.itemSize = DimenUtils.toPx(DpConverter.dp(24.0));
        // Both views are built by their factories on first getValue; onViewCreated triggers this
        // for scrollView.
        this.scrollView = LazyFactory.lazy(new ScrollViewFactory(this));
        this.secondaryView = LazyFactory.lazy(new SecondaryViewFactory(this));
    }

    // Enlarges a selected item slightly and restores normal size otherwise.
    public static void animateScale(View view, boolean isSelected) {
        // For example, isSelected true animates toward 1.16 and false toward 1.0, both over 200
        // ms.
        ScaleAnimator.start(!isSelected ? 1.0f : 1.16f, 200L, view);
    }

    /**
     * Only items currently flagged selected are shrunk back and unselected, so unselected items
     * get no extra animation; the scale animation starts before the flag is cleared.
     */
    public final void clearSelection() {
        for (SelectableTextView item : (ArrayList<SelectableTextView>) this.selectableItems) {
            if (item.selected) {
                animateScale(item, false);
                item.setSelection(false);
            }
        }
    }

    /**
     * Resolves the color style view model from its lazy delegate, creating it on first access.
     */
    public final BoardTextSelectColorStyleViewModel getBoardTextSelectColorStyleViewModel() {
        AssemVMLazy lazy = this.boardTextSelectColorStyleViewModel;
        _02qL<Object>[] properties = $$delegatedProperties;
        return (BoardTextSelectColorStyleViewModel) lazy.getValue();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        ((View) this.scrollView.getValue()).setHorizontalScrollBarEnabled(false);
        ViewUtils4.prepareView(getContainerView());
        AssemVMLazy lazy = this.boardTextDynamicStyleViewModel;
        _02qL<Object>[] properties = $$delegatedProperties;
        // Resolving the delegate here creates the dynamic style view model if needed, so the
        // subscription exists before the load below starts.
        SubscribeHelper.subscribe(this, lazy.getValue(), ColorStyleEvents.instance, null, new ColorStyleSubscriber(this), 6);
        Context context = getAssemContext();
        // With no assem context the color styles are not loaded, but the subscription above stays
        // in place.
        if (context != null) {
            BoardTextDynamicStyleViewModel value = (BoardTextDynamicStyleViewModel) this.boardTextDynamicStyleViewModel.getValue();
            // The load runs in the view model's viewModelScope, so it is tied to the view model's
            // lifetime rather than to this view.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(value), null, null, new LoadColorStylesBlock(value, context, null), 3);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.h62;
    }
}
