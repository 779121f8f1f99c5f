/*
 * Creates a plain View used as a placeholder, taking its background and visibility from the
 * current PlaceholderState when the view is built. After creation it forwards the view to any
 * layout callback. It then launches two binder coroutines, PlaceholderBinder1 and
 * PlaceholderBinder2, in the lifecycle scope with this assem and the view.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.misc;

import app.ui.BackgroundBuilder;
import app.ui.CoroutineLauncher;
import app.ui.LayoutCallbackProvider;
import app.ui.PlaceholderBinder1;
import app.ui.PlaceholderBinder2;
import app.ui.PlaceholderProps;
import app.ui.PlaceholderState;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.marshal.UiStateViewAssem;

import kotlin.jvm.functions.Function2;

public final class IMPlaceholderViewAssem extends UiStateViewAssem<PlaceholderState, PlaceholderProps, View> {
    @Override
    public final View createView() {
        Context context = getContext();
        if (context != null) {
            View view = new View(context);
            // Reads the state's value once, so later state changes are not seen by this method.
            BackgroundBuilder backgroundBuilder = ((PlaceholderState) LayoutCallbackProvider.getStateFlow(this).getValue()).backgroundBuilder;
            Context context2 = view.getContext();
            if (context2 != null) {
                // The background builder needs a Context, so a view without one fails with
                // IllegalArgumentException.
                view.setBackground(backgroundBuilder.build(context2));
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden placeholder takes no layout
                // space.
                ViewUtils.setVisibility(((PlaceholderState) LayoutCallbackProvider.getStateFlow(this).getValue()).visible ? 0 : 8, view);
                return view;
            }
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        "Required value was null.".toString();
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final void onActualViewCreated(View view) {
        Function2 function2 = LayoutCallbackProvider.getActualViewCreated(this);
        if (function2 != null) {
            function2.invoke(this, view);
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineLauncher.launch$default(lifecycleScope, null, null, new PlaceholderBinder1(this, view, null), 3);
        CoroutineLauncher.launch$default(lifecycleScope, null, null, new PlaceholderBinder2(this, view, null), 3);
    }
}
