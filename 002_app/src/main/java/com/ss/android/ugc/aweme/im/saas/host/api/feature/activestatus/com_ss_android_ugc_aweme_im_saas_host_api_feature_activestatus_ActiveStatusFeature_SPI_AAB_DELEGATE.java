/*
 * Supplies the active-status feature to a service lookup through the IAabDelegate contract. The
 * implementation sits in a static lazy value built from ActiveStatusFeatureImplFactory during
 * class initialization. Both getService and getServices read that same lazy value rather than
 * building their own. The class is itself a singleton exposed as INSTANCE.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.activestatus;

import app.ui.ActiveStatusFeatureImplFactory;
import app.ui.LazyFactory;
import app.ui.LazyMode;
import app.ui.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.activestatus.ActiveStatusFeatureImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_saas_host_api_feature_activestatus_ActiveStatusFeature_SPI_AAB_DELEGATE implements IAabDelegate {

  public static final com_ss_android_ugc_aweme_im_saas_host_api_feature_activestatus_ActiveStatusFeature_SPI_AAB_DELEGATE INSTANCE;

  public static final LazyValue ActiveStatusFeatureImplinstance$delegate;

  private final ActiveStatusFeatureImpl getActiveStatusFeatureImplinstance(
      ) {
    // The cast relies on the factory producing an ActiveStatusFeatureImpl; any other type fails
    // here with a ClassCastException.
    return (ActiveStatusFeatureImpl)ActiveStatusFeatureImplinstance$delegate.getValue();
  }

  @Override
  public ActiveStatusFeature getService() {
    return getActiveStatusFeatureImplinstance();
  }

  @Override
  public ArrayList<ActiveStatusFeature> getServices() {
    ArrayList<ActiveStatusFeature> list = new ArrayList<>();
    // A new single-element list is built on each call, so a caller that modifies it leaves the
    // delegate's state untouched.
    list.add(getActiveStatusFeatureImplinstance());
    return list;
  }

  static {
    INSTANCE = new com_ss_android_ugc_aweme_im_saas_host_api_feature_activestatus_ActiveStatusFeature_SPI_AAB_DELEGATE();
    ActiveStatusFeatureImplinstance$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new ActiveStatusFeatureImplFactory());
  }
}
