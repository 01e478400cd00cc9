package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * Flags of an entry, read and written by FlagsSerializer. "deleted" is false unless the input says
 * otherwise.
 */
public final class Flags {
   private final boolean deleted;

   public Flags(boolean deleted) {
      this.deleted = deleted;
   }

   public Flags(int seen0, boolean deleted, SerializationConstructorMarker marker) {
      // A clear bit 0 means "deleted" was not in the input, so it takes its default.
      this.deleted = (seen0 & 1) != 0 && deleted;
   }

   public final boolean getDeleted() {
      return this.deleted;
   }

   public static final void write(Flags value, CompositeEncoder output, SerialDescriptor desc) {
      // A default value is left out unless the format asks for defaults.
      if(output.shouldEncodeElementDefault(desc, 0) || value.deleted) {
         output.encodeBooleanElement(desc, 0, value.deleted);
      }
   }
}
