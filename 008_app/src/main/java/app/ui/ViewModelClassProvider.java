package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that looks up MusicServiceApi in ServiceLocator each time it is invoked.
 */
public final class ViewModelClassProvider extends LambdaBase implements Function0<MusicServiceApi> {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceLocator.get(MusicServiceApi.class);
    }

    public ViewModelClassProvider(){
        super(0);
    }
}
