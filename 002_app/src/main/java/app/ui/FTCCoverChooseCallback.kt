/*
 * Fragment lifecycle callback tied to FTCChooseCoverFragment. When that fragment's activity is
 * created, it sets the editor arbiter state and posts a runnable on the fragment's view after 300
 * ms. When the fragment detaches, the host activity finishes with result -1 carrying the publish
 * model. updateCoverLayout moves and resizes the view returned by coverProvider.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ftc.pages.FTCChooseCoverFragment
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import X._00FE
import Y.FragmentViewRunnable
import dmt.av.video.VEEditorAutoStartStopArbiter
import java.io.Serializable
import kotlin.jvm.functions.Function0

class FTCCoverChooseCallback(
    val activity: HostActivity,
    val chooseCoverFragment: FTCChooseCoverFragment,
    val publishModel: VideoPublishEditModel,
    val editorContext: EditorContext,
    val coverProvider: Function0<ImageView>,
    val previewProvider: Function0<SurfaceView>
) : _00FE() {
    override fun onFragmentDetached(fm: FragmentManager, detachedFragment: Fragment) {
        super.onFragmentDetached(fm, detachedFragment)
        // Other fragments that detach are only passed to the superclass.
        if (detachedFragment is FTCChooseCoverFragment) {
            val result = Intent()
            // The cast throws at runtime unless the publish model is Serializable; the creative
            // model is attached separately.
            result.putExtra("KEY_VIDEO_COVER_CHOOSE_RESULT", publishModel as Serializable)
            CreativeIntentHelper.putCreativeModel(result, publishModel.creativeModel)
            EditTextUtils.finishWithResult(-1, result, activity, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOy8YNHe3TXgfoJAAuoI9fqs5eQLUxB+eHyAJNZaLD2Ya4H0bP941xSFBA3vsChzR0McpxzQc7VAfeXZb5BsT8d9Aqj3jLeIuheXVg2tJUMo", null))
            activity.finish()
        }
    }

    fun updateCoverLayout(topMargin: Int, width: Int, height: Int) {
        // coverProvider is invoked twice, once to read and once to apply; the cast requires the
        // cover's layout params to be FrameLayout.LayoutParams.
        val params = ((coverProvider()) as View).getLayoutParams() as FrameLayout.LayoutParams
        params.topMargin = topMargin
        params.width = width
        params.height = height
        ViewUtils.applyLayoutParams(coverProvider(), params)
    }

    override fun onFragmentActivityCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentActivityCreated(fm, fragment, savedInstanceState)
        if (fragment is FTCChooseCoverFragment) {
            val arbiter: VEEditorAutoStartStopArbiter? = editorContext.arbiter
            if (arbiter != null) {
                // Skipped when the editor context has no arbiter.
                arbiter.applyState(true, false, false)
            }
            val view = fragment.view
            if (view != null) {
                // No runnable is posted if the fragment has no view yet.
                HandlerHook.viewPostDelay(view, FragmentViewRunnable(fragment, this, 29), 300)
            }
        }
    }
}
