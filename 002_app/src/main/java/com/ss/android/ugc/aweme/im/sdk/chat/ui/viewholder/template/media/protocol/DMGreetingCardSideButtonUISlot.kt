/*
 * Controls a side button on a greeting-card message cell and decides, on each bind, whether it is
 * shown. bindItem reads the card component's status. With no status, or a status the message
 * helper reports as handled, the button is hidden and binding stops. Otherwise an experiment may
 * recolor a text view, and the button is shown with a click listener for the current message. The
 * button and the skeleton cell ability sit in lazy holders, so each is created on its first use in
 * bindItem or bindView.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import android.view.View
import android.widget.TextView
import app.ui.ActivityAttachedChecker
import app.ui.AiChatbotChecker
import app.ui.AssemVMFactory
import app.ui.CardStatus
import app.ui.ChatMessage2
import app.ui.DslBuilderHolder
import app.ui.IdentityFunction47
import app.ui.LazyFactory
import app.ui.LazyFactory4
import app.ui.MessageStatusHelper
import app.ui.NoopComponentMarker
import app.ui.SlotConfig
import app.ui.StringResolver3
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.experiment.IMOperateBtnColorAB
import com.ss.android.ugc.aweme.im.message.template.component.GreetingCardInfoComponent
import com.ss.android.ugc.aweme.im.messagelist.api.model.SkeletonLayoutCellAbility
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel
import kotlin.jvm.internal.AwS532S0100000_29_I1
import lambdas.ItemClickLambda
import lambdas.ViewModelFactoryLambda
import online.lihon.tiktok.R

class DMGreetingCardSideButtonUISlot : ReusedSkeletonUISlotAssem(SlotConfig.DEFAULT) {
    private val viewModel: GreetingCardViewModel by run {
        val kClass = GreetingCardViewModel::class
        ViewModelLazyFactory.create(
            this,
            AssemVMFactory.getStoreOwner(this, kClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            ViewModelFactoryLambda(kClass, 225),
            null,
            IdentityFunction47.INSTANCE
        )
    }

    @JvmField
    val abilityLazy = LazyFactory4.createLazyValue(AwS532S0100000_29_I1(this, 675))

    @JvmField
    val buttonLazy = LazyFactory.createLazy(AwS532S0100000_29_I1(this, 674))

    /**
     * A missing component and a component with a null status take the same early-return path. Each
     * path sets the button's visibility explicitly, so a bind never depends on what an earlier
     * bind left behind.
     */
    override fun bindItem(chatMessage2: ChatMessage2, obj: Any?) {
        val component: GreetingCardInfoComponent? = AiChatbotChecker.getGreetingComponent(chatMessage2)
        val status: CardStatus? = component?.status
        if (status == null || MessageStatusHelper.isHandled(chatMessage2, status)) {
            ActivityAttachedChecker.hideView(buttonLazy.value as View?)
            return
        }
        // When the experiment is off, the text color is left as it is.
        if (IMOperateBtnColorAB.isEnabled()) {
            val textView = getView4().findViewById<TextView>(R.id.qep)
            // findViewById returns null when the view has no child with that id, and the recolor
            // is then skipped.
            if (textView != null) {
                textView.setTextColor(StringResolver3.resolveColor(R.attr.a2c))
            }
        }
        ActivityAttachedChecker.showView(buttonLazy.value as View?)
        // The listener lambda captures the message being bound, so each bind installs a listener
        // for that message.
        ViewUtils.setClickListener(buttonLazy.value as TuxTextView?, ItemClickLambda(this, chatMessage2, 31))
    }

    override fun bindView(view: View) {
        val skeletonLayoutCellAbility = abilityLazy.value as SkeletonLayoutCellAbility?
        if (skeletonLayoutCellAbility != null) {
            skeletonLayoutCellAbility.IO(view)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cro
    }
}
