package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.viewModelScope

import app.ui.ActionButton2
import app.ui.ActivityScope
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.CoroutineLauncher
import app.ui.DispatcherHolder
import app.ui.ErrorReporter20
import app.ui.GlobalViewModelConfig
import app.ui.ImageCallbacks
import app.ui.ImageEvents
import app.ui.ImageListViewModelConfig
import app.ui.ImageLoadCoroutine
import app.ui.ImageStateSubscriptions
import app.ui.ImageSubscriptions
import app.ui.LifecycleBinder
import app.ui.MainScheduler
import app.ui.QueryCert
import app.ui.SafeContentResolver
import app.ui.StatusView
import app.ui.ViewUtils

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel
import com.ss.android.ugc.aweme.sticker.IStickerViewService

import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1
import kotlin.jvm.internal.AwS592S0100000_27_I1

import lambda.ViewModelInitializer

import online.lihon.tiktok.R

import ecommerce.clicklisteners.ActionClickListener

class BillboardImagesAssem : UIContentAssem(),
    ImageCallbacks {

    val viewModel: ImageListViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, ImageListViewModel::class),
        AssemLazyConfig.DEFAULT,
        AssemScopes.DEFAULT,
        ViewModelInitializer(ImageListViewModel::class, 110),
        ImageListViewModelConfig.INSTANCE,
        null,
        true
    )

    private val globalViewModel: BillboardGlobalViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, BillboardGlobalViewModel::class),
        AssemLazyConfig.DEFAULT,
        AssemScopes.DEFAULT,
        ViewModelInitializer(BillboardGlobalViewModel::class, 111),
        GlobalViewModelConfig.INSTANCE,
        null,
        true
    )

    // Views are looked up again on every access until found
    var container: FrameLayout? = null
        get() {
            if (field == null) {
                field = rootView?.findViewById(R.id.nzd)
            }
            return field
        }

    var contentLayout: LinearLayout? = null
        get() {
            if (field == null) {
                field = rootView?.findViewById(R.id.nyy)
            }
            return field
        }

    var extraView: View? = null

    var tipView: StatusView? = null
        get() {
            if (field == null) {
                field = rootView?.findViewById(R.id.zu4)
            }
            return field
        }

    var actionButton: ActionButton2? = null
        get() {
            if (field == null) {
                field = rootView?.findViewById(R.id.csw)
            }
            return field
        }

    var layoutInflater: LayoutInflater? = null

    var actionClickHandler: AwS561S0100000_27_I1? = null

    var secondaryHandler: AwS561S0100000_27_I1? = null

    override fun onScanResult(first: String?, second: String?, third: String?) {

    }

    override fun loadImage(path: String?) {
        var target = path
        if(target.isNullOrEmpty()) {
            return
        }
        // Resolve a content:// URI to a file path
        if (target.startsWith("content://", false)) {
            val contentResolver = rootView.context.contentResolver
            val contentUri = UriProtector.parse(target)
            val cursor = SafeContentResolver.query(contentResolver, contentUri, null, null, null, null,
                QueryCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmZZPb2TzaSm6ItPsk1vIiKahyiP6OhAurIPQT2gRDgJVHDt7yAflBbyFbBZHjObXzmT6dg9zX/mJK785yPffW3Qpu8vXIXbEpHrVUDjk151okR6Kk9ZPbDCCaR2zVhphdCd/AVy8ae4D5bIIHVsTU0+eGTqxBXPJGFvgZ9/CZ7Il6IVw6VQEhAqFB2VluvoVx0okBR38WJ4duaPg8j4lCnxwbYA==",
                    null))
            if (cursor == null) {
                target = contentUri.path.toString()
            } else {
                cursor.moveToFirst()
                target = cursor.getString(cursor.getColumnIndex("_data"))
                cursor.close()
            }
        }
        val model = viewModel
        model.setState(AFwS198S0000000_27_I1.`get$arr$`(223))
        model.loadImageJob = CoroutineLauncher.launch(model.viewModelScope, DispatcherHolder.background, null,
            ImageLoadCoroutine(model, target, null), 2)
    }

    override fun onImagesChanged(list: List<String>) {

    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.get().getService(IStickerViewService::class.java).removeScanPhotoListListener(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val context = view.context ?: this.context
        ErrorReporter20.report(context, contentLayout)
        val activity = ActivityScope.getActivity(this) ?: return
        ServiceManager.get().getService(IStickerViewService::class.java).initGalleryModule(activity, this)

        layoutInflater = ViewUtils.layoutInflaterOf(view.context)

        AssemEventBinder.bind(this, AwS561S0100000_27_I1(this, 133))

        actionButton!!.setButtonVariant(1)
        val clickHandler = AwS561S0100000_27_I1(this, 134)
        actionClickHandler = clickHandler
        ViewUtils.bindClick(ActionClickListener(clickHandler, 9), actionButton)

        LifecycleBinder.selectSubscribe(this, viewModel, ImageEvents.INSTANCE, null, AwS592S0100000_27_I1(this, 25), 6)

        viewModel.asyncSubscribe(ImageSubscriptions.INSTANCE, this, MainScheduler.get(),
            AwS561S0100000_27_I1(this, 143), AwS530S0100000_27_I1(this, 319), AwS561S0100000_27_I1(this, 144))

        viewModel.asyncSubscribe(ImageStateSubscriptions.INSTANCE, this, MainScheduler.get(),
            AwS561S0100000_27_I1(this, 145), AFwS150S0000000_27_I1.`get$arr$`(198), AwS561S0100000_27_I1(this, 142))
    }
}
