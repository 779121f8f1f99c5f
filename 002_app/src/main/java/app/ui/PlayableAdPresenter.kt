/*
 * Routes view lifecycle, focus, visibility and bridge callbacks to a PlayableAdLogic for the
 * current ad. updateAweme keeps one logic per ad id and replaces it only when the aid changes, so
 * state survives repeated binds of the same ad. Nearly every callback goes through
 * runIfAwemeValid, which runs it only when a current ad exists and passes the eligibility check.
 * resumeFlag, set by onPlayStart and cleared by the first visible callback or by onReset, lets
 * onVisible fire once per play start.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme

class PlayableAdPresenter : PlayableAdPresenterApi {
    var logic: PlayableAdLogic? = null
    var currentAweme: Aweme? = null
    var resumeFlag = false

    /**
     * -1 when no logic has been created yet.
     */
    override val stage: Int
        get() = logic?.stage ?: -1

    override fun bindSparkContext(sparkContext: SparkContext?) {
        runIfAwemeValid {
            logic?.sparkContext = sparkContext
        }
    }

    override fun bindAweme(aweme: Aweme?) {
        updateAweme(aweme)
    }

    override fun bindComponent(model: AnoleComponentModel) {
        runIfAwemeValid {
            logic?.componentModel = model
        }
    }

    fun updateAweme(aweme: Aweme?) {
        // A null or ineligible ad leaves both the current ad and the logic unchanged.
        aweme ?: return
        if (!AdEligibilityChecker.isEligible(aweme)) return
        currentAweme = aweme

        val currAid = aweme.aid
        val logicAid = logic?.aweme?.aid

        // Binding the same aid keeps the existing logic and its state; a new aid, or no logic yet
        // so that logicAid is null, creates a fresh one.
        if (currAid != logicAid) {
            logic = PlayableAdLogic(aweme)
        }
    }

    /**
     * Eligibility is checked again on every call, against the ad stored in currentAweme.
     */
    fun runIfAwemeValid(function: () -> Unit) {
        currentAweme?.let {
            if (AdEligibilityChecker.isEligible(it)) {
                function()
            }
        }
    }

    override fun onPlayStart(aweme: Aweme) {
        if (AdEligibilityChecker.isEligible(aweme)) {
            updateAweme(aweme)
            resumeFlag = true
            logic?.playStartTime?.let { time ->
                if (time != -1L) {
                    logic?.playStartTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        runIfAwemeValid {
            logic?.onFocusChanged(hasFocus)
            // Losing focus marks the ad as playable on the logic.
            if (!hasFocus) {
                logic?.isPlayable = true
            }
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        runIfAwemeValid {
            if (isVisible) {
                // Only the first visible callback after onPlayStart reaches onVisible; later ones
                // are ignored until the next play start.
                if (resumeFlag) {
                    logic?.onVisible(null)
                    resumeFlag = false
                }
            } else {
                logic?.onInvisible(null)
            }
        }
    }

    override fun onResume() {
        runIfAwemeValid {
            logic?.onResume()
        }
    }

    override fun onPause() {
        runIfAwemeValid {
            logic?.onPause()
        }
    }

    override fun onStop() {
        runIfAwemeValid {
            logic?.onStop()
        }
    }

    override fun onReset() {
        // With no bound ad, resumeFlag is left untouched.
        currentAweme ?: return
        resumeFlag = false
        runIfAwemeValid {
            logic?.onReset()
        }
    }

    override fun onDetach() {
        runIfAwemeValid {
            logic?.onDetach()
        }
    }

    override fun onBridgeEvent(sparkContext: SparkContext, functionType: Int, data: String?) {
        runIfAwemeValid {
            // Function codes not listed here are ignored.
            when (functionType) {
                PlayableAdBridgeCode.PlayableAdRemoveLoading -> logic?.logRemoveLoading(data)
                PlayableAdBridgeCode.PlayableAdViewableTrue -> logic?.onViewableTrue(data)
                PlayableAdBridgeCode.PlayableAdViewableFalse -> logic?.onViewableFalse(data)
            }
        }
    }
}
