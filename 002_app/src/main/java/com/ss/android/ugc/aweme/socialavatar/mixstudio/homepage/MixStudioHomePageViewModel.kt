/*
 * Builds the starting state of the mix studio home page and later updates parts of it.
 * defaultState pulls eight emojis and splits them between the emoji row and the input row. It also
 * turns the launch arguments into a prefilled element, picks load states for recent and friends
 * content, and may pick a random text suggestion. Repositories and the title resource are read
 * through getters that use lazy holders when cacheMode is negative, and otherwise fill a cache
 * field on first read. After preparation, a status sync job starts if a status repository exists.
 * The setters replace single fields of the state through setState with copy.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage

import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.sticker.api.model.MixStudioFestiveSettings
import com.ss.android.ugc.aweme.socialavatar.api.mixstudio.EmojiRepository
import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.TextSuggestionRepository
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import app.ui.CollectionUtils
import app.ui.RandomSource
import app.ui.CoroutineLauncher
import app.ui.AssemLazyValue
import app.ui.ValueHolder
import app.ui.ArgProvider
import app.ui.ListUtils3
import app.ui.StateFlow2
import app.ui.FeatureFlags52
import app.ui.TextElement
import app.ui.UnchangedState
import app.ui.MixStudioSwitch
import app.ui.MixStudioSupportFlags
import app.ui.MixStudioState
import app.ui.ElementState
import app.ui.DataList
import app.ui.DataLists
import app.ui.ContentItem
import app.ui.EmojiElement
import app.ui.EmojiInputElement
import app.ui.EntryElement
import app.ui.FriendsLoadState
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadState
import app.ui.LocalImageElement
import app.ui.MixStudioPrefillArgs
import app.ui.OnlineImageElement
import app.ui.PrefillSource
import app.ui.PrefilledTextElement
import app.ui.ScopedLoadState
import app.ui.SpacerElement
import app.ui.StatusSyncJob
import app.ui.TextInputElement
import app.ui.TrailingElement
import java.util.ArrayList

/**
 * Mix studio home page VM
 */
class MixStudioHomePageViewModel : AssemViewModel<MixStudioState>() {

    /**
     * Filled on first read on the non-negative cacheMode path. A null status repository is not
     * treated as found, so that lookup repeats on each read until it returns a value.
     */
    private var emojiRepositoryCache: EmojiRepository? = null
    private var titleResCache: Int? = null
    private var statusRepositoryCache: MixStudioStatusRepository? = null
    var statusFlow: StateFlow2? = null

    // A negative mode reads the lazy holders; otherwise values are cached in fields.
    private val cacheMode = FeatureFlags52.globalCacheMode
    /**
     * Reads MixStudioPrefillArgs from the view model's arguments. prefillState casts the held
     * value back, and every use below tolerates null.
     */
    private val prefillLazy = AssemLazyValue<Any?>(true, ArgProvider(this, MixStudioPrefillArgs::class.java, null))
    private val emojiRepositoryLazy: LazyValue<EmojiRepository>? =
        if (cacheMode < 0) LazyFactory.create { ServiceManager.get().getService(EmojiRepository::class.java) } else null
    private val statusRepositoryLazy: LazyValue<MixStudioStatusRepository?>? =
        if (cacheMode < 0) LazyFactory.create { pluggableSpi(MixStudioStatusRepository::class.java) } else null
    private val titleResLazy: LazyValue<Int>? =
        if (cacheMode < 0) LazyFactory.create { if (MixStudioFestiveSettings.getIsValidTime()) 2131832767 else 2131832722 } else null

    private val emojiRepository: EmojiRepository
        get() {
            if (cacheMode < 0) {
                return emojiRepositoryLazy!!.value
            }
            var repository = emojiRepositoryCache
            if (repository == null) {
                repository = ServiceManager.get().getService(EmojiRepository::class.java)
                emojiRepositoryCache = repository
            }
            return repository
        }

    val prefillState: MixStudioPrefillArgs?
        get() = prefillLazy.value as MixStudioPrefillArgs?

    val statusRepository: MixStudioStatusRepository?
        get() {
            // The type is nullable, so callers such as onPrepared have to handle the case where no
            // repository is available.
            if (cacheMode < 0) {
                return statusRepositoryLazy!!.value
            }
            var repository = statusRepositoryCache
            if (repository == null) {
                repository = pluggableSpi(MixStudioStatusRepository::class.java)
                statusRepositoryCache = repository
            }
            return repository
        }

    /**
     * Picks one of two title string ids according to MixStudioFestiveSettings.getIsValidTime().
     * That choice is made once on either path, so a later change in that result does not change
     * titleRes for this instance.
     */
    val titleRes: Int
        get() {
            if (cacheMode < 0) {
                return titleResLazy!!.value
            }
            var res = titleResCache
            if (res == null) {
                res = if (MixStudioFestiveSettings.getIsValidTime()) 2131832767 else 2131832722
                titleResCache = res
            }
            return res
        }

    override fun defaultState(): MixStudioState {
        // Eight emojis are requested: the first five go to the emoji row, and indices 5 to 7 feed
        // the input row. For example, with e0 to e7, emojiList holds e0 to e4; with text
        // suggestion on, inputList starts with e5, e6 and e7.
        val emojis = emojiRepository.getEmojis(8)
        // The size argument is only a capacity hint and does not limit the list.
        val emojiElements = ArrayList<EmojiElement>(CollectionUtils.collectionSizeOrDefault(emojis, 10))
        for (emoji in emojis) {
            emojiElements.add(EmojiElement(emoji))
        }
        val emojiList = DataLists.of(ListUtils3.take(emojiElements, 5))
        var suggestion: String? = null

        // Prefill order of precedence: non-empty text, then an emoji, then an image. An image is
        // online when it has an onlineUri and local otherwise. With API migration enabled, or with
        // no prefill arguments, there is no prefill. Every result is tagged PrefillSource.PREFILL.
        val prefill: ElementState? = if (!MixStudioSwitch.isMixStudioApiMigrationEnabled()) {
            val text = prefillState?.prefillText
            // Empty text falls through to the emoji check instead of producing an empty
            // TextElement.
            if (text != null && text.length > 0) {
                ElementState(TextElement(text), PrefillSource.PREFILL, 0, false)
            } else {
                val emoji = prefillState?.prefillEmoji
                if (emoji != null) {
                    ElementState(EmojiInputElement(emoji, 0), PrefillSource.PREFILL, 0, false)
                } else {
                    val imagePrefill = prefillState?.imagePrefill
                    if (imagePrefill != null) {
                        val onlineUri = imagePrefill.onlineUri
                        if (onlineUri != null) {
                            val onlineUrl = imagePrefill.onlineUrl
                            ElementState(
                                OnlineImageElement(null, null, onlineUri, onlineUrl, 3),
                                PrefillSource.PREFILL, 0, false
                            )
                        } else {
                            ElementState(
                                LocalImageElement(imagePrefill.prompt, imagePrefill.absolutePath, imagePrefill.localPath),
                                PrefillSource.PREFILL, 0, false
                            )
                        }
                    } else {
                        null
                    }
                }
            }
        } else {
            null
        }

        val unchanged = UnchangedState
        // With API migration enabled, both recent and friends stay UnchangedState; otherwise each
        // gets a load state bound to viewModelScope.
        val recentState = if (MixStudioSwitch.isMixStudioApiMigrationEnabled()) {
            unchanged
        } else {
            ScopedLoadState(viewModelScope)
        }
        val friendsState = if (MixStudioSwitch.isMixStudioApiMigrationEnabled()) {
            unchanged
        } else {
            // The friend UID list comes from the prefill arguments and is null when there are no
            // arguments or no friend info.
            FriendsLoadState(viewModelScope, prefillState?.friendsIDInfo?.friendUidList, true)
        }

        val inputList: DataList<*>
        // With text suggestion on, the input row holds three emojis, an entry and a spacer.
        // Otherwise it holds one emoji, an entry, a spacer, a text input and a trailing element.
        if (MixStudioSupportFlags.isTextSuggestionEnabled()) {
            val first = ListProtector.get(emojiElements, 5)
            val second = ListProtector.get(emojiElements, 6)
            val third = ListProtector.get(emojiElements, 7)
            inputList = DataList(first, second, third, EntryElement(), SpacerElement())
        } else {
            val first = ListProtector.get(emojiElements, 5)
            val entry = EntryElement()
            val spacer = SpacerElement()
            val element = prefill?.element
            // A text prefill seeds the input with its text; any other prefill, or none, gives an
            // empty TextInputElement.
            val textInput = if (prefill != null && element is TextElement) {
                PrefilledTextElement(element.text)
            } else {
                TextInputElement(0, null, null)
            }
            inputList = DataList(first, entry, spacer, textInput, TrailingElement())
        }

        val resetCardExposed = ValueHolder(false)
        // A suggestion is chosen only when the flag is on, the repository exists and it returns a
        // list. Otherwise suggestion stays null. A new random pick is made each time defaultState
        // runs.
        if (MixStudioSupportFlags.isTextSuggestionEnabled()) {
            val repository = pluggableSpi(TextSuggestionRepository::class.java)
            if (repository != null) {
                val texts = repository.getZhihuIPText()
                if (texts != null) {
                    suggestion = ListUtils3.random(texts, RandomSource.Default)
                }
            }
        }
        // The arguments are positional, so their order must match MixStudioState's constructor.
        return MixStudioState(
            unchanged,
            recentState,
            friendsState,
            unchanged,
            prefill,
            emojiList,
            inputList,
            false,
            false,
            resetCardExposed,
            suggestion
        )
    }

    /**
     * Replaces only prefillVisible; setState applies copy to the current state, so every other
     * field keeps its value.
     */
    fun setPrefillVisible(isVisible: Boolean) {
        setState {
            copy(prefillVisible = isVisible)
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // No sync job starts without a status repository.
        val repository = statusRepository ?: return
        // The job receives the repository and this view model, and is launched in viewModelScope
        // with the remaining arguments passed as given.
        CoroutineLauncher.launch(viewModelScope, null, null, StatusSyncJob(repository, this, null), 3)
    }

    /**
     * Swaps in a new recent load state and leaves the rest of the state unchanged; setFriendsState
     * does the same for friends.
     */
    fun setRecentState(state: LoadState<out List<ContentItem>>) {
        setState {
            copy(recentState = state)
        }
    }

    fun setFriendsState(state: LoadState<out List<ContentItem>>) {
        setState {
            copy(friendsState = state)
        }
    }
}
