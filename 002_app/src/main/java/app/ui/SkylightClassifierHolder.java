/*
 * Stateless singleton of the type that SkylightBizClassifier takes as its receiver.
 */
package app.ui;

public final class SkylightClassifierHolder {
    public static final SkylightClassifierHolder INSTANCE = new SkylightClassifierHolder();
}
