/*
 * Lets an implementer expose the RuleSet it works with.
 */
package app.ui;

/**
 * 规则提供接口
 */
public interface RuleProvider {
   RuleSet getRuleSet();
}
