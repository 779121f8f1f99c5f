/*
 * Handles a tap on a media item for ChooseVideoFragment. In choose scenes it first applies the
 * selection limit, content validation and file report, and after that an interceptor may take over
 * the pick. In editor-pro replace mode it compares the picked duration with
 * Key_replace_item_duration from the fragment arguments, then either finishes directly, calls
 * replaceItem or shows a popup. Outside that mode, editing replaces the item, and otherwise
 * prepared media is selected through selectMedia.
 */
package app.ui

import android.os.BaseBundle
import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS236S0300000_14_I1
import kotlin.jvm.internal.AwS410S0200000_14_I1
import kotlin.math.abs

class EditorProClickHandler(@JvmField val host: ChooseVideoFragment) : MediaItemClickListener {
    override fun onItemClick(view: View, model: TikTokMediaModel) {
        // Limit count
        run check@{
            if (ChooseSceneChecker.isChooseScene(host.sceneHolder.sceneParams.chooseSceneMode)) {
                if (model is TikTokMediaModel) {
                    if (model.selectIndex > -1) {
                        // Already selected items skip the limit, content checks and report
                        return@check
                    } else if (host.viewModel.isOverLimit(model)) {
                        ToastHelper10.showOnView(view, 3014, CreativeToastBuilder().apply {
                            message(host.limitMessage())
                            isTuxToastLegacy(true)
                        })
                        return
                    }
                }
                if (!MediaSelectionUtils.validateMediaForAction(model, host.mediaType, view)) {
                    val params = EventParams3()
                    params.put("toast_type", "inappropriate_content")
                    params.put("enter_from", "album_panel")
                    params.put("shoot_way", host.shootWay)
                    params.put("creation_id", host.creationId)
                    EventTracker2.logEvent("album_toast_show", params.params)
                    return
                }
                MediaReportHelper.report(model.getFilePath())
            }
        }
        // Pick
        val interceptor = host.interceptor
        // If intercept returns false, the model goes to the interceptor's pick and the click ends.
        if (interceptor != null && !interceptor.intercept(model)) {
            interceptor.pick(host.requireActivity(), model)
            return
        }
        (host.sceneCallback)?.reset()
        if (host.isEditorProReplace()) {
            host.mActivity?.let { activity ->
                val args: BaseBundle = (if (host.tabIndex < 0) {
                    host.lazyArgs.value as BaseBundle?
                } else {
                    host.cachedArgs ?: ViewArgumentsHelper.fromView(host.view).also { host.cachedArgs = it }
                }) ?: return
                val originDuration = args.getLong("Key_replace_item_duration", -1L)
                val replaceDone = AwS236S0300000_14_I1(model, activity, host, 8)
                // The tolerance here is 10 and the stored duration is used without probing the
                // file. An original of 3000 completes at once with 3009 but not with 3010, and a
                // missing original of -1 also completes.
                if (originDuration < 0L || abs(originDuration - model.duration) < 10L) {
                    replaceDone.invoke()
                    return
                }
                if (!model.isImage() && model.duration < host.minDuration) {
                    replaceDone.invoke()
                    return
                }
                val selectedDuration = model.duration
                // Past the checks the durations differ by at least 10, so one of these branches
                // always returns: longer picks go to replaceItem and shorter ones to the popup
                // carrying replaceDone.
                if (originDuration < selectedDuration) {
                    host.replaceItem(view, model)
                    return
                }
                if (originDuration > selectedDuration) {
                    ViewModelProviderHelper.ofFragment(host).get(ChooseMediaViewModel::class.java)
                    ServiceLocator5.getInstance().getAlbumService().showEditorProReplacePopup(activity, originDuration, replaceDone)
                    return
                }
            }
            // Reached only when mActivity is null; replace mode never falls through to editing or
            // normal selection.
            return
        }
        // While editing, the tap replaces an item and skips the preparation check.
        if (host.viewModel.isEditing) {
            host.replaceItem(view, model)
            return
        }
        if (!MediaPreparer.isPrepared(model, true)) {
            host.mActivity?.let {
                ToastHelper10.show(it, 3047, CreativeToastBuilder().apply {
                    messageRes(2131836564)
                    isTuxToastLegacy(true)
                })
            }
            return
        }
        // The second argument is false only for sceneType 15.
        host.selectMedia(false, host.sceneType != 15, model, host.requestKey, AwS410S0200000_14_I1(host, model, 27))
    }
}
