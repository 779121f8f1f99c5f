/*
 * Assembles the root of a profile page: it holds the current ProfileUser, maps each child holder's
 * tag to that user's component lists, and attaches those lists into the container, either on the
 * first build or on later updates. After the view is created, the component registers itself as
 * IProfileBaseAbility on its fragment scope, and it unregisters on destroy, so other parts can
 * read the header, tab and common data through it. updateUser swaps the user, may unload a stale
 * background, then rebuilds the tree. Protocols are resolved through a lazy holder or a memoized
 * cache, chosen by the sign of preloadMode.
 */
package com.ss.android.ugc.profile.platform.base.assemble

import android.util.Log
import android.view.View
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AssemDataFactory
import app.ui.AssemLogConfig
import app.ui.CacheSwitches
import app.ui.DeferredBackgroundChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ErrorLogger
import app.ui.LogCategory
import app.ui.Logger
import app.ui.PreloadConfig
import app.ui.ProfileArgs
import app.ui.ProfileCache
import app.ui.ProfileDataModel
import app.ui.ProfileHeaderView
import app.ui.ProtocolRegistry
import app.ui.ScopeType
import app.ui.ServiceHub
import app.ui.SupervisorLazy
import app.ui.ViewPaddingUtils
import app.ui.WidgetScene
import app.ui.fragmentOf
import app.ui.runWhenViewCreated
import app.ui.supervisorOf
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.profile.platform.base.base.IProfileBackgroundAbility
import com.ss.android.ugc.profile.platform.base.base.IProfileBaseAbility
import com.ss.android.ugc.profile.platform.base.component.BaseContainerComponent
import com.ss.android.ugc.profile.platform.base.data.BizBaseData
import com.ss.android.ugc.profile.platform.base.data.ProfileCommonInfo
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.base.data.ProfileUser
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol
import com.ss.android.ugc.profile.platform.standard.protocol.component.ContentCellProtocol
import online.lihon.tiktok.R

open class ProfileRootBaseComponent : BaseContainerComponent(), IProfileBaseAbility {
    /**
     * Read once per instance. A negative value selects preloadedProtocols in
     * getPreloadedProtocols; zero or positive selects protocolCache.
     */
    val preloadMode: Int = PreloadConfig.preloadMode

    /**
     * Supplied through SupervisorLazy. onCreate reads it for the mode, and onViewCreated reads it
     * to seed currentUser.
     */
    val rootData: ProfileDataModel<ProfileUser>? by SupervisorLazy(
        checkSupervisorPrepared(),
        AssemDataFactory(this, ProfileDataModel::class.java, "root_data")
    )

    // Only created when protocols are loaded lazily (negative preload mode)
    val preloadedProtocols: Lazy<List<ProfilePlatformProtocol<BizBaseData>>?>? =
        if (preloadMode < 0) {
            lazy {
                // The query runs on the first access of value, not at construction, and its result
                // goes through the same owner filter as the cached path.
                ProtocolRegistry.queryAll(AbilityLocator.scopeOf(this), ProfilePlatformProtocol::class.java, false)
                    .filterProtocolsByOwner()
            }
        } else null

    /**
     * Only set to true inside the deferred first-build block, so constructComponentTree keeps
     * taking the first-build branch until the view exists and that block has run.
     */
    var treeBuilt = false

    /**
     * Null until onViewCreated or updateUser sets it; every getter that reads it returns null
     * while it is unset.
     */
    var currentUser: ProfileUser? = null

    final override fun getImpressionId() = currentUser?.logPb?.imprId

    final override fun getCommonInfo() = currentUser?.common

    final override fun getView() = contentView

    final override fun getProtocols(): List<ProfilePlatformProtocol<BizBaseData>>? = getPreloadedProtocols()

    final override fun getHeaderComponents(): ProfileComponents? {
        return currentUser?.headerComponents
    }

    final override fun getTabsComponents(): ProfileComponents? {
        return currentUser?.tabsComponents
    }

    final override fun onCreate() {
        // The mode is set before super.onCreate, so the platform view model already carries it
        // during base creation. With no root data it falls back to "normal_mode".
        getPlatformViewModel()?.let { model ->
            model.mode = rootData?.value?.common?.mode ?: "normal_mode"
        }
        super.onCreate()
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Registration waits for the view, so lookups of IProfileBaseAbility on this fragment
        // scope find nothing before onViewCreated.
        fragmentOf(this)?.let {
            AbilityLocator.register(AbilityScopes.of(it, null), this, IProfileBaseAbility::class.java, null, null)
        }
        // currentUser is a snapshot of rootData at this moment; later changes reach it only
        // through updateUser.
        currentUser = rootData?.value
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in onViewCreated, using the same scope and ability class.
        fragmentOf(this)?.let {
            AbilityLocator.unregister(AbilityScopes.of(it, null), IProfileBaseAbility::class.java, null)
        }
    }

    final override fun constructComponentTree() {
        // Update path: walks every holder again and attaches the component data for its tag at
        // that holder's position.
        if (treeBuilt) {
            if (AssemLogConfig.isEnabled) {
                // The stack trace logging is wrapped so that any failure inside it cannot stop the
                // update.
                try {
                    val logger = AssemLogConfig.logger
                    if (logger != null) {
                        /** 获取异常栈 */
                        val trace = Log.getStackTraceString(Exception())
                        logger.log("ProfileIssue", "constructComponentTree, ProfileOtherReverseOpExp: false, trace:\n$trace")
                    }
                } catch (e: Throwable) {
                    // Diagnostic logging must never break tree construction
                }
            }
            ErrorLogger.log("BaseContainerComponent", "constructComponentTree update existing tree", LogCategory.BUSINESS, "UpdateTree")
            contextIdToHolderId.values.forEachIndexed { i, v ->
                val key = (v as ProfileArgs).tag
                val componentData = getComponentsForTag(key)
                // Background holders get special handling when deferred background assembly is on;
                // missing data skips the holder entirely.
                if (DeferredBackgroundChecker.shouldAssembleDeferred(isOther) && key == "profile_background" && key == "profile_background") {
                    Logger.i("BaseContainerComponent", " shouldAssembleDeferredBackground")
                    if (componentData == null) {
                        ErrorLogger.logError("BaseContainerComponent", "constructComponentTree componentData is empty for ${v.tag}", LogCategory.ERROR, "EmptyData")
                        return@forEachIndexed
                    }
                    kotlin.run {
                        // If the supervisor already has a child tagged profile_background,
                        // return@run leaves only the run block. The holder then falls through to
                        // the normal attach below, at index i.
                        val backgroundExists = supervisorOf(this)?.LLJJL?.any { it.assemTagInternal == "profile_background" } ?: false
                        if (backgroundExists) return@run

                        ErrorLogger.log("BaseContainerComponent", "constructComponentTree shouldAssembleDeferredBackground", LogCategory.OTHERS, "")
                        if (DeferredBackgroundChecker.shouldAssembleDeferred(isOther)) {
                            Logger.i("BaseContainerComponent", "constructComponentTree assemble deferred background AddBackground")
                            // Otherwise the background is attached once the view exists, and
                            // return@forEachIndexed skips the normal attach so it is not added
                            // twice in this pass.
                            runWhenViewCreated {
                                attachComponents(contextIdToHolderId.values.indexOf(v), componentData, v.tag)
                            }
                        }
                        return@forEachIndexed
                    }
                }
                // Null data and an empty component list are both logged and skipped. A null
                // components list is not treated as empty, so it is attached.
                if (componentData == null) {
                    ErrorLogger.logError("BaseContainerComponent", "constructComponentTree componentData is empty for ${v.tag}", LogCategory.ERROR, "EmptyData")
                } else {
                    if (componentData.components?.isEmpty() == true) {
                        ErrorLogger.logError("BaseContainerComponent", "constructComponentTree componentData is empty for ${v.tag}", LogCategory.ERROR, "EmptyData")
                    } else {
                        attachComponents(i, componentData, v.tag)
                    }
                }
            }
        } else {
            ErrorLogger.log("BaseContainerComponent", "constructComponentTree start first time", LogCategory.BUSINESS, "BuildTree")
            // The first build waits until the view is created. Holders whose tag has no data are
            // logged and left empty.
            runWhenViewCreated {
                treeBuilt = true
                contextIdToHolderId.values.forEachIndexed { index, v ->
                    val key = (v as ProfileArgs).tag
                    getComponentsForTag(key)?.let {
                        attachComponents(index, it, key)
                    }
                            ?: ErrorLogger.logError("BaseContainerComponent", "constructComponentTree componentData is empty for $key", LogCategory.ERROR, "InsertedData")
                }
            }
        }
    }

    fun getComponentsForTag(tag: String): ProfileComponents? {
        // Unlisted tags map to null, as does profile_background while deferred assembly is off.
        // The tree builders treat null as missing data.
        return when (tag) {
            "header" -> currentUser?.headerComponents
            "profile_tab" -> currentUser?.tabsComponents
            "nav_bar" -> currentUser?.navBarComponents
            "profile_background" -> if (DeferredBackgroundChecker.shouldAssembleDeferred(isOther)) {
                currentUser?.profileBackground
            } else null

            else -> null
        }
    }

    fun updateUser(user: ProfileUser?) {
        // The value of traced decides whether the matching MethodIDManager.LJ() call runs at the
        // end.
        val traced = MethodIDManager.LJI(137360)
        val oldUser = currentUser
        currentUser = user
        if (DeferredBackgroundChecker.shouldAssembleDeferred(isOther)) {
            // Unloads only when the old user had a background and the new one is null or has none.
            // For example, an old user with a background followed by a null user triggers the
            // unload, provided the ability reports a background.
            if (oldUser?.profileBackground != null && !(user != null && user.profileBackground != null)) {
                Logger.i("BaseContainerComponent", "unloadInvalidRootComponents has no background")
                fragmentOf(this)?.let {
                    AbilityLocator.find(
                        AbilityScopes.of(it, null),
                        IProfileBackgroundAbility::class.java,
                        null
                    )
                }?.let { ability ->
                    if (ability.hasBackground()) {
                        ability.unloadBackground()
                    }
                }
            }
        }
        // Occasionally drop the cache when caching is disabled
        if (!CacheSwitches.isEnabled()) {
            // random over 0..9 passes only for 0, so roughly one call in ten clears the store.
            if ((0 until 10).random() <= 0) {
                ProfileCache.store.clear()
            }
        }
        // The rebuild runs after currentUser is replaced, so getComponentsForTag reads the new
        // user.
        constructComponentTree()
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    final override fun getContentCellProtocols() =
        getPreloadedProtocols()?.mapNotNull { it as? ContentCellProtocol }?.takeIf { it.isNotEmpty() }

    /**
     * 获取已经预载的protocol
     */
    fun getPreloadedProtocols(): List<ProfilePlatformProtocol<BizBaseData>>? {
        return if (preloadMode < 0) {
            preloadedProtocols?.value
        } else {
            // The registry query and its timing log run only while protocolCache is null. Once a
            // filtered list is stored, it is reused on every later call.
            protocolCache ?: run {
                val before = System.currentTimeMillis()
                val newProtocols = ProtocolRegistry.queryAll(AbilityLocator.scopeOf(this), ProfilePlatformProtocol::class.java, false)
                ErrorLogger.log("BaseContainerComponent", "ProfileRootBaseComponent preload protocol cost time: ${System.currentTimeMillis() - before}", LogCategory.OTHERS, "")
                newProtocols.filterProtocolsByOwner()?.also {
                    protocolCache = it
                }
            }
        }
    }

    var protocolCache: List<ProfilePlatformProtocol<BizBaseData>>? = null

    fun List<ProfilePlatformProtocol<BizBaseData>>?.filterProtocolsByOwner(): List<ProfilePlatformProtocol<BizBaseData>>? {
        val ownTo = if (isOther) ScopeType.OTHER else ScopeType.SELF
        // Copies the list, then drops every protocol whose scopeType equals OTHER when isOther is
        // true, or SELF when it is false. A null receiver yields null.
        return this?.let { ArrayList(it) }?.filterNot { protocol ->
            protocol.scopeType == ownTo
        }
    }

    final override fun setCommonInfo(commonInfo: ProfileCommonInfo?) {
        // Has no effect while currentUser is null.
        currentUser?.common = commonInfo
    }

    final override fun notifyUpdateLayout(extraModeTag: String?, isUpdateLayout: Boolean, needShrink: Boolean) {
        // Returns without changes if the content root view is absent.
        val contentRoot: View = contentView.findViewById(R.id.t21) ?: return
        val isAvatarKitchenScene = extraModeTag == WidgetScene.AVATAR_WIDGET.getScene()
        // Worked values: the avatar widget scene with isUpdateLayout gives 8dp when needShrink is
        // true, else 14dp. Every other case gives 20dp. Each value is converted to rounded pixels.
        val paddingTop = if (isAvatarKitchenScene && isUpdateLayout) {
            DimenUtils.roundToPx(DpConverter.dpToPx(if (needShrink) 8 else 14))
        } else {
            DimenUtils.roundToPx(DpConverter.dpToPx(20))
        }
        // Padding is applied only when it differs from the current top padding and layout is not
        // locked. The header view receives the same value so both stay aligned.
        if (contentRoot.paddingTop != paddingTop && !ServiceHub.instance.appHolder.features.isLayoutLocked()) {
            ViewPaddingUtils.setPaddingTop(paddingTop, contentRoot)
            (contentView.findViewById<View>(R.id.v6i) as ProfileHeaderView).setHeaderPaddingTop(paddingTop)
            ErrorLogger.log("BaseContainerComponent", "notifyUpdateLayout isUpdateLayout=$isUpdateLayout, needShrink=$needShrink, paddingTop=$paddingTop", LogCategory.OTHERS, "")
        }
    }
}
