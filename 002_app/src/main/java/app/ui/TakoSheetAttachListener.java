/*
 * Ties the sheet fragment's registration on the default EventBus to its view's window attachment:
 * attaching registers it, detaching unregisters it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetFragment;

import org.greenrobot.eventbus.EventBus;

public final class TakoSheetAttachListener implements View.OnAttachStateChangeListener {
    public final TakoSheetFragment fragment;

    public TakoSheetAttachListener(TakoSheetFragment takoSheetFragment) {
        this.fragment = takoSheetFragment;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        TakoSheetFragment fragment = this.fragment;
        // getClass() makes a null fragment fail here with a NullPointerException.
        fragment.getClass();
        // The check keeps a repeated attach from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().register(fragment);
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        TakoSheetFragment fragment = this.fragment;
        fragment.getClass();
        if (EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().unregister(fragment);
        }
    }
}
