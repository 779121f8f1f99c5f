/*
 * Declares the service contract for the goody bag feature. Callers can check whether a bag exists
 * for an id and decide from a data channel whether to show it. They can also get the bag widget or
 * its class, open the bag with a source and a fragment, and fetch its toolbar item.
 */
package com.bytedance.android.livesdk.api.revenue.goodybag;

import app.ui.IBaseService;
import app.ui.MoreToolbarItem;

import com.bytedance.android.livesdk.impl.revenue.goodybag.widget.GoodyBagWidget;
import com.bytedance.android.livesdk.ui.BaseFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

public interface IGoodyBagService extends IBaseService {
   boolean hasGoodyBag(String id);

   GoodyBagWidget getGoodyBagWidget();

   boolean shouldShowGoodyBag(DataChannel dataChannel);

   Class<? extends LiveRecyclableWidget> getGoodyBagWidgetClass();

   void showGoodyBag(String source, DataChannel dataChannel, BaseFragment fragment, boolean flag);

   MoreToolbarItem getGoodyBagConfig();
}
