/*
 * Builds the node tree for R.layout.cav: a RootLayoutNode with nine direct children, the largest
 * being audioRoot with eleven. Each node is created, given a new payload provider in content, then
 * attached to its parent. The finished root goes to LayoutSpec with the layout id and context. One
 * ActionViewNode, mediaGallerySendButton, carries an IncludeLayoutNode child built from
 * R.layout.d5z, a string tag and the same context; it is the only node that takes constructor
 * arguments. Each call creates new nodes and providers, so nothing carries over between calls.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CavLayoutFactory implements LayoutFactory {

  // Builds the view-node tree for R.layout.cav; one node inflates R.layout.d5z as an include.
  @Override
  public final LayoutSpec createLayout(LayoutContext context) {
    // The root is left unattached; it is the tree passed to LayoutSpec at the end.
    ViewNode rootNode = new RootLayoutNode();
    rootNode.content = new PayloadProviderCavRoot();

    {
      ViewNode footer = new FooterNode();
      footer.content = new PayloadProviderFooter();
      footer.attachTo(rootNode);
    }
    {
      ViewNode shareSendButton = new ActionViewNode();
      shareSendButton.content = new PayloadProviderShareSendButton();
      shareSendButton.attachTo(rootNode);
    }
    {
      ViewNode titleRow = new RowLayoutNode();
      titleRow.content = new PayloadProviderTitleRow();
      titleRow.attachTo(rootNode);
    }
    {
      // audioRoot's eleven children attach in the order written, and only mediaGallerySendButton
      // among them has a child of its own.
      ViewNode audioRoot = new SectionLayoutNode();
      audioRoot.content = new PayloadProviderAudioRoot();
      audioRoot.attachTo(rootNode);
      {
        ViewNode audioDuration = new TextNode();
        audioDuration.content = new PayloadProviderAudioDuration();
        audioDuration.attachTo(audioRoot);
      }
      {
        ViewNode textButton = new ActionViewNode();
        textButton.content = new PayloadProviderTextButton();
        textButton.attachTo(audioRoot);
      }
      {
        ViewNode documentButton = new ActionViewNode();
        documentButton.content = new PayloadProviderDocumentButton();
        documentButton.attachTo(audioRoot);
      }
      {
        ViewNode captureButton = new ActionViewNode();
        captureButton.content = new PayloadProviderCaptureButton();
        captureButton.attachTo(audioRoot);
      }
      {
        ViewNode contactButton = new ActionViewNode();
        contactButton.content = new PayloadProviderContactButton();
        contactButton.attachTo(audioRoot);
      }
      {
        ViewNode mediaGallerySendButton = new ActionViewNode();
        mediaGallerySendButton.content = new PayloadProviderMediaGallerySendButton();
        mediaGallerySendButton.attachTo(audioRoot);
        {
          // The include node takes the layout id R.layout.d5z, the tag string as written and the
          // context given to createLayout. It nests under the send button rather than directly
          // under audioRoot.
          ViewNode mediaGallerySendCreate = new IncludeLayoutNode(
              R.layout.d5z,
              "layout_ai_meme_tip",
              context
          );
          mediaGallerySendCreate.content = new PayloadProviderMediaGallerySendCreate();
          mediaGallerySendCreate.attachTo(mediaGallerySendButton);
        }
      }
      {
        ViewNode creativeButton = new ActionViewNode();
        creativeButton.content = new PayloadProviderCreativeButton();
        creativeButton.attachTo(audioRoot);
      }
      {
        ViewNode pictureEditButton = new ActionViewNode();
        pictureEditButton.content = new PayloadProviderPictureEditButton();
        pictureEditButton.attachTo(audioRoot);
      }
      {
        ViewNode audioDurationInput = new TextNode();
        audioDurationInput.content = new PayloadProviderAudioDurationInput();
        audioDurationInput.attachTo(audioRoot);
      }
      {
        ViewNode audioSendButton = new ActionViewNode();
        audioSendButton.content = new PayloadProviderAudioSendButton();
        audioSendButton.attachTo(audioRoot);
      }
      {
        // titleRow2 is a HeaderRowNode with its own provider type, separate from the RowLayoutNode
        // titleRow attached to the root.
        ViewNode titleRow2 = new HeaderRowNode();
        titleRow2.content = new PayloadProviderSecondTitleRow();
        titleRow2.attachTo(audioRoot);
      }
    }
    {
      // There are no inner braces around groupRow, so adminActionsRow and groupRow share one
      // scope. The result is three levels: adminActionsRow holds groupRow, which holds styleRow
      // and sendStyleRow.
      ViewNode adminActionsRow = new ActionViewNode();
      adminActionsRow.content = new PayloadProviderAdminActionsRow();
      adminActionsRow.attachTo(rootNode);

      ViewNode groupRow = new ActionViewNode();
      groupRow.content = new PayloadProviderGroupRow();
      groupRow.attachTo(adminActionsRow);
      {
        ViewNode styleRow = new ActionViewNode();
        styleRow.content = new PayloadProviderStyleRow();
        styleRow.attachTo(groupRow);
      }
      {
        ViewNode sendStyleRow = new ActionViewNode();
        sendStyleRow.content = new PayloadProviderSendStyleRow();
        sendStyleRow.attachTo(groupRow);
      }
    }
    {
      ViewNode bottomButton = new ActionViewNode();
      bottomButton.content = new PayloadProviderBottomButton();
      bottomButton.attachTo(rootNode);
    }
    {
      ViewNode middleButton = new ActionViewNode();
      middleButton.content = new PayloadProviderMiddleButton();
      middleButton.attachTo(rootNode);
    }
    {
      ViewNode historyButton = new ActionViewNode();
      historyButton.content = new PayloadProviderHistoryButton();
      historyButton.attachTo(rootNode);
    }
    {
      ViewNode editableTextRow = new RowLayoutNode();
      editableTextRow.content = new PayloadProviderEditableTextRow();
      editableTextRow.attachTo(rootNode);
    }

    // The same context passed in reaches both the include node and this LayoutSpec.
    return new LayoutSpec(R.layout.cav, rootNode, context);
  }
}
