/*
 * Shows a bottom sheet whose content is a panel built from a list of key/entry pairs for the
 * viewer's role. The caller must assign pairs before the view is created, because
 * createContentView hands them straight to SheetPanelBuilder. While the view is built, the role is
 * worked out from the fragment's data channel and kept in the role field. On dismissal the result
 * code goes to selectionListener, if one is set. On pads the sheet gets its own side margins
 * through getSheetOptions and getSheetMargin.
 */
package com.bytedance.android.livesdk.commonactionpanel;

import shared.AdminChecker;
import shared.ChannelHelper;
import shared.ColorUtils3;
import app.ui.LiveRole;
import shared.PanelEntry;
import shared.PanelHost;
import shared.PanelKey;
import app.ui.PublicAreaSettings;
import shared.ResourceUtils;
import app.ui.ServiceLocator7;
import shared.SheetPanelBuilder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class LiveCommentSheetPanel
  extends LiveSheetFragment
  implements PanelHost
{
  public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohJCHELIOSA9KSY4ICA9OCQiLCN9BCw6LAw8JSgpJzsAICApPR8yJiAg";
  /**
   * Set by the caller before the sheet is shown, and read once in createContentView.
   */
  public List<Pair<PanelKey, PanelEntry>> pairs;
  /**
   * Starts as VIEWER and is overwritten each time createContentView runs.
   */
  public LiveRole role = LiveRole.VIEWER;
  public Function1<? super Integer, Unit> selectionListener;
  
  /**
   * Returns 0 when the host is not a pad, 24 when the public-area setting is on or the screen is
   * landscape, and 266 otherwise; for example, a pad in portrait with the setting off gets 266 on
   * each side.
   */
  public static final float getSheetMargin()
  {
    if (!ServiceLocator7.getService(IHostPad.class).isEnabled()) {
      return 0.0F;
    }
    if ((PublicAreaSettings.enabledSetting.getValue().booleanValue()) || (ResourceUtils.isLandscape())) {
      return 24.0F;
    }
    return 266.0F;
  }
  
  @Override
  public final int getSheetBackgroundColor(Context paramContext)
  {
    return ColorUtils3.getThemeColor(R.attr.f4i, paramContext);
  }
  
  @Override
  public final LifecycleOwner getLifecycleOwner()
  {
    return this;
  }
  
  @Override
  public final FragmentManager getChildManager()
  {
    return getChildFragmentManager();
  }
  
  @Override
  public final SheetOptions getSheetOptions(Context paramContext)
  {
    // Null when the host is not a pad, which leaves the sheet with its default options.
    if (!ServiceLocator7.getService(IHostPad.class).isEnabled()) {
      return null;
    }
    SheetOptions localSheetOptions = new SheetOptions();
    localSheetOptions.applyStyle(0, null);
    localSheetOptions.gravity = 3;
    // Start and end margins come from the same call, so both sides always match.
    localSheetOptions.marginEnd = getSheetMargin();
    localSheetOptions.marginStart = getSheetMargin();
    return localSheetOptions;
  }
  
  @Override
  public final View createContentView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    DataChannel localDataChannel = ChannelHelper.getChannel(this);
    // The anchor flag defaults to false when there is no channel or the channel holds no value.
    Boolean localBoolean = Boolean.FALSE;
    Boolean localAnchor;
    if (localDataChannel != null) {
      localAnchor = (Boolean)localDataChannel.get(UserIsAnchorChannel.class);
    } else {
      localAnchor = null;
    }
    if (localAnchor != null) {
      localBoolean = localAnchor;
    }
    localDataChannel = ChannelHelper.getChannel(this);
    boolean bool;
    if (localDataChannel != null) {
      bool = AdminChecker.isAdmin(localDataChannel);
    } else {
      bool = false;
    }
    LiveRole localRole;
    // Anchor outranks admin, so a user who is both gets ANCHOR.
    if (localBoolean.booleanValue()) {
      localRole = LiveRole.ANCHOR;
    } else if (bool) {
      localRole = LiveRole.ADMIN;
    } else {
      localRole = LiveRole.VIEWER;
    }
    this.role = localRole;
    SheetPanelBuilder localSheetPanelBuilder = new SheetPanelBuilder(localRole, this);
    localSheetPanelBuilder.setItems(this.pairs);
    return localSheetPanelBuilder.createView(paramViewGroup);
  }
  
  @Override
  public final void onDismissed(int paramInt)
  {
    // Forwards the dismissal code unchanged; with no listener set, dismissal notifies nobody.
    Function1<? super Integer, Unit> localFunction1 = this.selectionListener;
    if (localFunction1 != null) {
      localFunction1.invoke(Integer.valueOf(paramInt));
    }
  }
  
  @Override
  public final void dismiss()
  {
    // Routes through close with code 1 instead of the plain fragment dismissal.
    close(1);
  }
}
