/*
 * Renders each BioVerifyState collected from a flow onto a BioVerifyFragment. Every emission first
 * sets the root view: a closed state hides loading on it, and any other state makes it invisible.
 * The four event wrappers are then each passed to checkNullAndConsume with a fragment action, and
 * a non-null result finally chooses between finishing, a dialog or a fresh check.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.verify.bio.BioVerifyFragment
import kotlinx.coroutines.flow.FlowCollector

class BioVerifyEmitter(private val context: Context, private val fragment: BioVerifyFragment) :
    FlowCollector<BioVerifyState> {
    override suspend fun emit(value: BioVerifyState) {
        if (value.isClosed) {
            UIUtils.hideLoading(fragment.binding?.root)
        } else {
            fragment.binding?.root?.run {
                // The visibility check skips a redundant set when the root is already invisible.
                if (visibility != View.INVISIBLE) {
                    ViewUtils.setVisibility(View.INVISIBLE, this)
                }
            }
        }
        value.isLoading.checkNullAndConsume {
            fragment.showLoading()
        }
        value.info.checkNullAndConsume {
            fragment.updateFaceDetectText(context)
        }
        value.bioResult.checkNullAndConsume {
            fragment.showBioVerifyResultView()
        }
        value.isDone.checkNullAndConsume {
            fragment.resetAndResetUI(context)
        }
        value.result?.let {
            // A permanent error finishes the fragment with its error info, a frozen or pending
            // result opens a dialog with the page info, and any other result calls
            // checkBioAndProceed(false).
            when (it) {
                is PermanentErrorEvent -> {
                    fragment.finishWithResult("PASS", it.permanentErrorInfo)
                }
                is FrozenEvent -> {
                    fragment.showDialog(it.frozenInfo, it.pageInfo)
                }
                is PendingStatus -> {
                    fragment.showDialog(null, it.pageInfo)
                }
                else -> {
                    fragment.checkBioAndProceed(false)
                }
            }
        }
    }
}
