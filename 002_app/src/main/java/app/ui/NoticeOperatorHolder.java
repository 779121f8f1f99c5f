package app.ui;

public final class NoticeOperatorHolder implements OperatorHolder {
    public final NoticeListSource operator = new NoticeListSource();

    @Override
    public final void release() {
    }

    @Override
    public final Operator getOperator() {
        return operator;
    }
}
