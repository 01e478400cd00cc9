package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * An image's url, whether it is there, and its size, read and written by ImageDataSerializer.
 */
public final class ImageData {
   private final String url;
   private final boolean has;
   private final int width;
   private final int height;

   public ImageData(String url, boolean has, int width, int height) {
      this.url = url;
      this.has = has;
      this.width = width;
      this.height = height;
   }

   public ImageData(int seen0, String url, boolean has, int width, int height, SerializationConstructorMarker marker) {
      // Bits 1, 2, 4 and 8 mark url, has, width and height as read; a field that was not read
      // takes its default.
      this.url = (seen0 & 1) != 0 ? url : null;
      this.has = (seen0 & 2) != 0 && has;
      this.width = (seen0 & 4) != 0 ? width : 0;
      this.height = (seen0 & 8) != 0 ? height : 0;
   }

   public final String getUrl() {
      return this.url;
   }

   public final boolean getHas() {
      return this.has;
   }

   public final int getWidth() {
      return this.width;
   }

   public final int getHeight() {
      return this.height;
   }

   public static final void write(ImageData value, CompositeEncoder output, SerialDescriptor desc) {
      // Each element is written in index order, and a default one only when the format asks for
      // defaults.
      if(output.shouldEncodeElementDefault(desc, 0) || value.url != null) {
         output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.url);
      }
      if(output.shouldEncodeElementDefault(desc, 1) || value.has) {
         output.encodeBooleanElement(desc, 1, value.has);
      }
      if(output.shouldEncodeElementDefault(desc, 2) || value.width != 0) {
         output.encodeIntElement(desc, 2, value.width);
      }
      if(output.shouldEncodeElementDefault(desc, 3) || value.height != 0) {
         output.encodeIntElement(desc, 3, value.height);
      }
   }
}
