/*
 * Mutable holder for template loading. It keeps an insertion-ordered set of pending requests, an
 * optional pending response paired with its data, and an optional map from string keys to product
 * lists.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import webcast.api.sub.TemplateListData;

public final class TemplateState {
    public final Set<TemplateRequest> pendingRequests;
    public Pair<ApiResponse<TemplateListData>, TemplateListData> pendingTemplate;
    public Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> productsMap;

    public TemplateState() {
        this(null);
    }

    /**
     * The argument is unused; both constructors start with a null template and map and an empty
     * request set.
     */
    public TemplateState(Object obj) {
        LinkedHashSet<TemplateRequest> linkedHashSet = new LinkedHashSet<>();
        System.currentTimeMillis();
        this.pendingTemplate = null;
        this.productsMap = null;
        this.pendingRequests = linkedHashSet;
    }
}
