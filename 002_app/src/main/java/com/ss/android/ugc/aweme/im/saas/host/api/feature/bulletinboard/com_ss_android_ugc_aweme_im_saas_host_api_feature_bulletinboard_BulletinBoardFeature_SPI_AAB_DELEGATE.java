/*
 * Supplies the bulletin board feature to a service lookup through the IAabDelegate contract. The
 * implementation class comes from the notice package, not the bulletinboard one. It is held in a
 * static lazy value built from BulletinBoardFeatureImplFactory during class initialization, and
 * both getService and getServices read that same value. The class is itself a singleton exposed as
 * INSTANCE.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.bulletinboard;

import app.ui.BulletinBoardFeatureImplFactory;
import app.ui.LazyFactory;
import app.ui.LazyMode;
import app.ui.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.notice.BulletinBoardFeatureImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_saas_host_api_feature_bulletinboard_BulletinBoardFeature_SPI_AAB_DELEGATE implements IAabDelegate {

  public static final com_ss_android_ugc_aweme_im_saas_host_api_feature_bulletinboard_BulletinBoardFeature_SPI_AAB_DELEGATE INSTANCE;

  public static final LazyValue BulletinBoardFeatureImplinstance$delegate;

  private final BulletinBoardFeatureImpl getBulletinBoardFeatureImplinstance(
      ) {
    // The cast relies on the factory producing a BulletinBoardFeatureImpl; any other type fails
    // here with a ClassCastException.
    return (BulletinBoardFeatureImpl)BulletinBoardFeatureImplinstance$delegate.getValue();
  }

  @Override
  public BulletinBoardFeature getService() {
    return getBulletinBoardFeatureImplinstance();
  }

  @Override
  public ArrayList<BulletinBoardFeature> getServices() {
    ArrayList<BulletinBoardFeature> list = new ArrayList<>();
    // A new single-element list is built on each call, so callers may change it freely.
    list.add(getBulletinBoardFeatureImplinstance());
    return list;
  }

  static {
    INSTANCE = new com_ss_android_ugc_aweme_im_saas_host_api_feature_bulletinboard_BulletinBoardFeature_SPI_AAB_DELEGATE();
    BulletinBoardFeatureImplinstance$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new BulletinBoardFeatureImplFactory());
  }
}
