/*
 * Immutable holder of five strings; both shorter constructors produce all five as empty strings.
 */
package app.ui;

public final class ToolsDetailConfig {
   public final String value1;
   public final String value2;
   public final String value3;
   public final String value4;
   public final String value5;

   public ToolsDetailConfig() {
      // Delegates through the int constructor to the all-empty config.
      this(0);
   }

   public ToolsDetailConfig(int flags) {
      this("", "", "", "", "");
   }

   public ToolsDetailConfig(String value1, String value2, String value3, String value4, String value5) {
      this.value1 = value1;
      this.value2 = value2;
      this.value3 = value3;
      this.value4 = value4;
      this.value5 = value5;
   }
}
