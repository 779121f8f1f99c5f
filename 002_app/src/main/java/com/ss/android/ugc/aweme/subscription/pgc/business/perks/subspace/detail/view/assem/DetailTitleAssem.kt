package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import app.ui.AbilityLocator
import app.ui.AppContext
import app.ui.AssemScopes
import app.ui.AssemStoreProviders
import app.ui.AssemSubscriptions
import app.ui.AssemViewModelFactory
import app.ui.BooleanUtils
import app.ui.DetailCloseStateProperty
import app.ui.DetailPostStateProperty
import app.ui.DetailTitleVMConfig
import app.ui.FeedContext
import app.ui.FragmentFinder
import app.ui.IconDrawableBuilder
import app.ui.SourceFinder
import app.ui.ThemeColors
import app.ui.TouchAreaUtils
import app.ui.ViewDrawableLoaderAlt
import app.ui.ViewUtils
import Y.ACListenerS149S0100000_22_I1
import Y.AObjectS87S0100000_22_I1
import com.bytedance.android.livesdk.chatroom.api.SpacePost
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm.SubSpaceDetailVM
import app.ui.click.AbS62S0100000_22_I1
import kotlin.jvm.internal.AFwS228S0000000_14_I1
import kotlin.jvm.internal.AwS448S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R

class DetailTitleAssem : UIContentAssem() {
    val vm: SubSpaceDetailVM by SubSpaceDetailVM::class.let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.defaultKey(this, viewModelClass),
            AssemScopes.INSTANCE,
            AssemStoreProviders.DEFAULT,
            AObjectS87S0100000_22_I1(viewModelClass, 110),
            DetailTitleVMConfig.INSTANCE,
            null,
            true,
        )
    }

    var cachedSource: FeedContext? = null
    fun getSource(): FeedContext? {
        if (cachedSource == null) {
            val sourceWrapper = SourceFinder.find(AbilityLocator.of(this), "source_default_key", FeedContext::class.java, null)
            cachedSource = sourceWrapper?.source as FeedContext?
        }
        return cachedSource
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val closeBtn = view.findViewById<TuxIconView>(R.id.cyq)
        when {
            !vm.isAvailable() -> ViewUtils.setVisibility(closeBtn, 8)
            BooleanUtils.isTrue(getSource()?.showIcon) -> ViewUtils.setVisibility(closeBtn, 8)
            else -> {
                val color = ThemeColors.resolveAttribute(R.attr.fdd, closeBtn.context)
                if (color != 0) {
                    val iconBuilder = IconDrawableBuilder()
                    iconBuilder.color = color
                    iconBuilder.tint = R.attr.fel
                    closeBtn.setTuxIcon(iconBuilder)
                }
                TouchAreaUtils.expand(10, closeBtn)
                ViewUtils.setClickListener(AbS62S0100000_22_I1(this, 17), closeBtn)

                AssemSubscriptions.selectSubscribe(
                    this,
                    vm,
                    DetailCloseStateProperty.INSTANCE,
                    null,
                    AFwS228S0000000_14_I1.`get$arr$`(21),
                    6,
                )
            }
        }
        val title = view.findViewById<TextView>(R.id.title)
        getSource()?.post?.let { post ->
            bindTitle(post, title)
        }
        AssemSubscriptions.selectSubscribe(
            this,
            vm,
            DetailPostStateProperty.INSTANCE,
            null,
            AwS448S0200000_22_I1(this, title, 8),
            6,
        )

        FragmentFinder.findFragment(this)?.let {
            if (it is SubSpaceDetailDialogFragment) {
                val dialogCloseBtnView = view.findViewById<View>(R.id.bs7)
                TouchAreaUtils.expand(10, dialogCloseBtnView)
                ViewUtils.setClickListener(ACListenerS149S0100000_22_I1(it, 162), dialogCloseBtnView)
            }
        }
    }

    fun bindTitle(post: SpacePost, view: TextView) {
        val span = SpannableStringBuilder()
        val placeHolder: Drawable = ColorDrawable(0)
        placeHolder.setBounds(0, 0, view.textSize.toInt(), view.textSize.toInt())
        val iconText = Ref.ObjectRef<String>()
        var topicText = ""
        iconText.element = ""
        if (post.pollInfo != null) {
            iconText.element = "ttlive_sub_space_ic_poll.png"
            topicText = "#${AppContext.getString(R.string.fb5x)}"
        } else {
            iconText.element = "ttlive_sub_space_ic_chat.png"
            post.category?.topicCategoryText?.let { chatTv ->
                topicText = "#$chatTv"
            }
        }
        val picture = ViewDrawableLoaderAlt(view, placeHolder, AwS525S0100000_22_I1(iconText, 404))
        // The icon span replaces a single placeholder character.
        span.append(".")
        val dotIndex = span.length - 1
        try {
            span.setSpan(picture, dotIndex, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        span.append(" ")
        span.append(topicText)
        view.text = span
    }
}
