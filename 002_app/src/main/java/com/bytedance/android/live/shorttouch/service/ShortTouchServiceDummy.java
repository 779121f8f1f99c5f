/*
 * No-op implementation of IShortTouchService for builds or hosts without the short-touch feature.
 * Every method is final: void methods do nothing, object-returning methods return null, and
 * getTouchCount returns 0. Callers reached through this class must tolerate null animators,
 * containers, template info and widget classes.
 */
package com.bytedance.android.live.shorttouch.service;

import common.ShortTouchEvent;
import app.ui.PreviewSession2;
import app.ui.LynxContainer;
import app.ui.ShortTouchPreviewItem;
import common.ShortTouchServiceName;

import android.animation.Animator;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.model.ShortTouchTemplateData;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import java.util.Map;

/**
 * Also implements the IShortTouchBase template methods, such as bindTemplate, openTemplate and
 * attachTemplate, with empty bodies.
 */
public class ShortTouchServiceDummy implements IShortTouchService {
   @Override
   public final void attachService(LifecycleOwner owner, DataChannel dataChannel) {
   }

   @Override
   public final void bindChannel(DataChannel dataChannel, Long id, LifecycleOwner owner) {
   }

   @Override
   public final void dispatchEvent(String name, ShortTouchEvent event) {
   }

   @Override
   public final Animator createEnterAnimator(View view, long duration, boolean flag) {
      // A null animator means the caller has nothing to start for the enter transition.
      return null;
   }

   @Override
   public final void bindTemplate(LynxContainer container, ShortTouchPreviewItem item) {
   }

   @Override
   public final void closeTemplate(ShortTouchServiceName serviceName, String key) {
   }

   @Override
   public final LynxContainer createTemplate(ShortTouchServiceName serviceName, String key) {
      // No Lynx container is ever built, so the later bind and attach calls receive null from this
      // path.
      return null;
   }

   @Override
   public final void applyTemplateParams(LynxContainer container, ShortTouchPreviewItem item, Map<String, String> params) {
   }

   @Override
   public final PreviewSession2 getTemplateInfo(String key) {
      // No preview session exists for any key.
      return null;
   }

   @Override
   public final LynxContainer createContainer(Context context, Uri uri, Lifecycle lifecycle, String first, String second, boolean flag) {
      // Ignores the context, uri and lifecycle and creates nothing.
      return null;
   }

   @Override
   public final ShortTouchPreviewItem createTemplateInfo(Context context, Uri uri, boolean flag) {
      return null;
   }

   @Override
   public final Class<? extends LiveRecyclableWidget> getBubbleWidgetClass() {
      // All four widget-class getters return null, so no short-touch widget class is available
      // from this implementation.
      return null;
   }

   @Override
   public final Class<? extends LiveRecyclableWidget> getPanelWidgetClass() {
      return null;
   }

   @Override
   public final Class<? extends LiveRecyclableWidget> getEntryWidgetClass() {
      return null;
   }

   @Override
   public final Class<? extends LiveRecyclableWidget> getTopWidgetClass() {
      return null;
   }

   /**
    * initTouch, hideTouch and releaseTouch hold no state, so they can be called in any order or
    * repeatedly.
    */
   @Override
   public final void initTouch(Context context, LifecycleOwner owner, DataChannel dataChannel) {
   }

   @Override
   public final void hideTouch() {
   }

   @Override
   public final void releaseTouch() {
   }

   @Override
   public final int getTouchCount() {
      // Always reports zero touches, whatever was initialised earlier.
      return 0;
   }

   @Override
   public final Animator createExitAnimator(View view, boolean flag) {
      // Like the enter animator, the exit animator is null.
      return null;
   }

   @Override
   public final void openTemplate(Context context, ShortTouchServiceName serviceName, String key, Uri uri, String extra, Uri fallbackUri, Boolean flag, Lifecycle lifecycle) {
   }

   @Override
   public final void attachTemplate(ShortTouchServiceName serviceName, String key, LynxContainer container, ShortTouchPreviewItem item) {
   }

   /**
    * The template data is ignored, so nothing is shown.
    */
   @Override
   public final void showTemplate(ShortTouchTemplateData data) {
   }
}
