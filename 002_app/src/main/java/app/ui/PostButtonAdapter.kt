/*
 * Builds and binds the post-button row for an option list. createViewHolder wraps a disabled,
 * margined button in a full-width frame. bindViewHolder ties the holder to the post state, sets
 * the click handler and sets the button text. The ComponentApiTen passed in can supply text that
 * replaces the default string resource.
 */
package app.ui

import lambdas.ClickListener

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.ss.android.ugc.aweme.publish.privacy.PostBtnConfigure
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionSpec

import kotlin.jvm.internal.AwS570S0100000_36_I1

import online.lihon.tiktok.R

class PostButtonAdapter(
    private val visibilityApi: ComponentApiTen
) : OptionController<PostButtonViewHolder, OptionUiState, PostButtonAction>() {

    override fun createViewHolder(context: Context, parent: ViewGroup): PostButtonViewHolder {
        val parentContext = parent.context
        // The frame fills the parent's width, so the inner button's start and end margins can
        // inset it.
        val layday = FrameLayout(parentContext)
        ViewUtils.setLayoutParams(
            layday,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        val layout1 = ButtonView(parentContext, null, 6, 0)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 24 dp is converted, then passed through DensityUtils. The same value is used for both
        // side margins.
        val ux: Int = DensityUtils.toPx(DimensionUtils.dpToPx(24))
        layoutParams.marginStart = ux
        layoutParams.marginEnd = ux
        ViewUtils.applyLayoutParams(layout1, layoutParams)
        layout1.setButtonSize(3)
        layout1.setButtonVariant(0)
        layout1.setButtonStartIcon(R.raw.icon_post)
        // The button starts disabled, and nothing in this adapter enables it directly.
        layout1.setEnabled(false)
        val postText: String = parentContext.getString(2131846930)
        layout1.setText(postText)
        layday.addView(layout1)
        return PostButtonViewHolder(layday, layout1)
    }

    override fun bindViewHolder(holder: PostButtonViewHolder, action: OptionSpec,
                                controller: FlowState<*, *>, configState: PostButtonAction) {
        val postState = controller.get(StateKeys.POST_STATE)
        val observer = AwS570S0100000_36_I1(holder, 256)
        // The observer is bound to the holder and is active only while the lifecycle is at least
        // STARTED.
        observeState(
            postState,
            holder,
            Lifecycle.State.STARTED,
            observer
        )

        // The click handler is built from the configState action passed in.
        ViewUtils.setClickListener(
            holder.textView,
            ClickListener(configState, 17)
        )

        val config: PostBtnConfigure? = visibilityApi.getPostConfigure()
        val view: TextView = holder.textView
        val postText = config?.btnText
        // Null or empty btnText falls back to the default resource string; for example, "" gives
        // the default.
        val text = if (postText != null && postText.length > 0) postText else holder.itemView.context.getString(2131846930)
        view.setText(text)
    }
}
