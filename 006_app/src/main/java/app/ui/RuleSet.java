package app.ui;

/**
 * 规则集合标记接口
 */
public interface RuleSet {
}
