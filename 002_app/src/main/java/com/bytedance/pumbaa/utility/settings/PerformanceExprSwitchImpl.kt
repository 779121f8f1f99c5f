/*
 * Answers IPerformanceExprSwitch queries by reading one boolean per area from a
 * PerformanceExprSwitchConfig. Every is*Enable method goes through switchConfig, which chooses its
 * source by the sign of a feature flag read when the instance is built. A negative flag yields
 * PerformanceExprSwitchConfig.default through a lazy holder. Otherwise ConfigParser is asked on
 * first use, the time it took is logged, and the result is kept in config for later calls.
 */
package com.bytedance.pumbaa.utility.settings

import app.ui.ConfigParser
import app.ui.FeatureFlags
import app.ui.StringBuilderUtils
import com.bytedance.pumbaa.base2.performance.IPerformanceExprSwitch

class PerformanceExprSwitchImpl : IPerformanceExprSwitch {

  /**
   * Read once at construction, so later changes to the flag do not switch the source used by this
   * instance.
   */
  private val switchFlag = FeatureFlags.Pumbaa_performanceExprSwitch2
  // A negative flag uses a lazily created config instead of parsing one
  private val lazyConfig =
      if (switchFlag < 0)
          lazy {
            PerformanceExprSwitchConfig.default
          }
      else null

  /**
   * Stays null until the first read with a non-negative flag, then holds the parsed config.
   */
  private var config: PerformanceExprSwitchConfig? = null
  override fun isGlobalInitEnable() = switchConfig.globalInitEnable

  override fun isUtilityEnable() = switchConfig.utilityEnable

  override fun isEngineEnable() = switchConfig.engineEnable

  override fun isNetworkEnable() = switchConfig.networkEnable

  override fun isPermissionPopUpEnable() = switchConfig.permissionPopUpEnable

  override fun isApiCacheEnable() = switchConfig.apiCacheEnable

  override fun isApp2appEnable() = switchConfig.app2appEnable

  override fun isSystemApiEnable() = switchConfig.systemApiEnable

  override fun isHybridEnable() = switchConfig.hybridEnable

  override fun isUserInputEnable() = switchConfig.userInputEnable

  override fun isSdkEnable() = switchConfig.sdkEnable

  val switchConfig: PerformanceExprSwitchConfig
    get() {
      // lazyConfig is created exactly when the flag is negative, so it is non-null on this path.
      if (switchFlag < 0) return lazyConfig!!.value
      var ret = config
      if (ret == null) {
        val start = System.nanoTime()
        ret = ConfigParser.getPerformanceExprSwitchConfig()
        // Nanoseconds divided by 1000 give microseconds, for example 2,500,000 ns logs as 2500 us.
        val cost = (System.nanoTime() - start) / 1000
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("get performance expr switch cost ").append(cost)
                .append(" us config:").append(ret))
        // Storing the result means later reads skip ConfigParser and the timing log.
        config = ret
      }
      return ret
    }

}
