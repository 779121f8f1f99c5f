/*
 * Decides, per bound video, whether the exposed comment bubble should appear in the left
 * interaction container, and shows it through interaction-area abilities. shouldBlock computes the
 * decision once per aid and caches it in exposedCommentShown, which isExposed, computeActive and
 * onBind then read. showBubble and the visibility methods get their collaborators either from a
 * LazyValue or from a manual cache, chosen by lazyLevel at construction. Visibility events pass
 * through the subject owned by assemHost, whose subscriptions are cleared on unbind and destroy.
 */
package com.ss.android.ugc.aweme.comment.exposedcmt

import app.ui.Ability
import app.ui.AbilityBinder
import app.ui.AbilityConfig
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemClass
import app.ui.AssemKeyResolver
import app.ui.AwemeFilter
import app.ui.AwemeUtils
import app.ui.ClassRefs
import app.ui.CommentCacheStore
import app.ui.CommentShowManager
import app.ui.EventSubject
import app.ui.ExposedConfigHolder
import app.ui.HomepageHotUtils
import app.ui.InteractConfig
import app.ui.LayoutConfig
import app.ui.LazyFactory
import app.ui.LazyFieldConfig
import app.ui.LazyValue
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.StringBuilderUtils
import app.ui.UISlotModel
import app.ui.ViewState
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.comment.exposedcmt.fyp.ExposedCommentTriggerAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import android.view.View

class ExposedCommentTrigger : BaseCellTriggerComponent<ExposedCommentAssem>(),
    ExposedCommentTriggerAbility, ComponentPriorityProtocol, IExposedCommentAssemHost, ScopeProvider,
    AbilityProvider, AbilityHost {
    /**
     * Owns the visibility subject and the subscription bag; publishVisibility and
     * subscribeVisibility both go through it, so they share one subject.
     */
    val assemHost = ExposedCommentTriggerAssemHost()

    //记录上次判定的aid
    var lastAid: String? = null

    override fun isEnabled(): Boolean = true

    /**
     * Both scope lists are rebuilt on each read and hold only FypExposedCommentScope.
     */
    override val scopes: List<Class<*>>
        get() = mutableListOf(FypExposedCommentScope::class.java)

    override val parentScopes: List<Class<*>>
        get() = mutableListOf(FypExposedCommentScope::class.java)

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(FypExposedCommentScope::class.java))
    }

    override val type: AssemClass<out ReusedUISlotAssem<out UISlotModel>>
        get() = ClassRefs.of(ExposedCommentAssem::class.java)

    override fun getPlaceholder(): ViewState? = null

    override fun isPreloadEnabled(): Boolean = false

    override fun isExclusive(): Boolean = false

    /**
     * Registers this component with AbilityLocator once it has a parent, after the base class
     * setup runs.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerAbility(this)
    }

    override val anchorView: View
        get() = view

    override val containerKey: String
        get() = "left_container_exposed_comment_bubble"

    override fun getAssemKey(): String {
        return AssemKeyResolver.resolve(this)
    }

    /**
     * Manual cache used only when lazyLevel is zero or above; a null lookup is not cached, so the
     * lookup repeats on the next showBubble call.
     */
    var bubbleAbility: InteractAreaCommonAbility? = null

    // level < 0 时通过 LazyFactory 懒加载，否则手动缓存
    val lazyLevel: Int = LazyFieldConfig.level

    /**
     * Non-null exactly when lazyLevel is negative, the same test showBubble makes before
     * dereferencing it with !!.
     */
    val lazyBubbleAbility: LazyValue<InteractAreaCommonAbility?>? = if (lazyLevel < 0) {
        LazyFactory.create {
            AbilityLocator.getAbility(
                AbilityLocator.from(this),
                InteractAreaCommonAbility::class.java,
                null
            )
        }
    } else {
        null
    }

    override fun showBubble() {
        val ability = if (lazyLevel < 0) {
            lazyBubbleAbility!!.value
        } else {
            bubbleAbility ?: AbilityLocator.getAbility(
                AbilityLocator.from(this),
                InteractAreaCommonAbility::class.java,
                null
            ).also {
                bubbleAbility = it
            }
        }
        // Attaches this component under the bubble container key; nothing happens if no ability
        // was found.
        ability?.setComponent("left_container_exposed_comment_bubble", this, true)
    }

    override fun getLayoutConfig(): LayoutConfig? {
        return null
    }

    override fun getAbility(clazz: Class<*>?): Any? {
        return null
    }

    override fun bindAbility(ability: Any?, clazz: Class<*>?) {
        AbilityBinder.bind(this, ability, clazz)
    }

    override fun unbindAbility(ability: Any?, clazz: Class<*>?) {
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun getStateConfig(): AbilityConfig? {
        return null
    }

    override fun getInteractConfig(): InteractConfig? {
        return null
    }

    var exposedCommentShown: Boolean = false

    override fun onBind(model: VideoItemParams) {
        trigger(model)
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("trigger bind").append(model.aweme.author?.nickname)
        )
        // Hides the view on every bind, before the show check below; the GONE test skips a
        // redundant visibility call.
        if (view.visibility != View.GONE) {
            ViewUtils.setVisibility(View.GONE, view)
        }
        if (exposedCommentShown) {
            // 复用时如果已判定需要展示，立即展示气泡
            val requestInteractAreaWidth: InteractAreaAttachAbility? =
                AbilityLocator.getAbility(
                    AbilityLocator.from(this),
                    InteractInfoAreaAttachAbility::class.java,
                    null
                )
            requestInteractAreaWidth?.showExposedBubble(this) { }
        }
    }

    /**
     * isExposed and computeActive only report the flag; shouldBlock is the only method that
     * assigns it.
     */
    override fun isExposed(): Boolean {
        return exposedCommentShown
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun computeActive(model: VideoItemParams): Boolean {
        return exposedCommentShown
    }

    override fun shouldBlock(model: VideoItemParams): Boolean {
        // A repeated aid returns the cached result without reading storage; since lastAid starts
        // null, a null aid on the first call also just returns false.
        if (model.aweme?.aid == lastAid) {
            //同一个aid直接返回上次的判定结果
            return exposedCommentShown
        }
        lastAid = model.aweme?.aid
        // Only homepage_hot traffic with HomepageHotUtils enabled can qualify, and the first
        // matching check wins: ad traffic, itemized or shop videos give false, no hot comment
        // gives false, a requested hot comment list or shown tag-me button gives false, an exposed
        // comment already shown for this aid gives true without the exit and cap checks, and a
        // stored permanent-exit flag gives false.
        exposedCommentShown = if (model.mEventType == "homepage_hot" &&
            HomepageHotUtils.isEnabled()
        ) {
            // 过滤广告流量及特定类型的视频
            val isIgnoreReqPic =
                (model.aweme != null && model.aweme.isAdTraffic()) || AwemeUtils.isItemizeAweme(
                    model.aweme
                )
            if (isIgnoreReqPic || (model.aweme != null && AwemeFilter.isShopVideo(model.aweme))) {
                false
            } else if (model.aweme?.commentConfig?.hasHotComment == true) {
                val aid = model.aweme?.aid
                if (CommentShowManager.hasRequestHotCommentList(aid) ||
                    CommentShowManager.hasShowTagMeButton(aid)
                ) {
                    false
                } else if (aid != null && CommentShowManager.hasShowExposedComment(aid)) {
                    true
                } else if (CommentCacheStore.getStorage().getBoolean(
                        CommentCacheStore.buildKey("is_permanently_exit"),
                        false
                    ).not()
                ) {
                    val nowTime = System.currentTimeMillis()
                    val lastTime = CommentCacheStore.getStorage().getLong(
                        CommentCacheStore.buildKey("last_exit_time_stamp"),
                        -1L
                    )
                    // A stored exit timestamp of -1 means no exit cooldown is active.
                    if (lastTime != -1L) {
                        val config = ExposedConfigHolder.setting
                        // Inside the cooldown the result is false and the method returns early.
                        // Example: exitDays 3 gives 259,200,000 ms, so an exit two days ago
                        // (172,800,000 ms) blocks, while one four days ago resets the timestamp
                        // and continues.
                        if ((nowTime - lastTime) <= config.exitDays * 24 * 3600 * 1000) {
                            exposedCommentShown = false
                            return false
                        }
                        CommentCacheStore.getStorage().storeLong(
                            CommentCacheStore.buildKey("last_exit_time_stamp"),
                            -1L
                        )
                    }
                    val config = ExposedConfigHolder.setting
                    // Shows only while the stored comment list is shorter than maxAppearTimes, so
                    // a cap of 3 allows sizes 0 to 2.
                    CommentCacheStore.getAllCommentList().size < config.maxAppearTimes
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
        return exposedCommentShown
    }

    override fun subscribeVisibility(callback: (Boolean) -> Unit) {
        assemHost.subscribeVisibility(callback)
    }

    /**
     * Resolves the subject exactly as assemHost.subscribeVisibility does, so published values
     * reach its subscribers; with lazyLevel at zero or above, whichever side runs first creates
     * the shared subject.
     */
    override fun publishVisibility(visible: Boolean) {
        val host = assemHost
        val subject = if (host.lazyLevel < 0) {
            host.lazySubject!!.value
        } else {
            host.visibilitySubject ?: EventSubject<Boolean>().also {
                host.visibilitySubject = it
            }
        }
        subject.onNext(visible)
    }

    /**
     * Returns this component when the key's hashCode equals either of two fixed values, otherwise
     * null.
     */
    override fun provideAbility(key: String): Ability? {
        // 按 key 的 hashCode 匹配可提供的能力
        val hashCode = key.hashCode()
        if (hashCode != 54512314 && hashCode != 1580537907) {
            return null
        }
        return this
    }

    /**
     * Both teardown paths clear the bag holding the subscriptions added through
     * subscribeVisibility.
     */
    override fun onBeforeDestroy() {
        assemHost.disposables.clear()
    }

    override fun unBind() {
        assemHost.disposables.clear()
    }
}
