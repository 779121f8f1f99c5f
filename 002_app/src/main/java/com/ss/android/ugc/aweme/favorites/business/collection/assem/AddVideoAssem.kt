/*
 * Sets up the add-video panel of a collection once its view exists. It finds a status view, a
 * second view and the submit button, gives the button a label formatted with a count of 0, and
 * attaches a click dispatcher. It then subscribes to the content view model's add-video state,
 * passing those views and the context to the handlers.
 */
package com.ss.android.ugc.aweme.favorites.business.collection.assem

import android.view.View
import app.lambda.ViewModelKeyLambda
import app.ui.AddVideoScene
import app.ui.AddVideoStateCallback
import app.ui.AddVideoStateProperty
import app.ui.AddVideoVmInit
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.ButtonView
import app.ui.FeatureFlags9
import app.ui.StatusView
import app.ui.ViewUtils
import app.ui.click.ClickDispatcher2
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.favorites.business.collection.vm.VideoCollectionContentViewModel
import kotlin.jvm.internal.AwS217S0300000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

class AddVideoAssem : UIContentAssem() {
    var addVideoScene: AddVideoScene? = null
    val apiComponent = FeatureFlags9.abilityMode

    val contentVM: VideoCollectionContentViewModel by AssemViewModelFactory.create(
        this, AssemViewModelFactory.defaultOwner(this, VideoCollectionContentViewModel::class), AssemConfig.INSTANCE, AssemLazyConfig.DEFAULT, ViewModelKeyLambda(
            VideoCollectionContentViewModel::class, 48
        ), AddVideoVmInit.INSTANCE, null, true
    )
    /**
     * Created only when abilityMode is negative; for zero or positive modes this stays null, so
     * every reader must handle null.
     */
    val buildFlag = if (apiComponent < 0) lazy(AwS529S0100000_26_I1(this, 230)) else null

    override fun onViewCreated(view: View) {
        val data1 = (view.findViewById<StatusView>(R.id.x73))
        val viewById = (view.findViewById<View>(R.id.xn1))
        val submitButton: ButtonView = view.findViewById(R.id.tv_submit)
        // The label is formatted with "0" as its only argument, so it reads as an empty selection
        // before any state arrives.
        submitButton.setText(
            ViewUtils.format(
                view.context.getString(2131835278),
                *arrayOf<Any>("0")
            )
        )
        ViewUtils.setClickListener(ClickDispatcher2(this, 3, 42), submitButton)
        val context = view.context
        // The subscription comes after the lookups because its handlers capture these views; the
        // status view goes to three of them.
        contentVM.asyncSubscribe(
            AddVideoStateProperty.INSTANCE,
            null,
            AwS217S0300000_26_I1(context, data1, this, 4),
            AwS529S0100000_26_I1(data1, 233),
            AddVideoStateCallback(
                this,
                viewById,
                data1,
                context,
                submitButton
            )
        )
    }
}
