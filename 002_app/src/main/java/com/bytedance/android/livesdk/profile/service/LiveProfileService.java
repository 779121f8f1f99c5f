/*
 * Builds live profile sheets, keeps a registry of field subscribers grouped by source type, and
 * manages a preload view model tied to a fragment. preloadProfile starts a fetch coroutine on that
 * view model's scope and keeps its job. updateFollowPair later patches follow data in the same
 * view model's caches, and clearPreloadCache empties them. createProfileSheet reads subscribers
 * through the service locator, turns each one into fields grouped by type, and then picks a tab
 * layout from those fields. initProfilePresenter fills the static weak references in
 * ProfileContextHolder, and clearProfileCache resets them along with the static ProfileCache map.
 */
package com.bytedance.android.livesdk.profile.service;

import app.ui.CoroutineLauncher;
import app.ui.ServiceLocator7;
import app.ui.SourceType;
import app.ui.ProfileSubscriber;
import app.ui.CreativeToolHolder;
import app.ui.ProfileContextHolder;
import app.ui.ProfileFetchCoroutine;
import app.ui.ProfileState;
import app.ui.ProfileCache;
import app.ui.GroupMemberLookup;
import app.ui.FollowButtonState;
import app.ui.ProfileTabsDefault;
import app.ui.ProfileTabsBase;
import app.ui.ProfileTabsLive;
import app.ui.RoomRoleInfo;
import app.ui.ProfileContext;
import app.ui.ProfileChannelHolder;
import app.ui.ProfileDefaults;
import app.ui.ProfileField2;
import app.ui.ProfileTracker2;
import app.ui.ProfileLinks;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.profile.service.ILiveProfileService;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.grouplive.datachannel.GroupLiveMemberList;
import com.bytedance.android.livesdk.model.message.MemberInfo;
import com.bytedance.android.livesdk.profile.dao.LiveProfilePreloadViewModel;
import com.bytedance.android.livesdk.profile.ui.LiveProfileSheet;
import com.bytedance.android.livesdk.ui.BaseFragment;
import com.bytedance.android.livesdk.usercard.TryModeLiveProfileDialog;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import anchor.AnchorIdProvider;

import webcast.api.room.GetRoomProfileCardResponse;

public class LiveProfileService implements ILiveProfileService {

    /**
     * Keyed by source type in insertion order, so createProfileSheet walks the types in the order
     * they were first registered on the map it reads.
     */
    public final Map<SourceType, List<ProfileSubscriber<?>>> subscribers = new LinkedHashMap<>();

    @Override
    public final void clearPreloadCache(BaseFragment fragment) {
        // The lookup can return null when the fragment has no preload view model; in that case
        // nothing is cleared.
        final LiveProfilePreloadViewModel viewModel = CreativeToolHolder.getViewModel(fragment, LiveProfilePreloadViewModel.class, null, null, false);
        if (viewModel != null) {
            // Dropping the room card state means a later updateFollowPair has no room state to
            // patch.
            viewModel.roomProfileState = null;
            viewModel.stateCache.trimToSize(-1);
        }
    }

    @Override
    public final FollowButtonState createFollowButtonState(ProfileContext profileContext, User user) {
        return new FollowButtonState(profileContext, user);
    }

    @Override
    public final void updateFollowPair(BaseFragment fragment, FollowPair followPair) {
        final LiveProfilePreloadViewModel viewModel = CreativeToolHolder.getViewModel(fragment, LiveProfilePreloadViewModel.class, null, null, false);
        if (viewModel != null) {
            
            // The first of three independent lookups, so one follow pair can update up to three
            // cached states. When the pair does not report a follow, followState is also set to 2.
            ProfileState directState = viewModel.stateCache.findByUserId(followPair.targetUserId);
            if (directState != null) {
                directState.followPair = followPair;
                if (!followPair.areFollowClient()) {
                    directState.followState = 2;
                }
            }
            
            // The room card state has no per-user key; it is matched through response, then data,
            // then user id, and any null link along that chain skips this step.
            ProfileState roomState = viewModel.roomProfileState;
            if (roomState != null) {
                final BaseResponse<GetRoomProfileCardResponse.ResponseData> response = roomState.response;
                if (response != null) {
                    final GetRoomProfileCardResponse.ResponseData data = response.data;
                    final User user;
                    if (data != null && (user = data.user) != null) {
                        if (user.getId() == followPair.targetUserId) {
                            // This reads the same roomProfileState field again, so it updates the
                            // state that was just matched.
                            final ProfileState cardState = viewModel.roomProfileState;
                            if (cardState != null) {
                                cardState.followPair = followPair;
                                
                                if (!followPair.areFollowClient()) {
                                    cardState.followState = 2;
                                }
                            }
                        }
                    }
                }
            }
            
            // followStateCache is checked on its own, even if the earlier caches already matched
            // the same user.
            ProfileState cardState = viewModel.followStateCache.findByUserId(followPair.targetUserId);
            if (cardState != null) {
                cardState.followPair = followPair;
                if (!followPair.areFollowClient()) {
                    cardState.followState = 2;
                }
            }
        }
    }

    @Override
    public final void preloadProfile(BaseFragment fragment, User user, Room room, boolean preloadFlag) {
        // A null user or room does nothing, since the owner comparison below needs both.
        if (null == user) {
            return;
        }
        if (null == room) {
            return;
        }

        final LiveProfilePreloadViewModel viewModel = CreativeToolHolder.getViewModel(fragment, LiveProfilePreloadViewModel.class, null, null, false);
        if (viewModel != null) {
            User owner = room.getOwner();
            // Preloading is skipped for the room owner's own profile, and also when the room has
            // no owner.
            if (owner != null && user.getId() != owner.getId()) {
                // Any earlier job gets LIZ(null) before the field is replaced, so the view model
                // only ever holds the most recent fetch job.
                if (viewModel.fetchJob != null) {
                    viewModel.fetchJob.LIZ(null);
                }
                viewModel.fetchJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ProfileFetchCoroutine(user, viewModel, room, preloadFlag, null), 3);
            }
        }
    }

    @Override
    public final void initProfilePresenter(Context context, BaseFragment fragment, DataChannel channel, boolean dialogType, LifecycleOwner lifecycleOwner) {
        // The presenter is created but not stored here.
        new LiveProfilePresenter(fragment, channel, dialogType, lifecycleOwner);
        
        // Weak references keep the holder from retaining the context or owner. A null context is
        // stored as null rather than as an empty reference.
        ProfileContextHolder.context = context != null ? new WeakReference<>(context) : null;
        ProfileContextHolder.ownerRef = new WeakReference<>(lifecycleOwner);
    }

    @Override
    public final TryModeLiveProfileDialog createTryModeDialog(long roomId, User user) {
        final TryModeLiveProfileDialog sheet = new TryModeLiveProfileDialog();
        sheet.roomId = roomId;
        sheet.user = user;
        // fetchModerator runs before the sheet is returned, so its fetch starts when the dialog is
        // created.
        sheet.fetchModerator(null);
        return sheet;
    }

    @Override
    public final void clearProfileCache() {
    // Both the cache map and the holder fields are static, so this clears state shared by every
    // open sheet.
    ProfileCache.cacheMap.clear();
        
        ProfileContextHolder.context = null;
    ProfileContextHolder.ownerRef = null;
    }

    @Override
    public final LiveProfileSheet createProfileSheet(Context context, DataChannel dataChannel, boolean isVertical, Room room, User user, long targetUserId, UserProfileEvent event) {
        final LiveProfileSheet sheet = new LiveProfileSheet();

        // Falls back to the signed-in user; user.getId() is called later. room, event and
        // dataChannel are used directly and must not be null.
        if (user == null) {
            user = (User)UserService.getInstance().user().getCurrentUser();
        }

        GroupMemberLookup memberLookup = (GroupMemberLookup) dataChannel.get(GroupLiveMemberList.class);
        boolean isSharedSeatUser = false;
        // The loop does not break; the flag is set if any member's userId equals targetUserId.
        if (memberLookup != null && memberLookup.members != null && !memberLookup.members.isEmpty()) {
            for (MemberInfo member : memberLookup.members) {
                if (targetUserId == member.userId) {
                    isSharedSeatUser = true;
                }
            }
        }

        long anchorId = room.getOwnerUserId();
        List<Long> linkRoomIds = ((IInteractService)ServiceLocator7.getService(IInteractService.class)).getLinkedRoomIds();
        List<Long> list = new ArrayList<>();
        for (Long linkRoomId : linkRoomIds) {
            if (linkRoomId.longValue() != room.getOwnerUserId()) {
                list.add(linkRoomId);
            }
        }

        // Link counts are looked up for both the viewer and the target, and both go into
        // RoomRoleInfo.
        int selfLinkCount = ((IInteractService)ServiceLocator7.getService(IInteractService.class)).getLinkCountByRoom(user.getId());
        int targetUserLinkCount = ((IInteractService)ServiceLocator7.getService(IInteractService.class)).getLinkCountByRoom(targetUserId);
        boolean enigma = event.isEnigma();
        final RoomRoleInfo roomInfo = new RoomRoleInfo(user, targetUserId, anchorId, list, selfLinkCount, targetUserLinkCount, isSharedSeatUser, enigma);
        String primaryId = AnchorIdProvider.getPrimaryId();
        String secondaryId = AnchorIdProvider.getSecondaryId();
        String tertiaryId = AnchorIdProvider.getTertiaryId();
        final ProfileLinks links = new ProfileLinks(primaryId, secondaryId, tertiaryId);
        // The sheet is passed in two argument positions.
        final ProfileContext profileContext = new ProfileContext(dataChannel, context, sheet, roomInfo, sheet, isVertical, room, user, targetUserId, event, links);
        profileContext.channelHolder = new ProfileChannelHolder(dataChannel);
        profileContext.defaults =  ProfileDefaults.INSTANCE;
        sheet.profileContext = profileContext;
        // Subscribers come from whichever ILiveProfileService the locator returns, not directly
        // from this instance's field.
        final ILiveProfileService profileService = ServiceLocator7.getService(ILiveProfileService.class);
        final Set<Map.Entry<SourceType, List<ProfileSubscriber<?>>>> entries = profileService.getSubscribers().entrySet();
        for (final Map.Entry<SourceType, List<ProfileSubscriber<?>>> entry : entries) {
            final SourceType sourceType = entry.getKey();
            final List<ProfileSubscriber<?>> value = entry.getValue();
            // Every registered type gets a list, even one that ends up empty because none of its
            // fields are visible.
            if (!sheet.fieldsByType.containsKey(sourceType)) {
                sheet.fieldsByType.put(sourceType, new ArrayList<>());
            }
            for (ProfileSubscriber<?> subscriber : value) {
                final ProfileContext sheetContext = sheet.profileContext;
                // The context is read again for each subscriber and skipped if it is null.
                if (null == sheetContext) {
                    continue;
                }
                final ProfileField2 field = subscriber.create(sheetContext);
                // Fields that report themselves not visible are created but dropped.
                if (field.isVisible()) {
                    final List<ProfileField2> fields = sheet.fieldsByType.get(sourceType);
                    if (null != fields) {
                        fields.add(field);
                    }
                }
            }
        }
        final ProfileContext sheetContext = sheet.profileContext;
        if (sheetContext != null) {
            ProfileTabsBase tabs;
            // roomInfo.flag selects ProfileTabsLive; otherwise ProfileTabsDefault is used. Both
            // receive the same collected fields.
            if (sheetContext.roomInfo.flag) {
                final List<ProfileField2> fields = sheet.collectFields();
                tabs = new ProfileTabsLive(sheetContext, fields);
            }
            else {
                final List<ProfileField2> fields = sheet.collectFields();
                tabs = new ProfileTabsDefault(sheetContext, fields);
            }
            sheet.tabs = tabs;
            sheet.cache = new ProfileCache(context);
            sheet.tracker = new ProfileTracker2(sheetContext);
        }
        return sheet;
    }

    @Override
    public final <T> void registerSubscriber(SourceType sourceType, ProfileSubscriber<T> subscriber) {
        // The list is created on first registration for a type. Registering the same subscriber
        // twice adds it twice.
        if (!subscribers.containsKey(sourceType)) {
            subscribers.put(sourceType, new ArrayList<>());
        }
        final List<ProfileSubscriber<?>> value = subscribers.get(sourceType);
        if (value != null) {
            value.add((ProfileSubscriber<?>) subscriber);
        }
    }

    @Override
    public final Map<SourceType, List<ProfileSubscriber<?>>> getSubscribers() {
        // Returns the live map, so changes made by callers affect later sheets.
        return subscribers;
    }
}
