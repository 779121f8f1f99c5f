package app.ui;

/**
 * Puts a loaded Lottie composition on the host's loading view and plays it. The type parameter T
 * is not used.
 */
public final class LottieResultCallback2<T> implements ResultCallback {
    public final EffectTabHost view;

    public LottieResultCallback2(EffectTabHost view) {
        this.view = view;
    }

    @Override
    public void onResult(Object result) {
        // The cast throws if the result is not a LottieComposition.
        LottieComposition composition = (LottieComposition) result;
        LottieAnimationView lottie = view.getLottieLoadingViewFromXml();
        if (lottie != null) {
            lottie.setComposition(composition);
        }
        // The view is looked up again so the animation plays on whatever view the host holds at
        // this moment.
        lottie = view.getLottieLoadingViewFromXml();
        if (lottie != null) {
            lottie.playAnimation();
        }
    }
}
