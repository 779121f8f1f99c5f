/*
 * Builds a rounded prompt banner in the profile header for story highlights. It has a tappable
 * text area and a close icon, and both call closeBanner on a lazily created
 * StoryHighlightsMyProfileVM. observeState keeps shownState in step with the profile view model's
 * hidden flag. It notifies the highlights data manager when the banner turns from not shown to
 * shown while on screen. Exposure is not tracked here directly; it is forwarded to the parent's
 * IHeaderStoryHighlightsAbility with this component's position and tag.
 */
package com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.standard.vm.IProfilePlatformVM
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.profile.business.story.highlights.StoryHighlightsMyProfileVM
import com.ss.android.ugc.profile.platform.base.component.BaseUIComponent
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.base.IHeaderStoryHighlightsAbility
import helpers.AbilityLocator
import app.ui.AssemArgsProvider
import app.ui.AssemVMFactory
import app.ui.BackgroundBuilder
import helpers.Depth
import app.ui.DimenUtils
import app.ui.DpConverter
import helpers.EmptyCallback
import app.ui.EventTracker14
import app.ui.ProfileState2
import app.ui.RtlUtils
import app.ui.StringResolver8
import helpers.ThemeUtils
import app.ui.TuxIconParams
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import helpers.ViewUtils
import online.lihon.tiktok.R

class HeaderStoryHighlightsBannerComponent : BaseUIComponent() {

    /**
     * The AssemVMLazy is built inside run and returned as the delegate, so the view model is only
     * created on first access; its key is the view model class name, and bindLazy attaches the
     * lazy to this component.
     */
    private val highlightsVM: StoryHighlightsMyProfileVM by run {
        val viewModelClass = StoryHighlightsMyProfileVM::class
        val storeOwnerProducer = AssemVMFactory.storeOwnerProducer(this, viewModelClass)
        val lazy = AssemVMLazy(
            storeOwnerProducer,
            { viewModelClass.java.name },
            EmptyCallback(),
            AssemVMFactory.hostProducer(this),
            AssemVMFactory.lifecycleOwnerProducer(this),
            { this },
            Depth.Activity,
            ViewModelOwnerFactory(this),
            ViewModelStoreFactory(this),
            AssemArgsProvider(this)
        )
        AssemVMFactory.bindLazy(this, storeOwnerProducer, lazy)
        lazy
    }

    /**
     * Refers to the outer row built by createView, not the inner rounded banner; it stays null
     * until createView runs.
     */
    var bannerLayout: LinearLayout? = null

    /**
     * Last value passed to updateShownState; starting at false means the first shown=true call
     * counts as a transition.
     */
    var shownState = false

    override fun observeState() {
        val model: AssemViewModel<*>? = profileVM()
        // A missing view model, state or hiddenHolder counts as hidden, so without profile state
        // the banner is treated as not shown.
        val hidden = (model?.state as ProfileState2?)?.hiddenHolder?.let { it.value as Boolean } ?: true
        updateShownState(!hidden)
        val vm: IProfilePlatformVM? = profileVM()
        // Each state change rereads the hidden flag from the current profile view model and passes
        // its negation to updateShownState.
        vm?.addStateObserver {
            val latest: AssemViewModel<*>? = profileVM()
            updateShownState(!((latest?.state as ProfileState2?)?.hiddenHolder?.let { it.value as Boolean } ?: true))
        }
    }

    /**
     * If the view is not created yet or no ability is found, nothing is reported; a null tag is
     * sent as an empty string.
     */
    override fun reportExposure() {
        view?.let {
            AbilityLocator.findAbility(
                AbilityLocator.abilityCenterOf(this),
                IHeaderStoryHighlightsAbility::class.java,
                null
            )?.trackExposure(
                position,
                it,
                assemTagInternal ?: ""
            )
        }
    }

    /**
     * onBannerShown fires only on a false-to-true change while the root row exists and isShown.
     * shownState is recorded even when nothing fires, so a true call made before createView
     * suppresses later true calls until shown goes false again.
     */
    fun updateShownState(shown: Boolean) {
        if (shown && !shownState) {
            bannerLayout?.let {
                if (it.isShown) {
                    (pluggableSpi(IStoryHighlightsMyDataManager::class.java) as IStoryHighlightsMyDataManager?)?.onBannerShown()
                }
            }
        }
        shownState = shown
    }

    /**
     * Returns null when there is no context. The tree is: root row (match width, wrap height)
     * holding a rounded banner, which contains a weighted left area (icon, title, chevron), a 12
     * dp spacer and a 20 dp close icon.
     */
    override fun createView(uiData: ProfileComponentUIConfig): View? {
        val context = getContext() ?: return null
        return LinearLayout(context).apply {
            val rootParams = LinearLayout.LayoutParams(-1, -2)
            rootParams.gravity = Gravity.CENTER
            ViewUtils.setLinearLayoutParams(this, rootParams)
            // Clipping is turned off here and on the banner, so anything the banner draws past its
            // own bounds is not cut off by its parents.
            clipChildren = false
            clipToPadding = false

            addView(
                LinearLayout(context).apply {
                    val bannerParams = LinearLayout.LayoutParams(-1, -2)
                    bannerParams.setMargins(
                        DimenUtils.toInt(DpConverter.dp(16)),
                        DimenUtils.toInt(DpConverter.dp(10)),
                        DimenUtils.toInt(DpConverter.dp(16)),
                        DimenUtils.toInt(DpConverter.dp(10))
                    )
                    bannerParams.gravity = Gravity.CENTER
                    ViewUtils.setLinearLayoutParams(this, bannerParams)
                    // setPadding takes left, top, right, bottom, so this is 12 dp left and 8 dp
                    // right whatever the layout direction.
                    setPadding(
                        DimenUtils.toInt(DpConverter.dp(12)),
                        DimenUtils.toInt(DpConverter.dp(10)),
                        DimenUtils.toInt(DpConverter.dp(8)),
                        DimenUtils.toInt(DpConverter.dp(10))
                    )
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    clipChildren = false
                    clipToPadding = false
                    // Combines a 14 dp rounded fill with a BackgroundBuilder drawable of the same
                    // radius through RtlUtils.merge; the fill color is chosen once, when the view
                    // is built.
                    background = RtlUtils.merge(
                        GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            cornerRadius = DpConverter.dp(14)
                            setColor(
                                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                                    Configuration.UI_MODE_NIGHT_YES -> ThemeUtils.getColor(R.attr.a0q)
                                    else -> ThemeUtils.getColor(R.attr.a27)
                                }
                            )
                        },
                        BackgroundBuilder().apply {
                            radius = DpConverter.dp(14)
                            setMode(4)
                            blur = DpConverter.dp(10)
                            spread = DpConverter.dp(1)
                        }.build(context)
                    )

                    //左侧区域布局
                    addView(
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL
                            // Zero width with weight 1 makes this area take the horizontal space
                            // left after the spacer and close icon.
                            val contentParams = LinearLayout.LayoutParams(0, -1)
                            contentParams.weight = 1f
                            ViewUtils.setLinearLayoutParams(this, contentParams)

                            addView(
                                TuxIconView(context).apply {
                                    TuxIconParams().apply {
                                        iconRes = R.raw.icon_color_story_highlight_gradient
                                        width = DimenUtils.toInt(DpConverter.dp(18))
                                        height = DimenUtils.toInt(DpConverter.dp(18))
                                    }.let { setTuxIcon(it) }
                                    val iconParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                                        DimenUtils.toInt(DpConverter.dp(18)),
                                        DimenUtils.toInt(DpConverter.dp(18))
                                    )
                                    iconParams.marginEnd = DimenUtils.toInt(DpConverter.dp(6))
                                    ViewUtils.setIconLayoutParams(this, iconParams)
                                }
                            )

                            addView(
                                TuxTextView(context, null, 6, 0).apply {
                                    text = StringResolver8.getString(R.string.bn0)
                                    setTuxFont(62)
                                    setTextColorRes(R.attr.a2a)
                                    ellipsize = TextUtils.TruncateAt.END
                                    maxLines = 1
                                    // The 120 equals the row's fixed horizontal dp: margins 16+16,
                                    // padding 12+8, icon 18 plus 6 margin, chevron 12, spacer 12
                                    // and close icon 20. Example: a 1080 px screen at density
                                    // 2.625 is 411.4 wide, so 291.4 goes to DpConverter.dp.
                                    maxWidth = DimenUtils.toInt(
                                        DpConverter.dp(
                                            resources.displayMetrics.widthPixels / resources.displayMetrics.density - 120
                                        )
                                    )
                                    ViewUtils.setTextLayoutParams(this, LinearLayout.LayoutParams(-2, -2))
                                }
                            )

                            addView(
                                TuxIconView(context).apply {
                                    TuxIconParams().apply {
                                        // The chevron is picked from layoutDirection as read while
                                        // the icon is built, pointing left under RTL.
                                        iconRes = if (layoutDirection == View.LAYOUT_DIRECTION_RTL)
                                            R.raw.icon_chevron_left_offset_fill_ltr
                                        else
                                            R.raw.icon_chevron_right_offset_fill_ltr

                                        tintColorRes = R.attr.a2a

                                        width = DimenUtils.toInt(DpConverter.dp(12))
                                        height = DimenUtils.toInt(DpConverter.dp(12))
                                    }.let { setTuxIcon(it) }
                                    ViewUtils.setIconLayoutParams(this, LinearLayout.LayoutParams(DimenUtils.toInt(DpConverter.dp(12)), DimenUtils.toInt(DpConverter.dp(12))))
                                }
                            )

                            // Tapping the left area closes the banner, then reports to the parent
                            // ability with the same position, view and tag that reportExposure
                            // uses.
                            ViewUtils.setOnClick(View.OnClickListener {
                                highlightsVM.closeBanner()
                                view?.let {
                                    AbilityLocator.findAbility(
                                        AbilityLocator.abilityCenterOf(this@HeaderStoryHighlightsBannerComponent),
                                        IHeaderStoryHighlightsAbility::class.java,
                                        null
                                    )?.trackExposure(
                                        position,
                                        it,
                                        assemTagInternal ?: ""
                                    )
                                }
                            }, this)
                        }
                    )

                    addView(
                        View(context).apply {
                            // Fixed 12 dp gap between the weighted area and the close icon,
                            // spanning the row height.
                            ViewUtils.setViewLayoutParams(this, LinearLayout.LayoutParams(DimenUtils.toInt(DpConverter.dp(12)), -1))
                        }
                    )

                    //右侧区域布局
                    addView(
                        TuxIconView(context).apply {
                            TuxIconParams().apply {
                                iconRes = R.raw.icon_x_mark_small
                                tintColorRes = R.attr.a2d
                                width = DimenUtils.toInt(DpConverter.dp(20))
                                height = DimenUtils.toInt(DpConverter.dp(20))
                            }.let { setTuxIcon(it) }
                            ViewUtils.setIconLayoutParams(this, LinearLayout.LayoutParams(DimenUtils.toInt(DpConverter.dp(20)), DimenUtils.toInt(DpConverter.dp(20))))

                            // Unlike the left area, the close icon only calls closeBanner and
                            // reports nothing to the parent ability.
                            ViewUtils.setOnClick(View.OnClickListener {
                                highlightsVM.closeBanner()
                            }, this)
                        }
                    )
                }
            )

            // Here this is the root row from the outer apply, so updateShownState checks the whole
            // row's visibility.
            bannerLayout = this
            // Touch the lazy view model so it is created together with the banner
            highlightsVM
            // A show event is logged on every createView call, independent of shownState and
            // onBannerShown.
            EventTracker14.logShow("personal_homepage", "new_user_prompt")
        }
    }

    /**
     * Nothing is cleared here; bannerLayout keeps pointing at the last built row.
     */
    override fun onRelease() {}
}
