/*
 * Displays the image-edit layout and forwards its delete and back taps to the hosting
 * ImageEditComponent. It casts hostHelper to that component inside each click, so the fragment
 * must be hosted by it. Whether the back control appears depends on FeatureFlags34, and the
 * fragment watches its state only while the lifecycle is at least STARTED.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import online.lihon.tiktok.R

class ImageEditFragment : BaseFragment<ImageEditState, ImageEditEvent>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup? {
        // The layout's root must be a ViewGroup for this cast to succeed.
        return ViewHooks.inflate(inflater, R.layout.ex5, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val deleteButton = requireViewById(R.id.bs7)
        ViewHooks.setClickListener(
            View.OnClickListener { (hostHelper as ImageEditComponent).onDeleteClicked() },
            deleteButton
        )

        // When the flag is on, the back view is hidden and gets no click listener. When it is off,
        // the view is wired and shown.
        if (FeatureFlags34.isEnabled())
            ViewHooks.setVisibility(View.GONE, requireViewById(R.id.fwk))
        else
            requireViewById(R.id.fwk)?.also {
                ViewHooks.setClickListener(
                    View.OnClickListener { (hostHelper as ImageEditComponent).onBackPressed() },
                    it
                )
                ViewHooks.setVisibility(View.VISIBLE, it)
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ImageEditStateFilter selects which state changes reach the handler. Collection runs only
        // while the fragment is at least STARTED.
        flowState.observeState(ImageEditStateFilter.instance, Lifecycle.State.STARTED) {
        }
    }

}
