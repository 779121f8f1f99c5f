/*
 * Hosts the font choice panel of the board text editor inside a container view. The constructor
 * prepares lazy view model handles for text colour and for fonts, and keeps only the font one in a
 * field. When the view is created and a context is available, the font view model's loader builds
 * the panel with a selection callback and a reset callback. The result is stored in fontSelectView
 * and added to the lazily found container.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom;

import app.ui.AssemVMFactory;
import shared.ClassHandle;
import shared.ClassReflection;
import shared.DelegatedProperty;
import shared.DelegatedPropertyReference;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FontLoader;
import shared.FontPanelView;
import shared.FontSelectAreaCallback;
import app.ui.FontSelectAreaReset;
import app.ui.FontSelectAreaViewLookup;
import shared.LazyFactory;
import shared.LazyValue;
import shared.LiveUtils;
import app.ui.NoopComponentMarker;
import shared.SelectAreaColorKeySupplier;
import shared.SelectAreaColorStateMapper;
import shared.SelectAreaFontKeySupplier;
import shared.SelectAreaFontStateMapper;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditFontViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class CustomizedBoardTextFontSelectAreaAssem extends UIContentAssem {
    /**
     * Two property references, for the text colour and font view model getters in that order, set
     * once in the static block.
     */
    public static final DelegatedProperty<Object>[] PROPERTIES;
    /**
     * Panel built in onViewCreated. It is null before that, and also null when the font loader was
     * missing.
     */
    public View fontSelectView;
    public final LazyValue containerView = LazyFactory.create(new FontSelectAreaViewLookup(this));
    public final AssemVMLazy fontViewModelLazy;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[2];
        properties[0] = new DelegatedPropertyReference(CustomizedBoardTextFontSelectAreaAssem.class, "textColorViewModel",
                "getTextColorViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardTextColorViewModel;",
                0);
        properties[1] = new DelegatedPropertyReference(CustomizedBoardTextFontSelectAreaAssem.class, "fontViewModel",
                "getFontViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditFontViewModel;",
                0);
        PROPERTIES = properties;
    }

    public CustomizedBoardTextFontSelectAreaAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        ClassHandle textColorClass = ClassReflection.classOf(FullyCustomizedBoardTextColorViewModel.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, textColorClass), marker, builder, new SelectAreaColorKeySupplier(textColorClass), SelectAreaColorStateMapper.INSTANCE, null, true);
        ClassHandle fontClass = ClassReflection.classOf(FullyCustomizedBoardEditFontViewModel.class);
        this.fontViewModelLazy = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, fontClass), marker, builder, new SelectAreaFontKeySupplier(fontClass), SelectAreaFontStateMapper.INSTANCE, null, true);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        LiveUtils.ensureView(getAssemRootView());
        Context context = getContext_2();
        // Without a context nothing is built, and fontSelectView keeps whatever value it had.
        if (context != null) {
            FontLoader fontLoader = this.getFontViewModel().multiCanvas;
            FontPanelView panelView;
            // If the font view model exposes no loader, no panel is built and the container is
            // left untouched.
            if (fontLoader != null) {
                // The panel is built against a context wrapped with a fixed theme style, so its
                // views resolve attributes from that style.
                panelView = fontLoader.load(new ContextThemeWrapper(context, online.lihon.tiktok.R.style.z6), new FontSelectAreaCallback(this),
                        new FontSelectAreaReset(this));
            } else {
                panelView = null;
            }
            // Assigned even when null, which replaces any earlier panel reference. Only a non-null
            // panel is added to the container.
            this.fontSelectView = panelView;
            if (panelView != null) {
                ((ViewGroup) containerView.getValue()).addView(panelView);
            }
        }
    }

    /**
     * Typed access to the font view model; each call goes through getValue on fontViewModelLazy.
     */
    public final FullyCustomizedBoardEditFontViewModel getFontViewModel() {
        return (FullyCustomizedBoardEditFontViewModel) fontViewModelLazy.getValue();
    }

}
