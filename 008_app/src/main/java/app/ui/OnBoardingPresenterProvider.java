/*
 * Builds a new onboarding presenter bound to the captured fragment on each invoke; this object
 * caches no instance between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.OnBoardingV2Fragment;

import kotlin.jvm.functions.Function0;

public final class OnBoardingPresenterProvider extends LambdaBase implements Function0<OnBoardingPresenter> {
  public final OnBoardingV2Fragment fragment;

  public OnBoardingPresenterProvider(OnBoardingV2Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

@Override
  public final OnBoardingPresenter invoke() {
    return new OnBoardingPresenter(this.fragment);
  }
}
