/*
 * Drives the middle area of an inner push banner: it builds an InnerPushMiddleVM and, once the
 * layout exists, subscribes handlers to it. It also exposes the title, subtitle and action text
 * views to those handlers. Each view getter takes one of two paths, chosen by the same lazyMode
 * test. A negative mode reads a Lazy created at construction. Any other mode finds the view by id
 * under getContainerView() and keeps it in a cached and a bound field. Non-lazy lookups only
 * succeed once getContainerView() can return the inflated R.layout.cy1.
 */
package com.ss.android.ugc.aweme.innerpush.refactor.assem

import app.lambda.ModelKeyLambda
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.EventKey1
import app.ui.EventKey2
import app.ui.EventKey3
import app.ui.EventKey4
import app.ui.EventKey5
import app.ui.EventKey7
import app.ui.EventKey8
import app.ui.EventKey9
import app.ui.FeatureFlags52
import app.ui.Logger17
import app.ui.ReuseSubscriberConfig
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import kotlin.jvm.internal.AwS460S0200000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import kotlin.jvm.internal.AwS629S0100000_34_I1

import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushAreaSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushMiddleVM

import online.lihon.tiktok.R

/**
 * Reports slot type 2 to the base class, which is distinct from the 3 and 4 used by the right and
 * top slots.
 */
class MiddleSlotAssem : BaseInnerPushAreaSlotAssem() {
    /**
     * Each getter stores the view it returned in a cached* field and the raw findViewById result
     * in a bound* field. A null in both, for example when the container was not yet available,
     * makes the next read try the lookup again.
     */
    var cachedActionView: TuxTextView? = null
    var cachedTitleView: TuxTextView? = null
    var cachedSubtitleView: TuxTextView? = null
    var frameContainer: FrameLayout? = null
    var constraintContainer: ConstraintLayout? = null
    var boundActionView: TuxTextView? = null
    var boundTitleView: TuxTextView? = null
    var boundSubtitleView: TuxTextView? = null
    var constraintContainerView: ConstraintLayout? = null
    var frameContainerView: FrameLayout? = null

    // A negative mode resolves views through the lazies; otherwise they are looked up once and cached.
    val lazyMode = FeatureFlags52.viewCacheMode
    /**
     * The run block runs once at construction and returns the delegate from AssemVMFactory.create,
     * with this assem as owner and model key 109. Every read of vm goes through that one delegate.
     */
    val vm: InnerPushMiddleVM by run {
        val vmClass = InnerPushMiddleVM::class
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), ScopeProvider.DEFAULT, DslBuilderHolder.DEFAULT,
            ModelKeyLambda(vmClass, 109), EventKey9.INSTANCE, null, true
        )
    }

    /**
     * The lazies exist only in negative mode. The getters dereference them with !! only under that
     * same lazyMode < 0 test. Kotlin's lazy() runs its initializer at most once and returns the
     * stored value afterwards.
     */
    val actionViewLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 695)) else null

    val titleViewLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 692)) else null

    val subtitleViewLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 693)) else null

    val frameContainerLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 694)) else null

    val constraintContainerLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 691)) else null

    /**
     * Fixed area id returned by getSlotType.
     */
    val areaType = 2

    /**
     * Example with lazyMode 0. The first read finds both fields null, looks up R.id.lbr and stores
     * the result in both fields. The second read returns cachedTitleView without a lookup. If a
     * view with that id is not a TuxTextView, the cast throws ClassCastException.
     */
    val titleView: TuxTextView?
        get() {
            if (lazyMode < 0) {
                return titleViewLazy!!.value as TuxTextView?
            }
            var view = cachedTitleView
            if (view == null) {
                var found: View? = boundTitleView
                if (found == null) {
                    found = getContainerView()?.findViewById(R.id.lbr)
                    boundTitleView = found as TuxTextView?
                }
                view = found as TuxTextView?
                cachedTitleView = view
            }
            return view
        }

    /**
     * Same lookup and caching as titleView, using R.id.lc4.
     */
    val subtitleView: TuxTextView?
        get() {
            if (lazyMode < 0) {
                return subtitleViewLazy!!.value as TuxTextView?
            }
            var view = cachedSubtitleView
            if (view == null) {
                var found: View? = boundSubtitleView
                if (found == null) {
                    found = getContainerView()?.findViewById(R.id.lc4)
                    boundSubtitleView = found as TuxTextView?
                }
                view = found as TuxTextView?
                cachedSubtitleView = view
            }
            return view
        }

    /**
     * Same lookup and caching as titleView, using R.id.lbz.
     */
    val actionView: TuxTextView?
        get() {
            if (lazyMode < 0) {
                return actionViewLazy!!.value as TuxTextView?
            }
            var view = cachedActionView
            if (view == null) {
                var found: View? = boundActionView
                if (found == null) {
                    found = getContainerView()?.findViewById(R.id.lbz)
                    boundActionView = found as TuxTextView?
                }
                view = found as TuxTextView?
                cachedActionView = view
            }
            return view
        }

    override fun getLayoutId(): Int {
        return R.layout.cy1
    }

    override fun getSlotType(): Int {
        return areaType
    }

    /**
     * Logs the event, then handles it exactly as a normal click through onClick.
     */
    override fun onClickOutPadding(view: View) {
        Logger17.log("MiddleSlotAssem", "[onClickOutPadding]")
        onClick(view);
    }

    /**
     * super runs first so the base setup is in place before any handler can fire. The two
     * selectSubscribe calls each watch a pair of keys, with reuse behaviour taken from
     * vm.usedInReusedScene. The three single-key subscriptions follow; only the EventKey3 handler
     * also captures the created view.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val firstModel = vm
        selectSubscribe(
            firstModel, EventKey5.INSTANCE, EventKey2.INSTANCE,
            ReuseSubscriberConfig.of(firstModel.usedInReusedScene), null, AwS629S0100000_34_I1(this, 9)
        )
        val secondModel = vm
        selectSubscribe(
            secondModel, EventKey7.INSTANCE, EventKey4.INSTANCE,
            ReuseSubscriberConfig.of(secondModel.usedInReusedScene), null, AwS629S0100000_34_I1(this, 10)
        )
        SubscribeHelper.subscribe(this, vm, EventKey8.INSTANCE, null, AwS599S0100000_34_I1(this, 42), 6)
        SubscribeHelper.subscribe(this, vm, EventKey3.INSTANCE, null, AwS460S0200000_34_I1(this, view, 1), 6)
        SubscribeHelper.subscribe(this, vm, EventKey1.INSTANCE, null, AwS599S0100000_34_I1(this, 41), 6)
    }
}
