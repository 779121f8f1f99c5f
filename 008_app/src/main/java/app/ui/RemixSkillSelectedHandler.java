/*
 * Starts a remix from a selected skill: the chat store gets the skill's package, name, poster and
 * asset id, the navigator moves to PREVIEW, the session state enters template edit, and the view
 * model applies the skill with a callback for the load result.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemixSkillSelectedHandler extends LambdaBase implements Function1<AIGERemixSkill, Unit> {
    public final ChatStateHolder2 chatStateHolder;
    public final ComposeNavigator navigator;
    public final AigeSessionState aigeSessionState;
    public final SessionBinder sessionBinder;

    public RemixSkillSelectedHandler(ChatStateHolder2 store,
                              ComposeNavigator navigator,
                              AigeSessionState aigeSessionState,
                              SessionBinder sessionBinder) {
        super(1);
        this.chatStateHolder = store;
        this.navigator = navigator;
        this.aigeSessionState = aigeSessionState;
        this.sessionBinder = sessionBinder;
    }

    @Override
    public final Object invoke(Object value) {
        AIGERemixSkill skill = (AIGERemixSkill) value;
        String assetId = skill.lokiAssetID;
        // A null or empty lokiAssetID ends the call before any state changes, so a skill without
        // an asset id does nothing.
        if (assetId != null) {
            if (assetId.length() <= 0) {
                return Unit.INSTANCE;
            }
            chatStateHolder.setRemixSkill(skill.packageURL, skill.name, skill.demoPoster, assetId);
            ComposeNavigator nav = navigator;
            nav.navigate(ComposeScreenType.PREVIEW);
            String skillName = skill.name;
            String poster = skill.demoPoster;
            AigeSessionState session = aigeSessionState;
            // Template fields are set before refreshState so the refresh sees the new name and
            // poster.
            session.isTemplateEdit = true;
            session.templateName = skillName;
            session.templateImageUrl = poster;
            session.refreshState();
            SessionBinder binder = sessionBinder;
            // The session state is reset and marked loading before applyRemixSkill starts;
            // EffectLoadedRetryCallback then reports a failure or updates the title.
            binder.sessionState.reset();
            binder.sessionState.setLoading(true);
            AIGESessionViewModel.applyRemixSkill(
                binder.sessionModel,
                assetId,
                true,
                new EffectLoadedRetryCallback(binder),
                4);
        }
        return Unit.INSTANCE;
    }
}
