/*
 * Shows a yes/no interest feedback bar inside an ad, but only after every pacing gate parsed from
 * the component data passes. feedbackState moves from INITIAL to SHOWN in onShow. CONSUMED both
 * suppresses the view and makes isReady report not ready. The gates in onCreateView run only while
 * the state is INITIAL. onShow records the show time in InterestFeedbackStore.keva, where the
 * pauseDaysAfterShow gate of a later instance reads it, and the pauseDaysAfterClick gate reads a
 * feedback time kept under a second key.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.ui.click.ClickHandler2
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.interestfeedbackbuttoncomponent.AnoleInterestFeedbackButtonModel
import kotlin.jvm.internal.AwS567S0100000_33_I1
import online.lihon.tiktok.R
import org.json.JSONException

class InterestFeedbackComponent(
    model: AnoleComponentModel,
    dgd: AdComponentData,
    emd: ComponentHost2,
    context: Context
) : AnoleComponent2(model, dgd, emd, context) {

    /**
     * Starts as INITIAL for each instance, so the pacing gates run on the first onCreateView.
     */
    var feedbackState = FeedbackState.INITIAL
    /**
     * Round-trips model.data through JSON into the typed model; any parse failure yields null, and
     * onCreateView then builds no view at all.
     */
    val feedbackModel: AnoleInterestFeedbackButtonModel? = try {
        JsonParser2.fromJson(JsonParser2.toJson(model.data), AnoleInterestFeedbackButtonModel::class.java)
    } catch (_: Throwable) {
        null
    }

    @Throws(JSONException::class)
    override fun onShow(model: AnoleComponentAppearModel) {
        // Runs before super.onShow, so the view is fully opaque and the pre-draw listener is
        // registered before the base show logic.
        addYoursAbility?.let { ViewUtils.setAlpha(it, 1.0f) }
        addYoursAbility?.let { view ->
            view.viewTreeObserver?.let { viewTreeObserver ->
                val listener = PreDrawListener4(view, this)
                viewTreeObserver.addOnPreDrawListener(listener)
                ListenerTracker.track(
                    viewTreeObserver,
                    listener,
                    ViewTreeObserver.OnPreDrawListener::class.java
                )
            }
        }

        super.onShow(model)
        // Only INITIAL advances to SHOWN; a CONSUMED state is left untouched by a repeated show.
        if (feedbackState == FeedbackState.INITIAL) {
            feedbackState = FeedbackState.SHOWN
        }
        val keva = InterestFeedbackStore.keva
        // The pauseDaysAfterShow gate compares against this timestamp on later creations.
        keva.storeLong(
            InterestFeedbackStore.buildKey(LAST_INTEREST_FEEDBACK_SHOW_TIME_KEY),
            System.currentTimeMillis()
        )
    }

    override fun allowsTouch(): Boolean = true

    override fun onCreateView(root: ViewGroup, emk: ComponentCallback) {
        super.onCreateView(root, emk)
        val model = feedbackModel ?: return

        // Consumed feedback never rebuilds its view.
        if (feedbackState == FeedbackState.CONSUMED) {
            return
        }

        // The gates run only in INITIAL; once SHOWN, recreating the view skips them. Each gate
        // returns without a view if its field is null or, for the day and item thresholds,
        // negative.
        if (feedbackState == FeedbackState.INITIAL) {
            // Check pauseDaysAfterShow
            model.pauseDaysAfterShow?.let { days ->
                if (days < 0) return
                // 86400000 ms is one day. With pauseDaysAfterShow = 3 the threshold is 259200000
                // ms, so a show time 2 days old blocks display and one 4 days old lets it through.
                val threshold = days * 86400000L
                val keva = InterestFeedbackStore.keva
                val showTime = keva.getLong(
                    InterestFeedbackStore.buildKey(LAST_INTEREST_FEEDBACK_SHOW_TIME_KEY),
                    0L
                )
                // A stored 0 means no recorded show, and it passes this gate whatever the
                // threshold.
                if (showTime > 0 && System.currentTimeMillis() - showTime <= threshold) {
                    return
                }
            } ?: return

            // Check pauseDaysAfterClick
            model.pauseDaysAfterClick?.let { days ->
                if (days < 0) return
                val threshold = days * 86400000L
                val keva = InterestFeedbackStore.keva
                val feedbackTime = keva.getLong(
                    InterestFeedbackStore.buildKey(LAST_INTEREST_FEEDBACK_FEEDBACK_TIME_KEY),
                    0L
                )
                // Same rule as the show gate, measured from the last feedback time; a stored 0
                // passes.
                if (feedbackTime > 0 && System.currentTimeMillis() - feedbackTime <= threshold) {
                    return
                }
            } ?: return


            // Check itemCount
            model.itemCount?.let { threshold ->
                if (threshold < 0) return
                // Example: itemCount = 5 needs at least 5 viewed items from FeedbackReporter; with
                // 4 the bar stays hidden.
                if (FeedbackReporter.instance.getViewedItemCount() < threshold) {
                    return
                }
            } ?: return

            // Check displayProbability
            model.displayProbability?.let { probability ->
                if (InterestFeedbackStore.random.nextFloat() >= probability) {
                    // nextFloat is in [0, 1), so displayProbability = 0.3 shows the bar about 30%
                    // of the time, 0 never shows it, and 1 or more always does.
                    return
                }
            } ?: return
        }


        // The button bar is built only after every gate passed, or when the state is already
        // SHOWN.
        addYoursAbility = ViewUtils.inflate(
            ViewUtils.getInflater(root.context),
            R.layout.pb,
            root,
            false
        )

        val dislikeButton = addYoursAbility?.findViewById<ActionButton2>(R.id.dea)
        val likeButton = addYoursAbility?.findViewById<ActionButton2>(R.id.de3)

        // Collecting both buttons lets them share the styling loop below; a button missing from
        // the layout is skipped as null.
        val rawImages = listOf(
            dislikeButton,
            likeButton
        )

        dislikeButton?.setText(model.buttonNoText)
        likeButton?.setText(model.buttonYesText)

        // Icons are added only when shouldShowIcon is exactly true; null counts as false.
        if (model.shouldShowIcon == true) {
            dislikeButton?.setButtonStartIcon(R.raw.icon_x_mark)
            likeButton?.setButtonStartIcon(R.raw.icon_tick_fill_small)
        }

        for (button in rawImages) {
            if (button != null) {
                button.setTuxFont(52)
                button.setTextColorRes(R.attr.a00)
                button.setAutoTextSize(true)
                button.setMinTextSize(11.0f)
                // Icon width and height are 16 dp, converted to pixels and rounded.
                button.setIconWidth(DimenUtils.round(DpConverter.intDpToPx(16)))
                button.setIconHeight(DimenUtils.round(DpConverter.intDpToPx(16)))
                ViewMarginUtils.setMargins(button, DpConverter.intDpToPx(8), null, null, null, null, 30)
                button.setCallback(AwS567S0100000_33_I1(root, 0))
            }
        }

        // Like and dislike use the same handler class and are told apart by the second argument: 0
        // for like, 1 for dislike.
        likeButton?.let {
            ViewUtils.bindClickListener(
                ClickHandler2(
                    this,
                    0,
                    42,
                    42
                ),
                it
            )
        }

        dislikeButton?.let {
            ViewUtils.bindClickListener(
                ClickHandler2(
                    this,
                    1,
                    42,
                    42
                ),
                it
            )
        }

        // Set gesture tags
        GestureViewTags.setGestureTag(
            dislikeButton,
            ThemeHolder2.dislikeTag.value
        )
        GestureViewTags.setGestureTag(
            likeButton,
            ThemeHolder2.likeTag.value
        )


        layoutParams = LayoutParamsHolder(-1.0, -2.0)
    }


    override fun isReady(): ComponentReadyState {
        // A consumed component reports not ready with the reason "feedback_consumed".
        return if (feedbackState == FeedbackState.CONSUMED) {
            ComponentReadyState(false, "feedback_consumed")
        } else {
            ComponentReadyState(true, null)
        }
    }

    companion object {
        private const val LAST_INTEREST_FEEDBACK_SHOW_TIME_KEY = "last_interest_feedback_show_time"
        private const val LAST_INTEREST_FEEDBACK_FEEDBACK_TIME_KEY = "last_interest_feedback_feedback_time"

        @JvmStatic
        fun showFeedbackPanel(message: String) {
            // Does nothing when there is no current activity or fragment; otherwise shows a
            // cancelable toast with the message.
            ActivityTracker.getCurrent()?.getFragment()?.let { fragment ->
                val toastBuilder = ToastBuilder(fragment)
                toastBuilder.setText(message)
                toastBuilder.setCancelable(true)
                toastBuilder.show()
            }
        }
    }
}
