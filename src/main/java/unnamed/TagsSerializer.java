package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TagsSerializer implements GeneratedSerializer {
   public static final TagsSerializer INSTANCE = new TagsSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Elements are indexed 0 to 5 in the order added below. readTags, childSerializers and the
      // lazy serializer array all rely on this order.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.all.e621.Tags", INSTANCE, 6);
      pluginDescriptor.addElement("general", true);
      pluginDescriptor.addElement("artist", true);
      pluginDescriptor.addElement("copyright", true);
      pluginDescriptor.addElement("character", true);
      pluginDescriptor.addElement("species", true);
      pluginDescriptor.addElement("lore", true);
      descriptor = pluginDescriptor;
   }

   private TagsSerializer() {
   }

   public final Tags readTags(Decoder decoder) {
      // Calling getClass on a null decoder throws NullPointerException before the structure is
      // opened.
      decoder.getClass();
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // One lazily created list serializer per element
      Lazy[] serializers = Tags.lazySerializers();
      List general = null;
      // The locals are declared in a different order from the elements. The element index, not the
      // declaration order, decides which local receives each decoded list.
      List species = null;
      List artist = null;
      List copyright = null;
      List character = null;
      List lore = null;
      // Bit mask of the elements present in the input
      int bits0 = 0;
      boolean decoding = true;
      // On the sequential path each list is decoded in index order, and calling getValue on a Lazy
      // forces its serializer to be created on first use.
      if(input.decodeSequentially()) {
         general = (List)input.decodeSerializableElement(desc, 0, (DeserializationStrategy)serializers[0].getValue(), null);
         artist = (List)input.decodeSerializableElement(desc, 1, (DeserializationStrategy)serializers[1].getValue(), null);
         copyright = (List)input.decodeSerializableElement(desc, 2, (DeserializationStrategy)serializers[2].getValue(), null);
         character = (List)input.decodeSerializableElement(desc, 3, (DeserializationStrategy)serializers[3].getValue(), null);
         species = (List)input.decodeSerializableElement(desc, 4, (DeserializationStrategy)serializers[4].getValue(), null);
         lore = (List)input.decodeSerializableElement(desc, 5, (DeserializationStrategy)serializers[5].getValue(), null);
         // 63 is binary 111111, meaning all six elements are marked present.
         bits0 = 63;
      } else {
         // Elements may arrive in any order or be missing. Each one read ORs in its bit (1, 2, 4,
         // 8, 16, 32), so input holding only general and lore gives 1 | 32 = 33.
         while(decoding) {
            int index = input.decodeElementIndex(desc);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               decoding = false;
               break;
            case 0:
               // The list decoded so far is passed as the previous value, so the decoder can build
               // on it if the element repeats.
               general = (List)input.decodeSerializableElement(desc, 0, (DeserializationStrategy)serializers[0].getValue(), general);
               bits0 |= 1;
               break;
            case 1:
               artist = (List)input.decodeSerializableElement(desc, 1, (DeserializationStrategy)serializers[1].getValue(), artist);
               bits0 |= 2;
               break;
            case 2:
               copyright = (List)input.decodeSerializableElement(desc, 2, (DeserializationStrategy)serializers[2].getValue(), copyright);
               bits0 |= 4;
               break;
            case 3:
               character = (List)input.decodeSerializableElement(desc, 3, (DeserializationStrategy)serializers[3].getValue(), character);
               bits0 |= 8;
               break;
            case 4:
               species = (List)input.decodeSerializableElement(desc, 4, (DeserializationStrategy)serializers[4].getValue(), species);
               // species is index 4 and so owns bit 16, even though its local is declared second.
               bits0 |= 16;
               break;
            case 5:
               lore = (List)input.decodeSerializableElement(desc, 5, (DeserializationStrategy)serializers[5].getValue(), lore);
               bits0 |= 32;
               break;
            default:
               // An index outside 0 to 5 is rejected instead of being skipped.
               throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(desc);
      // Constructor arguments follow element index order, with the mask first. Absent elements
      // reach the constructor as null lists, and their bits stay clear.
      return new Tags(bits0, general, artist, copyright, character, species, lore, null);
   }

   public final void writeTags(Encoder encoder, Tags value) {
      encoder.getClass();
      value.getClass();
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Tags.write writes the elements; it must sit between the begin and end calls, which share
      // the same descriptor.
      Tags.write(value, output, desc);
      output.endStructure(desc);
   }

   public final KSerializer[] childSerializers() {
      // This reads the same lazy array as readTags, so the reported child serializers match the
      // ones used for decoding, in index order.
      Lazy[] serializers = Tags.lazySerializers();
      return new KSerializer[]{(KSerializer)serializers[0].getValue(), (KSerializer)serializers[1].getValue(), (KSerializer)serializers[2].getValue(), (KSerializer)serializers[3].getValue(), (KSerializer)serializers[4].getValue(), (KSerializer)serializers[5].getValue()};
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      this.writeTags(encoder, (Tags)value);
   }

   public KSerializer[] typeParametersSerializers() {
      // This falls back to the interface default, since Tags takes no type parameters here.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public Object deserialize(Decoder decoder) {
      return this.readTags(decoder);
   }
}
