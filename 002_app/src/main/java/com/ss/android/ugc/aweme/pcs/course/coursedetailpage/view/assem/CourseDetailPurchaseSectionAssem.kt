/*
 * Sets up a content assem's list scrolling, button and terms text. On view creation it attaches a
 * scroll listener to a list found from the window's root view, may restyle the button, binds its
 * click listener and builds a terms text whose highlighted substring is bold and clickable. It
 * then subscribes to purchase status and load state of PcsCourseDetailVM, and the find methods
 * cache each lookup in a field.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import app.ui.AbilityLocator
import app.ui.ActionButton
import app.ui.ActionSpan
import app.ui.AssemVMFactory
import app.ui.BioScrollListener
import app.ui.CourseDetailSource
import app.ui.CourseDetailState
import app.ui.CourseLoaded
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.ui.NoopComponentMarker
import app.ui.PowerListView
import app.ui.ResourceUtils
import app.ui.SourceRegistry
import app.ui.StyledTextView
import app.ui.ViewUtils
import app.ui.bind
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM
import online.lihon.tiktok.R

open class CourseDetailPurchaseSectionAssem : UIContentAssem() {
    private var recyclerView: PowerListView? = null
    private var priceContainer: LinearLayout? = null
    private var tipView: View? = null
    private var tosView: StyledTextView? = null
    private var extraTextView: StyledTextView? = null
    private var buttonView: ActionButton? = null
    private var courseSource: CourseDetailSource? = null
    private var fadeInAnimator: ValueAnimator? = null
    private var fadeOutAnimator: ValueAnimator? = null
    val vm: PcsCourseDetailVM by run {
        val vmClass = PcsCourseDetailVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            NoopComponentMarker,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            { },
            null,
            true
        )
    }

    /**
     * Defaults to false and is open so subclasses can override it.
     */
    open val isCompactLayout: Boolean
        get() = false

    fun findButtonView(): ActionButton? {
        return buttonView ?: hostView?.findViewById<ActionButton>(R.id.d0g).also {
            buttonView = it
        }
    }

    fun findTipView(): View? {
        return tipView ?: hostView?.findViewById<View>(R.id.ths).also {
            tipView = it
        }
    }

    /**
     * Looks up a CourseDetailSource registered under source_default_key in this assem's scope and
     * caches it; when no holder is found the field stays null, so each later call repeats the
     * lookup.
     */
    fun findCourseSource(): CourseDetailSource? {
        if (courseSource == null) {
            val holder = SourceRegistry.findSource(
                AbilityLocator.getScope(this),
                "source_default_key",
                CourseDetailSource::class.java,
                null
            )
            courseSource = if (holder != null) holder.source as CourseDetailSource? else null
        }
        return courseSource
    }

    fun findPriceContainer(): LinearLayout? {
        return priceContainer ?: hostView?.findViewById<LinearLayout>(R.id.xc3).also {
            priceContainer = it
        }
    }

    fun findTosView(): StyledTextView? {
        return tosView ?: hostView?.findViewById<StyledTextView>(R.id.tv_tos).also {
            tosView = it
        }
    }

    /**
     * Marked final, so subclasses cannot replace this setup.
     */
    final override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // Searching from hostView.rootView lets a list outside this assem's own view be found; the
        // listener gets both the list and this assem.
        val root = hostView.rootView
        (recyclerView ?: root.findViewById<PowerListView>(R.id.f6g).also {
            recyclerView = it
        })?.let { listView ->
            listView.addOnScrollListener(
                BioScrollListener(
                    listView,
                    this
                )
            )
        }

        // Only when the new bio page setting is on does the button get a background with a 16 dp
        // corner radius converted to pixels.
        if (LiveSmbServiceBioDesignOptSetting.useNewBioPage()) {
            findButtonView()?.background = GradientDrawableBuilder().apply {
                radius = DpConverter.dpToPx(16)
                color = R.attr.f35
            }.build(hostView.context)
        }

        findButtonView()?.let {
            ViewUtils.bindClickListener({ }, it)
        }
        // The highlighted part of the terms text is shown bold and made clickable
        val hstRes = ResourceUtils.getString(2131857993)
        val tosTxt = ResourceUtils.formatString(2131857992, hstRes)
        val tosSpannable = SpannableString(tosTxt)
        // If the highlight does not occur in the formatted text, indexOf gives -1 and setSpan
        // throws, and runCatching swallows it so the text shows unstyled. For example, with a
        // highlight starting at 12 and 8 long, the span covers 12 to 20.
        val targetIndex = tosTxt.indexOf(hstRes)
        runCatching {
            tosSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                targetIndex,
                targetIndex + hstRes.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A separate runCatching means a failure in one span cannot skip the other.
        runCatching {
            tosSpannable.setSpan(
                ActionSpan(this, 6),
                targetIndex,
                targetIndex + hstRes.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findTosView()?.text = tosSpannable
        // LinkMovementMethod lets the clickable span receive taps, and a highlight color of 0
        // makes the pressed highlight transparent.
        findTosView()?.movementMethod = LinkMovementMethod.getInstance()
        findTosView()?.highlightColor = 0

        // Purchase status is collected on the scope from DispatcherProvider, while load state uses
        // bind's default.
        bind(vm, CourseDetailState::purchaseStatus, DispatcherProvider.scope()) {
        }
        bind(vm, CourseDetailState::loadState) {
        }

    }

    /**
     * Returns the course's showM2Guide flag only when the current load state is CourseLoaded with
     * non-null data and course; any other state, or a missing part, gives false.
     */
    fun shouldShowM2Guide(): Boolean {
        val loadState = vm.state.loadState
        if (loadState is CourseLoaded) {
            val data = loadState.data
            if (data != null) {
                val course = data.course
                if (course != null) {
                    return course.showM2Guide
                }
            }
        }
        return false
    }
}
