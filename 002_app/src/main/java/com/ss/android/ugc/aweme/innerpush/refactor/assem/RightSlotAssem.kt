/*
 * Drives the right area of an inner push banner through an InnerPushRightVM. It exposes icon,
 * image, text and badge views that are found by id or through Lazies. Which path is used depends
 * on the same negative-lazyMode test used by the other slots. Subscriptions are made in
 * onViewCreated, and only when a host context is available. That method also computes a maximum
 * image width from the screen width and hands it to the callback for EventKey10.
 */
package com.ss.android.ugc.aweme.innerpush.refactor.assem

import app.lambda.ModelKeyLambda
import app.ui.AssemVMFactory
import app.ui.BadgeView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.EventKey10
import app.ui.EventKey11
import app.ui.EventKey12
import app.ui.EventKey13
import app.ui.EventKey14
import app.ui.EventKey15
import app.ui.EventKey16
import app.ui.EventKey17
import app.ui.EventKey18
import app.ui.EventKey19
import app.ui.EventKey20
import app.ui.FeatureFlags52
import app.ui.IconView
import app.ui.ImageMaxWidthCallback
import app.ui.Logger17
import app.ui.ReuseSubscriberConfig
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import app.ui.TripleSelectCallback
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS616S0100000_21_I1
import kotlin.jvm.internal.AwS629S0100000_34_I1

import android.view.View

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushAreaSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushRightVM

import online.lihon.tiktok.R

/**
 * Reports slot type 3 and inflates R.layout.cy2.
 */
class RightSlotAssem : BaseInnerPushAreaSlotAssem() {
    /**
     * The cached* fields hold what each getter returned, and the bound* fields hold the raw
     * findViewById result. While both are null, each read repeats the lookup.
     */
    var cachedTextView: TuxTextView? = null
    var cachedImageView: SmartImageView? = null
    var cachedIconView: IconView? = null
    var cachedBadgeView: BadgeView? = null
    var boundIconView: IconView? = null
    var boundTextView: TuxTextView? = null
    var boundImageView: SmartImageView? = null
    var boundBadgeView: BadgeView? = null

    // A negative mode resolves views through the lazies; otherwise they are looked up once and cached.
    val lazyMode = FeatureFlags52.viewCacheMode
    /**
     * Built once at construction with model key 110. All subscriptions in onViewCreated read
     * through this delegate.
     */
    val vm: InnerPushRightVM by run {
        val vmClass = InnerPushRightVM::class
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), ScopeProvider.DEFAULT, DslBuilderHolder.DEFAULT,
            ModelKeyLambda(vmClass, 110), EventKey20.INSTANCE, null, true
        )
    }

    /**
     * These Lazies are created only when lazyMode is negative; otherwise they stay null. They are
     * dereferenced with !! only under that same test.
     */
    val iconViewLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 696)) else null

    val textViewLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 698)) else null

    val imageViewLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 697)) else null

    val badgeViewLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 699)) else null

    /**
     * Fixed area id returned by getSlotType.
     */
    val areaType = 3

    override fun getSlotType(): Int {
        return areaType
    }

    /**
     * Logs, then treats the event as a normal click.
     */
    override fun onClickOutPadding(view: View) {
        Logger17.log("RightSlotAssem", "[onClickOutPadding]")
        onClick(view);
    }

    /**
     * Returns iconViewLazy in negative mode. Otherwise it returns the cached view, or looks up
     * R.id.lbt once and stores the result in both fields. If the container is null, the result is
     * null and the lookup is retried next time.
     */
    val iconView: IconView?
        get() {
            if (lazyMode < 0) {
                return iconViewLazy!!.value as IconView?
            }
            var icon = cachedIconView
            if (icon == null) {
                var found: View? = boundIconView
                if (found == null) {
                    found = getContainerView()?.findViewById(R.id.lbt)
                    boundIconView = found as IconView?
                }
                icon = found as IconView?
                cachedIconView = icon
            }
            return icon
        }

    /**
     * super runs before anything else.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // With no host context the method returns early, so none of the subscriptions below are
        // made.
        val hostContext = getHostContext() ?: return
        Logger17.log("RightSlotAssem", "[onViewCreated]")
        // The width is (screen width minus 16 dp) times 0.4, minus 24 dp, truncated by toInt. For
        // example, if the dp conversions give 48 and 72 px on a 1080 px screen, (1080 - 48) * 0.4
        // - 72 = 340.8, which becomes 340.
        val imageMaxWidth = ((hostContext.resources.displayMetrics.widthPixels - DimenUtils.toPx(DpConverter.dp(16))) * 0.4
                - DimenUtils.toPx(DpConverter.dp(24))).toInt()
        // Hands the created view, this assem, the computed width and the context to the EventKey10
        // handler.
        SubscribeHelper.subscribe(this, vm, EventKey10.INSTANCE, null, ImageMaxWidthCallback(view, this, imageMaxWidth, hostContext), 6)

        // The first three selectSubscribe calls each watch two keys. The fourth watches three keys
        // with TripleSelectCallback. All four take their reuse setting from vm.usedInReusedScene.
        val firstModel = vm
        selectSubscribe(
            firstModel, EventKey11.INSTANCE, EventKey13.INSTANCE,
            ReuseSubscriberConfig.of(firstModel.usedInReusedScene), null, AwS629S0100000_34_I1(this, 11)
        )
        val secondModel = vm
        selectSubscribe(
            secondModel, EventKey14.INSTANCE, EventKey15.INSTANCE,
            ReuseSubscriberConfig.of(secondModel.usedInReusedScene), null, AwS616S0100000_21_I1(this, 24)
        )
        val thirdModel = vm
        selectSubscribe(
            thirdModel, EventKey16.INSTANCE, EventKey12.INSTANCE,
            ReuseSubscriberConfig.of(thirdModel.usedInReusedScene), null, AwS629S0100000_34_I1(this, 22)
        )
        val fourthModel = vm
        selectSubscribe(
            fourthModel, EventKey19.INSTANCE, EventKey17.INSTANCE, EventKey18.INSTANCE,
            ReuseSubscriberConfig.of(fourthModel.usedInReusedScene), null, TripleSelectCallback(this, 19)
        )
    }

    /**
     * Same lookup and caching as iconView, using R.id.lc2 for the image view.
     */
    val imageView: SmartImageView?
        get() {
            if (lazyMode < 0) {
                return imageViewLazy!!.value as SmartImageView?
            }
            var image = cachedImageView
            if (image == null) {
                var found: View? = boundImageView
                if (found == null) {
                    found = getContainerView()?.findViewById(R.id.lc2)
                    boundImageView = found as SmartImageView?
                }
                image = found as SmartImageView?
                cachedImageView = image
            }
            return image
        }

    /**
     * Same lookup and caching as iconView, using R.id.lbq.
     */
    val textView: TuxTextView?
        get() {
            if (lazyMode < 0) {
                return textViewLazy!!.value as TuxTextView?
            }
            var text = cachedTextView
            if (text == null) {
                var found: View? = boundTextView
                if (found == null) {
                    found = getContainerView()?.findViewById(R.id.lbq)
                    boundTextView = found as TuxTextView?
                }
                text = found as TuxTextView?
                cachedTextView = text
            }
            return text
        }

    override fun getLayoutId(): Int {
        return R.layout.cy2
    }

    /**
     * Same lookup and caching as iconView, using R.id.lc3 for the badge.
     */
    val badgeView: BadgeView?
        get() {
            if (lazyMode < 0) {
                return badgeViewLazy!!.value as BadgeView?
            }
            var badge = cachedBadgeView
            if (badge == null) {
                var found: View? = boundBadgeView
                if (found == null) {
                    found = getContainerView()?.findViewById(R.id.lc3)
                    boundBadgeView = found as BadgeView?
                }
                badge = found as BadgeView?
                cachedBadgeView = badge
            }
            return badge
        }
}
