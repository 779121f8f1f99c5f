/*
 * Routes each debounced click on a view to one of 28 handlers, chosen by the integer kind fixed at
 * construction. Each handler first ignores a null view, then casts the untyped host to the type
 * that handler expects and calls into it. Most handlers only forward to a callback, lambda or
 * listener held by the host. A few build and show a bottom sheet, log analytics events, or finish
 * an activity. The kind and the host's runtime type must match: the cast is unchecked until the
 * click happens, and a mismatch throws ClassCastException only then.
 */
package app.ui.click

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.autopick.component.guide.AutoPickPanelGuideFragment
import com.ss.android.ugc.aweme.creationeoycard.CreationEoyCardComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.ArchiveAutoArchiveStatusBannerAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.sendbtn.SendButtonAssemV2
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.navbar.PoiUgcSlashNavigationBarAssem
import com.ss.android.ugc.aweme.share.invitelink.InviteLinkContainerAssem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.topeffect.ITopEffectRankingService
import com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.UGCPreviewActivity
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene

import app.ui.AlbumLogTag
import app.ui.ActivityResolver
import app.ui.ActivityUnwrapper
import app.ui.Adapter
import app.ui.BackgroundBuilder
import app.ui.ClickActionHolder
import app.ui.ConfirmDialogBuilder
import app.ui.ContainerUnwrapper
import app.ui.ContextActionHolder
import app.ui.DebouncedClickListener
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DislikeEvent
import app.ui.DualActionPanel
import app.ui.EffectContext
import app.ui.ElementRef
import app.ui.EventDispatcher
import app.ui.EventLogger
import app.ui.FragmentFinder
import app.ui.ItemParamsHolder
import app.ui.LandingActionHost
import app.ui.LayoutCallbackProvider
import app.ui.LinkMovementHelper
import app.ui.ListUtils
import app.ui.Logger
import app.ui.MapUtils
import app.ui.MediaPageHelper
import app.ui.ModelWrapper
import app.ui.OnThisDayPreviewScene
import app.ui.OptionClickHolder
import app.ui.PrivacyApi
import app.ui.PublishLogger
import app.ui.SendButtonProps
import app.ui.ServiceLocator
import app.ui.SheetBuilder
import app.ui.SheetItem
import app.ui.SlotNavigator
import app.ui.ThemeResolver
import app.ui.VibeInfoHost
import app.ui.ViewActionHolder
import app.ui.ViewRecycler
import app.ui.ViewUtils

import online.lihon.tiktok.R

/**
 * Any kind outside 0..27 falls through to the superclass's onDebouncedClick, so a wrong kind is
 * silently handled by the base class rather than failing.
 */
open class ViewClickListener : DebouncedClickListener {
    // Selects which handler a click is routed to.
    @JvmField
    val kind: Int

    /**
     * Mutable and untyped, so a caller can swap the target after construction; each handler casts
     * it anew on every click, so the cast is only checked then.
     */
    @JvmField
    var host: Any?

    constructor(host: Any?, kind: Int) : super(300L) {
        this.kind = kind
        this.host = host
    }

    /**
     * Kotlin picks this overload whenever the argument is statically typed as
     * CelebrationVideoTemplatePreviewScene, passing 500L instead of 300L to the superclass; the
     * same object passed through an Any? reference gets the 300L constructor instead.
     */
    constructor(host: CelebrationVideoTemplatePreviewScene, kind: Int) : super(500L) {
        this.kind = kind
        this.host = host
    }

    override fun onDebouncedClick(v: View?) {
        when (kind) {
            0 -> onAutoPickGuideTopClick(v)
            1 -> onAutoPickGuideBottomClick(v)
            2 -> onEoyCardDeleteClick(v)
            3 -> onArchiveBannerHideClick(v)
            4 -> onFunctionClickD(v)
            5 -> onPoiMoreMenuClick(v)
            6 -> onLandingActionClick(v)
            7 -> onLiveIconBackClick(v)
            8 -> onContextActionClick(v)
            9 -> onWmtActionClick(v)
            10 -> onNavigationActionClick(v)
            11 -> onInviteLinkClick(v)
            12 -> onSheetOptionClick(v)
            13 -> onTopEffectRankingClick(v)
            14 -> onFirstActionClick(v)
            15 -> onSecondActionClick(v)
            16 -> onMediaPreviewClick(v)
            17 -> onUgcPreviewExitClick(v)
            18 -> onAddMediaClick(v)
            19 -> onPublishEditClick(v)
            20 -> onFunctionClickA(v)
            21 -> onFunctionClickB(v)
            22 -> onSupplierClick(v)
            23 -> onPreviewBackClick(v)
            24 -> onSurfaceViewClick(v)
            25 -> onFunctionClickC(v)
            26 -> onSendButtonClick(v)
            27 -> onVibeInfoClick(v)
            else -> super.onDebouncedClick(v)
        }
    }

    /**
     * The clicked view is only null-checked; the callback receives nothing from it.
     */
    fun onAutoPickGuideTopClick(v: View?) {
        v?.run {
            with(host as AutoPickPanelGuideFragment) {
                topClickCallback.invoke()
            }
        }
    }

    fun onAutoPickGuideBottomClick(v: View?) {
        v?.run {
            with(host as AutoPickPanelGuideFragment) {
                bottomClickCallback.invoke()
            }
        }
    }

    /**
     * The host's item params must be a VideoItemParams, or the cast throws before any event is
     * posted; the event carries that item's aweme with fixed source strings.
     */
    fun onEoyCardDeleteClick(v: View?) {
        v?.run {
            with(host as CreationEoyCardComponent) {
                EventDispatcher.post(
                    DislikeEvent(
                        "homepage_hot",
                        "FUNCTION_FROM_DEFAULT",
                        "creation_eoy_card_delete",
                        (ItemParamsHolder.getItemParams(this) as VideoItemParams).aweme
                    )
                )
            }
        }
    }

    /**
     * Hides the view returned by the banner's findBannerView; 8 matches View.GONE.
     */
    fun onArchiveBannerHideClick(v: View?) {
        v?.run {
            with(host as ArchiveAutoArchiveStatusBannerAssem) {
                ViewUtils.updateVisibility(8, findBannerView())
            }
        }
    }

    /**
     * Kinds 4, 20, 21 and 25 all behave identically: the host is a (View) -> Unit lambda and is
     * invoked with the clicked view.
     */
    fun onFunctionClickD(v: View?) {
        v?.run {
            with(host as (View) -> Unit) {
                this.invoke(this@run)
            }
        }
    }

    /**
     * Builds a bottom-sheet menu for the POI landing page from the fragment found for the host and
     * shows it through that fragment's activity's support FragmentManager.
     */
    fun onPoiMoreMenuClick(v: View?) {
        v?.run {
            with(host as PoiUgcSlashNavigationBarAssem) {
                val fragment = FragmentFinder.findFragment(this)
                // Because run and with are inline, these returns leave onPoiMoreMenuClick
                // entirely, so no dialog is built when the fragment, its context, its activity or
                // the manager is missing.
                val context = fragment?.context ?: return
                val hostActivity = ActivityResolver.getFragmentActivity(context) ?: return
                val fm = hostActivity.supportFragmentManager ?: return
                val inflater = ViewUtils.layoutInflater(context)
                val dialogView =
                    ViewUtils.inflate(inflater, R.layout.poi_landing_more_menu, null, false)
                dialogView.findViewById<TextView>(R.id.poi_more_menu_title)?.setText(2131859394)
                // Filled in once the dialog exists so the menu action can reach it.
                val dialogRef = ElementRef<DialogFragment>()
                dialogView.findViewById<View>(R.id.poi_more_menu_action)?.let {
                    // The listener gets the ref while it is still empty; it only holds the dialog
                    // once the element is assigned below, before show.
                    ViewUtils.setClickListener(DualHostClickListener(dialogRef, fragment, 26, 42), it)
                }
                val sheetBuilder = SheetBuilder(false)
                sheetBuilder.dialog.contentView = dialogView
                sheetBuilder.applyStyle(0)
                val dialog: DialogFragment = sheetBuilder.dialog
                // Must be assigned before show, so that a tap on the menu action after the sheet
                // appears finds the dialog rather than null.
                dialogRef.element = dialog
                dialog.show(fm, "poi_ugc_landing_more_menu")
            }
        }
    }

    fun onLandingActionClick(v: View?) {
        v?.run {
            with(host as LandingActionHost) {
                actionCallback.invoke()
            }
        }
    }

    /**
     * If no activity can be unwrapped from the icon's context, the click does nothing.
     */
    fun onLiveIconBackClick(v: View?) {
        v?.run {
            with(host as LiveIconView) {
                ActivityUnwrapper.getActivity(context)
                    ?.onBackPressed()
            }
        }
    }

    /**
     * Passes the clicked view's context, not one owned by the host.
     */
    fun onContextActionClick(v: View?) {
        v?.run {
            with(host as ContextActionHolder) {
                action.invoke(this@run.context)
            }
        }
    }

    /**
     * A null clickAction makes the click a no-op.
     */
    fun onWmtActionClick(v: View?) {
        v?.run {
            with(host as ClickActionHolder) {
                clickAction?.invoke(this@run)
            }
        }
    }

    /**
     * Same pattern as the previous handler: a null viewAction means nothing happens.
     */
    fun onNavigationActionClick(v: View?) {
        v?.run {
            with(host as ViewActionHolder) {
                viewAction?.invoke(this@run)
            }
        }
    }

    fun onInviteLinkClick(v: View?) {
        v?.run {
            with(host as InviteLinkContainerAssem) {
                containerViewModel()
                    .handleInviteLinkClick()
            }
        }
    }

    /**
     * The detailed listener takes precedence and also receives the holder itself; the plain
     * listener runs only when the detailed one is null, and if both are null nothing happens.
     */
    fun onSheetOptionClick(v: View?) {
        v?.run {
            with(host as OptionClickHolder) {
                val callback =
                    detailedClickListener
                if (callback != null) {
                    callback.invoke(this@run, this)
                } else {
                    clickListener?.invoke(this@run)
                }
            }
        }
    }

    /**
     * The ranking page opens only if the SPI lookup returns a service; the entrance-click event is
     * logged either way, with shoot_way and creation_id sent empty.
     */
    fun onTopEffectRankingClick(v: View?) {
        v?.run {
            with(host as EffectContext) {
                val service = pluggableSpi(ITopEffectRankingService::class.java)
                service?.showRankingPage(this@run.context, rankingInfo?.rankingKey)
                EventLogger.onEvent(
                    "ttcrt_prop_ranking_entrance_click",
                    MapUtils.mapOfPairs(
                        Pair("enter_from", "prop_page"),
                        Pair("shoot_way", ""),
                        Pair("creation_id", "")
                    )
                )
            }
        }
    }

    fun onFirstActionClick(v: View?) {
        v?.run {
            with(host as DualActionPanel) {
                firstAction.invoke()
            }
        }
    }

    fun onSecondActionClick(v: View?) {
        v?.run {
            with(host as DualActionPanel) {
                secondAction.invoke()
            }
        }
    }

    /**
     * Notifies the host's listener with the media item at the pager's current position.
     */
    fun onMediaPreviewClick(v: View?) {
        v?.run {
            with(host as MediaPageHelper) {
                val viewPagerAdapter = viewPager?.adapter as? Adapter
                val mediaList = viewPagerAdapter?.mediaList
                if (mediaList != null) {
                    // The -1 fallback can only be reached if viewPager becomes null between reads,
                    // because a null pager already leaves mediaList null above.
                    val selectedIndex = viewPager?.currentItem ?: -1
                    val selectedMedia = ListUtils.getOrNull(selectedIndex, mediaList)
                    if (selectedMedia != null) {
                        // The listener is called only for a non-null entry, so a position with no
                        // entry in the list is dropped.
                        mediaSelectListener?.onMediaSelected(selectedMedia)
                    }
                }
            }
        }
    }

    /**
     * The activity is finished first, and the exit event and preview action are logged afterwards.
     * previewModel must be non-null here, since each use is force-unwrapped.
     */
    fun onUgcPreviewExitClick(v: View?) {
        v?.run {
            with(host as UGCPreviewActivity) {
                finish()
                val scene = previewModel
                val track = ModelWrapper.buildEventParams(scene!!.templateInfo())
                EventLogger.onEvent("exit_template_preview_page", track.params)
                // Action code 1 marks exit here; the add-media handler passes 0 with the same aid,
                // timestamp and template info.
                ModelWrapper.logPreviewAction(
                    1,
                    previewModel!!.itemInfo().aid,
                    previewTimestamp,
                    previewModel!!.templateInfo()
                )
            }
        }
    }

    fun onAddMediaClick(v: View?) {
        v?.run {
            with(host as UGCPreviewActivity) {
                // Opens the slot picker at index 0 before logging; as in the exit handler,
                // previewModel must be non-null.
                SlotNavigator.openSlotPicker(this, previewModel, 0)
                // The shared template params get an extra enter_method entry, so add_clips is
                // distinguishable from other uses of the same params.
                val track = ModelWrapper.buildEventParams(previewModel!!.templateInfo()).apply {
                    put("enter_method", "click_add_media")
                }
                EventLogger.onEvent("add_clips", track.params)
                ModelWrapper.logPreviewAction(
                    0,
                    previewModel!!.itemInfo().aid,
                    previewTimestamp,
                    previewModel!!.templateInfo()
                )
            }
        }
    }

    /**
     * Asks the scene's logic container for a PrivacyApi and, if one is registered, signals an edit
     * request; publishing is then logged with the scene's edit model.
     */
    fun onPublishEditClick(v: View?) {
        v?.run {
            // The logic container must be a FeatureAlsLogicContainer or the cast throws; a null
            // apiComponent or missing API only skips the privacy call.
            val scene = host as CelebrationVideoTemplatePreviewScene
            (ContainerUnwrapper.getLogicContainer(scene) as FeatureAlsLogicContainer).apiComponent
                ?.findApi(null, PrivacyApi::class.java)
                ?.onEditRequested()
            ServiceLocator.getInstance().publishService.obtainPublishHelper()
            val model: VideoPublishEditModel = scene.publishEditModel
            // A null enterFrom is replaced by an empty string before logging.
            PublishLogger.logPublishEdit(model, model.enterFrom ?: "", null)
        }
    }

    fun onFunctionClickA(v: View?) {
        v?.run {
            with(host as (View) -> Unit) {
                this.invoke(this@run)
            }
        }
    }

    fun onFunctionClickB(v: View?) {
        v?.run {
            with(host as (View) -> Unit) {
                this.invoke(this@run)
            }
        }
    }

    /**
     * Unlike the view lambdas, this host takes no arguments, so the clicked view is not passed on.
     */
    fun onSupplierClick(v: View?) {
        v?.run {
            with(host as () -> Unit) {
                this.invoke()
            }
        }
    }

    fun onPreviewBackClick(v: View?) {
        v?.run {
            // A null previewListener makes the back click a no-op.
            with(host as OnThisDayPreviewScene) {
                previewListener?.onBackClick()
            }
        }
    }

    /**
     * A tap on the preview surface is treated as a request to edit, logged under the preview tag
     * first.
     */
    fun onSurfaceViewClick(v: View?) {
        v?.run {
            with(host as OnThisDayPreviewScene) {
                Logger.log(AlbumLogTag.PREVIEW, "OnThisDayVideoPreviewScene", "SurfaceView clicked, triggering edit callback")
                previewListener?.onEditClick()
            }
        }
    }

    fun onFunctionClickC(v: View?) {
        v?.run {
            with(host as (View) -> Unit) {
                this.invoke(this@run)
            }
        }
    }

    fun onSendButtonClick(v: View?) {
        v?.run {
            with(host as SendButtonAssemV2) {
                // The props come from the layout callback provider for this assem and must be
                // SendButtonProps; their send callback receives the clicked view.
                val sendBtn = LayoutCallbackProvider.getProps(this) as SendButtonProps
                sendBtn.onSendClick.invoke(this@run)
            }
        }
    }

    /**
     * Builds a bottom sheet of four text rows describing the conversation's vibe setting and shows
     * it through the host activity's support FragmentManager under the tag vibe_info.
     */
    fun onVibeInfoClick(v: View?) {
        v?.run {
            with(host as VibeInfoHost) {
                val hostActivity = ActivityResolver.getFragmentActivity(hostContext) ?: return
                val fm = hostActivity.supportFragmentManager ?: return
                val inflater = ViewUtils.layoutInflater(hostContext)
                val rootView = ViewUtils.inflate(inflater, R.layout.vibe_info_sheet, null, false)
                // The inflated root must be a LinearLayout because the rows are added to it;
                // otherwise the whole handler returns without showing anything.
                val linearLayout = rootView as? LinearLayout ?: return
                // Each row picks one of two strings depending on whether the conversation is a
                // group, calling getConversation() again for every row. Only the first row is
                // unselected, so it alone has no icon.
                val items = listOf(
                    SheetItem(
                        /* text = */
                        if (getConversation().isGroup) hostContext.getString(2131836228) else hostContext.getString(2131849617),
                        /* isSelected = */
                        false
                    ),
                    SheetItem(
                        if (getConversation().isGroup) hostContext.getString(2131836227) else hostContext.getString(2131849616),
                        true
                    ),
                    SheetItem(
                        if (getConversation().isGroup) hostContext.getString(2131836225) else hostContext.getString(2131849614),
                        true
                    ),
                    SheetItem(
                        if (getConversation().isGroup) hostContext.getString(2131836226) else hostContext.getString(2131849615),
                        true
                    )
                )
                for (item in items) {
                    // Each row is inflated with a themed copy of the host context, and that same
                    // context is later used to build the icon background.
                    val sheetChildContext = ThemeResolver.themed(hostContext)
                    val childView = ViewUtils.inflateView(sheetChildContext, R.layout.vibe_info_item, null)
                    val checkView =
                        childView.findViewById<ImageView>(R.id.vibe_info_item_icon)
                    // Selected rows get a drawable built from the vibe_info_color attribute, with
                    // a 2dp stroke and 4dp start and end radii, and are shown; the others have
                    // their icon set to 8, View.GONE, so they take no space.
                    if (item.isSelected) {
                        val background = BackgroundBuilder()
                        background.colorAttr = R.attr.vibe_info_color
                        background.strokeWidth = DimensionUtils.dp(2)
                        background.endRadius = DensityUtils.convert(DimensionUtils.dp(4))
                        background.startRadius = DensityUtils.convert(DimensionUtils.dp(4))
                        checkView.setImageDrawable(background.build(sheetChildContext))
                        ViewUtils.setVisibility(0, checkView)
                    } else {
                        ViewUtils.setVisibility(8, checkView)
                    }

                    val infoTextView = childView.findViewById<TuxTextView>(R.id.vibe_info_item_text)
                    infoTextView.setTextColorRes(R.attr.vibe_info_color)
                    infoTextView.setText(item.text)
                    infoTextView.textDirection = 5
                    infoTextView.setTuxFont(41)
                    // The link movement method lets any clickable spans in the row text respond to
                    // taps.
                    infoTextView.movementMethod = LinkMovementHelper.INSTANCE
                    linearLayout.addView(childView)
                }
                val sheetBuilder = ConfirmDialogBuilder()
                sheetBuilder.contentView = linearLayout
                // Custom content is switched on so the dialog uses the LinearLayout of rows as its
                // body.
                sheetBuilder.useCustomContent = true
                val sheet = sheetBuilder.build().sheet
                // The header view is handed to the recycler before the sheet is shown, if the
                // sheet's view already exists.
                sheet.view?.findViewById<View>(R.id.sheet_header)?.let { ViewRecycler.recycle(it) }
                sheet.show(fm, "vibe_info")
            }
        }
    }
}
