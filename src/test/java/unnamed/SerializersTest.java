/*
 * Tests check that the three serializers decode JSON with missing keys falling back to defaults,
 * and that they encode JSON leaving defaults out unless withDefaults asks for them. They also
 * check decoding through a hand-made sequential format. The JSON tests go through Json.Default or
 * withDefaults. The sequential test feeds SequentialDecoder a flat run of values, and that run
 * must match the order in which each serializer reads its elements.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

import org.junit.jupiter.api.Test;

class SerializersTest {
   // Writes every element, defaults included, so the write methods' other branch is taken.
   private static final Json withDefaults = JsonKt.Json(Json.Default, builder -> {
      builder.setEncodeDefaults(true);
      // The builder is a Kotlin lambda returning Unit, so from Java it has to return Unit.INSTANCE
      // explicitly.
      return Unit.INSTANCE;
   });

   @Test
   void decodesFlagsAndDefaultsAMissingDeleted() {
      assertEquals(true, ((Flags)Json.Default.decodeFromString(FlagsSerializer.INSTANCE, "{\"deleted\":true}")).getDeleted());
      // An empty object must give false, the default, rather than failing on the missing key.
      assertFalse(((Flags)Json.Default.decodeFromString(FlagsSerializer.INSTANCE, "{}")).getDeleted());
   }

   @Test
   void encodesFlagsLeavingOutTheDefault() {
      assertEquals("{\"deleted\":true}", Json.Default.encodeToString(FlagsSerializer.INSTANCE, new Flags(true)));
      assertEquals("{}", Json.Default.encodeToString(FlagsSerializer.INSTANCE, new Flags(false)));
      // The same false value comes out with its key once encodeDefaults is on.
      assertEquals("{\"deleted\":false}", withDefaults.encodeToString(FlagsSerializer.INSTANCE, new Flags(false)));
   }

   @Test
   void decodesImageDataAndDefaultsMissingFields() {
      ImageData full = (ImageData)Json.Default.decodeFromString(ImageDataSerializer.INSTANCE, "{\"url\":\"u\",\"has\":true,\"width\":640,\"height\":480}");
      assertEquals(List.of("u", true, 640, 480), List.of(full.getUrl(), full.getHas(), full.getWidth(), full.getHeight()));
      // Only height is given, so url, has and width must come back as null, false and 0.
      ImageData partial = (ImageData)Json.Default.decodeFromString(ImageDataSerializer.INSTANCE, "{\"height\":7}");
      assertNull(partial.getUrl());
      assertEquals(List.of(false, 0, 7), List.of(partial.getHas(), partial.getWidth(), partial.getHeight()));
   }

   @Test
   void encodesImageDataLeavingOutDefaults() {
      assertEquals("{\"url\":\"u\",\"has\":true,\"width\":640,\"height\":480}", Json.Default.encodeToString(ImageDataSerializer.INSTANCE, new ImageData("u", true, 640, 480)));
      assertEquals("{\"height\":7}", Json.Default.encodeToString(ImageDataSerializer.INSTANCE, new ImageData(null, false, 0, 7)));
      // With defaults on, a null url is written as JSON null and zeros and false are kept.
      assertEquals("{\"url\":null,\"has\":false,\"width\":0,\"height\":0}", withDefaults.encodeToString(ImageDataSerializer.INSTANCE, new ImageData(null, false, 0, 0)));
   }

   @Test
   void decodesTagsAndEmptiesMissingLists() {
      Tags tags = (Tags)Json.Default.decodeFromString(TagsSerializer.INSTANCE, "{\"general\":[\"g\"],\"copyright\":[\"c\"],\"species\":[\"s\",\"t\"]}");
      assertEquals(List.of(List.of("g"), List.of(), List.of("c"), List.of(), List.of("s", "t"), List.of()), List.of(tags.getGeneral(), tags.getArtist(), tags.getCopyright(), tags.getCharacter(), tags.getSpecies(), tags.getLore()));
   }

   @Test
   void encodesTagsLeavingOutEmptyLists() {
      Tags tags = new Tags(List.of(), List.of(), List.of("c"), List.of("h"), List.of(), List.of());
      assertEquals("{\"copyright\":[\"c\"],\"character\":[\"h\"]}", Json.Default.encodeToString(TagsSerializer.INSTANCE, tags));
      assertEquals("{\"general\":[],\"artist\":[],\"copyright\":[\"c\"],\"character\":[\"h\"],\"species\":[],\"lore\":[]}", withDefaults.encodeToString(TagsSerializer.INSTANCE, tags));
   }

   @Test
   void decodesEachValueSequentially() {
      // The single boolean is consumed as element 0, deleted.
      Flags flags = (Flags)new SequentialDecoder(true).decodeSerializableValue(FlagsSerializer.INSTANCE);
      assertEquals(true, flags.getDeleted());

      // Values go in element order: url, has, width, height.
      ImageData image = (ImageData)new SequentialDecoder("u", true, 3, 4).decodeSerializableValue(ImageDataSerializer.INSTANCE);
      assertEquals(List.of("u", true, 3, 4), List.of(image.getUrl(), image.getHas(), image.getWidth(), image.getHeight()));

      // Each list is its size followed by its strings.
      Tags tags = (Tags)new SequentialDecoder(1, "g", 1, "a", 1, "c", 1, "h", 1, "s", 2, "l", "m").decodeSerializableValue(TagsSerializer.INSTANCE);
      assertEquals(List.of(List.of("g"), List.of("a"), List.of("c"), List.of("h"), List.of("s"), List.of("l", "m")), List.of(tags.getGeneral(), tags.getArtist(), tags.getCopyright(), tags.getCharacter(), tags.getSpecies(), tags.getLore()));
   }

   /**
    * A format that hands out the given values in order and says it decodes sequentially, so the
    * serializers never ask for an element index.
    */
   private static final class SequentialDecoder extends AbstractDecoder {
      private final Iterator<Object> values;

      SequentialDecoder(Object... values) {
         // List.of throws on null elements, so no null value can be passed through this decoder.
         this.values = List.of(values).iterator();
      }

      @Override
      public Object decodeValue() {
         // AbstractDecoder's default boolean, int and string decoders call this and cast the
         // result, so a value of the wrong type fails with a ClassCastException.
         return values.next();
      }

      @Override
      public boolean decodeSequentially() {
         return true;
      }

      @Override
      public int decodeCollectionSize(SerialDescriptor descriptor) {
         // The next value must be an Integer count. In the Tags case, 2 makes the following "l"
         // and "m" the two strings of lore.
         return (Integer)values.next();
      }

      @Override
      public int decodeElementIndex(SerialDescriptor descriptor) {
         throw new AssertionError("A sequential decoder is never asked for an element index");
      }

      @Override
      public SerializersModule getSerializersModule() {
         // An empty module is enough because none of these serializers looks up contextual or
         // polymorphic serializers.
         return SerializersModuleBuildersKt.EmptySerializersModule();
      }
   }
}
