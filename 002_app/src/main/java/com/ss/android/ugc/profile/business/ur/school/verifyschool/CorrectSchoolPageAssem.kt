/*
 * Builds the correct-school page and keeps it in step with two view models. buildContent assembles
 * a FrameLayout holding a nav bar, a vertical column (icon, title, subtitle, description box, list
 * heading, school list) and a full-width button pinned to the bottom. onViewCreated then
 * subscribes: changes to verifySchoolVM's selectedSchools redraw the list, campusVM's
 * selectedSchool is copied into pageStateFlow, which enables the button only while a school is
 * set, and the submit result drives loadingFlow. Every dimension is a dp value read through a
 * getter that uses either a Lazy or a nullable cache field, chosen by lazyMode.
 */
package com.ss.android.ugc.profile.business.ur.school.verifyschool

import app.ui.AssemLazyConfig
import app.ui.AssemSubscriptions
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.BulletinRecyclerView
import app.ui.ButtonView
import app.ui.CampusFlowState
import app.ui.CampusViewHolder
import app.ui.CorrectSchoolItem
import app.ui.DefaultVMFactory
import app.ui.DefaultVMScopes
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EventTracker16
import app.ui.IconDrawableBuilder2
import app.ui.MutableStateHolder
import app.ui.ReportEventType
import app.ui.RoundedBorderDrawable
import app.ui.SchoolRecord
import app.ui.ScreenInfo
import app.ui.StateFlowFactory
import app.ui.StateHolderImpl
import app.ui.StatusBarHeightProvider
import app.ui.VerifySchoolState

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusPageAssem

import kotlinx.coroutines.launch

/**
 * A campus page assem whose view tree is built in buildContent and wired to its view models in
 * onViewCreated; the layout fields are null until buildContent has run with a non-null context.
 */
class CorrectSchoolPageAssem : CampusPageAssem(CampusViewHolder.CORRECT_SCHOOL) {

    // A negative mode reads every value from its lazy; otherwise values are computed once and cached.
    val lazyMode: Int = AssemLazyConfig.mode

    /**
     * Supplies CampusFlowState, whose selectedSchool is copied into pageStateFlow and so controls
     * whether the action button is enabled; the view model is resolved lazily on first access and
     * keyed by the class name.
     */
    private val campusVM: CampusFlowViewModel by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.ownerOf(this, CampusFlowViewModel::class),
        DefaultVMFactory.INSTANCE,
        DefaultVMScopes.DEFAULT,
        { CampusFlowViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Supplies VerifySchoolState: selectedSchools feeds listCount and list refreshes, and
     * submitResult drives loadingFlow; it is resolved lazily on first access, keyed by its class
     * name.
     */
    val verifySchoolVM: VerifySchoolViewModel by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.ownerOf(this, VerifySchoolViewModel::class),
        DefaultVMFactory.INSTANCE,
        DefaultVMScopes.DEFAULT,
        { VerifySchoolViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Cache fields used only when lazyMode is zero or more: null means the getter has not been
     * read yet, and the first read fills the field, so each value is computed at most once per
     * instance.
     */
    private var pageStateFlowCache: StateHolderImpl<SchoolRecord?>? = null
    private var loadingFlowCache: StateHolderImpl<Boolean>? = null
    private var bannerTopMarginCache: Int? = null
    private var iconSizeCache: Int? = null
    private var titleTopMarginCache: Int? = null
    private var subtitleMarginStartCache: Int? = null
    private var subtitleTopMarginCache: Int? = null
    private var descriptionTopMarginCache: Int? = null
    private var descriptionBottomMarginCache: Int? = null
    private var descriptionVerticalPaddingCache: Int? = null
    private var descriptionBottomPaddingCache: Int? = null
    private var descriptionHorizontalPaddingCache: Int? = null
    private var descriptionCornerRadiusCache: Float? = null
    private var listTitleMarginStartCache: Int? = null
    private var listTitleTopMarginCache: Int? = null
    private var schoolListTopMarginCache: Int? = null
    private var listEndMarginCache: Int? = null
    private var schoolListBottomMarginCache: Int? = null
    private var horizontalMarginCache: Int? = null
    private var buttonMarginCache: Int? = null

    /**
     * Set by buildContent to the rounded description box; stays null if buildContent returned
     * early for lack of a context.
     */
    var descriptionView: TuxTextView? = null

    /**
     * Redrawn through a null-safe call whenever selectedSchools changes, so events that arrive
     * before buildContent has set it are dropped.
     */
    var schoolList: BulletinRecyclerView? = null

    /**
     * Its enabled state follows pageStateFlow: enabled for a non-null school, disabled for null.
     */
    var actionButton: ButtonView? = null

    /**
     * Each Lazy below exists only when lazyMode is negative and is null otherwise; the getters
     * dereference with !! only in the negative branch, so that pairing must hold. A value such as
     * a margin is written twice, here and in its getter, and both places must be changed together
     * or the two modes disagree.
     */
    private val pageStateFlowLazy: Lazy<MutableStateHolder<SchoolRecord?>>? =
        if (lazyMode < 0) lazy { StateFlowFactory.create<SchoolRecord?>(null) } else null
    private val loadingFlowLazy: Lazy<MutableStateHolder<Boolean>>? =
        if (lazyMode < 0) lazy { StateFlowFactory.create(true) } else null
    /**
     * Created in both modes and read once in buildContent, where the single CorrectSchoolItem is
     * handed to the list adapter.
     */
    private val listItemLazy: Lazy<CorrectSchoolItem> = lazy { CorrectSchoolItem(this) }
    private val bannerTopMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(60)) } else null
    /**
     * Icon height is 80dp, or 70dp when ScreenInfo.isSmallScreen; for example, if dp scales by
     * 2.0, that is 160 or 140 pixels after rounding.
     */
    private val iconSizeLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy {
            var size = DimensionUtils.roundToInt(DensityUtils.dp(80))
            val compactSize = DimensionUtils.roundToInt(DensityUtils.dp(70))
            if (ScreenInfo.isSmallScreen) {
                size = compactSize
            }
            size
        } else null
    private val titleTopMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(16)) } else null
    private val subtitleMarginStartLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(20)) } else null
    private val subtitleTopMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(36)) } else null
    private val descriptionTopMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(12)) } else null
    private val descriptionBottomMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(16)) } else null
    /**
     * Top padding is 13.5dp while bottom padding is 15.5dp; at a density of 1.5 these are 20.25
     * and 23.25 pixels before roundToInt turns them into whole numbers.
     */
    private val descriptionVerticalPaddingLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(13.5)) } else null
    private val descriptionBottomPaddingLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(15.5)) } else null
    private val descriptionHorizontalPaddingLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(14)) } else null
    /**
     * The corner radius stays a Float and is not rounded, unlike the Int margins and paddings.
     */
    private val descriptionCornerRadiusLazy: Lazy<Float>? =
        if (lazyMode < 0) lazy { DensityUtils.dp(8) } else null
    private val listTitleMarginStartLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(20)) } else null
    private val listTitleTopMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(26)) } else null
    private val schoolListTopMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(8)) } else null
    private val listEndMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(16)) } else null
    private val schoolListBottomMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(76)) } else null
    private val horizontalMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(16)) } else null
    private val buttonMarginLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy { DimensionUtils.roundToInt(DensityUtils.dp(20)) } else null

    /**
     * With no context from supervisor.LLJJJJ, nothing is built and only the super implementation
     * runs, so descriptionView, schoolList and actionButton all stay null.
     */
    override fun buildContent() {
        val context: Context? = supervisor.LLJJJJ
        if (context == null) {
            super.buildContent()
            return
        }
        // The back action reads supervisor.LLJJJJ again when tapped and finishes it only if it is
        // an Activity; any other context makes the tap do nothing.
        val navBar: TuxNavBar = StatusBarHeightProvider.createNavBar(context) {
            (supervisor.LLJJJJ as? Activity)?.finish()
        }
        val contentWrapper = LinearLayout(context)
        contentWrapper.orientation = LinearLayout.VERTICAL

        val imageView = ImageView(context)
        val iconBuilder = IconDrawableBuilder2()
        iconBuilder.iconRes = online.lihon.tiktok.R.drawable.y4
        imageView.setImageDrawable(iconBuilder.build(context))
        // Width wraps the drawable while height is fixed to iconSize, so the small-screen branch
        // changes how tall the icon is drawn.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, iconSize)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        contentWrapper.addView(imageView, layoutParams)

        // The title is centred both in its text and in its slot in the column, with a top margin
        // of 16dp below the icon.
        val textView = TuxTextView(context, null, 6, 0)
        textView.setText(2131848513)
        textView.setTuxFont(123)
        textView.LJJJJL(28.0f)
        textView.setTextColorRes(online.lihon.tiktok.R.attr.uq)
        textView.gravity = Gravity.CENTER
        val titleParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        titleParams.gravity = Gravity.CENTER_HORIZONTAL
        titleParams.topMargin = titleTopMargin
        contentWrapper.addView(textView, titleParams)

        // The subtitle and the list heading further down use the same createTextView arguments
        // apart from the string resource, so they share one text style.
        val subtitleView = StatusBarHeightProvider.createTextView(
            context, 52, online.lihon.tiktok.R.attr.a2d, 2131848508, 48
        )
        val subtitleTop = subtitleTopMargin
        contentWrapper.addView(
            subtitleView,
            StatusBarHeightProvider.layoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                subtitleMarginStart,
                subtitleTop,
                0,
                0,
                0,
                112
            )
        )

        val description = StatusBarHeightProvider.createTextView(
            context, 42, online.lihon.tiktok.R.attr.a2a, null, 56
        )
        // The rounded background is applied only when the attribute resolves to a colour;
        // otherwise the view keeps its default background.
        val backgroundColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a06, context)
        if (backgroundColor != null) {
            description.background = RoundedBorderDrawable(descriptionCornerRadius, backgroundColor)
        }
        description.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        // Start and end padding are equal, while the bottom uses its own padding value, which is
        // 2dp larger than the top.
        description.setPadding(
            descriptionHorizontalPadding,
            descriptionVerticalPadding,
            descriptionHorizontalPadding,
            descriptionBottomPadding
        )
        val descriptionTop = descriptionTopMargin
        // MATCH_PARENT width lets the rounded background span the full width of the column, unlike
        // the wrapped headings around it.
        contentWrapper.addView(
            description,
            StatusBarHeightProvider.layoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0,
                descriptionTop,
                0,
                0,
                descriptionBottomMargin,
                52
            )
        )
        descriptionView = description

        val listTitleView = StatusBarHeightProvider.createTextView(
            context, 52, online.lihon.tiktok.R.attr.a2d, 2131848510, 48
        )
        val listTitleStart = listTitleMarginStart
        contentWrapper.addView(
            listTitleView,
            StatusBarHeightProvider.layoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                listTitleStart,
                listTitleTopMargin,
                0,
                0,
                0,
                112
            )
        )

        // The cast assumes the list's adapter is a PowerAdapter and throws ClassCastException
        // otherwise; the cell class is registered first, then the one shared CorrectSchoolItem is
        // added through LLLJIL.
        val list = BulletinRecyclerView(context, null)
        list.registerCell(CorrectSchoolCell::class.java)
        (list.adapter as PowerAdapter).LLLJIL(listItemLazy.value, CorrectSchoolItem::class.java)
        // The 76dp bottom margin is much larger than the button's 20dp bottom margin; because the
        // button is layered over the same FrameLayout, this gap is what can keep the end of the
        // list from sitting under it.
        val listTop = schoolListTopMargin
        val listEnd = listEndMargin
        contentWrapper.addView(
            list,
            StatusBarHeightProvider.layoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0,
                listTop,
                0,
                schoolListBottomMargin,
                listEnd,
                20
            )
        )
        schoolList = list

        // Starts with default enabled state; the pageStateFlow collector started in onViewCreated
        // decides whether it can be tapped.
        val button = ButtonView(context, null, 6, 0)
        button.setText(2131848507)
        button.setButtonSize(3)
        button.setButtonVariant(0)
        actionButton = button

        // FrameLayout draws later children on top, so the order is nav bar, then the content
        // column pushed down 60dp by bannerTopMargin, then the bottom-gravity button drawn over
        // everything.
        val root: ViewGroup = FrameLayout(context)
        root.addView(navBar)
        val contentParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        contentParams.topMargin = bannerTopMargin
        root.addView(contentWrapper, contentParams)
        val bottomButton = actionButton
        val buttonParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        buttonParams.marginStart = horizontalMargin
        buttonParams.bottomMargin = buttonMargin
        buttonParams.marginEnd = horizontalMargin
        root.addView(bottomButton, buttonParams)
        // The finished tree is handed to setPageContent before the super implementation runs, and
        // super also runs on the early-return path with no context.
        setPageContent(root)
        super.buildContent()
    }

    /**
     * Reports the number of schools currently in verifySchoolVM's selectedSchools, which is 0 when
     * that list is empty.
     */
    override fun reportShown() {
        val count = listCount
        EventTracker16.reportPageEvent(ReportEventType.SHOW, count)
    }

    /**
     * Like every dimension getter here, a negative lazyMode reads the Lazy; otherwise the cache
     * field is filled on first read and reused. For example, with density 3.0 this returns 48 on
     * every call.
     */
    val horizontalMargin: Int
        get() {
            if (lazyMode < 0) {
                return horizontalMarginLazy!!.value
            }
            var margin = horizontalMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(16))
                horizontalMarginCache = margin
            }
            return margin
        }

    /**
     * Both branches create the holder once per instance, so the campusVM subscription writing to
     * it and the collector reading it share one object; it starts at null, which keeps the button
     * disabled until a school arrives.
     */
    val pageStateFlow: MutableStateHolder<SchoolRecord?>
        get() {
            if (lazyMode < 0) {
                return pageStateFlowLazy!!.value
            }
            var flow = pageStateFlowCache
            if (flow == null) {
                flow = StateFlowFactory.create<SchoolRecord?>(null)
                pageStateFlowCache = flow
            }
            return flow
        }

    /**
     * Starts at true, so the page counts as loading until submitResult reports success or an
     * error.
     */
    val loadingFlow: MutableStateHolder<Boolean>
        get() {
            if (lazyMode < 0) {
                return loadingFlowLazy!!.value
            }
            var flow = loadingFlowCache
            if (flow == null) {
                flow = StateFlowFactory.create(true)
                loadingFlowCache = flow
            }
            return flow
        }

    /**
     * Reads the current state snapshot on each access rather than caching it, so the count follows
     * the latest selectedSchools.
     */
    val listCount: Int
        get() = verifySchoolVM.getState_2().selectedSchools.size

    /**
     * The super call runs first, then the three subscriptions are registered with this assem as
     * their owner, and the collector is started last.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The new list value is ignored; any change to selectedSchools just redraws the whole
        // list, since the single CorrectSchoolItem renders the data itself.
        AssemSubscriptions.selectSubscribe(
            this,
            verifySchoolVM,
            VerifySchoolState::selectedSchools,
            null,
            { _: List<*> -> schoolList?.adapter?.notifyDataSetChanged() },
            6
        )
        // Copies campusVM's selectedSchool, null included, into pageStateFlow, which is the only
        // writer of that holder shown here.
        AssemSubscriptions.selectSubscribe(
            this,
            campusVM,
            CampusFlowState::selectedSchool,
            null,
            { school: SchoolRecord? -> pageStateFlow.value = school },
            6
        )
        // Loading and success set loadingFlow directly, while the error path posts the reset to
        // false on the view's message queue so it runs later on that queue.
        verifySchoolVM.asyncSubscribe(
            VerifySchoolState::submitResult,
            onError = { _ -> view.post { loadingFlow.value = false } },
            onLoading = { loadingFlow.value = true },
            onSuccess = { _ -> loadingFlow.value = false }
        )
        // Runs in lifecycleScope until that scope is cancelled; for example, a null school
        // disables the button and any SchoolRecord enables it.
        lifecycleScope.launch {
            pageStateFlow.collect { school ->
                actionButton?.isEnabled = school != null
            }
        }
    }

    /**
     * Used for both start and end padding of the description box, so changing it keeps the text
     * centred horizontally within the rounded background.
     */
    val descriptionHorizontalPadding: Int
        get() {
            if (lazyMode < 0) {
                return descriptionHorizontalPaddingLazy!!.value
            }
            var padding = descriptionHorizontalPaddingCache
            if (padding == null) {
                padding = DimensionUtils.roundToInt(DensityUtils.dp(14))
                descriptionHorizontalPaddingCache = padding
            }
            return padding
        }

    /**
     * This page reports page type 0 to the base class.
     */
    override val pageType: Int
        get() = 0

    /**
     * 60dp offset that places the content column below the nav bar in the FrameLayout.
     */
    private val bannerTopMargin: Int
        get() {
            if (lazyMode < 0) {
                return bannerTopMarginLazy!!.value
            }
            var margin = bannerTopMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(60))
                bannerTopMarginCache = margin
            }
            return margin
        }

    /**
     * Repeats the 80dp or 70dp choice of iconSizeLazy; the small-screen check runs once and its
     * result is cached, so a later change in ScreenInfo.isSmallScreen is not picked up.
     */
    private val iconSize: Int
        get() {
            if (lazyMode < 0) {
                return iconSizeLazy!!.value
            }
            var size = iconSizeCache
            if (size == null) {
                size = DimensionUtils.roundToInt(DensityUtils.dp(80))
                val compactSize = DimensionUtils.roundToInt(DensityUtils.dp(70))
                if (ScreenInfo.isSmallScreen) {
                    size = compactSize
                }
                iconSizeCache = size
            }
            return size
        }

    /**
     * 16dp gap between the icon and the title.
     */
    private val titleTopMargin: Int
        get() {
            if (lazyMode < 0) {
                return titleTopMarginLazy!!.value
            }
            var margin = titleTopMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(16))
                titleTopMarginCache = margin
            }
            return margin
        }

    /**
     * 20dp start margin for the subtitle, the same value the list heading uses.
     */
    private val subtitleMarginStart: Int
        get() {
            if (lazyMode < 0) {
                return subtitleMarginStartLazy!!.value
            }
            var margin = subtitleMarginStartCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(20))
                subtitleMarginStartCache = margin
            }
            return margin
        }

    /**
     * 36dp gap above the subtitle, the largest vertical gap inside the column.
     */
    private val subtitleTopMargin: Int
        get() {
            if (lazyMode < 0) {
                return subtitleTopMarginLazy!!.value
            }
            var margin = subtitleTopMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(36))
                subtitleTopMarginCache = margin
            }
            return margin
        }

    /**
     * 12dp gap between the subtitle and the description box.
     */
    private val descriptionTopMargin: Int
        get() {
            if (lazyMode < 0) {
                return descriptionTopMarginLazy!!.value
            }
            var margin = descriptionTopMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(12))
                descriptionTopMarginCache = margin
            }
            return margin
        }

    /**
     * 16dp below the description box, before the list heading.
     */
    private val descriptionBottomMargin: Int
        get() {
            if (lazyMode < 0) {
                return descriptionBottomMarginLazy!!.value
            }
            var margin = descriptionBottomMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(16))
                descriptionBottomMarginCache = margin
            }
            return margin
        }

    private val descriptionVerticalPadding: Int
        get() {
            if (lazyMode < 0) {
                return descriptionVerticalPaddingLazy!!.value
            }
            var padding = descriptionVerticalPaddingCache
            if (padding == null) {
                padding = DimensionUtils.roundToInt(DensityUtils.dp(13.5))
                descriptionVerticalPaddingCache = padding
            }
            return padding
        }

    /**
     * Bottom-only padding of 15.5dp; the other three sides use the vertical and horizontal values.
     */
    private val descriptionBottomPadding: Int
        get() {
            if (lazyMode < 0) {
                return descriptionBottomPaddingLazy!!.value
            }
            var padding = descriptionBottomPaddingCache
            if (padding == null) {
                padding = DimensionUtils.roundToInt(DensityUtils.dp(15.5))
                descriptionBottomPaddingCache = padding
            }
            return padding
        }

    /**
     * Read in buildContent only when the background colour resolves, so this value is never
     * computed if the attribute has no colour.
     */
    private val descriptionCornerRadius: Float
        get() {
            if (lazyMode < 0) {
                return descriptionCornerRadiusLazy!!.value
            }
            var radius = descriptionCornerRadiusCache
            if (radius == null) {
                radius = DensityUtils.dp(8)
                descriptionCornerRadiusCache = radius
            }
            return radius
        }

    /**
     * Matches subtitleMarginStart at 20dp, so both headings start at the same offset.
     */
    private val listTitleMarginStart: Int
        get() {
            if (lazyMode < 0) {
                return listTitleMarginStartLazy!!.value
            }
            var margin = listTitleMarginStartCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(20))
                listTitleMarginStartCache = margin
            }
            return margin
        }

    /**
     * 26dp between the description box and the list heading.
     */
    private val listTitleTopMargin: Int
        get() {
            if (lazyMode < 0) {
                return listTitleTopMarginLazy!!.value
            }
            var margin = listTitleTopMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(26))
                listTitleTopMarginCache = margin
            }
            return margin
        }

    /**
     * 8dp between the list heading and the list itself.
     */
    private val schoolListTopMargin: Int
        get() {
            if (lazyMode < 0) {
                return schoolListTopMarginLazy!!.value
            }
            var margin = schoolListTopMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(8))
                schoolListTopMarginCache = margin
            }
            return margin
        }

    /**
     * 16dp passed with the list's other layout values, the same size as the button's side margins.
     */
    private val listEndMargin: Int
        get() {
            if (lazyMode < 0) {
                return listEndMarginLazy!!.value
            }
            var margin = listEndMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(16))
                listEndMarginCache = margin
            }
            return margin
        }

    /**
     * 76dp below the list, nearly four times the button's bottom margin.
     */
    private val schoolListBottomMargin: Int
        get() {
            if (lazyMode < 0) {
                return schoolListBottomMarginLazy!!.value
            }
            var margin = schoolListBottomMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(76))
                schoolListBottomMarginCache = margin
            }
            return margin
        }

    /**
     * 20dp between the bottom of the FrameLayout and the button; the button's side margins come
     * from horizontalMargin instead.
     */
    private val buttonMargin: Int
        get() {
            if (lazyMode < 0) {
                return buttonMarginLazy!!.value
            }
            var margin = buttonMarginCache
            if (margin == null) {
                margin = DimensionUtils.roundToInt(DensityUtils.dp(20))
                buttonMarginCache = margin
            }
            return margin
        }
}
