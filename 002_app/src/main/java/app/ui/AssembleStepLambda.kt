package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.chatroom.assembler.ChatRoomAssembler
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope
import online.lihon.tiktok.R

class AssembleStepLambda(val assembler: ChatRoomAssembler) : (Assembler) -> Unit {
    override fun invoke(assem: Assembler) {
        val modelRoom = this.assembler
        val modelEvent = DurationPerfEvent("chatroom_assemble_ensure_message_model")
        val modelMon = DurationPerfMon.monitor
        modelMon.start(modelEvent, true)
        try {
            PreviewCacheHolder.get().ensureMessageModel(modelRoom.sessionInfo, true)
        } finally {
            modelMon.end(modelEvent, PerfEndCallback.INSTANCE)
        }

        val commonRoom = this.assembler
        val commonEvent = DurationPerfEvent("chatroom_assemble_chat_common")
        val commonMon = DurationPerfMon.monitor
        commonMon.start(commonEvent, true)
        try {
            commonRoom.assembleChatWidgets(assem)
        } finally {
            commonMon.end(commonEvent, PerfEndCallback.INSTANCE)
        }

        val conf = Ref.ObjectRef<ChatFeatureListConf?>()
        if (!this.assembler.sessionInfo.isReportPage()) {
            val configRoom = this.assembler
            val configEvent = DurationPerfEvent("chatroom_assemble_feature_config")
            val configMon = DurationPerfMon.monitor
            configMon.start(configEvent, true)
            try {
                val fetched = ChatRoomAssembler.resolveFeatureConf(configRoom.sessionInfo)
                conf.element = fetched
                if (fetched != null && fetched.isBusinessFanGroup()) {
                    val fanGroupElement = conf.element
                    assem.w53(configRoom.fragment, AwS555S0100000_21_I1(fanGroupElement, 101))
                }

                val b2cConf = conf.element
                if (b2cConf != null) {
                    if (b2cConf.isB2CChat()) {
                        val b2cElement = conf.element
                        assem.w53(configRoom.fragment, AwS555S0100000_21_I1(b2cElement, 101))
                        configRoom.assembleBotChatWidgets(assem, conf.element)
                    }
                }

                val botConf = conf.element
                if (botConf != null) {
                    if (botConf.isBotChat()) {
                        val botElement = conf.element
                        configRoom.assembleBotChatWidgets(assem, botElement)
                    }
                }
            } finally {
                configMon.end(configEvent, PerfEndCallback.INSTANCE)
            }

        }

        val preListRoom = this.assembler
        val preListEvent = DurationPerfEvent("chatroom_assemble_pre_message_list")
        val preListMon = DurationPerfMon.monitor
        preListMon.start(preListEvent, true)
        try {
            val preListConf = conf.element
            if (preListConf == null || !preListConf.isB2CChat()) {
                if (ChatRoomSwitchConfig.switchEnabled) {
                    assem.o53(preListRoom.fragment, AFwS187S0000000_21_I1.`get$arr$`(55))
                }
            }
            val swapElement = conf.element
            preListRoom.assembleB2cSwapAnimation(assem, swapElement)
            assem.o53(preListRoom.fragment, AFwS187S0000000_21_I1.`get$arr$`(66))
            assem.o53(preListRoom.fragment, AwS555S0100000_21_I1(preListRoom, 98))
        } finally {
            preListMon.end(preListEvent, PerfEndCallback.INSTANCE)
        }

        val cellRoom = this.assembler
        val cellEvent = DurationPerfEvent("chatroom_assemble_message_cell_list")
        val cellMon = DurationPerfMon.monitor
        cellMon.start(cellEvent, true)
        try {
            val messageListApi = MessageListServiceHolder.get()
            messageListApi?.assembleMessageCells(cellRoom.fragment, assem, cellRoom.getRoomConfig(), cellRoom.sessionInfo, cellRoom.enterParams)
        } finally {
            cellMon.end(cellEvent, PerfEndCallback.INSTANCE)
        }

        val debugRoom = this.assembler
        val debugService = DebugServiceHolder.service
        if (debugService != null) {
            if (debugService.isDebugBackgroundEnabled()) {
                val rootView = debugRoom.fragment.view
                if (rootView != null) {
                    val tintedView = rootView.findViewById<android.view.View?>(R.id.dxs)
                    // 0xFFCCCCCC, light gray
                    tintedView?.setBackgroundColor(-3355444)
                }
            }
        }

        val session = this.assembler.sessionInfo
        if (session.isReportPage()) {
            if (this.assembler.sessionInfo.isSingleChat()) {
                this.assembler.assembleSessionExtras(assem)
            } else if (this.assembler.sessionInfo.isGroupChat()) {
                val reportRoom = this.assembler
                val reportFragment = reportRoom.fragment
                val reportInfo = reportRoom.sessionInfo
                if (reportInfo is SafeConversationBlockType) {
                    assem.w53(reportFragment, AwS555S0100000_21_I1(reportInfo, 97))
                }
            }
            assem.J53(this.assembler.fragment, AFwS187S0000000_21_I1.`get$arr$`(65))
        } else {
            val featuresRoom = this.assembler
            val featuresEvent = DurationPerfEvent("chatroom_assemble_common_features")
            val featuresMon = DurationPerfMon.monitor
            featuresMon.start(featuresEvent, true)
            try {
                assem.w53(featuresRoom.fragment, AwS555S0100000_21_I1(featuresRoom, 109))
                assem.o53(featuresRoom.fragment, AFwS187S0000000_21_I1.`get$arr$`(58))
                featuresRoom.assembleFeatureAt(assem, FeatureKey.CHAT_ROOM_OPEN_ABILITY, LayoutStage.FIRST_LAYOUT, false)
                featuresRoom.assembleFeatureAt(assem, FeatureKey.CHATROOM_DEBUG_SWITCH, LayoutStage.RENDERED, false)
            } finally {
                featuresMon.end(featuresEvent, PerfEndCallback.INSTANCE)
            }

            val b2cChatConf = conf.element
            if (b2cChatConf != null && b2cChatConf.isB2CChat()) {
                val b2cRoom = featuresRoom
                val b2cEvent = DurationPerfEvent("chatroom_assemble_b2c_chat")
                val b2cMon = DurationPerfMon.monitor
                b2cMon.start(b2cEvent, true)
                try {
                    b2cRoom.assembleSessionExtras(assem)
                    assem.J53(b2cRoom.fragment, AFwS187S0000000_21_I1.`get$arr$`(59))
                    val b2cCallback = AwS386S0200000_21_I1(b2cRoom, conf, 23)
                    AssemLoader.load(b2cRoom.fragment, false, null, AwS555S0100000_21_I1(b2cCallback, 110), 3)
                } finally {
                    b2cMon.end(b2cEvent, PerfEndCallback.INSTANCE)
                }

            } else {
                val botChatConf = conf.element
                if (botChatConf != null && botChatConf.isBotChat()) {
                    val botRoom = featuresRoom
                    val botEvent = DurationPerfEvent("chatroom_assemble_bot_chat")
                    val botMon = DurationPerfMon.monitor
                    botMon.start(botEvent, true)
                    try {
                        botRoom.assembleSessionExtras(assem)
                        assem.J53(botRoom.fragment, AFwS187S0000000_21_I1.`get$arr$`(57))
                        val rsConf = conf.element
                        val canProvideRs = ChatRoomAssembler.isFeatureEnabled(rsConf, FeatureKey.READ_STATE)
                        if (canProvideRs) {
                            botRoom.assembleFeatureAt(assem, FeatureKey.READ_STATE, LayoutStage.IMMEDIATE, false)
                        }
                    } finally {
                        botMon.end(botEvent, PerfEndCallback.INSTANCE)
                    }

                } else if (this.assembler.sessionInfo.isSingleChat()) {
                    val singleRoom = featuresRoom
                    val singleEvent = DurationPerfEvent("chatroom_assemble_single_chat")
                    val singleMon = DurationPerfMon.monitor
                    singleMon.start(singleEvent, true)
                    try {
                        singleRoom.assembleSessionExtras(assem)
                        assem.J53(singleRoom.fragment, AFwS177S0000000_15_I1.`get$arr$`(33))
                        val singleCallback = AwS386S0200000_21_I1(singleRoom, conf, 24)
                        AssemLoader.load(singleRoom.fragment, false, null, AwS555S0100000_21_I1(singleCallback, 110), 3)
                    } finally {
                        singleMon.end(singleEvent, PerfEndCallback.INSTANCE)
                    }

                } else if (this.assembler.sessionInfo.isGroupChat()) {
                    val groupRoom = featuresRoom
                    val groupEvent = DurationPerfEvent("chatroom_assemble_group_chat")
                    val groupMon = DurationPerfMon.monitor
                    groupMon.start(groupEvent, true)
                    try {
                        val groupFragment = groupRoom.fragment
                        val groupInfo = groupRoom.sessionInfo
                        if (groupInfo is SafeConversationBlockType) {
                            assem.w53(groupFragment, AwS555S0100000_21_I1(groupInfo, 97))
                        }
                        assem.J53(groupRoom.fragment, AwS555S0100000_21_I1(groupRoom, 111))
                        val groupConf = conf.element
                        if (groupConf != null && groupConf.isBusinessFanGroup()) {
                            val bizConf = conf.element
                            val canProvideBiz = ChatRoomAssembler.isFeatureEnabled(bizConf, FeatureKey.BUSINESS_ACTION_BAR)
                            if (canProvideBiz) {
                                val bizKey = FeatureKey.BUSINESS_ACTION_BAR
                                groupRoom.assembleFeatureAt(assem, bizKey, LayoutStage.FIRST_LAYOUT, true)
                            }
                        } else {
                            val socConf = conf.element
                            val canProvideSoc = ChatRoomAssembler.isFeatureEnabled(socConf, FeatureKey.SOCIAL_ACTION_BAR)
                            if (canProvideSoc) {
                                val socialKey = FeatureKey.SOCIAL_ACTION_BAR
                                groupRoom.assembleFeatureAt(assem, socialKey, LayoutStage.FIRST_LAYOUT, true)
                            }
                        }
                        val groupCallback = AwS386S0200000_21_I1(groupRoom, conf, 25)
                        AssemLoader.load(groupRoom.fragment, false, null, AwS555S0100000_21_I1(groupCallback, 110), 3)
                    } finally {
                        groupMon.end(groupEvent, PerfEndCallback.INSTANCE)
                    }

                }
            }

            val deferredRoom = featuresRoom
            deferredRoom.assembleDeferred(assem, LayoutStage.FIRST_LAYOUT, AwS555S0100000_21_I1(deferredRoom, 112))
        }

        val pendingRoom = this.assembler
        val pendingEntries = pendingRoom.pendingActions.entries
        for (entry in pendingEntries) {
            val stage = entry.key
            val stageActions = entry.value
            val scope = pendingRoom.fragment.lifecycleScope
            CoroutineLauncher.launch(scope, null, null, FeatureLoadCoroutine(pendingRoom, stage, stageActions, null), 3)
        }
    }
}
