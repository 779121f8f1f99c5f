/*
 * Contract for the short-touch feature in a live room. Implementations attach to a lifecycle owner
 * and DataChannel, dispatch named events, create and show Lynx templates, and supply the widget
 * classes and enter and exit animators the room uses. The template members declared in
 * IShortTouchBase are inherited alongside these.
 */
package com.bytedance.android.live.shorttouch.service;

import app.ui.IBaseService;
import common.IShortTouchBase;
import common.ShortTouchEvent;
import app.ui.PreviewSession2;
import app.ui.LynxContainer;
import common.ShortTouchServiceName;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.model.ShortTouchTemplateData;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

public interface IShortTouchService extends IBaseService, IShortTouchBase {
   void attachService(LifecycleOwner owner, DataChannel dataChannel);

   /**
    * Unlike attachService, this also takes a boxed Long id, and it puts the channel before the
    * owner.
    */
   void bindChannel(DataChannel dataChannel, Long id, LifecycleOwner owner);

   void dispatchEvent(String name, ShortTouchEvent event);

   Animator createEnterAnimator(View view, long duration, boolean flag);

   LynxContainer createTemplate(ShortTouchServiceName serviceName, String key);

   @Override
   PreviewSession2 getTemplateInfo(String key);

   /**
    * These four getters return widget classes rather than instances, so the caller creates the
    * widgets itself.
    */
   Class<? extends LiveRecyclableWidget> getBubbleWidgetClass();

   Class<? extends LiveRecyclableWidget> getPanelWidgetClass();

   Class<? extends LiveRecyclableWidget> getEntryWidgetClass();

   Class<? extends LiveRecyclableWidget> getTopWidgetClass();

   /**
    * initTouch, hideTouch and releaseTouch cover setup, hiding and teardown; getTouchCount reports
    * how many touches the implementation holds.
    */
   void initTouch(Context context, LifecycleOwner owner, DataChannel dataChannel);

   void hideTouch();

   void releaseTouch();

   int getTouchCount();

   Animator createExitAnimator(View view, boolean flag);

   void showTemplate(ShortTouchTemplateData data);
}
