/*
 * Builds the feed holder for card insert type 12 items by asking the amber alert compliance
 * service for an inner PageInfo2 holder, then wrapping it with the FragmentHolder. The service's
 * LIZIZ result picks whether LIZJ or LJFF builds that holder. Both calls get the same aweme and
 * source tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.api.services.amberalert.IAmberAlertService;

import kotlin.jvm.functions.Function1;

public final class AmberAlertCardHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        FragmentHolder fragmentHolder = (FragmentHolder) input;
        IAmberAlertService service = (IAmberAlertService) ComplianceServiceProvider.LJJIFFI.getValue();
        if (service.LIZIZ()) {
            return new WrappedPageHolder(
                (PageInfo2) service.LIZJ(fragmentHolder.aweme, fragmentHolder.sourceTag), fragmentHolder
            );
        }
        return new WrappedPageHolder(
            (PageInfo2) service.LJFF(fragmentHolder.aweme, fragmentHolder.sourceTag), fragmentHolder
        );
    }

    public AmberAlertCardHolderFactory() {
        super(1);
    }
}
