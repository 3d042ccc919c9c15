/*
 * A two-level image cache keyed by kind, index and level, made of a static in-memory list of
 * ImageTile entries backed by per-tile records in the record store. getImage checks memory first,
 * then the store. Failing both, it registers the tile and requests it from the server. saveImage
 * takes the received bytes, updates or adds the memory entry and rewrites the stored record.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageCache2 {
   private static ImageCache2 instance;
   public static Vector images;

   static {
      CalraRel.classLoaded("sw");
      images = new Vector();
   }

   public static ImageCache2 getInstance() {
      if(instance == null) {
         instance = new ImageCache2();
      }

      return instance;
   }

   // returns the cached image, or requests it from the server and returns null
   public final Image getImage(ImageTile tile) {
      ImageTile cached;
      if((cached = findImage(tile.kind, tile.index, tile.level)) != null) {
         return cached.image;
      }

      ImageTile stored;
      // A stored tile is used only if its state byte matches the requested one, except for kind 1,
      // which accepts any stored state.
      if((stored = loadFromStore(tile)) != null && (stored.state == tile.state || tile.kind == 1)) {
         images.addElement(stored);
         return stored.image;
      }

      // The tile is listed before the request goes out, so later calls with the same key hit the
      // memory lookup and send no second request.
      images.addElement(tile);
      // Kind 1 requests carry only the index; other kinds send kind, index and level.
      if(tile.kind == 1) {
         PacketSender5.getInstance().sendShort(tile.index);
      } else {
         PacketSender5.getInstance().sendTripleShort(tile.kind, tile.index, tile.level);
      }

      return null;
   }

   private static ImageTile loadFromStore(ImageTile tile) {
      byte[] record;
      // Record names join kind, index and level. For example, kind 2, index 15, level 0 gives
      // "2on15va0". saveImage builds the same name.
      if((record = GameUtil2.loadRecord((new StringBuffer(String.valueOf(tile.kind))).append("on").append(tile.index).append("va").append(tile.level).toString())) == null) {
         return null;
      }

      ImageTile loaded = new ImageTile();
      ByteArrayInputStream byteStream = new ByteArrayInputStream(record);
      DataInputStream input = new DataInputStream(byteStream);

      try {
         // The record holds a kind byte, an index short, a state byte and a level byte, then the
         // encoded image to the end. An IOException leaves the fields read so far and still
         // returns the tile.
         loaded.kind = input.readByte();
         loaded.index = input.readShort();
         loaded.state = input.readByte();
         loaded.level = input.readByte();
         byte[] imageData = new byte[input.available()];
         input.read(imageData);
         loaded.image = Image.createImage(imageData, 0, imageData.length);
         input.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

      return loaded;
   }

   public final void saveImage(byte kind, ImageTile tile, byte[] data) {
      ImageTile cached;
      if((cached = findImage(kind, tile.index, tile.level)) != null) {
         cached.image = Image.createImage(data, 0, data.length);
      } else {
         images.addElement(new ImageTile(kind, tile.index, tile.state, Image.createImage(data, 0, data.length)));
      }

      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      DataOutputStream output = new DataOutputStream(byteStream);

      try {
         output.writeByte(kind);
         output.writeShort(tile.index);
         // When a memory entry already exists, its own state is written to the record rather than
         // the incoming tile's.
         output.writeByte(cached != null ? cached.state : tile.state);
         output.writeByte(tile.level);
         output.write(data);
         byte[] record = byteStream.toByteArray();
         GameUtil2.saveRecord((new StringBuffer(String.valueOf(kind))).append("on").append(tile.index).append("va").append(tile.level).toString(), record);
         output.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * A linear scan that returns the first match, or null when none matches.
    */
   private static ImageTile findImage(int kind, int index, int level) {
      for(int i = 0; i < images.size(); ++i) {
         ImageTile tile;
         if((tile = (ImageTile)images.elementAt(i)).kind == kind && tile.index == index && tile.level == level) {
            return tile;
         }
      }

      return null;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("sw");
      images = new Vector();
   }

   /**
    * Once images is null, the static initializer call must run again before any lookup, since
    * findImage reads the list.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
      images = null;
   }
}
