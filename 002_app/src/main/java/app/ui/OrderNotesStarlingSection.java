/*
 * Builds the add-note module from the order section that the PaymentMethodSource provider returns.
 * It copies the section title, the localized note strings and the max length into an AddNoteState,
 * then returns that single item tagged with the context's layout config. A missing provider,
 * section or string leaves the matching field null instead of dropping the module.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillStarlingText;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderStarling;

import java.util.Collections;
import java.util.List;

public final class OrderNotesStarlingSection extends ModuleBuilder {

    public OrderNotesStarlingSection(String platform, String adsUrl) {
        super(PaymentMethodSource.class, platform, adsUrl);
    }

    @Override
    public List resolve(ModuleContext context, ModuleNode data) {
        PaymentMethodSource source = (PaymentMethodSource) provider;
        // A null provider gives a null section, so every field below stays null.
        AggregateOrderSection section = source != null ? source.getPaymentMethod() : null;

        String notesTitle = null;
        String orderNotesText = null;
        String orderNotesEdit = null;
        String orderNotesTextAgain = null;
        String orderNotesHint = null;
        String oderNotesTitle = null;
        // Boxed so that a missing section passes null on instead of a default number.
        Integer maxLength = null;

        if (section != null) {
            notesTitle = section.sectionTitle;
            // Each starling string is read only when both its holder and the text object exist, so
            // a partial starling still fills the fields it has.
            if (section.starling != null && section.starling.orderNotesText != null) {
                orderNotesText = section.starling.orderNotesText.text;
            }
        }
        if (section != null && section.starling != null && section.starling.orderNotesEdit != null) {
            orderNotesEdit = section.starling.orderNotesEdit.text;
        }
        if (section != null && section.starling != null && section.starling.orderNotesText != null) {
            orderNotesTextAgain = section.starling.orderNotesText.text;
        }
        if (section != null && section.starling != null && section.starling.orderNotesHint != null) {
            orderNotesHint = section.starling.orderNotesHint.text;
        }
        if (section != null && section.starling != null && section.starling.oderNotesTitle != null) {
            oderNotesTitle = section.starling.oderNotesTitle.text;
        }
        if (section != null) {
            maxLength = section.maxLength;
        }

        AddNoteState itemVo = new AddNoteState(notesTitle, orderNotesText, orderNotesEdit,
                orderNotesTextAgain, orderNotesHint, oderNotesTitle, maxLength);
        // This method never returns the empty list, so the note item appears even when every field
        // is null.
        itemVo.itemId = context.layoutConfig;
        return Collections.singletonList(itemVo);
    }
}
