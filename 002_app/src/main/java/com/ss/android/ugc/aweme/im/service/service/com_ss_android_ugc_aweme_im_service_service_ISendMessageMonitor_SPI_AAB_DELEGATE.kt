/*
 * Supplies SendMessageMonitor.Service as the ISendMessageMonitor implementation for IAabDelegate
 * lookups. Its creation is wrapped in a LazyFactory value, and getService and getServices both
 * read the property delegated to it.
 */
package com.ss.android.ugc.aweme.im.service.service

import lazy.LazyFactory
import lazy.LazyMode
import lazy.LazyValue

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.service.impl.report.SendMessageMonitor

import java.util.ArrayList

/**
 * Supplies the lazily created ISendMessageMonitor implementation.
 */
object com_ss_android_ugc_aweme_im_service_service_ISendMessageMonitor_SPI_AAB_DELEGATE : IAabDelegate {
  private val sendMessageMonitorServiceDelegate: LazyValue = LazyFactory.create(LazyMode.PUBLICATION) { SendMessageMonitor.Service() }

  private val sendMessageMonitorService : com.ss.android.ugc.aweme.im.service.impl.report.SendMessageMonitor.Service by sendMessageMonitorServiceDelegate

  /**
   * Reading the property here is what first reaches the factory lambda, since nothing else in the
   * object touches it.
   */
  override fun getService(): ISendMessageMonitor = sendMessageMonitorService

  override fun getServices(): ArrayList<ISendMessageMonitor> = arrayListOf(
     sendMessageMonitorService
  )
}
