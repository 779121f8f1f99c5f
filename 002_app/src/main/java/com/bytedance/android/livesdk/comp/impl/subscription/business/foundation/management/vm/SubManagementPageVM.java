/*
 * Holds state for the subscription management page: a lazily resolved SubSettings, a loader built
 * over a SubSource, and a list of route handlers. refreshSubscriptions takes the operator from the
 * loader, builds an observable from the settings id and tag, and subscribes success and error
 * callbacks bound to the view model. updateSubOnlyLiveSetting posts a show event and syncs
 * subOnlyLive with the gate. It posts an update event only when the stored value differs or no
 * settings exist. handle routes by URI path. settingsSource must be set before getSettings can
 * find anything.
 */
package com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.vm;

import X.AbilityHost;
import X.AlbumResponseLoader;
import X.EventPayload;
import X.EventRecord;
import X.LiveRouteRequest;
import X.OperatorHolder;
import X.RouteHandler;
import X.RouteHandlersFactory;
import X.RouteMatcher;
import X.SourceHolder;
import X.SourceRegistry;
import X.SubOnlyLiveGate;
import X.SubOperator;
import X.SubScribeError;
import X.SubScribeSuccess;
import X.SubSettings;
import X.SubSource;
import X.SubState;
import X.TimedEventBus;
import X.ViewState;
import X._02pJ;
import X._02pL;
import X._02um;

import android.content.Context;
import android.net.Uri;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SubManagementPageVM
        extends AssemViewModel
        implements RouteHandler {

    /**
     * Built once over a fresh SubSource. refreshSubscriptions casts its value to OperatorHolder
     * and the operator to SubOperator, so both must hold.
     */
    public final AlbumResponseLoader responseLoader;
    /**
     * getSettings searches here. While it is null, settings stay null.
     */
    public AbilityHost settingsSource;
    /**
     * Cache for getSettings. Once non-null it is never looked up again, even if settingsSource
     * changes.
     */
    public SubSettings settings;
    /**
     * handle reads its value as a List whose elements act both as RouteMatcher and RouteHandler.
     */
    public final _02pL routeHandlers;

    public SubManagementPageVM() {
        SubSource source = new SubSource();

        responseLoader = new AlbumResponseLoader(
                this,
                source
        );

        routeHandlers = _02pJ.LIZIZ(
                new RouteHandlersFactory(
                        this
                )
        );
    }

    /**
     * Missing settings fall back to id 0 and an empty tag. For example, settings with id 42 and a
     * null tag give createObservable(42, ""). A null observable means nothing is subscribed.
     */
    public static void refreshSubscriptions(
            SubManagementPageVM vm
    ) {
        SubOperator operator =
                (SubOperator) ((OperatorHolder) vm.responseLoader.getValue())
                        .getOperator();

        SubSettings settings =
                vm.getSettings();

        String tag =
                settings == null || settings.tag == null
                        ? ""
                        : settings.tag;

        SubSettings settings2 =
                vm.getSettings();

        _02um observable =
                operator.createObservable(
                        settings2 != null ? settings2.id : 0,
                        tag
                );

        if (observable != null) {
            SubScribeSuccess subscribeNext =
                    new SubScribeSuccess<>(
                            vm,
                            null
                    );

            SubScribeError subscribeError =
                    new SubScribeError<>(
                            vm,
                            null
                    );

            // Both callbacks hold this view model, so results and errors are delivered back to it.
            observable.LJJZ(
                    subscribeNext,
                    subscribeError
            );
        }
    }

    @Override
    public ViewState defaultState() {
        // Both SubState fields start null.
        return new SubState(
                null,
                null
        );
    }

    /**
     * Looks up SubSettings under source_default_key. A failed lookup leaves settings null, so the
     * next call searches again instead of caching the miss.
     */
    public final SubSettings getSettings() {
        if (settings == null) {
            AbilityHost source = settingsSource;
            settings = null;

            if (source != null) {
                SourceHolder holder = SourceRegistry.find(source, "source_default_key", SubSettings.class, null);
                settings = holder != null ? (SubSettings) holder.getSource() : null;
            }

        }
        return settings;
    }

    public final void updateSubOnlyLiveSetting() {
        try {
            // Posted on every call, before the early return, so it fires even when nothing
            // changes.
            TimedEventBus.post(new EventRecord(System.currentTimeMillis(), null, "ON_SUB_MANAGEMENT_SHOW"));
            // The gate becomes 1 or 0 to compare with the stored Integer. For example, stored 1
            // with the gate on returns early and posts no update.
            int enabled = SubOnlyLiveGate.isEnabled() ? 1 : 0;
            SubSettings settings = getSettings();
            if (settings != null) {
                Integer subOnlyLive = settings.subOnlyLive;
                if (subOnlyLive != null && subOnlyLive.intValue() == enabled) {
                    return;
                }
            }

            // With null settings only this write is skipped. The update event below is still
            // posted.
            SubSettings settings2 = getSettings();
            if (settings2 != null) {
                settings2.subOnlyLive = enabled;
            }


            long timestamp = System.currentTimeMillis();
            JSONObject data = new JSONObject();
            data.put("sub_only_live", enabled);
            EventPayload eventData = new EventPayload(data);
            String event = "ON_SUB_ONLY_LIVE_SETTINGS_UPDATE";
            TimedEventBus.post(new EventRecord(timestamp, eventData, event));
        } catch (Throwable th) {
            // Any throwable, including a JSONException from put, leaves unchanged through rethrow.
            // The throw here is never reached because rethrow always throws.
            throw rethrow(th);
        }
    }

    @Override
    public boolean handle(Context context, LiveRouteRequest request, Map<String, String> stringStringMap) {
        // A request without a URI is rejected.
        Uri uri = request.uri;
        if (uri == null) {
            return false;
        }

        Object obj;
        // The first handler whose matcher accepts the path wins, so list order decides between
        // overlapping matchers. No match and a handler returning false both give false.
        Iterator iterator = ((List) routeHandlers.getValue()).iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (((RouteMatcher) next).matches(uri.getPath())) {
                    obj = next;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        RouteHandler handler = (RouteHandler) obj;
        return (handler != null && handler.handle(context, request, stringStringMap));
    }

    // Rethrows any throwable unchanged, bypassing checked-exception declarations
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException is raised here.
        throw (T) thrown;
    }
}
