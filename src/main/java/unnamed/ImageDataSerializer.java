/*
 * Converts ImageData values to and from kotlinx.serialization formats as a structure of four
 * optional elements: a nullable string url, a boolean has, and int width and height. A static
 * descriptor, built once and owned by the singleton INSTANCE, drives both directions.
 * readImageData decodes the elements either in fixed order or by index. It records which elements
 * appeared in a bit mask that it passes to the ImageData constructor with the values.
 * writeImageData delegates element output to ImageData.write inside a begin/end structure pair.
 * serialize and deserialize only cast and forward.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ImageDataSerializer implements GeneratedSerializer {
   public static final ImageDataSerializer INSTANCE = new ImageDataSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The four elements get indices 0 to 3 in the order added below, and each is marked
      // optional.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.all.e621.ImageData", INSTANCE, 4);
      pluginDescriptor.addElement("url", true);
      pluginDescriptor.addElement("has", true);
      pluginDescriptor.addElement("width", true);
      pluginDescriptor.addElement("height", true);
      descriptor = pluginDescriptor;
   }

   private ImageDataSerializer() {
   }

   public final ImageData readImageData(Decoder decoder) {
      // Calling getClass on a null decoder throws NullPointerException before any decoding starts.
      decoder.getClass();
      SerialDescriptor desc = descriptor;
      String url = null;
      boolean has = false;
      int width = 0;
      int height = 0;
      boolean decoding = true;
      // Bit mask of the elements present in the input
      int bits0 = 0;
      CompositeDecoder input = decoder.beginStructure(desc);
      // On the sequential path all four elements are read in index order, so bits0 becomes 15
      // (binary 1111) whether or not url decodes to null.
      if(input.decodeSequentially()) {
         // No earlier value exists on this path, so null is passed as the previous value.
         url = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
         has = input.decodeBooleanElement(desc, 1);
         width = input.decodeIntElement(desc, 2);
         height = input.decodeIntElement(desc, 3);
         bits0 = 15;
      } else {
         // On this path elements may arrive in any order or be missing, and each one read ORs in
         // its own bit. For example, input holding only url and width gives 1 | 4 = 5, leaving has
         // false and height 0.
         while(decoding) {
            int index = input.decodeElementIndex(desc);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               decoding = false;
               break;
            case 0:
               // The current url is passed as the previous value, so the decoder can build on it
               // if the element appears again.
               url = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, url);
               bits0 |= 1;
               break;
            case 1:
               has = input.decodeBooleanElement(desc, 1);
               bits0 |= 2;
               break;
            case 2:
               width = input.decodeIntElement(desc, 2);
               bits0 |= 4;
               break;
            case 3:
               height = input.decodeIntElement(desc, 3);
               bits0 |= 8;
               break;
            default:
               // An index outside 0 to 3 is rejected instead of being skipped.
               throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(desc);
      // The mask lets the constructor tell an element that was absent from one that was present
      // with a default-looking value such as 0 or false.
      return new ImageData(bits0, url, has, width, height, null);
   }

   public final void writeImageData(Encoder encoder, ImageData value) {
      encoder.getClass();
      value.getClass();
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      ImageData.write(value, output, desc);
      output.endStructure(desc);
   }

   public final KSerializer[] childSerializers() {
      // The url serializer is wrapped as nullable to match the nullable decode of element 0; the
      // others are plain boolean and int serializers.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      this.writeImageData(encoder, (ImageData)value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public Object deserialize(Decoder decoder) {
      return this.readImageData(decoder);
   }
}
