/*
 * Builds the date-and-location declaration for a post and exposes it in three ways.
 * buildDeclarationInfo gets the payload through DeclarationPayloadExtractor. It formats the
 * payload date twice, as a localized date string and as a time string. It then picks one of three
 * format strings depending on whether date, location or both are present. getDeclarationText
 * reports which parts exist as a comma-joined list, but only while the declaration service has a
 * consumer. showPopup passes a DeclarationInfo to the popup manager, anchored to the current
 * activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bddatefmt.BDDateFormat;
import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.DeclarationPayload;
import com.ss.android.ugc.aweme.ogc.declaration.IDeclarationService;

import java.util.ArrayList;
import java.util.Locale;

public final class DeclarationDataSourceImpl implements DeclarationDataSource {
    /**
     * Returns null for a null Aweme or for a payload the extractor rejects. Otherwise the text is
     * never null and falls back to an empty string when neither a formatted date nor a location is
     * available.
     */
    public static final DeclarationInfo buildDeclarationInfo(Aweme aweme) {
        String str;
        String str2;
        Object obj;
        if (aweme == null) {
            return null;
        }
        DeclarationPayload extractPayload = DeclarationPayloadExtractor.extractPayload(aweme);
        if (extractPayload == null) {
            return null;
        }
        Long l = extractPayload.date;
        String str3 = null;
        // A missing date, or one at or below zero, leaves str null, so the location-only branch is
        // chosen below.
        if (l == null || l.longValue() <= DeclarationConstants.DEFAULT_VALUE) {
            str = null;
        } else {
            long longValue = l.longValue();
            PublishDateFormatter.INSTANCE.getClass();
            try {
                // The date is normalised with toSeconds and scaled by 1000 before it is formatted
                // in the default locale. Any exception is captured as a failure result instead of
                // propagating.
                obj = ((BDDateFormat) PublishDateFormatter.dateFormat.getValue()).format(PublishDateFormatter.toSeconds(longValue) * 1000, Locale.getDefault());
                Result2.constructor_impl(obj);
            } catch (Throwable th) {
                obj = new ResultFailure(th);
                Result2.constructor_impl(obj);
            }
            // A formatting failure becomes an empty string rather than null. A date that is set
            // but cannot be formatted therefore falls through to the location-only branch below.
            if (Result2.isFailure_impl(obj)) {
                obj = null;
            }
            str = (String) obj;
            if (str == null) {
                str = "";
            }
        }
        Long l2 = extractPayload.date;
        if (l2 != null && l2.longValue() > DeclarationConstants.DEFAULT_VALUE) {
            PublishDateFormatter.INSTANCE.getClass();
            // The time string is computed independently of the date string, so it is present
            // whenever the date is positive, even if date formatting failed.
            str3 = PublishDateFormatter.formatTime(l2.longValue());
        }
        String str5 = extractPayload.location;
        AppContextHolder3.INSTANCE.getClass();
        Context context = AppContextHolder3.getContext();
        // Both date and location present: the combined format string takes the date first, then
        // the location.
        if (str != null && str.length() > 0) {
            if (str5 != null && str5.length() > 0) {
                str2 = context.getString(2131839793, str, str5);
                return new DeclarationInfo(str2, str3, extractPayload.location, extractPayload.termLink);
            }
        }
        // Otherwise at most one part is present. The result is the location-only text, the
        // date-only text, or empty text when neither exists.
        if (str == null || str.length() <= 0) {
            str2 = str5 != null && str5.length() > 0 ? context.getString(2131839795, str5) : "";
        } else {
            str2 = context.getString(2131839794, str);
        }
        return new DeclarationInfo(str2, str3, extractPayload.location, extractPayload.termLink);
    }

    /**
     * A null Aweme also yields false, because the extractor catches the resulting exception and
     * returns null.
     */
    public static final boolean hasDeclaration(Aweme aweme) {
        return DeclarationPayloadExtractor.extractPayload(aweme) != null;
    }

    @Override
    public final String getDeclarationText(Aweme aweme) {
        DeclarationInfo buildDeclarationInfo;
        String str;
        ArrayList arrayList = new ArrayList();
        IDeclarationService.Companion.getClass();
        IDeclarationService service = DeclarationServiceHolder.getService();
        String str2 = null;
        // Without a service consumer no info is built, so both checks below see null and nothing
        // is added.
        if (service == null || service.getConsumer() == null) {
            buildDeclarationInfo = null;
            str = null;
        } else {
            buildDeclarationInfo = buildDeclarationInfo(aweme);
            str = buildDeclarationInfo != null ? buildDeclarationInfo.date : null;
        }
        if (StringUtils.isNotEmpty(str)) {
            arrayList.add("date");
        }
        if (buildDeclarationInfo != null) {
            str2 = buildDeclarationInfo.location;
        }
        if (StringUtils.isNotEmpty(str2)) {
            arrayList.add("location");
        }
        return ListUtils3.joinToString(arrayList, ",", null, null, 0, null, null, 62);
    }

    @Override
    public final void showPopup(DeclarationInfo info) {
        Activity activity;
        HostActivity hostActivity;
        ActivityHolder activityHolder = ActivityTracker.getCurrent();
        if (activityHolder == null || (activity = activityHolder.getActivity()) == null) {
            hostActivity = null;
        } else {
            hostActivity = SAFExtensionKt.getHostActivity(activity);
        }
        ActivityHolder activityHolder2 = ActivityTracker.getCurrent();
        LifecycleOwner lifecycleOwner = activityHolder2 != null ? activityHolder2.getLifecycleOwner() : null;
        PopupManager.show(new DeclarationPopupTask(hostActivity, info, new DeclarationPopupAnchor(lifecycleOwner, hostActivity)), true);
    }
}
