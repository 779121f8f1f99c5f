/*
 * Runs the publish button of the poll creation screen. Its enabled state follows the CanPublish
 * property of the poll creation view model, which is shared by scope with the content assem.
 * onViewCreated subscribes first, then looks up and caches the button, so a value that arrives
 * before the button is found is simply dropped. The create param is read under the same key as the
 * content assem, but through a plain param provider.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.poll

import X.AssemHostRef
import X.AssemLifecycleConfig
import X.AssemParamLazy
import X.AssemParamProvider
import X.AssemSubscriptions
import X.AssemViewModels
import X.CanPublishProperty
import X.PollCreateParam
import X.PublishButton
import X.ScopedViewModelLazy
import X.ViewModelExtras
import X.ViewModelStoreOwners
import X.ViewUtils
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollCreateViewModel
import online.lihon.tiktok.R

// Poll publish button.
class PollPublishButtonAssem : UISlotAssem() {

    /**
     * The param is read through AssemParamProvider, while the content assem uses a slot provider
     * for the same key.
     */
    val param = AssemParamLazy<PollCreateParam>(
        checkSupervisorPrepared(),
        AssemParamProvider(this, PollCreateParam::class.java, "bulletin_board_poll_create_param")
    )

    val pageViewModel = ScopedViewModelLazy(
        BulletinPollCreateViewModel::class,
        { javaClass.name },
        ViewModelExtras(),
        AssemViewModels.storeOwnerProviderOf(this),
        ViewModelStoreOwners.of(this),
        { it },
        { this },
        AssemLifecycleConfig(this, true, true),
        AssemHostRef(this)
    )

    /**
     * Stays null if the layout has no button with this id; both the subscription and the click
     * wiring allow for that.
     */
    var publishButton: PublishButton? = null

    override fun getLayoutId(): Int = R.layout.a8h

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The subscription is made before the button is found, and the safe call turns any earlier
        // emission into a no-op.
        AssemSubscriptions.subscribe(this, pageViewModel.value, CanPublishProperty.INSTANCE, null, { canPublish: Boolean ->
            publishButton?.isEnabled = canPublish
        }, 6)

        // The button is cached so the subscription callback can reach it later.
        val button = view.findViewById<PublishButton>(R.id.dbt)
        publishButton = button
        if (button != null) {
            ViewUtils.setButtonClickListener(button, View.OnClickListener { })
        }
    }
}
