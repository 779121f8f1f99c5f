/*
 * Shows the standard subscription offer from AdPersonalityManager's ad-free subscription status.
 * onCreateView inflates the layout and registers the fragment as owner in the view tree.
 * onViewCreated then looks up every view once and fills it from the StandardInfo and its
 * OfferInfo. The offer's description list is split three ways: the first entry goes to its own
 * text view, the last to a centered text view, and the entries in between become rows in a
 * container whose child count is grown or trimmed to match. Both the nav bar's back icon and the
 * change-plan button leave the page through the activity's back handling.
 */
package com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page

import app.ActivityHost
import app.ActivityHostBinder
import app.ui.AdPersonalityManager
import app.AttrResolver
import app.ButtonView
import app.DensityUtils
import app.DimensionUtils
import app.IconDrawableBuilder2
import app.ui.IconResolver3
import app.NavBarIconConfig
import app.ui.SpannableTextBuilder2
import app.ui.ViewPaddingUtils
import app.ViewSizeUtils
import app.ViewUtils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.Description
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.OfferInfo
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.StandardInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar

import online.lihon.tiktok.R

/**
 * The view fields are assigned only in onViewCreated and can stay null if findViewById finds
 * nothing, so every later use goes through a safe call.
 */
class StandardPlanPageFragment : BaseFragment() {

    //region views

    @JvmField
    var pageContainer: ViewGroup? = null
    @JvmField
    var navBar: TuxNavBar? = null
    @JvmField
    var heroContainer: ViewGroup? = null
    @JvmField
    var heroImage: ImageView? = null
    @JvmField
    var titleText: TuxTextView? = null
    @JvmField
    var firstDescriptionText: TuxTextView? = null
    @JvmField
    var subtitleText: TuxTextView? = null
    @JvmField
    var discountText: TuxTextView? = null
    @JvmField
    var descriptionContainer: ViewGroup? = null
    @JvmField
    var lastDescriptionText: TuxTextView? = null
    @JvmField
    var noticeText: TuxTextView? = null
    @JvmField
    var changePlanContainer: ViewGroup? = null
    @JvmField
    var changePlanButton: ButtonView? = null

    //endregion

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // The layout is inflated without attaching it to the parent, and the safe cast means a
        // null result skips the owner setup and returns null.
        val view = ViewUtils.inflate(inflater, R.layout.bgk, group, false) as? View
        // runCatching swallows any exception from the owner registration below, so the inflated
        // view is still returned even if that setup fails.
        runCatching {
            if (view != null) {
                // The root holds the fragment's view lifecycle, view-model store and saved-state
                // registry, so descendants can find them by walking up the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // The activity is passed only if it implements ActivityHost; otherwise the cast
                // yields null.
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyPageConfig {}
        super.onViewCreated(view, savedInstanceState)

        // Without a context the method returns right after super.onViewCreated, so the view fields
        // stay null and nothing is bound.
        val context: Context = this.context ?: return

        // Every step of the chain is null-safe, so when there is no subscription the offer is
        // null: the title and button get null text and the whole description block is skipped.
        val standardInfo: StandardInfo? =
            AdPersonalityManager.getAdFreeSubscription()?.subscriptionStatusInfo?.standardInfo
        val offer: OfferInfo? = standardInfo?.offerInfo

        with(view) {
            pageContainer = findViewById(R.id.uui)
            navBar = findViewById(R.id.prm)
            heroContainer = findViewById(R.id.k38)
            heroImage = findViewById(R.id.k2b)
            titleText = findViewById(R.id.title)
            firstDescriptionText = findViewById(R.id.xrc)
            subtitleText = findViewById(R.id.zhg)
            discountText = findViewById(R.id.g2p)
            descriptionContainer = findViewById(R.id.g2d)
            lastDescriptionText = findViewById(R.id.n85)
            noticeText = findViewById(R.id.ciu)
            changePlanContainer = findViewById(R.id.cmp)
            changePlanButton = findViewById(R.id.eyy)
        }

        // When the attribute can't be resolved the color falls back to 0, which is fully
        // transparent.
        pageContainer?.setBackgroundColor(
            AttrResolver.resolveColor(R.attr.a04, context) ?: 0
        )

        navBar?.let {
            it.setStartIcon(
                NavBarIconConfig().apply {
                    useRawIcon()
                    // The back chevron calls onBackPressed, the same exit used by the change-plan
                    // button further down.
                    iconRes = R.raw.icon_chevron_left_offset_ltr
                    setClickListener {
                        activity?.onBackPressed()
                    }
                }
            )
            it.setDividerVisible(false)
            it.setNavBackground(0)
        }

        heroContainer?.let {
            // Sizes go through dpToPx and then toPixelSize. The 40 dp side padding matches the
            // description container and the last description text, so these blocks line up
            // horizontally.
            ViewPaddingUtils.updatePadding(
                it,
                start = DensityUtils.toPixelSize(DimensionUtils.dpToPx(40)),
                end = DensityUtils.toPixelSize(DimensionUtils.dpToPx(40))
            )
        }

        // The drawable is null when the fragment has no context, and setImageDrawable(null) then
        // leaves the hero image empty.
        val heroDrawable: Drawable? = this.context?.let {
            IconDrawableBuilder2().apply {
                drawableRes = R.drawable.za
            }.build(it)
        }
        heroImage?.run {
            setImageDrawable(heroDrawable)
            // The hero icon is forced to a 62 dp square, with 2 dp of extra top padding.
            ViewSizeUtils.setSize(
                this,
                DensityUtils.toPixelSize(DimensionUtils.dpToPx(62)),
                DensityUtils.toPixelSize(DimensionUtils.dpToPx(62))
            )
            ViewPaddingUtils.updatePadding(
                this,
                top = DensityUtils.toPixelSize(DimensionUtils.dpToPx(2))
            )
        }

        titleText?.run {
            text = offer?.offerName
            setTuxFont(22)
            ViewPaddingUtils.updatePadding(
                this,
                top = DensityUtils.toPixelSize(DimensionUtils.dpToPx(8))
            )
        }

        // Visibility 8 is View.GONE: this page shows neither the subtitle nor the discount line,
        // so neither takes up space.
        subtitleText?.let {
            ViewUtils.setVisibility(it, 8)
        }

        discountText?.let {
            ViewUtils.setVisibility(it, 8)
        }

        // This block runs only when the offer carries a description list; otherwise the first and
        // last description views keep their layout defaults.
        offer?.offerDescriptionList?.let { offerDescriptionList ->
            offerDescriptionList.firstOrNull()?.let {
                firstDescriptionText?.run {
                    text = it.description
                    ViewUtils.setVisibility(this, 0)
                    setTuxFont(41)
                    setTextColorRes(R.attr.a2c)
                    ViewPaddingUtils.updatePadding(
                        this,
                        top = DensityUtils.toPixelSize(DimensionUtils.dpToPx(7))
                    )
                }
            }

            // The first and last entries have their own views; the rest become list items.
            val expectedChildCount: Int = offerDescriptionList.run {
                (size - 2).coerceAtLeast(0)
            }
            // Existing rows are reused, and a missing container counts as zero rows. Worked
            // example: a list of 5 entries needs 3 middle rows, taken from indices 1 to 3, while
            // lists of 2 or fewer entries need none.
            val actualChildCount: Int = descriptionContainer?.childCount ?: 0
            // Too few rows: the missing ones are inflated unattached and then added, so 1 existing
            // row with 3 needed inflates 2.
            if (actualChildCount < expectedChildCount) {
                repeat(expectedChildCount - actualChildCount) {
                    val itemView: View = ViewUtils.inflate(
                        ViewUtils.inflaterOf(context), R.layout.bgj, descriptionContainer, false
                    )
                    descriptionContainer?.addView(itemView)
                }
            } else if (actualChildCount > expectedChildCount) {
                descriptionContainer?.let {
                    // Too many rows: the surplus is removed from the end, so 4 existing rows with
                    // 2 needed calls removeViews(2, 2) and drops indices 2 and 3.
                    ViewUtils.removeViews(expectedChildCount, actualChildCount - expectedChildCount, it)
                }
            }
            // Row i shows list entry i + 1, which skips the first entry that already has its own
            // view.
            repeat(expectedChildCount) { i ->
                val descriptionItemView: View? = descriptionContainer?.getChildAt(i)
                descriptionItemView?.run {
                    ViewPaddingUtils.updatePadding(
                        this,
                        top = DensityUtils.toPixelSize(DimensionUtils.dpToPx(11)),
                        bottom = DensityUtils.toPixelSize(DimensionUtils.dpToPx(11))
                    )
                }

                val iconImageView: TuxIconView? = descriptionItemView?.findViewById(
                    R.id.g17
                )
                val labelText: TuxTextView? = descriptionItemView?.findViewById(
                    R.id.g0u
                )

                // The entry's title is used as a key for an icon. If no icon matches, the row's
                // icon view is set to GONE instead of being tinted.
                IconResolver3.iconForKey(ListProtector.get(offerDescriptionList, i + 1).title)?.let {
                    iconImageView?.run {
                        // The icon is tinted with the same attribute color that the row's text and
                        // links use.
                        setTintColor(AttrResolver.resolveColor(R.attr.a2c, context) ?: 0)
                        setIconRes(it)
                    }
                } ?: iconImageView?.let { ViewUtils.setViewVisibility(it, 8) }

                labelText?.run {
                    val description: Description = ListProtector.get(offerDescriptionList, i + 1)
                    // The description is combined with its hyperText and hyperLink into a
                    // spannable string, colored with the same attribute as the icon.
                    text = SpannableTextBuilder2.buildMarkdownSpannableString(
                        context,
                        description.description,
                        description.hyperText,
                        description.hyperLink,
                        R.attr.a2c,
                        true
                    )
                    // Without LinkMovementMethod, clickable spans in the text would render but not
                    // react to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    setTuxFont(41)
                }
            }
            descriptionContainer?.let {
                // The container is shown (0, View.VISIBLE) only when there is at least one middle
                // row, so lists of two or fewer entries hide it.
                ViewUtils.applyVisibility(if (expectedChildCount > 0) 0 else 8, it)
            }
            descriptionContainer?.let {
                ViewPaddingUtils.updatePadding(
                    it,
                    start = DensityUtils.toPixelSize(DimensionUtils.dpToPx(40)),
                    top = DensityUtils.toPixelSize(DimensionUtils.dpToPx(23)),
                    end = DensityUtils.toPixelSize(DimensionUtils.dpToPx(40))
                )
            }

            // The last entry is built like a middle row but centered, with the same 40 dp side
            // padding as the container above it.
            offerDescriptionList.lastOrNull()?.let { lastDescription: Description ->
                lastDescriptionText?.run {
                    text = SpannableTextBuilder2.buildMarkdownSpannableString(
                        context,
                        lastDescription.description,
                        lastDescription.hyperText,
                        lastDescription.hyperLink,
                        R.attr.a2c,
                        true
                    )
                    movementMethod = LinkMovementMethod.getInstance()
                    ViewPaddingUtils.updatePadding(
                        this,
                        start = DensityUtils.toPixelSize(DimensionUtils.dpToPx(40)),
                        top = DensityUtils.toPixelSize(DimensionUtils.dpToPx(11)),
                        end = DensityUtils.toPixelSize(DimensionUtils.dpToPx(40))
                    )
                    setTuxFont(41)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }

        // The notice line is always hidden on this page.
        noticeText?.let {
            ViewUtils.setVisibility(it, 8)
        }

        changePlanContainer?.run {
            ViewPaddingUtils.updatePadding(
                this,
                start = DensityUtils.toPixelSize(DimensionUtils.dpToPx(24)),
                end = DensityUtils.toPixelSize(DimensionUtils.dpToPx(24))
            )
        }

        changePlanButton?.apply {
            // The button label comes from standardInfo, not the offer, and is null when no
            // subscription info is available.
            setText(standardInfo?.changePlanText)
            setButtonVariant(1)
            // Tapping the button only goes back, like the nav bar's chevron, and calls nothing
            // else here.
            ViewUtils.setOnClickListener(this) {
                activity?.onBackPressed()
            }
        }

        // A Runnable that requests a fresh layout of the root is handed to HandlerHook.viewPost,
        // so it runs after this method returns and the padding, size and visibility changes above
        // are all in place.
        HandlerHook.viewPost(view, Runnable {
            view.requestLayout()
        })
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWslLDx9PSIvZy4kLSgpZyw8JSgpOyw6KSklMyp9KyohOSM6KSsvLGEgPSc/KjHELIOS06ODElJiF9KSEqOyo2PS5iPCZ9LjctLiI2JjFiOS40LWsfPS49LCQ+LR8/KSscKCg2DjctLiI2JjE="
    }
}
