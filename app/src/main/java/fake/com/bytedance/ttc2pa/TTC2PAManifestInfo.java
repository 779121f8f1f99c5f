/*
 * Plain data holders describing a manifest to write: claim generator, input and output files,
 * ingredients and a list of assertions. Nested types cover actions, their software agent, claim
 * generator info and labelled assertions. Fields are public and mutable. Getters of required
 * fields go through Intrinsics2's uninitialized-property error when unset, and their setters
 * reject null. Optional fields return and accept null as they are.
 */
package fake.com.bytedance.ttc2pa;

import fake.runtime.Intrinsics2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TTC2PAManifestInfo {
   /**
    * Required. It is a raw List, so the element type is not fixed by the declaration.
    */
   public List assertions;
   /**
    * Optional free-text generator string; its getter and setter pass null through.
    */
   public String claim_generator;
   /**
    * Optional raw Set; the declaration does not fix which element type it holds.
    */
   public Set claim_generator_info;
   /**
    * input_file and output_file are required; their getters refuse a value that was never set.
    */
   public String input_file;
   public String output_file;
   /**
    * Optional, and null when no parent ingredient is given.
    */
   public String parent_ingredient;
   /**
    * Optional raw Set of component ingredients.
    */
   public Set component_ingredients;

   /**
    * Reads through the required-field check, so the list has to be set before any read.
    */
   public final List getAssertions() {
      List assertions = this.assertions;
      if (assertions == null) {
         Intrinsics2.throwUninitializedPropertyAccessException("assertions");
         return null;
      } else {
         return assertions;
      }
   }

   /**
    * Rejects null. Assigning the public field directly skips this check, and the getter then
    * catches the null instead.
    */
   public final void setAssertions(List assertions) {
      Intrinsics2.checkNotNullParameter(assertions, "<set-?>");
      this.assertions = assertions;
   }

   public final String getClaim_generator() {
      return this.claim_generator;
   }

   public final void setClaim_generator(String claim_generator) {
      this.claim_generator = claim_generator;
   }

   public final Set getClaim_generator_info() {
      return this.claim_generator_info;
   }

   public final void setClaim_generator_info(Set claim_generator_info) {
      this.claim_generator_info = claim_generator_info;
   }

   public final String getInput_file() {
      String input_file = this.input_file;
      if (input_file == null) {
         Intrinsics2.throwUninitializedPropertyAccessException("input_file");
         return null;
      } else {
         return input_file;
      }
   }

   public final void setInput_file(String input_file) {
      Intrinsics2.checkNotNullParameter(input_file, "<set-?>");
      this.input_file = input_file;
   }

   public final String getOutput_file() {
      String output_file = this.output_file;
      if (output_file == null) {
         Intrinsics2.throwUninitializedPropertyAccessException("output_file");
         return null;
      } else {
         return output_file;
      }
   }

   public final void setOutput_file(String output_file) {
      Intrinsics2.checkNotNullParameter(output_file, "<set-?>");
      this.output_file = output_file;
   }

   public final String getParent_ingredient() {
      return this.parent_ingredient;
   }

   public final void setParent_ingredient(String parent_ingredient) {
      this.parent_ingredient = parent_ingredient;
   }

   public final Set getComponent_ingredients() {
      return this.component_ingredients;
   }

   public final void setComponent_ingredients(Set component_ingredients) {
      this.component_ingredients = component_ingredients;
   }

   /**
    * One action entry. Only action is required; the others are optional strings, an agent and a
    * raw parameter map.
    */
   public static final class Action {
      public String action;
      public String when;
      public String digitalSourceType;
      public String changed;
      /**
       * Optional agent whose own name is required once an agent is present.
       */
      public SoftwareAgent softwareAgent;
      public String reason;
      /**
       * Raw map of extra parameters; key and value types are not declared.
       */
      public Map parameters;

      /**
       * Action name, read through the required-field check.
       */
      public final String getAction() {
         String action = this.action;
         if (action == null) {
            Intrinsics2.throwUninitializedPropertyAccessException("action");
            return null;
         } else {
            return action;
         }
      }

      public final void setAction(String action) {
         Intrinsics2.checkNotNullParameter(action, "<set-?>");
         this.action = action;
      }

      public final String getWhen() {
         return this.when;
      }

      public final void setWhen(String when) {
         this.when = when;
      }

      public final String getDigitalSourceType() {
         return this.digitalSourceType;
      }

      public final void setDigitalSourceType(String digitalSourceType) {
         this.digitalSourceType = digitalSourceType;
      }

      public final String getChanged() {
         return this.changed;
      }

      public final void setChanged(String changed) {
         this.changed = changed;
      }

      public final SoftwareAgent getSoftwareAgent() {
         return this.softwareAgent;
      }

      public final void setSoftwareAgent(SoftwareAgent softwareAgent) {
         this.softwareAgent = softwareAgent;
      }

      public final String getReason() {
         return this.reason;
      }

      public final void setReason(String reason) {
         this.reason = reason;
      }

      public final Map getParameters() {
         return this.parameters;
      }

      public final void setParameters(Map parameters) {
         this.parameters = parameters;
      }

      /**
       * Describes the software behind an action: a required name, an optional version and a raw
       * map of other values.
       */
      public static final class SoftwareAgent {
         public String name;
         public String version;
         /**
          * Raw map with no declared key or value types.
          */
         public Map other;

         public final String getName() {
            String name = this.name;
            if (name == null) {
               Intrinsics2.throwUninitializedPropertyAccessException("name");
               return null;
            } else {
               return name;
            }
         }

         public final void setName(String name) {
            Intrinsics2.checkNotNullParameter(name, "<set-?>");
            this.name = name;
         }

         public final String getVersion() {
            return this.version;
         }

         public final void setVersion(String version) {
            this.version = version;
         }

         public final Map getOther() {
            return this.other;
         }

         public final void setOther(Map other) {
            this.other = other;
         }
      }
   }

   /**
    * Name and optional version of a claim generator; the name is required.
    */
   public static final class ClaimGeneratorInfo {
      public String name;
      public String version;

      public final String getName() {
         String name = this.name;
         if (name == null) {
            Intrinsics2.throwUninitializedPropertyAccessException("name");
            return null;
         } else {
            return name;
         }
      }

      public final void setName(String name) {
         Intrinsics2.checkNotNullParameter(name, "<set-?>");
         this.name = name;
      }

      public final String getVersion() {
         return this.version;
      }

      public final void setVersion(String version) {
         this.version = version;
      }
   }

   /**
    * A label paired with arbitrary data, both required. Because data is typed Object, any value
    * can be attached.
    */
   public static final class ManifestAssertion {
      public String label;
      public Object data;

      public final String getLabel() {
         String label = this.label;
         if (label == null) {
            Intrinsics2.throwUninitializedPropertyAccessException("label");
            return null;
         } else {
            return label;
         }
      }

      public final void setLabel(String label) {
         Intrinsics2.checkNotNullParameter(label, "<set-?>");
         this.label = label;
      }

      /**
       * Required like the label: unset data goes through the uninitialized check even though the
       * field is typed Object.
       */
      public final Object getData() {
         Object data = this.data;
         if (data == null) {
            Intrinsics2.throwUninitializedPropertyAccessException("data");
            return null;
         } else {
            return data;
         }
      }

      /**
       * Null is rejected, so an assertion without content still needs a non-null data object.
       */
      public final void setData(Object data) {
         Intrinsics2.checkNotNullParameter(data, "<set-?>");
         this.data = data;
      }
   }
}
