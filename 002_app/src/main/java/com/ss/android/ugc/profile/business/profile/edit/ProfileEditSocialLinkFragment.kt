/*
 * Hosts the social-link editing page. It inflates the page layout and ties the view tree to the
 * fragment's lifecycle, view-model store and saved-state registry. It then loads a content assem
 * that shows the link list. Each time the view is torn down, it passes the current link ability to
 * the callback set by the opener, so the opener can read the edited state.
 */
package com.ss.android.ugc.profile.business.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AssemLoader
import app.ui.PreloadSettings
import app.ui.ProfileEditPageAssemBuilder
import app.ui.ViewUtils
import com.ss.android.ugc.profile.business.profile.edit.list.ProfileEditSocialLinkListAssem
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditInputFragment
import online.lihon.tiktok.R

class ProfileEditSocialLinkFragment : ProfileEditInputFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9ODcjHELIOSLyY/LWspLSYnZhU+Jik6JCAJLSYnGyovIC4/BCwiIgkhKSIhLCEn"
    }

    /**
     * Set by the opener and invoked with linkAbility, which may be null, on every onDestroyView.
     */
    @JvmField
    var destroyCallback: ((IProfileEditLinkAbility?) -> Unit)? = null
    @JvmField
    var linkAbility: IProfileEditLinkAbility? = null

    override fun notifyViewDestroyed() {
        val callback = destroyCallback
        callback?.invoke(linkAbility)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Preloaded inflation needs both an activity and a parent, so if either is missing the
        // plain inflater is used instead; a result that is not a View becomes null.
        val view = if (activity != null && container != null) {
            // use preload inflate
            PreloadSettings.inflate(
                R.layout.ejv,
                activity!!,
                container,
                false
            )
        } else {
            ViewUtils.inflate(inflater, R.layout.ejv, container, false)
        } as? View

        // Any failure while tagging the view tree or binding the host is swallowed, so the view is
        // still returned.
        runCatching {
            view?.let {
                // use lifecycle owner of fragment
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                // the fragment also serves as saved state registry owner of the view tree
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)

                ActivityHostBinder.bind((activity as? ActivityHost))
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, not only when the fragment is finished, so the callback can
        // fire more than once per fragment.
        notifyViewDestroyed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The builder registers ProfileEditSocialLinkListAssem under the key
        // "profileEditSocialLink" as the page content, bound to this fragment and the view just
        // created.
        AssemLoader.load(this, false, null, {
            val chainDsl = ProfileEditPageAssemBuilder(this@ProfileEditSocialLinkFragment, view)
                .contentAssem(
                    "profileEditSocialLink",
                    ProfileEditSocialLinkListAssem::class.java
                )

            chainDsl.build()
        })

    }
}
