/*
 * Shows the undo toast in a story cell. Its title is a string resource formatted with the author's
 * nickname. Its action button calls vm.onUndoDislike with the bound item, which reverses what the
 * dislike component requested. The rounded, themed background is built once, when the view is
 * created.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.dislike

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AssemTrace
import app.ui.AssemVMFactory
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.immersive.follow.StoryImmersiveBottomBarVM
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class ImmersiveStoryUndoAssem : BaseCellSlotComponent<VideoItemParams>() {
    /**
     * The layout root must be a ViewGroup whose child 0 is a TextView and whose child 1 is a
     * TuxTextView, otherwise the cast fails on first access.
     */
    val titleTextView: TextView by lazy {
        (contentView as ViewGroup).getChildAt(0) as TextView
    }

    val actionButton: TuxTextView by lazy {
        (contentView as ViewGroup).getChildAt(1) as TuxTextView
    }

    val vm: StoryImmersiveBottomBarVM by StoryImmersiveBottomBarVM::class.let { vmClass ->
        ViewModelLazyFactory.viewModelDelegate(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            ViewModelScope,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            null,
            { it }
        )
    }

    // Inflation runs inside a named trace section
    override fun onInflateView() {
        AssemTrace.traceSection(this, "story_video_dislike_undo_toast", true) {
            super.onInflateView()
        }
    }

    override fun onBind(item: VideoItemParams) {
        // Without a context, bind is skipped completely and the previous title and listener
        // remain.
        val hostContext = context ?: return
        val titleTemplate = hostContext.getString(2131838018) ?: return
        val author = item.aweme?.author
        // A missing aweme, author or nickname gives an empty name, and the template is still
        // formatted with it.
        val name = author?.nickname ?: ""
        titleTextView.text = ViewUtils.formatString(titleTemplate, name)

        // The listener is replaced on each bind so that undo acts on the current item.
        ViewUtils.setTuxTextClickListener(actionButton, View.OnClickListener {
            vm.onUndoDislike(item)
        })
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The 14 dp radius is converted to pixels, and the color attribute is resolved against the
        // view's own context theme.
        contentView.background = GradientDrawableBuilder().apply {
            radius = DpConverter.dp(14)
            colorAttr = R.attr.a23
        }.build(contentView.context)
    }

    override fun getLayoutId(): Int = R.layout.flc
}
