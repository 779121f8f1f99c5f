/*
 * Decides whether a creation may proceed based on quota from AIQuotaService, and registers
 * lifecycle-bound quota observers. hasQuota first requires remaining AI_THEATER quota. When
 * FeatureFlagEpsilon3 is on and a mention matches the current user, it also checks cameo recording
 * quota, unless the profile's anchor state is an error or other state. observeQuota registers one
 * observer per quota source, each given the caller's callback and this checker.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.aigc.asynctask.QuotaResult;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aikit.api.create.AIQuotaService;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemixQuotaChecker implements RestQuotaChecker {
    public final LifecycleOwner owner;
    public final AIQuotaService quotaService;

    public RemixQuotaChecker(LifecycleOwner owner) {
        super();
        this.owner = owner;
        // The service is looked up once and reused by every later call.
        this.quotaService = MentionServiceProvider.getQuotaService();
    }

    @Override
    public boolean hasQuota(List<MentionDataItem> mentions) {
        boolean enableQuotaAvailable = false;
        QuotaResult result = this.quotaService.getQuota(Source.AI_THEATER).quotaResult;
        // A missing result or a missing remain count counts as no quota, so the method returns
        // false.
        if (result != null) {
            Integer remain = result.quotaRemain;
            if (remain != null) {
                enableQuotaAvailable = remain.intValue() > 0;
            }
        }

        if (!enableQuotaAvailable) {
            return false;
        } else {
            // With the flag off, base quota alone decides and the mentions are never read.
            if (FeatureFlagEpsilon3.isEnabled()) {
                String userId = ServiceLocator5.get().getAccountService().getCurrentUserID();

                boolean anyMatch = false;
                // A List is always a Collection, so this test only skips empty lists, which leave
                // anyMatch false and return true; a null list reaches iterator and throws
                // NullPointerException.
                if (!(mentions instanceof Collection) || !mentions.isEmpty()) {
                    final Iterator<MentionDataItem> iterator = mentions.iterator();

                    while(true) {
                        if (iterator.hasNext()) {
                            MentionDataItem item = iterator.next();
                            if (!MentionUtils.matchesUser(item, true, userId)) {
                                continue;
                            }

                            anyMatch = true;
                            break;
                        }

                        break;
                    }
                }
                if (anyMatch) {
                    boolean isError = false;
                    AITheaterProfileService service = TheaterProfileServiceProvider.getService();

                    AnchorStateSource stateSource;
                    AnchorState anchorState;
                    if (service != null && (stateSource = service.getAnchorStateSource()) != null) {
                        anchorState = stateSource.getState();
                    } else {
                        anchorState = null;
                    }

                    // Error and other anchor states return true without checking cameo quota.
                    if (anchorState instanceof AnchorStateError) {
                        isError = true;
                    } else if (anchorState instanceof AnchorStateOther) {
                        isError = true;
                    } else {
                        isError = false;
                    }

                    if (isError) {
                        return true;
                    }

                    AITheaterProfileService profileService = TheaterProfileServiceProvider.getService();
                    CameoConfig cameoConfig;
                    Source source;
                    // An image cameo config picks CAMEO_IMAGE_RECORD; no service, no config, or a
                    // non-image config picks AI_THEATER_CAMEO_RECORD.
                    if (profileService != null && (cameoConfig = profileService.getCameoConfig()) != null
                            && cameoConfig.isImageCameo()) {
                        source = Source.CAMEO_IMAGE_RECORD;
                    } else {
                        source = Source.AI_THEATER_CAMEO_RECORD;
                    }
                    QuotaResult cameoResult = quotaService.getQuota(source).quotaResult;

                    // 逻辑：检查获取的配额结果中是否存在剩余配额，并据此返回对应的布尔值。
                    if (cameoResult != null) {
                        Integer quotaRemain = cameoResult.quotaRemain;
                        if (quotaRemain != null) {
                            return quotaRemain > 0;
                        }
                    }

                    // Unlike the base check, unknown cameo quota does not block. For example, base
                    // remain 3, flag on, a matching mention, a normal anchor state and image cameo
                    // remain 0 returns false; an unknown cameo remain returns true.
                    return true;
                }
            }

            return true;
        }
    }

    @Override
    public void observeQuota(Function1<? super Boolean, Unit> owner) {
        // The parameter shadows the field name: the callback is the argument, while this.owner is
        // the lifecycle owner the observers are bound to.
        quotaService.observeQuota(Source.AI_THEATER, this.owner, new QuotaCallbackA(owner, this));
        quotaService.observeQuota(Source.AI_THEATER_CAMEO_RECORD, this.owner, new QuotaCallbackB(owner, this));
        quotaService.observeQuota(Source.CAMEO_IMAGE_RECORD, this.owner, new QuotaCallbackC(owner, this));
    }
}
