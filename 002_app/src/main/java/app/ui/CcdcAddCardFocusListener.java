/*
 * Listens for global focus changes and, while its view is visible, hands a runnable built from the
 * CCDCAddCardHalfFragment, the view and code 60 to HandlerHook.viewPost.
 */
package app.ui;

import Y.ARunnableS67S0200000_16_I1;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment;

public final class CcdcAddCardFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final View view;
    public final CCDCAddCardHalfFragment fragment;

    @Override
    public final void onGlobalFocusChanged(View newFocus, View oldFocus) {
        // Compares against 0, View.VISIBLE; invisible or gone views are skipped, and the newFocus
        // and oldFocus arguments are not examined.
        if (this.view.getVisibility() == 0) {
            CCDCAddCardHalfFragment fragment = this.fragment;
            View target = this.view;
            // getClass() serves as a null check: a null fragment raises NullPointerException here
            // rather than inside the posted runnable.
            fragment.getClass();
            HandlerHook.viewPost(target, new ARunnableS67S0200000_16_I1(fragment, target, 60));
        }
    }

    public CcdcAddCardFocusListener(View view, CCDCAddCardHalfFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
