/*
 * Reacts to edits in a text sticker's edit view on behalf of a ContentHolder. Once composition
 * ends, it obtains an ability provider and points that provider's event logger at the current
 * service context. It then forwards the text to the edit view's onTextEdited callback. The
 * holder's cachedIndex decides where the provider comes from.
 */
package app.ui;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentTextWatcher implements TextChangeListener {

    public final ContentHolder host;

    public ContentTextWatcher(ContentHolder host) {
        this.host = host;
    }

    @Override
    public void onEditTextChanged(final Editable editable, final boolean isCompositingChar) {
        // Text still being composed is skipped entirely; only committed text reaches the logger
        // setup and the callback.
        if (isCompositingChar) return;

        ContentHolder holder = host;
        AbilityProvider provider;
        // A negative cachedIndex takes the lazily created provider. Otherwise the provider field
        // is used, and if it is null it is fetched from the service locator and stored so later
        // edits reuse it.
        if (holder.cachedIndex < 0) {
            provider = (AbilityProvider) holder.lazyAbilityProvider.getValue();
        } else {
            provider = holder.abilityProvider;
            if (provider == null) {
                // 缓存为空时从服务中取出并缓存
                provider = ((AbilityService) ((StickerServices) holder.getServiceHolder().value).locator
                        .get(ReflectionUtils.kotlinClass(AbilityService.class))).getAbilityProvider();
                holder.abilityProvider = provider;
            }
        }
        // A null provider or logger only skips the logger context step; the text is still
        // forwarded below.
        if (provider != null) {
            EventLogger logger = provider.getEventLogger();
            if (logger != null) {
                logger.setContext(((StickerServices) host.getServiceHolder().value).context);
            }
        }

        TextStickerEditView editTextView = host.editView;
        // Without an edit view, or without its action, there is nowhere to send the text, so the
        // method stops silently.
        if (editTextView == null) return;
        EditTextAction editTextCallback = editTextView.getEditTextAction();
        if (editTextCallback == null) return;
        Function2<String, Editable, Unit> onTextEdited = editTextCallback.onTextEdited;
        if (onTextEdited != null) {
            // The callback receives both the String form and the Editable itself.
            onTextEdited.invoke(String.valueOf(editable), editable);
        }
    }

    @Override
    public void onTextChangeStart() {
    }

    @Override
    public void onTextChangeEnd() {
    }
}
