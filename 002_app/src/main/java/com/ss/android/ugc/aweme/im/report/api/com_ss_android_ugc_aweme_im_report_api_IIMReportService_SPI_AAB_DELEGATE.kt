/*
 * Exposes IMReportService as the IIMReportService implementation behind IAabDelegate. The instance
 * is built on demand inside a LazyValue, and both getters read that one holder, so they return the
 * instance it keeps.
 */
package com.ss.android.ugc.aweme.im.report.api

import common.LazyFactory
import common.LazyMode
import common.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.service.IMReportService

object com_ss_android_ugc_aweme_im_report_api_IIMReportService_SPI_AAB_DELEGATE: IAabDelegate<com.ss.android.ugc.aweme.im.report.api.IIMReportService> {
  private val imReportServiceInstance: LazyValue<IMReportService> = LazyFactory.create(LazyMode.PUBLICATION) {
      IMReportService()
  }

  private val imReportService: IMReportService
    get() = imReportServiceInstance.value

  override fun getService(): com.ss.android.ugc.aweme.im.report.api.IIMReportService {
    return imReportService
  }

  /**
   * Builds a new one-element list on every call, holding the same instance that getService
   * returns.
   */
  override fun getServices(): ArrayList<com.ss.android.ugc.aweme.im.report.api.IIMReportService> =
      ArrayList<com.ss.android.ugc.aweme.im.report.api.IIMReportService>().apply {
    this.add(imReportService)
  }
}
