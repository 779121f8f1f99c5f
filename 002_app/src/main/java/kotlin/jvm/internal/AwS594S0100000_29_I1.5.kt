/*
 * Routes two-argument callbacks through one class. invoke picks a handler by the integer `$t`
 * given at construction and passes it the instance and both arguments. Each handler then casts the
 * shared field l0 to the type it expects. The handler at 96 answers a bridge request to
 * pre-download a mini-app subpackage: it reads its inputs either from the bound CameraBinder2's
 * callback or from the global MinisSession, and returns a success or failure whose JSON carries a
 * state. The other handlers forward an intent to a fragment or clear its pending flag, send a JSB
 * event, or show or hide a title view. The casts are unchecked, so the value in l0 must match what
 * the chosen `$t` expects, or a ClassCastException follows.
 */
package kotlin.jvm.internal

import android.content.Context
import android.content.Intent
import app.ui.AdWebTracker
import app.ui.BaseBridgeMethod4
import app.ui.BridgeCallback
import app.ui.CameraBinder2
import app.ui.JsbEventSender
import app.ui.JsonParser2
import app.ui.LambdaBase
import app.ui.LegacyPkgCleaner
import app.ui.LogConfig
import app.ui.MinisSession
import app.ui.MinisStage2
import app.ui.PreDownloadState
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.ViewUtils
import app.ui.ViewVisibility3
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisPkg
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig
import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment
import kotlin.jvm.functions.Function2
import org.json.JSONObject

/**
 * `$t` is fixed for the life of the instance, but l0 is a var. Reassigning l0 changes what every
 * later invoke call acts on, because the handlers below read it only at call time.
 */
open class AwS594S0100000_29_I1(
    @JvmField val `$t`: Int,
    @JvmField var l0: Any?,
) : LambdaBase(), Function2<Any?, Any?, Any?> {

    // Dispatches to the handler selected by `$t`; unknown values yield null.
    final override fun invoke(p1: Any?, p2: Any?): Any? {
        var result: Any? = null
        // Each case matches a single constant, so exactly one branch runs whatever order the cases
        // are listed in.
        when (`$t`) {
            96 -> result = `invoke$96`(this, p1, p2)
            97 -> result = `invoke$97`(this, p1, p2)
            98 -> result = `invoke$98`(this, p1, p2)
            99 -> result = `invoke$99`(this, p1, p2)
            0 -> result = `invoke$0`(this, p1, p2)
            1 -> result = `invoke$1`(this, p1, p2)
            2 -> result = `invoke$2`(this, p1, p2)
            3 -> result = `invoke$3`(this, p1, p2)
            4 -> result = `invoke$4`(this, p1, p2)
            5 -> result = `invoke$5`(this, p1, p2)
            6 -> result = `invoke$6`(this, p1, p2)
            7 -> result = `invoke$7`(this, p1, p2)
            8 -> result = `invoke$8`(this, p1, p2)
            9 -> result = `invoke$9`(this, p1, p2)
            10 -> result = `invoke$10`(this, p1, p2)
            11 -> result = `invoke$11`(this, p1, p2)
            12 -> result = `invoke$12`(this, p1, p2)
            13 -> result = `invoke$13`(this, p1, p2)
            14 -> result = `invoke$14`(this, p1, p2)
            15 -> result = `invoke$15`(this, p1, p2)
            16 -> result = `invoke$16`(this, p1, p2)
            17 -> result = `invoke$17`(this, p1, p2)
            18 -> result = `invoke$18`(this, p1, p2)
            19 -> result = `invoke$19`(this, p1, p2)
            20 -> result = `invoke$20`(this, p1, p2)
            21 -> result = `invoke$21`(this, p1, p2)
            22 -> result = `invoke$22`(this, p1, p2)
            23 -> result = `invoke$23`(this, p1, p2)
            24 -> result = `invoke$24`(this, p1, p2)
            25 -> result = `invoke$25`(this, p1, p2)
            26 -> result = `invoke$26`(this, p1, p2)
            27 -> result = `invoke$27`(this, p1, p2)
            28 -> result = `invoke$28`(this, p1, p2)
            29 -> result = `invoke$29`(this, p1, p2)
            30 -> result = `invoke$30`(this, p1, p2)
            31 -> result = `invoke$31`(this, p1, p2)
            32 -> result = `invoke$32`(this, p1, p2)
            33 -> result = `invoke$33`(this, p1, p2)
            34 -> result = `invoke$34`(this, p1, p2)
            35 -> result = `invoke$35`(this, p1, p2)
            36 -> result = `invoke$36`(this, p1, p2)
            37 -> result = `invoke$37`(this, p1, p2)
            38 -> result = `invoke$38`(this, p1, p2)
            39 -> result = `invoke$39`(this, p1, p2)
            40 -> result = `invoke$40`(this, p1, p2)
            41 -> result = `invoke$41`(this, p1, p2)
            42 -> result = `invoke$42`(this, p1, p2)
            43 -> result = `invoke$43`(this, p1, p2)
            44 -> result = `invoke$44`(this, p1, p2)
            45 -> result = `invoke$45`(this, p1, p2)
            46 -> result = `invoke$46`(this, p1, p2)
            47 -> result = `invoke$47`(this, p1, p2)
            48 -> result = `invoke$48`(this, p1, p2)
            49 -> result = `invoke$49`(this, p1, p2)
            50 -> result = `invoke$50`(this, p1, p2)
            51 -> result = `invoke$51`(this, p1, p2)
            52 -> result = `invoke$52`(this, p1, p2)
            53 -> result = `invoke$53`(this, p1, p2)
            54 -> result = `invoke$54`(this, p1, p2)
            55 -> result = `invoke$55`(this, p1, p2)
            56 -> result = `invoke$56`(this, p1, p2)
            57 -> result = `invoke$57`(this, p1, p2)
            58 -> result = `invoke$58`(this, p1, p2)
            59 -> result = `invoke$59`(this, p1, p2)
            60 -> result = `invoke$60`(this, p1, p2)
            61 -> result = `invoke$61`(this, p1, p2)
            62 -> result = `invoke$62`(this, p1, p2)
            63 -> result = `invoke$63`(this, p1, p2)
            64 -> result = `invoke$64`(this, p1, p2)
            65 -> result = `invoke$65`(this, p1, p2)
            66 -> result = `invoke$66`(this, p1, p2)
            67 -> result = `invoke$67`(this, p1, p2)
            68 -> result = `invoke$68`(this, p1, p2)
            69 -> result = `invoke$69`(this, p1, p2)
            70 -> result = `invoke$70`(this, p1, p2)
            71 -> result = `invoke$71`(this, p1, p2)
            72 -> result = `invoke$72`(this, p1, p2)
            73 -> result = `invoke$73`(this, p1, p2)
            74 -> result = `invoke$74`(this, p1, p2)
            75 -> result = `invoke$75`(this, p1, p2)
            76 -> result = `invoke$76`(this, p1, p2)
            77 -> result = `invoke$77`(this, p1, p2)
            78 -> result = `invoke$78`(this, p1, p2)
            79 -> result = `invoke$79`(this, p1, p2)
            80 -> result = `invoke$80`(this, p1, p2)
            81 -> result = `invoke$81`(this, p1, p2)
            82 -> result = `invoke$82`(this, p1, p2)
            83 -> result = `invoke$83`(this, p1, p2)
            84 -> result = `invoke$84`(this, p1, p2)
            85 -> result = `invoke$85`(this, p1, p2)
            86 -> result = `invoke$86`(this, p1, p2)
            87 -> result = `invoke$87`(this, p1, p2)
            88 -> result = `invoke$88`(this, p1, p2)
            89 -> result = `invoke$89`(this, p1, p2)
            90 -> result = `invoke$90`(this, p1, p2)
            91 -> result = `invoke$91`(this, p1, p2)
            92 -> result = `invoke$92`(this, p1, p2)
            93 -> result = `invoke$93`(this, p1, p2)
            94 -> result = `invoke$94`(this, p1, p2)
            95 -> result = `invoke$95`(this, p1, p2)
            100 -> result = `invoke$100`(this, p1, p2)
            101 -> result = `invoke$101`(this, p1, p2)
            102 -> result = `invoke$102`(this, p1, p2)
            103 -> result = `invoke$103`(this, p1, p2)
            104 -> result = `invoke$104`(this, p1, p2)
            105 -> result = `invoke$105`(this, p1, p2)
            106 -> result = `invoke$106`(this, p1, p2)
            107 -> result = `invoke$107`(this, p1, p2)
            108 -> result = `invoke$108`(this, p1, p2)
            109 -> result = `invoke$109`(this, p1, p2)
            110 -> result = `invoke$110`(this, p1, p2)
            111 -> result = `invoke$111`(this, p1, p2)
            112 -> result = `invoke$112`(this, p1, p2)
            113 -> result = `invoke$113`(this, p1, p2)
            114 -> result = `invoke$114`(this, p1, p2)
            115 -> result = `invoke$115`(this, p1, p2)
            116 -> result = `invoke$116`(this, p1, p2)
            117 -> result = `invoke$117`(this, p1, p2)
            118 -> result = `invoke$118`(this, p1, p2)
            119 -> result = `invoke$119`(this, p1, p2)
            else -> result = null
        }
        return result
    }

    /**
     * The handlers are static and receive the instance as self, so they reach l0 through self
     * rather than through this.
     */
    companion object {

        // Pre-downloads the mini-app subpackage named in the request and reports its state.
        @JvmStatic
        fun `invoke$96`(self: AwS594S0100000_29_I1, boundReceiver: Any?, lastArgument: Any?): Any? {
            // minisPkg stays null until the name is known to be listed in the config and not
            // already downloaded.
            var minisPkg: MinisPkg? = null
            // A receiver that is not a JSONObject throws here. A null receiver leaves pkgName
            // null, and the empty-name check below turns that into a failure.
            val safe = boundReceiver as JSONObject?
            val pkgName: String? = safe?.optString("name")
            val binder = self.l0 as CameraBinder2
            // With a bridge callback, the schema comes from the binder's provider; if that
            // provider is absent the result is null. Without a callback, the global session's data
            // is used. The same callback-or-session choice is repeated below for the session id,
            // the package config and the context.
            val param: SchemaParserData? = if (binder.bridgeCallback != null) {
                binder.schemaDataProvider?.invoke()
            } else {
                MinisSession.schemaParserData
            }
            val token: BridgeCallback? = (self.l0 as CameraBinder2).bridgeCallback
            // Falls back first to the session's current id and then to an empty string, so
            // sessionId is never null.
            val sessionId: String = token?.sessionId ?: MinisSession.currentSessionId() ?: ""
            val callback1: BridgeCallback? = (self.l0 as CameraBinder2).bridgeCallback
            // Read from the callback's params map. A value there that is not a String throws on
            // the cast.
            val config: String? = if (callback1 != null) {
                callback1.params["package_config"] as String?
            } else {
                MinisSession.metaResp?.packageConfig
            }
            var pkgConfig: MinisPkgConfig? = null
            if (config != null) {
                // A parse failure is logged and leaves pkgConfig null instead of propagating. With
                // a null config, the membership check below fails unless the stage is native
                // debug.
                pkgConfig = try {
                    JsonParser2.fromJson(config, MinisPkgConfig::class.java) as MinisPkgConfig?
                } catch (t1: Exception) {
                    val logLevel = LogConfig.level
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("!!! JSB: preDownloadSubpackageSync, parse pkgConfig fail: ")
                            .append(t1.message)
                    )
                    null
                }
            }
            // A null or empty name fails at once with state FAIL, before any tracking or download
            // check.
            if (!(pkgName != null && pkgName.length != 0)) {
                val result: JSONObject = JSONObject()
                result.put("state", PreDownloadState.FAIL.state)
                return BaseBridgeMethod4.failure(-1, null, "pkgName is empty or not exist", result)
            }
            var isLoadingMiniApp: Boolean
            // In the native debug stage the request always succeeds after tracking. The package's
            // downloaded status is checked and reported, but there is no config membership check
            // and no download.
            if (param?.minisStage == MinisStage2.MINIS_STAGE_NATIVE_DEBUG) {
                val debugBinder = self.l0 as CameraBinder2
                val loadingProvider = debugBinder.loadingProvider
                // Loading state is resolved in this order: an explicit provider wins; a callback
                // without a provider gives false; otherwise the session's current fragment is
                // asked, and a missing fragment counts as not loading.
                isLoadingMiniApp = if (loadingProvider != null) {
                    loadingProvider.invoke()
                } else if (debugBinder.bridgeCallback != null) {
                    false
                } else {
                    MinisSession.currentFragment()?.isLoading() == true
                }
                val miniappIsDownloaded: Boolean = LegacyPkgCleaner.miniappIsDownloaded(sessionId, pkgConfig, pkgName)
                AdWebTracker.trackPreDownload(param, pkgName, isLoadingMiniApp, false, miniappIsDownloaded)
                val result1: JSONObject = JSONObject()
                result1.put("state", PreDownloadState.SUCCESS.state)
                return BaseBridgeMethod4.success(result1)
            }
            // Outside debug, the name must be a key of the parsed config's packages. A null config
            // or an unknown name fails with the same message as an empty name.
            if (!(pkgConfig?.packages?.containsKey(pkgName) == true)) {
                val result2: JSONObject = JSONObject()
                result2.put("state", PreDownloadState.FAIL.state)
                return BaseBridgeMethod4.failure(-1, null, "pkgName is empty or not exist", result2)
            }
            val loadingBinder = self.l0 as CameraBinder2
            val loadingProvider = loadingBinder.loadingProvider
            // Same loading resolution as the debug branch, computed again here because that branch
            // returned early.
            isLoadingMiniApp = if (loadingProvider != null) {
                loadingProvider.invoke()
            } else if (loadingBinder.bridgeCallback != null) {
                false
            } else {
                MinisSession.currentFragment()?.isLoading() == true
            }
            val miniappIsDownloaded2: Boolean = LegacyPkgCleaner.miniappIsDownloaded(sessionId, pkgConfig, pkgName)
            // Tracking runs before the downloaded check, so both packages already present and
            // fresh downloads are reported.
            AdWebTracker.trackPreDownload(param, pkgName, isLoadingMiniApp, false, miniappIsDownloaded2)
            // A package that is already downloaded succeeds without starting a download.
            if (miniappIsDownloaded2) {
                val result3: JSONObject = JSONObject()
                result3.put("state", PreDownloadState.SUCCESS.state)
                return BaseBridgeMethod4.success(result3)
            }
            if (pkgConfig != null) {
                minisPkg = pkgConfig.packages?.get(pkgName)
            }
            val contextBinder = self.l0 as CameraBinder2
            // The context comes from the callback's reference or from the session; either may be
            // null, and a null context fails the request below.
            val context: Context? = if (contextBinder.bridgeCallback != null) {
                contextBinder.contextRef.get()
            } else {
                MinisSession.currentContext()
            }
            // The request fails if the package entry lacks a non-empty url or md5, if the name is
            // empty, or if there is no context. It also fails if downloadPackage returns false.
            // Short-circuiting means downloadPackage is called only when every earlier condition
            // passes.
            if (!((minisPkg != null && StringUtils4.isNotEmpty(minisPkg.url)) && (minisPkg != null && StringUtils4.isNotEmpty(minisPkg.md5))) || !StringUtils4.isNotEmpty(pkgName) || context == null || !LegacyPkgCleaner.downloadPackage(context, sessionId, pkgConfig, pkgName, minisPkg, param, isLoadingMiniApp, false, false)) {
                val result4: JSONObject = JSONObject()
                result4.put("state", PreDownloadState.FAIL.state)
                return BaseBridgeMethod4.failure(-1, null, "download pkg fail", result4)
            }
            // Reaching this point means downloadPackage returned true; that boolean is the only
            // download outcome checked.
            val result5: JSONObject = JSONObject()
            result5.put("state", PreDownloadState.SUCCESS.state)
            return BaseBridgeMethod4.success(result5)
        }

        /**
         * Takes an intent and a flag. True hands the intent to the fragment in l0; false only
         * clears its pending-intent flag and drops the intent. lastArgument must be a non-null
         * Boolean, or the cast throws.
         */
        @JvmStatic
        fun `invoke$97`(self: AwS594S0100000_29_I1, boundReceiver: Any?, lastArgument: Any?): Any? {
            val intent: Intent? = boundReceiver as Intent?
            if (lastArgument as Boolean) {
                (self.l0 as LongPressAwemeFragment).handleIntent(intent)
            } else {
                (self.l0 as LongPressAwemeFragment).isIntentPending = false
            }
            // Returns Unit so the handler still yields a value for invoke's Any? result.
            return Unit
        }

        /**
         * The arguments are swapped on the way through: the second becomes the number and the
         * first becomes the JSON payload. Whatever send returns is passed back as the result.
         */
        @JvmStatic
        fun `invoke$98`(self: AwS594S0100000_29_I1, boundReceiver: Any?, lastArgument: Any?): Any? {
            return (self.l0 as JsbEventSender).send(lastArgument as Number?, boundReceiver as JSONObject?)
        }

        @JvmStatic
        fun `invoke$99`(self: AwS594S0100000_29_I1, boundReceiver: Any?, lastArgument: Any?): Any? {
            // True shows the title through ViewVisibility3. False hides it only when the view
            // exists, so a null title is skipped in that branch.
            if (lastArgument as Boolean) {
                ViewVisibility3.show((self.l0 as EditShareSelectFragment).titleText)
            } else {
                val view: TuxTextView? = (self.l0 as EditShareSelectFragment).titleText
                if (view != null) {
                    // 8 hides the view (View.GONE)
                    ViewUtils.setVisibility(view, 8)
                }
            }
            return Unit
        }
    }
}
