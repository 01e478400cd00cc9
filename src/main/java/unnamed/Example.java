package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

/**
 * Reads one JSON object from standard input as flags, image or tags, prints its fields one a line
 * and then the value encoded back.
 */
public final class Example {
   private Example() {
   }

   public static void main(String[] args) throws IOException {
      String input = new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
      KSerializer serializer;
      Object value;
      Object[] fields;
      // Decoding errors are left to end the program, so bad input shows the decoder's own message.
      switch(args[0]) {
      case "flags":
         serializer = FlagsSerializer.INSTANCE;
         Flags flags = (Flags)Json.Default.decodeFromString(serializer, input);
         value = flags;
         fields = new Object[]{flags.getDeleted()};
         break;
      case "image":
         serializer = ImageDataSerializer.INSTANCE;
         ImageData image = (ImageData)Json.Default.decodeFromString(serializer, input);
         value = image;
         fields = new Object[]{image.getUrl(), image.getHas(), image.getWidth(), image.getHeight()};
         break;
      case "tags":
         serializer = TagsSerializer.INSTANCE;
         Tags tags = (Tags)Json.Default.decodeFromString(serializer, input);
         value = tags;
         fields = new Object[]{tags.getGeneral(), tags.getArtist(), tags.getCopyright(), tags.getCharacter(), tags.getSpecies(), tags.getLore()};
         break;
      default:
         throw new IllegalArgumentException("Expected flags, image or tags, not " + args[0]);
      }
      SerialDescriptor desc = serializer.getDescriptor();
      for(int i = 0; i < fields.length; i++) {
         System.out.println(desc.getElementName(i) + ": " + fields[i]);
      }
      System.out.println(Json.Default.encodeToString(serializer, value));
   }
}
