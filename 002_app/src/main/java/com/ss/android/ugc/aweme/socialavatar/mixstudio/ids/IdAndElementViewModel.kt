/*
 * Holds the ID-and-element picker state for the social avatar mix studio and builds the rows of
 * elements it shows. Its dependencies (user id, element cache, logger and others) come from lazy
 * holders when the configured mode is negative. Otherwise they come from nullable fields that are
 * filled on first read. When the view model is prepared, it launches a task that prepares
 * elements, and readers such as totalElementCount and currentParam then read the current
 * IdAndElementState. buildElementRows turns one id type's elements into two shuffled emoji rows
 * plus a random text prompt, and throws IllegalArgumentException when any of these is missing.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.ids

import app.ui.AccountServiceHolder
import app.ui.AssemLazyValue
import app.ui.CampusSource
import app.ui.CollectionUtils
import app.ui.ContextLogger
import app.ui.CoroutineLauncher
import app.ui.DefaultPromptElement
import app.ui.ElementCache
import app.ui.ElementConfigViewModel
import app.ui.ElementGroup
import app.ui.ElementInput
import app.ui.ElementQuery
import app.ui.ElementRow
import app.ui.ElementRows
import app.ui.ElementSelectionValue
import app.ui.EmojiElement
import app.ui.EmojiItem
import app.ui.EmojiRowFactory
import app.ui.EmptyListHolder
import app.ui.EndElement
import app.ui.FixedElement
import app.ui.IdAndElementState
import app.ui.IdElement
import app.ui.IdLoadState
import app.ui.IdTypeElements
import app.ui.InitialSelection
import app.ui.IterableSizes
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.MapUtils
import app.ui.MixStudioSupportFlags
import app.ui.ParamSelection
import app.ui.PrepareElementsTask
import app.ui.RandomHolder
import app.ui.SelectionValue
import app.ui.StateFlowFactory
import app.ui.StateValue
import app.ui.StringBuilderUtils
import app.ui.TextPrompt
import app.ui.TextPromptElement
import app.ui.TrailingElement
import app.ui.ViewModelLookup
import app.ui.ViewModelState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.socialavatar.api.BatchSocialAvatarService
import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.ElementsRepository

class IdAndElementViewModel : AssemViewModel<ViewModelState>() {
  /**
   * These lateinit fields throw UninitializedPropertyAccessException if they are read before being
   * assigned.
   */
  lateinit var elementsRepository: ElementsRepository
  /**
   * The cached fields are used only when lazyMode is zero or positive; they start as null and are
   * set by the getters below.
   */
  var cachedUserId: String? = null
  var cachedElementCache: ElementCache? = null
  var cachedLogger: ContextLogger? = null
  lateinit var idSelectionCache: IdSelectionCache
  lateinit var batchService: BatchSocialAvatarService

  // A negative mode resolves dependencies through lazy holders; otherwise they are cached on first access
  val lazyMode: Int = LazyInitConfig.mode
  val elementConfigRepo =
    AssemLazyValue<ElementConfigViewModel>(true, ViewModelLookup(this, ElementConfigViewModel::class.java, null))
  /**
   * Each lazy holder exists only in negative mode and is null otherwise, so the getters call !!
   * only on that branch.
   */
  val elementsRepositoryLazy: LazyValue<ElementsRepository>? =
    if (lazyMode < 0) LazyFactory.create { ElementsRepository() } else null
  val batchServiceLazy: LazyValue<BatchSocialAvatarService>? =
    if (lazyMode < 0) LazyFactory.create { BatchSocialAvatarService.get() } else null
  val userIdLazy: LazyValue<String>? =
    if (lazyMode < 0) LazyFactory.create { AccountServiceHolder.userService().curUserId } else null
  val idSelectionCacheLazy: LazyValue<IdSelectionCache>? =
    if (lazyMode < 0) LazyFactory.create { IdSelectionCache() } else null
  val elementCacheLazy: LazyValue<ElementCache>? =
    if (lazyMode < 0) LazyFactory.create { ElementCache(assemVMScope) } else null
  val loggerLazy: LazyValue<ContextLogger>? =
    if (lazyMode < 0) LazyFactory.create { ContextLogger.factory.create(CampusSource.SOCIAL_AVATAR) } else null

  override fun defaultState(): ViewModelState {
    val initial = InitialSelection.EMPTY
    // Both selection flows start from the same InitialSelection.EMPTY value, alongside the INITIAL
    // load state and empty collections.
    return IdAndElementState(
      IdLoadState.INITIAL,
      EmptyListHolder.INSTANCE,
      StateFlowFactory.create(initial),
      LinkedHashMap<Any, Any>(),
      MapUtils.empty(),
      StateFlowFactory.create(initial),
      null
    )
  }

  val logger: ContextLogger
    get() {
      if (lazyMode < 0) {
        return loggerLazy!!.value
      }
      // The logger is created once on first read and reused; the same pattern backs userId and
      // elementCache.
      var logger = cachedLogger
      if (logger == null) {
        logger = ContextLogger.factory.create(CampusSource.SOCIAL_AVATAR)
        cachedLogger = logger
      }
      return logger
    }

  override fun onPrepared() {
    super.onPrepared()
    // Runs PrepareElementsTask in assemVMScope, so the task is tied to this view model's scope,
    // and only after the superclass has finished preparing.
    CoroutineLauncher.launch(assemVMScope, null, null, PrepareElementsTask(this, null), 3)
  }

  fun totalElementCount(): Int {
    // Adds up the item counts over all groups, for example groups of 3 and 5 items give 8, and no
    // groups give 0.
    var count = 0
    for (group in (getState_2() as IdAndElementState).groups) {
      count += group.items.size
    }
    return count
  }

  val userId: String
    get() {
      if (lazyMode < 0) {
        return userIdLazy!!.value
      }
      var userId = cachedUserId
      if (userId == null) {
        userId = AccountServiceHolder.userService().curUserId
        cachedUserId = userId
      }
      return userId
    }

  val elementCache: ElementCache
    get() {
      if (lazyMode < 0) {
        return elementCacheLazy!!.value
      }
      var cache = cachedElementCache
      if (cache == null) {
        cache = ElementCache(assemVMScope)
        cachedElementCache = cache
      }
      return cache
    }

  val currentParam: String?
    get() {
      val value = (getState_2() as IdAndElementState).selection.value as SelectionValue?
      val selection = ParamSelection.Companion.resolve(value, userId)
      return selection?.param
    }

  companion object {
    /** Finds the selection state of the element with the given id type and key. */
    @JvmStatic
    fun findElementState(idType: Int, key: String?, groups: List<ElementGroup>): StateValue<*>? {
      // Scans the groups in order and returns the first match, comparing only entries whose state
      // holds an ElementSelectionValue; it returns null when nothing matches.
      for (group in groups) {
        for (entry in group.items) {
          val state = entry.third as StateValue<*>
          val value = state.value as SelectionValue?
          if (value is ElementSelectionValue) {
            val element = value.element as IdElement
            if (element.idType == idType && element.key == key) {
              return state
            }
          }
        }
      }
      return null
    }

    @JvmStatic
    fun buildElementRows(idType: Int, input: ElementInput?, elementsByIdType: Map<Int, *>): ElementRows {
      val elements = elementsByIdType[idType] as IdTypeElements?
        ?: throw IllegalArgumentException(
          StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("Missing idType from elementsResponse: ").append(idType)
          )
        )
      // A missing id type fails first; any other type that is present except 0 fails here, because
      // only type 0 has a row builder.
      if (idType != 0) {
        throw IllegalArgumentException(
          StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("Illegal idType, cannot find element row builder: ").append(idType)
          )
        )
      }
      val featured = elements.query(ElementQuery(3, true))
      val candidates = ArrayList<Any?>(featured)
      // Fill up to eight candidates with other elements
      if (candidates.size < 8) {
        val missing = 8 - candidates.size
        candidates.addAll(ListUtils.take(CollectionUtils.shuffled(elements.query(ElementQuery(3, false))), missing))
      }
      // The merged list is shuffled again so featured items are not always first; only EmojiItem
      // entries survive, so other candidates can cause the shortage error below.
      val shuffled = CollectionUtils.shuffled(candidates)
      val emojiItems = ArrayList<EmojiItem>()
      for (item in shuffled) {
        if (item is EmojiItem) {
          emojiItems.add(item)
        }
      }
      val emojiElements = ArrayList<EmojiElement>(IterableSizes.sizeOrDefault(emojiItems, 10))
      for (item in emojiItems) {
        emojiElements.add(EmojiElement(item.emoji))
      }
      // At least eight are required because the second row reads indexes 5 to 7.
      if (emojiElements.size < 8) {
        throw IllegalArgumentException("Not enough emoji elements for SA.")
      }
      val emojiRow = EmojiRowFactory.build(emojiElements)
      // With the flag set, the second row takes emoji 5, 6 and 7; otherwise it takes emoji 5, then
      // a prompt element built from the input's text when it is a TextPrompt, or a default prompt.
      val secondRow = if (MixStudioSupportFlags.isEnabled()) {
        ElementRow(
          ListProtector.get(emojiElements, 5),
          ListProtector.get(emojiElements, 6),
          ListProtector.get(emojiElements, 7),
          FixedElement(),
          TrailingElement()
        )
      } else {
        ElementRow(
          ListProtector.get(emojiElements, 5),
          FixedElement(),
          TrailingElement(),
          if (input is TextPrompt) TextPromptElement(input.text) else DefaultPromptElement(0, null, null),
          EndElement()
        )
      }
      // One element is drawn at random; anything other than a TextPrompt ends in an exception.
      val prompt = ListUtils.randomElement(elements.query(ElementQuery(2, 2)), RandomHolder.Default)
      if (prompt is TextPrompt) {
        return ElementRows(emojiRow, secondRow, prompt.text)
      }
      throw IllegalArgumentException("Not enough text prompts")
    }
  }
}
