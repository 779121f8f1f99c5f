/*
 * Loads service bio data for a live room inside an Assem view model, and dispatches UI events on
 * the view model's coroutine scope. fetchData builds the request inputs from the source registered
 * under "source_default_key" on the ability host in channel. Where that source lacks a value, it
 * falls back to the current Room from the global data channel. It then picks a cache strategy and
 * a repository and runs the load on the IO scheduler. Results go to SuccessConsumer, which also
 * gets this view model, the cache key and a shared bucket holder, and errors go to ErrorConsumer.
 * channel must be set before any source can be found.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.viewmodel;

import shared.AbilityHost;
import app.ui.BioAssemState;
import shared.BioCache;
import app.ui.BioPowerItem;
import shared.BioRemoteSource;
import shared.BioRepository;
import shared.BioRequest;
import app.ui.BioStatus;
import shared.BioUtils;
import app.ui.BioViewModelHolder;
import app.ui.BioViewState;
import shared.CacheKeys;
import shared.CoroutineLauncher;
import shared.DispatchEventBlock;
import shared.ErrorConsumer;
import shared.FetchStrategy;
import app.ui.IoScheduler;
import shared.LongRef;
import shared.ObjectRef;
import shared.RoomDataKey;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import shared.StateInitializer;
import shared.StateLazy;
import shared.SuccessConsumer;
import app.ui.ViewState;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServiceBioRevampOptSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PcsServiceBioVMV2 extends AssemViewModel {
    /**
     * Builds a BioViewModelHolder for this view model on first use; fetchData reads its state to
     * find the cache and repository.
     */
    public final StateLazy stateHolder = new StateLazy<>(true, new StateInitializer(this, BioViewModelHolder.class, null));
    /**
     * Ability host used to look up the default source; while it is null, loadSource yields null.
     */
    public AbilityHost channel;
    public BioStatus defaultSource;
    public final Set<Long> pendingIds = new LinkedHashSet<>();
    public boolean loadInProgress;

    @Override
    public final ViewState defaultState() {
        return new BioViewState(0);
    }

    /**
     * Looks the source up once and keeps it in defaultSource. A null result is not final: each
     * later call retries the lookup, so the source shows up once channel is set and the registry
     * holds it.
     */
    public final BioStatus loadSource() {
        if (defaultSource == null) {
            AbilityHost channelRef = channel;
            if (channelRef != null) {
                SourceHolder holder = SourceRegistry.lookup(channelRef, "source_default_key", BioStatus.class, null);
                defaultSource = holder != null ? (BioStatus) holder.getSource() : null;
            } else {
                defaultSource = null;
            }
        }
        return defaultSource;
    }

    public final void fetchData(boolean forceRefresh) {
        BioStatus statusData = loadSource();
        // A missing source counts as needsRefresh false.
        boolean isCheckedRoom = statusData != null ? statusData.needsRefresh : false;

        BioStatus statusRoom = isCheckedRoom ? loadSource() : null;
        // Bypassing the cache needs both needsRefresh and a non-blank source roomId; needsRefresh
        // true with roomId "12" gives true, and with roomId null gives false.
        boolean resolvedRefresh = isCheckedRoom
                && !BioUtils.isBlank(statusRoom != null ? statusRoom.roomId : null);

        DataChannelGlobal channel = DataChannelGlobal.INSTANCE;

        Room room = (Room) channel.get(RoomDataKey.class);

        BioStatus statusCtx = loadSource();
        // The source's secUid wins, then the room owner's secUid, then an empty string, so the
        // request never carries null here.
        String ownerSecUid;
        if (statusCtx != null && statusCtx.secUid != null) {
            ownerSecUid = statusCtx.secUid;
        } else {
            User owner = room != null ? room.getOwner() : null;
            String secUid = owner != null ? owner.getSecUid() : null;
            ownerSecUid = secUid != null ? secUid : "";
        }

        BioStatus statusIds = loadSource();
        // The room id uses the same order: the source value, then the Room's numeric id as text,
        // then an empty string.
        String roomIdStr = statusIds != null && statusIds.roomId != null
                ? statusIds.roomId
                : (room != null ? String.valueOf(room.getId()).toString() : "");

        BioStatus statusFlag = loadSource();
        boolean isOwner = statusFlag != null ? statusFlag.needsRefresh : false;

        // Cache only, bypass the cache for a known room, or read the cache before the remote
        BioStatus statusStrategy = loadSource();
        // cacheOnly outranks every other flag, and the remote setting only decides when neither
        // cacheOnly nor resolvedRefresh holds.
        FetchStrategy strategy = statusStrategy != null && statusStrategy.cacheOnly
                ? FetchStrategy.FETCH_FROM_CACHE_ONLY
                : (resolvedRefresh ? FetchStrategy.IGNORE_CACHE
                : (LivePcsServiceBioRevampOptSetting.INSTANCE.enableCatchInFlightRequest()
                ? FetchStrategy.FETCH_CACHE_THEN_CATCH_IN_FLIGHT_RESPONSE
                : FetchStrategy.FETCH_CACHE_THEN_FETCH_REMOTE));

        BioRequest request = new BioRequest(ownerSecUid, roomIdStr, isOwner, strategy);

        ObjectRef tag = new ObjectRef<>();
        // The cache key is built from the same secUid and room id as the request and handed to the
        // success callback.
        tag.element = CacheKeys.build(ownerSecUid, roomIdStr).toString();

        LongRef bucket = new LongRef();
        // Starts at -1 and is passed by reference to SuccessConsumer, so the callback works on one
        // shared mutable value.
        bucket.element = -1L;

        BioAssemState sta = ((BioViewModelHolder) stateHolder.getValue()).state;

        BioRepository repo;
        if (sta != null && sta.cache != null) {

            BioCache c = sta.cache;

            // A non-negative ttl creates one repository on the cache's data source and stores it
            // on the cache, so later fetches reuse it. A negative ttl takes the cache's lazy
            // repository, or a new remote-backed one if that yields null.
            if (c.ttl >= 0) {
                if (c.repository == null) {
                    c.repository = new BioRepository(c.dataSource);
                }
                repo = c.repository;
            } else {
                BioRepository tmp = (BioRepository) c.lazyRepository.getValue();
                repo = tmp != null ? tmp : new BioRepository(new BioRemoteSource());
            }
        } else {
            // Without a cache, every fetch gets a new remote-only repository.
            repo = new BioRepository(new BioRemoteSource());
        }

        // The subscription is tied to the view model's lifetime through disposeOnClear, and the
        // load is subscribed on the IO scheduler.
        disposeOnClear(repo.load(request)
                .subscribeOn(IoScheduler.io())
                .subscribe(
                        new SuccessConsumer(forceRefresh, this, tag, bucket),
                        new ErrorConsumer(this)
                ));
    }

    /**
     * Runs DispatchEventBlock for the event in the view model's coroutine scope, so the work is
     * bound to that scope rather than to the caller.
     */
    public final void dispatchEvent(BioPowerItem event) {
        kotlinx.coroutines.CoroutineScope scope = getAssemVMScope();

        DispatchEventBlock block = new DispatchEventBlock(event, this, null);

        CoroutineLauncher.launch(scope, null, null, block, 3);
    }
}
