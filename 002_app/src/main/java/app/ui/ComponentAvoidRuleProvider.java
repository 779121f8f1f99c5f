/*
 * Each call reads componentRuleListV2 from the current LiveConflictControlDefaultSetting value and
 * converts that list through GuideDataChannelHelper.buildChannelData, so the result reflects the
 * setting at call time, not at construction.
 */
package app.ui;

import com.bytedance.android.livesdkapi.avoidance.setting.LiveConflictControlDefaultSetting;
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyComponentAvoidRuleV2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ComponentAvoidRuleProvider extends LambdaBase implements Function0 {

    public ComponentAvoidRuleProvider() {
        super(0);
    }
    
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<MsgNotifyComponentAvoidRuleV2> list = LiveConflictControlDefaultSetting.getValue().componentRuleListV2;
        return GuideDataChannelHelper.buildChannelData(list);
    }
}
