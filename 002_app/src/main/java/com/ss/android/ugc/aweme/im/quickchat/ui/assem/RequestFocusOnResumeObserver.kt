/*
 * Requests focus for an EditText each time the owner resumes, and on destroy removes the observer
 * held in observerRef from the assem's lifecycle.
 */
package com.ss.android.ugc.aweme.im.quickchat.ui.assem

import android.widget.EditText
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.Ref

class RequestFocusOnResumeObserver(
    private val text: EditText,
    private val observerRef: Ref.ObjectRef<LifecycleObserver>,
    private val assem: IMQuickMessageInputAssem,
) : DefaultLifecycleObserver, GenericLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // Focus is requested at once only when the view is laid out with no layout pending, and a
        // refused request is retried once through a post. Otherwise a listener requests focus
        // after each later layout.
        if (text.isLaidOut && !text.isLayoutRequested) {
            if (!text.requestFocus()) {
                HandlerHook.viewPost(text) { text.requestFocus() }
            }
            return
        }
        text.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> text.requestFocus() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes whatever observerRef holds, which need not be this instance; nothing happens
        // when it is null.
        val observer = this@RequestFocusOnResumeObserver.observerRef.element ?: return
        assem.lifecycle.removeObserver(observer)
    }

    // 生命周期回调由 DefaultLifecycleObserver 的方法处理
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
