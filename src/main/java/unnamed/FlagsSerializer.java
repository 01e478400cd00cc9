/*
 * Converts Flags values to and from any kotlinx.serialization format, describing them as a
 * structure with one optional boolean element, "deleted". The singleton INSTANCE owns a single
 * static descriptor built when the class loads. readFlags and writeFlags each open a structure
 * with that descriptor, read or write the element, and close the structure with the same
 * descriptor. The generic serialize and deserialize entry points cast and forward to those two
 * methods.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FlagsSerializer implements GeneratedSerializer {
   /**
    * This is initialised before the static block runs, so the descriptor can already name it as
    * its owning serializer.
    */
   public static final FlagsSerializer INSTANCE = new FlagsSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.all.e621.Flags", INSTANCE, 1);
      // This is element index 0, and the true argument marks it optional so input may leave it
      // out.
      pluginDescriptor.addElement("deleted", true);
      descriptor = pluginDescriptor;
   }

   private FlagsSerializer() {
   }

   public final Flags readFlags(Decoder decoder) {
      // Calling getClass on a null decoder throws NullPointerException before any decoding starts.
      decoder.getClass();
      SerialDescriptor desc = descriptor;
      boolean deleted = false;
      boolean decoding = true;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Bit mask of the elements present in the input
      int bits0 = 0;
      // When the format promises elements in declaration order, the single element is read
      // directly and bit 0 is set without checking. Otherwise the loop reads indices until
      // DECODE_DONE, and any index other than 0 throws UnknownFieldException.
      if(input.decodeSequentially()) {
         deleted = input.decodeBooleanElement(desc, 0);
         bits0 = 1;
      } else {
         while(decoding) {
            int index = input.decodeElementIndex(desc);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               decoding = false;
               break;
            case 0:
               deleted = input.decodeBooleanElement(desc, 0);
               bits0 = 1;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(desc);
      // If "deleted" is absent, bits0 stays 0 and deleted stays false; the mask, not the value,
      // records whether the element was seen.
      return new Flags(bits0, deleted, null);
   }

   public final void writeFlags(Encoder encoder, Flags value) {
      encoder.getClass();
      value.getClass();
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Flags.write writes the elements; it must sit between the begin and end calls, which use
      // the same descriptor.
      Flags.write(value, output, desc);
      output.endStructure(desc);
   }

   public final KSerializer[] childSerializers() {
      // The array order must match the descriptor's element indices.
      return new KSerializer[]{BooleanSerializer.INSTANCE};
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      this.writeFlags(encoder, (Flags)value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public Object deserialize(Decoder decoder) {
      return this.readFlags(decoder);
   }
}
