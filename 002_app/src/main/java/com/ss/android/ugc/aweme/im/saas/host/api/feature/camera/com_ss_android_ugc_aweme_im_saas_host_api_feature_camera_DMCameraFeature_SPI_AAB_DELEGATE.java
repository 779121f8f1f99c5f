/*
 * Supplies the DM camera feature to a service lookup through the IAabDelegate contract. A static
 * lazy value built from DMCameraFeatureImplFactory during class initialization holds the
 * implementation. Both getService and getServices read that same value, and the class itself is a
 * singleton exposed as INSTANCE.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.camera;

import app.ui.DMCameraFeatureImplFactory;
import app.ui.LazyFactory;
import app.ui.LazyMode;
import app.ui.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.camera.DMCameraFeatureImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_saas_host_api_feature_camera_DMCameraFeature_SPI_AAB_DELEGATE implements IAabDelegate {

  public static final com_ss_android_ugc_aweme_im_saas_host_api_feature_camera_DMCameraFeature_SPI_AAB_DELEGATE INSTANCE;

  public static final LazyValue DMCameraFeatureImplinstance$delegate;

  private final DMCameraFeatureImpl getDMCameraFeatureImplinstance(
      ) {
    // The cast relies on the factory producing a DMCameraFeatureImpl; any other type fails here
    // with a ClassCastException.
    return (DMCameraFeatureImpl)DMCameraFeatureImplinstance$delegate.getValue();
  }

  @Override
  public DMCameraFeature getService() {
    return getDMCameraFeatureImplinstance();
  }

  @Override
  public ArrayList<DMCameraFeature> getServices() {
    ArrayList<DMCameraFeature> list = new ArrayList<>();
    // A new single-element list is built on each call, so callers may change it without affecting
    // the delegate.
    list.add(getDMCameraFeatureImplinstance());
    return list;
  }

  static {
    INSTANCE = new com_ss_android_ugc_aweme_im_saas_host_api_feature_camera_DMCameraFeature_SPI_AAB_DELEGATE();
    DMCameraFeatureImplinstance$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new DMCameraFeatureImplFactory());
  }
}
