package app.ui

import Y.AComparatorS12S0000000_12_I1

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.ss.android.ugc.aweme.chatroom.GroupChatroomInputAssem
import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment
import com.ss.android.ugc.aweme.im.b2c.input.BusinessSingleChatroomInputAssem
import com.ss.android.ugc.aweme.im.bot.impl.chat.BotChatroomInputAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldAssem
import com.ss.android.ugc.aweme.im.messagelist.api.select.IMSelectTextAbility
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.assem.ReadStateAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatroomInputAssem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.im.ui.assem.HistorySearchActionBarAssem
import com.ss.android.ugc.aweme.im.viewmodel.HistorySearchResultVM
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchKeyWordAssem
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchUserFilterBarAssem
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchUserFilterVM
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchBarAssem

import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS45S1000000_21_I1
import kotlin.text.b0

// One TextWatcher shared by several screens; switchIndex selects the behaviour for the target.
public class SearchTextWatcher5(public var target: Any?, public val switchIndex: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when(switchIndex) {
            0 -> {
                if (editable != null) {
                    val lazy = (this.target as GroupChatroomInputAssem).sendMessageVMLazy
                    (lazy.value as SendMessageVM).checkInput(editable)
                }
            }
            1 -> {
                if (editable != null && editable.length > 0 && CharCase.isWhitespace(editable.get(0))) {
                    // strip leading whitespace from the query
                    var i = 0
                    while (i < editable.length && CharCase.isWhitespace(editable.get(i))) {
                        i++
                    }
                    editable.delete(0, i)
                    val favoriteVideoTabRootFragment = this.target as FavoriteVideoTabRootFragment
                    favoriteVideoTabRootFragment.onSearchTextChanged()
                    val favoriteVideoTabRootFragment2 = this.target as FavoriteVideoTabRootFragment
                    favoriteVideoTabRootFragment2.updateSearchViews()
                } else {
                    val favoriteVideoTabRootFragment3 = this.target as FavoriteVideoTabRootFragment
                    favoriteVideoTabRootFragment3.onSearchTextChanged()
                    val favoriteVideoTabRootFragment4 = this.target as FavoriteVideoTabRootFragment
                    favoriteVideoTabRootFragment4.updateSearchViews()
                    if ((this.target as FavoriteVideoTabRootFragment).getTabType() == FavoriteTabType.SEARCH_RESULT) {
                        val editText = (this.target as FavoriteVideoTabRootFragment).searchEditText
                        if (editText != null) {
                            val text = EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLljF4g5HQ2LdpTNkqjr60Yj3qWMNNfUm2yxSpbMLdHABFv86q24gfDFvlaMOJY2t6/MJ1tKmf3xwZVEOCUnCQtMIj69uNFce6amPkmPEdI=", null))
                            if (text != null && b0.LJLJI(text.toString()).toString().length != 0) {
                                return
                            }
                        }
                        // leave the search result page once the query is empty
                        (this.target as FavoriteVideoTabRootFragment).childFragmentManager.LJLLILLLL()
                    }
                }
            }
            2 -> {
                (this.target as InputFieldAssem).updateHint(editable)
                val ability: IMSelectTextAbility? = LocatorKt.getAbility(LocatorKt.getLocatorScope(this.target as InputFieldAssem), IMSelectTextAbility::class.java, null)
                ability?.dismissSelection(InvisibleReason.INPUT_TEXT_CHANGED)
            }
            3 -> {
            }
            4 -> {
                val chatroomEmojiPanelAssem = this.target as ChatroomEmojiPanelAssem
                val value2 = chatroomEmojiPanelAssem.stickerPanelEventVMLazy.value as IMStickerPanelEventViewModel
                value2.setInputNotEmpty(!(editable == null || b0.LJJJJIZL(editable)))
            }
            5 -> {
            }
            6 -> {
                val keyWord = b0.LJLJI(editable.toString()).toString()
                val historySearchActionBarAssem = this.target as HistorySearchActionBarAssem
                val value3 = historySearchActionBarAssem.resultVMLazy.value as HistorySearchResultVM
                val nowKeyWord = (value3.getState_2() as ContentViewState).keyWord
                val level = LogConfig.level
                Logger4.info("HistorySearchResultVM", StringBuilderUtils.release(StringBuilderUtils.acquire().append("updateKeyWord() - keyWord = ").append(keyWord).append(" now keyWord = ").append(nowKeyWord)))
                if (keyWord.length == 0) {
                    value3.listClear()
                    value3.setState(AFwS187S0000000_21_I1.`get$arr$`(493))
                    value3.hasMatchedItems = false
                } else {
                    if (keyWord != nowKeyWord) {
                        value3.setState(AwS45S1000000_21_I1(keyWord, 35))
                        Logger4.info("HistorySearchResultVM", "refresh()")
                        value3.manualListRefresh()
                    }
                }
            }
            7 -> {
                if (editable == null || editable.length == 0) {
                    ViewVisibility3.hide((this.target as ClearButtonHost2).getClearBtnFromXml())
                } else {
                    ViewVisibility3.show((this.target as ClearButtonHost2).getClearBtnFromXml())
                }
            }
            8 -> {
                val keyWord2 = b0.LJLJI(editable.toString()).toString()
                val inboxSearchKeyWordAssem = this.target as InboxSearchKeyWordAssem
                val value4 = inboxSearchKeyWordAssem.vmLazy.value as InboxSearchVM
                value4.keyword = keyWord2
                value4.setState(AwS45S1000000_21_I1(keyWord2, 31))
            }
            9 -> {
                val inboxSearchUserFilterBarAssem = this.target as InboxSearchUserFilterBarAssem
                val value5 = inboxSearchUserFilterBarAssem.viewModel.value as InboxSearchUserFilterVM
                value5.keyword = b0.LJLJI(editable.toString()).toString()
                value5.refresh()
            }
            10 -> {
                if (editable == null || editable.length == 0) {
                    ViewVisibility3.hide((this.target as ClearButtonHost).getClearBtnFromXml())
                } else {
                    ViewVisibility3.show((this.target as ClearButtonHost).getClearBtnFromXml())
                }
            }
            11 -> {
                val host = this.target as KeywordSuggestHost
                val keywordData = host.keywordData
                if (keywordData != null) {
                    val query = host.normalizeKeyword(editable!!.toString())
                    val arrayList = ArrayList<Any>()
                    for (key in keywordData.keywordMap.keys) {
                        val index = b0.LJJJ(0, query, key, true)
                        if (index >= 0) {
                            arrayList.add(Pair(key, index))
                        }
                    }

                    // keywords ordered by where they occur in the query
                    val sorted = ListUtils3.sortedWith(AComparatorS12S0000000_12_I1(16), arrayList)
                    val arrayList2 = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(sorted, 10))
                    for (pair in sorted) {
                        arrayList2.add((pair as Pair<*, *>).first)
                    }

                    val host2 = this.target as KeywordSuggestHost
                    if (!arrayList2.isEmpty()) {
                        host2.suggestionView.updateSuggestions(arrayList2)
                    }
                }
            }
            12 -> {
                if (editable != null) {
                    val lazy = (this.target as SingleChatroomInputAssem).sendMessageVMLazy
                    (lazy.value as SendMessageVM).checkInput(editable)
                }
            }
            13 -> {
                val append = StringBuilderUtils.acquire().append("afterTextChanged, keyword = ")
                val str: String?
                if (editable != null) {
                    str = b0.LJLJI(editable.toString()).toString()
                } else {
                    str = null
                }

                StringBuilderUtils.release(append.append(str))
                if (editable != null) {
                    val obj2 = b0.LJLJI(editable.toString()).toString()
                    val selectorSearchBarAssem = this.target as SelectorSearchBarAssem
                    selectorSearchBarAssem.getSearchBarVM().setState(AwS45S1000000_21_I1(obj2, 32))
                    if (selectorSearchBarAssem.keyboardChangerHelper.state == 0) {
                        selectorSearchBarAssem.getSelectorComponent().getSearchDelegate().onKeywordChanged(obj2)
                    }
                }
            }
            14 -> {
                val view = (this.target as EditTextHolder).clearIcon
                ViewUtils.setImageVisibility(if (editable.toString().length <= 0) 8 else 0, view)
            }
            15 -> {
                if (editable != null) {
                    val lazy = (this.target as BusinessSingleChatroomInputAssem).sendMessageVMLazy
                    (lazy.value as SendMessageVM).checkInput(editable)
                }
            }
            16 -> {
                if (editable != null) {
                    val lazy = (this.target as BotChatroomInputAssem).sendMessageVMLazy
                    (lazy.value as SendMessageVM).checkInput(editable)
                }
            }
            else -> {
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when(switchIndex) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
            12 -> {
            }
            13 -> {
            }
            14 -> {
            }
            15 -> {
            }
            16 -> {
            }
            else -> {
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when(switchIndex) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
                val typingObserver = (this.target as ReadStateAssem).getReadStateVM().getTypingObserver()
                if (typingObserver != null) {
                    typingObserver.onTyping()
                }
                val value = (this.target as ReadStateAssem).sessionInfoLazy.value as SessionInfo?
                if (value != null) {
                    val conversationId = value.conversationId
                    if (conversationId != null && (i3 != 0 || i != 0)) {
                        val timer = TypingTimerProvider.timerLazy.value
                        if (timer != null) {
                            timer.onTextInput(conversationId)
                        }
                    }
                }
            }
            4 -> {
            }
            5 -> {
                try {
                    if ((StickerPanelConstants.stickerConfig.value as Number).toInt() > 0 || IMStickerApi.Companion.get().imStickerInputPanelService == InputPanelServiceRef.STICKER_REPLY) {
                        if (charSequence != null && charSequence.length != 0) {
                            val model = (this.target as SuggestedEmojiAssem).getReplyToStickerVM()
                            if (model != null) {
                                model.resetRecommendation(null, true)
                            }
                        }
                        return
                    }

                    if (!SendConfig.getInstance().isNewSuggestionEnabled()) {
                        (this.target as SuggestedEmojiAssem).onInputTextChanged(charSequence)
                    } else {
                        (this.target as SuggestedEmojiAssem).dismissPopup()
                        if (charSequence == null) {
                            return
                        }
                        if (charSequence.length > 0 && (this.target as SuggestedEmojiAssem).getPanelStateVM().panelState.value != PanelState2.PANEL_SHOWN) {
                            (this.target as SuggestedEmojiAssem).getSuggestedEmojiVM()
                            val searchSuggestions = SuggestedEmojiViewModel.searchSuggestions(charSequence.toString())
                            if (!searchSuggestions.isEmpty()) {
                                (this.target as SuggestedEmojiAssem).showSuggestions(searchSuggestions)
                            }
                        }
                    }
                    if (charSequence == null) {
                        return
                    }

                    // report the first typing in this chat once
                    if (charSequence.length != 0) {
                        val assem = this.target as SuggestedEmojiAssem
                        if (assem.shouldReportStartTyping) {
                            assem.shouldReportStartTyping = false
                            val value2 = assem.sessionInfoHolder.value as ChatContext?
                            if (value2 != null) {
                                val enterChatParams = value2.enterChatParams
                                var enterFromForMob = enterChatParams?.enterFromForMob
                                if (enterFromForMob == null) {
                                    enterFromForMob = "chat"
                                }

                                val eventSender = AccountService2.getEventSender()
                                val eventParams = ParamMap<String, String>()
                                eventParams.put("enter_from", enterFromForMob)
                                eventParams.put("app_language", KeyboardEventTracker.analyticsLazy.value as String)
                                eventSender.sendEvent("start_dm_typing", eventParams)
                            }
                        }
                    }

                    if (charSequence.length != 0) {
                        val model2 = (this.target as SuggestedEmojiAssem).getReplyToStickerVM()
                        if (model2 != null) {
                            model2.resetRecommendation(null, true)
                        }
                    }
                } catch (e: Exception) {
                    CrashReporter.report(e, "crash from typing recommendation flow")
                }
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
            12 -> {
            }
            13 -> {
                val value3 = (this.target as SelectorSearchBarAssem).clearIconView.value as View
                val i4 = if (charSequence == null || charSequence.length == 0) 8 else 0
                ViewUtils.setVisibility(i4, value3)
            }
            14 -> {
            }
            15 -> {
            }
            16 -> {
            }
            else -> {
            }
        }
    }
}
