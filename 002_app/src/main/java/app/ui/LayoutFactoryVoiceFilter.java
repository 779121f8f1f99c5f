/*
 * Builds a new node tree for one layout resource on every create call and returns it with the
 * caller's context in a LayoutSpec. The group root holds an image, a text, a row group with a
 * button, an image and a text, a second group with one text, a widget node and a trailing image.
 * Each node gets its renderer before attachTo, and no fields carry state between calls.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Builds the view-node tree for layout {@code f25}.
 */
public final class LayoutFactoryVoiceFilter implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode nRoot = new GroupNode();
        nRoot.renderer = new VoiceFilterRootRenderer();

         ViewNode nImage = new ImageNode();
        nImage.renderer = new VoiceFilterImageRenderer();
        nImage.attachTo(nRoot);

         ViewNode nText = new TextNode();
        nText.renderer = new VoiceFilterTextRenderer();
        nText.attachTo(nRoot);

         ViewNode nGroup = new GroupNode();
        nGroup.renderer = new VoiceFilterRowRenderer();
        nGroup.attachTo(nRoot);

         ViewNode nButton = new ButtonNode();
        nButton.renderer = new VoiceFilterRowButtonRenderer();
        nButton.attachTo(nGroup);

         ViewNode nImage2 = new ImageNode();
        nImage2.renderer = new VoiceFilterRowImageRenderer();
        nImage2.attachTo(nGroup);

         ViewNode nText2 = new TextNode();
        nText2.renderer = new VoiceFilterRowTextRenderer();
        nText2.attachTo(nGroup);

         ViewNode nGroup2 = new GroupNode();
        nGroup2.renderer = new VoiceFilterSecondaryGroupRenderer();
        nGroup2.attachTo(nRoot);

         ViewNode nText3 = new TextNode();
        nText3.renderer = new VoiceFilterSecondaryTextRenderer();
        nText3.attachTo(nGroup2);

         ViewNode nSpecialNode = new WidgetNode();
        nSpecialNode.renderer = new VoiceFilterWidgetRenderer();
        nSpecialNode.attachTo(nRoot);

         // The trailing image attaches straight to the root after the widget, not to either group.
         ViewNode nImage3 = new ImageNode();
        nImage3.renderer = new VoiceFilterTrailingImageRenderer();
        nImage3.attachTo(nRoot);

        return new LayoutSpec(R.layout.f25, nRoot, ctx);
    }
}
