/*
 * A feed cell that hosts a nested, horizontally scrollable list of recommended users inside the
 * outer feed list. When the item view is created, it finds the inner PowerListView, adds a spacing
 * decoration, builds the rec-user chunk once through RelationServiceProvider, then adds and binds
 * that chunk to the inner list. Attach and detach link the inner list into the parent
 * FriendsNestedRecyclerView for nested scrolling and notify FriendsV3RecListAbility. Bind and
 * unbind scroll back to the top and add or remove the chunk listener. A pending-reset switch
 * triggers a one-shot reset on the next bind. The cell is also its own DI scope and
 * ViewModelStoreOwner.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.recuser

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import Y.ScrollListener2
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import di.FragmentScopes
import online.lihon.tiktok.R
import shared.AbilityHost
import shared.AbilityLocator
import app.ui.ChunkBuilder
import app.ui.ChunkListenerImpl
import shared.ChunkParams
import app.ui.ContainerUtils
import app.ui.DebugConfig6
import shared.DetailedUserCardChunk
import app.ui.FriendsNestedRecyclerView
import app.ui.FriendsPresenter
import app.ui.FriendsV3Switches
import app.ui.ListItem2
import app.ui.ListUtils
import app.ui.PowerListView
import app.ui.PresenterRef
import shared.RecUserCellConfig
import app.ui.RecUserChunkType
import app.ui.RelationServiceProvider
import app.ui.ScopedCell
import shared.SimpleUserCardChunk
import app.ui.SpacingDecoration4
import shared.UserCardFeedChunk
import shared.UserCardGridChunk
import shared.UserCardListChunk
import app.ui.ViewHostResolver
import app.ui.ViewModelStoreOwnerImpl
import shared.ViewUtils

class FriendsV3BottomRecUserListCell : PowerCell<ListItem2>(), ScopedCell {
   var feedListAbility: FriendsV3FeedListAbility? = null
   var recUserCellChunk: PresenterRef? = null
   var recyclerView: PowerListView? = null
   var parentContainer: FriendsNestedRecyclerView? = null
   var itemDecoration: SpacingDecoration4? = null
   val featureValue: Int = RecUserCellConfig.value
   val viewModelStore = ViewModelStore()
   val viewModelStoreOwnerImpl: ViewModelStoreOwner = ViewModelStoreOwnerImpl(this)
   val chunkListener = ChunkListenerImpl(this)
   /**
    * Created only when RecUserCellConfig gives a negative value; otherwise null, and the fragment
    * lookup is never deferred.
    */
   val lazyFallback = if (featureValue < 0) lazy { getCurrentFragment() } else null
   /**
    * Item count above which adjustItemHeight switches the cell from wrap-content to match-parent
    * height.
    */
   val collapseThreshold: Int = 5

   override fun getDiScope(): AbilityHost {
      return FragmentScopes.scopeOf(this)
   }

   override fun getViewModelStoreOwner(): ViewModelStoreOwner {
      return viewModelStoreOwnerImpl
   }

   override fun getLayoutId(): Int {
      return R.layout.cdm
   }

   override fun onItemViewCreated() {
      super.onItemViewCreated()
      val listView = itemView.findViewById<PowerListView>(R.id.j43)
      recyclerView = listView
      if (listView != null) {
         // Tags the inner list with the enclosing container so code holding only the view can
         // reach it.
         listView.setTag(R.id.snm, ContainerUtils.findContainer(this))
      }

      val decoration = SpacingDecoration4(itemView.context)
      itemDecoration = decoration
      val decoratedView = recyclerView
      if (decoratedView != null) {
         decoratedView.addItemDecoration(decoration)
      }

      if (recyclerView != null) {
         // The chunk is built only once per cell; later calls reuse it and skip creation when no
         // current fragment exists.
         if (recUserCellChunk == null) {
            val currentFragment = getCurrentFragment()
            if (currentFragment != null) {
               val host = ViewHostResolver.resolveHost(currentFragment, null)
               val builder = ChunkBuilder(fragment = currentFragment, host = host)
               builder.setChunkTypes { emptyList() }
               builder.setExtraTypes { emptyList() }
               builder.setMaxCountProvider { -1 }
               val service = RelationServiceProvider.get()
               val loadConfig = builder.loadConfig
               // Unset prefetch threshold: page size minus 10, but at least 5
               if (loadConfig.prefetchThreshold == -1) {
                  // Example: a page size of 20 gives 10, while a page size of 12 gives 2, which is
                  // raised to 5.
                  val threshold = builder.uiConfig.pageSize - 10
                  loadConfig.prefetchThreshold = if (threshold < 5) 5 else threshold
               }
               val chunkClass = PresenterRef::class
               // For the rec-user and list chunk classes, nested scrolling defaults to on unless
               // the config already set it.
               if (chunkClass != DetailedUserCardChunk::class
                  && chunkClass != SimpleUserCardChunk::class
                  && (chunkClass == PresenterRef::class || chunkClass == UserCardListChunk::class)) {
                  val uiConfig = builder.uiConfig
                  if (uiConfig.nestedScrollEnabled == null) {
                     uiConfig.nestedScrollEnabled = true
                  }
               }
               val params = ChunkParams(
                  builder.container,
                  builder.fragment,
                  builder.host,
                  builder.callbacks,
                  builder.loadConfig,
                  builder.eventConfig,
                  builder.uiConfig,
                  null,
                  builder.onCreated
               )
               // The service creates the chunk matching the requested chunk class
               val layout: Any? = when (PresenterRef::class) {
                  DetailedUserCardChunk::class -> service.createCardChunk(params, 1).layout
                  SimpleUserCardChunk::class -> service.createCardChunk(params, 0).layout
                  PresenterRef::class -> service.createRecUserChunk(params)
                  UserCardListChunk::class -> service.createListChunk(params)
                  UserCardGridChunk::class -> service.createGridChunk(params)
                  UserCardFeedChunk::class -> service.createFeedChunk(params)
                  else -> error("type is error!")
               }
               // The factory result must be a PresenterRef, since the rest of the cell casts it to
               // FriendsPresenter.
               recUserCellChunk = layout as PresenterRef
            }
         }

         val currentChunk = recUserCellChunk
         if (currentChunk != null) {
            val chunkListView = recyclerView
            val allChunks = chunkListView?.getAllChunks()
            // Adds the chunk only if the list does not already hold it, so re-created views do not
            // get it twice.
            if (chunkListView == null || allChunks == null || !allChunks.contains(currentChunk)) {
               val targetView = recyclerView
               if (targetView != null) {
                  targetView.addChunk(currentChunk)
               }

               val presenter = recUserCellChunk
               if (presenter != null) {
                  (presenter as FriendsPresenter).bindRecyclerView(null)
               }
            }

            val chunk = recUserCellChunk
            if (chunk != null) {
               val chunkAdapter = chunk.getChunkAdapter()
               if (chunkAdapter != null) {
                  val boundView = recyclerView
                  if (boundView != null) {
                     // Binds the chunk's adapter at its own chunk index so the inner list shows
                     // its items.
                     boundView.chunkManager.bindChunk(chunkAdapter, chunk, chunk.chunkIndex)
                  }
               }
            }
         }
      }
   }

   override fun onViewAttachedToWindow() {
      super.onViewAttachedToWindow()
      recyclerView = itemView.findViewById(R.id.j43)
      // If the parent is not a FriendsNestedRecyclerView, nested-scroll wiring and the ability
      // callback are both skipped.
      val parent = itemView.parent as? FriendsNestedRecyclerView
      parentContainer = parent
      val rv = recyclerView
      if (rv != null && parent != null) {
         parent.innerRecyclerView = rv
         rv.addOnScrollListener(ScrollListener2(parent))
         // The ability is looked up from the cell's container and may be absent, in which case
         // nothing is notified.
         val ability = AbilityLocator.find(ContainerUtils.findContainer(this), FriendsV3RecListAbility::class.java, null)
         if (ability != null) {
            ability.onRecListAttached()
         }
      }
   }

   override fun onViewDetachedFromWindow() {
      val rv = recyclerView
      if (rv != null) {
         val ability = AbilityLocator.find(ContainerUtils.findContainer(this), FriendsV3RecListAbility::class.java, null)
         if (ability != null) {
            ability.onRecListDetached()
         }

         val innerParent = parentContainer
         // Clears the parent's link only if it still points at this list, so another cell's inner
         // list is left untouched.
         if (innerParent != null && innerParent.innerRecyclerView == rv) {
            innerParent.innerRecyclerView = null
            innerParent.innerScrollState = 0
         }
      }

      // The superclass runs after this cleanup, so the parent never keeps a reference to a
      // detached list.
      super.onViewDetachedFromWindow()
   }

   override fun unBind() {
      super.unBind()
      val rv = recyclerView
      if (rv != null) {
         // Unbinding reverses onBindItemView by resetting scroll and removing the listener, so a
         // recycled cell does not start mid-list or notify twice.
         rv.scrollToPosition(0)
      }

      val chunk = recUserCellChunk
      if (chunk != null) {
         (chunk as FriendsPresenter).removeChunkListener(chunkListener)
      }
   }

   fun adjustItemHeight(dataSize: Int) {
      val lp = itemView.layoutParams ?: return
      if (lp !is RecyclerView.LayoutParams) {
         return
      }
      // Fill the parent when there are more items than the threshold, otherwise wrap content
      val targetHeight = if (dataSize > collapseThreshold) -1 else -2
      // Layout params are applied again only when the height actually changes, which avoids
      // needless layout passes.
      if (lp.height != targetHeight) {
         lp.height = targetHeight
         ViewUtils.applyLayoutParams(itemView, lp)
      }
   }

   override fun onBindItemView(item: ListItem2) {
      super.onBindItemView(item)
      val rv = recyclerView
      if (rv != null) {
         rv.scrollToPosition(0)
      }

      val chunk = recUserCellChunk
      if (chunk != null) {
         (chunk as FriendsPresenter).addChunkListener(chunkListener)
      }

      // A one-shot request: the chunk is reset, auto-load is turned off, and a debug-selected
      // chunk may be highlighted; the flag is then cleared so later binds skip this.
      if (FriendsV3Switches.pendingReset) {
         val resetChunk = recUserCellChunk
         if (resetChunk != null) {
            (resetChunk as FriendsPresenter).reset()
         }

         val autoLoadChunk = recUserCellChunk
         if (autoLoadChunk != null) {
            (autoLoadChunk as FriendsPresenter).setAutoLoad(false)
         }

         val targetChunkClass = DebugConfig6.instance.getPendingChunkClass()
         if (targetChunkClass is Class<*>) {
            val listView = recyclerView
            // Yields -1 when there is no inner list; that value is still passed to the decoration
            // as the highlighted position.
            val position = if (listView != null) listView.indexOfChunk(RecUserChunkType::class.java, targetChunkClass) else -1
            val decoration = itemDecoration
            if (decoration != null) {
               decoration.highlightPositions = ListUtils.listOf(position)
            }
         }

         FriendsV3Switches.pendingReset = false
      }
   }
}
