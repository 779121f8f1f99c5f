/*
 * Classifies the running device as a tablet or a foldable by probing vendor system properties and
 * features through reflection, with a screen-size fallback for brands or models it cannot settle
 * otherwise. isTablet and isFoldable each dispatch on Build.BRAND to the brand-specific probes
 * below, post a timing event, cache their answer and then signal their own lock's condition. Both
 * share detectionStep, which the stages overwrite with the name of the last detection stage
 * reached. Most probes catch their reflective errors and answer false or a default, so an
 * unsupported device ends up non-tablet and non-foldable.
 */
package app.ui

import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object TabletDetector {
    private const val AUTH_TAG = "DeviceAuth"

    /**
     * Holds the tablet answer once isTablet finishes; it stays null if detection threw, and later
     * callers then get false.
     */
    @Volatile var cachedTablet: Boolean? = null
    /**
     * Set in isTablet's finally block after cachedTablet, so it turns true even when detection
     * fails and every later call returns the cached value without probing again.
     */
    @Volatile var oemChecked = false
    /**
     * isTablet calls signalAll on oemCondition under this lock once oemChecked is true; a thread
     * awaiting the condition must hold the lock.
     */
    val oemLock = ReentrantLock()
    val oemCondition = oemLock.newCondition()
    /**
     * Same role as the OEM pair, signalled by isFoldable once foldChecked is true.
     */
    val foldLock = ReentrantLock()
    val foldCondition = foldLock.newCondition()
    /**
     * Written by checkBrandWhitelist, checkScreenSize, isTablet and, when asked, isFoldable; it is
     * a plain field, not volatile.
     */
    var detectionStep = "tablet screen size"
    /**
     * Reflected SystemProperties.get(String, String), kept after the first successful lookup in
     * getSystemProperty.
     */
    var cachedMethod: Method? = null
    /**
     * cachedFold and foldChecked mirror cachedTablet and oemChecked for isFoldable.
     */
    @Volatile var cachedFold: Boolean? = null
    @Volatile var foldChecked = false

    /**
     * Returns the property with "unknown" as default, and also "unknown" when the class or method
     * cannot be reached or the call throws.
     */
    fun getSystemProperty(key: String): String {
        return try {
            if (cachedMethod == null) {
                val clazz = Class.forName("android.os.SystemProperties")
                cachedMethod = clazz.getMethod("get", String::class.java, String::class.java)
            }
            cachedMethod?.invoke(null, key, "unknown").toString()
        } catch (ignored: Exception) {
            "unknown"
        }
    }

    /**
     * Compares the vendor property ro.build.characteristics with exactly "tablet", so a list such
     * as "tablet,default" yields false; any reflective failure is logged and yields false.
     */
    fun isHuaweiTablet(): Boolean {
        return try {
            val clazz = Class.forName("com.huawei.android.os.SystemPropertiesEx")
            val getMethod = clazz.getMethod("get", String::class.java, String::class.java)
            "tablet" == getMethod.invoke(clazz.newInstance(), "ro.build.characteristics", "")
        } catch (e: Exception) {
            DeviceLogger.d(AUTH_TAG, "get tablet properties error")
            false
        }
    }

    fun checkIsOnePlusTablet(): Boolean {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            // The one-argument get is static, so the class passed as receiver is ignored.
            val result = clazz.getMethod("get", String::class.java).invoke(clazz, "ro.build.characteristics")
            // Only a comma-separated value is split and searched for an exact "tablet" entry:
            // "default,tablet" gives true, while a value with no comma gives false.
            val isTablet = if (result is String && result.contains(",")) {
                result.split(",").toTypedArray().contains("tablet")
            } else {
                false
            }
            DeviceLogger.d(AUTH_TAG, "checkIsOnePlusTablet result=$isTablet")
            isTablet
        } catch (e: Exception) {
            DeviceLogger.d(AUTH_TAG, "get oneplus tablet properties error, msg: ${e.message}")
            false
        }
    }

    fun checkIsOppoTablet(): Boolean {
        return try {
            val clazz = Class.forName("com.oplus.content.OplusFeatureConfigManager")
            val instance = clazz.getMethod("getInstance").invoke(null)
            // hasFeature comes back untyped; the == true test turns null or any non-Boolean result
            // into false.
            val hasFeature = clazz.getDeclaredMethod("hasFeature", String::class.java)
                .invoke(instance, "oplus.hardware.type.tablet")
            DeviceLogger.d(AUTH_TAG, "checkIsOppoTablet result=$hasFeature")
            (hasFeature == true)
        } catch (e: Exception) {
            DeviceLogger.d(AUTH_TAG, "get oppo tablet properties error, msg: ${e.message}")
            false
        }
    }

    fun isVivoTablet(): Boolean {
        return try {
            val clazz = Class.forName("android.util.FtDeviceInfo")
            // getDeviceType is invoked statically; only the exact string "tablet" counts, so null
            // or any other type is false.
            val dType = clazz.getMethod("getDeviceType").invoke(clazz)
            DeviceLogger.d(AUTH_TAG, "checkIsVivoTablet dType=$dType")
            "tablet" == dType
        } catch (e: Exception) {
            DeviceLogger.d(AUTH_TAG, "get vivo tablet properties error, msg: ${e.message}")
            false
        }
    }

    // Model lists: 1 forces tablet, 2 forces non-tablet, anything else falls back to the screen size check
    fun checkBrandWhitelist(brand: String, initialValue: Boolean): Boolean {
        // Each ModelMatcher call gets the lowercased model; for oppo the code is 1 when the model
        // is found in the listed array and 2 otherwise, so oppo never reaches the screen check.
        val result = when (brand) {
            "lenovo" -> ModelMatcher.isLenovoTablet(Build.MODEL.lowercase())
            "realme" -> ModelMatcher.isRealmeTabletStrict(Build.MODEL.lowercase())
            "samsung" -> ModelMatcher.isSamsungTabletStrict(Build.MODEL.lowercase())
            "honor" -> ModelMatcher.isHonorTabletStrict(Build.MODEL.lowercase())
            "oppo" -> if (ModelMatcher.binarySearchContains(Build.MODEL.lowercase(), arrayOf(
                    "cph2765", "cph2671", "opd2202", "opd2511", "opd2102a", "opd2302", "opd2303",
                    "opd2406", "opd2409", "opd2413", "opd2415", "opd2411", "opd2417", "opd2419", "opd2420",
                    "opd2480", "opd2481", "opd2501", "opd2502", "opd2503", "opd2510", "pehm00", "plp110", "plp120"))) {
                1
            } else {
                2
            }
            else -> 0
        }
        // Set before the fallback, so it survives only a 1 or 2 decision; a 0 goes through
        // checkScreenSize, which overwrites it with "tablet screen size".
        detectionStep = "tablet whitelist"
        return when (result) {
            1 -> true
            2 -> false
            else -> checkScreenSize(initialValue)
        }
    }

    fun isTablet(): Boolean {
        // Fast path after the first run; no lock is taken here.
        if (oemChecked) return cachedTablet ?: false
        val startTime = System.currentTimeMillis()
        var result = false
        try {
            var characteristics = ""
            try {
                // A failing read leaves characteristics empty, making isWideScreen false and every
                // branch that depends on it non-tablet.
                characteristics = SystemPropertyHelper.getProperty("ro.build.characteristics")
            } catch (e: Exception) { }
            val isWideScreen = characteristics.contains("tablet")
            detectionStep = "tablet oem"
            val brand = Build.BRAND
            // Xiaomi and Redmi need both the characteristics flag and VersionUtils.isPadDevice,
            // the Tecno group relies on the flag alone, and Google uses its model status and then
            // pixel size without consulting the flag.
            result = when {
                brand.equals("huawei", ignoreCase = true) || brand.equals("himatepad", ignoreCase = true) ->
                    isHuaweiTablet()
                brand.equals("oneplus", ignoreCase = true) -> checkIsOnePlusTablet()
                brand.equals("xiaomi", ignoreCase = true) || brand.equals("redmi", ignoreCase = true) ->
                    isWideScreen && VersionUtils.isPadDevice()
                brand.equals("vivo", ignoreCase = true) -> isVivoTablet()
                brand.equals("oppo", ignoreCase = true) -> checkIsOppoTablet()
                brand.equals("tecno", ignoreCase = true) || brand.equals("infinix", ignoreCase = true) ||
                    brand.equals("itel", ignoreCase = true) || brand.equals("tcl", ignoreCase = true) ||
                    brand.equals("xiaodu", ignoreCase = true) -> isWideScreen
                brand.equals("Lenovo", ignoreCase = true) || brand.equals("honor", ignoreCase = true) ||
                    brand.equals("realme", ignoreCase = true) || brand.equals("samsung", ignoreCase = true) ->
                    checkBrandWhitelist(brand.lowercase(), isWideScreen)
                brand.equals("google", ignoreCase = true) ->
                    when (ModelMatcher.getGoogleTabletStatus(Build.MODEL.lowercase())) {
                        1 -> true
                        2 -> false
                        else -> {
                            val dm = DeviceInfoHelper.getScreenSize(null, null)
                            ScreenSizeUtils.isTabletSize(dm.width, dm.height)
                        }
                    }
                else -> {
                    // Listed models are non-tablets outright; any other model of an unlisted brand
                    // needs both the characteristics flag and a large screen.
                    val negativeList = arrayOf("w200ds", "w201ds", "w202ds", "w203ds", "w205ds", "np03j")
                    val isNegative = negativeList.indexOf(Build.MODEL.lowercase()) >= 0
                    if (!isNegative) checkScreenSize(isWideScreen) else false
                }
            }
            val duration = System.currentTimeMillis() - startTime
            val params = ParamBuilder()
            params.putEncoded("device_brand", brand.lowercase())
            params.putEncoded("device_model", Build.MODEL.lowercase())
            // Source 1 marks the tablet check; isFoldable posts the same event with 2.
            params.putInt(1, "is_pad_result_source")
            params.putLong(duration, "duration")
            EventTracker.post("device_classification_is_tablet_duration", params.value)
            // Reached only if nothing above threw; otherwise cachedTablet stays null.
            cachedTablet = result
        } finally {
            // Runs even when an exception propagates to the caller, so a failed first run is
            // cached as false.
            oemChecked = true
            oemLock.withLock { oemCondition.signalAll() }
        }
        return result
    }

    fun isFoldable(checkAccessibility: Boolean): Boolean {
        if (foldChecked) return cachedFold ?: false
        val startTime = System.currentTimeMillis()
        var result = false
        try {
            // previousStep lets an unhandled brand undo the "fold OEM" label, so detectionStep
            // keeps whatever the tablet check last set.
            val previousStep = detectionStep
            if (checkAccessibility) {
                detectionStep = "fold OEM"
            }
            val hasFoldSensor: Boolean = when {
                Build.BRAND.equals("HUAWEI", ignoreCase = true) -> {
                    try {
                        // A null packageManager makes run yield null, which the elvis turns into
                        // false; any Throwable also gives false.
                        AppContextHolder.getAppContext().packageManager?.run {
                            hasSystemFeature("com.huawei.hardware.sensor.posture")
                        } ?: false
                    } catch (ignored: Throwable) { false }
                }
                Build.BRAND.equals("OPPO", ignoreCase = true) -> isOppoFold()
                Build.BRAND.equals("vivo", ignoreCase = true) -> {
                    try {
                        val clazz = Class.forName("android.util.FtDeviceInfo")
                        "foldable" == clazz.getMethod("getDeviceType").invoke(clazz)
                    } catch (e: Exception) { false }
                }
                Build.BRAND.equals("Xiaomi", ignoreCase = true) -> isXiaomiDualScreen()
                Build.BRAND.equals("Honor", ignoreCase = true) -> {
                    try {
                        AppContextHolder.getAppContext().packageManager?.run {
                            hasSystemFeature("com.hihonor.hardware.sensor.posture")
                        } ?: false
                    } catch (ignored: Throwable) { false }
                }
                Build.BRAND.equals("samsung", ignoreCase = true) -> isSamsungFold()
                Build.BRAND.equals("google", ignoreCase = true) ||
                    Build.BRAND.equals("comet", ignoreCase = true)
                    -> FoldDeviceChecker.checkGoogleFold()
                else -> {
                    if (checkAccessibility) {
                        detectionStep = previousStep
                    }
                    false
                }
            }
            // A sensor alone is not enough: Huawei flip phones (type 2) are rejected, fold phones
            // (type 1) accepted, and type 0, which covers every non-Huawei brand, is decided by
            // posture and aspect ratio.
            if (hasFoldSensor) {
                val phoneType = getHuaweiPhoneType()
                if (phoneType == 0) {
                    val foldState = getFoldState()
                    // For state 1 the result equals isTallScreen, which never returns null.
                    // Example: Huawei raw mode 2 maps to state 1; on 2400x1080, 2400*9=21600 ≥
                    // 1080*16=17280, so the device counts as foldable.
                    if (foldState == 1) {
                        val isSquare = isTallScreen()
                        if (isSquare == true || isSquare != false) result = true
                    } else if (foldState == 2 || foldState == 3 || foldState == 4) {
                        val isTall = isTallScreen()
                        if (isTall != true) result = true
                    } else result = true
                } else if (phoneType == 2) {
                    result = false
                } else result = true
            }
            val duration = System.currentTimeMillis() - startTime
            val params = ParamBuilder()
            params.putEncoded("device_brand", Build.BRAND.lowercase())
            params.putEncoded("device_model", Build.MODEL.lowercase())
            params.putInt(2, "is_pad_result_source")
            params.putLong(duration, "duration")
            EventTracker.post("device_classification_is_tablet_duration", params.value)
            cachedFold = result
        } finally {
            foldChecked = true
            foldLock.withLock { foldCondition.signalAll() }
        }
        // This line runs only when the try completed, so cachedFold already holds result.
        return cachedFold ?: result
    }

    fun getFoldState(): Int {
        var state = 0
        // Only Xiaomi and Huawei read a posture setting; for any other brand raw stays 0 and so
        // does the state.
        val isOs12 = Build.BRAND.lowercase() == "xiaomi"
        val isOs20 = Build.BRAND.lowercase() == "huawei"
        runCatching {
            var raw = 0
            when {
                isOs12 -> raw = Settings.Global.getInt(
                    AppContextHolder.getAppContext().contentResolver, "device_posture", 0)
                isOs20 -> raw = Settings.Global.getInt(
                    AppContextHolder.getAppContext().contentResolver,
                    "hw_fold_display_mode_prepare", 0)
            }
            // Huawei values are remapped 1→3, 2→1, 3→2, 7→4, while Xiaomi keeps 1 to 3 and turns 7
            // into 0; any error inside runCatching leaves 0.
            state = when (raw) {
                1 -> if (isOs20) 3 else 1
                2 -> if (isOs20) 1 else 2
                3 -> if (isOs20) 2 else 3
                7 -> if (isOs20) 4 else 0
                else -> 0
            }
        }
        return state
    }

    fun getHuaweiPhoneType(): Int {
        var phoneType = 0
        if (Build.BRAND.lowercase() == "huawei") {
            runCatching {
                val clazz = Class.forName("android.os.SystemProperties")
                val method = clazz.getDeclaredMethod("get", String::class.java, String::class.java)
                // The default string, any other value or any failure all map to type 0.
                val value = method.invoke(null, "hw_sc.build.os.phonetype", "not getProp by key") as String?
                phoneType = when (value) {
                    "foldPhone" -> 1
                    "flipPhone" -> 2
                    else -> 0
                }
            }
        }
        return phoneType
    }

    fun isTallScreen(): Boolean? {
        val dm = DeviceInfoHelper.getScreenSize(null, null)
        val width = dm.width
        val height = dm.height
        // Compares the long side with the short side regardless of orientation, true when the
        // ratio is at least 16:9; the result is never null despite the Boolean? type.
        val maxDim = if (width < height) height else width
        val minDim = if (dm.width > dm.height) dm.height else dm.width
        return (maxDim * 9) >= (minDim * 16)
    }

    fun checkScreenSize(initialValue: Boolean): Boolean {
        val resources = AppContextHolder.getAppContext().resources
        val config = resources?.configuration
        val layout = if (resources != null && config != null) {
            // The mask keeps only the size class; LARGE and XLARGE pass at once, while missing
            // resources or configuration count as NORMAL and go to the pixel check.
            config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        } else {
            Configuration.SCREENLAYOUT_SIZE_NORMAL
        }
        val isLargeEnough = if (layout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            true
        } else {
            val dm = DeviceInfoHelper.getScreenSize(null, null)
            ScreenSizeUtils.isTabletSize(dm.width, dm.height)
        }
        detectionStep = "tablet screen size"
        // Both must hold, so a false initialValue always yields false even on a large screen.
        return initialValue && isLargeEnough
    }

    fun isOppoFold(): Boolean {
        val exclusionList = arrayOf("cph2519", "cph5381", "opd2302", "opd2303", "pht110", "pgt110", "peum00")
        // Listed models are never foldable here, checked before any reflection.
        if (ModelMatcher.binarySearchContains(Build.MODEL.lowercase(), exclusionList)) {
            return false
        }
        try {
            val clazz = Class.forName("com.oplus.content.OplusFeatureConfigManager")
            val instance = clazz.getMethod("getInstance").invoke(null)
            val hasFeature = clazz.getDeclaredMethod("hasFeature", String::class.java)
                .invoke(instance, "oplus.hardware.type.fold")
            // Only a real Boolean true counts; null or another type is false.
            return hasFeature is Boolean && hasFeature
        } catch (e: ClassNotFoundException) {
            DeviceLogger.d(AUTH_TAG, "get oppo fold properties error, msg: ${e.message}")
        } catch (e: NoSuchMethodException) {
            DeviceLogger.d(AUTH_TAG, "get oppo fold properties error, msg: ${e.message}")
        } catch (e: InvocationTargetException) {
            DeviceLogger.d(AUTH_TAG, "get oppo fold properties error, msg: ${e.message}")
        } catch (e: IllegalAccessException) {
            DeviceLogger.d(AUTH_TAG, "get oppo fold properties error, msg: ${e.message}")
        }
        return false
    }

    fun isSamsungFold(): Boolean {
        // A strict model-list match wins first, then DeviceFeatureChecker.isTBlacklistChecked
        // forces false, and only then is the floating feature read.
        if (FoldDeviceChecker.checkSamsungFoldByStrictList()) {
            return true
        }
        if (DeviceFeatureChecker.isTBlacklistChecked()) {
            return false
        }
        val featureInfo: String = try {
            val clazz = Class.forName("com.samsung.android.feature.SemFloatingFeature")
            val instance = clazz.getMethod("getInstance").invoke(null)
            val value = clazz.getDeclaredMethod("getString", String::class.java)
                .invoke(instance, "SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD")
            value?.toString() ?: ""
        } catch (e: ClassNotFoundException) {
            DeviceLogger.d(AUTH_TAG, "get ss fold device error:${e.message}")
            ""
        } catch (e: NoSuchMethodException) {
            DeviceLogger.d(AUTH_TAG, "get ss fold device error:${e.message}")
            ""
        } catch (e: InvocationTargetException) {
            DeviceLogger.d(AUTH_TAG, "get ss fold device error:${e.message}")
            ""
        } catch (e: IllegalAccessException) {
            DeviceLogger.d(AUTH_TAG, "get ss fold device error:${e.message}")
            ""
        }
        // Only the exact, case-sensitive string "TRUE" counts; an empty or failed read becomes
        // "unknown" and so false.
        return (if (featureInfo.isEmpty()) "unknown" else featureInfo) == "TRUE"
    }

    fun isXiaomiDualScreen(): Boolean {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            // Int::class.java is the primitive int class, matching getInt(String, int); the
            // default 0 makes a missing property count as no dual screen, since only type 2 does.
            val multiDisplayType = clazz.getMethod("getInt", String::class.java, Int::class.java)
                .invoke(clazz, "persist.sys.muiltdisplay_type", 0) as Int
            multiDisplayType == 2
        } catch (ignored: Exception) { false }
    }
}
