/*
 * Declares template graph nodes and node keys as static fields, each built by TemplateNodeFactory
 * from a name and a body, plus a helper that looks up a template's name in TemplateRegistry.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.pipeline.TemplateConsumeCoreParam;

public final class TemplateNodes {
    /**
     * The static fields are created in declaration order when the class is first initialised.
     */
    public static final TemplateNode reverseTemplateNode = TemplateNodeFactory.createNode("reverseTemplate", new ReverseTemplateNodeBody(null));
    public static final TemplateNodeKey magicTemplateKey = TemplateNodeFactory.createNodeKey("magicTemplate", new MagicTemplateNodeCoroutine(null));
    public static final TemplateNode freezeTemplateNode = TemplateNodeFactory.createNode("freezeTemplate", new FreezeTemplateNodeCoroutine(null));
    public static final TemplateNodeKey mattingTemplateKey = TemplateNodeFactory.createNodeKey("mattingTemplate", new MattingTemplateNodeBody(null));

    public static final String resolveTemplateName(TemplateConsumeCoreParam templateConsumeCoreParam) {
        // Returns the meta name of the registry entry, or an empty string when the template isn't
        // found or has no meta or name, so the result is never null.
        TemplateInfo find = TemplateRegistry.find(templateConsumeCoreParam.templateId);
        if (find != null) {
            TemplateMeta meta = find.meta;
            if (meta != null && meta.name != null) {
                return meta.name;
            }
        }
        return "";
    }
}
