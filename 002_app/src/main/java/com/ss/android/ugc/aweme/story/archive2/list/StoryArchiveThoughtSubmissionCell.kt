package com.ss.android.ugc.aweme.story.archive2.list

import android.view.View
import android.view.ViewGroup
import app.ui.AssemVMFactory
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigWrapper
import app.ui.BlurPostprocessor
import app.ui.BubbleStyle
import app.ui.ChatSourceProvider
import app.ui.ClassReflection
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NewListFactory
import app.ui.OnThisDayLogger
import app.ui.StoryArchiveThoughtPostItem
import app.ui.StoryBubbleView
import app.ui.StringResolver3
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.AvatarUrlMapper
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import online.lihon.tiktok.R
import app.listeners.AxS661S0100000_26_I1

class StoryArchiveThoughtSubmissionCell : PowerCell<StoryArchiveThoughtPostItem>() {

    val viewModelLazy = ViewModelLazy2(
        ClassReflection.create(StoryArchiveV2ArchiveViewModel::class.java),
        null,
        NewListFactory(),
        AssemVMFactory.createFactory(this),
        ViewModelOwnerProvider.create(this),
        AFwS196S0000000_26_I1.`get$arr$`(259),
        null,
        null,
        null
    )
    val avatarViewLazy: LazyValue<AvatarComponentView> =
        LazyFactory.create(AwS529S0100000_26_I1(this, 787))
    val inputViewLazy: LazyValue<View> =
        LazyFactory.create(AwS529S0100000_26_I1(this, 788))

    override fun onCreateItemView(viewGroup: ViewGroup): View {
        return inflateItemView(viewGroup, R.layout.fhw)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val configWrapper = AvatarConfigWrapper(
            AvatarConfigItem(
                ChatSourceProvider.ARCHIVE_V2,
                AvatarConfigParams(
                    null, null, null, null,
                    AFwS149S0000000_26_I1.`get$arr$`(337),
                    null, null, null, null,
                    495
                ),
                4
            )
        )
        val view = avatarView
        val config = view.config
        config.configure(AFwS196S0000000_26_I1.`get$arr$`(258))
        config.setAvatarConfig(configWrapper)
        view.applyConfig(view.config)
        avatarView.layoutDirection = 0
    }

    override fun onBindItemView(item: StoryArchiveThoughtPostItem) {
        super.onBindItemView(item)
        inputViewLazy.value.also {
            (it as StoryBubbleView).apply {
                setBubbleStyle(BubbleStyle.ARCHIVE_POST_ENTRANCE)
                setEnableDarkMode(false)
            }
        }
        val selfIcon = StringResolver3.getString(2131826949)
        (inputViewLazy.value as StoryBubbleView).setHintText(selfIcon)
        val user = item.user
        avatarView.bindUser(
            this,
            user,
            user.uid,
            null,
            false,
            true
        )
        val avatar = itemView.findViewById<SmartImageView>(R.id.c2d)
        // First available avatar size, shown blurred
        val avatarUrl = user.avatarMedium ?: user.avatarThumb ?: user.avatarLarger
        if (avatarUrl == null) {
            avatar.setImageDrawable(null)
        } else {
            val request = ImageLoader.load(AvatarUrlMapper.map(avatarUrl))
            request.postprocessor = BlurPostprocessor(25, 4, 0)
            request.into(avatar)
            ViewUtils.submit(request)
        }

        ViewUtils.bindClickListener(AxS661S0100000_26_I1(this, 15), avatarView)
        avatarView.clickListener.setOnNodeClickListener(AwS591S0100000_26_I1(this, 126))
        ViewUtils.bindClickListener(AxS661S0100000_26_I1(this, 16), itemView)
        ViewUtils.bindClickListener(AxS661S0100000_26_I1(this, 17), inputViewLazy.value)
    }

    fun openThoughtEditor() {
        val isRefreshing = viewModelLazy.value.isRefreshing
        OnThisDayLogger.log(isRefreshing, true)
        SmartRouter.buildRoute(itemView.context, "//story_thought_creation_activity").apply {
            withParam("enter_from", viewModelLazy.value.cursor)
            withParam("enter_method", "click_story_archive_entrance")
            withParam("story_archive_tab_name", "thought_tab")
        }.open()
    }

    val avatarView: AvatarComponentView
        get() = this.avatarViewLazy.value
}
