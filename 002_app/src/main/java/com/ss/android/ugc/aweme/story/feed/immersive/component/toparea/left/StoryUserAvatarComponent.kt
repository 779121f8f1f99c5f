/*
 * Shows the story author's avatar in a feed cell slot and hands that avatar to a story detail
 * morph animation. Setup is spread over the lifecycle. onViewCreated configures the avatar and
 * registers with EventBus, onParentSet registers this component as the animation ability on the
 * ability host, onBindView attaches a layout listener, and onBind binds the author.
 * onBeforeDestroy undoes the registration, the EventBus subscription and the listener. A quick
 * emoji event can also play a short shrink-and-restore scale animation on the slot.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.left

import common.AbilityHost
import common.AbilityLocator
import app.ui.ActiveStatusPanel
import app.ui.ActiveStatusRequest
import common.AvatarBaseConfig
import app.ui.AvatarConfig2
import app.ui.AvatarConfigParams2
import app.ui.AvatarDisplayConfig
import common.AvatarLayoutHelper
import app.ui.ExperimentManager
import app.ui.FeedScene
import common.LayoutChangeListener
import common.LayoutPreloader
import common.LazyFactory
import common.LazyHolder
import common.LazyHolderFactory
import common.LazyValue
import common.QuickEmojiAniEvent
import common.StoryAvatarSetting
import common.StoryExtensions
import common.StringBuilderUtils
import common.Subscribe

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedActivityStatusAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.story.anim.IStoryDetailMorphAnimationAvatarAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class StoryUserAvatarComponent : BaseCellSlotComponent<VideoItemParams>(), IStoryDetailMorphAnimationAvatarAbility {
    @JvmField
    val avatarView: LazyValue<AvatarComponentView?> = LazyFactory.create {
        contentView.findViewById(R.id.v_user_avatar)
    }

    @JvmField
    val abilityHost: LazyHolder<AbilityHost?> = LazyHolderFactory.create {
        AbilityLocator.findHost(this)
    }

    override fun getLayoutResId(): Int = R.layout.story_layout_user_avatar

    override fun isEnabled(item: VideoItemParams): Boolean = slotConfig.enabled

    override fun loadLayout() {
        // 布局加载完成后回到默认流程
        LayoutPreloader.load(this, "story_layout_user_avatar", true) {
            super.loadLayout()
        }
    }

    override fun onSlotAttach() {}

    override fun onSlotDetach() {}

    /**
     * If the view already has a size, the layout is applied at once. Otherwise only the listener
     * applies it, after a later layout pass gives the view a size.
     */
    override fun onBindView(contentView: View) {
        getAvatarView()?.let { avatarView ->
            // 宽高已确定时立即执行布局
            if (avatarView.width > 0 && avatarView.height > 0) {
                AvatarLayoutHelper.applyLayout(avatarView)
            }
            // 添加布局监听
            avatarView.addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    fun getAvatarView(): AvatarComponentView? = avatarView.value

    /**
     * Registration needs the ability host, looked up here once the parent is set. The same host
     * and class are used to unregister in onBeforeDestroy.
     */
    override fun onParentSet() {
        super.onParentSet()
        abilityHost.value?.let {
            AbilityLocator.registry(it, this, IStoryDetailMorphAnimationAvatarAbility::class.java, null, null)
        }
    }

    override fun onBind(item: VideoItemParams) {
        val params = item
        getAvatarView()?.let { view ->
            val authorUid = params.aweme.authorUid
            view.bindAuthor(this, params.aweme.author, authorUid, null, false, true)
        }
    }

    @JvmField
    val layoutChangeListener: LayoutChangeListener = LayoutChangeListener

    /**
     * Picks the uid in this order. A reveal story returns the literal reveal_story, and a story
     * aweme returns the aid of the aweme resolved through the feed gate. Anything else returns the
     * bound aweme's author uid, which is null when nothing is bound.
     */
    override fun getCurrentUid(): String? {
        if (isRevealStory()) {
            return "reveal_story"
        }
        if (StoryExtensions.isStoryAweme((boundItem?.data as VideoItemParams?)?.aweme)) {
            return ExperimentManager.instance
                .feedGate()
                .resolveAweme(hierarchyData.panel?.fragment, (boundItem?.data as VideoItemParams?)?.aweme)
                ?.aid
        }
        val currentUid: String? = (boundItem?.data as VideoItemParams?)?.aweme?.authorUid
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("getCurrentUid: uid=")
                .append(currentUid)
                .append(", nickName = ")
                .append((boundItem?.data as VideoItemParams?)?.aweme?.author?.nickname)
        )
        return currentUid
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Runs once per created view and ends with updateConfig, so the view applies the modified
        // config.
        getAvatarView()?.let { avatarView ->
            val componentConfig: AvatarConfig2 = avatarView.config
            val applyBaseConfig: (AvatarBaseConfig) -> Unit = { baseConfig ->
                baseConfig.ownerComponent = this
            }
            applyBaseConfig(componentConfig.baseConfig)

            // active is assigned exactly once inside let, while scene stays null unless an
            // activity status ability is found. Without that ability, both reach the config as
            // null.
            val active: ActiveStatusPanel?
            var scene: ActiveStatusRequest? = null
            AbilityLocator.findHost(this).let {
                val ability: IFeedActivityStatusAbility? = AbilityLocator.findAbility(it, IFeedActivityStatusAbility::class.java, null)
                active = if (ability != null) {
                    val statusInfo: ActiveStatusPanel = ability.getActivityStatus()
                    scene = ability.getActivityInfo()
                    statusInfo
                } else {
                    null
                }
            }
            // Uses the story detail avatar scene together with whatever status panel and activity
            // info were found above.
            val config = AvatarConfigParams2(
                FeedScene.STORY_DETAIL_AVATAR,
                scene,
                false,
                false,
                active,
                110
            )

            componentConfig.applyDisplayConfig(
                AvatarDisplayConfig(config, 2)
            )

            avatarView.updateConfig(avatarView.config)
        }

        // 注册 EventBus 以接收 [QuickEmojiAniEvent]
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering from EventBus here stops onQuickEmojiAniComplete from reaching a destroyed
     * component. Removing the listener matches the add in onBindView.
     */
    override fun onBeforeDestroy() {
        abilityHost.value?.let {
            AbilityLocator.unregistry(it, IStoryDetailMorphAnimationAvatarAbility::class.java, null)
        }
        EventBus.getDefault().unregister(this)
        val setting = StoryAvatarSetting.value
        getAvatarView()?.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * True only when the aweme resolved through the feed gate for the panel's fragment has the aid
     * reveal_story. A null resolution gives false.
     */
    fun isRevealStory(): Boolean =
        ExperimentManager.instance
            .feedGate()
            .resolveAweme(hierarchyData.panel?.fragment, (boundItem?.data as VideoItemParams?)?.aweme)
            ?.aid == "reveal_story"

    /**
     * Plays a 200 ms pulse on the whole slot content. It scales linearly from 1 to 0.6 over 100
     * ms, then back to 1 over 100 ms, with the two sets chained by playSequentially so the restore
     * starts only after the shrink ends.
     */
    @Subscribe
    fun onQuickEmojiAniComplete(event: QuickEmojiAniEvent) {
        // 仅在作者 uid 为空时播放缩放动画
        if ((boundItem?.data as VideoItemParams).aweme.authorUid != null) return

        AnimatorSet().let { shrink ->
            shrink.setDuration(100)
            shrink.interpolator = LinearInterpolator()
            shrink.playTogether(
                ObjectAnimator.ofFloat(contentView, "scaleX", 1f, 0.6f),
                ObjectAnimator.ofFloat(contentView, "scaleY", 1f, 0.6f),
            )
            AnimatorSet().let { restore ->
                restore.setDuration(100)
                restore.interpolator = LinearInterpolator()
                restore.playTogether(
                    ObjectAnimator.ofFloat(contentView, "scaleX", 0.6f, 1f),
                    ObjectAnimator.ofFloat(contentView, "scaleY", 0.6f, 1f),
                )
                AnimatorSet().let { sequence ->
                    sequence.playSequentially(shrink, restore)
                    sequence.start()
                }
            }
        }
    }

    /**
     * Returns null for a reveal story, so no avatar takes part in the morph animation. Otherwise
     * it prefers realAvatarView and falls back to avatar, and it can still be null if the avatar
     * view or both of these are missing.
     */
    override fun getAvatarViewForAnim(): View? {
        if (isRevealStory()) {
            return null
        } else {
            val avatarView: View? = getAvatarView()?.realAvatarView ?: getAvatarView()?.avatar
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("getAvatarView: size=")
                    .append(avatarView?.width)
                    .append('x')
                    .append(avatarView?.height)
                    .append(", uid=")
                    .append((boundItem?.data as VideoItemParams?)?.aweme?.authorUid)
                    .append(", nickName = ")
                    .append((boundItem?.data as VideoItemParams?)?.aweme?.author?.nickname)
            )
            return avatarView
        }
    }
}
