/*
 * Reserves space under a customized board editor with a placeholder view that starts 250 dp tall.
 * Two view models drive later changes: one for the bottom bar height and one for the keyboard
 * offset. The constructor builds lazies for both view models and for the placeholder view.
 * bindPlaceHolderViews applies the initial height and then subscribes to each view model. Each
 * callback is given this assem, so it can reach the public keyboardOffset and placeHolderHeightPx
 * fields.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page;

import X._02pJ;
import X._02pL;
import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import android.view.View;

import app.ui.AssemVMFactory;
import app.ui.BoardKeyboardBottomBarInitializer;
import app.ui.BoardKeyboardBottomBarKey;
import app.ui.BoardKeyboardFragmentInitializer;
import app.ui.BoardKeyboardFragmentKey;
import app.ui.BoardKeyboardHeightCallback;
import app.ui.BoardKeyboardHeightRule;
import app.ui.BoardKeyboardOffsetCallback;
import app.ui.BoardKeyboardOffsetRule;
import app.ui.BoardKeyboardViewFactory;
import app.ui.ComponentMarker;
import app.ui.DispatcherProvider;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.NoopComponentMarkerB;
import app.ui.ResourceUtils;
import app.ui.SubscribeHelper;
import app.ui.ViewUtils4;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract.CustomizedBoardEditFragmentViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationBottomBarHeightViewModel;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class CustomizedBoardKeyboardPlaceHolderAssem extends UIContentAssem {
    /**
     * Filled once in the static initializer: entry 0 names the fragment view model property and
     * entry 1 the bottom bar height property.
     */
    public static final _02qL<Object>[] delegatedProperties;
    /**
     * Starts at 0 and is not written by the shown methods; it is public so the callback objects
     * holding this assem can reach it.
     */
    public int keyboardOffset;
    public final AssemVMLazy customizedBoardEditFragmentViewModel;
    public final AssemVMLazy decorationBottomBarHeightViewModel;
    public final _02pL placeHolderView;
    /**
     * Pixel height applied to the placeholder in bindPlaceHolderViews, taken from 250 dp in the
     * constructor; at a display density of 3 that would be 750 px, truncated to int.
     */
    public int placeHolderHeightPx;

    // Property references backing the delegated view model properties.
    static {
        _02qL[] properties = new _02qL[2];
        properties[0] = new _02qU(CustomizedBoardKeyboardPlaceHolderAssem.class, "customizedBoardEditFragmentViewModel",
                "getCustomizedBoardEditFragmentViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/contract/CustomizedBoardEditFragmentViewModel;",
                0);
        properties[1] = new _02qU(CustomizedBoardKeyboardPlaceHolderAssem.class, "decorationBottomBarHeightViewModel",
                "getDecorationBottomBarHeightViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/editorpreview/DecorationBottomBarHeightViewModel;",
                0);
        delegatedProperties = properties;
    }

    public CustomizedBoardKeyboardPlaceHolderAssem() {
        ComponentMarker marker = ComponentMarker.INSTANCE;
        _02qc fragmentVmClass = _02qW.LIZ(CustomizedBoardEditFragmentViewModel.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        // Resolves the scope for the fragment view model class, then builds a lazy whose value is
        // first read in bindPlaceHolderViews.
        this.customizedBoardEditFragmentViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveScope(this, fragmentVmClass), marker, builder, new BoardKeyboardFragmentKey(fragmentVmClass), BoardKeyboardFragmentInitializer.INSTANCE, null, true);
        NoopComponentMarkerB bottomBarMarker = NoopComponentMarkerB.INSTANCE;
        _02qc bottomBarVmClass = _02qW.LIZ(DecorationBottomBarHeightViewModel.class);
        // Unlike the fragment view model, this one is created with NoopComponentMarkerB rather
        // than ComponentMarker.
        this.decorationBottomBarHeightViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveScope(this, bottomBarVmClass), bottomBarMarker, builder, new BoardKeyboardBottomBarKey(bottomBarVmClass), BoardKeyboardBottomBarInitializer.INSTANCE, null, true);
        // The factory is given this assem, and the view is obtained through getValue when the
        // height is applied.
        this.placeHolderView = _02pJ.LIZIZ(new BoardKeyboardViewFactory(this));
        this.placeHolderHeightPx = (int) ResourceUtils.dpToPx(250.0F);
    }

    @Override
    public final void bindPlaceHolderViews() {
        // The base placeholder binding runs first, and only then is the height set and are the
        // subscriptions added.
        super.bindPlaceHolderViews();
        // Sets the 250 dp default before any subscription is registered, so the space is reserved
        // even if no update ever arrives.
        ViewUtils4.applyHeight(this.placeHolderHeightPx, (View) this.placeHolderView.getValue());
        // Passes null instead of a dispatcher, unlike the offset subscription below.
        SubscribeHelper.subscribe(this, this.decorationBottomBarHeightViewModel.getValue(), BoardKeyboardHeightRule.INSTANCE, null, new BoardKeyboardHeightCallback(this), 6);
        // Keyboard offset updates are delivered on the main dispatcher.
        SubscribeHelper.subscribe(this, this.customizedBoardEditFragmentViewModel.getValue(), BoardKeyboardOffsetRule.INSTANCE, DispatcherProvider.mainDispatcher(), new BoardKeyboardOffsetCallback(this), 4);
    }
}
