/*
 * On any focus change in the view tree, checks whether the held view is shown and, if so, posts
 * work tied to the AddCCICardFragment and that view through HandlerHook.viewPost.
 */
package app.ui;

import Y.ARunnableS67S0200000_16_I1;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.AddCCICardFragment;

public final class CcciAddCardFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final View view;
    public final AddCCICardFragment fragment;

    @Override
    public final void onGlobalFocusChanged(View newFocus, View oldFocus) {
        // 0 is View.VISIBLE, so a view that is invisible or gone posts nothing, whatever focus
        // change happened.
        if (this.view.getVisibility() == 0) {
            AddCCICardFragment fragment = this.fragment;
            View target = this.view;
            // Calling getClass() throws NullPointerException if the fragment is null, before the
            // runnable is built.
            fragment.getClass();
            HandlerHook.viewPost(target, new ARunnableS67S0200000_16_I1(fragment, target, 63));
        }
    }

    public CcciAddCardFocusListener(View view, AddCCICardFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
