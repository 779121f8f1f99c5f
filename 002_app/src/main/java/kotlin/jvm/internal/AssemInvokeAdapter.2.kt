/*
 * Gathers the bodies of many small callbacks that share one shape: a static function takes an
 * AssemInvokeAdapter plus the callback's single argument, casts captured0 and captured1 to
 * whatever that callback needs, and acts on them. The adapter is a Function1 whose two public
 * fields must be filled before a body runs, because the bodies read them with casts that throw on
 * a wrong type or, for non-null casts, on null. Some bodies drive an Assembler to attach cells, UI
 * pieces or widgets to a fragment or cell, and others fill a ParamBuilder2 with tracking
 * parameters. Others forward to a captured function, and several return a rebuilt immutable state
 * instead of Unit.
 */
package kotlin.jvm.internal

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionTarget
import app.ui.ActionTracker
import app.ui.AdContext4
import app.ui.AdFeatureKeys
import app.ui.AdPlatformInfo
import app.ui.AdStateKeys
import app.ui.AdTrackKeys
import app.ui.AdWebPresenter
import app.ui.AssemBinder
import app.ui.BooleanHolder
import app.ui.CaptionEditAction
import app.ui.CaptionExtractor
import app.ui.CommentImageUtils
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawerPanelRequest
import app.ui.EditPreviewCoroutine
import app.ui.KClassFactory
import app.ui.LambdaBase
import app.ui.ListStateUpdater
import app.ui.LoadStatus3
import app.ui.LoadType
import app.ui.MoreOperationHost
import app.ui.NoticeTabData
import app.ui.NoticeTabOwner
import app.ui.NotificationPageContext
import app.ui.NotificationState
import app.ui.ParamBuilder2
import app.ui.ParamKey
import app.ui.PostType
import app.ui.PostTypeDispatcher
import app.ui.SuccessResult
import app.ui.TnsGuideKeyProvider
import app.ui.ToggleHolder
import app.ui.UnknownStateException
import app.ui.ValueHolder5
import app.ui.ViewUtils
import app.ui.WebPropertyType
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.comment.photocomment.PhotoCommentInnerCellAssem
import com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailFragmentV2
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.commercialize.adshopifycheckout.ShopifyCheckoutEntity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeEditModel
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditFragment
import com.ss.android.ugc.aweme.im.pluspanel.impl.ui.grid.PlusPanelGridCell
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerPageWidgetContainer
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerViewModel
import com.ss.android.ugc.aweme.inbox.followerv2.InboxFollowerFragmentV2
import com.ss.android.ugc.aweme.log.AdWebLogModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItems
import com.ss.android.ugc.aweme.notification.creator.model.response.CreatorNoticeResponse
import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeTabModel
import com.ss.android.ugc.aweme.notification.v2.NotificationFragmentV2
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationResultViewModel
import com.ss.android.ugc.aweme.service.ICaptionKevaService
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import online.lihon.tiktok.R

// Holds two captured values shared by the lambda bodies below.
open class AssemInvokeAdapter : LambdaBase(), Function1<Any?, Any?> {

    @JvmField
    var captured0: Any? = null

    /**
     * Second captured value, read the same way as captured0; depending on the body it is a root
     * View to search by id, a callback, a Bundle or a model object.
     */
    @JvmField
    var captured1: Any? = null

    /**
     * Taking the adapter as a parameter lets these static bodies share the same two fields across
     * unrelated callbacks. The suppression covers casts of captured values to Function1<Any?,
     * Any?>, where only the Function1 type is checked at run time and the generic parameters are
     * not.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {

        /**
         * Treats the argument as an Assembler and attaches four cell lambdas to the captured
         * PhotoCommentInnerCellAssem, each TaggedLambda6 getting its own integer. The first two
         * are built over the captured root view. headerView and then bottomBarView are looked up
         * in that root, each one just before an assembleCell call whose lambda is built over the
         * cell itself.
         */
        @JvmStatic
        fun invokeBindPhotoCommentCell(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val assembler = obj as Assembler
            assembler.assembleCell(assemInvokeAdapter.captured0 as PhotoCommentInnerCellAssem, TaggedLambda6(assemInvokeAdapter.captured1 as View, 87))
            assembler.assembleCell(assemInvokeAdapter.captured0 as PhotoCommentInnerCellAssem, TaggedLambda6(assemInvokeAdapter.captured1 as View, 88))
            (assemInvokeAdapter.captured0 as PhotoCommentInnerCellAssem).headerView = (assemInvokeAdapter.captured1 as View).findViewById(R.id.yst)
            val photoCommentInnerCellAssem = assemInvokeAdapter.captured0 as PhotoCommentInnerCellAssem
            assembler.assembleCell(photoCommentInnerCellAssem, TaggedLambda6(photoCommentInnerCellAssem, 89))
            (assemInvokeAdapter.captured0 as PhotoCommentInnerCellAssem).bottomBarView = (assemInvokeAdapter.captured1 as View).findViewById(R.id.liw)
            val photoCommentInnerCellAssem2 = assemInvokeAdapter.captured0 as PhotoCommentInnerCellAssem
            assembler.assembleCell(photoCommentInnerCellAssem2, TaggedLambda6(photoCommentInnerCellAssem2, 90))
            return Unit
        }

        // Forwards only the first call to the wrapped function.
        @JvmStatic
        fun invokeOnce(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            // The BooleanHolder is the shared flag: the first call sets it to true and then
            // forwards, so later calls through any adapter sharing that holder skip captured1.
            // Setting the flag before invoking also drops a reentrant call made from inside
            // captured1. Example: invocations with a, b, then c forward only a.
            val flag = assemInvokeAdapter.captured0 as BooleanHolder
            if (!flag.element) {
                flag.element = true
                (assemInvokeAdapter.captured1 as Function1<Any?, Any?>).invoke(obj)
            }
            return Unit
        }

        /**
         * Shorter variant of invokeBindPhotoCommentCell that only attaches the two cell lambdas
         * built over the captured view, with tags 91 and 92, and assigns no view fields.
         */
        @JvmStatic
        fun invokeBindPhotoCommentCellExtra(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val assembler = obj as Assembler
            assembler.assembleCell(assemInvokeAdapter.captured0 as PhotoCommentInnerCellAssem, TaggedLambda6(assemInvokeAdapter.captured1 as View, 91))
            assembler.assembleCell(assemInvokeAdapter.captured0 as PhotoCommentInnerCellAssem, TaggedLambda6(assemInvokeAdapter.captured1 as View, 92))
            return Unit
        }

        /**
         * Attaches UI pieces to the captured PhotoDetailFragmentV2 through the Assembler argument,
         * with captured1 as the root view given to TaggedLambda6. Three UI lambdas come first. A
         * compliance check then decides whether a lazy UI piece is added and how the avatar is
         * set. A fourth UI lambda follows, and last the edit-preview view is positioned when the
         * fragment has an activity.
         */
        @JvmStatic
        fun invokeAttachPhotoDetail(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val assembler = obj as Assembler
            assembler.assembleUi(assemInvokeAdapter.captured0 as PhotoDetailFragmentV2, TaggedLambda6(assemInvokeAdapter.captured1 as View, 82))
            assembler.assembleUi(assemInvokeAdapter.captured0 as PhotoDetailFragmentV2, TaggedLambda6(assemInvokeAdapter.captured1 as View, 83))
            assembler.assembleUi(assemInvokeAdapter.captured0 as PhotoDetailFragmentV2, TaggedLambda6(assemInvokeAdapter.captured1 as View, 84))
            // Both compliance conditions must be false for the lazy piece to be attached. If
            // feature code 3 is restricted or restricted mode is on, the piece is skipped and the
            // avatar view receives visibility code 8 instead of 0.
            if (!ComplianceServiceProvider.service().isFeatureRestricted(3) && !ComplianceServiceProvider.service().isRestrictedMode()) {
                assembler.assembleLazyUi(assemInvokeAdapter.captured0 as PhotoDetailFragmentV2, FragmentAssemLambdas.lambdaAt(101))
                val view = (assemInvokeAdapter.captured0 as PhotoDetailFragmentV2).avatarView
                // avatarView can be null, so the visibility call is guarded here and in the else
                // branch.
                if (view != null) {
                    ViewUtils.setVisibility(0, view)
                }
            } else {
                val view = (assemInvokeAdapter.captured0 as PhotoDetailFragmentV2).avatarView
                if (view != null) {
                    ViewUtils.setVisibility(8, view)
                }
            }
            assembler.assembleUi(assemInvokeAdapter.captured0 as PhotoDetailFragmentV2, TaggedLambda6(assemInvokeAdapter.captured1 as View, 85))
            // getStatusBarHeight needs the fragment's activity, so the whole block is skipped
            // while the fragment has none; editPreviewApi then keeps its current visibility and
            // margin.
            if ((assemInvokeAdapter.captured0 as PhotoDetailFragmentV2).activity != null) {
                val statusBarHeight = ScreenUtils.getStatusBarHeight((assemInvokeAdapter.captured0 as PhotoDetailFragmentV2).activity)
                val view = (assemInvokeAdapter.captured0 as PhotoDetailFragmentV2).editPreviewApi
                if (view != null) {
                    ViewUtils.setVisibility(0, view)
                }
                val view1 = (assemInvokeAdapter.captured0 as PhotoDetailFragmentV2).editPreviewApi
                if (view1 != null) {
                    // The top margin is the status-bar height plus 35 dp in pixels. For example,
                    // with a 24 px status bar and toPx turning 35 dp into 105 px, the margin is
                    // 129 px.
                    CommentImageUtils.setTopMargin(statusBarHeight + DimenUtils.toPx(DpConverter.dpOf(35)), view1)
                }
            }
            return Unit
        }

        /**
         * Fills a tracking ParamBuilder2. The context comes from captured0, while the ad-traffic
         * flag, the creative id and the track type are read from captured1. Both captures are cast
         * to Aweme.
         */
        @JvmStatic
        fun invokeAdTrafficParams(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val paramBuilder2 = obj as ParamBuilder2
            paramBuilder2.withContext(assemInvokeAdapter.captured0 as Aweme)
            // An ad-traffic aweme is sent as 1 and any other as 2, not 0.
            paramBuilder2.withParam(AdTrackKeys.adTrafficKey, if ((assemInvokeAdapter.captured1 as Aweme).isAdTraffic()) 1 else 2)
            val creativeIdKey: ParamKey = AdTrackKeys.creativeIdKey
            val awemeRawAd: CommonAdData? = (assemInvokeAdapter.captured1 as Aweme).awemeRawAd
            // If the aweme has no raw ad data or its creative id string is null, an empty string
            // is written rather than leaving the key out.
            val creativeIdStr = awemeRawAd?.creativeIdStr ?: ""
            paramBuilder2.withParam(creativeIdKey, creativeIdStr)
            paramBuilder2.withParam(AdTrackKeys.trackTypeKey, 1)
            return Unit
        }

        /**
         * Same shape as invokeAdTrafficParams, but it writes fixed scene and entrance values, the
         * strings "8" and "2", in place of the traffic flag and track type.
         */
        @JvmStatic
        fun invokeAdCreativeParams(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val paramBuilder2 = obj as ParamBuilder2
            paramBuilder2.withContext(assemInvokeAdapter.captured0 as Aweme)
            paramBuilder2.withParam(AdTrackKeys.sceneKey, "8")
            val creativeIdKey: ParamKey = AdTrackKeys.creativeIdKey
            val awemeRawAd: CommonAdData? = (assemInvokeAdapter.captured1 as Aweme).awemeRawAd
            val creativeIdStr = awemeRawAd?.creativeIdStr ?: ""
            paramBuilder2.withParam(creativeIdKey, creativeIdStr)
            paramBuilder2.withParam(AdTrackKeys.entranceKey, "2")
            return Unit
        }

        /**
         * Completion handler for caption editing. It logs a DONE action with the current
         * editStickerScene value and clears focus from the caption input. When an aweme and its
         * caption model both exist, it saves the caption's subtitle id through
         * ICaptionKevaService. The captured Function0 runs last, after any save, and it also runs
         * when nothing was saved.
         */
        @JvmStatic
        fun invokeCaptionEditDone(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            (assemInvokeAdapter.captured0 as CreatorCaptionEditActivity).captionTracker()
                .logAction(CaptionEditAction.DONE, null, true,
                    (assemInvokeAdapter.captured0 as CreatorCaptionEditActivity).captionViewModel().editStickerScene.value as Boolean?)
            ViewUtils.clearFocus((assemInvokeAdapter.captured0 as CreatorCaptionEditActivity).captionInput())
            val aweme = (assemInvokeAdapter.captured0 as CreatorCaptionEditActivity).buildFlag
            if (aweme != null) {
                val captionItemModel = CaptionExtractor.captionOf(aweme)
                if (captionItemModel != null) {
                    val claSubtitleId = captionItemModel.claSubtitleId
                    ServiceManager.get().getService(ICaptionKevaService::class.java).saveSubtitleId(claSubtitleId)
                }
            }
            (assemInvokeAdapter.captured1 as Function0<*>).invoke()
            return Unit
        }

        /**
         * Sets up the IM edit screen. It launches an EditPreviewCoroutine in the captured
         * IMEditFragment's lifecycleScope with the FrameLayout found under id tzv in the captured
         * view, which is null if absent. It then attaches one root lambda, one UI lambda and three
         * lazy UI lambdas to that fragment, in that order.
         */
        @JvmStatic
        fun invokeAttachImEdit(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val assembler = obj as Assembler
            val frameLayout = (assemInvokeAdapter.captured0 as View).findViewById<View>(R.id.tzv) as FrameLayout?
            val iMEditFragment = assemInvokeAdapter.captured1 as IMEditFragment
            CoroutineLauncher.launch(iMEditFragment.lifecycleScope, null, null, EditPreviewCoroutine(iMEditFragment, frameLayout, null), 3)
            assembler.assembleRoot(assemInvokeAdapter.captured1 as IMEditFragment, FragmentAssemLambdas.lambdaAt(145))
            assembler.assembleUi(assemInvokeAdapter.captured1 as IMEditFragment, FragmentAssemLambdas.lambdaAt(146))
            assembler.assembleLazyUi(assemInvokeAdapter.captured1 as IMEditFragment, FragmentAssemLambdas.lambdaAt(147))
            assembler.assembleLazyUi(assemInvokeAdapter.captured1 as IMEditFragment, EditorAssemLambdas.lambdaAt(36))
            assembler.assembleLazyUi(assemInvokeAdapter.captured1 as IMEditFragment, FragmentAssemLambdas.lambdaAt(148))
            val editModel: IMCreativeEditModel? = (assemInvokeAdapter.captured1 as IMEditFragment).editViewModel().editModel
            // The extra lazy piece is added only when an edit model exists, shouldShowGuide
            // returns true, and the Keva boolean under the guide key is not true. An unset key
            // reads as false, so it does not block the piece.
            if (editModel != null && editModel.shouldShowGuide() && !(TnsGuideKeyProvider.setting.value as Keva).getBoolean(TnsGuideKeyProvider.getGuideKey(), false)) {
                assembler.assembleLazyUi(assemInvokeAdapter.captured1 as IMEditFragment, FragmentAssemLambdas.lambdaAt(149))
            }
            return Unit
        }

        /**
         * Wraps a loaded Bitmap in a BitmapDrawable using the resources of the captured
         * PlusPanelGridCell's itemView and passes it to the captured callback. A null bitmap is
         * forwarded as a null drawable, so the callback runs in both cases and has to accept null.
         */
        @JvmStatic
        fun invokeBitmapLoaded(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val bitmap = obj as Bitmap?
            val callback = assemInvokeAdapter.captured0 as Function1<Any?, Any?>
            val drawable: BitmapDrawable?
            if (bitmap != null) {
                val cell: RecyclerView.ViewHolder = assemInvokeAdapter.captured1 as PlusPanelGridCell
                drawable = BitmapDrawable(cell.itemView.resources, bitmap)
            } else {
                drawable = null
            }
            callback.invoke(drawable)
            return Unit
        }

        /**
         * Returns, instead of Unit, a copy of the incoming list state holding the captured list
         * and a ValueHolder5 that wraps the follower view model's buildFlag. The positional nulls
         * and the trailing integer must stay in step with copyWith's parameter list.
         */
        @JvmStatic
        fun invokeFollowerListState(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            return ListStateUpdater.copyWith(obj as ListStateUpdater, assemInvokeAdapter.captured0 as List<*>, ValueHolder5((assemInvokeAdapter.captured1 as FollowerViewModel).buildFlag), null, null, null, null,
                null, null, 252)
        }

        /**
         * Configures an AssemBinder. Unlike the photo bodies, the Assembler here comes from
         * captured0 rather than from the argument. It attaches two widgets to the captured
         * InboxFollowerFragmentV2, then sets the binder's componentType to the KClass of
         * FollowerPageWidgetContainer.
         */
        @JvmStatic
        fun invokeAttachFollowerContainer(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val assemBinder = obj as AssemBinder
            val assembler = assemInvokeAdapter.captured0 as Assembler
            val inboxFollowerFragmentV2 = assemInvokeAdapter.captured1 as InboxFollowerFragmentV2
            assembler.assembleWidget(inboxFollowerFragmentV2, TaggedLambda6(inboxFollowerFragmentV2, 149))
            (assemInvokeAdapter.captured0 as Assembler).assembleWidget(assemInvokeAdapter.captured1 as InboxFollowerFragmentV2, FragmentAssemLambdas.lambdaAt(169))
            assemBinder.componentType = KClassFactory.kotlinClassOf(FollowerPageWidgetContainer::class.java)
            return Unit
        }

        /**
         * Receives a Boolean result and marks the captured DrawerPanelRequest as not dismissed,
         * then passes the same Boolean to the captured callback. Because the flag is reset first,
         * the callback already sees dismissed as false.
         */
        @JvmStatic
        fun invokeDrawerResult(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val booleanValue = obj as Boolean
            (assemInvokeAdapter.captured0 as DrawerPanelRequest).dismissed = false
            (assemInvokeAdapter.captured1 as Function1<Any?, Any?>).invoke(booleanValue)
            return Unit
        }

        /**
         * Dispatches POST_IMAGE to the captured dispatcher before forwarding the unchanged
         * argument to the captured callback.
         */
        @JvmStatic
        fun invokePostImage(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            (assemInvokeAdapter.captured0 as PostTypeDispatcher).dispatch(PostType.POST_IMAGE)
            (assemInvokeAdapter.captured1 as Function1<Any?, Any?>).invoke(obj)
            return Unit
        }

        /**
         * Copies web-ad logging fields from the captured AdWebLogModel into the ParamBuilder2. It
         * also adds platform name, version, SDK and tag from AdPlatformInfo, the fixed markers
         * "iab" and "h5", and blank-check values read from the captured Bundle.
         */
        @JvmStatic
        fun invokeAdWebLogParams(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val paramBuilder2 = obj as ParamBuilder2
            val sessionIdKey: ParamKey = AdFeatureKeys.sessionIdKey
            val sessionId = (assemInvokeAdapter.captured0 as AdWebLogModel).sessionId
            // A null sessionId is sent as the string "0".
            paramBuilder2.withParam(sessionIdKey, sessionId ?: "0")
            paramBuilder2.withParam(AdFeatureKeys.referKey, (assemInvokeAdapter.captured0 as AdWebLogModel).refer)
            paramBuilder2.withParam(AdFeatureKeys.webUrlKey, (assemInvokeAdapter.captured0 as AdWebLogModel).webUrl)
            paramBuilder2.withParam(AdFeatureKeys.ixExternalUrlKey, (assemInvokeAdapter.captured0 as AdWebLogModel).ixToExternalurl)
            paramBuilder2.withParam(AdFeatureKeys.isWebUrlKey, (assemInvokeAdapter.captured0 as AdWebLogModel).isWebUrl)
            paramBuilder2.withParam(AdFeatureKeys.landingPageStyleKey, (assemInvokeAdapter.captured0 as AdWebLogModel).landingPageStyle)
            paramBuilder2.withParam(AdFeatureKeys.platformNameKey, AdPlatformInfo.platformName)
            paramBuilder2.withParam(AdFeatureKeys.platformVersionKey, AdPlatformInfo.platformVersion)
            paramBuilder2.withParam(AdFeatureKeys.platformSdkKey, AdPlatformInfo.platformSdk)
            paramBuilder2.withParam(AdFeatureKeys.preloadChannelKey, (assemInvokeAdapter.captured0 as AdWebLogModel).preloadChannel)
            paramBuilder2.withParam(AdFeatureKeys.iabKey, "iab")
            paramBuilder2.withParam(AdFeatureKeys.platformTagKey, AdPlatformInfo.platformTag)
            val blankStateKey: ParamKey = AdFeatureKeys.blankStateKey
            // captured1 may be null. In that case both the blank-state and cost-time parameters
            // are written as null, because the safe call stops before getInt or getLong can apply
            // a default. A Bundle without those keys yields 0 and 0L instead.
            val bundle = assemInvokeAdapter.captured1 as Bundle?
            paramBuilder2.withParam(blankStateKey, bundle?.getInt("blankState", 0))
            val costTimeKey: ParamKey = AdFeatureKeys.costTimeKey
            val bundle1 = assemInvokeAdapter.captured1 as Bundle?
            paramBuilder2.withParam(costTimeKey, bundle1?.getLong("costTimeInCheckBlank", 0L))
            paramBuilder2.withParam(AdFeatureKeys.h5Key, "h5")
            return Unit
        }

        /**
         * Writes the same keys as invokeAdWebLogParams, sourced from AdContext4. Here sessionId is
         * passed as is with no "0" fallback. The external-url key gets isFromJsb as 1 or 0, the
         * web-url key gets useWebUrl, and the landing-page-style key gets isNineScreen.
         */
        @JvmStatic
        fun invokeAdWebContextParams(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val paramBuilder2 = obj as ParamBuilder2
            paramBuilder2.withParam(AdFeatureKeys.sessionIdKey, (assemInvokeAdapter.captured0 as AdContext4).sessionId)
            paramBuilder2.withParam(AdFeatureKeys.referKey, (assemInvokeAdapter.captured0 as AdContext4).refer)
            paramBuilder2.withParam(AdFeatureKeys.webUrlKey, (assemInvokeAdapter.captured0 as AdContext4).url)
            paramBuilder2.withParam(AdFeatureKeys.ixExternalUrlKey, if ((assemInvokeAdapter.captured0 as AdContext4).isFromJsb) 1 else 0)
            paramBuilder2.withParam(AdFeatureKeys.isWebUrlKey, (assemInvokeAdapter.captured0 as AdContext4).useWebUrl)
            paramBuilder2.withParam(AdFeatureKeys.landingPageStyleKey, (assemInvokeAdapter.captured0 as AdContext4).isNineScreen)
            paramBuilder2.withParam(AdFeatureKeys.platformNameKey, AdPlatformInfo.platformName)
            paramBuilder2.withParam(AdFeatureKeys.platformVersionKey, AdPlatformInfo.platformVersion)
            paramBuilder2.withParam(AdFeatureKeys.platformSdkKey, AdPlatformInfo.platformSdk)
            paramBuilder2.withParam(AdFeatureKeys.preloadChannelKey, (assemInvokeAdapter.captured0 as AdContext4).preloadAdChannel)
            paramBuilder2.withParam(AdFeatureKeys.iabKey, "iab")
            paramBuilder2.withParam(AdFeatureKeys.platformTagKey, AdPlatformInfo.platformTag)
            val blankStateKey: ParamKey = AdFeatureKeys.blankStateKey
            val bundle = assemInvokeAdapter.captured1 as Bundle?
            paramBuilder2.withParam(blankStateKey, bundle?.getInt("blankState", 0))
            val costTimeKey: ParamKey = AdFeatureKeys.costTimeKey
            val bundle1 = assemInvokeAdapter.captured1 as Bundle?
            paramBuilder2.withParam(costTimeKey, bundle1?.getLong("costTimeInCheckBlank", 0L))
            paramBuilder2.withParam(AdFeatureKeys.h5Key, "h5")
            return Unit
        }

        /**
         * Writes the Shopify domain from the nullable captured ShopifyCheckoutEntity, which is
         * null when the entity is absent, and the current URL of the captured AdWebPresenter.
         */
        @JvmStatic
        fun invokeShopifyParams(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val paramBuilder2 = obj as ParamBuilder2
            val shopifyDomainKey: ParamKey = AdFeatureKeys.shopifyDomainKey
            val entity = assemInvokeAdapter.captured0 as ShopifyCheckoutEntity?
            paramBuilder2.withParam(shopifyDomainKey, entity?.shopifyDomain)
            paramBuilder2.withParam(AdFeatureKeys.currentUrlKey, (assemInvokeAdapter.captured1 as AdWebPresenter).currentUrl)
            return Unit
        }

        /**
         * Body identical to invokeShopifyParams; a change made to one is not picked up by the
         * other.
         */
        @JvmStatic
        fun invokeShopifyParamsDuplicate(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val paramBuilder2 = obj as ParamBuilder2
            val shopifyDomainKey: ParamKey = AdFeatureKeys.shopifyDomainKey
            val entity = assemInvokeAdapter.captured0 as ShopifyCheckoutEntity?
            paramBuilder2.withParam(shopifyDomainKey, entity?.shopifyDomain)
            paramBuilder2.withParam(AdFeatureKeys.currentUrlKey, (assemInvokeAdapter.captured1 as AdWebPresenter).currentUrl)
            return Unit
        }

        /**
         * Maps the captured WebPropertyType to the string written under statePropKey: URL gives
         * "url" and TITLE gives "title". Any other value throws UnknownStateException before
         * anything is written. captured0 is not read.
         */
        @JvmStatic
        fun invokeWebPropertyParams(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val paramBuilder2 = obj as ParamBuilder2
            val statePropKey: ParamKey = AdStateKeys.statePropKey
            val type = assemInvokeAdapter.captured1 as WebPropertyType
            val property = when (type) {
                WebPropertyType.URL -> "url"
                WebPropertyType.TITLE -> "title"
                else -> throw UnknownStateException()
            }
            paramBuilder2.withParam(statePropKey, property)
            return Unit
        }

        /**
         * Records a "cancel" action for the captured ActionTarget, then retints the host's
         * moreOperation icon with attribute a2i if the icon exists. The tracking call happens even
         * when the icon is null.
         */
        @JvmStatic
        fun invokeCancelMoreOperation(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            ActionTracker.track(assemInvokeAdapter.captured0 as ActionTarget, "cancel")
            val moreOperation: TuxIconView? = (assemInvokeAdapter.captured1 as MoreOperationHost).moreOperation
            if (moreOperation != null) {
                moreOperation.setTintColorRes(R.attr.a2i)
            }
            return Unit
        }

        /**
         * Attaches the notification page: first a widget built over the captured
         * NotificationPageContext, then one UI lambda. If the header is enabled, it gives the
         * header ConstraintLayout visibility code 0 and adds one or two header UI lambdas, the
         * first only when ToggleHolder reports enabled. Two more UI lambdas follow whether or not
         * the header is enabled.
         */
        @JvmStatic
        fun invokeAttachNotification(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val assembler = obj as Assembler
            assembler.assembleWidget(assemInvokeAdapter.captured0 as NotificationFragmentV2, TaggedLambda6(assemInvokeAdapter.captured1 as NotificationPageContext, 168))
            assembler.assembleUi(assemInvokeAdapter.captured0 as NotificationFragmentV2, FragmentAssemLambdas.lambdaAt(271))
            if ((assemInvokeAdapter.captured0 as NotificationFragmentV2).isHeaderEnabled()) {
                // buildFlag.value can be null, so the visibility change is guarded, while the
                // header UI lambdas are still attached.
                val value = (assemInvokeAdapter.captured0 as NotificationFragmentV2).buildFlag.value as ConstraintLayout?
                if (value != null) {
                    ViewUtils.applyVisibility(0, value)
                }
                if (ToggleHolder.INSTANCE.isEnabled(true)) {
                    assembler.assembleUi(assemInvokeAdapter.captured0 as NotificationFragmentV2, FragmentAssemLambdas.lambdaAt(272))
                }
                assembler.assembleUi(assemInvokeAdapter.captured0 as NotificationFragmentV2, FragmentAssemLambdas.lambdaAt(273))
            }
            assembler.assembleUi(assemInvokeAdapter.captured0 as NotificationFragmentV2, FragmentAssemLambdas.lambdaAt(274))
            assembler.assembleUi(assemInvokeAdapter.captured0 as NotificationFragmentV2, FragmentAssemLambdas.lambdaAt(275))
            return Unit
        }

        /**
         * Returns a new NotificationState whose tab slot holds a NoticeTabData built from the
         * response's resultTabId and tabDataModel plus the captured owner. All other positional
         * arguments are null, with the trailing integer passed to copyWith.
         */
        @JvmStatic
        fun invokeCreatorNoticeTabs(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val notificationState = obj as NotificationState
            val owner = assemInvokeAdapter.captured0 as NoticeTabOwner
            val response = assemInvokeAdapter.captured1 as CreatorNoticeResponse
            val resultTabId = response.resultTabId
            val tabDataModel: List<NoticeTabModel> = response.tabDataModel
            val tabData = NoticeTabData(resultTabId, owner, tabDataModel)
            return NotificationState.copyWith(notificationState, null, null, null, null, null, null, ValueHolder5(tabData), null, null, null, 959)
        }

        /**
         * After a successful page load, returns a state with freshly built items and a
         * SuccessResult wrapping Unit. The load status is HAS_MORE when the captured NoticeItems
         * report more pages and COMPLETE otherwise. Example: a response with hasMore false yields
         * COMPLETE.
         */
        @JvmStatic
        fun invokeNoticeItemsLoaded(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            return NotificationState.copyWith(obj as NotificationState, ValueHolder5((assemInvokeAdapter.captured0 as NotificationResultViewModel).buildItems()),
                if ((assemInvokeAdapter.captured1 as NoticeItems).hasMore) LoadStatus3.HAS_MORE else LoadStatus3.COMPLETE, SuccessResult(Unit), null, null, null,
                null, null, null, null, 1016)
        }

        /**
         * After a failed load, rebuilds the items but sets ERROR only when the captured LoadType
         * is LOAD_MORE. For any other type, including null, the previous loadStatus is kept.
         * Unlike the success path, no result object is supplied.
         */
        @JvmStatic
        fun invokeNoticeLoadFailed(assemInvokeAdapter: AssemInvokeAdapter, obj: Any?): Any? {
            val notificationState = obj as NotificationState
            return NotificationState.copyWith(notificationState, ValueHolder5((assemInvokeAdapter.captured0 as NotificationResultViewModel).buildItems()),
                if (assemInvokeAdapter.captured1 as LoadType? == LoadType.LOAD_MORE) LoadStatus3.ERROR else notificationState.loadStatus, null, null, null, null, null, null, null,
                null, 1020)
        }
    }
}
