/*
 * Resolves quotes of greeting card messages (reference type 1814) into UI state, using two lazily
 * obtained view models built from the same fragment. QuotedMessageViewModel supplies the
 * QuotedGreetingCardTemplateInfo, and GreetingCardViewModel turns a festive id into an image URL.
 * A violated card is shown as resource-backed text chosen by whether the message involves an AI
 * chatbot; otherwise the card's status decides which URL variant is requested. Missing reference
 * info, a deleted or absent original, missing template info or a missing URL all give EMPTY.
 */
package app.ui;

import app.lambdas.ViewModelAdapter;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.data.QuotedBusinessAttribute;
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel;

import java.util.List;

public final class QuotedGreetingCardResolver implements QuotedContentResolver {

    /**
     * Kotlin property references for the two delegated view-model properties, in field order.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(QuotedGreetingCardResolver.class, "quotedMessageViewModel", "getQuotedMessageViewModel()Lcom/ss/android/ugc/aweme/im/sdk/chat/controller/utils/QuotedMessageViewModel;", 0),
            new PropertyReference1Impl(QuotedGreetingCardResolver.class, "greetingCardVM", "getGreetingCardVM()Lcom/ss/android/ugc/aweme/viewmodel/GreetingCardViewModel;", 0)
    };

    public final AssemVMLazy quotedMessageViewModel;
    public final AssemVMLazy greetingCardViewModel;

    public QuotedGreetingCardResolver(Fragment fragment) {
        KClass<QuotedMessageViewModel> kClass = Reflection.getOrCreateKotlinClass(QuotedMessageViewModel.class);
        quotedMessageViewModel = new AssemVMLazy(
                AssemVMFactory.createFactory(fragment, kClass),
                new ViewModelAdapter(kClass, 7),
                new NewListFactory(),
                AssemVMFactory.getOwner(fragment),
                AssemVMFactory.getStore(fragment),
                new ViewModelAdapter(fragment, 8),
                GreetingVmInitializer.INSTANCE
        );
        // A second lazy view model is wired the same way, but with its own class, adapter codes
        // and initializer; it is only touched for non-violated cards.
        KClass<GreetingCardViewModel> cardClass = Reflection.getOrCreateKotlinClass(GreetingCardViewModel.class);
        greetingCardViewModel = new AssemVMLazy(
                AssemVMFactory.createFactory(fragment, cardClass),
                new ViewModelAdapter(cardClass, 9),
                new NewListFactory(),
                AssemVMFactory.getOwner(fragment),
                AssemVMFactory.getStore(fragment),
                new ViewModelAdapter(fragment, 10),
                GreetingCardVmInitializer.INSTANCE
        );
    }

    @Override
    public final UiStateResult<AssemblyState> resolveQuotedContent(final ChatMessage2 bag) {
        ReferenceInfo ri1 = bag.getReferenceInfo();
        if (ri1 == null) return EmptyResult6.EMPTY;
        if (ri1.ref_message_type == null || ri1.ref_message_type.longValue() != 1814L)
            return EmptyResult6.EMPTY;
        // Reference info is re-read and null-guarded for each status check; a status of DELETED or
        // NOT_EXIST ends with EMPTY before any view model is used.
        ReferenceInfo ri2 = bag.getReferenceInfo();
        if ((ri2 != null ? ri2.referenced_message_status : null) == MessageStatus.DELETED)
            return EmptyResult6.EMPTY;
        ReferenceInfo ri3 = bag.getReferenceInfo();
        if ((ri3 != null ? ri3.referenced_message_status : null) == MessageStatus.NOT_EXIST)
            return EmptyResult6.EMPTY;

        QuotedMessageInfo.QuotedGreetingCardTemplateInfo quotedGreetingCardTemplateInfo = ((QuotedMessageViewModel) quotedMessageViewModel.getValue()).getQuotedInfo(bag, QuotedMessageInfo.QuotedGreetingCardTemplateInfo.class);
        if (quotedGreetingCardTemplateInfo == null) return EmptyResult6.EMPTY;

        // Violated cards skip the URL lookup, so the greeting view model is never requested for
        // them. The key is a plain QuotedMessageKey, and the state carries 487 and no business
        // attribute.
        if (quotedGreetingCardTemplateInfo.isViolated) {
            int i = 2131831675;
            // The resource id switches when AiChatbotChecker reports the message as an AI chatbot
            // one.
            if (AiChatbotChecker.isAiChatbot(bag)) {
                i = 2131831678;
            }
            ViolatedTextHolder compoundContent = new ViolatedTextHolder(new QuotedText(i, (List) null));
            long messageId = bag.getRefMsgId();
            ReferenceInfo referenceInfo = bag.getReferenceInfo();
            return new SuccessResult9<>(new AssemblyState(
                    null,
                    compoundContent,
                    new QuotedMessageKey(messageId, referenceInfo != null ? referenceInfo.ref_message_type : null),
                    null,
                    487
            ));
        }

        GreetingCardStatus replyGreetingCardStatus = quotedGreetingCardTemplateInfo.status;
        // A null status is treated as GREETING_CARD_STATUS_UNKNOWN, so isVisible always receives a
        // value.
        if (replyGreetingCardStatus == null) {
            replyGreetingCardStatus = GreetingCardStatus.GREETING_CARD_STATUS_UNKNOWN;
        }
        // The visibility result is passed to getGreetingCardUrl as its second argument together
        // with the festive id; a null URL drops the whole quote to EMPTY.
        boolean isGreetingToday = GreetingCardStatusChecker.isVisible(bag, replyGreetingCardStatus);
        UrlModel greetingCardUrl = ((GreetingCardViewModel) greetingCardViewModel.getValue()).getGreetingCardUrl(quotedGreetingCardTemplateInfo.festiveId, isGreetingToday);
        if (greetingCardUrl == null) return EmptyResult6.EMPTY;

        QuotedBusinessAttribute businessAttribute = quotedGreetingCardTemplateInfo.businessAttribute;
        GreetingCardContent compoundContent = new GreetingCardContent(greetingCardUrl);
        long messageId = bag.getRefMsgId();
        ReferenceInfo referenceInfo = bag.getReferenceInfo();
        return new SuccessResult9<>(new AssemblyState(
                null,
                compoundContent,
                new QuotedGreetingKey(messageId, referenceInfo != null ? referenceInfo.ref_message_type : null),
                businessAttribute,
                423
        ));
    }
}
