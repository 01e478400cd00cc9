package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Six lists of tags, read and written by TagsSerializer: general, artist, copyright, character,
 * species and lore, at indices 0–5.
 */
public final class Tags {
   // One serializer per element in index order, each made on first use and shared by every call.
   private static final Lazy[] serializers = {stringList(), stringList(), stringList(), stringList(), stringList(), stringList()};

   private final List general;
   private final List artist;
   private final List copyright;
   private final List character;
   private final List species;
   private final List lore;

   public Tags(List general, List artist, List copyright, List character, List species, List lore) {
      this.general = general;
      this.artist = artist;
      this.copyright = copyright;
      this.character = character;
      this.species = species;
      this.lore = lore;
   }

   public Tags(int seen0, List general, List artist, List copyright, List character, List species, List lore, SerializationConstructorMarker marker) {
      // Bits 1 to 32 mark the lists that were read, in element order; a list that was not read is
      // empty.
      this.general = (seen0 & 1) != 0 ? general : List.of();
      this.artist = (seen0 & 2) != 0 ? artist : List.of();
      this.copyright = (seen0 & 4) != 0 ? copyright : List.of();
      this.character = (seen0 & 8) != 0 ? character : List.of();
      this.species = (seen0 & 16) != 0 ? species : List.of();
      this.lore = (seen0 & 32) != 0 ? lore : List.of();
   }

   private static Lazy stringList() {
      return LazyKt.lazy(() -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE));
   }

   public static final Lazy[] lazySerializers() {
      return serializers;
   }

   public final List getGeneral() {
      return this.general;
   }

   public final List getArtist() {
      return this.artist;
   }

   public final List getCopyright() {
      return this.copyright;
   }

   public final List getCharacter() {
      return this.character;
   }

   public final List getSpecies() {
      return this.species;
   }

   public final List getLore() {
      return this.lore;
   }

   public static final void write(Tags value, CompositeEncoder output, SerialDescriptor desc) {
      List[] lists = {value.general, value.artist, value.copyright, value.character, value.species, value.lore};
      // An empty list is the default, so it is left out unless the format asks for defaults.
      for(int i = 0; i < lists.length; i++) {
         if(output.shouldEncodeElementDefault(desc, i) || !lists[i].isEmpty()) {
            output.encodeSerializableElement(desc, i, (SerializationStrategy)serializers[i].getValue(), lists[i]);
         }
      }
   }
}
