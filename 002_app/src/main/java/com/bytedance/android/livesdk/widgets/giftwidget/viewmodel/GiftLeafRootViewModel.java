/*
 * Holds the data channel and five callback registries that gift panel parts share for leaf items,
 * panel state, selected item, message events and state events; each registry is created once per
 * ViewModel.
 */
package com.bytedance.android.livesdk.widgets.giftwidget.viewmodel;

import app.ui.CallbackRegistry2;
import app.ui.GiftItemBase;
import app.ui.GiftLeafItem;
import app.ui.GiftMessageEvent;
import app.ui.GiftStateEvent2;
import app.ui.PanelState13;

import androidx.lifecycle.ViewModel;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftLeafRootViewModel extends ViewModel {
    /**
     * This is null until some other code assigns it.
     */
    public DataChannel dataChannel;
    public final CallbackRegistry2<GiftLeafItem> leafLiveData = new CallbackRegistry2<>();
    public final CallbackRegistry2<PanelState13> actionLiveData = new CallbackRegistry2<>();
    public final CallbackRegistry2<GiftItemBase> selectionLiveData = new CallbackRegistry2<>();
    public final CallbackRegistry2<GiftMessageEvent> resultLiveData = new CallbackRegistry2<>();
    public final CallbackRegistry2<GiftStateEvent2> eventLiveData = new CallbackRegistry2<>();
}
