/*
 * Value type for a certificate check: a certificate count and a non-null error message. It has
 * value equality and converts into the CertCheckResult protobuf message.
 */
package fake.com.bytedance.ttc2pa;

import app.ui.ViewUtils;

import fake.runtime.Intrinsics2;
import fake.proto.CertCheckResult;

public final class TtC2paCheckCertResult {
   public long certCount;
   public String errorMessage;

   /**
    * errorMessage must be non-null, while the count is unconstrained.
    */
   public TtC2paCheckCertResult(long certCount, String errorMessage) {
      Intrinsics2.checkNotNullParameter(errorMessage, "errorMessage");
      this.certCount = certCount;
      this.errorMessage = errorMessage;
   }

   public final TtC2paCheckCertResult copy(long certCount, String errorMessage) {
      Intrinsics2.checkNotNullParameter(errorMessage, "errorMessage");
      return new TtC2paCheckCertResult(certCount, errorMessage);
   }

   public final long getCertCount() {
      return this.certCount;
   }

   public final void setCertCount(long certCount) {
      this.certCount = certCount;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public final void setErrorMessage(String errorMessage) {
      Intrinsics2.checkNotNullParameter(errorMessage, "<set-?>");
      this.errorMessage = errorMessage;
   }

   /**
    * Combines longHashCode of the count with the message's hash using a factor of 31. If
    * longHashCode returns 2, the hash is 62 plus the message hash. Objects that are equal agree,
    * because equals compares the same two fields.
    */
   public int hashCode() {
      int certCountHash = ViewUtils.longHashCode(this.certCount);
      return certCountHash * 31 + this.errorMessage.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TtC2paCheckCertResult)) {
         return false;
      } else {
         TtC2paCheckCertResult result = (TtC2paCheckCertResult)other;
         if (this.certCount != result.certCount) {
            return false;
         } else {
            return Intrinsics2.areEqual(this.errorMessage, result.errorMessage);
         }
      }
   }

   public String toString() {
      return "TtC2paCheckCertResult(certCount=" + this.certCount + ", errorMessage=" + this.errorMessage + ")";
   }

   /**
    * Builds a new CertCheckResult from the current count and message, so later setter calls on
    * this object do not change it.
    */
   public final CertCheckResult into() {
      return new CertCheckResult(this.certCount, this.errorMessage);
   }

}
