/*
 * Ties a node observer's registration on a Hox instance to an Android lifecycle. The view holder
 * adds this object to the owner's lifecycle after it registers the observer. When the owner is
 * destroyed, this object unregisters that observer. onCreate, onStart, onResume, onPause and
 * onStop are only forwarded to LifecycleDispatcher, and onStateChanged does nothing.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo;

import app.ui.LifecycleDispatcher;
import app.ui.SessionStatusCallback;
import helpers.NodeObserver;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hox.Hox;

public final class NewChatListSingleChatVH$addChangeNodeObserver$1 implements DefaultLifecycleObserver, GenericLifecycleObserver {
   public final Hox hox;
   public final SessionStatusCallback callback;

   public NewChatListSingleChatVH$addChangeNodeObserver$1(Hox hox, NodeObserver observer) {
      this.hox = hox;
      this.callback = observer;
   }

   @Override
   public final void onCreate(LifecycleOwner owner) {
      LifecycleDispatcher.onCreate(this, owner);
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
      LifecycleDispatcher.onDestroy(this, owner);
      this.hox.removeNodeObserver(this.callback);
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
      LifecycleDispatcher.onPause(this, owner);
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
      LifecycleDispatcher.onResume(this, owner);
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      LifecycleDispatcher.onStart(this, owner);
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
      LifecycleDispatcher.onStop(this, owner);
   }
}
