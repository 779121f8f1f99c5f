/*
 * Singleton binary operator for "&" that passes the left and right stack values to the shared
 * bitAnd helper; the frame argument is not used.
 */
package app.ui;

public final class BitAndOperator extends BinaryOperator {

    public static final BitAndOperator INSTANCE = new BitAndOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        return bitAnd(left, right, source);
    }

    @Override
    public String getOperator() {
        return "&";
    }

    @Override
    public int getPriority() {
        return 6;
    }
}
