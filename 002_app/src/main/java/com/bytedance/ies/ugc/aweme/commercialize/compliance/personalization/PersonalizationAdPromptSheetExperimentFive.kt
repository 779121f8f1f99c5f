/*
 * Shows a prompt in a fragment that asks the user to allow or refuse personalized ads, and records
 * the answer. onCreateView inflates the layout and attaches lifecycle owners to it. onViewCreated
 * then styles the views for dark mode, fills them according to the popUpStyle setting, and wires
 * taps to agree or decline. Views are looked up lazily through the find* helpers and held in
 * fields until onDestroyView clears them. The host must assign debugMatchByView before the view is
 * created, and the companion's darkTextColors before any tap, because both are lateinit.
 */
package com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization

import app.ui.AccessoryHolder
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.AdPersonalityManager
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.EventTracker2
import app.ui.ParamBuilder
import app.ui.RtlUtils
import app.ui.SpannableTextBuilder2
import common.ViewUtils

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet

import online.lihon.tiktok.R

/**
 * Each view field below stays null until its lookup finds the view. onDestroyView resets them all,
 * so a rebuilt view gets fresh references.
 */
class PersonalizationAdPromptSheetExperimentFive : Fragment() {
    @JvmField
    var containerLayout: ConstraintLayout? = null

    @JvmField
    var secondaryLayout: ConstraintLayout? = null

    @JvmField
    var iconImage: ImageView? = null

    @JvmField
    var titleText: TuxTextView? = null

    @JvmField
    var bodyText: TuxTextView? = null

    @JvmField
    var bodyImage: ImageView? = null

    @JvmField
    var primaryAccessory: AccessoryHolder? = null

    /**
     * Only style 9 looks this view up, from R.id.tbd, and makes it the tap target for agree().
     */
    @JvmField
    var primaryActionText: TuxTextView? = null

    @JvmField
    var secondaryIcon: ImageView? = null

    @JvmField
    var secondaryAccessory: AccessoryHolder? = null

    /**
     * Only style 9 looks this text view up, from R.id.tbg, and makes it the tap target for
     * decline().
     */
    @JvmField
    var buildFlag: TuxTextView? = null

    /**
     * Only style 12 looks this view up, from R.id.tbf, and then makes it visible.
     */
    @JvmField
    var creationVmLazy: View? = null

    /**
     * Only style 12 looks this view up, from R.id.tbi, and then makes it visible.
     */
    @JvmField
    var debugMatcherView: View? = null

    /**
     * Activity that supplies resources, drawables and the dark-mode check in onViewCreated.
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var debugMatchByView: Activity

    /**
     * Wall-clock milliseconds at which the display event was sent. agree and decline subtract it
     * from the current time to get stay_time. It stays 0 until onViewCreated runs.
     */
    @JvmField
    var debugScoreView = 0L

    // The find* methods look up a view once and cache it until the view is destroyed.
    fun findBodyImage(): ImageView? {
        // If the fragment has no view yet, or its view was destroyed, the lookup yields null and
        // nothing is cached, so a later call tries again.
        if (bodyImage == null) {
            bodyImage = view?.findViewById(R.id.taz)
        }
        return bodyImage
    }

    fun findBodyText(): TuxTextView? {
        if (bodyText == null) {
            bodyText = view?.findViewById(R.id.tb1)
        }
        return bodyText
    }

    fun findContainerLayout(): ConstraintLayout? {
        if (containerLayout == null) {
            containerLayout = view?.findViewById(R.id.tb2)
        }
        return containerLayout
    }

    fun findIconImage(): ImageView? {
        if (iconImage == null) {
            iconImage = view?.findViewById(R.id.tb3)
        }
        return iconImage
    }

    fun findSecondaryLayout(): ConstraintLayout? {
        if (secondaryLayout == null) {
            secondaryLayout = view?.findViewById(R.id.tb4)
        }
        return secondaryLayout
    }

    fun findTitleText(): TuxTextView? {
        if (titleText == null) {
            titleText = view?.findViewById(R.id.tb5)
        }
        return titleText
    }

    fun findSecondaryIcon(): ImageView? {
        if (secondaryIcon == null) {
            secondaryIcon = view?.findViewById(R.id.tb9)
        }
        return secondaryIcon
    }

    fun findPrimaryAccessory(): AccessoryHolder? {
        if (primaryAccessory == null) {
            primaryAccessory = view?.findViewById(R.id.tbe)
        }
        return primaryAccessory
    }

    fun findSecondaryAccessory(): AccessoryHolder? {
        if (secondaryAccessory == null) {
            secondaryAccessory = view?.findViewById(R.id.tbh)
        }
        return secondaryAccessory
    }

    /**
     * Inflates R.layout.bej without attaching it. It then registers this fragment as the view
     * tree's lifecycle, ViewModel store and saved-state owner, so views inside can find them.
     * runCatching drops any exception from that setup, and the view is still returned. If the
     * inflated result is not a View, null is returned, and the fragment then has no view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.bej, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@PersonalizationAdPromptSheetExperimentFive)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@PersonalizationAdPromptSheetExperimentFive)
                // The activity is cast with as?, so a host that is not an ActivityHost passes null
                // to bind.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    /**
     * Drops every cached view reference, so the old hierarchy is not kept after destruction and
     * the find* helpers look views up again on the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        containerLayout = null
        secondaryLayout = null
        iconImage = null
        titleText = null
        bodyText = null
        bodyImage = null
        primaryAccessory = null
        primaryActionText = null
        secondaryIcon = null
        secondaryAccessory = null
        buildFlag = null
        creationVmLazy = null
        debugMatcherView = null
    }

    /**
     * Reads the copy settings once and restyles both card layouts in dark mode. It then fills the
     * views for the current popUpStyle and finally logs a display event. The style is read from
     * settings again at each check rather than stored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sheetCopy is null when there are no settings. The two links then become empty strings
        // through orEmpty below.
        val sheetCopy = AdPersonalityManager.getSettings()?.abCopyWriting

        // In dark mode both card layouts get the same background drawable, side margins and zero
        // padding. In light mode they keep the styling from the layout.
        if (DarkModeChecker.isDarkMode(debugMatchByView)) {
            findContainerLayout()!!.background = debugMatchByView.getDrawable(R.drawable.d_v)
            RtlUtils.setMargins(
                findContainerLayout(),
                start = DimenUtils.toPx(DpConverter.dp(10)),
                end = DimenUtils.toPx(DpConverter.dp(10))
            )
            findContainerLayout()!!.setPadding(0, 0, 0, 0)

            findSecondaryLayout()!!.background = debugMatchByView.getDrawable(R.drawable.d_v)
            // Margins here are passed positionally as 10, 12 and 10 dp, while the call above names
            // only start and end.
            RtlUtils.setMargins(
                findSecondaryLayout(),
                DimenUtils.toPx(DpConverter.dp(10)),
                DimenUtils.toPx(DpConverter.dp(12)),
                DimenUtils.toPx(DpConverter.dp(10))
            )
            findSecondaryLayout()!!.setPadding(0, 0, 0, 0)
        }
        // Any other value, or null settings, matches no branch. The views then stay as inflated
        // and no tap listener is attached, but the display event below is still sent.
        when (AdPersonalityManager.getSettings()?.popUpStyle) {
            // Styles 9 and 10 hide the top icon and the body image; they differ only in which
            // views take the taps.
            9, 10 -> {
                ViewUtils.setVisibility(View.GONE, findIconImage())
                findTitleText()!!.text = debugMatchByView.resources.getString(2131852131)
                findTitleText()!!.LJJJJL(32f)
                val bodyTemplate = debugMatchByView.resources.getString(2131852133)
                val learnMoreLabel = debugMatchByView.resources.getString(2131836520)
                val privacyLabel = debugMatchByView.resources.getString(2131836521)
                // The label list and the link list follow the same order, learn-more first and
                // privacy policy second. SpannableTextBuilder2 combines them with the template to
                // build the body text.
                findBodyText()!!.text = SpannableTextBuilder2.build(
                    debugMatchByView, bodyTemplate,
                    listOf(learnMoreLabel, privacyLabel),
                    listOf(
                        sheetCopy?.learnMoreLink.orEmpty(),
                        sheetCopy?.privacyPolicyLink.orEmpty()
                    )
                )
                // LinkMovementMethod makes the TextView pass taps to the clickable spans in its
                // text, so the links in the body respond.
                findBodyText()!!.movementMethod = LinkMovementMethod.getInstance()
                ViewUtils.setVisibility(View.GONE, findBodyImage())
                findPrimaryAccessory()!!.setTitle(debugMatchByView.resources.getString(2131821377))
                findPrimaryAccessory()!!.setSubtitle(debugMatchByView.resources.getString(2131821380))
                // Style 9 reacts to a tap on the action text only, style 10 to the whole row.
                if (AdPersonalityManager.getSettings()?.popUpStyle == 9) {
                    // The lookup is cached in the field, so a repeated onViewCreated on the same
                    // view reuses it.
                    if (primaryActionText == null) {
                        primaryActionText = this.view?.findViewById(R.id.tbd)
                    }
                    ViewUtils.setTextClickListener(primaryActionText) { agree() }
                } else {
                    ViewUtils.setTouchListener(findContainerLayout()) { agree() }
                    findPrimaryAccessory()!!.setOnClickListener {
                        agree()
                    }
                }

                ViewUtils.setVisibility(View.GONE, findSecondaryIcon())
                findSecondaryAccessory()!!.setTitle(debugMatchByView.resources.getString(2131821382))
                findSecondaryAccessory()!!.setSubtitle(debugMatchByView.resources.getString(2131821385))
                if (AdPersonalityManager.getSettings()?.popUpStyle == 9) {
                    if (buildFlag == null) {
                        buildFlag = this.view?.findViewById(R.id.tbg)
                    }
                    ViewUtils.setTextClickListener(buildFlag) { decline() }
                } else {
                    ViewUtils.setTouchListener(findSecondaryLayout()) { decline() }
                    findSecondaryAccessory()!!.setOnClickListener {
                        decline()
                    }
                }
            }
            // Style 11 shows an icon built from R.drawable.o0 and centers the title and body. Both
            // the whole card and its accessory trigger agree or decline.
            11 -> {
                val iconBuilder = DrawableBuilder()
                iconBuilder.drawableRes = R.drawable.o0
                val icon = iconBuilder.build(debugMatchByView)
                findIconImage()!!.setImageDrawable(icon)
                ViewUtils.setVisibility(View.VISIBLE, findIconImage())
                findTitleText()!!.text = debugMatchByView.resources.getString(2131852131)
                findTitleText()!!.setTuxFont(13)
                findTitleText()!!.gravity = Gravity.CENTER
                val bodyTemplate = debugMatchByView.resources.getString(2131852133)
                val learnMoreLabel = debugMatchByView.resources.getString(2131836520)
                val privacyLabel = debugMatchByView.resources.getString(2131836521)
                findBodyText()!!.text = SpannableTextBuilder2.build(
                    debugMatchByView, bodyTemplate,
                    listOf(learnMoreLabel, privacyLabel),
                    listOf(
                        sheetCopy?.learnMoreLink.orEmpty(),
                        sheetCopy?.privacyPolicyLink.orEmpty()
                    )
                )
                findBodyText()!!.movementMethod = LinkMovementMethod.getInstance()
                findBodyText()!!.gravity = Gravity.CENTER
                ViewUtils.setVisibility(View.GONE, findBodyImage())
                findPrimaryAccessory()!!.setTitle(debugMatchByView.resources.getString(2131821377))
                findPrimaryAccessory()!!.setSubtitle(debugMatchByView.resources.getString(2131821380))
                ViewUtils.setTouchListener(findContainerLayout()) { agree() }
                findPrimaryAccessory()!!.setOnClickListener {
                    agree()
                }

                ViewUtils.setVisibility(View.GONE, findSecondaryIcon())
                findSecondaryAccessory()!!.setTitle(debugMatchByView.resources.getString(2131821382))
                findSecondaryAccessory()!!.setSubtitle(debugMatchByView.resources.getString(2131821385))
                ViewUtils.setTouchListener(findSecondaryLayout()) { decline() }
                findSecondaryAccessory()!!.setOnClickListener {
                    decline()
                }
            }
            // Style 12 shows the body image and a secondary icon, turns off both accessory
            // separators, and makes the extra views tbf and tbi visible. Taps are wired as in
            // styles 10 and 11.
            12 -> {
                val imageBuilder = DrawableBuilder()
                imageBuilder.drawableRes = R.drawable.a0f
                val image = imageBuilder.build(debugMatchByView)
                findBodyImage()!!.setImageDrawable(image)
                val secondaryBuilder = DrawableBuilder()
                secondaryBuilder.drawableRes = R.drawable.za
                val secondaryImage = secondaryBuilder.build(debugMatchByView)
                findSecondaryIcon()!!.setImageDrawable(secondaryImage)
                ViewUtils.setVisibility(View.GONE, findIconImage())
                findTitleText()!!.text = debugMatchByView.resources.getString(2131852131)
                findTitleText()!!.LJJJJL(32f)
                val bodyTemplate = debugMatchByView.resources.getString(2131852133)
                val learnMoreLabel = debugMatchByView.resources.getString(2131836520)
                val privacyLabel = debugMatchByView.resources.getString(2131836521)
                findBodyText()!!.text = SpannableTextBuilder2.build(
                    debugMatchByView, bodyTemplate,
                    listOf(learnMoreLabel, privacyLabel),
                    listOf(
                        sheetCopy?.learnMoreLink.orEmpty(),
                        sheetCopy?.privacyPolicyLink.orEmpty()
                    )
                )
                findBodyText()!!.movementMethod = LinkMovementMethod.getInstance()
                ViewUtils.setVisibility(View.VISIBLE, findBodyImage())
                findPrimaryAccessory()!!.setTitle(debugMatchByView.resources.getString(2131821377))
                findPrimaryAccessory()!!.setSubtitle(debugMatchByView.resources.getString(2131821380))
                findPrimaryAccessory()!!.setWithSeparator(false)
                // Cached like the find* lookups and cleared in onDestroyView.
                if (creationVmLazy == null) {
                    creationVmLazy = this.view?.findViewById(R.id.tbf)
                }
                ViewUtils.applyVisibility(View.VISIBLE, creationVmLazy)
                ViewUtils.setTouchListener(findContainerLayout()) { agree() }
                findPrimaryAccessory()!!.setOnClickListener {
                    agree()
                }

                ViewUtils.setVisibility(View.VISIBLE, findSecondaryIcon())
                findSecondaryAccessory()!!.setTitle(debugMatchByView.resources.getString(2131821382))
                findSecondaryAccessory()!!.setSubtitle(debugMatchByView.resources.getString(2131821385))
                findSecondaryAccessory()!!.setWithSeparator(false)
                if (debugMatcherView == null) {
                    debugMatcherView = this.view?.findViewById(R.id.tbi)
                }
                ViewUtils.applyVisibility(View.VISIBLE, debugMatcherView)
                ViewUtils.setTouchListener(findSecondaryLayout()) { decline() }
                findSecondaryAccessory()!!.setOnClickListener {
                    decline()
                }
            }
        }

        // Stored before the event is sent, so stay_time is measured from this moment. For example,
        // shown at 1,000 ms and tapped at 4,500 ms gives a stay_time of 3,500.
        debugScoreView = System.currentTimeMillis()
        val displayParams = ParamBuilder()
        // age_status is "0" when getAgeStatus() returns 1, and "1" for any other value.
        displayParams.putString("age_status", if (AdPersonalityManager.getAgeStatus() == 1) "0" else "1")
        EventTracker2.track("display_pa_prompt_final", displayParams.map)
    }

    /**
     * Saves choice "1" with true and dismisses the shared sheet. It then logs click_position 1
     * together with the time the prompt was on screen. darkTextColors must be assigned before the
     * first tap, or the lateinit read throws.
     */
    fun agree() {
        AdPersonalityManager.saveChoice("1", true)
        darkTextColors.dismiss()

        val clickParams = ParamBuilder()
        clickParams.putInt(1, "click_position")
        // If onViewCreated never ran, debugScoreView is still 0, and stay_time becomes the whole
        // current epoch time in milliseconds.
        clickParams.putLong(System.currentTimeMillis() - debugScoreView, "stay_time")
        EventTracker2.track("click_pa_prompt_final", clickParams.map)
    }

    /**
     * Mirrors agree, but saves choice "2" with false and logs click_position 0. The two click
     * events differ only in that value.
     */
    fun decline() {
        AdPersonalityManager.saveChoice("2", false)
        darkTextColors.dismiss()

        val clickParams = ParamBuilder()
        clickParams.putInt(0, "click_position")
        clickParams.putLong(System.currentTimeMillis() - debugScoreView, "stay_time")
        EventTracker2.track("click_pa_prompt_final", clickParams.map)
    }

    companion object {
        /**
         * One sheet shared by every instance through the companion. Both agree and decline dismiss
         * it, so it must be set before the prompt can be answered.
         */
        lateinit var darkTextColors: TuxSheet

        const val _pnsPageId = "KyohZy0qPCAoKCEwLWslLDx9PSIvZy4kLSgpZyw8JSgpOyw6KSklMyp9KyohOSM6KSsvLGEjLTHELIOSc/JiEyJCw2KDs6JytiGSohOyoiKCM6MiQ4ICA9CSEcOyA+ODEfISo2PAA0OSohISgpJzsVITMp"
    }
}
