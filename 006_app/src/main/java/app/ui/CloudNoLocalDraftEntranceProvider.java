/*
 * Supplies entrance info for the cloud-no-local-draft scene, building a new object on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloudNoLocalDraftEntranceProvider extends Lambda implements Function0<AIGCEntranceInfo> {
    public CloudNoLocalDraftEntranceProvider() {
        super(0);
    }

    @Override
    public final AIGCEntranceInfo invoke() {
        // The scene name, the draft page as ref page and the recall way all name the
        // cloud-no-local-draft case, and the entry string is personal_homepage. The other
        // arguments are null, zero or false.
        return AIGCEntranceInfo.LIZ(AIGCEntranceParamsBuilder.build("cloud_no_local_draft", AIGC.AICreationSceneName.CLOUD_NO_LOCAL_DRAFT.INSTANCE, AIGC.RefPageName.AITheaterDraftPage.INSTANCE, false, null, 56), null, null, 0, null, null, false, false, false, null, null, null, "personal_homepage", null, AIGC.RecallWay.CLOUD_NO_LOCAL_DRAFT.INSTANCE, null, false, false, null, 8368127);
    }
}
