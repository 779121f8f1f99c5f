/*
 * Handles a tap on a media item for ChooseAiContentFragment, with no interceptor step. In choose
 * scenes it applies the selection limit, content validation and file report first. In editor-pro
 * replace mode it compares the picked duration with Key_replace_item_duration from replaceArgs,
 * then completes the replacement, calls replaceItem or shows the replace popup, and never falls
 * through to normal selection. Otherwise, editing replaces the item, prepared videos go through
 * selectMedia, and prepared images are applied with applyChoice and passed to sceneCallback.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.applyChoice
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS236S0300000_14_I1
import kotlin.jvm.internal.AwS410S0200000_14_I1
import kotlin.math.abs
import online.lihon.tiktok.R

class ReplaceClickHandler(@JvmField val host: ChooseAiContentFragment) : MediaItemClickListener {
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
        (host.sceneCallback)?.reset()
        if (host.isEditorProReplace()) {
            host.mActivity?.let { activity ->
                val bundle = host.replaceArgs()
                if (bundle != null) {
                    val originDuration = bundle.getLong("Key_replace_item_duration", -1L)
                    val replaceDone = AwS236S0300000_14_I1(model, activity, host, 5)
                    // A difference under 10 counts as a match, and so does an original of -1; for
                    // example, 3000 against 3007 completes at once.
                    if (originDuration < 0L || abs(originDuration - model.duration) < 10L) {
                        replaceDone.invoke()
                        return
                    }
                    // A clip under host.minDuration completes directly and then reaches the return
                    // after the let block instead of returning here.
                    if (!model.isImage() && model.duration < host.minDuration) {
                        replaceDone.invoke()
                    } else {
                        val selectedDuration = model.duration
                        // With a difference of at least 10, one branch always applies: 4000 for an
                        // original of 3000 goes to replaceItem, and 2000 opens the popup carrying
                        // replaceDone.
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
                }
            }
            // Also reached when mActivity or the replace arguments are null, which ends the click
            // with nothing selected.
            return
        }
        if (host.viewModel.isEditing) {
            host.replaceItem(view, model)
        } else if (model.isVideo()) {
            // An unprepared video gets a toast through mActivity and an unprepared image gets one
            // through a context resolved from the host; both stop the click.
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
            host.selectMedia(false, host.sceneType != 15, model, host.requestKey, AwS410S0200000_14_I1(host, model, 32))
        } else {
            if (!MediaPreparer.isPrepared(model, true)) {
                ContextUtils.contextOf(host)?.let {
                    ToastHelper10.showWithContext(it, 3047, CreativeToastBuilder().apply {
                        messageRes(R.string.oa_)
                        isTuxToastLegacy(true)
                    })
                }
                return
            }
            applyChoice(null, model)
            (host.sceneCallback)?.select(model)
        }
    }
}
