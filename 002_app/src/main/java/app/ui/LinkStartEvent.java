/*
 * Mutable record of one link-start attempt: the constructor fixes its name and weak page
 * reference, creates an empty invite list and extras map, and sets the category to others; the
 * remaining public fields start at Java defaults for callers to set.
 */
package app.ui;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LinkStartEvent {

	public static final int DEFAULT_VALUE = 0;

	public final String name;

	/**
	 * Held weakly so the event does not keep the page alive.
	 */
	public final WeakReference<LinkMicPage> pageRef;

	public final List<AutoInviteConfig> inviteConfigs;

	public String category;

	public boolean interrupted;

	public EventExtraBuilder extraBuilder;

	public long timestamp;

	public final Map<String, String> extras;

	public Number startValue;

	public Number endValue;

	public boolean hasError;

	public boolean hasResult;

	public boolean ready;

	public int attempt;

	public boolean reported;

	public boolean finished;

	public CoHostInviteCompletion completion;

	public LinkStartRequest request;

    public LinkStartEvent(String typeName, WeakReference<LinkMicPage> pageRef) {
        this.name = typeName;
        this.pageRef = pageRef;
        this.inviteConfigs = new ArrayList();
        this.category = "others";
        this.extraBuilder = new EventExtraBuilder(31);
        this.extras = new LinkedHashMap();
        // Only start_co_host, start_match and start_rematch are expected; any other name, null
        // included, is reported with a type error under a tag built from the business type value
        // plus _LinkStartEvent_17, and construction still completes.
        if (!TextUtils.equals(typeName, "start_co_host") && !TextUtils.equals(typeName, "start_match") && !TextUtils.equals(typeName, "start_rematch")) {
            DebugLogger2.report(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(BizType.BIZ.getValue())
				.append('_').append("LinkStartEvent").append("_17")), "type error", null, null);
        }
    }
}
