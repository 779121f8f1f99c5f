/*
 * Collects device-environment signals: root, hooking, emulator and cloud-phone traces, USB, audio,
 * accessibility, proxy/VPN, developer settings and bootloader state. Most checks are fixed path or
 * package lists that go through one probe, getPathState or isPackageInstalled, and come back as a
 * map with a "summary" (hit and unknown counts plus one boolean flag) and an "items" list. Most
 * scans drop "not_detected" items from that list. The is* wrappers run a scan and read its flag
 * back with safe casts, so a missing or mistyped entry counts as false. No state is kept between
 * calls apart from the accessibility cache object.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.text.TextUtils

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Stateless singleton: every check re-reads the system when called, so results reflect the moment
 * of the call and repeated calls repeat the I/O.
 */
object EnvironmentDetector {
    /**
     * Package names checked by scanHookFrameworks through isPackageInstalled; each one becomes a
     * "package" item.
     */
    val xposedManagerPackages = listOf(
        "de.robv.android.xposed.installer",
        "org.lsposed.manager",
        "org.meowcat.edxposed.manager",
        "com.solohsu.android.edxp.manager",
        "io.va.exposed",
        "com.topjohnwu.magisk"
    )
    /**
     * Class names probed with Class.forName in scanHookFrameworks; a class that loads counts as
     * detected.
     */
    val hookClassNames = listOf(
        "de.robv.android.xposed.XposedBridge",
        "de.robv.android.xposed.XC_MethodHook",
        "com.saurik.substrate.MS\$2"
    )
    /**
     * Absolute paths tested with File.exists in scanHookFrameworks, not with getPathState, so they
     * are never slash-normalized.
     */
    val hookPaths = listOf(
        "/system/framework/XposedBridge.jar",
        "/system/bin/app_process32_xposed",
        "/system/bin/app_process64_xposed",
        "/system/bin/app_process_xposed",
        "/system/lib/libxposed_art.so",
        "/system/lib64/libxposed_art.so",
        "/system/lib/libsubstrate.so",
        "/system/lib64/libsubstrate.so",
        "/data/local/tmp/frida-server",
        "/system/bin/frida-server",
        "/system/xbin/frida-server",
        "/sbin/frida-server",
        "/su/bin/frida-server",
        "/data/adb/lspd",
        "/data/adb/riru"
    )
    /**
     * Each inner list produces a single proc_maps item. The group is detected when any of its
     * words appears, case-insensitively, in the first 8000 lines of /proc/self/maps.
     */
    val hookKeywordGroups = listOf(
        listOf(
            "frida",
            "gadget"
        ),
        listOf(
            "xposed",
            "lsposed",
            "edxposed"
        ),
        listOf(
            "substrate",
            "cydia"
        )
    )
    /**
     * Probed by scanCloudPhone through getPathState. Entries without a leading slash, such as
     * "anbox-init.sh", are made absolute first.
     */
    val cloudPhoneSuspiciousPaths = listOf(
        "/dev/haima-rfifo",
        "/dev/haima-wfifo",
        "/system/etc/haima.agent.d",
        "/system/bin/ws-server",
        "/system/app/CloudLauncher",
        "/system/priv-app/MonitorAppOEM",
        "/system/priv-app/RedFingerLauncher",
        "/system/priv-app/RedFingerFileManager",
        "/sys/bus/platform/devices/ionfb_redfinger.0",
        "/sys/devices/platform/ionfb_redfinger.0",
        "/sys/class/redfinger_camera",
        "/sys/class/redfinger_audio",
        "/sys/devices/virtual/redfinger_audio",
        "/sdcard/Android/data/org.appspot.apprtc",
        "/sdcard/Android/data/com.longene.lglocations",
        "/sdcard/Android/data/com.longene.lglocation",
        "/sdcard/Android/data/com.migu.agent",
        "/sdcard/Android/data/com.migu.controller",
        "/sdcard/Android/data/com.redfinger.monitor",
        "/sdcard/Android/data/com.redfinger.filemanager",
        "/data/data/org.appspot.apprtc",
        "/data/data/com.longene.lglocations",
        "/data/data/com.longene.lglocation",
        "/data/data/com.migu.agent",
        "/data/data/com.migu.controller",
        "/data/data/com.redfinger.monitor",
        "/data/data/com.redfinger.filemanager",
        "/system/etc/permissions/monbox.xml",
        "anbox-init.sh",
        "/init.hi3660.rc",
        "/data/android_info.conf",
        "/data/mac",
        "/acct/docker",
        "/sys/fs/cgroup/memory/docker",
        "/dev/cpuset/docker",
        "/dev/cpuctl/docker",
        "/dev/memcg/docker",
        "/dev/cpuset/kube-proxy/",
        "/dev/sdb",
        "/dev/sdc",
        "/lxc/lxcfs/",
        "/system/bin/android_ttcp",
        "/system/bin/eeprom_tools",
        "/system/bin/vcDistributor",
        "/system/bin/vclusters_server",
        "/system/bin/iptables_yp",
        "/system/bin/yp_log",
        "/system/bin/ypremoteview",
        "/system/xbin/yp_init.sh",
        "/system/xbin/ysu",
        "/fstab.pscloud",
        "/init.dundi.rc",
        "/init.pscloud.rc",
        "/system/bin/client",
        "/system/bin/lzbaseband",
        "/system/bin/socat",
        "/sys/class/lginput/",
        "/dev/lginput",
        "/system/bin/lgserver",
        "/system/lib/libRkTeeGatekeeper.so",
        "/vendor/bin/tenc-apk-installer.sh",
        "/vendor/bin/tenc-ethernet.sh",
        "/vendor/etc/fstab.tenc",
        "/vendor/lib/hw/gatekeeper.tenc.so",
        "/vendor/lib/hw/gps.tenc.so"
    )
    /**
     * Device nodes probed by scanQemu. The ro.kernel.qemu property can also set the qemu flag on
     * its own.
     */
    val qemuPaths = listOf(
        "/dev/qemu_pipe",
        "/dev/qemu_trace",
        "/dev/socket/qemud"
    )
    /**
     * Framework jar paths probed by scanNonAospPaths; any single hit sets nonAosp.
     */
    val customRomJarPaths = listOf(
        "/system/framework/org.lineageos.platform.jar",
        "/system/framework/org.lineageos.hardware.jar",
        "/system/framework/org.cyanogenmod.platform.jar",
        "/system/framework/org.cyanogenmod.hardware.jar",
        "/system/framework/org.mokee.platform.jar",
        "/system/framework/org.mokee.hardware.jar"
    )
    /**
     * Packages looked up by scanRootPackages; an installed one sets rootPackage.
     */
    val rootAppPackages = listOf(
        "com.topjohnwu.magisk",
        "io.github.huskydg.magisk",
        "com.joeykrim.rootcheck",
        "com.kingroot.kinguser",
        "com.kingo.root",
        "me.weishu.kernelsu",
        "juniojsv.mtk.easy.su",
        "com.allguide.kingrootguide",
        "com.noshufou.android.su",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser"
    )
    /**
     * Paths probed by scanRootPaths; a single detected path is enough to set rootPath.
     */
    val rootPaths = listOf(
        "/bin/.magisk",
        "/cache/.disable_magisk",
        "/cache/magisk.log",
        "/data/adb/magisk",
        "/data/adb/magisk.db",
        "/data/data/com.baidu.easyroot",
        "/data/data/com.devadvance.rootcloak2",
        "/data/data/com.kingroot.kinguser",
        "/data/data/com.mtk.user2root",
        "/data/data/com.qihoo.permmgr",
        "/data/data/com.rd.user2root",
        "/data/data/com.shuame.rootgenius",
        "/data/data/com.topjohnwu.magisk",
        "/data/data/hh.root",
        "/data/magisk",
        "/data/magisk.apk",
        "/dev/magisk",
        "/dev/magisk/img",
        "/mnt/vendor/persist/magisk",
        "/sbin/.magisk",
        "/sbin/magisk",
        "/sbin/magiskimg",
        "/sbin/su",
        "/system/su",
        "/sdcard/Android/data/com.baidu.easyroot",
        "/sdcard/Android/data/com.devadvance.rootcloak2",
        "/sdcard/Android/data/com.kingroot.kinguser",
        "/sdcard/Android/data/com.mtk.user2root",
        "/sdcard/Android/data/com.qihoo.permmgr",
        "/sdcard/Android/data/com.rd.user2root",
        "/sdcard/Android/data/com.shuame.rootgenius",
        "/sdcard/Android/data/com.topjohnwu.magisk",
        "/sdcard/Android/data/hh.root",
        "/su/bin/su",
        "/system/app/longeneroot.apk",
        "/system/app/Supersupro/Supersupro.apk",
        "/system/app/Superuser/Superuser.apk",
        "/system/bin/.ext/.su",
        "/system/bin/.su",
        "/system/bin/bdsu",
        "/system/bin/magisk",
        "/system/bin/shuamesu",
        "/system/bin/su",
        "/system/bin/sudo",
        "/system/bin/sutemp",
        "/system/usr/we-need-root/su-backup",
        "/system_ext/bin/su",
        "/data/local/bin/su",
        "/data/local/su",
        "/data/local/xbin/su",
        "/system/xbin/bdsu",
        "/system/xbin/bstk/su",
        "/system/xbin/daemonsu",
        "/system/xbin/ku.sud",
        "/system/xbin/mu",
        "/system/xbin/su",
        "/vendor/bin/su"
    )
    /**
     * Each pair holds the mount point compared against the second field of /proc/mounts and the
     * short name reported for it.
     */
    val mountPointPairs = listOf(
        "/system" to "system",
        "/system_ext" to "system_ext",
        "/vendor" to "vendor",
        "/product" to "product"
    )

    /**
     * Reads the JVM-wide proxy properties rather than the system network settings.
     */
    fun isProxySet(): Boolean {
        return try {
            val proxyHost = System.getProperty("http.proxyHost")
            // A missing or non-numeric port, such as "abc", becomes -1, and the check then reports
            // no proxy.
            val proxyPort = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
            // Both parts are required: a host with no valid port, or a port with no host, gives
            // false.
            !TextUtils.isEmpty(proxyHost) && proxyPort != -1
        } catch (_: Throwable) {
            false
        }
    }

    fun hasVpnInterface(): Boolean {
        return try {
            // Any failure while listing interfaces lands in the catch and yields false.
            val interfaces = java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())
            // Names are compared exactly, so only tun0 and tun1 count; tun2 or a differently named
            // tunnel is not matched.
            interfaces.any { it.name == "tun0" || it.name == "tun1" }
        } catch (_: Throwable) {
            false
        }
    }

    fun isDevelopmentSettingsEnabled(context: Context?): Boolean {
        if (context == null) return false
        // The setting defaults to 0 when absent, so an unset value means disabled; any nonzero
        // value means enabled.
        return Settings.Global.getInt(
            context.contentResolver,
            "development_settings_enabled",
            0
        ) != 0
    }

    fun isAdbOrDebuggable(context: Context?): Boolean {
        if (context == null) return false
        // True when USB debugging is on globally; an absent setting reads as 0.
        val adbEnabled = Settings.Global.getInt(
            context.contentResolver,
            "adb_enabled",
            0
        ) > 0
        // True when this app's own manifest is debuggable, whatever the global ADB setting is.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        return adbEnabled || debuggable
    }

    /**
     * Installed means the lookup returned without throwing; any exception, including not-found,
     * gives false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // API 33 and later use the PackageInfoFlags overload with empty flags; older releases use
        // the int-flag overload with 0.
        return if (Build.VERSION.SDK_INT >= 33) {
            runCatching {
                PrivacyApiProxy.getPackageInfo(
                    context.packageManager,
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L),
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAzCCl6sXrQ8QP2B62SNTVjw9zgQhMeLolvaMglKlOZEh6SiH6h7lKwbfOcfZXL1mqWot3W/xJhrLjMIvV1q9ePY7su3kcLEm4GIPd1MOGstd2DVoxuwBMYQb/5oO71/fbn6yc1usIBUK+9/sTAP4krulti1at1iiZRcOjBhNuRgbVz+kDLkzEXOq3uA==",
                        null
                    )
                )
            }.isSuccess
        } else {
            runCatching { SystemApiProxy.getPackageInfo(context.packageManager, packageName, 0) }.isSuccess
        }
    }

    fun isHookDetected(context: Context?): Boolean {
        // Runs the full hook scan, including package lookups and several /proc/self/maps reads,
        // only to return its single flag.
        val summary = scanHookFrameworks(context)["summary"] as? Map<*, *>
        return summary?.get("hook") as? Boolean ?: false
    }

    /**
     * Both steps must pass: the global accessibility switch must equal 1, and the enabled-services
     * list must be non-blank.
     */
    fun isAccessibilityServiceEnabled(context: Context?): Boolean {
        if (context == null) return false
        // A failed settings read is treated as disabled instead of being propagated.
        val enabled = runCatching {
            Settings.Secure.getInt(
                context.contentResolver,
                "accessibility_enabled",
                0
            ) == 1
        }.getOrDefault(false)
        if (!enabled) return false

        // A null or whitespace-only services string gives false even when the switch is on.
        return runCatching {
            getAccessibilityServices(context.contentResolver)
        }.getOrNull()?.isNotBlank() == true
    }

    /**
     * Returns one of three strings: "active" during a call or VoIP-style communication, "inactive"
     * otherwise, and "inaccessible" when there is no context or no audio service, or the read
     * throws.
     */
    fun getAudioMode(context: Context?): String {
        if (context == null) return "inaccessible"
        return try {
            val audioManager = SystemApiProxy.getSystemService(context, Context.AUDIO_SERVICE) as? AudioManager
                ?: return "inaccessible"
            // Only MODE_IN_CALL and MODE_IN_COMMUNICATION count as active; MODE_RINGTONE and
            // MODE_NORMAL fall to inactive.
            when (audioManager.mode) {
                AudioManager.MODE_IN_CALL, AudioManager.MODE_IN_COMMUNICATION ->
                    "active"
                else -> "inactive"
            }
        } catch (_: Throwable) {
            "inaccessible"
        }
    }

    /**
     * Returns the raw colon-separated setting that lists enabled accessibility services. The
     * result may be null; isAccessibilityServiceEnabled treats null as blank.
     */
    fun getAccessibilityServices(resolver: ContentResolver): String? {
        val key = "enabled_accessibility_services"
        // The cached path only applies when the requested key is the Android ID.
        if (TextUtils.equals(key, Settings.Secure.ANDROID_ID)) {
            if (SecurityHelper.isTrusted() && AccessibilityCache.isLocked()) return ""
            if (TextUtils.isEmpty(AccessibilityCache.value)) {
                AccessibilityCache.value = PrivacyApiProxy.readSecure(
                    resolver,
                    key,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAzCCl6sXrQ8QP2B62SNTVjw9zgQhMeLolvaMglKlOZEh6SiH6h7lKwbfOcfZXL1mqWot3W/xJhrLjMIvV9pJYE6bCVI7fxf73FB5EiLOwgd7q8D7iqjTJXA1s/kPtgtCnIa5CMwUvogbXWAO4nNjzxnCT/Y6DCLpSQuhAK5xtFfFJ+Y4iNwT+Y3Sfbi8VAjH8OH8KWaIjxK8GRH154ZCXrVJIb1dh6uqTsUkkBYuSNxZr5Jux1usaddXmrzCrqpzMSIUZZrKteEKkxvvPbFWneqJ+tbYy7HkqejuVB4hGV2J2mNfid/Yfk9z0QeTJwA/rSuIslHE/lDi4x1L5UmPFMHPmcwFsDYtZcE3Jfo6Tb4iMaiRdzkDiYz4bsErLfLQ9BliL+yL4KwAFeEVWSOGXD6WSTQ==",
                        null
                    )
                )
            }
            return AccessibilityCache.value
        }
        // Reads the secure setting through PrivacyApiProxy on every call, so there is no caching
        // on this path.
        return PrivacyApiProxy.readSecure(
            resolver,
            key,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAzCCl6sXrQ8QP2B62SNTVjw9zgQhMeLolvaMglKlOZEh6SiH6h7lKwbfOcfZXL1mqWot3W/xJhrLjMIvV9pJYE6bCVI7fxf73FB5EiLOwgd7q8D7iqjTJXA1s/kPtgtCnIa5CMwUvogbXWAO4nNjzxnCT/Y6DCLpSQuhAK5xtFfFJ+Y4iNwT+Y3Sfbi8VAjH8OH8KWaIjxK8GRH154ZCXrVJIb1dh6uqTsUkkBYuSNxZr5Jux1usaddXmrzCrqpzMSIUZZrKteEKkxvvPbFWneqJ+tbYy7HkqejuVB4hGV2J2mNfid/Yfk9z0QeTJwA/rSuIslHE/lDi4x1L5UmPFMHPmcwFsDYtZcE3Jfo6Tb4iMaiRdzkDiYz4bsErLfLQ9BliL+yL4KwAFeEVWSOGXD6WSTQ==",
                null
            )
        )
    }

    /**
     * Any exception gives false, so an unreadable device is reported as locked.
     */
    fun isBootloaderUnlocked(): Boolean {
        try {
            // When present, the flash-lock property decides the answer: "0" means unlocked and any
            // other value means locked.
            val locked = getSystemProperty("ro.boot.flash.locked")
            if (!locked.isNullOrEmpty()) {
                return locked == "0"
            }
            // Fallback used only when the lock property is null or empty: verified-boot state
            // "orange", in any case, means unlocked. "ORANGE" gives true; "green" or an absent
            // value gives false.
            val verifiedBootState = getSystemProperty("ro.boot.verifiedbootstate")
            return verifiedBootState?.equals("orange", ignoreCase = true) == true
        } catch (_: Exception) {
            return false
        }
    }

    fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val device = Build.DEVICE
        val product = Build.PRODUCT
        // Kotlin gives && higher precedence than ||, so the brand and device checks form one term.
        // A device with brand "generic" and device "hammer" does not match through that term
        // alone.
        return fingerprint.startsWith("generic") ||
            fingerprint.startsWith("unknown") ||
            model.contains("google_sdk") ||
            model.contains("Emulator") ||
            model.contains("Android SDK built for x86") ||
            manufacturer.contains("Genymotion") ||
            brand.startsWith("generic") &&
            device.startsWith("generic") ||
            product == "google_sdk"
    }

    fun isCloudPhone(): Boolean {
        // Each call re-stats every cloud-phone path; see scanCloudPhone.
        val summary = scanCloudPhone()["summary"] as? Map<*, *>
        return summary?.get("cloudPhone") as? Boolean ?: false
    }

    fun isQemu(): Boolean {
        // True when either the kernel property or a QEMU device node is present; see scanQemu.
        val summary = scanQemu()["summary"] as? Map<*, *>
        return summary?.get("qemu") as? Boolean ?: false
    }

    fun isNonAosp(): Boolean {
        val summary = scanNonAospPaths()["summary"] as? Map<*, *>
        return summary?.get("nonAosp") as? Boolean ?: false
    }

    fun hasUsbVideoDevice(context: Context?): Boolean {
        val summary = scanUsbDevices(context)["summary"] as? Map<*, *>
        // The video count is the number of attached devices with a video-class interface, not the
        // number of interfaces; a missing count reads as 0.
        val videoCount = summary?.get("video") as? Int ?: 0
        return videoCount > 0
    }

    fun isUsbConnected(context: Context?): Boolean {
        if (context == null) return false
        // Registering with a null receiver only returns the last sticky USB_STATE broadcast and
        // registers nothing, so there is nothing to unregister.
        val status = SystemApiProxy.registerReceiver(
            context,
            null,
            IntentFilter("android.hardware.usb.action.USB_STATE")
        )
        // No sticky intent, or no "connected" extra, reads as not connected.
        return status?.getBooleanExtra("connected", false) ?: false
    }

    fun isCloneOrParallelApp(context: Context?): Boolean {
        if (context == null) return false
        val appInfo = context.applicationInfo
        val processName = appInfo.processName
        val packageName = context.packageName
        // Substrings matched case-insensitively against both the package name and the process
        // name.
        val keywords = listOf(
            "clone",
            "dual",
            "parallel",
            "multi",
            "island",
            "virtual",
            "shadow"
        )
        // For example, a package named "com.example.DualApp" matches "dual" and returns true
        // before any package lookup.
        if (keywords.any { packageName.contains(it, true) || processName.contains(it, true) }) return true
        // Second pass: reports true when any of these packages is installed on the device.
        val knownPackages = listOf(
            "com.lbe.parallel",
            "com.parallel.space",
            "com.oasisfeng.island",
            "com.tencent.multiopen",
            "com.tencent.mobileqqi"
        )
        val pm = context.packageManager
        // Stops at the first installed package because any short-circuits.
        return knownPackages.any { knownPackage ->
            try {
                // Only NameNotFoundException is mapped to false; any other exception from the
                // lookup leaves this method.
                SystemApiProxy.getPackageInfo(pm, knownPackage, 0)
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    /**
     * Reads a system property through reflection on the hidden android.os.SystemProperties class.
     */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String): String? {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            // Static call, so the receiver is null; the single argument is the property key.
            val value = clazz.getMethod("get", String::class.java).invoke(null, key)
            value as? String
        } catch (_: Exception) {
            // Null means the reflective call failed. Callers such as isBootloaderUnlocked also
            // treat an empty value as absent.
            null
        }
    }

    /**
     * Makes relative list entries absolute: "anbox-init.sh" becomes "/anbox-init.sh", while
     * "/dev/sdb" is returned unchanged.
     */
    fun withLeadingSlash(path: String): String {
        return if (path.startsWith("/")) path else "/$path"
    }

    /**
     * Runs a command with stderr merged into stdout and waits about two seconds. It returns the
     * trimmed output, a flag that is true only when the process did not exit in time, and an exit
     * code that is set only when it did exit.
     */
    fun runCommand(cmd: List<String>): ShellResult {
        var process: Process? = null
        return runCatching {
            // Merging the error stream means a single reader sees all output, and failure text
            // such as "not found" ends up in the output.
            process = ProcessBuilder(cmd)
                .redirectErrorStream(true)
                .start()
            val buffer = StringBuilder()
            // Drains the process output into the buffer in the background.
            val future = BackgroundExecutors.io().submit(Runnable {
                // Reading continues until the stream closes, which happens when the process exits
                // or is destroyed.
                process!!.inputStream.bufferedReader().forEachLine { buffer.append(it).append('\n') }
            })

            // Waits up to two seconds for the process to exit.
            val deadline = System.currentTimeMillis() + 2000
            // Polls instead of blocking on waitFor, so the loop always ends by the deadline.
            var exited = false
            while (System.currentTimeMillis() < deadline) {
                try {
                    // exitValue throws IllegalThreadStateException while the process is still
                    // running, so a normal return here means the process has exited.
                    process!!.exitValue()
                    exited = true
                    break
                } catch (_: IllegalThreadStateException) {
                    // 20 ms between polls gives at most about 100 checks inside the two-second
                    // window.
                    Thread.sleep(20)
                }
            }
            val result = if (!exited) {
                // Kills the process so its output stream closes and the reader task can finish.
                process!!.destroy()
                // Gives the reader up to 500 ms to drain output; a timeout here is ignored and
                // whatever was buffered is returned.
                runCatching { future.get(500, TimeUnit.MILLISECONDS) }
                ShellResult(true, buffer.toString().trim(), null)
            } else {
                runCatching { future.get(500, TimeUnit.MILLISECONDS) }
                // Exited case: returns the not-timed-out flag along with the real exit code.
                ShellResult(false, buffer.toString().trim(), process!!.exitValue())
            }
            // Extra destroy after a normal exit releases the process resources; failures are
            // ignored.
            runCatching { process!!.destroy() }
            result
        }.getOrElse {
            runCatching { process?.destroy() }
            ShellResult(false, "", null)
        }
    }

    /**
     * Three-way probe: a successful stat is "detected", ENOENT is "not_detected", and any other
     * errno, such as EACCES, or any other exception is "unknown".
     */
    fun getPathState(path: String): String {
        return try {
            // Os.stat follows symlinks, so a dangling link reports ENOENT and reads as
            // not_detected.
            Os.stat(path)
            "detected"
        } catch (error: ErrnoException) {
            if (error.errno == OsConstants.ENOENT) {
                "not_detected"
            } else {
                "unknown"
            }
        } catch (_: Exception) {
            "unknown"
        }
    }

    /**
     * The value is stored as the string "true" or "false", while state carries the
     * detected/not_detected label.
     */
    fun buildUsbFlag(name: String, enabled: Boolean): Map<String, Any?> {
        return mapOf(
            "name" to name,
            "value" to enabled.toString(),
            "state" to if (enabled) "detected" else "not_detected"
        )
    }

    /**
     * The shared item shape for package, class, path and proc_maps results: "name" holds the kind
     * of check and "detail" holds what was checked.
     */
    fun buildResult(name: String, path: String, state: String): Map<String, Any?> {
        return mapOf("name" to name, "detail" to path, "state" to state)
    }

    /**
     * Builds one rwx triple from the three bit masks given. For mode 0755 with the owner masks
     * this is "rwx"; with the group masks it is "r-x".
     */
    fun formatPermissions(mode: Int, read: Int, write: Int, execute: Int): String {
        val r = if ((mode and read) != 0) 'r' else '-'
        val w = if ((mode and write) != 0) 'w' else '-'
        val x = if ((mode and execute) != 0) 'x' else '-'
        return "$r$w$x"
    }

    fun describeUsbDevice(device: android.hardware.usb.UsbDevice): Map<String, Any?> {
        // Interface classes are always collected and reported, even when the device class is used
        // for the flags below.
        val interfaceClasses = (0 until device.interfaceCount).map { index ->
            device.getInterface(index).interfaceClass
        }
        // Class 0 (per-interface) means the device declares its function on each interface.
        // Otherwise the single device class decides the flags, and the interface classes do not.
        val classes = if (device.deviceClass == UsbConstants.USB_CLASS_PER_INTERFACE) {
            interfaceClasses
        } else {
            listOf(device.deviceClass)
        }

        // With device class 0 and interface classes [14, 1], the video (14) and audio (1) flags
        // are true, and the storage and HID flags are false.
        val hasAudio = classes.contains(UsbConstants.USB_CLASS_AUDIO)
        val hasVideo = classes.contains(UsbConstants.USB_CLASS_VIDEO)
        val hasStorage = classes.contains(UsbConstants.USB_CLASS_MASS_STORAGE)
        val hasHid = classes.contains(UsbConstants.USB_CLASS_HID)

        // Mutable map so that the optional name fields can be added only when they are non-null.
        val data = mutableMapOf<String, Any?>(
            "state" to "detected",
            "deviceName" to device.deviceName,
            "vendorId" to device.vendorId,
            "productId" to device.productId,
            "deviceClass" to device.deviceClass,
            "deviceSubclass" to device.deviceSubclass,
            "deviceProtocol" to device.deviceProtocol,
            "interfaceCount" to device.interfaceCount,
            "interfaceClasses" to interfaceClasses,
            "hasAudioInterface" to hasAudio,
            "hasVideoInterface" to hasVideo,
            "hasStorageInterface" to hasStorage,
            "hasHidInterface" to hasHid
        )
        device.manufacturerName?.let { data["manufacturerName"] = it }
        device.productName?.let { data["productName"] = it }
        // Copied into a read-only map before returning.
        return data.toMap()
    }

    /**
     * Returns zero counts and no items when there is no context, so callers get the same map
     * shape.
     */
    fun scanRootPackages(context: Context?): Map<String, Any?> {
        if (context == null) {
            return mapOf(
                "summary" to mapOf(
                    "hit" to 0,
                    "unknown" to 0,
                    "rootPackage" to false
                ),
                "items" to emptyList<Map<String, Any?>>()
            )
        }
        // One package lookup per entry, with no early exit, so every entry is checked.
        val items = rootAppPackages.map { pkg ->
            val state = if (isPackageInstalled(context, pkg)) {
                "detected"
            } else {
                "not_detected"
            }
            buildResult("package", pkg, state)
        }
        val hit = items.count { it["state"] == "detected" }
        val unknown = items.count { it["state"] == "unknown" }
        // "hit" counts installed packages; the items list keeps only detected entries.
        return mapOf(
            "summary" to mapOf(
                "hit" to hit,
                "unknown" to unknown,
                "rootPackage" to (hit > 0)
            ),
            "items" to items.filterNot { it["state"] == "not_detected" }
        )
    }

    fun scanRootPaths(): Map<String, Any?> {
        // Each entry is normalized and then stat-ed. For the hit count only "detected" matters;
        // paths denied by permissions go into "unknown".
        val items = rootPaths.map { raw ->
            val resolved = withLeadingSlash(raw)
            val state = getPathState(resolved)
            mapOf("path" to resolved, "state" to state)
        }
        val hit = items.count { it["state"] == "detected" }
        val unknown = items.count { it["state"] == "unknown" }
        return mapOf(
            "summary" to mapOf(
                "hit" to hit,
                "unknown" to unknown,
                "rootPath" to (hit > 0)
            ),
            "items" to items.filterNot { it["state"] == "not_detected" }
        )
    }

    /**
     * Asks su to run id. The check is detected only when the command exits with 0 and its output
     * contains "uid=0", compared case-insensitively.
     */
    fun checkSuUid(): Map<String, Any?> {
        val result = runCommand(listOf("su", "-c", "id"))
        val uidZero = result.output.lowercase().contains("uid=0")
        // A timeout yields unknown even if uid=0 was already printed, because it is checked first.
        val state = when {
            result.timedOut -> "unknown"
            result.exitCode == 0 && uidZero -> "detected"
            else -> "not_detected"
        }
        return mapOf(
            "state" to state,
            "uidZero" to uidZero.toString()
        )
    }

    /**
     * Uses the shell's which to locate su on PATH and reports the first non-blank output line as
     * the path.
     */
    fun checkWhichSu(): Map<String, Any?> {
        val which = runCommand(listOf("sh", "-c", "which su"))
        val path = which.output.lineSequence().firstOrNull { it.isNotBlank() }?.trim().orEmpty()
        val state = when {
            which.timedOut -> "unknown"
            // Requires both exit code 0 and a non-empty path. A non-zero exit with "not found"
            // text stays not_detected.
            which.exitCode == 0 && path.isNotEmpty() -> "detected"
            else -> "not_detected"
        }
        return mapOf(
            "state" to state,
            "path" to path
        )
    }

    /**
     * Checks whether /system, /system_ext, /vendor or /product is mounted read-write, and
     * separately whether /system itself is writable by this process.
     */
    fun checkSystemMounts(): Map<String, Any?> {
        // An unreadable /proc/mounts gives an empty list, so every mount point then reports "Mount
        // point not found".
        val mounts = runCatching {
            File("/proc/mounts").readText().splitToSequence('\n').toList()
        }.getOrElse { emptyList() }
        val system = mountPointPairs.map { (mountPoint, name) ->
            val entry = mounts.lastOrNull { line ->
                val parts = line.split(' ')
                // Lines have the form "device mountpoint fstype options …". lastOrNull picks the
                // last entry for a mount point, which is the mount stacked on top.
                parts.size >= 3 && parts[1] == mountPoint
            }
            if (entry == null) {
                return@map mapOf(
                    "name" to name,
                    "mountPoint" to mountPoint,
                    "device" to "unknown",
                    "options" to "unknown",
                    "state" to "unknown",
                    "fsType" to "unknown",
                    "detail" to "Mount point not found"
                )
            }
            // For "/dev/block/dm-0 /system ext4 ro,seclabel 0 0", device is "/dev/block/dm-0",
            // fsType is "ext4" and options is "ro,seclabel".
            val parts = entry.split(' ')
            val device = parts.getOrElse(0) { "unknown" }
            val fsType = parts.getOrElse(2) { "unknown" }
            val options = parts.getOrElse(3) { "unknown" }
            // Splitting into a set matches whole options only, so "rw" is not found inside "rwx"
            // or similar tokens.
            val optionTokens = options.split(',')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toSet()
            // "rw" is checked before "ro", so an options string that somehow contains both counts
            // as read-write.
            val state = when {
                optionTokens.contains("rw") -> "detected"
                optionTokens.contains("ro") -> "not_detected"
                else -> "unknown"
            }
            mapOf(
                "name" to name,
                "mountPoint" to mountPoint,
                "device" to device,
                "options" to options,
                "state" to state,
                "fsType" to fsType,
                "detail" to "fs=$fsType, device=$device"
            )
        }.toMutableList()

        val systemDirInfo = try {
            val stat = Os.stat("/system")
            // The file-type bits are masked first so that only a directory gives the leading 'd'.
            val isDir = (stat.st_mode and OsConstants.S_IFMT) == OsConstants.S_IFDIR
            val perms = buildString {
                append(if (isDir) 'd' else '-')
                append(formatPermissions(stat.st_mode, OsConstants.S_IRUSR, OsConstants.S_IWUSR, OsConstants.S_IXUSR))
                append(formatPermissions(stat.st_mode, OsConstants.S_IRGRP, OsConstants.S_IWGRP, OsConstants.S_IXGRP))
                append(formatPermissions(stat.st_mode, OsConstants.S_IROTH, OsConstants.S_IWOTH, OsConstants.S_IXOTH))
            }
            // 0x1ff keeps the nine permission bits. Mode 040755 gives 493, which is "755" in octal
            // and is padded to "0755".
            val permValue = stat.st_mode and 0x1ff
            val permOct = permValue.toString(8).padStart(4, '0')
            // access asks whether this process may read or write; a thrown error counts as false.
            val readable = runCatching { Os.access("/system", OsConstants.R_OK) }.getOrDefault(false)
            val writable = runCatching { Os.access("/system", OsConstants.W_OK) }.getOrDefault(false)
            // For example "drwxr-xr-x (0755) r=true w=false".
            val permText = "$perms ($permOct) r=$readable w=$writable"
            val state = when {
                writable -> "detected"
                else -> "not_detected"
            }
            mapOf(
                "path" to "/system",
                "permission" to permText,
                "writable" to writable,
                "state" to state
            )
        } catch (error: Exception) {
            // Only ENOENT means /system is absent; any other failure leaves its state unknown.
            val state = when ((error as? ErrnoException)?.errno) {
                OsConstants.ENOENT -> "not_detected"
                else -> "unknown"
            }
            mapOf(
                "path" to "/system",
                "permission" to "unknown",
                "writable" to false,
                "state" to state,
                "detail" to (error.message ?: "system dir access check failed")
            )
        }

        val hit = system.count { it["state"] == "detected" }
        val unknown = system.count { it["state"] == "unknown" }
        // systemRw is true if any listed mount point is rw or if /system is writable by this
        // process.
        val systemRw = hit > 0 || systemDirInfo["state"] == "detected"

        return mapOf(
            "summary" to mapOf(
                "hit" to hit,
                "unknown" to unknown,
                "systemRw" to systemRw
            ),
            "systemDir" to systemDirInfo,
            "items" to system.filterNot { it["state"] == "not_detected" }
        )
    }

    /**
     * Lists attached USB host-mode devices and counts how many expose audio, video, mass-storage
     * or HID classes. It returns an unknown summary with zero counts when there is no context, no
     * USB service or an error.
     */
    fun scanUsbDevices(context: Context?): Map<String, Any?> {
        if (context == null) {
            return mapOf(
                "summary" to mapOf(
                    "state" to "unknown",
                    "count" to 0,
                    "audio" to 0,
                    "video" to 0,
                    "storage" to 0,
                    "hid" to 0
                ),
                "items" to emptyList<Map<String, Any?>>()
            )
        }
        return runCatching {
            // runCatching is inline, so this return leaves scanUsbDevices directly with the
            // unknown summary instead of producing a Result.
            val manager = SystemApiProxy.getSystemService(context, Context.USB_SERVICE) as? UsbManager
                ?: return mapOf(
                    "summary" to mapOf(
                        "state" to "unknown",
                        "count" to 0,
                        "audio" to 0,
                        "video" to 0,
                        "storage" to 0,
                        "hid" to 0
                    ),
                    "items" to emptyList<Map<String, Any?>>()
                )
            // Each device is counted at most once per category, however many matching interfaces
            // it has.
            val devices = manager.deviceList.values.map { describeUsbDevice(it) }
            val audio = devices.count { it["hasAudioInterface"] == true }
            val video = devices.count { it["hasVideoInterface"] == true }
            val storage = devices.count { it["hasStorageInterface"] == true }
            val hid = devices.count { it["hasHidInterface"] == true }
            // Unlike most scans, items here include every attached device, with no state filter.
            val state = if (devices.isNotEmpty()) "detected" else "not_detected"
            mapOf(
                "summary" to mapOf(
                    "state" to state,
                    "count" to devices.size,
                    "audio" to audio,
                    "video" to video,
                    "storage" to storage,
                    "hid" to hid
                ),
                "items" to devices
            )
        }.getOrElse {
            mapOf(
                "summary" to mapOf(
                    "state" to "unknown",
                    "count" to 0,
                    "audio" to 0,
                    "video" to 0,
                    "storage" to 0,
                    "hid" to 0
                ),
                "items" to emptyList<Map<String, Any?>>()
            )
        }
    }

    /**
     * Reads the sticky USB_STATE broadcast and reports connected along with which USB functions
     * are flagged.
     */
    fun scanUsbState(context: Context?): Map<String, Any?> {
        if (context == null) {
            return mapOf(
                "summary" to mapOf(
                    "state" to "unknown",
                    "connected" to false
                ),
                "items" to emptyList<Map<String, Any?>>()
            )
        }
        return runCatching {
            // Inline runCatching lets this return leave the function directly when there is no
            // sticky intent.
            val intent = SystemApiProxy.registerReceiver(
                context,
                null,
                IntentFilter("android.hardware.usb.action.USB_STATE")
            ) ?: return mapOf(
                "summary" to mapOf(
                    "state" to "unknown",
                    "connected" to false
                ),
                "items" to emptyList<Map<String, Any?>>()
            )
            // Each extra defaults to false when absent, so older or different broadcasts produce
            // fewer true flags.
            val connected = intent.getBooleanExtra("connected", false)
            val configured = intent.getBooleanExtra("configured", false)
            val adb = intent.getBooleanExtra("adb", false)
            val mtp = intent.getBooleanExtra("mtp", false)
            val ptp = intent.getBooleanExtra("ptp", false)
            val rndis = intent.getBooleanExtra("rndis", false)
            val midi = intent.getBooleanExtra("midi", false)
            val audioSource = intent.getBooleanExtra("audio_source", false)
            // One item per flag; only those that are true survive the filter below.
            val items = listOf(
                buildUsbFlag("connected", connected),
                buildUsbFlag("configured", configured),
                buildUsbFlag("adb", adb),
                buildUsbFlag("mtp", mtp),
                buildUsbFlag("ptp", ptp),
                buildUsbFlag("rndis", rndis),
                buildUsbFlag("midi", midi),
                buildUsbFlag("audio_source", audioSource)
            )
            // The summary state depends only on "connected"; the other flags do not change it.
            val state = if (connected) "detected" else "not_detected"
            mapOf(
                "summary" to mapOf(
                    "state" to state,
                    "connected" to connected
                ),
                "items" to items.filterNot { it["state"] == "not_detected" }
            )
        }.getOrElse {
            mapOf(
                "summary" to mapOf(
                    "state" to "unknown",
                    "connected" to false
                ),
                "items" to emptyList<Map<String, Any?>>()
            )
        }
    }

    /**
     * Stats every cloud-phone path. cloudPhone is true if at least one is present; denied paths
     * add to unknown only.
     */
    fun scanCloudPhone(): Map<String, Any?> {
        val items = cloudPhoneSuspiciousPaths.map { raw ->
            val resolved = withLeadingSlash(raw)
            val state = getPathState(resolved)
            mapOf("path" to resolved, "state" to state)
        }
        val hit = items.count { it["state"] == "detected" }
        val unknown = items.count { it["state"] == "unknown" }
        return mapOf(
            "summary" to mapOf(
                "hit" to hit,
                "unknown" to unknown,
                "cloudPhone" to (hit > 0)
            ),
            "items" to items.filterNot { it["state"] == "not_detected" }
        )
    }

    /**
     * Stats the QEMU device paths and also reads the ro.kernel.qemu property.
     */
    fun scanQemu(): Map<String, Any?> {
        val items = qemuPaths.map { raw ->
            val resolved = withLeadingSlash(raw)
            val state = getPathState(resolved)
            mapOf("path" to resolved, "state" to state)
        }
        val hit = items.count { it["state"] == "detected" }
        val unknown = items.count { it["state"] == "unknown" }
        // The flag is set only by the exact value "1". An empty value or a reflection failure
        // (null) does not set it.
        val roKernelQemu = getSystemProperty("ro.kernel.qemu")
        val qemu = roKernelQemu == "1" || hit > 0
        // Unlike the other path scans, items include not_detected entries, and roKernelQemu is
        // reported as "" when null.
        return mapOf(
            "summary" to mapOf(
                "hit" to hit,
                "unknown" to unknown,
                "qemu" to qemu
            ),
            "roKernelQemu" to (roKernelQemu ?: ""),
            "items" to items
        )
    }

    /**
     * Looks for framework jars at fixed paths; one present jar sets nonAosp.
     */
    fun scanNonAospPaths(): Map<String, Any?> {
        val items = customRomJarPaths.map { raw ->
            val resolved = withLeadingSlash(raw)
            val state = getPathState(resolved)
            mapOf("path" to resolved, "state" to state)
        }
        val hit = items.count { it["state"] == "detected" }
        val unknown = items.count { it["state"] == "unknown" }
        return mapOf(
            "summary" to mapOf(
                "hit" to hit,
                "unknown" to unknown,
                "nonAosp" to (hit > 0)
            ),
            "items" to items.filterNot { it["state"] == "not_detected" }
        )
    }

    /**
     * Combines four check families (packages, loadable classes, file paths and /proc/self/maps
     * keywords) into one item list. hook is true when any single item is detected.
     */
    fun scanHookFrameworks(context: Context?): Map<String, Any?> {
        if (context == null) {
            return mapOf(
                "summary" to mapOf(
                    "hit" to 0,
                    "unknown" to 0,
                    "hook" to false
                ),
                "items" to emptyList<Map<String, Any?>>()
            )
        }
        val items = mutableListOf<Map<String, Any?>>()

        // An installed package counts as detected; failed lookups, whatever the cause, count as
        // not_detected.
        xposedManagerPackages.forEach { pkg ->
            val state = if (isPackageInstalled(context, pkg)) {
                "detected"
            }
            else "not_detected"
            items.add(buildResult("package", pkg, state))
        }

        hookClassNames.forEach { className ->
            val found = runCatching { Class.forName(className) }.isSuccess
            items.add(buildResult("class", className, if (found) "detected" else "not_detected"))
        }

        hookPaths.forEach { path ->
            val exists = runCatching { File(path).exists() }.getOrNull()
            val state = when (exists) {
                true -> "detected"
                false -> "not_detected"
                null -> "unknown"
            }
            items.add(buildResult("path", path, state))
        }

        hookKeywordGroups.forEach { keywords ->
            val content = runCatching {
                // Reads at most 8000 lines of this process's memory map; the file is read again
                // for each keyword group.
                File("/proc/self/maps").bufferedReader().useLines { lines ->
                    lines.take(8000).joinToString("\n")
                }
            }.getOrNull()
            // An unreadable maps file gives one unknown item per group, labelled with its
            // comma-joined keywords.
            val result = if (content == null) {
                buildResult("proc_maps", keywords.joinToString(","), "unknown")
            }
            else {
                // Keywords are compared in lower case, so "Frida" in a mapped library path matches
                // the group that contains "frida".
                val lower = content.lowercase()
                val found = keywords.any { lower.contains(it.lowercase()) }
                buildResult("proc_maps", keywords.joinToString(","), if (found) "detected" else "not_detected")
            }
            items.add(result)
        }

        val hit = items.count { it["state"] == "detected" }
        val unknown = items.count { it["state"] == "unknown" }

        // The summary counts every item, while the returned list keeps only detected and unknown
        // ones.
        return mapOf(
            "summary" to mapOf(
                "hit" to hit,
                "unknown" to unknown,
                "hook" to (hit > 0)
            ),
            "items" to items.toList().filterNot { it["state"] == "not_detected" }
        )
    }

    /**
     * Returns "active" when another or this client is recording audio, "inactive" when none is,
     * and "inaccessible" before API 24 (N), with no context or service, or on error.
     */
    fun getAudioRecordingState(context: Context?): String {
        if (
            context == null ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        ) {
            return "inaccessible"
        }
        return try {
            val manager = SystemApiProxy.getSystemService(context, Context.AUDIO_SERVICE) as? AudioManager
                ?: return "inaccessible"
            // Lists the recording sessions that are currently active and visible to this app.
            val activeConfigs = manager.activeRecordingConfigurations
            val isActive = activeConfigs.any { config ->
                val isSilenced = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    config.isClientSilenced
                }
                else {
                    false
                }
                // A recording counts only with a nonzero audio session id and when not silenced.
                config.clientAudioSessionId != 0 && !isSilenced
            }
            if (isActive) "active"
            else "inactive"
        } catch (_: Throwable) {
            "inaccessible"
        }
    }
}
