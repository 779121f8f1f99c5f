package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import kotlin.jvm.functions.Function0;

public final class NowPostStubViewProvider extends LambdaBase implements Function0<RelationAreaHost> {
    public final NowAreaOwner owner;

    @Override
    public Object invoke() {
        View view = this.owner.rootView.findViewById(1678115349);
        View inflated;
        // The stub is inflated on first access; the area view is then looked up inside it
        if (view instanceof ViewStub) {
            inflated = ViewUtils.inflate((ViewStub) view);
        } else {
            inflated = null;
        }
        // Yields null when the id is not a stub, e.g. already inflated. Also null when inflation
        // gives no ViewGroup.
        return inflated instanceof ViewGroup ? inflated.findViewById(1678115322) : null;
    }

    public NowPostStubViewProvider(NowAreaOwner owner) {
        super(0);
        this.owner = owner;
    }
}
