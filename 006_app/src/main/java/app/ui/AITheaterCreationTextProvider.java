/*
 * Looks up the display strings for the AI Theater creation screen through the AI resource service.
 * The title and subtitle first read the theater feature settings. If the service, its settings and
 * the image-creation flag are all present and true, they use the image-creation resource ID;
 * otherwise they use a default ID. Every lookup gives an empty string when the resource service or
 * the string is missing, so none of these getters returns null. prefetchResources asks the
 * resource service to prefetch one named resource key ahead of use.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

import java.util.Collections;

/**
 * AI Theater 创建流程文案提供者。
 * 通过 IAITheaterFeatureService.getSettings 判断版本，
 * 根据 isImageCreationEnabled 返回图文版 / 默认版资源。
 *
 */
public final class AITheaterCreationTextProvider implements AiTheaterSession {

    @Override
    public String getCreateTitle() {
        ((Object) IAITheaterFeatureService.INSTANCE).getClass();
        // A missing service or missing settings does not fail here. It falls through to the
        // default resource ID below.
        IAITheaterFeatureService service = AITheaterServiceLocator.getService();

        int resourceId;
        boolean isImageCreationEnabled;
        if (service != null) {
            AITheaterSettings settings = service.getSettings();

            if (settings != null) {
                isImageCreationEnabled = settings.isImageCreationEnabled();

                if (isImageCreationEnabled) {
                    // The image-creation branch returns straight from inside the nested checks, so
                    // the default lookup below runs only when this branch is not taken.
                    resourceId = 2131847549;
                    ((Object) AIResourceHolder.INSTANCE).getClass();
                    AIResourceService resources = AIResourceHolder.getResourceService();

                    String text = resources != null
                            ? resources.getString(AIGCSource.INSTANCE, resourceId, new Object[0])
                            : null;
                    return text != null ? text : "";
                }
            }
        }

        // Reached when the service or its settings is null, or when the image-creation flag is
        // false. For example, settings null leads to the default title ID.
        resourceId = 2131826265;

        ((Object) AIResourceHolder.INSTANCE).getClass();
        AIResourceService resources = AIResourceHolder.getResourceService();
        String text = resources != null
                ? resources.getString(AIGCSource.INSTANCE, resourceId, new Object[0])
                : null;
        return text != null ? text : "";
    }

    @Override
    public String getCreateSubtitle() {
        ((Object) IAITheaterFeatureService.INSTANCE).getClass();
        IAITheaterFeatureService service = AITheaterServiceLocator.getService();

        int resourceId;
        boolean isImageCreationEnabled;
        if (service != null) {
            AITheaterSettings settings = service.getSettings();

            if (settings != null) {
                isImageCreationEnabled = settings.isImageCreationEnabled();

                if (isImageCreationEnabled) {
                    resourceId = 2131847549;
                    ((Object) AIResourceHolder.INSTANCE).getClass();
                    AIResourceService resources = AIResourceHolder.getResourceService();

                    String text = resources != null
                            ? resources.getString(AIGCSource.INSTANCE, resourceId, new Object[0])
                            : null;
                    return text != null ? text : "";
                }
            }
        }

        // Same fallback rule as the title: a null service or settings, or a false flag, selects
        // the default subtitle ID.
        resourceId = 2131826267;

        ((Object) AIResourceHolder.INSTANCE).getClass();
        AIResourceService resources = AIResourceHolder.getResourceService();
        String text = resources != null
                ? resources.getString(AIGCSource.INSTANCE, resourceId, new Object[0])
                : null;
        return text != null ? text : "";
    }

    @Override
    public String getCreateActionText() {
        ((Object) AIResourceHolder.INSTANCE).getClass();

        AIResourceService resources = AIResourceHolder.getResourceService();
        if (resources != null) {
            // Unlike the title and subtitle, the action text never depends on the image-creation
            // setting. It always uses one resource ID.
            String text = resources.getString(AIGCSource.INSTANCE, 2131826278, new Object[0]);
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    @Override
    public void prefetchResources() {
        ((Object) AIResourceHolder.INSTANCE).getClass();
        AIResourceService resources = AIResourceHolder.getResourceService();

        if (resources != null) {
            // Without a registered resource service the prefetch is silently skipped. Only the
            // single key "ai_theater_creation_img_res" is requested.
            resources.prefetch(Collections.singletonList("ai_theater_creation_img_res"));
        }
    }

}
