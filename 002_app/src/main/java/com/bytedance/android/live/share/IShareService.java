/*
 * Declares the sharing contract for a live room. Callers can request a share as an observable,
 * read config, info and data, check whether a room may share, list share targets, and obtain the
 * widget, dialog or panel that shows sharing. Every member is abstract, and the interface itself
 * enforces no call order.
 */
package com.bytedance.android.live.share;

import common.HostActivity;
import app.ui.IBaseService;
import common.Observable2;
import app.ui.SharePanel;
import common.ShareConfig;
import common.ShareData;
import common.ShareInfo;
import common.ShareParams;
import app.ui.LiveShareCallback;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.share.LiveShareDialog;
import com.bytedance.android.livesdk.share.LiveShareWidget;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public interface IShareService extends IBaseService {
   /**
    * Returns a raw Observable2, so callers must cast whatever it emits; the meaning of the three
    * strings and the id is left to implementations.
    */
   Observable2 requestShare(String first, long id, String second, String third);

   ShareConfig getShareConfig();

   /**
    * Room sharing has two separate checks, this one and isShareEnabled below; the interface does
    * not say how they relate.
    */
   boolean isShareAllowed(Room room);

   boolean isShareEnabled(Room room);

   /**
    * Returns a raw List whose element type is fixed only by implementations.
    */
   List getShareUsers(LiveMode liveMode, Room room, DataChannel dataChannel);

   LiveShareWidget getShareWidget();

   void showShare(Activity activity, ShareParams shareParams, LiveShareCallback liveShareCallback);

   void showShareDialog(FragmentManager fragmentManager);

   ShareInfo getShareInfo();

   ShareData getShareData();

   LiveShareDialog createShareDialog(LiveShareCallback liveShareCallback, ShareParams shareParams);

   /**
    * Builds the share panel from the host activity, a context, the live mode and a lifecycle
    * owner, so the panel can follow that owner's lifecycle.
    */
   SharePanel createShareAction(HostActivity activity, Context context, LiveMode liveMode, LifecycleOwner lifecycleOwner);
}
