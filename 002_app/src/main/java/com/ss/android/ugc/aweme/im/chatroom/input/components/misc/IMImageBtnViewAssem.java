/*
 * Provides a 36 dp square image button for the input bar. Once its view exists, the button
 * registers itself with the ability host as an InputViewColorChangeProtocol. createView sizes and
 * pads the image view and wires click and long-click handlers from the layout callbacks.
 * onActualViewCreated first forwards the view to any layout callback, then registers, ties removal
 * of the registration to ON_DESTROY, and starts an ImageBtnBinder coroutine with this assem and
 * the view. The observer captures the same host instance that was used to register, so the
 * unregister targets that host.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.misc;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.CoroutineLauncher;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ImageBtnBinder;
import app.ui.LayoutCallbackProvider;
import app.ui.ListUtils;
import app.ui.ProtocolRegistry;
import app.ui.RtlUtils;
import app.ui.ViewCallbacks;
import app.ui.ViewLongClickListener;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.chatroom.input.components.api.InputViewColorChangeProtocol;
import com.ss.android.ugc.aweme.im.marshal.UiStateViewAssem;

import app.ui.click.ViewClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IMImageBtnViewAssem extends UiStateViewAssem implements InputViewColorChangeProtocol {
    public int counter;

    @Override
    public final View createView() {
        Context context = getContext();
        if (context != null) {
            SmartImageView smartImageView = new SmartImageView(context);
            int px = DimenUtils.toPx(DpConverter.toDp(36));
            int px2 = DimenUtils.toPx(DpConverter.toDp(36));
            ViewUtils.setViewLayoutParams(smartImageView, new ViewGroup.LayoutParams(px, px2));
            // Six dp on every side, which leaves 24 dp of the 36 dp box for the image itself.
            int px3 = DimenUtils.toPx(DpConverter.toDp(6));
            int px4 = DimenUtils.toPx(DpConverter.toDp(6));
            int px5 = DimenUtils.toPx(DpConverter.toDp(6));
            int px6 = DimenUtils.toPx(DpConverter.toDp(6));
            int i = 16;
            RtlUtils.setRtlPadding(smartImageView, px3, px4, px5, px6, i);
            // A long-click handler is attached only when the callbacks supply one.
            Function1<View, Boolean> function1 = ((ViewCallbacks) LayoutCallbackProvider.getCallbacks(this)).longClick;
            if (function1 != null) {
                smartImageView.setOnLongClickListener(new ViewLongClickListener(function1, 0));
            }
            // With a click callback the listener is bound and the view returned at once; otherwise
            // the fallback below passes null as the listener.
            Function1<View, Unit> function12 = ((ViewCallbacks) LayoutCallbackProvider.getCallbacks(this)).click;
            if (function12 != null) {
                ViewUtils.bindClickListener(new ViewClickListener(function12, 20), smartImageView);
                return smartImageView;
            }
            ViewUtils.setSmartImageClickListener(smartImageView, null);
            return smartImageView;
        }
        "Required value was null.".toString();
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final void onActualViewCreated(View view) {
        final SmartImageView smartImageView2 = (SmartImageView) view;
        // The layout callback sees the view before the protocol is registered or the binder
        // starts.
        Function2 function2 = LayoutCallbackProvider.getActualViewCreated(this);
        if (function2 != null) {
            function2.invoke(this, smartImageView2);
        }
        final AbilityHost host = AbilityLocator.findHost(this);
        // Registers a one-element list holding this assem under InputViewColorChangeProtocol for
        // the host.
        ProtocolRegistry.register(host, InputViewColorChangeProtocol.class, ListUtils.listOf(new InputViewColorChangeProtocol[]{this}));
        // The cast requires this assem to be a LifecycleOwner; its lifecycle drives both the
        // unregister and the coroutine scope.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) this;
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle != null) {
            // Drop the protocol registration once this assem is destroyed
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public final void onStateChanged(LifecycleOwner lifecycleOwner2, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        ProtocolRegistry.unregister(host, InputViewColorChangeProtocol.class, IMImageBtnViewAssem.this);
                    }
                }
            });
        }
        // The binder runs in the lifecycle scope, which androidx cancels when the lifecycle is
        // destroyed.
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new ImageBtnBinder(this, smartImageView2, null), 3);
    }
}
