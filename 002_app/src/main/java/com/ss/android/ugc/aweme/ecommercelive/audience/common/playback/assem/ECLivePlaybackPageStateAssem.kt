/*
 * Builds the loading and error layer of the playback page. It finds the loading view, the error
 * image and texts, and a retry control. It fills the image and texts from resources and gives the
 * retry control a faint rounded background. It then subscribes to the view model's page state and
 * binds separate click listeners to the error icon and the retry view.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem

import adapters.ViewModelLambda
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AssemVMFactory
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.ui.LoadingView
import app.ui.NoopComponentMarker
import app.PageStateKeys
import app.PageStateProperty
import app.ViewUtils
import clicklisteners.ClickListenerLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.ECLivePlaybackViewModel
import kotlin.jvm.internal.AwS568S0100000_34_I1
import online.lihon.tiktok.R

class ECLivePlaybackPageStateAssem : UIContentAssem() {

    /**
     * The view model is resolved lazily, like the other playback assems, with PageStateKeys as its
     * key set.
     */
    val vmLazy: AssemVMLazy = ECLivePlaybackViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            ViewModelLambda(vmClass, 63),
            PageStateKeys.INSTANCE,
            null,
            true,
        )
    }
    val viewModel: ECLivePlaybackViewModel
        get() = vmLazy.value as ECLivePlaybackViewModel

    var rootLayout: ConstraintLayout? = null
    var errorIcon: TuxIconView? = null
    var loadingView: LoadingView? = null
    var errorImage: ImageView? = null
    var errorTitleView: TuxTextView? = null
    var errorDescView: TuxTextView? = null
    var retryView: TuxTextView? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        rootLayout = view.findViewById(R.id.e33)
        errorIcon = view.findViewById(R.id.lsq)
        loadingView = view.findViewById(R.id.oaj)
        errorImage = view.findViewById(R.id.lt1)
        errorTitleView = view.findViewById(R.id.tvErrorTitle)
        errorDescView = view.findViewById(R.id.tvErrorDesc)
        retryView = view.findViewById(R.id.tvRetry)

        // The drawable is built under a ContextThemeWrapper with style y1 around the assem's
        // context, so themed attributes resolve against that style rather than the view's theme.
        errorImage?.setImageDrawable(
            DrawableBuilder().apply { resId = R.drawable.ne }.build(
                ContextThemeWrapper(context, R.style.y1)
            )
        )
        // The three texts are set once here from string resources given by raw id. Nothing in this
        // file changes them later.
        errorTitleView?.text = view.context.getString(2131833660)
        errorDescView?.text = view.context.getString(2131833659)
        retryView?.text = view.context.getString(2131833661)

        retryView?.background = GradientDrawableBuilder().apply {
            // Alpha 31 of 255 is about 12% opacity (31 / 255 ≈ 0.12), giving a faint white fill
            // behind the retry text.
            color = Color.argb(31, 255, 255, 255)
            cornerRadius = DpConverter.dp(6)
        }.build(view.context)

        // The page state subscription is made after the views are found, so its callback, built
        // with this assem, sees them set.
        viewModel.subscribeState(PageStateProperty.INSTANCE, null, AwS568S0100000_34_I1(this, 23))
        // Each listener is bound only if its view was found. The error icon and the retry view get
        // separate ClickListenerLambda instances.
        errorIcon?.let { icon ->
            ViewUtils.bindClickListener(ClickListenerLambda(this, 3), icon)
        }
        retryView?.let { retry ->
            ViewUtils.bindClickListener(ClickListenerLambda(this, 4), retry)
        }
    }
}
