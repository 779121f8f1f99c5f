/*
 * Handles a tap on an album media item for ChooseAllFragment by rejecting it, handing it to an
 * interceptor, replacing an existing clip or selecting it. In choose scenes it first enforces the
 * selection limit and content validation, logging an analytics event when validation fails, and
 * then reports the file path. Replace mode applies only when sceneType is 14 and the fragment
 * arguments carry Key_replace_item. Those arguments come from lazyArgs when tabIndex is negative,
 * otherwise from cachedArgs, which is filled once from the view. Media that is not yet prepared
 * gets a toast instead of being selected.
 */
package app.ui

import android.os.BaseBundle
import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.applyChoice
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.vesdk.VEUtils
import kotlin.jvm.internal.AwS236S0300000_14_I1
import kotlin.jvm.internal.AwS410S0200000_14_I1
import kotlin.math.abs
import online.lihon.tiktok.R

class AlbumItemClickHandler(@JvmField val host: ChooseAllFragment) : MediaItemClickListener {
    override fun onItemClick(view: View, model: TikTokMediaModel) {
        // Limit count
        if (ChooseSceneChecker.isChooseScene(host.sceneHolder.sceneParams.chooseSceneMode)) {
            // The labelled block lets an already selected item leave the checks early with
            // return@check and still reach the report below, while a plain return ends the whole
            // click.
            run check@{
                if (model is TikTokMediaModel) {
                    if (model.selectIndex > -1) {
                        // Already selected items skip the limit and content checks
                        return@check
                    } else if (host.viewModel.isOverLimit(model)) {
                        // Over the limit, the host's limit message is shown anchored to the tapped
                        // view and the click is dropped.
                        ToastHelper10.showOnView(view, 3014, CreativeToastBuilder().apply {
                            message(host.limitMessage())
                            isTuxToastLegacy(true)
                        })
                        return
                    }
                }
                // When validation fails, album_toast_show is logged with the panel, shoot way and
                // creation id, and the click ends.
                if (!MediaSelectionUtils.validateMediaForAction(model, host.mediaType, view)) {
                    val params = EventParams3()
                    params.put("toast_type", "inappropriate_content")
                    params.put("enter_from", "album_panel")
                    params.put("shoot_way", host.shootWay)
                    params.put("creation_id", host.creationId)
                    EventTracker2.logEvent("album_toast_show", params.params)
                    return
                }
            }
            // Runs for every item that passes the checks, including already selected ones, but
            // only in choose scenes.
            MediaReportHelper.report(model.getFilePath())
        }
        // Pick
        val interceptor = host.interceptor
        // If intercept returns false, the interceptor picks the model against the activity and
        // normal selection is skipped; if it returns true, the click continues below.
        if (interceptor != null && !interceptor.intercept(model)) {
            interceptor.pick(host.requireActivity(), model)
            return
        }
        host.previewController?.reset()
        // Any other sceneType, or missing arguments, means normal selection.
        val replaceItem = if (host.sceneType == 14) {
            val args: BaseBundle? = if (host.tabIndex < 0) {
                host.lazyArgs.value as BaseBundle?
            } else {
                // The bundle read from the view is stored in cachedArgs so later taps reuse it.
                host.cachedArgs ?: ViewArgumentsHelper.fromView(host.view).also { host.cachedArgs = it }
            }
            args?.getBoolean("Key_replace_item", false) ?: false
        } else {
            false
        }
        if (!replaceItem) {
            // directReplace sends the item straight to replaceItem and skips the preparation
            // check.
            if (host.directReplace) {
                host.replaceItem(view, model)
            } else {
                if (model.isVideo()) {
                    // An unprepared video gets a toast through mActivity and an unprepared image
                    // gets one through a context resolved from the host; either way the click
                    // stops.
                    if (!MediaPreparer.isPrepared(model, true)) {
                        host.mActivity?.let {
                            ToastHelper10.show(it, 3047, CreativeToastBuilder().apply {
                                messageRes(2131836564)
                                isTuxToastLegacy(true)
                            })
                        }
                        return
                    }
                    host.selectMedia(false, model, host.requestKey, AwS410S0200000_14_I1(host, model, 28))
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
                    host.previewController?.select(model)
                }
            }
        } else {
            host.mActivity?.let { activity ->
                val args: BaseBundle = (if (host.tabIndex < 0) {
                    host.lazyArgs.value as BaseBundle?
                } else {
                    host.cachedArgs ?: ViewArgumentsHelper.fromView(host.view).also { host.cachedArgs = it }
                }) ?: return
                if (!model.isVideo()) {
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
                    host.previewController?.select(model)
                } else {
                    val originDuration = args.getLong("Key_replace_item_duration", -1L)
                    // The duration is probed from the file, and if probing throws or yields null
                    // the stored duration is kept. Writing it back means the checks below use the
                    // probed value.
                    val selectedDuration = runCatching {
                        VEUtils.getVideoFileInfo(model.getFilePath())?.duration?.toLong()
                    }.getOrNull() ?: model.duration
                    model.duration = selectedDuration
                    val replaceDone = AwS236S0300000_14_I1(model, activity, host, 10)
                    // Durations within 5 of each other count as a match, and so does a missing
                    // original of -1. For example, an original of 3000 and a selection of 3004
                    // differ by 4, so replaceDone runs at once.
                    if (originDuration < 0L || abs(originDuration - selectedDuration) < 5L) {
                        replaceDone.invoke()
                        return
                    }
                    if (!model.isImage() && model.duration < host.minDuration) {
                        replaceDone.invoke()
                        return
                    }
                    // Past the checks above the durations differ by at least 5, so exactly one of
                    // these branches runs; a longer pick, such as 5000 for an original of 3000,
                    // goes to replaceItem.
                    if (originDuration < selectedDuration) {
                        host.replaceItem(view, model)
                        return
                    }
                    // A shorter pick, such as 2000 for 3000, opens the album service's replace
                    // popup with the original duration and replaceDone.
                    if (originDuration > selectedDuration) {
                        ViewModelProviderHelper.ofView(host.mView).get(ChooseMediaViewModel::class.java)
                        ServiceLocator5.getInstance().getAlbumService().showEditorProReplacePopup(activity, originDuration, replaceDone)
                        return
                    }
                }
            }
        }
    }
}
