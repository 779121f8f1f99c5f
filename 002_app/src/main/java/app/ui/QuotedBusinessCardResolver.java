/*
 * Builds quoted-content UI state for messages that quote a business native card (reference type
 * 2001), reducing the card to a single title line. resolveQuotedContent needs a referenced id and
 * the matching type, then gathers preview text from the sources tried below, using the
 * QuotedBusinessNativeCardTemplateInfo from a lazily obtained QuotedMessageViewModel and, as a
 * last resort, MessageRepository. When no source yields text, a resource-backed placeholder title
 * is shown instead.
 */
package app.ui;

import app.lambdas.ViewModelAdapter;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.common.model.ReferenceInfoHint;
import com.ss.android.ugc.aweme.im.message.template.card.BusinessNativeCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.data.QuotedBusinessAttribute;

import java.util.List;

public final class QuotedBusinessCardResolver implements QuotedContentResolver {

    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(QuotedBusinessCardResolver.class, "quotedMessageViewModel", "getQuotedMessageViewModel()Lcom/ss/android/ugc/aweme/im/sdk/chat/controller/utils/QuotedMessageViewModel;", 0)
    };

    public final AssemVMLazy quotedMessageViewModel;

    public QuotedBusinessCardResolver(Fragment fragment) {
        KClass<QuotedMessageViewModel> kClass = Reflection.getOrCreateKotlinClass(QuotedMessageViewModel.class);
        quotedMessageViewModel = new AssemVMLazy(
                AssemVMFactory.createFactory(fragment, kClass),
                new ViewModelAdapter(kClass, 2),
                new NewListFactory(),
                AssemVMFactory.getOwner(fragment),
                AssemVMFactory.getStore(fragment),
                new ViewModelAdapter(fragment, 3),
                BusinessVmInitializer.INSTANCE
        );
    }

    @Override
    public final UiStateResult<AssemblyState> resolveQuotedContent(final ChatMessage2 bag) {
        ReferenceInfo ri1 = bag.getReferenceInfo();
        Long referenced_message_id;
        // The referenced id must be present before anything else; without it the method skips to
        // the final EMPTY.
        if (ri1 != null && (referenced_message_id = ri1.referenced_message_id) != null) {
            long referencedMessageId = referenced_message_id;
            ReferenceInfo ri2 = bag.getReferenceInfo();
            if (ri2 == null) return EmptyResult6.EMPTY;
            if (ri2.ref_message_type == null || (int) ri2.ref_message_type.longValue() != 2001)
                return EmptyResult6.EMPTY;
            // Unlike the other resolvers, a null quoted info does not end resolution; it only
            // skips the second text source and leaves the business attribute null.
            QuotedMessageInfo.QuotedBusinessNativeCardTemplateInfo quotedInfo = ((QuotedMessageViewModel) quotedMessageViewModel.getValue()).getQuotedInfo(bag, QuotedMessageInfo.QuotedBusinessNativeCardTemplateInfo.class);
            ReferenceInfoHint referenceHint = AiChatbotChecker.getReferenceHint(bag);
            // Preview text comes from the hint, then the quoted info, then the original message's card template
            String str_fallback;
            // str_fallback is assigned inside the conditions, so when a source has non-empty text
            // the chain stops and the variable keeps that text. For example, an empty hint ""
            // falls through, a preview text "Hi" from the quoted info stops the chain, and the
            // repository is never consulted.
            if ((referenceHint == null || (str_fallback = referenceHint.getRefMsg_template_quote()) == null || str_fallback.length() <= 0)
                    && (quotedInfo == null || (str_fallback = quotedInfo.quotePreviewText) == null || str_fallback.length() <= 0)) {
                MessageRepository repository = RepositoryLocator.resolve(MessageRepository.INSTANCE);
                ChatMessage2 originalMessage;
                BusinessNativeCardTemplate extractResult;
                PreviewHintComponent previewHint;
                TextComponent quotePreviewText;
                // The referenced id is looked up as a sequence number. A missing repository,
                // message, template, hint component or text, or an empty text, sets str_fallback
                // to null.
                if (repository == null || (originalMessage = repository.getMessageBySeq(referencedMessageId)) == null
                        || (extractResult = TemplateExtractor.extract(originalMessage, BusinessNativeCardTemplate.class)) == null
                        || (previewHint = extractResult.previewHintComponent) == null
                        || (quotePreviewText = previewHint.quotePreviewText) == null
                        || (str_fallback = quotePreviewText.text) == null
                        || str_fallback.length() <= 0) {
                    str_fallback = null;
                }
            }
            QuotedBusinessAttribute businessAttribute = quotedInfo != null ? quotedInfo.businessAttribute : null;
            TitleDescriptor descriptor;
            // After the chain, str_fallback is either null or non-empty, so this test decides
            // between a TextEntry holding the text and the placeholder resource text.
            if (str_fallback == null || str_fallback.length() == 0) {
                descriptor = new QuotedText(2131836668, (List) null);
            } else {
                descriptor = new TextEntry(str_fallback);
            }
            QuotedTitleContent compoundContent = new QuotedTitleContent(descriptor);
            // The key uses bag.getRefMsgId() rather than the referencedMessageId read above.
            long messageId = bag.getRefMsgId();
            ReferenceInfo referenceInfo = bag.getReferenceInfo();
            return new SuccessResult9<>(new AssemblyState(
                    null,
                    compoundContent,
                    new QuotedBusinessKey(messageId, referenceInfo != null ? referenceInfo.ref_message_type : null),
                    businessAttribute,
                    423
            ));
        }
        return EmptyResult6.EMPTY;
    }
}
