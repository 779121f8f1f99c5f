/*
 * Implements INetworkService with minimal behaviour. Every connectivity query reports offline, and
 * the listener and panel calls do nothing. The proxy and Retrofit builders still work: they fetch
 * IRetrofitFactory through pluggableSpi and point it at getApiHost.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime

import app.ui.ApiCreator
import common.NetworkListener
import common.NetworkState
import common.ShareNetworkState
import android.app.Activity
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.retrofit2.Retrofit
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

// Fallback network service: reports no connectivity and builds clients against the default host.
class INetworkServiceDowngradeImpl : INetworkService {
  /**
   * The host has no trailing slash, so the builders below add one before they append a path.
   */
  override fun getApiHost(): String {
    return "https://gateway.example"
  }

  override fun <T> getApiProxy(aClass: Class<T>): T {
    val factory = pluggableSpi(IRetrofitFactory::class.java)
    val retrofitBuilder = factory?.run {
      val builder = factory.createBuilder(getApiHost())
      builder
    }
    // If pluggableSpi finds no factory, or createBuilder gives null, requireNotNull throws
    // IllegalArgumentException instead of returning null.
    return requireNotNull(retrofitBuilder?.run {
      build().retrofit.create(aClass)
    })
  }

  override fun getApiProxy(aClass: Class<*>, s: String): Any {
      val factory = pluggableSpi(IRetrofitFactory::class.java)
      val retrofitBuilder = factory?.run {
          var host = getApiHost()
          if (!host.endsWith("/")) {
              host += "/"
          }
          val append = s.let { if (it.startsWith("/")) it.substring(1) else it }
          createBuilder("$host$append")
      }
      return requireNotNull(retrofitBuilder?.run {
          build().retrofit.create(aClass)
      })
  }

  override fun getNetworkState(): NetworkState {
    return NetworkState.NOT_AVAILABLE
  }

  override fun isNetworkAvailable(): Boolean {
    return false
  }

  override fun isNetworkConnected(): Boolean {
    return false
  }

  override fun getNqeNetworkLevel(): Int {
    return 0
  }

  override fun getNetworkStateForSharePanel(): ShareNetworkState? {
    return null
  }

  override fun addNetworkListener(listener: NetworkListener) {

  }

  override fun showNetworkPanel(activity: Activity, shareNetworkState: ShareNetworkState, s: String) {

  }

  override fun removeNetworkListener(listener: NetworkListener) {

  }

  override fun buildRetrofit(cb: ApiCreator): Retrofit? {
    return null
  }

  override fun createRetrofit(path: String, debug: Boolean): ApiCreator {
    val factory = pluggableSpi(IRetrofitFactory::class.java)
    val retrofitBuilder = factory?.run {
      val builder = factory.createBuilder("${
        if (getApiHost().endsWith("/")) {
          getApiHost()
        } else {
          "${getApiHost()}/"
        }
      }$path")
      // Debug mode is only ever switched on here. When debug is false, the builder keeps whatever
      // setting it already has.
      if (debug) {
        builder?.debug = true
      }
      builder
    }
    return requireNotNull(retrofitBuilder?.run {
      build()
    })
  }
}
