/*
 * Bottom sheet that hosts another fragment and passes its dismissal on. When the content view is
 * built, it reads the child fragment and a DismissListenerProxy from the arguments, then inflates
 * the sheet layout. It then adds the child to the container with id lb4. Each later dismiss is
 * forwarded to the proxy's callback with its int code.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.guest;

import X._00GA;

import app.ui.ViewUtils;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.ui.DismissListenerProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class MultiGuestV3OuterSheetFragment extends LiveSheetFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+HELIOSKSwiZyM6Ji5iICElITEpZygmLTY4ZwImJDElDjo2OzEaegAmPCA+Gic2LTEKOy40JSAiPQ==";
    /**
     * Set in createContentView from the arguments. It is null if they hold no Fragment under
     * contentFragmentKey.
     */
    public Fragment contentFragment;
    /**
     * Set in createContentView. It stays null when the arguments carry no proxy, and dismiss
     * notifications are then dropped.
     */
    public DismissListenerProxy dismissListener;

    @Override
    public final void dispatchDismissCallback(int i) {
        // If either the proxy or its callback is null, the notification is skipped without error.
        DismissListenerProxy dismissListenerProxy = this.dismissListener;
        if (dismissListenerProxy != null) {
            Function1<Integer, Unit> callback = dismissListenerProxy.callback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(i));
            }
        }
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        DismissListenerProxy dismissListenerProxy;
        View inflate = ViewUtils.inflate(inflater, R.layout.hml, container, false);
        Bundle arguments = getArguments();
        Parcelable parcelable = arguments != null ? arguments.getParcelable(this.contentFragmentKey) : null;
        this.contentFragment = parcelable instanceof Fragment ? (Fragment) parcelable : null;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            dismissListenerProxy = (DismissListenerProxy) arguments2.getParcelable("DismissListenerProxy");
        } else {
            dismissListenerProxy = null;
        }
        this.dismissListener = !(dismissListenerProxy instanceof DismissListenerProxy) ? null : dismissListenerProxy;
        Fragment fragment = this.contentFragment;
        // With no child fragment, the sheet shows only the empty inflated layout. The transaction
        // is built and committed only when a child exists.
        if (fragment != null) {
            _00GA transaction = getChildFragmentManager().LJIIJ();
            transaction.LJIJI(R.id.lb4, fragment, (String) null);
            transaction.LJIIJ();
        }
        return inflate;
    }

    @Override
    public final String getPageName() {
        return "multi_watch_linkedmic";
    }
}
