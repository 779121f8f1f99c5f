/*
 * Brings up the video-editing SDK runtime once per process. initVESDK reads the app's environment
 * config and first decides how AB experiment values reach the SDK. It then registers the resource
 * finder, app log, listener and monitors, and pushes editor flags, page-mode codec configs and
 * hardware-decoder thresholds into the runtime singleton. Values come from the config object or
 * cached default holders, with settings lookups as the fallback. A -108 result from several
 * runtime calls becomes a VEException, which stops initialization before the initialized flag is
 * set, so a later call starts over from the top.
 */
package app.ui

import com.bef.effectsdk.ResourceFinder
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ttve.nativePort.TEInterface
import com.ss.android.ttve.nativePort.TELogcat
import com.ss.android.vesdk.VEConfigCenter
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEException
import com.ss.android.vesdk.VEGetABManager
import com.ss.android.vesdk.runtime.VEMem
import com.ss.android.vesdk.runtime.VERuntime
import org.json.JSONException
import org.json.JSONObject

/**
 * One-time initialization of the VE SDK runtime.
 */
object VESDKInitializer {

    /**
     * Becomes true only as the final step of initVESDK; if any earlier step throws, it stays false
     * and the next call repeats the whole sequence.
     */
    @JvmField
    var initialized = false

    /**
     * Locks the singleton object, so a concurrent caller waits and then returns at the flag check
     * instead of initializing a second time.
     */
    @Synchronized
    fun initVESDK() {
        if (initialized) return

        val config = AppEnvironment.config()
        // The listener is kept for two later uses: it is wrapped in the ListenerAdapter that gets
        // registered, and it logs the end message.
        val listener = (AppEnvironment.config() as VESDKConfig).listener()

        // ── AB / Java AB setup ───────────────────────────────────────────────
        // The environment config is expected to be the VESDK implementation
        AppEnvironment.config() as VESDKConfig
        // The lazy mode is only read through its value, as a Number, and compared against 1 and 2.
        // Mode 2 turns on Java-side AB reading and still reaches applyAbConfig through the else
        // branch below. Mode 1 installs the AB provider and skips applyAbConfig. Any other mode,
        // or legacyOnly, only runs applyAbConfig.
        val abModeLazy = AbReadMode.mode

        if (!AbReadMode.legacyOnly && (abModeLazy.value as Number).toInt() == 2) {
            VESDKSetup.javaAbEnabled = true
            VEConfigCenter.setEnableReadABFromJava(true)
        }

        AppEnvironment.config() as VESDKConfig
        if (!AbReadMode.legacyOnly && (abModeLazy.value as Number).toInt() == 1) {
            // The provider is installed before the manager-side flag is enabled, so the config
            // center never reads from the AB manager without one.
            VEGetABManager.setABProvider(ABProviderImpl())
            VESDKSetup.managerAbEnabled = true
            VEConfigCenter.setEnableReadABFromABManager(true)
        } else {
            applyAbConfig()
        }

        // ── VEMem / BootstrapInit ────────────────────────────────────────────
        val mem = VEMem.getInstance()
        AppEnvironment.config() as VESDKConfig
        // BootstrapInit.init is called here and again just before the listener is registered.
        BootstrapInit.init()
        mem.setIsLocalTest(false)

        // ── enableNewRecorder ────────────────────────────────────────────────
        VERuntime.getInstance().enableNewRecorder(true)

        // ── ResourceFinder ───────────────────────────────────────────────────
        val vesdkConfig = config as VESDKConfig
        // With a negative initStrategy the lazy finder is used. Otherwise the cached finder is
        // used, or the factory's result, which is stored back on the config so later runs reuse
        // it. If the result is null, no finder is set.
        var resourceFinder: ResourceFinder?
        if (vesdkConfig.initStrategy < 0) {
            resourceFinder = vesdkConfig.lazyResourceFinder.value
        } else {
            resourceFinder = vesdkConfig.resourceFinder
            if (resourceFinder == null) {
                resourceFinder = vesdkConfig.resourceFinderFactory?.invoke()
                vesdkConfig.resourceFinder = resourceFinder
            }
        }
        resourceFinder?.let(VESDKSetup::setResourceFinder)

        // ── AppLog ───────────────────────────────────────────────────────────
        if (vesdkConfig.initStrategy < 0) {
            // On the lazy path a null app log means none is registered. On the other path one is
            // always registered, and a default sink is created and cached on the config when none
            // exists.
            vesdkConfig.lazyApplog.value?.let { VERuntime.getInstance().registerApplog(it) }
        } else {
            var applog = vesdkConfig.applog
            if (applog == null) {
                val defaultApplog = DefaultApplogSink()
                applog = defaultApplog
                vesdkConfig.applog = defaultApplog
            }
            VERuntime.getInstance().registerApplog(applog)
        }

        // ── AB set type ──────────────────────────────────────────────────────
        val abSettings = vesdkConfig.abSettings
        VEConfigCenter.getInstance().setABSetType(abSettings.setType)

        // ── Init paths ───────────────────────────────────────────────────────
        VESDKSetup.initPaths(AppEnvironment.context(), vesdkConfig.dataDir.absolutePath)

        // ── setEffectAsynAPI ─────────────────────────────────────────────────
        val effectResult = VERuntime.getInstance().setEffectAsynAPI(false)
        // A -108 result is thrown with the message asking for VEEnv setup; any other result is
        // ignored.
        if (effectResult == -108) {
            throw VEException(effectResult, "please set VEEnv or VEEnv#init")
        }

        // ── VESDKSetup.configure() ───────────────────────────────────────────
        VESDKSetup.configure()

        // ── Editor feature flags ─────────────────────────────────────────────
        SettingsManager.LIZLLL()
        // The flag is built by OR-ing bits together. The fixed bits 0x400, 0x10000, 0x200 and
        // 0x2000 give 0x12600 even when both settings return 0, and fast import raises that to
        // 0x412600. The check combinedFlag > 0 therefore fails only if a setting value sets the
        // sign bit.
        val lFlag = SettingsManager.LJ("enable_ve_single_gl", 0) or 0x400

        val crossPlatformEnabled = SettingsManager2.instance().getInt(
            31744, 0, "enable_sdk_input_cross_platform", true
        )
        val baseFlag = lFlag or crossPlatformEnabled or 0x10000 or 0x200

        // Fast import is on when the device flag equals 2 or the template setting equals 2; any
        // other value leaves its bit clear.
        val fastImportEnabled = DeviceFlags.flag() == 2 || SettingsManager2.instance().getInt(
            31744, 0, "mv_template_support_fast_import", true
        ) == 2
        val fastImportFlag = if (fastImportEnabled) 0x400000 else 0

        val combinedFlag = baseFlag or fastImportFlag or 0x2000
        if (combinedFlag > 0) VEEditor.LJJJJ(combinedFlag)

        // ── Runtime config ───────────────────────────────────────────────────
        SettingsManager.LIZLLL()
        // The runtime config is parsed as a JSON object. Each key whose value reads as a long is
        // written into ProtectorCache.map, which overwrites an earlier value under the same key. A
        // key that fails is skipped on its own, and JSON that cannot be parsed skips every key
        // without an error.
        val settingObj: String? = SettingsManager.LJI("ve_runtime_config", "")
        if (settingObj != "") {
            SettingsManager.LIZLLL()
            val settingText = SettingsManager.LJI("ve_runtime_config", "")
            ProtectorCache.flag
            try {
                val jsonObject = JSONObject(settingText)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val str = keys.next()
                    try {
                        (ProtectorCache.map as HashMap<String, Long>)[str] = JSONObjectProtectorUtils.getLong(jsonObject, str)
                    } catch (ignored: JSONException) { }
                }
            } catch (e: JSONException) { }
        }

        // ── VC1 10-bit ───────────────────────────────────────────────────────
        val vc1Result = VERuntime.getInstance().enableImport10BitByteVC1Video(true)
        if (vc1Result == -108) {
            throw VEException(vc1Result, "please set VEEnv or VEEnv#init")
        }

        // ── Codec config ─────────────────────────────────────────────────────
        val config1 = vesdkConfig.let {
            // Provider data is copied into a PageModeConfig only when it exists and has a
            // non-negative pageMode. Otherwise the config falls back to defaultPageMode built from
            // thresholdsA. For example, pageMode -1 leads to the default.
            val codecConfigData = PageModeProviderA.config.value
            val pageModeConfigA = if (codecConfigData == null || codecConfigData.pageMode < 0) null
            else PageModeConfig(
                codecConfigData.pageMode,
                codecConfigData.highResolutionVideoMinSide,
                codecConfigData.highFpsResolutionVideoMinSide,
                codecConfigData.highFpsBar
            )
            var codecConfig: PageModeConfig? = null
            val defaultVEPageMode = CodecConfigDefaults.thresholdsA
            if (pageModeConfigA != null) {
                if (pageModeConfigA.pageMode >= 0) {
                    codecConfig = pageModeConfigA
                } else {
                    codecConfig = VESDKConfig.defaultPageMode(defaultVEPageMode)
                    if (codecConfig == null) {
                        codecConfig = VESDKConfig.defaultPageMode(defaultVEPageMode)
                    }
                }
            } else {
                codecConfig = VESDKConfig.defaultPageMode(defaultVEPageMode)
            }
            codecConfig
        }

        val config2 = vesdkConfig.let {
            // Same choice as the first config, but using provider B and thresholdsB.
            val codecConfigData = PageModeProviderB.config.value
            val pageModeConfigB = if (codecConfigData == null || codecConfigData.pageMode < 0) null
            else PageModeConfig(
                codecConfigData.pageMode,
                codecConfigData.highResolutionVideoMinSide,
                codecConfigData.highFpsResolutionVideoMinSide,
                codecConfigData.highFpsBar
            )
            var codecConfig: PageModeConfig? = null
            val defaultVEPageMode = CodecConfigDefaults.thresholdsB
            if (pageModeConfigB != null) {
                if (pageModeConfigB.pageMode >= 0) {
                    codecConfig = pageModeConfigB
                } else {
                    codecConfig = VESDKConfig.defaultPageMode(defaultVEPageMode)
                    if (codecConfig == null) {
                        codecConfig = VESDKConfig.defaultPageMode(defaultVEPageMode)
                    }
                }
            } else {
                codecConfig = VESDKConfig.defaultPageMode(defaultVEPageMode)
            }
            codecConfig
        }

        // Both page-mode configs are handed over in one call; either one can be null if
        // defaultPageMode returns null.
        val pageModeResult = VERuntime.getInstance().setPageModeCodecConfig(config1, config2)
        if (pageModeResult == -108) {
            throw VEException(pageModeResult, "please set VEEnv or VEEnv#init")
        }

        // ── Codec thresholds ─────────────────────────────────────────────────
        val hevcDecodeFlag = CodecConfigDefaults.h264Flag ?: run {
            SettingsManager.LIZLLL()
            SettingsManager.LIZ("enable_h264_hw_decoder", false)
        }

        // With thresholdsC present, its lower_fps_min_side_threshold is used, or 1090 if that key
        // is missing. Otherwise the IM config value is used, kept only inside the open range 720
        // to 2200. For example, 1280 is kept, while 720 or 2400 becomes 1090, and a
        // StrategyException also yields 1090.
        var minSideLower = 1090
        val minSizeThresholds = CodecConfigDefaults.thresholdsC
        if (minSizeThresholds != null) {
            minSideLower = minSizeThresholds["lower_fps_min_side_threshold"] ?: 1090
        } else {
            var hdMinSize = 1090
            try {
                hdMinSize = ImConfigCenter.Companion.config.hdHwDecoderMinSideSize
                if (hdMinSize <= 720 || hdMinSize >= 2200) hdMinSize = 1090
            } catch (ignored: StrategyException) {
                hdMinSize = 1090
            }
            minSideLower = hdMinSize
        }
        val h264DecodeResult = VERuntime.getInstance().enableHDH264HWDecoder(hevcDecodeFlag, minSideLower)
        if (h264DecodeResult == -108) {
            throw VEException(h264DecodeResult, "please set VEEnv or VEEnv#init")
        }

        // The flag is resolved again for the high-fps call in the same way: the cached value
        // first, then the setting.
        val hevcDecodeFlag2 = CodecConfigDefaults.h264Flag ?: run {
            SettingsManager.LIZLLL()
            SettingsManager.LIZ("enable_h264_hw_decoder", false)
        }

        val higherThresholds = CodecConfigDefaults.thresholdsC
        // When thresholdsC or a key is missing, the high-fps decoder gets 40 fps and a 1070
        // minimum side.
        val higherFpsThreshold = higherThresholds?.get("higher_fps_threshold") ?: 40
        val higherFpsMinSide = higherThresholds?.get("higher_fps_min_side_threshold") ?: 1070
        val h264HighFpsResult = VERuntime.getInstance().enableHighFpsH264HWDecoder(hevcDecodeFlag2, higherFpsThreshold, higherFpsMinSide)
        if (h264HighFpsResult == -108) {
            throw VEException(h264HighFpsResult, "please set VEEnv or VEEnv#init")
        }

        val vc1DecodeResult = VERuntime.getInstance().enableByteVC1Decoder(true)
        if (vc1DecodeResult == -108) {
            throw VEException(vc1DecodeResult, "please set VEEnv or VEEnv#init")
        }

        val byteVc1Setting = CodecConfigDefaults.byteVc1Flag
        val vc1Flag = byteVc1Setting ?: run {
            SettingsManager.LIZLLL()
            SettingsManager.LIZ("enable_bytevc1_hw_decoder", false)
        }

        val vc1Thresholds = CodecConfigDefaults.byteVc1Thresholds
        // The defaults differ by path. A present map with no lower key gives 1070, while an absent
        // map falls back to the setting, whose default is 1090.
        val vc1LowerMinSide = if (vc1Thresholds != null) vc1Thresholds["lower_fps_min_side_threshold"] ?: 1070
            else run {
                SettingsManager.LIZLLL()
                SettingsManager.LJ("min_size_bytevc1_hw_decoder", 1090)
            }

        val vc1MinSizeResult = VERuntime.getInstance().enableHDByteVC1HWDecoder(vc1Flag, vc1LowerMinSide)
        if (vc1MinSizeResult == -108) {
            throw VEException(vc1MinSizeResult, "please set VEEnv or VEEnv#init")
        }

        // Same resolution as vc1Flag, re-run for the high-fps ByteVC1 call.
        val vc1Flag2 = byteVc1Setting ?: run {
            SettingsManager.LIZLLL()
            SettingsManager.LIZ("enable_bytevc1_hw_decoder", false)
        }

        // Both high-fps values fall back to 40 and 1070 whether the map is absent or just lacks
        // the key.
        val vc1HighFpsThreshold = if (vc1Thresholds != null) vc1Thresholds["higher_fps_threshold"] ?: 40 else 40
        val vc1HighFpsMinSide = if (vc1Thresholds != null) vc1Thresholds["higher_fps_min_side_threshold"] ?: 1070 else 1070

        val vc1HighFpsResult = VERuntime.getInstance().enableHighFpsByteVC1HWDecoder(vc1Flag2, vc1HighFpsThreshold, vc1HighFpsMinSide)
        if (vc1HighFpsResult == -108) {
            throw VEException(vc1HighFpsResult, "please set VEEnv or VEEnv#init")
        }

        // ── useNewEffectAlgorithmApi ─────────────────────────────────────────
        VERuntime.getInstance().setUseNewEffectAlgorithmApi(true)

        // ── Register listener ────────────────────────────────────────────────
        val listenerAdapter = ListenerAdapter(listener)
        // The bootstrap init runs again here, before the listener adapter is registered, with
        // false as the second argument.
        BootstrapInit.init()
        VESDKSetup.registerListener(listenerAdapter, false)

        // ── Non-error log ────────────────────────────────────────────────────
        val nonErrorLogEnabled = !(NonErrorLogFlags.flag.value as Boolean) || (ProcessFlags.flag() and 4) == 0
        AlgorithmLogger.enableNonErrorLog = nonErrorLogEnabled
        TELogcat.nativeSetEnableNonErrorLog(nonErrorLogEnabled)

        // ── Exception monitor ────────────────────────────────────────────────
        VERuntime.getInstance().registerExceptionMonitor(ExceptionMonitor(config))
        // This end message is logged before the device store, monitor and drop-frame steps that
        // still follow.
        listener.mw("AVEnv initVESDK end")

        // ── Device store ─────────────────────────────────────────────────────
        DeviceStore.storage.put(vesdkConfig.abSettings.deviceId, "KEY_DEVICEID", true)

        // ── Monitor ──────────────────────────────────────────────────────────
        VERuntime.getInstance().registerMonitor(vesdkConfig.lazyMonitor.value)

        // ── Drop frame params ────────────────────────────────────────────────
        (AppEnvironment.config() as VESDKConfig).let {
            // Native drop-frame parameters are set only when the holder has a value with
            // isSetParams true; otherwise nothing is sent to native code.
            val dropFrameParams = DropFrameHolder.flag.value
            if (dropFrameParams != null && dropFrameParams.isSetParams) {
                TEInterface.nativeSetDropFrameParam(true, dropFrameParams.delayTime, dropFrameParams.maxDropCount)
            }
        }

        // Set only after every step has succeeded, which makes the early return at the top depend
        // on a complete run.
        initialized = true
    }

    /**
     * Copies parameters into VEConfigCenter. When the optimization setting is true, the provider's
     * values() map is pushed entry by entry. Otherwise each ParamsProvider default is cast to
     * ParamSource and resolved through the config's provider, and the first element of the pair
     * becomes the value. A default that is not a ParamSource throws ClassCastException before any
     * value is pushed.
     */
    @JvmStatic
    fun applyAbConfig() {
        AppEnvironment.config()
        if (SettingsManager2.instance().getBool(
                31744, "creative_tools_enable_ab_key_setup_optimization", true, false
            )
        ) {
            val configParams = (AppEnvironment.config() as VESDKConfig).paramsProvider.values()
            val configCenter = VEConfigCenter.getInstance()
            for ((key, value) in configParams.entries) {
                configCenter.updateValue(key, value)
            }
        } else {
            val configCenter1 = (AppEnvironment.config() as VESDKConfig).paramsProvider
            val map = HashMap<String, Any?>()
            val paramProvider = ParamsProvider.defaults()
            for ((key, value) in paramProvider.entries) {
                map[key] = configCenter1.resolve(value as ParamSource).first
            }
            val configCenter = VEConfigCenter.getInstance()
            for ((key, value) in map.entries) {
                if (key.equals("ve_enable_set_preview_surface_priority")) {
                    configCenter.updateValue(key, value)
                } else {
                    configCenter.updateValue(key, value)
                }
            }
        }
    }
}
