package app.ui;

/**
 * 根据 int 值返回一个可为空的 Integer 结果。
 */
public interface IntResolver {
    /**
     * A null result means the input has no resolved value.
     */
    Integer resolve(int value);
}
