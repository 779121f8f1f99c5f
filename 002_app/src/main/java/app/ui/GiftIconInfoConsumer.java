/*
 * Runs once the icon info arrives and applies two independent gates from the presenter. If
 * shouldShowIcon is true, it tells the view the icon is first shown and updates the day/show
 * counters stored in pendingChannelClass. If shouldShowIconAnimation is true, it shows the
 * animated icon when the gift carries one and updates the same counters in
 * colorIconAnimationRecord. When the first gate is false, it schedules a timer of delayMs that
 * later reaches CallbackDispatcher on the main thread.
 */
package app.ui;

import Y.CallbackDispatcher;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class GiftIconInfoConsumer<T> implements Consumer2 {
    public final LiveGiftColorIconPresenter presenter;
    public final LongRef timeRef;
    public final GiftsInfo giftInfo;
    public final long delayMs;

    public GiftIconInfoConsumer(LiveGiftColorIconPresenter p, LongRef t, GiftsInfo g, long d) {
        presenter = p; timeRef = t; giftInfo = g; delayMs = d;
    }

    @Override
    public void accept(Object it) {
        TraceLogger.beginSection("LiveGiftColorIconPresenter@c443.onReceiveIconInfo$2");
        // Set only by the shouldShowIcon branch; its only effect is to skip the delayed timer at
        // the end.
        boolean toastShown = false;
        presenter.getClass();
        if (LiveGiftColorIconPresenter.shouldShowIcon()) {
            long receiveTime = timeRef.element; LiveGiftColorIconView iconView = presenter.view;
            if (iconView != null) iconView.onFirstShowIcon(receiveTime);
            CacheEntry2 sp = PrivacySettings.pendingChannelClass;
            // The stored map is copied into a new LinkedHashMap and edited there, while the
            // original map is still read for the previous values.
            Map<String, String> map = (Map<String, String>) sp.get(); Map<String, String> mutable = new LinkedHashMap();
            mutable.putAll(map);
            Calendar lastDay = Calendar.getInstance();
            // time_slot is overwritten with now, but the previous value is still read from the
            // original map below.
            mutable.put("time_slot", String.valueOf(lastDay.getTimeInMillis()));
            Calendar preDay = Calendar.getInstance();
            String lastTime = map.get("time_slot");
            // A missing time_slot parses as 0, the epoch, so the first record always takes the
            // new-day branch.
            preDay.setTimeInMillis(CastLongProtector.parseLong(lastTime == null ? "0" : lastTime));
            // 若不在同一天
            if (preDay.get(1) != lastDay.get(1) || preDay.get(6) != lastDay.get(6)) {
                String dayCount = map.get("day_count");
                mutable.put("day_count", String.valueOf(1 + CastIntegerProtector.parseInt(dayCount == null ? "0" : dayCount)));
                mutable.put("show_count", "1");
            } else {
                // 同一天
                String dayCount = map.get("day_count");
                // Same day: day_count is kept, defaulting to "1" when absent, and show_count grows
                // by one, so show 5 becomes 6.
                mutable.put("day_count", dayCount == null ? "1" : dayCount);
                String showCount = map.get("show_count");
                mutable.put("show_count", String.valueOf(CastIntegerProtector.parseInt(showCount == null ? "0" : showCount) + 1));
            }
            sp.set(mutable);
            toastShown = true;
        }
        presenter.getClass();
        if (LiveGiftColorIconPresenter.shouldShowIconAnimation()) {
            GiftsInfo gift = giftInfo; ImageModel iconUrl = (gift != null) ? gift.colorGiftIconAnimation : null;
            long receiveTime = timeRef.element;
            // Without an animation image nothing is shown, yet the animation counters below are
            // still updated.
            if (iconUrl != null) { LiveGiftColorIconView iconView = presenter.view; if (iconView != null) iconView.showIcon(receiveTime, iconUrl); }
            else presenter.getClass();
            CacheEntry2 sp = PrivacySettings.colorIconAnimationRecord;
            Map<String, String> map = (Map<String, String>) sp.get(); Map<String, String> mutable = new LinkedHashMap();
            mutable.putAll(map);
            Calendar lastDay = Calendar.getInstance();
            mutable.put("time_slot", String.valueOf(lastDay.getTimeInMillis()));
            Calendar preDay = Calendar.getInstance();
            String lastTime = map.get("time_slot");
            preDay.setTimeInMillis(CastLongProtector.parseLong(lastTime == null ? "0" : lastTime));
            // Same new-day versus same-day counter rule as the first branch, applied to the
            // animation record.
            if (preDay.get(1) != lastDay.get(1) || preDay.get(6) != lastDay.get(6)) {
                String dayCount = map.get("day_count");
                mutable.put("day_count", String.valueOf(1 + CastIntegerProtector.parseInt(dayCount == null ? "0" : dayCount)));
                mutable.put("show_count", "1");
            } else {
                String dayCount = map.get("day_count");
                mutable.put("day_count", dayCount == null ? "1" : dayCount);
                String showCount = map.get("show_count");
                mutable.put("show_count", String.valueOf(CastIntegerProtector.parseInt(showCount == null ? "0" : showCount) + 1));
            }
            sp.set(mutable);
        }
        // The timer is scheduled only when shouldShowIcon was false.
        if (!toastShown) {
            Observable2 timer = Observable2.timer(delayMs, TimeUnit.MILLISECONDS)
                    .subscribeOn(ComputationScheduler.get())
                    .observeOn(SchedulerProvider.mainThread());
            // The subscription is added to the presenter's disposables, and the LongRef is passed
            // on so the callback reads the time when it fires.
            presenter.disposables.add(timer.subscribe(new CallbackDispatcher(presenter, timeRef, 20)));
        }
        TraceLogger.endSection("LiveGiftColorIconPresenter@c443.onReceiveIconInfo$2");
    }
}
