/*
 * Builds the remove-password screen: onCreate logs a show event, then sets up the nav bar back
 * action, two icon rows, a description with a tappable keyword, two dialog presenters, view-model
 * event binding and a back-press callback, in that order. Views are lazy references, so each is
 * looked up only on first use. handleBack logs a back event that depends on which page the view
 * model state reports, then closes the host activity.
 */
package com.ss.android.ugc.aweme.account.passwordless

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ActivityScope
import app.ui.AnalyticsTracker4
import app.AssemEventBinder
import app.AssemEventConfig
import app.AssemLazyConfig
import app.ui.AssemVMFactory
import app.AttrResolver
import app.BackPressCallback
import app.DialogBuilder2
import app.DialogHelper
import app.DialogPresenter
import app.EventParams3
import app.ui.EventTracker2
import app.FeedbackPanelViewModel
import app.FragmentFinder
import app.IconDrawableBuilder
import app.LazyFactory
import app.ui.LinkMovementHelper
import app.LinkSpan
import app.NavAction
import app.NavActions
import app.NavBarIconConfig
import app.PasswordState
import app.PageType
import app.ViewModelConfig
import app.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.navigation.TuxNavBar
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import Y.AObjectS84S0100000_18_I1
import online.lihon.tiktok.R

class GoPasswordlessAssem : UIContentAssem() {
    /**
     * The view model comes from AssemVMFactory, keyed by this assem together with the
     * GoPasswordlessViewModel class, and is created only when vm is first read.
     */
    val vm: GoPasswordlessViewModel by run {
        val viewModelClass = GoPasswordlessViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, viewModelClass),
            ViewModelConfig.instance,
            ActivityScope.instance,
            AObjectS84S0100000_18_I1(viewModelClass, 38),
            AssemLazyConfig.instance,
            null,
            true
        )
    }

    /**
     * Both dialog presenters and the feedback panel stay null until onCreate gets past the
     * activity lookup.
     */
    var primaryButton: DialogPresenter? = null

    var secondaryButton: DialogPresenter? = null

    var feedbackPanel: FeedbackPanelViewModel? = null

    val navBar = LazyFactory.create(AwS521S0100000_18_I1(this, 488))

    override fun onCreate() {
        super.onCreate()
        val showParams = EventParams3()
        showParams.putString("enter_from", "settings_page")
        showParams.putString("enter_method", "click")
        EventTracker2.onEvent("remove_password_show", showParams.values)
        // With no activity, onCreate returns right after the show event, so no views, dialogs,
        // binding or back callback are set up.
        val activity =
            FragmentFinder.find(this) ?: return
        val navActions = NavActions()
        val backIcon = NavBarIconConfig()
        backIcon.init()
        backIcon.iconRes = online.lihon.tiktok.R.raw.icon_chevron_left_fill_ltr
        backIcon.setClick(AwS521S0100000_18_I1(this, 487))
        navActions.setActions(arrayOf<NavAction>(backIcon))
        (navBar.value as TuxNavBar).setNavActions(navActions)
        // Rows are appended to actionContainer in call order, so the navigation row comes before
        // the shield row.
        addIconItem(online.lihon.tiktok.R.raw.icon_navi, online.lihon.tiktok.R.string.kz7)
        addIconItem(online.lihon.tiktok.R.raw.icon_shield_plus, online.lihon.tiktok.R.string.kz8)
        val text = activity.getString(online.lihon.tiktok.R.string.kzc)
        val keyword = activity.getString(online.lihon.tiktok.R.string.kze)
        // If the keyword is absent, indexOf gives -1 and setSpan throws on the negative start; the
        // catch keeps the plain text. Example: text "Tap here now" with keyword "here" gives a
        // span from 4 to 8.
        val indexBegin = text.indexOf(keyword)
        val indexEnd = indexBegin + keyword.length
        val span = SpannableStringBuilder(text).apply {
            val linkSpan = LinkSpan(activity, this@GoPasswordlessAssem)
            try {
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed right at either edge is not added
                // to the link.
                setSpan(linkSpan, indexBegin, indexEnd, 33)
            } catch (e: Throwable) {
                // ignored
            }
            // The colour span is added only when the attribute resolves; otherwise the link keeps
            // its default colour.
            AttrResolver.resolveColor(R.attr.a2g, activity)?.let {
                val colorSpan = ForegroundColorSpan(it)
                try {
                    setSpan(colorSpan, indexBegin, indexEnd, 33)
                } catch (e: Throwable) {
                    // ignored
                }
            }
        }
        primaryButton = DialogPresenter(
            DialogBuilder2(activity).apply {
                setTitle(activity.getString(online.lihon.tiktok.R.string.kzj))
                setMessage(activity.getString(online.lihon.tiktok.R.string.kzi))
                DialogHelper.bind(this, AwS383S0200000_18_I1(activity, this@GoPasswordlessAssem, 51))
                setPositive(AwS552S0100000_18_I1(this@GoPasswordlessAssem, 465))
            })
        // The second presenter has a message but no title; its extra binding gets only the
        // activity.
        secondaryButton = DialogPresenter(
            DialogBuilder2(activity).apply {
                setMessage(activity.getString(online.lihon.tiktok.R.string.kzp))
                DialogHelper.bind(
                    this,
                    AwS552S0100000_18_I1(activity, 466)
                )
                setPositive(AwS552S0100000_18_I1(this@GoPasswordlessAssem, 467))
            })
        (descriptionView.value as TextView).apply {
            setText(span)
            // Without a movement method, the clickable span in this text would not respond to
            // taps.
            movementMethod = LinkMovementHelper.instance
        }
        feedbackPanel = FeedbackPanelViewModel(activity)
        AssemEventBinder.bind(
            this,
            vm,
            AssemEventConfig.instance,
            null,
            AwS583S0100000_18_I1(this, 66),
            6
        )
        // The callback is added to the activity's dispatcher and tied to this assem instance.
        activity.onBackPressedDispatcher.addCallback(BackPressCallback(this))
    }

    /**
     * The lazy views below are found only when first read; onCreate reads navBar, actionContainer
     * and descriptionView.
     */
    @JvmField
    val imageView = LazyFactory.create(AwS521S0100000_18_I1(this, 486))

    val iconContainer = LazyFactory.create(AwS521S0100000_18_I1(this, 489))

    val actionContainer = LazyFactory.create(AwS521S0100000_18_I1(this, 485))

    val descriptionView = LazyFactory.create(AwS521S0100000_18_I1(this, 484))

    val contentView = LazyFactory.create(AwS521S0100000_18_I1(this, 483))

    fun handleBack() {
        // The state must be a PasswordState, or the cast throws; CONFIRM_PAGE picks the
        // confirm-page event, and any other value picks the generic page event.
        if ((vm.state_2 as PasswordState).featureEnabledCache == PageType.CONFIRM_PAGE) {
            AnalyticsTracker4.trackConfirmPageAction("back")
        } else {
            AnalyticsTracker4.trackPageAction("back")
        }
        // If no activity is found, the event is still logged but nothing is closed.
        FragmentFinder.find(this)?.finish()
    }


    fun getImageView(): ImageView {
        return imageView.value as ImageView
    }

    fun addIconItem(icon: Int, text: Int) {
        val activity =
            FragmentFinder.find(this) ?: return
        // The row is inflated with attachToRoot false, so it gets layout params from
        // actionContainer but is filled in before addView attaches it.
        val itemView =
            ViewUtils.inflate(activity.layoutInflater, R.layout.y3, actionContainer
                .value as ViewGroup, false)

        itemView.apply {
            findViewById<TuxIconView>(online.lihon.tiktok.R.id.knm).apply {
                val drawableBuilder = IconDrawableBuilder()
                drawableBuilder.resId = icon
                // The builder gets both the icon resource and the R.attr.a2a attribute before
                // build turns them into a drawable for this activity.
                drawableBuilder.attr = R.attr.a2a
                setImageDrawable(drawableBuilder.build(activity))
            }
            findViewById<TextView>(online.lihon.tiktok.R.id.yyq).setText(activity.getString(text))
        }
        (actionContainer.value as ViewGroup).addView(itemView)
    }
}
