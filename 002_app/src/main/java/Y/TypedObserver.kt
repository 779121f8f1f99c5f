package Y

import X.AccessoryHolder
import X.AllowStickerComponent
import X.AnchorType
import X.AutoScrollView
import X.AwemeGridAdapter
import X.AwemeStatusFetchJob
import X.BadgeType
import X.CaptionData
import X.CaptionRenderJob
import X.ChannelSubscribeController
import X.CommerceAnchorComponent
import X.CommerceListenerImpl
import X.CommerceToggleComponent
import X.CompileLogger
import X.CoroutineLauncher
import X.CoverFeature
import X.CoverHelper
import X.CreateTabBottomBtnScrollListener
import X.CreateTabLog
import X.CreationTracker
import X.DefaultMarkupStyle
import X.Delays
import X.DimenUtils
import X.DispatcherProvider
import X.DpConverter
import X.ECommerceAudioCopyrightController
import X.EditModelSaveJob
import X.EditTextUtils
import X.EncodedText
import X.ExpandMode
import X.FollowingSuggestComponent
import X.GroupJoinEvent
import X.GroupMemberStatus
import X.ImageLoader
import X.InputEditText
import X.InputPanelView
import X.IntentHelper
import X.InviteButton
import X.InviteFriendsDialog
import X.InviteListHeader
import X.ListHelpers
import X.LiveLogger
import X.LiveSettings
import X.LogLevels
import X.LogUtils
import X.MainDispatcherHolder
import X.MarkupParser
import X.MutableListHelpers
import X.MutualRelationState
import X.NotificationSettingsPresenter
import X.PopupHolder
import X.PowerItem
import X.PowerListView
import X.PrivacyEntryComponent
import X.PrivacyRefreshJob
import X.PrivacyStateEvent
import X.PrivacySwitchComponent
import X.ProfileExitEvent
import X.PublishPrivacyScene
import X.PublishRouter
import X.RelationLabelEvent
import X.RelationUserItem
import X.RestrictionHelper
import X.SetCollectors
import X.StickerLog
import X.StringBuilderUtils
import X.SubscribeStatus
import X.SwitchAccessory
import X.TabChangeJob
import X.TextChecks
import X.TextModeEvent
import X.TextModeTracker
import X.TitleExpandEvent
import X.ToastBuilder
import X.ViewUtils
import X.ArtistFollowItem
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.publicscreen.impl.caption.CaptionTextWidget
import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchResultFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.audiencecontrol.creator.AudienceControlFragment
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.creative.model.AutoSelectedAnchorInfos
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.editSticker.model.CoverNewItem
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.AwemeStatusViewModel
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.kids.common.ui.awemegrid.KidsAwemeGridFragment
import com.ss.android.ugc.aweme.music.ui.artistprofile.ArtistProfileTuxSheetViewModel
import com.ss.android.ugc.aweme.notification.SystemNotificationUnsubscribeDetailSettingFragment
import com.ss.android.ugc.aweme.notification.SystemNotificationUnsubscribeSettingFragmentNew
import com.ss.android.ugc.aweme.notification.bean.NotificationSubscribeSettingsList
import com.ss.android.ugc.aweme.profile.model.BlockStatus
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationFragment
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationViewModel
import com.ss.android.ugc.aweme.search.pages.result.effectlist.core.model.SearchEffect
import com.ss.android.ugc.aweme.search.pages.result.effectlist.core.ui.SearchEffectListActivity
import com.ss.android.ugc.aweme.search.pages.result.effectlist.core.ui.SearchEffectPropsList
import com.ss.android.ugc.aweme.setting.ui.VideoAuthorizationActivity
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.audio.copyright.StitchCopyrightProcessObserverV2
import com.ss.android.ugc.aweme.shortvideo.component.commerce.CommerceComponent
import com.ss.android.ugc.aweme.shortvideo.component.permission.PermissionComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacyOptionComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacyPanelComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacySettingComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.EditPageDefaultPrivacySettingFragment
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.PublishDefaultPermissionFragment
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene
import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.SchoolGroupsListAssem
import com.ss.android.ugc.tiktok.tns.commentsafety.creator.commentfilter.toolkit.keywords.CommentFilterKeywordsPageV2
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import java.io.Serializable
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS111S1100000_15_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS99S0101000_15_I1
import observing.ReadyNotifier
import online.lihon.tiktok.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import publishlog.PublishModelLogger
import publishtitle.TitleExpandScene
import texttoimage.TextToImageHelper

/**
 * LiveData observer whose handler is chosen by [type]; [target] is the object that handler works on.
 */
open class TypedObserver(@JvmField var target: Any?, @JvmField val type: Int) : Observer<Any?> {

    final override fun onChanged(value: Any?) {
        when (type) {
            0 -> onSwitchChecked(this, value)
            1 -> onDetailSettingItems(this, value)
            2 -> onDetailTitle(this, value)
            3 -> onReady(this, value)
            4 -> onCaption(this, value)
            5 -> onAudienceSwitchChecked(this, value)
            6 -> onListRefresh(this, value)
            7 -> onAwemeAuthorFollowed(this, value)
            8 -> onArtistFollowStatus(this, value)
            9 -> onSettingItems(this, value)
            10 -> onSubscribeSettings(this, value)
            11 -> onBlockStatus(this, value)
            12 -> onSearchEffects(this, value)
            13 -> onCommerceActive(this, value)
            14 -> onCommerceAnchors(this, value)
            15 -> onCommerceListenerRefresh(this, value)
            16 -> onPermissionVisible(this, value)
            17 -> onPrivacyEntryVisible(this, value)
            18 -> onPrivacySwitchVisible(this, value)
            19 -> onAllowStickerVisible(this, value)
            20 -> onPrivacyOptionVisible(this, value)
            21 -> onPrivacyPanelVisible(this, value)
            22 -> onPrivacySettingVisible(this, value)
            23 -> onPublishAnchors(this, value)
            24 -> onTitleExpand(this, value)
            25 -> onHintText(this, value)
            26 -> onSwitchTextEnabled(this, value)
            27 -> onTipTextVisible(this, value)
            28 -> onOpenPlatformExtra(this, value)
            29 -> onBaProductAnchor(this, value)
            30 -> onPostRunnable(this, value)
            31 -> onTextToImageChosen(this, value)
            32 -> onCommercePair(this, value)
            33 -> onViewAlpha(this, value)
            34 -> onViewVisible(this, value)
            35 -> onPrivacyRefresh(this, value)
            36 -> onGroupJoined(this, value)
            37 -> onStickerTabChanged(this, value)
            38 -> onCreateEntryShown(this, value)
            39 -> onPopupDismiss(this, value)
            40 -> onImageEditReady(this, value)
            41 -> onRelationLabel(this, value)
            42 -> onClearButtonVisible(this, value)
            43 -> onLoadingVisible(this, value)
            44 -> onDividerVisible(this, value)
            45 -> onInputText(this, value)
            46 -> onInputCompact(this, value)
            47 -> onConfirmButtonVisible(this, value)
            48 -> onConfirmButtonEnabled(this, value)
            49 -> onAvatarUrl(this, value)
            50 -> onErrorVisible(this, value)
            51 -> onKeywordCount(this, value)
            52 -> onSubscribeStatus(this, value)
            53 -> onShopAnchorStatus(this, value)
            54 -> onSceneTitleExpand(this, value)
            55 -> onBackground(this, value)
            56 -> onBadgeType(this, value)
            57 -> onSearchKeyword(this, value)
            58 -> onAuthorizationFailed(this, value)
            59 -> onGridData(this, value)
            60 -> onGridStatus(this, value)
            61 -> onGridLoadMoreStatus(this, value)
            62 -> onFirstOptionLoaded(this, value)
            63 -> onSecondOptionLoaded(this, value)
            64 -> onThirdOptionLoaded(this, value)
            65 -> onVisibilityRestriction(this, value)
            66 -> onRecentInviteList(this, value)
            67 -> onSearchInviteList(this, value)
            68 -> onInviteList(this, value)
            69 -> onSelectedInvitees(this, value)
            70 -> onSearchResultList(this, value)
            71 -> onSelectAll(this, value)
            72 -> onFollowStatusForSuggest(this, value)
            73 -> onProfileExit(this, value)
            74 -> onCellSwitchChecked(this, value)
            75 -> onOtherCellSwitchChecked(this, value)
            else -> return
        }
    }

    companion object {

        @JvmStatic
        fun onSwitchChecked(observer: TypedObserver, value: Any?) {
            val checked = value as Boolean
            (observer.target as SwitchAccessory).setChecked(checked)
        }

        @JvmStatic
        fun onDetailSettingItems(observer: TypedObserver, value: Any?) {
            @Suppress("UNCHECKED_CAST")
            val items = value as Collection<PowerItem>?
            val fragment = observer.target as SystemNotificationUnsubscribeDetailSettingFragment
            var view: View? = fragment.cellRecyclerView
            if (view == null) {
                // The list view is looked up once and then cached on the fragment.
                view = fragment.view?.findViewById(R.id.sn6)
                fragment.cellRecyclerView = view as PowerListView?
            }
            val listView = view as PowerListView?
            if (listView != null) {
                val state = listView.getState()
                state?.submitList(items, null)
            }
        }

        @JvmStatic
        fun onDetailTitle(observer: TypedObserver, value: Any?) {
            val title = value as String?
            val fragment = observer.target as SystemNotificationUnsubscribeDetailSettingFragment
            var view: View? = fragment.titleText
            if (view == null) {
                view = fragment.view?.findViewById(R.id.z7b)
                fragment.titleText = view as TuxTextView?
            }
            val textView = view as TextView?
            textView?.setText(title)
        }

        @JvmStatic
        fun onReady(observer: TypedObserver, value: Any?) {
            val notifier = observer.target as ReadyNotifier
            notifier.readyEvent.postValue(true)
            // Only the first change is of interest.
            notifier.sourceData.removeObserver(observer)
        }

        @JvmStatic
        fun onCaption(observer: TypedObserver, value: Any?) {
            val caption = value as CaptionData
            LiveLogger.log(
                "CaptionTextWidget",
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("contineTime--- ").append(caption.continueTime)
                        .append("  content--- ").append(caption.content)
                )
            )
            if (LiveSettings.captionSetting.value) {
                val widget = observer.target as CaptionTextWidget
                if (widget.captionTagsEnabled) {
                    val last = widget.lastCaption
                    if (last != null) {
                        if (!last.tags.isEmpty() && ListProtector.get(last.tags, 0) == widget.defaultTag) {
                            last.tags.clear()
                        } else {
                            last.tags.clear()
                            last.tags.add(widget.currentTag)
                        }
                    }
                }
                val lifecycleScope = (observer.target as CaptionTextWidget).lifecycleScope
                val defaultDispatcher = DispatcherProvider.defaultDispatcher
                CoroutineLauncher.launch(
                    lifecycleScope,
                    MainDispatcherHolder.dispatcher,
                    null,
                    CaptionRenderJob(observer.target as CaptionTextWidget, caption, null),
                    2
                )
            }
        }

        @JvmStatic
        fun onAudienceSwitchChecked(observer: TypedObserver, value: Any?) {
            val checked = value as Boolean
            val fragment = observer.target as AudienceControlFragment
            var view: View? = fragment.visibilityCell
            if (view == null) {
                view = fragment.view?.findViewById(R.id.bdn)
                fragment.visibilityCell = view as AccessoryHolder?
            }
            val accessory = (view as AccessoryHolder).accessory
            if (accessory is SwitchAccessory) {
                accessory.setChecked(checked)
            }
        }

        @JvmStatic
        fun onListRefresh(observer: TypedObserver, value: Any?) {
            (observer.target as PowerListView).refreshList()
        }

        @JvmStatic
        fun onAwemeAuthorFollowed(observer: TypedObserver, value: Any?) {
            val status = value as FollowStatus
            val viewModel = observer.target as AwemeStatusViewModel
            val userId = status.getUserId()
            // 2 means the user is now followed.
            if (userId != null && status.getFollowStatus() == 2) {
                val collector = SetCollectors.newCollector()
                val userKeys = viewModel.pendingIdsByUser[userId]
                if (userKeys != null) {
                    collector.addAll(userKeys)
                }
                val commonKeys = viewModel.pendingIdsByUser[""]
                if (commonKeys != null) {
                    collector.addAll(commonKeys)
                }
                val keys = SetCollectors.toList(collector)
                val awemeIds = ArrayList<Long>()
                val missingKeys: HashSet<String> = LinkedHashSet()
                for (key in keys) {
                    val cached = viewModel.cachedIds[key] as Collection<Long>?
                    if (cached != null && !cached.isEmpty()) {
                        awemeIds.addAll(cached)
                        continue
                    }
                    missingKeys.add(key)
                }
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    DispatcherProvider.io,
                    null,
                    AwemeStatusFetchJob(awemeIds, missingKeys, null),
                    2
                )
            }
        }

        @JvmStatic
        fun onArtistFollowStatus(observer: TypedObserver, value: Any?) {
            val status = value as FollowStatus
            val viewModel = observer.target as ArtistProfileTuxSheetViewModel
            val items = viewModel.listGetAll()
            if (items != null) {
                items.forEachIndexed { index, item ->
                    if (item is ArtistFollowItem) {
                        val userId = status.getUserId()
                        if (userId == item.uid) {
                            viewModel.listSetItemAt(
                                index,
                                if (status.getFollowStatus() != 0 && status.getFollowStatus() != -1)
                                    ArtistFollowItem.copyWith(item, status.getFollowStatus(), null, false, false, 258943)
                                else
                                    ArtistFollowItem.copyWith(item, status.getFollowStatus(), null, false, false, 262015)
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onSettingItems(observer: TypedObserver, value: Any?) {
            @Suppress("UNCHECKED_CAST")
            val items = value as Collection<PowerItem>?
            val fragment = observer.target as SystemNotificationUnsubscribeSettingFragmentNew
            var view: View? = fragment.cellRecyclerView
            if (view == null) {
                view = fragment.view?.findViewById(R.id.sn6)
                fragment.cellRecyclerView = view as PowerListView?
            }
            val listView = view as PowerListView?
            if (listView != null) {
                val state = listView.getState()
                state?.submitList(items, null)
            }
        }

        @JvmStatic
        fun onSubscribeSettings(observer: TypedObserver, value: Any?) {
            val settings = value as NotificationSubscribeSettingsList?
            if (settings != null) {
                val presenter = observer.target as NotificationSettingsPresenter
                if (settings.status_code != 0) {
                    val toast = ToastBuilder(presenter.context)
                    toast.setMessage(R.string.jx8)
                    toast.show()
                    return
                }
                presenter.settingsList = settings
                if (presenter.pendingShow) {
                    presenter.showSettings()
                    presenter.pendingShow = false
                }
            }
        }

        @JvmStatic
        fun onBlockStatus(observer: TypedObserver, value: Any?) {
            val status = value as BlockStatus
            val logLevel = LogLevels.current
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("[getBlockStatusObservable] status is ").append(status.blockStatus)
                    .append(" | uid is ").append(status.userId)
            )
            val viewModel = observer.target as MutualRelationViewModel
            val userId = status.userId
            val items: List<RelationUserItem> = (viewModel.getCurrentState() as MutualRelationState).items
            val remaining = ArrayList<Any?>()
            for (item in items) {
                if (item.user.getUid() != userId) {
                    remaining.add(item)
                }
            }
            if (remaining.size != (viewModel.getCurrentState() as MutualRelationState).items.size) {
                val currentLogLevel = LogLevels.current
                viewModel.setState(AwS549S0100000_15_I1(remaining, 417))
            }
        }

        @JvmStatic
        fun onSearchEffects(observer: TypedObserver, value: Any?) {
            val result = value as SearchEffectPropsList?
            val activity = observer.target as SearchEffectListActivity
            activity.effectAdapter.resetLoadMoreState()
            ViewUtils.setVisibility(8, activity.loadingView)
            if (result != null) {
                val effects: List<SearchEffect>? = result.effects
                if (effects != null && !effects.isEmpty()) {
                    activity.effectAdapter.addData(effects)
                    // A short page means there is nothing more to load.
                    if (effects.size < 15) {
                        activity.effectAdapter.showLoadMoreEmpty()
                    }
                    return
                }
                activity.effectAdapter.showLoadMoreEmpty()
                return
            }
            activity.effectAdapter.showPullUpLoadMore()
        }

        @JvmStatic
        fun onCommerceActive(observer: TypedObserver, value: Any?) {
            val active = value as Boolean
            val processObserver = observer.target as StitchCopyrightProcessObserverV2
            if (processObserver.publishModel.getCommerceActive().value != active) {
                processObserver.publishModel.getCommerceActive().value = active
                processObserver.onChange.invoke()
            }
        }

        @JvmStatic
        fun onCommerceAnchors(observer: TypedObserver, value: Any?) {
            val anchors = value as List<*>?
            (observer.target as CommerceComponent).onAnchorsChanged(anchors)
        }

        @JvmStatic
        fun onCommerceListenerRefresh(observer: TypedObserver, value: Any?) {
            val listener = (observer.target as CommerceAnchorComponent).getCommerceState().listener
            if (listener != null) {
                (listener as CommerceListenerImpl).controller.refresh()
            }
        }

        @JvmStatic
        fun onPermissionVisible(observer: TypedObserver, value: Any?) {
            val component = observer.target as PermissionComponent
            if (!(value as Boolean)) {
                component.setState(AFwS177S0000000_15_I1.`get$arr$`(426))
                if (!ComplianceServiceProvider.getComplianceService().isRestricted()) {
                    component.permissionState.value = 0
                }
                return
            }
            component.setState(AFwS177S0000000_15_I1.`get$arr$`(427))
        }

        @JvmStatic
        fun onPrivacyEntryVisible(observer: TypedObserver, value: Any?) {
            if (!(value as Boolean)) {
                (observer.target as PrivacyEntryComponent).hideEntry()
                return
            }
            (observer.target as PrivacyEntryComponent).showEntry()
        }

        @JvmStatic
        fun onPrivacySwitchVisible(observer: TypedObserver, value: Any?) {
            if (!(value as Boolean)) {
                (observer.target as PrivacySwitchComponent).hideSwitch()
                return
            }
            (observer.target as PrivacySwitchComponent).showSwitch()
        }

        @JvmStatic
        fun onAllowStickerVisible(observer: TypedObserver, value: Any?) {
            val shown = value as Boolean
            val component = observer.target as AllowStickerComponent
            if (!shown) {
                component.hideSetting()
            } else {
                if (component.lastShown == true) {
                    return
                }
                val permission = component.getEditModel().creativeModel.transientPostPageModel.stickerPermission
                component.getEditModel().creativeModel.privacySettingModel.allowCreateSticker = permission
                component.setState(AwS99S0101000_15_I1(component, permission, 8))
            }
            component.lastShown = shown
        }

        @JvmStatic
        fun onPrivacyOptionVisible(observer: TypedObserver, value: Any?) {
            if (!(value as Boolean)) {
                (observer.target as PrivacyOptionComponent).refreshOption(false)
                return
            }
            (observer.target as PrivacyOptionComponent).setState(AFwS177S0000000_15_I1.`get$arr$`(434))
        }

        @JvmStatic
        fun onPrivacyPanelVisible(observer: TypedObserver, value: Any?) {
            if (!(value as Boolean)) {
                (observer.target as PrivacyPanelComponent).hidePanel()
                return
            }
            (observer.target as PrivacyPanelComponent).showPanel()
        }

        @JvmStatic
        fun onPrivacySettingVisible(observer: TypedObserver, value: Any?) {
            if (!(value as Boolean)) {
                (observer.target as PrivacySettingComponent).refreshSetting(false)
                return
            }
            (observer.target as PrivacySettingComponent).setState(AFwS177S0000000_15_I1.`get$arr$`(442))
        }

        @JvmStatic
        fun onPublishAnchors(observer: TypedObserver, value: Any?) {
            val scene = observer.target as VideoPublishContainerScene
            @Suppress("UNCHECKED_CAST")
            val anchors = value as List<AnchorTransData>
            var hasCommerceAnchor = false
            for (anchorData in anchors) {
                if (ServiceManager.get().getService(IECommerceAnchorService::class.java).getCommerceAnchorTypes()
                        .contains(anchorData.businessType)
                ) {
                    hasCommerceAnchor = true
                    continue
                }
                if (anchorData.businessType == AnchorType.GO_LIVE_INCENTIVE_ANCHOR.TYPE) {
                    val hashtags: List<String>? = anchorData.hashtags
                    if (hashtags != null && hashtags.size > 0) {
                        scene.challengeController.addHashtags(hashtags, null)
                    }
                    continue
                }
                if (anchorData.businessType == AnchorType.GO_LIVE_STUDIO_ANCHOR.TYPE) {
                    val hashtags: List<String>? = anchorData.hashtags
                    if (hashtags != null && !hashtags.isEmpty()) {
                        scene.challengeController.addHashtags(hashtags, null)
                    }
                    continue
                }
                if (anchorData.businessType == AnchorType.ANCHOR_LIVE_VIDEO_CLIP_CAMPAIGN.TYPE) {
                    val hashtags: List<String>? = anchorData.hashtags
                    if (hashtags != null && !hashtags.isEmpty()) {
                        scene.challengeController.addHashtags(hashtags, null)
                    }
                }
            }
            scene.hasCommerceAnchor.value = hasCommerceAnchor
        }

        @JvmStatic
        fun onTitleExpand(observer: TypedObserver, value: Any?) {
            val scene = observer.target as VideoPublishContainerScene
            val event = value as TitleExpandEvent?
            val holder = scene.titleModule
            if (holder != null) {
                val module = holder.expandedTitleModule
                module?.onExpandEvent(event)
            }
            val controller = scene.expandController
            if (controller != null && event != null) {
                if (event.mode == ExpandMode.HASHTAG && event.expanded) {
                    val view = controller.hashtagView
                    view.announceForAccessibility(view.context.getString(2131823343))
                }
                // Expanding is only offered while neither panel is visible.
                val firstPanel = controller.firstPanel
                var expandEnabled = true
                if (firstPanel == null || firstPanel.visibility != 0) {
                    val secondPanel = controller.secondPanel
                    if (secondPanel != null && secondPanel.visibility == 0) {
                        expandEnabled = false
                    }
                } else {
                    expandEnabled = false
                }
                controller.expandEnabled = expandEnabled
                val expandButton = controller.expandButton
                if (expandButton != null) {
                    ViewUtils.setVisibility(if (!expandEnabled) 8 else 0, expandButton)
                }
            }
        }

        @JvmStatic
        fun onHintText(observer: TypedObserver, value: Any?) {
            val scene = observer.target as VideoPublishContainerScene
            val textRes = value as Int
            val hintText = scene.hintText
            if (hintText != null) {
                hintText.setText(textRes)
            }
        }

        @JvmStatic
        fun onSwitchTextEnabled(observer: TypedObserver, value: Any?) {
            val scene = observer.target as VideoPublishContainerScene
            val enabled = value as Boolean
            if (scene.switchText != null) {
                val view = scene.switchText
                ViewUtils.applyAlpha(if (enabled) 1.0f else 0.0f, view)
                scene.switchText.isEnabled = enabled
            }
        }

        @JvmStatic
        fun onTipTextVisible(observer: TypedObserver, value: Any?) {
            val scene = observer.target as VideoPublishContainerScene
            val shown = value as Boolean
            val tipText = scene.tipText
            if (tipText != null) {
                if (!shown) {
                    ViewUtils.setTuxVisibility(tipText, 8)
                    return
                }
                ViewUtils.setTuxVisibility(tipText, 0)
            }
        }

        @JvmStatic
        fun onOpenPlatformExtra(observer: TypedObserver, value: Any?) {
            val scene = observer.target as VideoPublishContainerScene
            var extra = value as String?
            val editModel = scene.editModel
            if (editModel != null && editModel.getCreativeFlowData() != null) {
                if (extra == null || extra.isEmpty()) {
                    extra = "{}"
                }
                val autoSelectedAnchorInfos: AutoSelectedAnchorInfos? =
                    scene.editModel.getCreativeFlowData().getAutoSelectedAnchorInfos()
                if (autoSelectedAnchorInfos != null) {
                    try {
                        val json = JSONObject(extra)
                        autoSelectedAnchorInfos.setOpenPlatFormExtra(ViewUtils.convertJson(json))
                        if (json.has("ttg_hashtags")) {
                            val hashtags = ArrayList<String>()
                            val array: JSONArray? = json.optJSONArray("ttg_hashtags")
                            if (array != null) {
                                for (index in 0 until array.length()) {
                                    hashtags.add(JSONArrayProtectorUtils.getString(array, index))
                                }
                                val challenges = ArrayList<AVChallenge>()
                                for (index in 0 until hashtags.size) {
                                    val challenge = AVChallenge()
                                    challenge.challengeName = ListProtector.get(hashtags, index) as String
                                    challenges.add(challenge)
                                }
                                val controller = scene.challengeController
                                if (controller != null) {
                                    controller.addChallenges(challenges)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Malformed extra data is ignored.
                    }
                }
            }
        }

        @JvmStatic
        fun onBaProductAnchor(observer: TypedObserver, value: Any?) {
            val scene = observer.target as VideoPublishContainerScene
            @Suppress("UNCHECKED_CAST")
            val anchors = value as List<AnchorTransData>
            scene.editModel.creativeModel.transientPostPageModel.hasBaProductAnchor = false
            for (anchorData in anchors) {
                if (anchorData.businessType == AnchorType.BA_PRODUCT_ANCHOR.TYPE) {
                    scene.editModel.creativeModel.transientPostPageModel.hasBaProductAnchor = true
                }
            }
        }

        @JvmStatic
        fun onPostRunnable(observer: TypedObserver, value: Any?) {
            val view = observer.target as AutoScrollView
            if (value as Boolean) {
                HandlerHook.viewPost(view, TypedRunnable(view, 73))
            }
        }

        @JvmStatic
        fun onTextToImageChosen(observer: TypedObserver, value: Any?) {
            val scene = observer.target as TextToImageChooseScene
            val intent = Intent()
            val arguments: Bundle?
            if (scene.sourceIndex < 0) {
                arguments = scene.argumentsLazy.value as Bundle?
            } else {
                var cached = scene.cachedArguments
                if (cached == null) {
                    cached = scene.getArgumentsSafely()
                    scene.cachedArguments = cached
                }
                arguments = cached
            }
            if (arguments != null) {
                arguments.putInt("fromDraft", 0)
                intent.putExtras(arguments)
            }
            val model = VideoPublishEditModel.makeCopy(scene.getEditModel())
            model.setCanvasVideoData(null)
            val nleData = scene.getEditModel().getNleData()
            if (nleData == null || nleData.length == 0) {
                model.setNleData(null)
            }
            model.setCreationMode(2)
            val isHelpText = model.creativeModel.text2ImageModel.isHelpText
            val transToDesc = scene.getEditModel().creativeModel.text2ImageModel.transToDesc
            var description = ""
            if (transToDesc) {
                scene.getEditModel().creativeModel.text2ImageModel.transToDesc = false
                if (!TextToImageHelper.isFeatureEnabled()) {
                    var text = model.creativeModel.text2ImageModel.text
                    if (text == null) {
                        text = ""
                    }
                    val pair = MarkupParser.buildMarkup(text, MarkupParser.parseMentions(text, DefaultMarkupStyle.INSTANCE))
                    val first = pair.first
                    val second = pair.second
                    val postPageModel = model.creativeModel.postPageModel
                    postPageModel.markupCaption = first
                    postPageModel.markupExtra = second
                    val captionModel = postPageModel.captionModel
                    captionModel.markupText = first
                    captionModel.markupExtra = second
                }
            }
            if (CoverFeature.isEnabled()) {
                val coverPublishModel = model.getCoverPublishModel()
                if (coverPublishModel != null) {
                    val newCoverList = coverPublishModel.getNewCoverList()
                    if (newCoverList != null) {
                        MutableListHelpers.removeMatching(newCoverList, true, AFwS177S0000000_15_I1.`get$arr$`(464))
                    }
                }
            }
            CoroutineLauncher.launch(scene.lifecycleScope, DispatcherProvider.io, null, EditModelSaveJob(model, null), 2)
            val imageAlbumModel = model.creativeModel.imageAlbumModel
            val path: String? = imageAlbumModel?.getImageList()
                ?.let { ListHelpers.firstItem(it) }
                ?.getSrcImageInfo()
                ?.getPath()
            val coverHelper = CoverHelper.INSTANCE
            val coverIndex = CoverHelper.nextCoverIndex(model)
            coverHelper.addCover(model, CoverNewItem(coverIndex, path, 7, null, 0L, true, null, 88, null), false)
            val editText = scene.getEditModel().creativeModel.text2ImageModel.text
            if (editText != null) {
                description = editText.trim()
            }
            run autoFill@{
                if (isHelpText) {
                    if (TextToImageHelper.isAutoFillEnabled() && model.creativeModel.text2ImageModel.fromCommentId.length != 0) {
                        val postPageModel = model.creativeModel.postPageModel
                        postPageModel.textModeDescCandidate = "#AskTikTok #TikTokDoYourMagic"
                        TextToImageHelper.trackAutoFill(
                            postPageModel.descAutoFillTrack,
                            "#AskTikTok #TikTokDoYourMagic",
                            true,
                            false
                        )
                        return@autoFill
                    }
                }
                if (description.length > 0) {
                    val searchQuery = model.creativeModel.text2ImageModel.searchQuery
                    val hasSearchQuery = !(searchQuery == null || searchQuery.length == 0)
                    val generated = TextToImageHelper.buildDescription(description, isHelpText, hasSearchQuery)
                    if (generated.length > 0) {
                        val creativeModel = model.creativeModel
                        creativeModel.postPageModel.textModeDescCandidate = generated
                        val withoutComment: Boolean
                        if (creativeModel.text2ImageModel.fromCommentId.length == 0) {
                            withoutComment = true
                        } else {
                            withoutComment = false
                        }
                        if (TextToImageHelper.isAutoFillEnabled()) {
                            TextToImageHelper.trackAutoFill(model.creativeModel.postPageModel.descAutoFillTrack, generated, true, withoutComment)
                        } else {
                            TextToImageHelper.trackAutoFill(model.creativeModel.postPageModel.descAutoFillTrack, generated, false, withoutComment)
                        }
                    }
                }
            }
            if (TextToImageHelper.isFeatureEnabled() && !TextToImageHelper.isAutoFillEnabled() &&
                scene.getEditModel().creativeModel.text2ImageModel.fromCommentId.length > 0
            ) {
                val caption = MarkupParser.buildCaption(scene.requireContext(), model, true).second
                TextModeTracker.track(model, TextModeEvent.ENTER_PUBLISH_PAGE, TextModeTracker.buildParams(caption))
            }
            IntentHelper.putEditModel(intent, model)
            PublishModelLogger.log(model)
            val latestNleData = scene.getEditModel().getNleData()
            if (latestNleData != null && latestNleData.length != 0) {
                intent.putExtra("extra_saa_force_recreate_publish_scene", true)
            }
            val musicProvider = scene.musicProvider
            if (musicProvider != null) {
                val recommendType = musicProvider.getRecommendType()
                if (recommendType != null && recommendType > -1) {
                    intent.putExtra("music_rec_type", recommendType as Serializable)
                }
            }
            PublishRouter.getInstance().startPublish(scene.requireActivity(), intent)
        }

        @JvmStatic
        fun onCommercePair(observer: TypedObserver, value: Any?) {
            val pair = value as Pair<*, *>
            val component = observer.target as CommerceToggleComponent
            component.commerceEnabled = pair.first as Boolean?
            val creationId = component.getEditModel().getCreationId()
            CreationTracker.trackCreation(component.getEventParams(), creationId)
            Delays.runDelayed(1000L, AwS518S0100000_15_I1(component, 1031))
        }

        @JvmStatic
        fun onViewAlpha(observer: TypedObserver, value: Any?) {
            val enabled = value as Boolean?
            if (enabled != null) {
                ViewUtils.setAlpha(observer.target as View, if (enabled) 1.0f else 0.5f)
            }
        }

        @JvmStatic
        fun onViewVisible(observer: TypedObserver, value: Any?) {
            val shown = value as Boolean?
            if (shown != null) {
                val view = observer.target as View
                ViewUtils.setVisibility(if (shown) 0 else 8, view)
            }
        }

        @JvmStatic
        fun onPrivacyRefresh(observer: TypedObserver, value: Any?) {
            if (value as Boolean) {
                CoroutineLauncher.launch(
                    (observer.target as PublishPrivacyScene).lifecycleScope,
                    null,
                    null,
                    PrivacyRefreshJob(observer.target as PublishPrivacyScene, null),
                    3
                )
            }
        }

        @JvmStatic
        fun onGroupJoined(observer: TypedObserver, value: Any?) {
            val event = value as GroupJoinEvent
            if (event.status == GroupMemberStatus.IN_GROUP.value) {
                val viewModel = (observer.target as SchoolGroupsListAssem).getViewModel()
                val groupId = event.groupId
                viewModel.getLogger().info("SchoolGroupsListViewModel", "handle join group")
                viewModel.withState(AwS111S1100000_15_I1(viewModel, groupId, 6))
            }
        }

        @JvmStatic
        fun onStickerTabChanged(observer: TypedObserver, value: Any?) {
            val data = value as StickerTagChangeData
            StickerLog.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("stickerView.onTabChanged, ").append(data)))
            val viewModel = (observer.target as EffectTemplateCategoryFragment).getBottomBtnViewModel()
            val tabKey = data.tabKey
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, TabChangeJob(tabKey, viewModel, null), 3)
        }

        @JvmStatic
        fun onCreateEntryShown(observer: TypedObserver, value: Any?) {
            val shown = value as Boolean?
            if (shown != null) {
                LogUtils.logWithTag(
                    CreateTabLog.logger,
                    "CreateTabBottomCreateBtnRvScrollListener",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("ameEntry Show callback, ").append(shown))
                )
                (observer.target as CreateTabBottomBtnScrollListener).entryVisibility.update(shown)
            }
        }

        @JvmStatic
        fun onPopupDismiss(observer: TypedObserver, value: Any?) {
            val dismiss = value as Boolean?
            if (dismiss != null) {
                if (dismiss) {
                    val holder = observer.target as PopupHolder
                    val popup = holder.popup
                    if (popup != null) {
                        popup.dismiss()
                    }
                    holder.popup = null
                }
            }
        }

        @JvmStatic
        fun onImageEditReady(observer: TypedObserver, value: Any?) {
            if (value as Boolean) {
                val editModel = (observer.target as ImageEditRootScene).editModel
                val imageAlbumData = editModel!!.getImageAlbumData()
                if (imageAlbumData != null) {
                    val scene = observer.target as ImageEditRootScene
                    if (imageAlbumData.getImageList().size > 1) {
                        scene.refreshIndicator()
                    }
                }
            }
        }

        @JvmStatic
        fun onRelationLabel(observer: TypedObserver, value: Any?) {
            val event = value as RelationLabelEvent
            val uid = event.uid
            val label = event.label
            val length = uid.length
            var index = 0
            if (length != 0 && label.length != 0) {
                val controller = (observer.target as MutualRelationFragment).getListController()
                synchronized(controller) {
                    val iterator = (controller.items.snapshot() as ArrayList<*>).iterator()
                    while (true) {
                        val hasNext = iterator.hasNext()
                        var itemUid: String? = null
                        if (!hasNext) {
                            return
                        }
                        val item = iterator.next() as PowerItem
                        if (item is RelationUserItem) {
                            val user = item.user
                            if (user != null) {
                                itemUid = user.getUid()
                            }
                        }
                        if (itemUid == uid) {
                            break
                        }
                        index++
                    }
                    if (index != -1) {
                        val found = ListProtector.get(controller.items.snapshot(), index)
                        if (found is RelationUserItem) {
                            val user = found.user
                            val itemType = found.type
                            val updated = RelationUserItem(itemType, user, label)
                            controller.items.replaceAt(index, updated)
                        }
                    }
                    return
                }
            }
        }

        @JvmStatic
        fun onClearButtonVisible(observer: TypedObserver, value: Any?) {
            val shown = value as Boolean
            if (shown) {
                ViewUtils.setVisibility(0, (observer.target as InputPanelView).clearButton)
                return
            }
            ViewUtils.setVisibility(8, (observer.target as InputPanelView).clearButton)
        }

        @JvmStatic
        fun onLoadingVisible(observer: TypedObserver, value: Any?) {
            val shown = value as Boolean
            if (shown) {
                ViewUtils.setVisibility(0, (observer.target as InputPanelView).loadingView)
                val panel = observer.target as InputPanelView
                panel.statusText!!.setText(panel.context.getString(2131820762))
                return
            }
            ViewUtils.setVisibility(8, (observer.target as InputPanelView).loadingView)
            val panel = observer.target as InputPanelView
            panel.statusText!!.setText(panel.context.getString(2131820753))
        }

        @JvmStatic
        fun onDividerVisible(observer: TypedObserver, value: Any?) {
            val shown = value as Boolean
            if (shown) {
                ViewUtils.setVisibility(0, (observer.target as InputPanelView).dividerView)
                return
            }
            ViewUtils.setVisibility(8, (observer.target as InputPanelView).dividerView)
        }

        @JvmStatic
        fun onInputText(observer: TypedObserver, value: Any?) {
            val text = value as String?
            if (text != null) {
                val inputView: TextView? = (observer.target as InputPanelView).inputText
                inputView!!.setText(text)
                if (TextChecks.hasContent(text)) {
                    val input = (observer.target as InputPanelView).inputText!!
                    // Places the cursor after the text.
                    val editable: Editable? = EditTextUtils.getEditableText(
                        input,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0HYIYeX3XvhRxH5OKB2ruboWof/TrsELK23u/SjpmUQr1yM06gUEbNE8pVBqyCUpxEF3LpHuvljvDMdIF8k6mrOxE5k9VpxNwojgcjvWcFEtE",
                            null
                        )
                    )
                    input.setSelection(editable.toString().length)
                }
            }
        }

        @JvmStatic
        fun onInputCompact(observer: TypedObserver, value: Any?) {
            val compact = value as Boolean
            if (compact) {
                val input = (observer.target as InputPanelView).inputText
                input!!.setLineSpacing(DimenUtils.toPxFloat(DpConverter.dpToPx(8)), 1.0f)
                return
            }
            val input = (observer.target as InputPanelView).inputText
            input!!.setLineSpacing(DimenUtils.toPxFloat(DpConverter.dpToPx(12)), 1.0f)
        }

        @JvmStatic
        fun onConfirmButtonVisible(observer: TypedObserver, value: Any?) {
            val shown = value as Boolean
            if (shown) {
                ViewUtils.setTuxVisibility((observer.target as InputPanelView).confirmButton, 0)
                return
            }
            ViewUtils.setTuxVisibility((observer.target as InputPanelView).confirmButton, 8)
        }

        @JvmStatic
        fun onConfirmButtonEnabled(observer: TypedObserver, value: Any?) {
            val enabled = value as Boolean
            if (enabled) {
                ViewUtils.setTuxAlpha((observer.target as InputPanelView).confirmButton, 1.0f)
                return
            }
            ViewUtils.setTuxAlpha((observer.target as InputPanelView).confirmButton, 0.4f)
        }

        @JvmStatic
        fun onAvatarUrl(observer: TypedObserver, value: Any?) {
            val request = ImageLoader.load(UriProtector.parse(value as String))
            request.into((observer.target as InputPanelView).avatarView)
            ViewUtils.submitRequest(request)
        }

        @JvmStatic
        fun onErrorVisible(observer: TypedObserver, value: Any?) {
            val shown = value as Boolean
            if (shown) {
                ViewUtils.setVisibility(0, (observer.target as InputPanelView).errorView)
                return
            }
            ViewUtils.setVisibility(8, (observer.target as InputPanelView).errorView)
        }

        @JvmStatic
        fun onKeywordCount(observer: TypedObserver, value: Any?) {
            val count = (value as Number).toInt()
            val countText: TuxTextView? = (observer.target as CommentFilterKeywordsPageV2).countText
            if (countText != null) {
                countText.setText(ViewUtils.formatString(countText.context.getString(2131829401), count, 500))
            }
        }

        @JvmStatic
        fun onSubscribeStatus(observer: TypedObserver, value: Any?) {
            when (value as SubscribeStatus) {
                SubscribeStatus.CHANNEL_NOT_SUBSCRIBED -> {
                    val controller = observer.target as ChannelSubscribeController
                    controller.button.setLoading(false)
                    val texts = controller.texts
                    if (texts != null) {
                        controller.setButtonText(texts.notSubscribedText)
                        return
                    }
                }

                SubscribeStatus.CHANNEL_SUBSCRIBED -> {
                    val controller = observer.target as ChannelSubscribeController
                    controller.button.setLoading(false)
                    val texts = controller.texts
                    if (texts != null) {
                        controller.setButtonText(texts.subscribedText)
                    }
                }

                else -> {}
            }
        }

        @JvmStatic
        fun onShopAnchorStatus(observer: TypedObserver, value: Any?) {
            val hasShopAnchor = value as Boolean
            LogUtils.log(
                CompileLogger.logger,
                "AudioCopyrightProcessObserver -> PublishECommerceAudioCopyrightController: shopAnchorsStatus "
            )
            val controller = observer.target as ECommerceAudioCopyrightController
            controller.editModel.creativeModel.audioCopyrightDetectModel.setHasShopAnchor(hasShopAnchor)
            if (hasShopAnchor) {
                controller.checkCopyright()
            }
        }

        @JvmStatic
        fun onSceneTitleExpand(observer: TypedObserver, value: Any?) {
            val event = value as TitleExpandEvent?
            val holder = (observer.target as TitleExpandScene).titleModule
            val module = holder!!.expandedTitleModule
            module?.onExpandEvent(event)
        }

        @JvmStatic
        fun onBackground(observer: TypedObserver, value: Any?) {
            val drawable = value as Drawable?
            (observer.target as View).background = drawable
        }

        @JvmStatic
        fun onBadgeType(observer: TypedObserver, value: Any?) {
            val view = observer.target as View
            ViewUtils.setVisibility(if (value === BadgeType.REDDOT) 0 else 8, view)
        }

        @JvmStatic
        fun onSearchKeyword(observer: TypedObserver, value: Any?) {
            val keyword = value as Pair<*, *>?
            if (keyword != null) {
                val fragment = observer.target as LiveSearchResultFragment
                val input = fragment.searchInput
                val currentText = if (input != null) {
                    EditTextUtils.getText(
                        input,
                        EncodedText(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7S+2DnkbzffxjyqvOq01IYdy3U3sot4Nq0BUPT9XZNE/sSZ7pF27HePL3ouwTvs9wf15BUs9ruEFsZC+oRKHU1M8nb/S+6TXHrw=",
                            null
                        )
                    )
                } else {
                    null
                }
                if (!TextUtils.equals(currentText, keyword.first as CharSequence?)) {
                    val view: TextView? = fragment.searchInput
                    view?.setText(keyword.first as CharSequence?)
                    val searchInput = fragment.searchInput
                    searchInput?.setSelection((keyword.first as String).length)
                    if ((keyword.second as Number).toInt() != 0) {
                        fragment.updateResultState(false)
                        return
                    }
                    fragment.updateResultState(true)
                }
            }
        }

        @JvmStatic
        fun onAuthorizationFailed(observer: TypedObserver, value: Any?) {
            val toast = ToastBuilder(observer.target as VideoAuthorizationActivity)
            toast.setMessageText((observer.target as VideoAuthorizationActivity).getString(2131851246))
            toast.show()
        }

        @JvmStatic
        fun onGridData(observer: TypedObserver, value: Any?) {
            val list = value as List<*>
            val recyclerView = (observer.target as KidsAwemeGridFragment).recyclerView
            (recyclerView?.adapter as AwemeGridAdapter).setData(list)
            if (list.isEmpty()) {
                (observer.target as KidsAwemeGridFragment).showEmpty()
            }
        }

        @JvmStatic
        fun onGridStatus(observer: TypedObserver, value: Any?) {
            val status = value as Int?
            val fragment = observer.target as KidsAwemeGridFragment
            if (status != null) {
                if (status == 0) {
                    val statusView = fragment.statusView
                    if (statusView != null) {
                        ViewUtils.setStatusViewVisibility(statusView, 8)
                    }
                    return
                }
                if (status == -2) {
                    fragment.showError()
                    return
                }
            }
            fragment.showEmpty()
        }

        @JvmStatic
        fun onGridLoadMoreStatus(observer: TypedObserver, value: Any?) {
            val status = value as Int?
            val fragment = observer.target as KidsAwemeGridFragment
            if (status != null) {
                if (status == 0) {
                    val loadMore = fragment.loadMoreAdapter
                    if (loadMore != null) {
                        loadMore.resetLoadMoreState()
                    }
                    return
                }
                if (status == -2) {
                    val loadMore = fragment.loadMoreAdapter
                    if (loadMore != null) {
                        loadMore.showPullUpLoadMore(fragment.recyclerView, false)
                        return
                    }
                    return
                }
            }
            val loadMore = fragment.loadMoreAdapter
            if (loadMore != null) {
                loadMore.showLoadMoreEmpty()
            }
            fragment.onLoadMoreEmpty()
        }

        @JvmStatic
        fun onFirstOptionLoaded(observer: TypedObserver, value: Any?) {
            val status = value as Int?
            if (status != null && status == 0) {
                (observer.target as EditPageDefaultPrivacySettingFragment).loadedCount++
            }
            (observer.target as EditPageDefaultPrivacySettingFragment).refreshLoading()
        }

        @JvmStatic
        fun onSecondOptionLoaded(observer: TypedObserver, value: Any?) {
            val status = value as Int?
            if (status != null && status == 0) {
                (observer.target as EditPageDefaultPrivacySettingFragment).loadedCount++
            }
            (observer.target as EditPageDefaultPrivacySettingFragment).refreshLoading()
        }

        @JvmStatic
        fun onThirdOptionLoaded(observer: TypedObserver, value: Any?) {
            val status = value as Int?
            if (status != null && status == 0) {
                (observer.target as EditPageDefaultPrivacySettingFragment).loadedCount++
            }
            (observer.target as EditPageDefaultPrivacySettingFragment).refreshLoading()
        }

        @JvmStatic
        fun onVisibilityRestriction(observer: TypedObserver, value: Any?) {
            val event = value as PrivacyStateEvent?
            if (event != null) {
                val disabled = !((event.data as Pair<*, *>).first as Boolean)
                val item: PrivacySettingsRestrictionItem? =
                    ComplianceServiceProvider.getComplianceService().getRestrictionItem(2, "visibility")
                val cells = (observer.target as PublishDefaultPermissionFragment).cells
                val key = 1
                val cell = cells[key]
                if (cell != null) {
                    PublishDefaultPermissionFragment.bindCell(
                        observer.target as PublishDefaultPermissionFragment,
                        1,
                        cell,
                        if (item != null) RestrictionHelper.forOption(item, 1) else null,
                        !disabled,
                        false,
                        16
                    )
                }
            }
        }

        @JvmStatic
        fun onRecentInviteList(observer: TypedObserver, value: Any?) {
            val list = value as List<*>?
            if (list != null) {
                if (!list.isEmpty()) {
                    (observer.target as InviteListHeader).updateVisibility(true, false)
                    return
                }
                (observer.target as InviteListHeader).updateVisibility(false, false)
            }
        }

        @JvmStatic
        fun onSearchInviteList(observer: TypedObserver, value: Any?) {
            val list = value as List<*>?
            if (list != null) {
                if (!list.isEmpty()) {
                    (observer.target as InviteListHeader).updateVisibility(true, true)
                    return
                }
                (observer.target as InviteListHeader).updateVisibility(false, true)
            }
        }

        @JvmStatic
        fun onInviteList(observer: TypedObserver, value: Any?) {
            val list = value as List<*>?
            if (list != null) {
                val dialog = observer.target as InviteFriendsDialog
                dialog.searchMode = false
                dialog.getAdapter().setData(list)
                (observer.target as InviteFriendsDialog).getAdapter().resetLoadMoreState()
            }
        }

        @JvmStatic
        fun onSelectedInvitees(observer: TypedObserver, value: Any?) {
            val list = value as List<*>
            val dialog = observer.target as InviteFriendsDialog
            val window: Window? = dialog.window
            KeyboardUtils.hideKeyboard(window?.currentFocus)
            val hasSelection = !list.isEmpty()
            dialog.findViewById<InviteButton>(R.id.tv_invite).isEnabled = hasSelection
        }

        @JvmStatic
        fun onSearchResultList(observer: TypedObserver, value: Any?) {
            val list = value as List<*>?
            if (list != null) {
                val keyword = (observer.target as InviteFriendsDialog).getSearchState().keyword
                val editable: Editable? = EditTextUtils.getEditableText(
                    (observer.target as InviteFriendsDialog).findViewById<InputEditText>(R.id.v8s),
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj8rEm4kZCOi2wqHiGE8ITKMogStQmPVIWMtfcVdzmGpHnBMaCuCbslIXjPvszhcj1RCC+BYLuVjW3yn1",
                        null
                    )
                )
                // Results for an outdated keyword are dropped.
                if (keyword == editable?.toString()) {
                    val dialog = observer.target as InviteFriendsDialog
                    dialog.searchMode = true
                    dialog.getAdapter().setData(list)
                    (observer.target as InviteFriendsDialog).getAdapter().resetLoadMoreState()
                }
            }
        }

        @JvmStatic
        fun onSelectAll(observer: TypedObserver, value: Any?) {
            val selectAll = value as Boolean?
            val fragment = observer.target as DraftFragment
            val navBar = fragment.navBar
            navBar!!.updateAction(AwS380S0200000_15_I1(selectAll, fragment, 222), "select_all")
        }

        @JvmStatic
        fun onFollowStatusForSuggest(observer: TypedObserver, value: Any?) {
            val status = value as FollowStatus
            val component = observer.target as FollowingSuggestComponent
            val tracker = component.tracker
            if (tracker != null) {
                val userId = status.getUserId()
                val followerStatus = status.getFollowerStatus()
                var changed = false
                if (userId != null && userId.length != 0 && followerStatus != null) {
                    val aweme = component.aweme
                    if (aweme != null && userId == AwemeExtKt.getAuthorUid(aweme)) {
                        val currentAweme = (observer.target as FollowingSuggestComponent).aweme
                        val aid: String = currentAweme?.getAid() ?: ""
                        if ((observer.target as FollowingSuggestComponent).enterFrom == "homepage_hot") {
                            val viewModel = (observer.target as FollowingSuggestComponent).getFypViewModel()
                            if (viewModel.getSuggestState().shownAids.contains(aid)) {
                                viewModel.getSuggestState().shownAids.remove(aid)
                                changed = true
                            }
                        } else if ((observer.target as FollowingSuggestComponent).enterFrom == "others_homepage") {
                            val viewModel = (observer.target as FollowingSuggestComponent).getProfileViewModel()
                            val state = viewModel.getSuggestState()
                            if (state.showTime > 0L && !state.cancelled) {
                                val latest = viewModel.getSuggestState()
                                if (!latest.cancelled) {
                                    latest.handler.removeMessages(101)
                                    latest.cancelled = true
                                }
                                changed = true
                            }
                        }
                        // 50 marks follows made from the suggestion itself.
                        if (status.getFollowFrom() != 50 && changed) {
                            tracker.extraParams.put("follow_status_changed_from_other", true)
                            if ((observer.target as FollowingSuggestComponent).enterFrom == "homepage_hot") {
                                val reporter = tracker.eventReporter
                                if (reporter != null) {
                                    reporter.report("click_follow_button")
                                }
                            } else if ((observer.target as FollowingSuggestComponent).enterFrom == "others_homepage") {
                                val reporter = tracker.eventReporter
                                if (reporter != null) {
                                    reporter.report("click_button")
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onProfileExit(observer: TypedObserver, value: Any?) {
            val event = value as ProfileExitEvent
            val handled = event.handled
            val uid = event.uid
            val component = observer.target as FollowingSuggestComponent
            val aweme = component.aweme
            if (aweme != null && !handled) {
                val authorUid = AwemeExtKt.getAuthorUid(aweme)
                if (!TextUtils.isEmpty(authorUid) && TextUtils.equals(authorUid, uid)) {
                    component.getFypViewModel().dismissSuggest(aweme, "from_profile_exit")
                }
            }
        }

        @JvmStatic
        fun onCellSwitchChecked(observer: TypedObserver, value: Any?) {
            val checked = value as Boolean
            val accessory = (observer.target as AccessoryHolder).accessory
            if (accessory is SwitchAccessory) {
                accessory.setChecked(checked)
            }
        }

        @JvmStatic
        fun onOtherCellSwitchChecked(observer: TypedObserver, value: Any?) {
            val checked = value as Boolean
            val accessory = (observer.target as AccessoryHolder).accessory
            if (accessory is SwitchAccessory) {
                accessory.setChecked(checked)
            }
        }
    }
}
