/*
 * Static one-argument function bodies, plus a shared table of instances keyed by index, serve as
 * the single-argument functions this class implements. The sticker and editor-state bodies read
 * the fields of the incoming model and return a copy in which one flag or event differs. The
 * settings bodies fill a builder in place and return Unit. The boolean bodies combine an incoming
 * flag with a global gate, and the factory bodies wrap a dependency container in a new editor
 * component. Settings bodies link to one another by asking getCached for other indices, so the
 * table and its numbering are the state that ties them together.
 */
package kotlin.jvm.internal;

import app.ui.ActionDispatcher;
import app.ui.AiLiveDismissAction;
import app.ui.AiTheaterEntranceComponent;
import app.ui.AudioRecordTrack;
import app.BeautyPanelComponent;
import app.BundleUtils;
import app.ClearAudioEffectEvent;
import app.ui.ColorAttr;
import app.ui.ContentReuseGate;
import app.ui.CountDownPanelComponent;
import app.DiContainer;
import app.DialogBuilder;
import app.ui.DuetLayoutPanelComponent;
import app.ui.FilterEntranceComponent;
import app.ui.GreenScreenPortraitComponent;
import app.ui.GreenScreenSlideComponent;
import app.ui.ItemBuilder;
import app.LambdaBase;
import app.ui.MicrophoneControl;
import app.ui.PrivacyFeatureGate;
import app.ui.ResText;
import app.ui.SettingsItemBuilder;
import app.SpeedPanelComponent;
import app.StickerPanelComponent;
import app.ui.TextProviderFactory;
import app.UiEvent;
import android.os.Bundle;
import com.ss.android.ugc.aweme.ftc.components.audioeffect.FTCEditAudioEffectState;
import com.ss.android.ugc.aweme.ftc.components.cutmusic.FTCEditMusicCutState;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel;
import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import legacy.StickerConfig;

// Static lambda bodies that copy sticker models and editor states, configure settings items,
// create editor components and register actions, plus the per-index instance cache.
public class EditorActionDispatcher extends LambdaBase implements Function1 {
    /**
     * Holds one lazily created instance per index. Slots start null and valid indices run from 0
     * to 645. Asking getCached for any other index makes the array throw
     * IndexOutOfBoundsException, so the size has to grow before a higher index is used.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray<>(646);

    /**
     * Builds the result through the default-argument copy helper, where the trailing int is a bit
     * mask. Positions whose bit is set take their current value from obj, and positions whose bit
     * is clear take the placeholder passed here. The argument list and the mask have to be changed
     * together. obj must be a StickerConfig or the cast throws ClassCastException.
     */
    public static final Object resetStickerConfigFlag7(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return StickerConfig.copy$default((StickerConfig) obj, 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, false, null, false, 0.0f, null, 268434943);
    }

    /**
     * Passes the first five fields through from the model and false as the sixth argument.
     * Applying it to its own result gives the same value again. hideEmbedHashTag9 has the same
     * body.
     */
    public static final Object hideEmbedHashTag8(EditorActionDispatcher editorActionDispatcher, Object obj) {
        EmbedHashTagStickerModel model = (EmbedHashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable, false);
    }

    /**
     * Sets only title and subtitle from fixed string resource ids; handler and action keep
     * whatever the builder already held. Returning Unit.INSTANCE satisfies the Function1 return
     * type for a body that works by side effect.
     */
    public static final Object configureSettingsItem80(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131832197);
        item.subtitle = new ResText(2131832198);
        return Unit.INSTANCE;
    }

    /**
     * Links this item to two other table entries: the handler is index 66 of the visibility table
     * and the action is index 79 of this class's table. Renumbering either table changes which
     * function gets attached here.
     */
    public static final Object configureSettingsItem81(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131831298);
        item.handler = VisibilityLambdas.getCached(66);
        item.action = getCached(79);
        return Unit.INSTANCE;
    }

    /**
     * Returns false whenever the privacy gate reports hidden, and otherwise passes the incoming
     * flag through. For example, true with isHidden() false gives true, and true with isHidden()
     * true gives false. isHidden() is consulted on every call, even when the input is already
     * false. Unboxing a null input throws NullPointerException.
     */
    public static final Object unlessHidden82(EditorActionDispatcher editorActionDispatcher, Object obj) {
        boolean booleanValue = (Boolean) obj;
        return PrivacyFeatureGate.isHidden() ? false : booleanValue;
    }

    /**
     * Uses the same title resource as configureSettingsItem64 but takes its action from index 82
     * of this table.
     */
    public static final Object configureSettingsItem83(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131831299);
        item.action = getCached(82);
        return Unit.INSTANCE;
    }

    public static final Object unlessHidden84(EditorActionDispatcher editorActionDispatcher, Object obj) {
        boolean booleanValue = (Boolean) obj;
        return PrivacyFeatureGate.isHidden() ? false : booleanValue;
    }

    /**
     * Takes its action from index 84 of this table; the handler is left as the builder had it.
     */
    public static final Object configureSettingsItem85(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131831297);
        item.action = getCached(84);
        return Unit.INSTANCE;
    }

    /**
     * Sets only the title; no handler, action or subtitle is attached.
     */
    public static final Object configureSettingsItem86(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131831298);
        return Unit.INSTANCE;
    }

    public static final Object configureSettingsItem87(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131831297);
        return Unit.INSTANCE;
    }

    /**
     * Uses short-circuit &&. A false input gives false without calling
     * ContentReuseGate.isBlocked(), and only a true input with the gate unblocked yields true.
     * This differs from the unlessHidden bodies, which always query their gate.
     */
    public static final Object unlessReuseBlocked88(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return (Boolean) obj && !ContentReuseGate.isBlocked();
    }

    public static final Object unlessHidden89(EditorActionDispatcher editorActionDispatcher, Object obj) {
        boolean booleanValue = (Boolean) obj;
        return PrivacyFeatureGate.isHidden() ? false : booleanValue;
    }

    public static final Object hideEmbedHashTag9(EditorActionDispatcher editorActionDispatcher, Object obj) {
        EmbedHashTagStickerModel model = (EmbedHashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable, false);
    }

    public static final Object configureSettingsItem90(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        // A new TitleTextLambda is constructed on every call instead of being taken from a table,
        // so each configured item holds its own title provider. The argument 5 is passed to it
        // unchanged.
        TitleTextLambda title = new TitleTextLambda(5);
        item.title = new ResText(title);
        // Handler comes from index 88 of this table.
        item.handler = getCached(88);
        return Unit.INSTANCE;
    }

    public static final Object configureSettingsItem91(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131831298);
        // Handler from the visibility table at index 67 and action from this table at index 89,
        // paired like configureSettingsItem81 but with different indices.
        item.handler = VisibilityLambdas.getCached(67);
        item.action = getCached(89);
        return Unit.INSTANCE;
    }

    /**
     * Registers three entries from the registration table on the given dispatcher, indices 48, 49
     * and 50, in that order.
     */
    public static final Object registerActions92(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ActionDispatcher dispatcher = (ActionDispatcher) obj;
        dispatcher.register(RegistrationLambdas.getCached(48));
        dispatcher.register(RegistrationLambdas.getCached(49));
        dispatcher.register(RegistrationLambdas.getCached(50));
        return Unit.INSTANCE;
    }

    /**
     * Registers a single entry, index 51 of the registration table.
     */
    public static final Object registerAction93(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((ActionDispatcher) obj).register(RegistrationLambdas.getCached(51));
        return Unit.INSTANCE;
    }

    /**
     * Returns the argument unchanged, null included; identity95 and identity96 behave the same
     * way.
     */
    public static Object identity94(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return obj;
    }

    public static Object identity95(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return obj;
    }

    public static Object identity96(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return obj;
    }

    /**
     * Keeps the ui slot and places a newly created ClearAudioEffectEvent in the first slot. Each
     * call therefore produces a distinct event object, even when applied to the same state twice.
     */
    public static final Object clearAudioEffect97(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditAudioEffectState state = (FTCEditAudioEffectState) obj;
        return state.copy(new ClearAudioEffectEvent(), state.ui);
    }

    /**
     * The mirror of clearAudioEffect97: it keeps the clear-effect event and replaces only the ui
     * slot with a new UiEvent.
     */
    public static final Object refreshAudioEffectUi98(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditAudioEffectState state = (FTCEditAudioEffectState) obj;
        UiEvent event = new UiEvent();
        return state.copy(state.clearAudioEffect, event);
    }

    /**
     * Carries the wave data and video length over unchanged and puts a new UiEvent in the last
     * slot.
     */
    public static final Object refreshMusicCutUi99(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditMusicCutState state = (FTCEditMusicCutState) obj;
        UiEvent event = new UiEvent();
        return state.copy(state.musicWaveData, state.videoLength, event);
    }

    /**
     * Fills a list item with an icon, a string key, fixed type and state codes, a title, a
     * subtitle and a tint colour attribute.
     */
    public static final Object configurePrivateAccountItem61(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ItemBuilder item = (ItemBuilder) obj;
        item.iconRes = online.lihon.tiktok.R.raw.icon_lock_fill;
        item.key = "checkup_private_account_item";
        item.itemType = 1;
        item.itemState = 0;
        item.title = new ResText(2131846450);
        // Unlike the title, the subtitle is not a fixed resource id. It is a provider built by
        // TextProviderFactory around index 0 of the checkup text table, so its text comes from
        // that function.
        item.subtitle = TextProviderFactory.create(CheckupTextLambdas.getCached(0));
        item.tint = new ColorAttr(online.lihon.tiktok.R.attr.a2c);
        return Unit.INSTANCE;
    }

    public static final Object unlessHidden62(EditorActionDispatcher editorActionDispatcher, Object obj) {
        boolean booleanValue = (Boolean) obj;
        return PrivacyFeatureGate.isHidden() ? false : booleanValue;
    }

    /**
     * Short-circuits like unlessReuseBlocked88, so isRestricted() is queried only for a true
     * input. For example, true with isRestricted() true gives false.
     */
    public static final Object unlessRestricted63(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return (Boolean) obj && !PrivacyFeatureGate.isRestricted();
    }

    public static final Object configureSettingsItem64(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131831299);
        // Action from index 62 of this table.
        item.action = getCached(62);
        return Unit.INSTANCE;
    }

    public static final Object unlessReuseBlocked65(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return (Boolean) obj && !ContentReuseGate.isBlocked();
    }

    public static final Object configureSettingsItem66(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        TitleTextLambda title = new TitleTextLambda(5);
        item.title = new ResText(title);
        // Handler from index 63 of this table, paired with a freshly built title provider as in
        // configureSettingsItem90.
        item.handler = getCached(63);
        return Unit.INSTANCE;
    }

    public static final Object unlessHidden67(EditorActionDispatcher editorActionDispatcher, Object obj) {
        boolean booleanValue = (Boolean) obj;
        return PrivacyFeatureGate.isHidden() ? false : booleanValue;
    }

    public static final Object configureSettingsItem68(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131829630);
        // The subtitle is a provider from index 54 of the subtitle table wrapped in ResText.
        // configureSettingsItem73 and configureSettingsItem78 use the same title id with indices
        // 55 and 56.
        SubtitleTextLambdas subtitle = SubtitleTextLambdas.getCached(54);
        item.subtitle = new ResText(subtitle);
        // Handler from index 65 of this table.
        item.handler = getCached(65);
        return Unit.INSTANCE;
    }

    public static final Object configureSettingsItem69(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131831297);
        // Action from index 67 of this table.
        item.action = getCached(67);
        return Unit.INSTANCE;
    }

    public static final Object unlessReuseBlocked70(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return (Boolean) obj && !ContentReuseGate.isBlocked();
    }

    public static final Object unlessRestricted71(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return (Boolean) obj && !PrivacyFeatureGate.isRestricted();
    }

    public static final Object configureSettingsItem72(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131829632);
        // Handler from index 70 of this table.
        item.handler = getCached(70);
        return Unit.INSTANCE;
    }

    public static final Object configureSettingsItem73(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131829630);
        SubtitleTextLambdas subtitle = SubtitleTextLambdas.getCached(55);
        item.subtitle = new ResText(subtitle);
        // Handler from index 71 of this table.
        item.handler = getCached(71);
        return Unit.INSTANCE;
    }

    public static final Object unlessRestricted74(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return (Boolean) obj && !PrivacyFeatureGate.isRestricted();
    }

    public static final Object configureSettingsItem75(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131829631);
        // Handler from index 74 of this table.
        item.handler = getCached(74);
        return Unit.INSTANCE;
    }

    public static final Object configureSettingsItem76(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        // Sets title and subtitle from fixed ids and leaves handler and action untouched.
        item.title = new ResText(2131832196);
        item.subtitle = new ResText(2131832195);
        return Unit.INSTANCE;
    }

    public static final Object configureSettingsItem77(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131832199);
        item.subtitle = new ResText(2131831310);
        return Unit.INSTANCE;
    }

    public static final Object configureSettingsItem78(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SettingsItemBuilder item = (SettingsItemBuilder) obj;
        item.title = new ResText(2131829630);
        SubtitleTextLambdas subtitle = SubtitleTextLambdas.getCached(56);
        item.subtitle = new ResText(subtitle);
        return Unit.INSTANCE;
    }

    public static final Object unlessHidden79(EditorActionDispatcher editorActionDispatcher, Object obj) {
        boolean booleanValue = (Boolean) obj;
        return PrivacyFeatureGate.isHidden() ? false : booleanValue;
    }

    public static Object accountPrivacySheetParams606(EditorActionDispatcher editorActionDispatcher, Object obj) {
        // A new Bundle is created on every call, so a caller can add to or change the result
        // without affecting later calls. accountPrivacySheetParams607 builds the same two string
        // extras.
        Bundle bundle = new Bundle();
        BundleUtils.putString("page_type", "sheet", bundle);
        BundleUtils.putString("enter_from", "account_privacy_page", bundle);
        return bundle;
    }

    public static Object accountPrivacySheetParams607(EditorActionDispatcher editorActionDispatcher, Object obj) {
        Bundle bundle = new Bundle();
        BundleUtils.putString("page_type", "sheet", bundle);
        BundleUtils.putString("enter_from", "account_privacy_page", bundle);
        return bundle;
    }

    /**
     * The copy arguments are, in order, base model, visibility, question text and editable. This
     * body keeps the first three and passes false as the last.
     */
    public static final Object disableSecretRepliesEditing608(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) obj;
        return model.copy(model.baseStickerModel, model.visible, model.questionText, false);
    }

    /**
     * Keeps the text and the editable flag and passes false for visibility. The hide and show
     * bodies below differ only in this one boolean.
     */
    public static final Object hideSecretReplies609(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) obj;
        return model.copy(model.baseStickerModel, false, model.questionText, model.editable);
    }

    /**
     * Passes true for visibility and copies the other three arguments from the model.
     */
    public static final Object showSecretReplies610(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) obj;
        return model.copy(model.baseStickerModel, true, model.questionText, model.editable);
    }

    public static final Object hideSecretReplies611(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) obj;
        return model.copy(model.baseStickerModel, false, model.questionText, model.editable);
    }

    public static final Object hideSecretReplies612(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) obj;
        return model.copy(model.baseStickerModel, false, model.questionText, model.editable);
    }

    public static final Object hideSecretReplies613(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) obj;
        return model.copy(model.baseStickerModel, false, model.questionText, model.editable);
    }

    public static final Object hideSecretReplies614(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) obj;
        return model.copy(model.baseStickerModel, false, model.questionText, model.editable);
    }

    public static final Object showSecretReplies615(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) obj;
        return model.copy(model.baseStickerModel, true, model.questionText, model.editable);
    }

    public static final Object showSecretReplies616(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) obj;
        return model.copy(model.baseStickerModel, true, model.questionText, model.editable);
    }

    public static final Object hideSecretReplies617(EditorActionDispatcher editorActionDispatcher, Object obj) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) obj;
        return model.copy(model.baseStickerModel, false, model.questionText, model.editable);
    }

    /**
     * The fourth argument is the only one not read from the model. The hide bodies pass false
     * there and the show bodies pass true. Running a hide body on its own output gives the same
     * value again.
     */
    public static final Object hideHashTag618(EditorActionDispatcher editorActionDispatcher, Object obj) {
        HashTagStickerModel model = (HashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, false, model.useCapsuleStyle);
    }

    public static final Object hideHashTag619(EditorActionDispatcher editorActionDispatcher, Object obj) {
        HashTagStickerModel model = (HashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, false, model.useCapsuleStyle);
    }

    public static final Object hideHashTag620(EditorActionDispatcher editorActionDispatcher, Object obj) {
        HashTagStickerModel model = (HashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, false, model.useCapsuleStyle);
    }

    /**
     * Passes true in the fourth position and carries name, editable and capsule style over from
     * the model.
     */
    public static final Object showHashTag621(EditorActionDispatcher editorActionDispatcher, Object obj) {
        HashTagStickerModel model = (HashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, true, model.useCapsuleStyle);
    }

    public static final Object showHashTag622(EditorActionDispatcher editorActionDispatcher, Object obj) {
        HashTagStickerModel model = (HashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, true, model.useCapsuleStyle);
    }

    public static final Object hideHashTag623(EditorActionDispatcher editorActionDispatcher, Object obj) {
        HashTagStickerModel model = (HashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, false, model.useCapsuleStyle);
    }

    public static final Object hideHashTag624(EditorActionDispatcher editorActionDispatcher, Object obj) {
        HashTagStickerModel model = (HashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, false, model.useCapsuleStyle);
    }

    public static final Object hideHashTag625(EditorActionDispatcher editorActionDispatcher, Object obj) {
        HashTagStickerModel model = (HashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, false, model.useCapsuleStyle);
    }

    public static final Object showHashTag626(EditorActionDispatcher editorActionDispatcher, Object obj) {
        HashTagStickerModel model = (HashTagStickerModel) obj;
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, true, model.useCapsuleStyle);
    }

    /**
     * Sets the dialog title from a string resource id with null as the second argument, then
     * returns Unit.
     */
    public static final Object setDialogTitle627(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((DialogBuilder) obj).setTitle(2131838424, null);
        return Unit.INSTANCE;
    }

    /**
     * Each factory body casts obj to DiContainer and constructs a new component around it on every
     * call. Nothing is cached here, so repeated calls yield separate components that share the
     * same container. Any other input type throws ClassCastException.
     */
    public static final Object createAiTheaterEntrance628(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new AiTheaterEntranceComponent(container);
    }

    public static final Object createAudioRecordTrack629(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new AudioRecordTrack(container);
    }

    public static final Object createCountDownPanel630(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new CountDownPanelComponent(container);
    }

    public static final Object createDuetLayoutPanel631(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new DuetLayoutPanelComponent(container);
    }

    public static final Object createFilterEntrance632(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new FilterEntranceComponent(container);
    }

    public static final Object createGreenScreenPortrait633(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new GreenScreenPortraitComponent(container);
    }

    /**
     * Same body as createFilterEntrance632. createGreenScreenPortrait635 repeats
     * createGreenScreenPortrait633 in the same way.
     */
    public static final Object createFilterEntrance634(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new FilterEntranceComponent(container);
    }

    public static final Object createGreenScreenPortrait635(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new GreenScreenPortraitComponent(container);
    }

    public static final Object createGreenScreenSlide636(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new GreenScreenSlideComponent(container);
    }

    public static final Object createMicrophoneControl637(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new MicrophoneControl(container);
    }

    public static final Object createAiLiveDismissAction638(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new AiLiveDismissAction(container);
    }

    public static final Object createBeautyPanel639(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new BeautyPanelComponent(container);
    }

    public static final Object createSpeedPanel640(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new SpeedPanelComponent(container);
    }

    public static final Object createStickerPanel641(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new StickerPanelComponent(container);
    }

    /**
     * createAiTheaterEntrance642 through createDuetLayoutPanel645 repeat the bodies of indices 628
     * to 631 under new indices.
     */
    public static final Object createAiTheaterEntrance642(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new AiTheaterEntranceComponent(container);
    }

    public static final Object createAudioRecordTrack643(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new AudioRecordTrack(container);
    }

    public static final Object createCountDownPanel644(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new CountDownPanelComponent(container);
    }

    public static final Object createDuetLayoutPanel645(EditorActionDispatcher editorActionDispatcher, Object obj) {
        DiContainer container = (DiContainer) obj;
        return new DuetLayoutPanelComponent(container);
    }

    // Returns the shared instance for the index, creating it at most once.
    public static EditorActionDispatcher getCached(int i) {
        // Fast path: a slot that is already filled is returned without constructing anything.
        EditorActionDispatcher cached = (EditorActionDispatcher) cache.get(i);
        if (cached == null) {
            // Concurrent callers may each construct an instance, but compareAndSet stores one only
            // while the slot is still null. An instance that loses the race is dropped.
            cache.compareAndSet(i, null, new EditorActionDispatcher(i));
            // Re-reading the slot, instead of returning the instance built here, makes every
            // caller get the one object that actually occupies the slot.
            cached = (EditorActionDispatcher) cache.get(i);
        }
        return cached;
    }
}
