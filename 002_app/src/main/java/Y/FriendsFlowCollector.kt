/*
 * Routes values from several flows to per-screen handlers, and the handler is chosen by the branch
 * number fixed at construction, not by the value's type. Each branch casts owner, payload and the
 * emitted value to the types it expects. A collector built with one branch must therefore collect
 * a flow of the matching value type and be given the matching owner and payload, or emit throws
 * ClassCastException. Sync-state branches update view-model state, start platform syncs or show a
 * toast, and music branches rebuild a list and set its list state. The remaining branches forward
 * results to callbacks or to face-sticker handlers.
 */
package Y

import X.ActivityRelationHost
import X.AuthHandler
import X.DetailRepository
import X.Dispatchers2
import X.FindCtxManager
import X.FlowCollector
import X.ListLoadingState
import X.ListState
import X.MixListCallback
import X.MixResponseWrapper
import X.MusicCellItem
import X.MusicGroupFinder
import X.MusicSuccess
import X.NewFaceStickerTarget
import X.ResultEmpty
import X.ResultState
import X.ServiceLocator10
import X.ShareChannel2
import X.SyncEnvelope
import X.SyncState2
import X.SyncStateEvent
import X.SyncType2
import X.UnknownStateException
import X.consumeLogResult
import X.handleFaceStickerFailure
import X.handleFaceStickerSuccess
import X.launch
import X.parseCursor
import X.withContext
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageRootVM
import com.ss.android.ugc.aweme.music.search.SearchMusicListViewModel
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.relation.ffp.vm.FindFriendsPageVM
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecRequestViewModel
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean

// One collector shared by several screens; [branch] selects which handler runs.
class FriendsFlowCollector(
    private val owner: Any?,
    private val payload: Any?,
    private val branch: Int
) : FlowCollector<Any?> {
    /**
     * Runs once per emitted value. A branch outside 0 to 14 matches no case, so the value is
     * dropped without error. Branches 1 to 4, 6 and 14 dispatch on the value's runtime type, while
     * the other branches switch on a sync type carried by the value.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            // Branch 0 takes owner as an AuthHandler and payload as a FriendsEmptyPageRootVM. The
            // value must be a SyncEnvelope, and its state type picks between re-subscribing to
            // auth state (SYNC) and recording the connected channel (UPLOAD).
            0 -> {
                val envelope = value as SyncEnvelope
                when (envelope.state.type) {
                    SyncType2.SYNC -> {
                        // A null mainSection skips the launch. Only exceptions raised here, by the
                        // cast or by the launch call itself, reach the catch. Anything thrown
                        // inside subscribeAuthState runs later in the section's own scope.
                        try {
                            (payload as FriendsEmptyPageRootVM).mainSection?.let { section ->
                                section.scope.launch { section.subscribeAuthState() }
                            }
                        } catch (e: Exception) {
                            // Log.e returns an Int, which is handed to consumeLogResult, so the
                            // failure is only logged and does not propagate into the flow.
                            consumeLogResult(
                                Log.e(
                                    "_FriendsEmpty",
                                    "subscribeAuthState:" + e.message
                                )
                            )
                        }
                    }

                    SyncType2.UPLOAD -> {
                        // A null extras object falls back to false through the elvis operator.
                        val fromEmptyClick =
                            envelope.extras?.getBoolean("from_empty_click") ?: false
                        val visible = envelope.state.flags.connected
                        // Work happens only when connected and either the upload came from the
                        // empty-page click or the main section is pending. Because of
                        // short-circuiting, mainSection is dereferenced with !! only when
                        // fromEmptyClick is false, and a null section then throws
                        // NullPointerException.
                        if (visible && (fromEmptyClick || (payload as FriendsEmptyPageRootVM).mainSection!!.isPending)) {
                            val platform = owner as AuthHandler
                            // Any other AuthHandler value leaves the state untouched. This check
                            // also means the else arm of the mapping below cannot be reached from
                            // here.
                            if (platform == AuthHandler.CONTACT || platform == AuthHandler.FACEBOOK) {
                                payload as FriendsEmptyPageRootVM
                                // Maps the handler to its share channel, for example
                                // AuthHandler.FACEBOOK to ShareChannel2.FACEBOOK.
                                val channel = when (platform) {
                                    AuthHandler.CONTACT -> ShareChannel2.CONTACT
                                    AuthHandler.FACEBOOK -> ShareChannel2.FACEBOOK
                                    else -> error("unknown platform: $platform")
                                }
                                // The channel is recorded only while pendingState reports ready.
                                // Otherwise the upload leaves both selectedChannels and
                                // selectedChannel as they were.
                                if (payload.pendingState.isReady()) {
                                    // The contains check keeps selectedChannels free of duplicates
                                    // when the same platform uploads more than once.
                                    if (!payload.selectedChannels.contains(channel)) {
                                        payload.selectedChannels.add(channel)
                                    }
                                    // selectedChannel is assigned before runOnState because the
                                    // copy below reads payload.selectedChannel. Swapping the two
                                    // steps would publish the previous channel.
                                    payload.selectedChannel = channel
                                    payload.runOnState {
                                        it.copy(
                                            selectedChannel = payload.selectedChannel
                                        )
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Branches 1 and 2 serve a SearchMusicListViewModel with a MusicCellItem payload:
            // branch 1 pins the item's music group and branch 2 unpins it. A value that is neither
            // MusicSuccess nor ResultEmpty throws UnknownStateException.
            1 -> {
                when (value) {
                    is MusicSuccess -> {
                        (owner as SearchMusicListViewModel).isInitialized = false
                        val cellItem = payload as MusicCellItem
                        val pinnedMusicListModel =
                            (owner as SearchMusicListViewModel).getPinnedMusicList()
                        // A pinned list whose musicGroups is null gets an empty mutable list, so
                        // the insert below has a target. If getPinnedMusicList itself returns
                        // null, nothing is created and the later safe calls skip the insert.
                        if (pinnedMusicListModel?.musicGroups == null) {
                            owner.getPinnedMusicList()?.musicGroups = mutableListOf()
                        }

                        val pinnedMusic = owner.convertModelToMusic(cellItem.musicModel)
                        val musicGroups = owner.musicGroups
                        // The converted music is used only for its idStr, which is looked up among
                        // the owner's musicGroups. With no match, the pinned list is left
                        // unchanged.
                        val pinnedMusicGroup = MusicGroupFinder.findGroup(pinnedMusic.idStr, musicGroups)
                        if (pinnedMusicGroup != null) {
                            owner.getPinnedMusicList()?.musicGroups?.let {
                                // Index 0 is passed as the insert position, so a pinned list [A,
                                // B] that receives group C reads [C, A, B] afterwards.
                                ListProtector.add(it, 0, pinnedMusicGroup)
                            }
                        }
                        // The visible list is rebuilt after the pinned groups change, so it
                        // reflects the new order. listState is set to COMPLETE only after the
                        // items are in place.
                        val list = (owner as SearchMusicListViewModel).buildListItems()
                        (owner as SearchMusicListViewModel).listSetItems(list)
                        owner.setState { copy(listState = ListState.COMPLETE) }
                    }
                    is ResultEmpty -> {
                        (owner as SearchMusicListViewModel).setState {
                            // On an empty result the list shows ERROR, and isInitialized is
                            // cleared just as on the success path.
                            copy(listState = ListState.ERROR)
                        }
                        (owner as SearchMusicListViewModel).isInitialized = false
                    }
                    else -> throw UnknownStateException()
                }
            }
            // Unlike branch 1, this branch publishes COMPLETE and clears isInitialized before it
            // touches the pinned groups and rebuilds the list.
            2 -> {
                when (value) {
                    is MusicSuccess -> {
                        (owner as SearchMusicListViewModel).setState {
                            copy(listState = ListState.COMPLETE)
                        }
                        (owner as SearchMusicListViewModel).isInitialized = false
                        val musicCellViewModel = payload as MusicCellItem
                        val pinnedMusic = owner.convertModelToMusic(musicCellViewModel.musicModel)
                        val groups = owner.musicGroups
                        val postMusicGroup = MusicGroupFinder.findGroup(pinnedMusic.idStr, groups)
                        if (postMusicGroup != null) {
                            // Nothing is removed if no group matches the id or if the pinned list
                            // or its groups are null.
                            owner.getPinnedMusicList()?.musicGroups?.remove(postMusicGroup)
                        }
                        // The list is rebuilt from the owner's current groups after the removal,
                        // so the unpinned entry no longer appears.
                        val list = (owner as SearchMusicListViewModel).buildListItems()
                        owner.listSetItems(list)
                    }
                    is ResultEmpty -> {
                        (owner as SearchMusicListViewModel).setState {
                            copy(listState = ListState.ERROR)
                        }
                        (owner as SearchMusicListViewModel).isInitialized = false
                    }
                    else -> throw UnknownStateException()
                }
            }
            // Branches 3 and 4 serve an OriginMusicListViewModel. Branch 3 rebuilds the list with
            // the item as pinnedMusic and clears isLoading. Branch 4 rebuilds it with the item as
            // selectedMusic and leaves isLoading as it is.
            3 -> {
                when (value) {
                    is MusicSuccess -> {
                        (owner as OriginMusicListViewModel).isLoading = false
                        val musicCellViewModel = payload as MusicCellItem
                        val pinnedMusic = owner.convertModelToMusic(musicCellViewModel.musicModel)
                        // Only the pinnedMusic argument is named, so buildListItems uses its
                        // defaults for everything else.
                        val list = (owner as OriginMusicListViewModel).buildListItems(pinnedMusic = pinnedMusic)
                        (owner as OriginMusicListViewModel).listSetItems(list)
                        (owner as OriginMusicListViewModel).setState {
                            copy(listState = ListState.COMPLETE)
                        }
                    }
                    is ResultEmpty -> {
                        (owner as OriginMusicListViewModel).setState {
                            copy(listState = ListState.ERROR)
                        }
                        (owner as OriginMusicListViewModel).isLoading = false
                    }
                    else -> throw UnknownStateException()
                }
            }
            4 -> {
                when (value) {
                    is MusicSuccess -> {
                        val musicCellViewModel = payload as MusicCellItem
                        val pinnedMusic = (owner as OriginMusicListViewModel).convertModelToMusic(musicCellViewModel.musicModel)
                        // The same converted music is passed as selectedMusic rather than
                        // pinnedMusic, which is the only difference in list building from branch
                        // 3.
                        val list = owner.buildListItems(selectedMusic = pinnedMusic)
                        owner.listSetItems(list)
                        owner.setState {
                            copy(listState = ListState.COMPLETE)
                        }
                    }

                    is ResultEmpty -> {
                        (owner as OriginMusicListViewModel).setState {
                            // The error path sets ERROR and nothing else; unlike branch 3, no
                            // loading flag is cleared.
                            copy(listState = ListState.ERROR)
                        }
                    }

                    else -> throw UnknownStateException()
                }
            }
            // Branch 5 takes owner as a FindFriendsPageVM and payload as the AuthHandler. A
            // connected SYNC starts that platform's sync with the source string auto, and every
            // other sync type is ignored.
            5 -> {
                val envelope = value as SyncEnvelope
                when (envelope.state.type) {
                    SyncType2.SYNC -> {
                        val visible = envelope.state.flags.connected
                        if (visible) {
                            // This bare cast checks the owner's type up front, so a wrong owner
                            // fails before the platform is read.
                            owner as FindFriendsPageVM
                            val platform = payload as AuthHandler
                            val channel = when (platform) {
                                AuthHandler.FACEBOOK -> ShareChannel2.FACEBOOK
                                AuthHandler.CONTACT -> ShareChannel2.CONTACT
                                // EMAIL returns from emit without starting a sync. Any other
                                // unmapped handler throws IllegalStateException through error.
                                AuthHandler.EMAIL -> return
                                else -> error("unknown platform: $platform")
                            }
                            (owner as FindFriendsPageVM).startPlatformSync(channel, "auto")
                        }
                    }

                    else -> {}
                }
            }
            // Branch 6 forwards a mix-list result to owner as a MixListCallback and failures to
            // payload as a (Throwable) -> Unit. Either may be null, in which case the result is
            // dropped.
            6 -> {
                // This cast makes a value that is not a ResultState throw before any callback is
                // considered.
                value as ResultState
                when (value) {
                    is MusicSuccess -> {
                        // The success data must be a MixResponseWrapper, or the cast throws before
                        // the callback runs.
                        val wrapper = value.data as MixResponseWrapper
                        val callback = owner as MixListCallback?
                        val response = wrapper.response
                        // A null mixList is replaced with an empty list, and the cursor is parsed
                        // before the callback receives it along with hasMore.
                        callback?.invoke(
                            response.mixList ?: mutableListOf(),
                            response.hasMore,
                            response.cursor.parseCursor()
                        )
                    }
                    is DetailRepository -> {
                        // A DetailRepository value passes its own error through unchanged. Any
                        // other ResultState subtype reports a generic Exception instead.
                        val callback = payload as ((Throwable) -> Unit)?
                        callback?.invoke(value.error)
                    }
                    else -> {
                        val callback = payload as ((Throwable) -> Unit)?
                        callback?.invoke(Exception("Unknown Error"))
                    }
                }
            }
            // Branch 7 maps a SyncState2 onto the loading state of a SocialRecRequestViewModel,
            // with payload as the AuthHandler. Sync types other than SYNC, UPLOAD and REQUEST are
            // ignored.
            7 -> {
                val state = value as SyncState2
                when (state.type) {
                    SyncType2.SYNC -> {
                        // A connected SYNC applies mapPlatform for the handler and then sets
                        // isReady. A disconnected SYNC shows EMPTY and leaves isReady unchanged.
                        val visible = state.flags.connected
                        if (visible) {
                            val platform = payload as AuthHandler
                            (owner as SocialRecRequestViewModel).setState {
                                mapPlatform(
                                    platform
                                )
                            }
                            (owner as SocialRecRequestViewModel).isReady = true
                        } else {
                            (owner as SocialRecRequestViewModel).setState {
                                copy(loadingState = ListLoadingState.EMPTY)
                            }
                        }
                    }

                    SyncType2.UPLOAD -> {
                        val visible = state.flags.connected
                        if (visible) {
                            (owner as SocialRecRequestViewModel).setState {
                                // A connected UPLOAD publishes LOADING first, then the mapPlatform
                                // state, as two separate setState calls. isReady is not touched on
                                // this path.
                                copy(loadingState = ListLoadingState.LOADING)
                            }
                            val platform = payload as AuthHandler
                            (owner as SocialRecRequestViewModel).setState {
                                mapPlatform(
                                    platform
                                )
                            }
                        } else {
                            (owner as SocialRecRequestViewModel).setState {
                                copy(loadingState = ListLoadingState.EMPTY)
                            }
                        }
                    }

                    // REQUEST reacts only to a disconnect by setting ERROR. A connected REQUEST
                    // leaves the state unchanged.
                    SyncType2.REQUEST -> {
                        val visible = state.flags.connected
                        if (!visible) {
                            (owner as SocialRecRequestViewModel).setState {
                                copy(loadingState = ListLoadingState.ERROR)
                            }
                        }
                    }

                    else -> {}
                }
            }
            // Branches 8 to 13 share one shape: only SYNC is handled. When connected, a
            // SyncStateEvent goes to the current find-context model if one exists. When
            // disconnected, a toast is built from owner as a Context and payload as a
            // LifecycleOwner.
            8 -> {
                val state = value as SyncState2
                if (state.type == SyncType2.SYNC) {
                    if (state.flags.connected) {
                        // Branch 8 tags the event contact. It also records kind 1 with the current
                        // time in the relation tracker and disables the EMAIL handler resolved
                        // from ServiceLocator10.
                        FindCtxManager.currentModel?.dispatchResult(
                            SyncStateEvent("contact", false)
                        )
                        ActivityRelationHost.instance.tracker()
                            .record(1, System.currentTimeMillis())
                        ServiceLocator10.instance.resolve(AuthHandler.EMAIL)
                            .setEnabled(false)
                    } else {
                        // showToast may return null, in which case nothing is shown. The text
                        // comes from the same resource id used by every toast in branches 8 to 13.
                        val toast = FindCtxManager.showToast(
                            owner as Context,
                            payload as LifecycleOwner
                        )
                        if (toast != null) {
                            toast.setText(2131835025)
                            toast.show()
                        }
                    }
                }
            }
            // Branch 9 differs from branch 8 in tagging the event mlbb and in skipping both the
            // tracker record and the EMAIL step.
            9 -> {
                val state = value as SyncState2
                if (state.type == SyncType2.SYNC) {
                    if (state.flags.connected) {
                        FindCtxManager.currentModel?.dispatchResult(
                            SyncStateEvent("mlbb", false)
                        )
                    } else {
                        val toastHandler = FindCtxManager.showToast(
                            owner as Context,
                            payload as LifecycleOwner
                        )
                        if (toastHandler != null) {
                            toastHandler.setText(2131835025)
                            toastHandler.show()
                        }
                    }
                }
            }
            // Branch 10 adds a flags.enabled gate: when it is false nothing happens, connected or
            // not. Its event passes true as the second argument, where branches 8, 9, 11, 12 and
            // 13 pass false.
            10 -> {
                val state = value as SyncState2
                if (state.type == SyncType2.SYNC) {
                    if (state.flags.enabled) {
                        if (state.flags.connected) {
                            FindCtxManager.currentModel?.dispatchResult(
                                SyncStateEvent("mlbb", true)
                            )
                        } else {
                            val toast = FindCtxManager.showToast(
                                owner as Context,
                                payload as LifecycleOwner
                            )
                            if (toast != null) {
                                toast.setText(2131835025)
                                toast.show()
                            }
                        }
                    }
                }
            }
            // Branches 11 and 13 do the same work as branch 9.
            11 -> {
                val state = value as SyncState2
                if (state.type == SyncType2.SYNC) {
                    if (state.flags.connected) {
                        FindCtxManager.currentModel?.dispatchResult(
                            SyncStateEvent("mlbb", false)
                        )
                    } else {
                        val toast = FindCtxManager.showToast(
                            owner as Context,
                            payload as LifecycleOwner
                        )
                        if (toast != null) {
                            toast.setText(2131835025)
                            toast.show()
                        }
                    }
                }
            }
            // Branch 12 tags the event facebook and records kind 2 in the tracker, without
            // touching the EMAIL handler.
            12 -> {
                val state = value as SyncState2
                if (state.type == SyncType2.SYNC) {
                    if (state.flags.connected) {
                        FindCtxManager.currentModel?.dispatchResult(
                            SyncStateEvent("facebook", false)
                        )
                        ActivityRelationHost.instance.tracker()
                            .record(2, System.currentTimeMillis())
                    } else {
                        val toast = FindCtxManager.showToast(
                            owner as Context,
                            payload as LifecycleOwner
                        )
                        if (toast != null) {
                            toast.setText(2131835025)
                            toast.show()
                        }
                    }
                }
            }
            13 -> {
                val state = value as SyncState2
                if (state.type == SyncType2.SYNC) {
                    if (state.flags.connected) {
                        FindCtxManager.currentModel?.dispatchResult(
                            SyncStateEvent("mlbb", false)
                        )
                    } else {
                        val toast = FindCtxManager.showToast(
                            owner as Context,
                            payload as LifecycleOwner
                        )
                        if (toast != null) {
                            toast.setText(2131835025)
                            toast.show()
                        }
                    }
                }

            }
            // Branch 14 hands face-sticker results to the success or failure handler, with owner
            // as a NewFaceStickerTarget and payload as a NewFaceStickerBean. Other ResultState
            // subtypes are ignored.
            14 -> {
                value as ResultState
                when (value) {
                    is MusicSuccess -> {
                        val target = owner as NewFaceStickerTarget
                        val bean = payload as NewFaceStickerBean
                        // The casts run before the switch to Dispatchers2.IO, so a type mismatch
                        // fails on the collecting coroutine rather than inside the IO block.
                        withContext(Dispatchers2.IO) {
                            handleFaceStickerSuccess(
                                value,
                                target,
                                bean
                            )
                        }
                    }
                    is DetailRepository -> {
                        // The failure path casts payload before owner, the reverse of the success
                        // path, so which mismatch is reported first depends on the result type.
                        val bean = payload as NewFaceStickerBean
                        val target = owner as NewFaceStickerTarget
                        withContext(Dispatchers2.IO) {
                            handleFaceStickerFailure(
                                value,
                                target,
                                bean
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
