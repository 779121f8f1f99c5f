/*
 * Service contract for the contact selector. Its init takes an Android context and a selector
 * protocol. Factory methods build the selector context and the fragment from a PanelContext3, and
 * a bridge around an existing fragment. Getters expose class references for the service and for
 * its container, state and loading view models.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.api.service;

import app.ui.KClassRef;
import app.ui.PanelContext3;
import app.ui.SelectorContext;
import app.ui.SelectorProtocol;

import android.content.Context;

import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.comm.ContactSelectorBridgeImp;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.fragment.ContactSelectorFragment;

public interface IContactSelectorAPI {
    KClassRef getServiceClass();
    void init(Context context, SelectorProtocol protocol);
    SelectorContext createContext(PanelContext3 lifecycleOwner);
    ContactSelectorBridgeImp createBridge(AbsContactSelectorFragment selectorFragment);
    ContactSelectorFragment createFragment(PanelContext3 lifecycleOwner);

    KClassRef getContainerVmClass();

    KClassRef getStateVmClass();

    KClassRef getLoadingVmClass();
}
