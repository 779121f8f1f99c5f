/*
 * Declares a factory contract that builds a CameraAlbumUpdate from a parent ViewGroup, a root
 * View, the chat SessionInfo and panel and update listeners; provider shares one
 * CameraAlbumBridgeHolder instance.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera;

import helpers.AlbumPanelListener;
import helpers.AlbumUpdateListener;
import app.ui.CameraAlbumBridgeHolder;
import helpers.CameraAlbumUpdate;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public interface IIMCameraAlbumUpdateBridge {
  CameraAlbumBridgeHolder provider = CameraAlbumBridgeHolder.INSTANCE;

  CameraAlbumUpdate createAlbumUpdate(ViewGroup parent, View root, SessionInfo sessionInfo,
      AlbumPanelListener panelListener, AlbumUpdateListener updateListener);
}
