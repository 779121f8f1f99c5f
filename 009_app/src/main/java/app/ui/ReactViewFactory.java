/*
 * Wraps the owner's react view in a new TextSink and sets that sink's callback to a
 * PostAnimationEndCallback for the same owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReactViewFactory extends LambdaBase implements Function0<TextSink> {
  public final AnimationHolder owner;
  public ReactViewFactory(AnimationHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  TextSink view = new TextSink(this.owner.getReactView());
  view.callback = new PostAnimationEndCallback(this.owner);
  return view;
  }
}
