package app.ui;

/**
 * Read-only property handle for CardState6.wavePoint; get casts its argument to CardState6 and
 * returns that event field.
 */
public final class WavePointProperty extends PropertyReference {
    public static final WavePointProperty INSTANCE = new WavePointProperty();

    public WavePointProperty() {
        super(CardState6.class, "wavePoint", "getWavePoint()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CardState6) obj).wavePoint;
    }
}
