/*
 * Shows a page explaining that the user can't go live yet: it sets a cover image, adds one row for
 * each entrance condition in the popup held by featureEnabledCache, shows that popup's title and
 * wires one button to the diContainer callback. featureEnabledCache is read only once, in
 * onViewCreated, so it must be assigned before the view is created; a later assignment changes
 * nothing on screen. onCreateView inflates the layout and attaches the view tree owners first.
 */
package com.bytedance.android.livesdk.broadcast.preview.nopermission

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ConditionItemView
import app.ui.CoverImageView
import app.ui.DrawableBuilder
import app.ui.ResourceUtils
import app.ui.ViewHider2
import app.ui.ViewUtils
import app.ui.ViewUtils4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import online.lihon.tiktok.R

import webcast.api.room.EntranceConditionsPopup

class PreviewNoPermissionFragment : Fragment() {
    /**
     * When null, no condition rows are added and the title TextView is set to null.
     */
    var featureEnabledCache: EntranceConditionsPopup? = null
    var conditionContainer: LinearLayout? = null
    /**
     * Called from the debounced click on the exq button; while null, the tap does nothing.
     */
    var diContainer: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        if (context != null) {
            val coverView = view.findViewById<CoverImageView>(R.id.q1k)
            val drawableBuilder = DrawableBuilder()
            drawableBuilder.resId = R.drawable.ql
            coverView.setImageDrawable(drawableBuilder.build(context))
        }
        conditionContainer = view.findViewById(R.id.oz7)
        if (featureEnabledCache != null) {
            val conditionContext = getContext()
            if (conditionContext != null) {
                // -1 and -2 are match_parent width and wrap_content height; the same params object
                // is shared by every row, each with a 16dp bottom margin.
                val layoutParams = LinearLayout.LayoutParams(-1, -2)
                layoutParams.bottomMargin = ViewHider2.dpToPx(16)
                val popup = featureEnabledCache
                if (popup != null) {
                    val conditions = popup.conditions
                    if (conditions != null) {
                        // One row per entrance condition
                        for (condition in conditions) {
                            conditionContainer?.addView(ConditionItemView(conditionContext, condition), layoutParams)
                        }
                    }
                }
            }
        }
        view.findViewById<TextView>(R.id.exq).text = ResourceUtils.getString(2131843351)
        // The lambda reads diContainer when the click fires, so a callback assigned after the view
        // was created is still used.
        ViewUtils4.setDebouncedClickListener(500L, view.findViewById(R.id.exq)) { diContainer?.invoke() }
        val titleView = view.findViewById<TextView>(R.id.q1j)
        titleView.text = featureEnabledCache?.title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ViewUtils.inflate(inflater, R.layout.hr1, container, false)
        // Attach the view tree owners; failures here must not break the page
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            val hostActivity = activity
            // A host activity that isn't an ActivityHost passes null to bind.
            ActivityBinder.bind(hostActivity as? ActivityHost)
        }
        return view
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlHELIOSLDh9Jio8LD0+ITY/ICA9ZhU+LDk6LTICJh82OiglOjw6JysKOy40JSAiPQ=="
    }
}
