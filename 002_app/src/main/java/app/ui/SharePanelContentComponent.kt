/*
 * Hosts the share panel's content box. On the first onViewCreated it clears any leftover callback
 * and box, then builds a BoxViewModel through ShareContentFactory when the IM share service is
 * available, using the panel parameters and two logging maps. The box is kept in a field so that
 * later onSharePackageSelected calls can push a new package into it. LiveData observers on the
 * view lifecycle react to activity and content view changes. onDestroyView and onDestroy run the
 * same cleanup, so whichever comes first releases the box and the second finds nothing left.
 */
package app.ui

import Y.AObserverS217S0100000_29_I1

import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreContactsContentFragment
import com.ss.android.ugc.aweme.sharer.model.SharePackage

import online.lihon.tiktok.R

class SharePanelContentComponent(
    ke: ChatParams,
) : BaseSharePanelComponent(ke) {
    var pendingView: View? = null
    var pendingRunnable: Runnable? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        rootView = view
        if (isInitialized) return

        // Cleared before building so a recreated view never keeps an old callback or a second live
        // box.
        pendingRunnable?.let { pendingView?.let { v -> HandlerHook.viewRemoveCallbacks(v, it) } }
        pendingView = null
        pendingRunnable = null
        box?.release()
        box = null

        val container = view.findViewById<View>(R.id.w5n)

        // Stays null when IMSharePanelHolder has no api or share service; box is then null and
        // every later box call is skipped.
        val createdBox =
            IMSharePanelHolder.api?.shareService?.let { _ ->
                val context = hostContext ?: AppContextHolder3.appContext()
                val panelParams = HashMap<String, String>()
                // Only an exact "long_press" source keeps that value, and a null or any other
                // source becomes "share_panel".
                panelParams["panel_source"] =
                    if (!TextUtils.equals(params.panelSource, "long_press")) "share_panel" else "long_press"
                // Copied after panel_source, so a container entry with that key replaces the
                // computed value.
                params.container?.let { panelParams.putAll(it) }
                // Without explicit log params, collect them from the share package extras
                val extraParams =
                    params.connected ?: LinkedHashMap<String, String>().also { result ->
                        val extras: BaseBundle? = params.sharePackage.extras
                        // When extras is null, the collected map stays empty.
                        if (extras != null) {
                            extras.getString("video_sticker_status")?.let { result["video_sticker_status"] = it }
                            extras.getString("from_group_id")?.let { result["from_group_id"] = it }
                            extras.getString("author_id")?.let { result["author_id"] = it }
                            extras.getString("story_music_with_mute")?.let { result["story_music_with_mute"] = it }
                            extras.getString("story_style_version")?.let { result["story_style_version"] = it }
                            extras.getString("story_type")?.let { result["story_type"] = it }
                            extras.getString("source")?.let { result["source"] = it }
                            extras.getString("tab_name")?.let { result["tab_name"] = it }
                            extras.getString("prop_id")?.let { result["prop_id"] = it }
                            extras.getString("video_relation_tag")?.let { result["video_relation_tag"] = it }
                            // Maps "share_panel" to "icon", passes any other value through and
                            // uses an empty string when the key is absent. Unlike the other keys,
                            // enter_method is always written when extras exist.
                            val enterMethod =
                                extras.getString("enter_method")?.let { if (it == "share_panel") "icon" else it } ?: ""
                            extras.getString("comment_id")?.let { result["comment_id"] = it }
                            extras.getString("comment_category")?.let { result["comment_category"] = it }
                            extras.getString("comment_message_type")?.let { result["comment_message_type"] = it }
                            extras.getString("comment_follow_status_to_user")?.let {
                                result["comment_follow_status_to_user"] = it
                            }
                            extras.getString("comment_source_lang")?.let { result["comment_source_lang"] = it }
                            extras.getString("target_lang")?.let { result["target_lang"] = it }
                            extras.getString("is_auto_translated")?.let { result["is_auto_translated"] = it }
                            extras.getString("is_comment_translated")?.let { result["is_comment_translated"] = it }
                            extras.getString("comment_source_lang_type")?.let { result["comment_source_lang_type"] = it }
                            extras.getString("is_folded_comment")?.let { result["is_folded_comment"] = it }
                            result["enter_method"] = enterMethod
                            // Goes into the log map only; panelParams keeps its own panel_source.
                            extras.getString("panel_source")?.let { result["panel_source"] = it }
                        }
                    }
                ShareContentFactory.create(
                    context,
                    viewModel.contentView,
                    fragment as? ShareMoreContactsContentFragment,
                    ShareMonitorParams(
                        params.audioOps,
                        viewModel.defaultResult,
                    ),
                    params.sharePackage,
                    params.content,
                    panelParams,
                    extraParams,
                    app.ui.MIN_TOP_MARGIN_PX,
                    params.config,
                    params.lazyEditorState,
                    fragment.viewLifecycleOwner,
                    container,
                    params.disposables,
                    params.effectKeys,
                    params.editor?.extraKey,
                    params.editor?.extraValue,
                    viewModel.defaultResult,
                )
            }
        box = createdBox

        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // rather than when the fragment is.
        with(fragment.viewLifecycleOwner) {
            params.sharePackage.extras.getString("default_edit_text_msg")?.let {
                // With no box the default text is dropped, since there is nothing to set it on.
                box?.setDefaultText(it)
            }
            viewModel.activity.observe(
                this,
                AObserverS217S0100000_29_I1(
                    this@SharePanelContentComponent,
                    32,
                ),
            )
            viewModel.contentView.observe(
                this,
                AObserverS217S0100000_29_I1(
                    this@SharePanelContentComponent,
                    33,
                ),
            )
        }
    }

    var box: BoxViewModel? = null

    /**
     * box is nulled right after release, so whichever of this and onDestroy runs second finds
     * nothing to release.
     */
    override fun onDestroyView() {
        pendingRunnable?.let { pendingView?.let { v -> HandlerHook.viewRemoveCallbacks(v, it) } }
        pendingView = null
        pendingRunnable = null
        box?.release()
        box = null
        rootView = null
    }

    override fun onDestroy() {
        pendingRunnable?.let { pendingView?.let { v -> HandlerHook.viewRemoveCallbacks(v, it) } }
        pendingView = null
        pendingRunnable = null
        box?.release()
        box = null
        rootView = null
    }

    override fun onSharePackageSelected(sp: SharePackage) {
        // Without a box the package is dropped, not kept for a box created later.
        box?.setSharePackage(sp)
    }
}
