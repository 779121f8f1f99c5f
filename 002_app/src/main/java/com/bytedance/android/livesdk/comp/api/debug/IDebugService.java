/*
 * Declares the contract of a debug service registered through IBaseService: binding a data
 * channel, building debug helpers and panels, exposing debug state, config and Pitaya settings,
 * forwarding Pitaya calls, and teardown. Implementations define the behaviour and any call order.
 */
package com.bytedance.android.livesdk.comp.api.debug;

import shared.DebugHelperConfig;
import shared.DebugListener;
import app.ui.DebugLogger3;
import shared.DebugPanelOwner;
import shared.DebugState;
import app.ui.IBaseService;
import shared.PitayaConfig;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.pitaya.api.IPitayaCore;

import debugtool.DebugToolsHelper;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract interface IDebugService
  extends IBaseService
{
  public abstract void bindDataChannel(DataChannel paramDataChannel);
  
  public abstract DebugToolsHelper createDebugHelper(Context paramContext, DataChannel paramDataChannel, DebugHelperConfig paramDebugHelperConfig);
  
  public abstract Function0<Unit> getCloseCallback();
  
  public abstract DebugLogger3 getDebugConfig();
  
  public abstract DebugState getDebugState();
  
  public abstract PitayaConfig getPitayaConfig();
  
  public abstract void initDebugTools();
  
  /**
   * The arguments follow reflection's shape, namely the core object, the Method to call and its
   * argument array, and the result comes back untyped.
   */
  public abstract Object invokePitayaMethod(IPitayaCore paramIPitayaCore, Method paramMethod, Object[] paramArrayOfObject);
  
  public abstract void onDestroy();
  
  public abstract void registerListener(DebugListener paramDebugListener);
  
  public abstract void showDebugPanel(DebugPanelOwner paramDebugPanelOwner, Context paramContext, DataChannel paramDataChannel);
}
