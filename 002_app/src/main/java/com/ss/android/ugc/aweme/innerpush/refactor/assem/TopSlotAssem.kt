/*
 * Drives the top area of an inner push banner through an InnerPushTopVM. It exposes one
 * AvatarImageView2 found under R.layout.cy3. That view comes either from a Lazy, when lazyMode is
 * negative, or from a single findViewById lookup kept in two fields. onViewCreated wires four
 * handlers to the view model.
 */
package com.ss.android.ugc.aweme.innerpush.refactor.assem

import app.lambda.ModelKeyLambda
import app.ui.AssemVMFactory
import app.ui.AvatarImageView2
import app.ui.DslBuilderHolder
import app.ui.EventKey21
import app.ui.EventKey22
import app.ui.EventKey23
import app.ui.EventKey24
import app.ui.EventKey25
import app.ui.EventKey26
import app.ui.EventKey27
import app.ui.FeatureFlags52
import app.ui.Logger17
import app.ui.ReuseSubscriberConfig
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import kotlin.jvm.internal.AwS629S0100000_34_I1

import android.view.View

import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushAreaSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushTopVM

import online.lihon.tiktok.R

/**
 * Reports slot type 4 to the base class.
 */
class TopSlotAssem : BaseInnerPushAreaSlotAssem() {
    /**
     * cachedBodyView holds what bodyView returned, and boundBodyView holds the raw lookup result.
     * While both are null, each read looks the view up again.
     */
    var cachedBodyView: AvatarImageView2? = null
    var boundBodyView: AvatarImageView2? = null

    // A negative mode resolves the view through the lazy; otherwise it is looked up once and cached.
    val lazyMode = FeatureFlags52.viewCacheMode
    /**
     * Created only in negative mode, and dereferenced with !! only under that same test.
     */
    val bodyViewLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 700)) else null
    /**
     * Built once at construction with model key 111. All reads in onViewCreated go through this
     * delegate.
     */
    val vm: InnerPushTopVM by run {
        val vmClass = InnerPushTopVM::class
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), ScopeProvider.DEFAULT, DslBuilderHolder.DEFAULT,
            ModelKeyLambda(vmClass, 111), EventKey27.INSTANCE, null, true
        )
    }
    val areaType = 4

    override fun getSlotType(): Int {
        return areaType
    }

    /**
     * Logs, then handles the event through onClick.
     */
    override fun onClickOutPadding(view: View) {
        Logger17.log("TopSlotAssem", "[onClickOutPadding]")
        onClick(view);
    }

    /**
     * In non-lazy mode, the first read looks up R.id.lc7 under getContainerView() and stores the
     * result in both fields; later reads return the cached value. A view of another type makes the
     * cast throw.
     */
    val bodyView: AvatarImageView2?
        get() {
            if (lazyMode < 0) {
                return bodyViewLazy!!.value as AvatarImageView2?
            }
            var body = cachedBodyView
            if (body == null) {
                var found: View? = boundBodyView
                if (found == null) {
                    found = getContainerView()?.findViewById(R.id.lc7)
                    boundBodyView = found as AvatarImageView2?
                }
                body = found as AvatarImageView2?
                cachedBodyView = body
            }
            return body
        }

    /**
     * super runs before any handler is attached.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // This handler is built with the created view, not with this assem, unlike the EventKey24
        // handler.
        SubscribeHelper.subscribe(this, vm, EventKey21.INSTANCE, null, AwS599S0100000_34_I1(view, 43), 6)
        val firstModel = vm
        // Both selectSubscribe calls watch a pair of keys, with reuse behaviour from
        // vm.usedInReusedScene.
        selectSubscribe(
            firstModel, EventKey22.INSTANCE, EventKey23.INSTANCE,
            ReuseSubscriberConfig.of(firstModel.usedInReusedScene), null, AwS629S0100000_34_I1(this, 13)
        )
        SubscribeHelper.subscribe(this, vm, EventKey24.INSTANCE, null, AwS599S0100000_34_I1(this, 44), 6)
        val secondModel = vm
        selectSubscribe(
            secondModel, EventKey26.INSTANCE, EventKey25.INSTANCE,
            ReuseSubscriberConfig.of(secondModel.usedInReusedScene), null, AwS629S0100000_34_I1(this, 12)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.cy3
    }
}
