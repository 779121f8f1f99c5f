/*
 * Decides which system-notice chat messages the message list shows and builds the display item for
 * SystemNoticePowerCell. `intercept` filters each incoming batch in stages: it drops one message
 * type on report pages, may scroll to the newest message waiting for a reveal, holds back recent
 * AI chatbot messages until a delay has passed, and then, when a frequency control refuses to
 * show, removes type-1 notices whose dismiss conditions are met. `mapToPowerItem` later turns each
 * kept message into an item and asks registered display protocols for custom UI data. Two lazily
 * resolved view models and a per-fragment delay gate carry state between calls.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.inlinenotice

import X.AiChatbotDismissDelaySetting
import X.AiChatbotReveal
import X.AnalyticsParams
import X.AssemVMLazyFactory
import X.AssemVMOwners
import X.AvatarImage
import X.ChatMessage
import X.ChatroomScene
import X.ConversationIdValidator
import X.CountLimitStrategy
import X.CustomVMScope
import X.DefaultAssemVMFactory
import X.DefaultVMScope
import X.DoubleTapInlineDelayGate
import X.ExitDurationRule
import X.ExperimentFlags
import X.FallbackFrequencyControl
import X.FrequencyControlConfig
import X.FrequencyControlKey
import X.FrequencyControlServiceProvider
import X.FrequencyTimeUnit
import X.HostFragmentProducer
import X.HostLifecycleOwnerProducer
import X.HostViewModelStoreProducer
import X.IFrequencyControl
import X.KeyType
import X.MessageBinding
import X.MessageDismissHelper
import X.MessageHandlerCheck
import X.MessageListProtocolAdapter
import X.MessageListProtocolWrapper
import X.MsgTypeFilter
import X.PaddingCalculator
import X.PaddingType
import X.ParentOwnerProducer
import X.ParentStoreProducer
import X.ParentVMScope
import X.PowerItem
import X.ScopeType
import X.ScrollVMStateInitializer
import X.ServiceProviderHelper
import X.StreakVMStateInitializer
import X.SystemContentParser
import X.SystemNoticeDismissCallback
import X.SystemNoticeFrequencyFlag
import X.SystemNoticePowerItem
import X.isAiChatbotMsg
import X.isAllowedMsgType
import X.isMentionMsg
import X.isNeedRevealWithInverseHit
import X.isOldPbAccountAssistantMsg
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.utils.SystemContentDismissContext
import com.ss.android.ugc.aweme.im.message.content.utils.SystemContentDismissUtil
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.messagelist.api.notice.protocol.ISystemNoticeDisplayProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class SystemNoticeProtocol(
	private val fragment: Fragment,
	private val sessionInfo: SessionInfo,
) : IMMessageListProtocol {
	/**
	 * Read once at construction. A negative value selects the local fallback frequency control;
	 * any other value selects a service-created control.
	 */
	private val flagValue = SystemNoticeFrequencyFlag.VALUE
	/**
	 * Cached after the first successful creation in `intercept`. It stays null while no service is
	 * available, so creation is tried again on each later call.
	 */
	private var frequencyControl: IFrequencyControl? = null

	/**
	 * Built only when `flagValue` is negative. The `!!` in `intercept` relies on the same
	 * `flagValue < 0` check.
	 */
	private val fallbackFrequencyControlLazy: Lazy<IFrequencyControl?>? =
		if (flagValue < 0) lazy { FallbackFrequencyControl() } else null

	override fun isEnabled(): Boolean = true

	override fun getInterceptOrdering(): MessageListProtocolEnum =
		MessageListProtocolEnum.SYSTEM_NOTICE

	override fun getCustomViewPoolSize(): Int? = null

	override fun getMsgHandlerCheck(): MessageHandlerCheck = msgTypeFilter

	/**
	 * Messages whose type is in this set are handed to this protocol. The values are used as
	 * given.
	 */
	private val msgTypeFilter = MsgTypeFilter(
		*intArrayOf(
			1, 4007, 4008, 4011, 4010, 4043, 4013, 4050, 100000, 4044, 4052, 4054,
			4055, 4058, 4056, 4064, 4065, 4066, 4069, 4070, 4072, 4073, 4086
		)
	)

	override fun getWithCell(): Class<SystemNoticePowerCell> = SystemNoticePowerCell::class.java

	override fun getPowerItemClazz(): Class<SystemNoticePowerItem>? = null

	/**
	 * When the system content cannot be parsed, the item has neither avatar nor custom UI data.
	 * Otherwise the first registered display protocol whose `canDisplay` accepts the message
	 * supplies the UI data. That data stays null when no protocol matches or none is registered.
	 * Padding type is always `NO_PADDING`, and the strategy comes from the message's neighbours in
	 * `map` at `position`.
	 */
	override fun mapToPowerItem(
		map: List<ChatMessage>,
		bag: ChatMessage,
		position: Int
	): PowerItem {
		val itemPaddingType = PaddingType.NO_PADDING
		val paddingStrategy = PaddingCalculator.calculate(map, bag, position)

		val systemContent = SystemContentParser.parse(bag)
		if (systemContent == null) {
			return SystemNoticePowerItem(
				MessageBinding(bag), null, null,
				itemPaddingType, paddingStrategy
			)
		}

		val uiData = ServiceProviderHelper.getServices(GScope.LL, ISystemNoticeDisplayProtocol::class.java, false)
			?.firstOrNull { it.canDisplay(bag, systemContent) }
			?.createCustomUIData(bag, systemContent)

		return SystemNoticePowerItem(
			MessageBinding(bag),
			AvatarImage(systemContent),
			uiData,
			itemPaddingType,
			paddingStrategy
		)
	}

	/**
	 * `scope` is fixed to `DefaultVMScope`, so only the final branch runs and the view model is
	 * owned by the fragment itself. It is resolved on first access, inside `intercept`'s frequency
	 * stage.
	 */
	private val streakVM: ChatRoomStreakViewModel by run {
		val scope: Any = DefaultVMScope
		val viewModelClass = ChatRoomStreakViewModel::class
		val keyFactory = { viewModelClass.java.name }
		if (scope == ParentVMScope) {
			AssemVMLazy(
				AssemVMOwners.resolveVMClass(fragment, viewModelClass), keyFactory, DefaultAssemVMFactory(),
				ParentOwnerProducer(fragment, true), ParentStoreProducer(fragment, true),
				{ fragment.arguments }, StreakVMStateInitializer,
				HostLifecycleOwnerProducer(fragment, true), HostViewModelStoreProducer(fragment, true),
				HostFragmentProducer(fragment, true)
			)
		} else if (scope is CustomVMScope) {
			AssemVMLazyFactory.createForCustomScope(
				fragment, scope, AssemVMOwners.resolveVMClass(fragment, viewModelClass), keyFactory,
				{ fragment.arguments }, StreakVMStateInitializer, null, null, null
			)
		} else {
			// Any scope other than parent, custom or default is rejected here.
			if (scope != DefaultVMScope) {
				throw IllegalArgumentException("Do not support this scope here.")
			}
			AssemVMLazy(
				AssemVMOwners.resolveVMClass(fragment, viewModelClass), keyFactory, DefaultAssemVMFactory(),
				AssemVMOwners.selfOwnerProducer(fragment), AssemVMOwners.selfStoreProducer(fragment),
				{ fragment.arguments }, StreakVMStateInitializer,
				HostLifecycleOwnerProducer(fragment, false), HostViewModelStoreProducer(fragment, false),
				HostFragmentProducer(fragment, false)
			)
		}
	}

	/**
	 * Resolved the same way as `streakVM`, keyed by the class name, with its own state
	 * initializer. First accessed in `intercept` once a conversation id is known.
	 */
	private val scrollToMessageViewModel: ScrollToMessageViewModel by run {
		val scope: Any = DefaultVMScope
		val viewModelClass = ScrollToMessageViewModel::class
		val keyFactory = { viewModelClass.java.name }
		if (scope == ParentVMScope) {
			AssemVMLazy(
				AssemVMOwners.resolveVMClass(fragment, viewModelClass), keyFactory, DefaultAssemVMFactory(),
				ParentOwnerProducer(fragment, true), ParentStoreProducer(fragment, true),
				{ fragment.arguments }, ScrollVMStateInitializer,
				HostLifecycleOwnerProducer(fragment, true), HostViewModelStoreProducer(fragment, true),
				HostFragmentProducer(fragment, true)
			)
		} else if (scope is CustomVMScope) {
			AssemVMLazyFactory.createForCustomScope(
				fragment, scope, AssemVMOwners.resolveVMClass(fragment, viewModelClass), keyFactory,
				{ fragment.arguments }, ScrollVMStateInitializer, null, null, null
			)
		} else {
			if (scope != DefaultVMScope) {
				throw IllegalArgumentException("Do not support this scope here.")
			}
			AssemVMLazy(
				AssemVMOwners.resolveVMClass(fragment, viewModelClass), keyFactory, DefaultAssemVMFactory(),
				AssemVMOwners.selfOwnerProducer(fragment), AssemVMOwners.selfStoreProducer(fragment),
				{ fragment.arguments }, ScrollVMStateInitializer,
				HostLifecycleOwnerProducer(fragment, false), HostViewModelStoreProducer(fragment, false),
				HostFragmentProducer(fragment, false)
			)
		}
	}

	/**
	 * The gate is fetched for this fragment on first use. Its `triedMsgIds` set lets repeated
	 * intercepts of the same batch avoid scheduling a second timer for one message.
	 */
	private val pendingDismissLazy = lazy {
		DoubleTapInlineDelayGate.getInstance(fragment)
	}

	/**
	 * The stages must run in this order. Each stage works on the previous stage's output, and the
	 * frequency stage needs the conversation id found early on.
	 */
	override fun intercept(list: List<ChatMessage>): List<ChatMessage> {
		if (list.isEmpty()) return emptyList()

		// On report pages, type 4086 is removed before anything else, so later stages never see
		// it.
		val listAfterColdStart = if (sessionInfo.isReportPage) {
			list.filter { it.msgType != 4086 }
		} else {
			list
		}
		if (listAfterColdStart.isEmpty()) return emptyList()

		// Takes the first message whose conversation id passes the validator. If there is none,
		// the list is returned without the reveal, delay and frequency stages.
		val conversationId = listAfterColdStart
			.firstOrNull { ConversationIdValidator.isValid(it.conversationId) }
			?.conversationId
			.orEmpty()
		if (conversationId.isEmpty()) return listAfterColdStart

		val vm = scrollToMessageViewModel
		val isGroup = sessionInfo.isGroupChat

		// Scrolls to the newest message still awaiting a reveal. For example, if the stored last
		// index is 40 and the pending messages have indices 41 and 45, the view scrolls to the one
		// at 45. The key uses the first non-empty conversation id, which is not run through the
		// validator.
		if (ExperimentFlags.checkLayoutCharAnimInlinePairEnableAndNotHitReverseHit() &&
			listAfterColdStart.isNotEmpty()) {

			val configConvId = listAfterColdStart
				.firstOrNull { !it.conversationId.isNullOrEmpty() }
				?.conversationId

			if (configConvId != null) {
				val pendingMessages = listAfterColdStart.filter { msg ->
					msg.isAllowedMsgType &&
							msg.isNeedRevealWithInverseHit &&
							!msg.isOldPbAccountAssistantMsg &&
							// 检查local index是否大于上次播放的index
							msg.index > AiChatbotReveal.kevaLazy.value.getLong("last_anim_index_$configConvId", 0L) &&
							(isGroup || msg.isMentionMsg)
				}

				val latestMsgId = pendingMessages.maxByOrNull { it.index }?.msgId
				if (latestMsgId != null) {
					vm.scrollToMessage(latestMsgId)
				}
			}
		}

		val dismissDelayGate = pendingDismissLazy.value
		val filteredListAfterDelay: List<ChatMessage> =
			if (ExperimentFlags.checkLayoutCharAnimInlinePairEnableAndNotHitReverseHit()) {
				// A zero or negative delay turns the hold-back off.
				val delayMs = AiChatbotDismissDelaySetting.delayMsLazy.value.toInt()
				if (delayMs <= 0) {
					listAfterColdStart
				} else {
					val now = System.currentTimeMillis()

					// Cheap pre-check: if no chatbot message is younger than the delay, the list
					// passes through unchanged.
					val hasAiChatbotMsg = listAfterColdStart.any { msg ->
						msg.isAllowedMsgType && msg.isAiChatbotMsg &&
							(now - msg.localCreatedAt) < delayMs
					}

					if (!hasAiChatbotMsg) {
						listAfterColdStart
					} else {
						// Young chatbot messages are removed from this batch. For example, with
						// `delayMs` 3000 and a message created 1200 ms ago, the message is dropped
						// and a timer of 1800 ms is scheduled. The message is dropped even when
						// its timer already exists, because `add` then returns false.
						listAfterColdStart.mapNotNull { msg ->
							if (!msg.isAllowedMsgType || !msg.isAiChatbotMsg) return@mapNotNull msg

							val msgAge = now - msg.localCreatedAt
							if (msgAge >= delayMs) return@mapNotNull msg

							val uuid = msg.uuid
							val remainingDelay = delayMs - msgAge

							if (dismissDelayGate.triedMsgIds.add(uuid)) {
								// The timer runs in the gate owner's `lifecycleScope`, so it is
								// cancelled if that lifecycle is destroyed first.
								dismissDelayGate.lifecycleOwner.lifecycleScope.launch {
									delay(remainingDelay)
									dismissDelayGate.executeAndCleanup(uuid)
								}
							}
							null
						}
					}
				}
			} else {
				listAfterColdStart
			}

		val systemListDefaultLimited = run {
			// Chooses the fallback control or the lazily created service control according to
			// `flagValue`.
			val canShow = if (flagValue < 0) {
				fallbackFrequencyControlLazy!!.value
			} else {
				var fc = frequencyControl
				if (fc == null) {
					val service = FrequencyControlServiceProvider.get()
					fc = if (service != null) {
						service.createControl(
							FrequencyControlConfig(
								"system_notice_protocol_intercept_scene",
								FrequencyControlKey(
									keyType = KeyType.UID,
									chatScene = ChatroomScene.CHAT_ROOM,
									scopeType = ScopeType.COLD_START
								),
								CountLimitStrategy(1),
								ExitDurationRule(1L, FrequencyTimeUnit.SECOND)
							)
						)
					} else {
						null
					}
					frequencyControl = fc
				}
				fc
			}
			// Without any control, the frequency stage is skipped and the delay-stage result is
			// returned.
			canShow ?: return@run filteredListAfterDelay

			val effectiveCanShow = canShow!!
			// Messages are filtered only when the control refuses to show for this conversation at
			// the current server time. Otherwise the list passes unchanged and nothing is
			// recorded.
			if (!effectiveCanShow.canShow(AnalyticsParams.getInstance().getServerTimeMills(), conversationId)) {
				val filtered = filteredListAfterDelay.filter { message ->
					if (message.msgType == 1) {
						val systemContent = SystemContentParser.parse(message)
						if (systemContent != null) {
							// Any template cell with action dismiss conditions puts the message's
							// uuid into `streakVM.pendingIds`. The message itself is kept.
							val actionDismissConditions = systemContent.template?.any { cell ->
								cell.actionDismissConditions != null
							} ?: false
							if (actionDismissConditions) {
								streakVM.pendingIds.add(message.uuid)
							}
							val msgDismissConditions = systemContent.msgDismissConditions
							if (msgDismissConditions != null) {
								val shouldDismiss = SystemContentDismissUtil.shouldDismiss(
									SystemContentDismissContext(message.conversationId, null, null, null),
									msgDismissConditions
								)
								// A message whose conditions say to dismiss is soft-deleted, with
								// a callback bound to this protocol, and removed from the result.
								// Otherwise its uuid is added to `streakVM.conversationIds` and it
								// is kept.
								if (shouldDismiss) {
									MessageDismissHelper.softDeleteSystemNotice9Msg(
										message, false, SystemNoticeDismissCallback(this, message)
									)
									return@filter false
								}
								streakVM.conversationIds.add(message.uuid)
							}
						}
					}
					true
				}
				// The show is recorded after filtering, with the current server time passed as
				// both time arguments.
				effectiveCanShow.recordShow(
					AnalyticsParams.getInstance().getServerTimeMills(),
					AnalyticsParams.getInstance().getServerTimeMills(),
					conversationId
				)
				filtered
			} else {
				filteredListAfterDelay
			}
		}

		return systemListDefaultLimited
	}

	/**
	 * The adapter wraps this protocol. The cast only fixes the generic types to
	 * `SystemNoticePowerItem`.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun toMessageListProtocol(): MessageListProtocolWrapper<MessageListProtocolEnum, SystemNoticePowerItem> =
		MessageListProtocolAdapter(this) as MessageListProtocolWrapper<MessageListProtocolEnum, SystemNoticePowerItem>

}
