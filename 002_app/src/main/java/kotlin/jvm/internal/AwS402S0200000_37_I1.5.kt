/*
 * Holds two untyped captured values and a set of static helpers that each act on one of them. Each
 * helper takes an instance and an argument, casts l0 and l1 to the types it needs, and then
 * updates UI state, fills a bundle, shows a popup, attaches assems, answers a web permission
 * request, or builds a copied config or view. It returns either that result or Unit. A caller must
 * fill l0 and l1 with the types a given helper expects before calling it, because the casts use as
 * and throw ClassCastException on a mismatch. The helpers share no state beyond the two fields of
 * the instance passed in.
 */
package kotlin.jvm.internal

import X.AbilityHost
import X.AbilityLocator
import X.ActionButton2
import X.AdContextHolder
import X.AiChatInputFeatureComponent
import X.AiImagineLog
import X.AppContext2
import X.AssemBinding
import X.BridgeHost2
import X.ClassRefs
import X.ClearMode
import X.ContextOwners
import X.DimenUtils
import X.DpConverter
import X.FloatingSearchSwitch
import X.FollowChecker
import X.FollowStatus2
import X.HostActivity
import X.ImagePostHolder
import X.ImagePostResult
import X.InputConfig2
import X.InputFeatureEvent
import X.InputMode4
import X.InputState3
import X.LambdaBase
import X.LinkState3
import X.ListStateB
import X.ListUtils3
import X.LiveValueHolder
import X.LoadState40
import X.LocationPermissionHelper
import X.MainThreadPoster7
import X.ModeSelectedEvent
import X.NeverHideProgressControllerB
import X.OnboardingState
import X.PermissionToken
import X.PlayMode4
import X.PlayOrderHolder
import X.PopupBuilder
import X.PostImageHandler
import X.PostType
import X.RadioCellItem
import X.RtlUtils
import X.SearchEvent
import X.SearchHelpPostCardState
import X.SearchTypeMapper
import X.StringBuilderUtils
import X.SubtitlePanel
import X.UpvotePanelItem
import X.ValueHolder2
import X.ViewUtils
import X.WebPermissionHelper
import Y.PanelListener
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.webkit.PermissionRequest
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.captionsheet.DMTranslationPanelFragment
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragmentV2
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.msg.OnboardingContentFragment
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.NewsAnchorPublishViewModel
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarBoxItemAssem
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarCellItemAssem
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarRowItemAssem
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelButtonAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelFragment
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.assem.RepostReplyKeyboard
import com.ss.android.ugc.aweme.upvote.experiment.RepostPublicInteractExp
import com.ss.android.ugc.tools.chat.message.component.AiChatMessageFeatureComponent

/**
 * No invoke body is declared here; the companion helpers receive the instance as a parameter and
 * read l0 and l1 from it instead of using this.
 */
open class AwS402S0200000_37_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * First captured value; every helper casts it to its own expected type, so one instance is
     * only usable with the helpers that agree on that type.
     */
    @JvmField var l0: Any? = null
    /**
     * Second captured value; invoke$53 casts it to a nullable type, so null is accepted there,
     * while invoke$51 reads it only when the incoming status is non-null.
     */
    @JvmField var l1: Any? = null

    companion object {
        /**
         * Selects the image post type before forwarding o to the callback in l1, so the callback
         * runs after the selection has been made.
         */
        @JvmStatic fun `invoke$5`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            (i.l0 as PostImageHandler).select(PostType.POST_IMAGE)
            (i.l1 as Function1<Any?, Any?>).invoke(o)
            return Unit
        }

        /**
         * Returns a new ListStateB built from o through ListStateB.update, with a PanelListener
         * for the subtitle panel and photo translation fragment; the other arguments pass through
         * as written.
         */
        @JvmStatic fun `invoke$6`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            return ListStateB.update(
                o as ListStateB,
                false,
                PanelListener(i.l0 as SubtitlePanel, i.l1 as PhotoTranslationPanelFragmentV2, 5),
                null,
                false,
                false,
                131067
            )
        }

        /**
         * Differs from invoke$6 only in the fragment type and in the integer given to
         * PanelListener, which is 6 instead of 5.
         */
        @JvmStatic fun `invoke$7`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            return ListStateB.update(
                o as ListStateB,
                false,
                PanelListener(i.l0 as SubtitlePanel, i.l1 as DMTranslationPanelFragment, 6),
                null,
                false,
                false,
                131067
            )
        }

        /**
         * Shows or hides the follow/info label: when FollowChecker accepts the list in l1, the
         * label is made visible and its icon size is set from the status; otherwise it is set to
         * GONE.
         */
        @JvmStatic fun `invoke$50`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val status = o as FollowStatus2
            val config = (i.l0 as BridgeHost2).viewHolderConfig
            FollowChecker.instance.let {
                // A null viewHolderConfig is treated the same as followVisible being false.
                if (it.check(i.l1 as List<*>, config != null && config.followVisible)) {
                    // setVisibility is called only when the label is not already visible, which
                    // avoids a redundant update.
                    if ((i.l0 as BridgeHost2).notificationNameAppendFollowOrInfo.visibility != View.VISIBLE) {
                        ViewUtils.setVisibility((i.l0 as BridgeHost2).notificationNameAppendFollowOrInfo, View.VISIBLE)
                    }
                    // The narrow set is checked first, so a value present in both sets gets the
                    // 4dp size; a value in neither set leaves the icon size unchanged.
                    if (ContextOwners.narrowSpacingValues.contains(status.value)) {
                        RtlUtils.setIconSize((i.l0 as BridgeHost2).notificationNameAppendFollowOrInfo, DimenUtils.convert(DpConverter.convert(4)), null, null, null, false, 30)
                    } else if (ContextOwners.wideSpacingValues.contains(status.value)) {
                        RtlUtils.setIconSize((i.l0 as BridgeHost2).notificationNameAppendFollowOrInfo, DimenUtils.convert(DpConverter.convert(7)), null, null, null, false, 30)
                    }
                    // This leaves only the let block, which skips the GONE branch below; the
                    // method still returns Unit.
                    return@let
                }
                ViewUtils.setVisibility((i.l0 as BridgeHost2).notificationNameAppendFollowOrInfo, View.GONE)
            }
            
            return Unit
        }

        /**
         * Finishes a publish attempt. It always sets the load state to FINISHED, posts the status
         * (which may be null) and calls onFinish; only a non-null status then updates the view
         * model's input state.
         */
        @JvmStatic fun `invoke$51`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val status = o as LinkState3?
            val h = i.l0 as LiveValueHolder
            // The state is set first, then the link value, then onFinish, so observers see
            // FINISHED before the link result arrives.
            h.stateLiveData.update(LoadState40.FINISHED)
            h.linkLiveData.update(status)
            h.onFinish()
            if (status != null) {
                val vm = i.l1 as NewsAnchorPublishViewModel
                // The cancelled flag is checked before success, so a cancelled status never
                // reaches the GREEN/ERROR branch or the status-code counting.
                if (status.cancelled) {
                    vm.setState(AwS571S0100000_37_I1(InputState3(ClearMode.NONE, null, null, true, 6), 190))
                    // The cancel path also schedules a message on the main thread that carries the
                    // status message; the input state is set with ClearMode.NONE.
                    MainThreadPoster7.scheduleOnMain(2131839822, 0L, status.status.statusMessage, null, 10)
                } else {
                    // A successful status gives GREEN with an empty message; a failed status with
                    // a null statusMessage gives ERROR with "".
                    vm.setState(AwS571S0100000_37_I1(InputState3(
                        if (status.success) ClearMode.GREEN else ClearMode.ERROR,
                        if (status.success) "" else status.status.statusMessage ?: "",
                        status.success,
                        null,
                        8
                    ), 190))
                    val logger = vm.publishLogger
                    val result = status.status
                    // Counts how often each non-"0" status code was returned
                    if (result != null && result.statusCode != "0") {
                        val statusCode = result.statusCode
                        if (statusCode != null) {
                            val counts = logger.statusCodeCounts
                            var count = counts[statusCode]
                            // On first sight of a code, 0 is stored and then overwritten with 1,
                            // so two failures with code "5" leave counts["5"] at 2.
                            if (count == null) {
                                count = 0
                                counts[statusCode] = count
                            }
                            // The stored value is read as a Number and written back as an Int.
                            counts[statusCode] = (count as Number).toInt() + 1
                        }
                    }
                }
            }
            
            return Unit
        }

        /**
         * Does work only when l0 is a HostActivity and both the external service and its publish
         * service resolve; otherwise it returns Unit with no effect.
         */
        @JvmStatic fun `invoke$52`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val s = o as String?
            val activity = i.l0 as Activity
            (if (activity is HostActivity) activity else null)?.let { hostActivity ->
                val abilityHost = i.l1 as AbilityHost
                (pluggableSpi(IExternalService::class.java) as IExternalService?)?.let { externalService ->
                    externalService.publishService()?.let {
                        // The progress view is added before any keyword dispatch and shown at the
                        // end, so a null or empty keyword still adds and shows progress.
                        it.addPublishProgressToActivity(hostActivity, false, DimenUtils.convert(DpConverter.convert(16)), DimenUtils.convert(DpConverter.convert(108)), false, NeverHideProgressControllerB, false)
                        if (!(s == null || s.length == 0)) {
                            // A missing SearchTopFragmentAbility is skipped through ?.; the
                            // floating host only receives the keyword while FloatingSearchSwitch
                            // is enabled.
                            AbilityLocator.locate(abilityHost, SearchTopFragmentAbility::class.java, null)?.onKeyword(s)
                            if (FloatingSearchSwitch.isEnabled()) {
                                AbilityLocator.locate(abilityHost, SearchServiceCenter.FloatingHostAbility::class.java, null)?.onKeyword(s)
                            }
                            // The SearchEvent is emitted only for a non-empty keyword, after both
                            // abilities have been given it.
                            AppContext2.container.emit(SearchEvent(false, ""))
                        }
                        it.showProgress(hostActivity, false)
                    }
                }
            }
            
            return Unit
        }

        /**
         * Writes help-post tracking keys into the Bundle in l0. If the item data or its feed is
         * null, the bundle is left untouched.
         */
        @JvmStatic fun `invoke$53`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val helpPostCard = (o as SearchHelpPostCardState).itemData
            if (helpPostCard != null) {
                val feedItem = helpPostCard.feed
                if (feedItem != null) {
                    val bundle = i.l0 as Bundle
                    var providerDocIdStr = feedItem.providerDocIdStr
                    // str stays "" unless a demand type is found below, so "demand_type" is always
                    // written.
                    var str: String = ""
                    if (providerDocIdStr == null) {
                        providerDocIdStr = ""
                    }
                    ViewUtils.putString("search_result_id", providerDocIdStr, bundle)
                    val bundle2 = i.l0 as Bundle
                    val searchHelpPostCard = feedItem.searchHelpPostCard
                    var question: String? = null
                    // This uses plain let rather than ?.let, so a missing card or question maps
                    // explicitly to "".
                    val question2 = searchHelpPostCard?.question.let {
                        if (it == null) {
                            ""
                        } else {
                            it
                        }
                    }
                    ViewUtils.putString("post_question", question2, bundle2)
                    val bundle3 = i.l0 as Bundle
                    val searchHelpPostCard2 = feedItem.searchHelpPostCard
                    // The question variable is reused to hold demandType; it stays null when the
                    // card is missing.
                    if (searchHelpPostCard2 != null) {
                        question = searchHelpPostCard2.demandType
                    }
                    question?.let {
                        str = it
                    }
                    ViewUtils.putString("demand_type", str, bundle3)
                    (i.l1 as ISearchContextAbility?)?.searchInfoState()?.let {
                        it.get()?.let {
                            val bundle4 = i.l0 as Bundle
                            ViewUtils.putString("search_id", it.searchId, bundle4)
                            ViewUtils.putString("search_keyword", it.keyword, bundle4)
                            // The search type is converted through SearchTypeMapper before it is
                            // stored; the two method keys always get fixed literals.
                            ViewUtils.putString("search_type", SearchTypeMapper.map(it.searchType), bundle4)
                            ViewUtils.putString("shoot_enter_from", it.enterFrom, bundle4)
                            ViewUtils.putString("shoot_enter_method", "click_help_post", bundle4)
                            ViewUtils.putString("enter_method", "click_next_button", bundle4)
                        }
                    }
                }
            }
            
            return Unit
        }

        /**
         * Sets the content factory and adds a callback wrapping the Function0 in l1 before calling
         * show, so the popup is shown with both in place.
         */
        @JvmStatic fun `invoke$54`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            (o as PopupBuilder).let {
                it.contentFactory = AwS538S0100000_35_I1(i.l0 as SideBarSectionComponentConfig, 747)
                it.addCallback(AwS602S0100000_37_I1(i.l1 as Function0<*>, 85))
                PopupBuilder.show(it, true, true, 0.0f, 0, null, null, null, 112)
            } 
            return Unit
        }

        /**
         * Uses the same sequence as invoke$54 but with the other factory class; invoke$56 to
         * invoke$58 repeat it with the box, cell and row item assems in place of the section
         * config.
         */
        @JvmStatic fun `invoke$55`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            (o as PopupBuilder).let {
                it.contentFactory = AwS540S0100000_37_I1(i.l0 as SideBarSectionComponentConfig, 887)
                it.addCallback(AwS602S0100000_37_I1(i.l1 as Function0<*>, 88))
                PopupBuilder.show(it, true, true, 0.0f, 0, null, null, null, 112)
            } 
            return Unit
        }

        @JvmStatic fun `invoke$56`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            (o as PopupBuilder).let {
                // Each variant passes its own integer to the factory and to the callback wrapper;
                // the other show arguments are identical across all five popup helpers.
                it.contentFactory = AwS540S0100000_37_I1(i.l0 as SideBarBoxItemAssem, 896)
                it.addCallback(AwS602S0100000_37_I1(i.l1 as Function0<*>, 90))
                PopupBuilder.show(it, true, true, 0.0f, 0, null, null, null, 112)
            } 
            return Unit
        }

        @JvmStatic fun `invoke$57`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            (o as PopupBuilder).let {
                it.contentFactory = AwS540S0100000_37_I1(i.l0 as SideBarCellItemAssem, 897)
                it.addCallback(AwS602S0100000_37_I1(i.l1 as Function0<*>, 91))
                PopupBuilder.show(it, true, true, 0.0f, 0, null, null, null, 112)
            } 
            return Unit
        }

        @JvmStatic fun `invoke$58`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            (o as PopupBuilder).let {
                it.contentFactory = AwS540S0100000_37_I1(i.l0 as SideBarRowItemAssem, 898)
                it.addCallback(AwS602S0100000_37_I1(i.l1 as Function0<*>, 92))
                PopupBuilder.show(it, true, true, 0.0f, 0, null, null, null, 112)
            } 
            return Unit
        }

        /**
         * Returns whatever onLongPress returns for the struct held directly in l1.
         */
        @JvmStatic fun `invoke$59`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            return (i.l0 as UpvotePanelListCell).onLongPress(i.l1 as UpvoteStruct)
        }

        /**
         * Same as invoke$59, but the struct is taken from the panel item held in l1.
         */
        @JvmStatic fun `invoke$60`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            return (i.l0 as UpvotePanelListCell).onLongPress((i.l1 as UpvotePanelItem).upvoteStruct)
        }

        /**
         * Attaches an extra assem to the fragment only while its panelView is non-null; the
         * binding's view id and assem type are set in both cases.
         */
        @JvmStatic fun `invoke$61`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val assembBinding = o as AssemBinding
            if ((i.l0 as UpvotePanelFragment).panelView != null) {
                (i.l1 as Assembler).attachAssem(i.l0 as UpvotePanelFragment, AwS571S0100000_37_I1(i.l0 as UpvotePanelFragment, 219))
            }
            assembBinding.viewId = online.lihon.tiktok.R.id.ij9
            assembBinding.assemType = ClassRefs.of(UpvotePanelButtonAssem::class.java)
            return Unit
        }

        /**
         * Always attaches one view assem built on the View in l1. When the experiment config
         * exists and replyMention is true, it also attaches an assem and a second view assem.
         */
        @JvmStatic fun `invoke$62`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val assembler = o as Assembler
            assembler.attachViewAssem(i.l0 as RepostReplyKeyboard, AwS564S0100000_30_I1(i.l1 as View, 312))
            // A null config fails the == true check, so the extra assems are skipped.
            if (RepostPublicInteractExp.getConfig()?.replyMention == true) {
                assembler.attachAssem(i.l0 as RepostReplyKeyboard, AwS571S0100000_37_I1(i.l0 as RepostReplyKeyboard, 220))
                assembler.attachViewAssem(i.l0 as RepostReplyKeyboard, AwS564S0100000_30_I1(i.l1 as View, 313))
            }
            return Unit
        }

        /**
         * Answers a web permission request: a denied selection denies it whatever the kind, and a
         * granted camera or audio selection grants only the matching resource. A granted selection
         * of any other kind calls neither grant nor deny.
         */
        @JvmStatic fun `invoke$63`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val presentModeSelected = o as ModeSelectedEvent
            if (!presentModeSelected.granted) {
                // The same PermissionToken literal is passed on all three permission calls.
                WebPermissionHelper.deny(i.l0 as PermissionRequest, PermissionToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHZ2TCMdL5lv/QTxS3VW/BcKdaNaVMsPJSf+a9E5MsS24BACbRhGz/bYUPLECZLVW2ggNM0le9wIzK0Wo1THyB8NIdaJ6o4O7O4MNcDu9/kcJfchT54b7p3vrU6W7ua+Pbu1+CKK56cvswXjux4ZtGxzu55gkgx6lSmhp8=", null))
            } else if (presentModeSelected.kind == "camera") {
                // These strings are the standard PermissionRequest resource names for video and
                // audio capture.
                WebPermissionHelper.grant(i.l0 as PermissionRequest, arrayOf("android.webkit.resource.VIDEO_CAPTURE"), PermissionToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHZ2TCMdL5lv/QTxS3VW/BcKdaNaVMsPJSf+a9E5MsS24BACbRhGz/bYUPLECZLVW2ggNM0le9wIzK0Wo1THyB8NIdaJ6o4O7O4MNcDu9/kcJfchT54b7p3vrU6W7ua+Pbu1+CKK56cvswXjux4ZtGxzu55gkgx6lSmhp8=", null))
            } else if (presentModeSelected.kind == "audio") {
                WebPermissionHelper.grant(i.l0 as PermissionRequest, arrayOf("android.webkit.resource.AUDIO_CAPTURE"), PermissionToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHZ2TCMdL5lv/QTxS3VW/BcKdaNaVMsPJSf+a9E5MsS24BACbRhGz/bYUPLECZLVW2ggNM0le9wIzK0Wo1THyB8NIdaJ6o4O7O4MNcDu9/kcJfchT54b7p3vrU6W7ua+Pbu1+CKK56cvswXjux4ZtGxzu55gkgx6lSmhp8=", null))
            }
            // The camera and audio reporting is separate from the grant/deny chain, so it runs for
            // both granted and denied outcomes.
            if (presentModeSelected.kind == "camera") {
                (i.l1 as AdContextHolder).container.adContext?.setCameraGranted(presentModeSelected.granted)
                // setCameraGranted is skipped when adContext is null, but report is still called
                // with that null context; granted maps to 1 and denied maps to 0.
                LocationPermissionHelper.report((i.l1 as AdContextHolder).container.adContext, "camera", if (presentModeSelected.granted) 1 else 0, presentModeSelected.shouldShowRationale)
            }
            if (presentModeSelected.kind == "audio") {
                (i.l1 as AdContextHolder).container.adContext?.setAudioGranted(presentModeSelected.granted)
                // Mirrors the camera branch for audio, with the audio flag and the "audio" label.
                LocationPermissionHelper.report((i.l1 as AdContextHolder).container.adContext, "audio", if (presentModeSelected.granted) 1 else 0, presentModeSelected.shouldShowRationale)
            }
            return Unit
        }

        /**
         * Returns a copy of the component's inputApi config with only the text-watcher slot
         * replaced by a ValueHolder2 wrapping l1; invoke$65 and invoke$66 do the same for the
         * input mode and the feature event.
         */
        @JvmStatic fun `invoke$64`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            return InputConfig2.copy((i.l0 as AiChatInputFeatureComponent).inputApi, null, null, null, null, null, ValueHolder2(i.l1 as TextWatcher), 63)
        }

        @JvmStatic fun `invoke$65`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            return InputConfig2.copy((i.l0 as AiChatInputFeatureComponent).inputApi, i.l1 as InputMode4, null, null, null, null, null, 126)
        }

        @JvmStatic fun `invoke$66`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            return InputConfig2.copy((i.l0 as AiChatInputFeatureComponent).inputApi, null, null, null, i.l1 as InputFeatureEvent, null, null, 111)
        }

        /**
         * Saves the posted images from a long press using the view's context. If imageData or
         * genNode is null, it logs both values and saves nothing.
         */
        @JvmStatic fun `invoke$67`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val view = o as View
            val postResult = i.l0 as ImagePostResult
            if (postResult.imageData == null || postResult.genNode == null) {
                AiImagineLog.logError("AiChatMessageFeatureComponent", StringBuilderUtils.toText(StringBuilderUtils.create().append("Post failed, imageData=").append(postResult.imageData).append(", aiChatGenNode=").append(postResult.genNode)), null)
            } else {
                (i.l1 as AiChatMessageFeatureComponent).saveLocalComponentApi2.saveImages(view.context, ListUtils3.toList(postResult.imageData.urls), "long_press", postResult.genNode)
            }
            return Unit
        }

        /**
         * Saves a single image only when the holder's image is non-null; here only the image is
         * checked, and genNode is passed as it is.
         */
        @JvmStatic fun `invoke$68`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val view = o as View
            val postResult = i.l0 as ImagePostHolder
            postResult.image?.let {
                (i.l1 as AiChatMessageFeatureComponent).saveLocalComponentApi2.saveImage(view.context, ListUtils3.toList(it.urls), ".png", "long_press", postResult.genNode)
            }
            return Unit
        }

        /**
         * Marks the radio cell as checked when the play mode in l0 equals the current play order
         * of the holder in l1. For example, a mode equal to playOrder gives true.
         */
        @JvmStatic fun `invoke$69`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            return RadioCellItem.update(o as RadioCellItem, (i.l0 as PlayMode4) == (i.l1 as PlayOrderHolder).playSource.playOrder, false, false, false, 8190)
        }

        /**
         * Returns null when the onboarding message is null or empty. Otherwise it inflates the
         * layout with o as the context and returns the inflated root.
         */
        @JvmStatic fun `invoke$70`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            var view: View? = null
            if (!(o as Context).let {
                    val text = (i.l0 as OnboardingState).message
                    // The let computes whether the message is empty, so the negation sends only a
                    // non-empty message into the inflate branch.
                    text == null || text.length == 0
                }) {
                val inflate = ViewUtils.inflate(ViewUtils.inflaterOf(o), online.lihon.tiktok.R.layout.cn6, null, false)
                (inflate.findViewById<View>(online.lihon.tiktok.R.id.qc_) as ActionButton2).let {
                    it.setText((i.l0 as OnboardingState).message)
                    // The button gets the message text and a click listener that ties together the
                    // onboarding state and the fragment.
                    ViewUtils.setOnClick(it, PanelListener(i.l0 as OnboardingState, i.l1 as OnboardingContentFragment, 32))
                }
                // The whole inflated layout is returned, not just the button found inside it.
                view = inflate
            }
            return view
        }

    }
}
