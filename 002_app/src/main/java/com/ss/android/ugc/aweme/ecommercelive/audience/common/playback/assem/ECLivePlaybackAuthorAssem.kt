/*
 * Shows the author's avatar, name and an action control inside a rounded container on the playback
 * page. It obtains ECLivePlaybackViewModel through AssemVMFactory and finds its views in
 * onViewCreated. It then styles the container and caps its width. Next it subscribes to the author
 * name, avatar and action properties, and binds a click listener to the action view.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem

import adapters.ViewModelLambda
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ActionView
import app.ui.AssemVMFactory
import app.AuthorActionProperty
import app.AuthorAvatarProperty
import app.AuthorNameProperty
import app.AuthorStateKeys
import app.ConstraintLayoutParams
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.EnterParamProvider
import app.ui.GradientDrawableBuilder
import app.ui.ImageUrlBuilder2
import app.ui.NoopComponentMarker
import app.PlaybackEnterParams
import app.SupervisorLazy
import app.ViewUtils
import clicklisteners.ClickListenerLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.ECLivePlaybackViewModel
import kotlin.jvm.internal.AwS568S0100000_34_I1
import online.lihon.tiktok.R

class ECLivePlaybackAuthorAssem : UIContentAssem() {

    /**
     * The view model is resolved lazily, with the owner chosen by resolveOwner for the
     * ECLivePlaybackViewModel class. It is first accessed through viewModel in onViewCreated.
     */
    val vmLazy: AssemVMLazy = ECLivePlaybackViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            ViewModelLambda(vmClass, 61),
            AuthorStateKeys.INSTANCE,
            null,
            true,
        )
    }
    /**
     * The value is cast on every access, so a lazy that yields another type fails here with a
     * ClassCastException.
     */
    val viewModel: ECLivePlaybackViewModel
        get() = vmLazy.value as ECLivePlaybackViewModel

    /**
     * The enter parameters are read as PlaybackEnterParams under the key assem_enter_params and
     * wrapped in SupervisorLazy.
     */
    val enterParams = SupervisorLazy(
        checkSupervisorPrepared(),
        EnterParamProvider(this, PlaybackEnterParams::class.java, "assem_enter_params"),
    )

    /**
     * The view fields stay null until onViewCreated, and stay null if an id is absent from the
     * inflated view. That is why every later use goes through safe calls.
     */
    var avatarView: SmartImageView? = null
    var authorNameView: TuxTextView? = null
    var actionView: ActionView? = null
    var containerLayout: ConstraintLayout? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        avatarView = view.findViewById(R.id.ls_)
        authorNameView = view.findViewById(R.id.tvAuthorName)
        actionView = view.findViewById(R.id.csi)
        containerLayout = view.findViewById(R.id.bfq)

        containerLayout?.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.ei
            cornerRadius = DpConverter.dp(200)
        }.build(view.context)

        // When the container has ConstraintLayout params, its width is capped at half the screen
        // width, using integer division. For example, a 1081px-wide screen gives a maximum of
        // 540px.
        containerLayout?.layoutParams?.let {
            if (it is ConstraintLayoutParams) {
                it.matchConstraintMaxWidth = ImageUrlBuilder2.screenWidth() / 2
            }
        }
        // These subscriptions are made after the views are found, so the callbacks, each built
        // with this assem, see the view fields already set.
        viewModel.subscribeState(AuthorNameProperty.INSTANCE, null, AwS568S0100000_34_I1(this, 19))
        viewModel.subscribeState(AuthorAvatarProperty.INSTANCE, null, AwS568S0100000_34_I1(this, 20))
        viewModel.subscribeState(AuthorActionProperty.INSTANCE, null, AwS568S0100000_34_I1(this, 21))
        // The click listener is bound only when the action view exists in the layout.
        actionView?.let { v ->
            ViewUtils.bindClickListener(ClickListenerLambda(this, 1), v)
        }
    }
}
