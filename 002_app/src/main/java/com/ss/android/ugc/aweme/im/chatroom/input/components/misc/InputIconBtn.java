/*
 * Builds a 36 dp icon button for the input bar from a ScalingInputBtnUiState. It then starts
 * coroutines that receive the assem and, for most of them, the view. The assem holds two public
 * float state flows, scale and alpha, both starting at 1.0, plus a ValueAnimator field; the
 * binders receive this assem, so they can reach these. createView reads the icon from the state at
 * that moment and wires click handlers from the layout callbacks. onActualViewCreated forwards the
 * view to any layout callback, then launches seven binder coroutines in the lifecycle scope.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.misc;

import app.ui.CoroutineLauncher;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.InputIconBtnViewBinder1;
import app.ui.InputIconBtnViewBinder2;
import app.ui.InputIconBtnViewBinder3;
import app.ui.InputIconBtnViewBinder4;
import app.ui.InputIconBtnViewBinder5;
import app.ui.InputIconBtnViewBinder6;
import app.ui.InputIconBtnViewBinder7;
import app.ui.LayoutCallbackProvider;
import app.ui.MutableStateFlow2;
import app.ui.RtlUtils;
import app.ui.ScalingInputBtnUiState;
import app.ui.StateFlowFactory;
import app.ui.ViewCallbacks;
import app.ui.ViewUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.marshal.UiStateViewAssem;

import app.ui.click.ClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputIconBtn extends UiStateViewAssem {
    /**
     * Not created in this class; it stays null until something assigns it.
     */
    public ValueAnimator animator;
    public final MutableStateFlow2 scale = StateFlowFactory.create(Float.valueOf(1.0f));
    public final MutableStateFlow2 alpha = StateFlowFactory.create(Float.valueOf(1.0f));

    @Override
    public final View createView() {
        Context context = getContext();
        if (context != null) {
            TuxIconView tuxIconView = new TuxIconView(context, null, 0, 6, null);
            // The icon is read from the state once, when the view is built.
            tuxIconView.setTuxIcon(((ScalingInputBtnUiState) LayoutCallbackProvider.getStateFlow(this).getValue()).icon);
            ViewUtils.setTuxLayoutParams(tuxIconView, new ViewGroup.LayoutParams(DimenUtils.toPx(DpConverter.toDp(36)), DimenUtils.toPx(DpConverter.toDp(36))));
            // Each side gets 6 dp, leaving 24 dp of the 36 dp box for the icon.
            RtlUtils.setRtlPadding(tuxIconView, DimenUtils.toPx(DpConverter.toDp(6)), DimenUtils.toPx(DpConverter.toDp(6)), DimenUtils.toPx(DpConverter.toDp(6)), DimenUtils.toPx(DpConverter.toDp(6)), 16);
            Function1<View, Boolean> function1 = ((ViewCallbacks) LayoutCallbackProvider.getCallbacks(this)).longClick;
            if (function1 != null) {
                // The listener returns the callback's Boolean, so the callback decides whether the
                // long click is consumed.
                tuxIconView.setOnLongClickListener(clickedView -> function1.invoke(clickedView));
            }
            Function1<View, Unit> function12 = ((ViewCallbacks) LayoutCallbackProvider.getCallbacks(this)).click;
            if (function12 != null) {
                ViewUtils.bindClickListener(new ClickHandler(function12, 44), tuxIconView);
                return tuxIconView;
            }
            // Without a click callback, the listener is set by passing null.
            ViewUtils.setTuxIconClickListener(tuxIconView, null);
            return tuxIconView;
        }
        "Required value was null.".toString();
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final void onActualViewCreated(View view) {
        TuxIconView tuxIconView2 = (TuxIconView) view;
        // The layout callback sees the view before any binder starts.
        Function2 function2 = LayoutCallbackProvider.getActualViewCreated(this);
        if (function2 != null) {
            function2.invoke(this, tuxIconView2);
        }
        // All seven binders share the lifecycle scope, which androidx cancels on destroy, so they
        // end with the assem's lifecycle.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineLauncher.launch$default(lifecycleScope, null, null, new InputIconBtnViewBinder1(this, tuxIconView2, null), 3);
        // This binder receives only the assem and not the view; the other six get both.
        CoroutineLauncher.launch$default(lifecycleScope, null, null, new InputIconBtnViewBinder2(this, null), 3);
        CoroutineLauncher.launch$default(lifecycleScope, null, null, new InputIconBtnViewBinder3(this, tuxIconView2, null), 3);
        CoroutineLauncher.launch$default(lifecycleScope, null, null, new InputIconBtnViewBinder4(this, tuxIconView2, null), 3);
        CoroutineLauncher.launch$default(lifecycleScope, null, null, new InputIconBtnViewBinder5(this, tuxIconView2, null), 3);
        CoroutineLauncher.launch$default(lifecycleScope, null, null, new InputIconBtnViewBinder6(this, tuxIconView2, null), 3);
        CoroutineLauncher.launch$default(lifecycleScope, null, null, new InputIconBtnViewBinder7(this, tuxIconView2, null), 3);
    }
}
