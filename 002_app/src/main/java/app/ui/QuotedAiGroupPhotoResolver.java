/*
 * Turns a chat message that quotes an AI group photo template into quoted-content UI state, or
 * EMPTY when it cannot. The constructor keeps the session and wires a lazily obtained
 * QuotedMessageViewModel from the fragment's factory, owner and store. resolveQuotedContent
 * validates the message's ReferenceInfo, then asks that view model for
 * QuotedAIGroupPhotoTemplateInfo. A hidden template becomes a hidden-text state; any other
 * template becomes a MaskedPhoto whose blur depends on the session's media masking setting.
 */
package app.ui;

import app.lambdas.ViewModelAdapter;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.data.QuotedBusinessAttribute;

import java.util.List;

public final class QuotedAiGroupPhotoResolver implements QuotedContentResolver {

    /**
     * Kotlin property reference describing the delegated quotedMessageViewModel property that the
     * AssemVMLazy field backs.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(QuotedAiGroupPhotoResolver.class, "quotedMessageViewModel", "getQuotedMessageViewModel()Lcom/ss/android/ugc/aweme/im/sdk/chat/controller/utils/QuotedMessageViewModel;", 0)
    };

    public final SessionInfo session;
    public final AssemVMLazy quotedMessageViewModel;

    public QuotedAiGroupPhotoResolver(Fragment fragment, SessionInfo session) {
        this.session = session;
        KClass<QuotedMessageViewModel> kClass = Reflection.getOrCreateKotlinClass(QuotedMessageViewModel.class);
        quotedMessageViewModel = new AssemVMLazy(
                AssemVMFactory.createFactory(fragment, kClass),
                new ViewModelAdapter(kClass, 0),
                new NewListFactory(),
                AssemVMFactory.getOwner(fragment),
                AssemVMFactory.getStore(fragment),
                new ViewModelAdapter(fragment, 1),
                AiGroupVmInitializer.INSTANCE
        );
    }

    @Override
    public final UiStateResult<AssemblyState> resolveQuotedContent(final ChatMessage2 bag) {
        ReferenceInfo ri = bag.getReferenceInfo();
        // Any failed check returns EMPTY: no reference info, a reference type other than 1812, a
        // referenced message that is DELETED or NOT_EXIST, or no referenced id. So a type-1812
        // reference with a null id is still EMPTY.
        if (ri == null ||
                (ri.ref_message_type == null || (int) ri.ref_message_type.longValue() != 1812 ||
                        (ri.referenced_message_status == MessageStatus.DELETED || ri.referenced_message_status == MessageStatus.NOT_EXIST) ||
                        ri.referenced_message_id == null
                )
        ) {
            return EmptyResult6.EMPTY;
        }
        long referencedMessageId = (long) ri.referenced_message_id;
        // The view model is first requested here through getValue(), not in the constructor; a
        // null template info also yields EMPTY.
        QuotedMessageInfo.QuotedAIGroupPhotoTemplateInfo quotedAIGroupPhotoTemplateInfo = ((QuotedMessageViewModel) quotedMessageViewModel.getValue()).getQuotedInfo(bag, QuotedMessageInfo.QuotedAIGroupPhotoTemplateInfo.class);
        if (quotedAIGroupPhotoTemplateInfo == null) return EmptyResult6.EMPTY;

        // A hidden template carries no photo: the state holds a resource-backed QuotedText, a
        // QuotedMessageKey and no business attribute, with 487 instead of the 423 used for the
        // photo case.
        if (quotedAIGroupPhotoTemplateInfo.isHidden) {
            HiddenContent hiddenContent = new HiddenContent(new QuotedText(2131831674, (List) null));
            ReferenceInfo referenceInfo = bag.getReferenceInfo();
            return new SuccessResult9<>(new AssemblyState(
                    null,
                    hiddenContent,
                    new QuotedMessageKey(referencedMessageId, referenceInfo != null ? referenceInfo.ref_message_type : null),
                    null,
                    487
            ));
        }
        QuotedBusinessAttribute businessAttribute = quotedAIGroupPhotoTemplateInfo.businessAttribute;
        UrlModel create = UrlModelFactory2.create(quotedAIGroupPhotoTemplateInfo.urlList);
        int height = quotedAIGroupPhotoTemplateInfo.height;
        int width = quotedAIGroupPhotoTemplateInfo.width;
        // Passes false as the first flag, then the template's sent-by-self flag and the session
        // setting; true selects BLUR and false selects NONE, so the same template can render
        // blurred in one session and clear in another.
        MaskMode maskMode = MediaMaskingPolicy.shouldMask(false, quotedAIGroupPhotoTemplateInfo.isSendBySelf, session.isMediaMsgMasking()) ? MaskMode.BLUR : MaskMode.NONE;
        MaskedPhoto photo = new MaskedPhoto(create, width, height, maskMode, null);
        String photoId = quotedAIGroupPhotoTemplateInfo.photoId;
        ReferenceInfo referenceInfo = bag.getReferenceInfo();
        // The key pairs the referenced id with the template's photoId and the reference type,
        // which is read again from the message and null-guarded.
        return new SuccessResult9<>(new AssemblyState(
                null,
                photo,
                new QuotedPhotoKey(referencedMessageId, photoId, referenceInfo != null ? referenceInfo.ref_message_type : null),
                businessAttribute,
                423
        ));
    }
}
