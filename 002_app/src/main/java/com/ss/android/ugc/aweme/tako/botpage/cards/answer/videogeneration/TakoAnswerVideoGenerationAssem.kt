/*
 * Supplies the video generation answer card. Before each bind it resolves a TakoCardAbility and
 * attaches it to the root view ahead of the base bind. The ability comes either lazily or from a
 * cached lookup, depending on the injectMode read at construction. The card also sizes its bubble
 * for tablets, installs its own long-click listener and builds the long-press menu through
 * ActionBuilder.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.videogeneration

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.ActionBuilder
import app.ui.AvatarView
import app.ui.CardBinder
import app.ui.CheckBoxView
import app.ui.DeviceUtils
import app.ui.FeatureFlags
import app.ui.FragmentFinder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LongClickListener
import app.ui.StoryCardView
import app.ui.VideoGenerationModel
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import online.lihon.tiktok.R

/**
 * 生视频卡片UI
 */
class TakoAnswerVideoGenerationAssem : TakoAnswerBaseAssem<VideoGenerationModel>() {

    var cardAbility: TakoCardAbility? = null
    var descriptionView: View? = null
    /**
     * This is read once per instance, so a later flag change does not switch how the ability is
     * resolved.
     */
    val injectMode: Int = FeatureFlags.injectMode

    // 注入模式小于0时，卡片能力通过懒加载获取
    val lazyCardAbility: LazyValue<TakoCardAbility>? = if (injectMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.locate(this), TakoCardAbility::class.java, null)
    } else null

    override fun getBubbleView(): StoryCardView {
        val videoCardView: StoryCardView = containerView
        // The width is written into the existing layout params each time the bubble is requested:
        // full width on tablets, content width otherwise.
        if (DeviceUtils.isTablet()) {
            videoCardView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            videoCardView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return videoCardView
    }

    override fun getLayoutId(): Int {
        return R.layout.ftk
    }

    override fun getContentView(): AvatarView? {
        return requireRootView().findViewById(R.id.blf)
    }

    override fun getFooterView(): CheckBoxView? {
        return requireRootView().findViewById(R.id.vqp)
    }

    override fun setupLongClick() {
        getLongClickView()?.setOnLongClickListener(LongClickListener(this, 5))
    }

    override fun onBind(model: VideoGenerationModel) {
        val ability: TakoCardAbility? = if (injectMode < 0) {
            // lazyCardAbility is only created when injectMode is negative, which is the same test
            // used here.
            lazyCardAbility!!.value
        } else {
            // The first lookup result is cached. A null result is stored as null, so the lookup
            // repeats on the next bind.
            cardAbility ?: AbilityLocator.findAbility(AbilityLocator.locate(this), TakoCardAbility::class.java, null)
                .also { cardAbility = it }
        }
        // The ability is attached to the root view before super.onBind runs.
        AbilityBinder.attach(requireRootView(), AbilityBinder.of(ability))
        super.onBind(model)

        descriptionView?.let {
            // The view is shown only for a non-null, non-empty description, and nothing changes
            // when descriptionView is null.
            ViewUtils.setVisible(it, !model.description.isNullOrEmpty())
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        CardBinder.bind(this, null) {
            getContentView()?.avatarData = it.imAvatar
        }
    }

    override fun buildLongPressMenu(v: View, host: AbilityHost, m: Message): List<*>? {
        return ActionBuilder.build(
            v,
            m,
            host,
            getHostContext(),
            null,
            ActionBuilder.buildParam(FragmentFinder.findFragment(this), m, host, null)
        )
    }
}
