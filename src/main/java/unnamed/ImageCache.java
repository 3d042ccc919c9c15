/*
 * Caches images keyed by col, index and row in the shared entries Vector, backed by GameUtil
 * records named col+"on"+index+"va"+row. getImage tries memory first, then the record, and
 * otherwise registers the slot, requests it from the server and returns null. storeImage later
 * fills in the image and writes the record that loadFromStore reads.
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

public final class ImageCache {

	public static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	public final Image getImage(ImageSlot slot) {
		ImageSlot cached = findEntry(slot.col, slot.index, slot.row);
		if (cached != null) {
			return cached.image;
		}
		cached = loadFromStore(slot);
		// A stored copy counts only if its flag matches the requested flag, except in column 1,
		// where any flag is accepted.
		if (cached != null && (cached.flag == slot.flag || slot.col == 1)) {
			entries.addElement(cached);
			return cached.image;
		}
		// Registering the requested slot lets later calls find it in memory and return its
		// still-null image instead of sending another request, until storeImage fills it in.
		entries.addElement(slot);

		// Column 1 requests carry only the index; other columns carry col, index and row.
		if (slot.col == 1) {
			Session.getInstance().sendShort(slot.index);
		} else {
			Session.getInstance().sendByteShortByte(slot.col, slot.index, slot.row);
		}
		return null;
	}

	private static ImageSlot loadFromStore(ImageSlot slot) {
		byte[] record = GameUtil.loadRecord(slot.col + "on" + slot.index + "va" + slot.row);
		if (record == null) {
			return null;
		}
		ImageSlot loaded = new ImageSlot();
		ByteArrayInputStream is = new ByteArrayInputStream(record);
		DataInputStream dis = new DataInputStream(is);
		try {
			loaded.col = (byte) dis.readByte();
			loaded.index = (short) dis.readShort();
			loaded.flag = dis.readByte();
			loaded.row = dis.readByte();
			// Whatever follows the byte, short, byte, byte header is the image data; on a read
			// error the partly filled slot is still returned.
			byte[] buf = new byte[dis.available()];
			dis.read(buf);
			loaded.image = Image.createImage(buf, 0, buf.length);
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return loaded;
	}

	public final void storeImage(byte columnIndex, ImageSlot slot, byte[] imageData) {
		ImageSlot cached = findEntry(columnIndex, slot.index, slot.row);
		if (cached != null) {
			// An entry found here, such as a placeholder registered by getImage, gets the image in
			// place and keeps its own flag for the record.
			cached.image = Image.createImage(imageData, 0, imageData.length);
		} else {
			entries.addElement(new ImageSlot(columnIndex, slot.index, slot.flag, Image.createImage(imageData, 0, imageData.length)));
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(os);
		try {
			dos.writeByte(columnIndex);
			dos.writeShort(slot.index);
			dos.writeByte(cached != null ? cached.flag : slot.flag);
			dos.writeByte(slot.row);
			dos.write(imageData);
			byte[] data = os.toByteArray();
			GameUtil.saveRecord(columnIndex + "on" + slot.index + "va" + slot.row, data);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static ImageSlot findEntry(int columnIndex, int slotIndex, int rowIndex) {
		for (int i = 0; i < entries.size(); i++) {
			ImageSlot entry = (ImageSlot) entries.elementAt(i);
			if (entry.col == columnIndex && entry.index == slotIndex && entry.row == rowIndex) {
				return entry;
			}
		}
		return null;
	}

	private static ImageCache instance;

	public static Vector entries;
	static {
		CalraRel.classLoaded("jf");
		entries = new Vector();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jf");
		entries = new Vector();
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		entries = null;
	}
}
