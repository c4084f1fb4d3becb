/*
 * A Koin Qualifier that wraps a single string. Two instances are equal when e_2.a reports their
 * strings as matching. hashCode, getValue and toString all come straight from that string, so
 * instances with the same string share a hash code.
 */
package stringvalue;

import org.koin.core.qualifier.Qualifier;

import z.e_2;

public final class StringValue implements Qualifier {
   public final String value;

   public StringValue(String value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StringValue)) {
         return false;
      } else {
         StringValue that = (StringValue)other;
         return e_2.a(this.value, that.value);
      }
   }

   @Override
   public String getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      return this.value;
   }
}
