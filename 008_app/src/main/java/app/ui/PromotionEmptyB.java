/*
 * Class with no fields and only an empty constructor.
 */
package app.ui;

public final class PromotionEmptyB {
    public PromotionEmptyB() {
    }
}
