/*
 * Lifecycle observer that detaches a TextWatcher from a chat input's text view when its owner is
 * destroyed. Create, start, resume, pause and stop are handed to LifecycleDispatcher together with
 * this observer and the owner. Destroy does the detach itself, and onStateChanged is left empty.
 */
package com.ss.android.ugc.tools.chat.input.scene;

import app.ui.ChatInputView;
import app.ui.LifecycleDispatcher;

import android.text.TextWatcher;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AiChatInputFeatureScene$initObservables$12$1 implements DefaultLifecycleObserver, GenericLifecycleObserver {

    public final ChatInputView chatInputView;

    public final TextWatcher textWatcher;

    public AiChatInputFeatureScene$initObservables$12$1(ChatInputView chatInputView, TextWatcher textWatcher) {
        this.chatInputView = chatInputView;
        this.textWatcher = textWatcher;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        LifecycleDispatcher.dispatchCreate(this, owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // getInputView may give null, so the watcher is removed only when a text view exists.
        // Removing it at destroy keeps later edits from reaching the watcher.
        TextView textView = this.chatInputView.getInputView();
        if(textView != null) {
            textView.removeTextChangedListener(this.textWatcher);
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        LifecycleDispatcher.dispatchPause(this, owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        LifecycleDispatcher.dispatchResume(this, owner);
    }

    /**
     * Empty body: events that arrive through this generic callback cause no action here.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        LifecycleDispatcher.dispatchStart(this, owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        LifecycleDispatcher.dispatchStop(this, owner);
    }
}
