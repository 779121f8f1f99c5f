/*
 * Implements the action-panel service: thin factories that wrap argument objects in panel types,
 * plus two methods that open sheets. showHotCommentPanel opens a LiveCommentSheetPanel with the
 * given pairs. showLongPressPanel sets up a LongPressController and then takes one of two paths.
 * If an entry applies to the controller's request and a room is given, it opens a
 * LiveLoadActionPanel whose presenter is attached to that controller. Otherwise it goes straight
 * to the controller's own panel display.
 */
package com.bytedance.android.livesdk.commonactionpanel;

import shared.CommentPanel;
import shared.CommentPanelArgs;
import shared.DialogLauncher2;
import shared.FooterPanel;
import shared.FooterPanelArgs;
import shared.HeaderPanel;
import shared.HeaderPanelArgs;
import app.ui.LiveRole;
import shared.LongPressController;
import shared.LongPressListener;
import shared.MenuPanel;
import shared.MenuPanelArgs;
import app.ui.NoOpTimeListener;
import app.ui.NoOpTimeListenerHolder;
import shared.PanelEntry;
import shared.PanelHost;
import shared.ReportTargetInfo;
import shared.SheetPanelBuilder;
import shared.UserActionPanelModel;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.commonactionpanel.ISheetPanelService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public class SheetPanelService
  implements ISheetPanelService
{
  @Override
  public final CommentPanel createCommentPanel(CommentPanelArgs paramCommentPanelArgs)
  {
    return new CommentPanel(paramCommentPanelArgs);
  }
  
  @Override
  public final FooterPanel createFooterPanel(FooterPanelArgs paramFooterPanelArgs)
  {
    return new FooterPanel(paramFooterPanelArgs);
  }
  
  @Override
  public final HeaderPanel createHeaderPanel(HeaderPanelArgs paramHeaderPanelArgs)
  {
    return new HeaderPanel(paramHeaderPanelArgs);
  }
  
  @Override
  public final MenuPanel createMenuPanel(MenuPanelArgs paramMenuPanelArgs)
  {
    return new MenuPanel(paramMenuPanelArgs);
  }
  
  @Override
  public final SheetPanelBuilder createSheetPanel(List paramList, PanelHost paramPanelHost, LiveRole paramLiveRole)
  {
    // Takes the same builder path as LiveCommentSheetPanel, but here the caller supplies the host
    // and role instead of the role being derived from a data channel.
    SheetPanelBuilder localSheetPanelBuilder = new SheetPanelBuilder(paramLiveRole, paramPanelHost);
    localSheetPanelBuilder.setItems(paramList);
    return localSheetPanelBuilder;
  }
  
  @Override
  public final UserActionPanelModel createUserActionModel(Room paramRoom, User paramUser, DataChannel paramDataChannel)
  {
    return new UserActionPanelModel(paramRoom, paramUser, paramDataChannel);
  }
  
  @Override
  public final void showHotCommentPanel(FragmentManager paramFragmentManager, List paramList)
  {
    LiveCommentSheetPanel localLiveCommentSheetPanel = new LiveCommentSheetPanel();
    // Must be set before show, because the sheet reads the pairs when its view is created.
    localLiveCommentSheetPanel.pairs = paramList;
    DialogLauncher2.show(paramFragmentManager, localLiveCommentSheetPanel, "live_hot_comment_click", NoOpTimeListenerHolder.INSTANCE, 0);
  }
  
  @Override
  public final void showLongPressPanel(FragmentManager paramFragmentManager, List paramList, NoOpTimeListener paramNoOpTimeListener, User paramUser, Room paramRoom, LongPressListener paramLongPressListener)
  {
    LongPressController localLongPressController = new LongPressController(paramLongPressListener);
    // The same tag string is used for the controller and for every show call below.
    localLongPressController.tag = "live_public_screen_long_press";
    localLongPressController.fragmentManager = paramFragmentManager;
    localLongPressController.timeListener = paramNoOpTimeListener;
    localLongPressController.pairs = paramList;
    // The casts assume the list is an ArrayList; any other List type fails with a
    // ClassCastException.
    if (!((ArrayList)paramList).isEmpty())
    {
      Iterator localIterator = ((ArrayList)paramList).iterator();
      // Scans for the first entry applicable to the controller's request; if none matches, all
      // panels are shown directly and the method returns.
      do
      {
        if (!localIterator.hasNext())
        {
          localLongPressController.showPanels(paramFragmentManager, paramNoOpTimeListener, "live_public_screen_long_press", paramList);
          return;
        }
      } while (!((PanelEntry)((Pair)localIterator.next()).getSecond()).isApplicable(localLongPressController.request));
      // A match alone is not enough: without a room there is no report target, so control falls
      // through to showPanels.
      if (paramRoom != null)
      {
        // Builds the load panel with the user and room as its report target, and attaches its
        // presenter with the controller as the view.
        if (localLongPressController.loadPanel == null)
        {
          LiveLoadActionPanel localLiveLoadActionPanel = new LiveLoadActionPanel();
          localLongPressController.loadPanel = localLiveLoadActionPanel;
          localLiveLoadActionPanel.reportTarget = new ReportTargetInfo(paramUser, paramRoom);
          localLiveLoadActionPanel.presenter.attachView(localLongPressController);
        }
        DialogLauncher2.show(paramFragmentManager, localLongPressController.loadPanel, "live_public_screen_long_press", paramNoOpTimeListener, 0);
        return;
      }
    }
    // Reached for an empty list, or for a matching entry when no room was given.
    localLongPressController.showPanels(paramFragmentManager, paramNoOpTimeListener, "live_public_screen_long_press", paramList);
  }
}
