/*
 * Adapts address-selection results to AddressListener. Each callback first builds tag-prefixed
 * text of the raw result through the repository, then forwards the result. onAddressChanged passes
 * the event type and ID straight through. onSelected converts the result's address with
 * AddressMapper before passing it on.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.AddressChangeResult;
import com.ss.android.ugc.aweme.ecommerce.service.AddressSelectResult;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAddressSelectCallback;

public final class AddressSelectCallback implements IECommerceAddressSelectCallback {
    public final String tag;
    public final AddressRepository repository;
    public final AddressListener listener;

    public AddressSelectCallback(String tag, AddressRepository repository, AddressListener listener) {
        this.tag = tag;
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onAddressChanged(AddressChangeResult result) {
        // The text is built before the listener call, so if toRawString throws, the listener is
        // never reached.
        StringBuilder builder = StringBuilderUtils.obtain().append(tag).append(".onAddressChanged.raw=");
        StringBuilderUtils.release(builder.append(repository.toRawString(result)));
        listener.onAddressEvent(result.eventType, result.addressId);
    }

    @Override
    public void onSelected(AddressSelectResult result) {
        StringBuilder builder = StringBuilderUtils.obtain().append(tag).append(".onSelected.raw=");
        StringBuilderUtils.release(builder.append(repository.toRawString(result)));
        listener.onAddressSelected(AddressMapper.toStoredUserAddress(result.address));
    }
}
