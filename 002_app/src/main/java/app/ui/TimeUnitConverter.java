package app.ui;

/**
 * 时间单位转换器
 */
public class TimeUnitConverter {
    /**
     * 转换时间值
     * @param value 原始值
     * @param fromUnit 源时间单位
     * @param toUnit 目标时间单位
     * @return 转换后的值
     */
    public static final double convertDuration(double value, TimeUnit2 fromUnit, TimeUnit2 toUnit) {
        double converted = 0.0;
        
        // 1. 计算源单位到目标单位的倍数
        long ratio = toUnit.getTimeUnit$kotlin_stdlib().convert(1L, fromUnit.getTimeUnit$kotlin_stdlib());
        if (ratio > 0L) {
            converted = value * ratio;
        } else {
            // 2. 目标单位更大时倍数为 0，改用反向倍数相除
            long reverseRatio = fromUnit.getTimeUnit$kotlin_stdlib().convert(1L, toUnit.getTimeUnit$kotlin_stdlib());
            converted = value / reverseRatio;
        }
        
        return converted;
    }
}
