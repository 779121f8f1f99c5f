/*
 * Runnable that sends the play_6s event for the delegate's aweme through AdLogHelper and a draw_ad
 * event builder carrying the current play position. For ad awemes, it also reports play_6s to the
 * search ad tracker and triggers the search detail module. It checks no set of already tracked
 * events, so every run sends again. run wraps the work in a trace section and the
 * swallow-or-rethrow guard.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.commercialize.search.service.ISearchAdMainService;
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

    public final class Play6sMobTask implements Runnable {
        public final CommerceVideoDelegateKt delegate;

        public Play6sMobTask(CommerceVideoDelegateKt commerceVideoDelegateKt) {
            this.delegate = commerceVideoDelegateKt;
        }

        public final void sendPlay6sMob() {
            CommerceVideoDelegateKt commerceVideoDelegateKt = this.delegate;
            // The position is read once at the start, so the duration parameter reflects when the
            // task began rather than when submit runs.
            long currentPosition = commerceVideoDelegateKt.playTaskManager.getCurrentPosition();
            StringBuilder obtain = StringBuilderUtils.obtain();
            obtain.append("6s mob task, ");
            Aweme aweme = commerceVideoDelegateKt.aweme;
            obtain.append(aweme != null ? AwemeExtKt.getAwemeRawAdIdStr(aweme) : null);
            StringBuilderUtils.release(obtain);
            Context context = commerceVideoDelegateKt.context;
            Aweme eventAweme = commerceVideoDelegateKt.aweme;
            AdLogHelper.sendEvent(context, "play_6s", eventAweme, AdLogHelper.buildEventParams(context, eventAweme));
            Aweme monitorAweme = commerceVideoDelegateKt.aweme;
            // A null aweme still produces the event, with a null raw ad passed to the builder.
            EventBuilder create = EventBuilderFactory.create("draw_ad", "play_6s", monitorAweme != null ? monitorAweme.getAwemeRawAd() : null);
            // is_backfilled is fixed at 0 on this path, and duration is the position read above.
            create.addParam(0, "is_backfilled");
            create.addParam(currentPosition, "duration");
            // Track params are appended after the fixed params and before submit, so anything the
            // delegate adds is part of the submitted event.
            commerceVideoDelegateKt.appendTrackParams(create);
            create.submit();
            Aweme searchAweme = commerceVideoDelegateKt.aweme;
            // The search tracker and detail module are touched only for a non-null aweme that
            // AwemeFlags marks as an ad. An absent detail module leaves just the tracker report.
            if (searchAweme != null && AwemeFlags.isAdAweme(searchAweme)) {
                ServiceManager.get().getService(ISearchAdMainService.class).getAdTracker().report(commerceVideoDelegateKt.aweme, "play_6s");
                SearchAdDetailModule searchAdDetailModule = commerceVideoDelegateKt.searchAdDetailModule;
                if (searchAdDetailModule != null) {
                    searchAdDetailModule.onTrigger(SearchAdDetailTrigger.PLAY_6S);
                }
            }
        }

        @Override // java.lang.Runnable
        public final void run() {
            TraceHelper.begin("CommerceVideoDelegateKt@740c.initPlayProgressTrack$2");
            try {
                sendPlay6sMob();
            } catch (Throwable e) {
                if (!ExceptionGuard.shouldSwallow(e)) {
                    throw e;
                }
            }
            TraceHelper.end("CommerceVideoDelegateKt@740c.initPlayProgressTrack$2");
        }
    }
