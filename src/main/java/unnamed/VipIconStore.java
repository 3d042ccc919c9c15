/*
 * Caches an icon id and its data in a two-record store: the id as decimal text in record 1 and the
 * data in record 2. load reads both once into Config.vipIconId and SpriteSheet, leaving the id at
 * 0 on any failure. save replaces them when a different nonzero id arrives and loads the new data
 * at once.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public class VipIconStore {
	private static boolean loaded;

	static {
		CalraRel.classLoaded("wf");
		loaded = false;
	}

	public static void load() {
		if (loaded)
			return;

		try {
			RecordStore s = CalraRel.openRecordStore(
					new StringBuffer().
					append("ola3_vip_icon").append('_').toString() +
					38, true, "wf");

			try {
				Config.vipIconId = Integer.parseInt(new String(s.getRecord(1)));

				byte[] r = s.getRecord(2);

				SpriteSheet.getInstance().load(r);

				s.closeRecordStore();
			} catch (Exception e) {
				Config.vipIconId = 0;

				s.closeRecordStore();
			}
		} catch (Exception e) {
			Config.vipIconId = 0;
		}

		// Set even after a failure, so load is not retried until staticClinitSuperClone or
		// staticSuperCleaningRoutine clears the flag.
		loaded = true;
	}

	public static void save(int id, byte[] r) {
		if (!loaded)
			load();

		if (id == 0 || id == Config.vipIconId)
			return;

		RecordStore s = null;
		try {
			s = CalraRel.openRecordStore(
					new StringBuffer().
					append("ola3_vip_icon").append('_').toString() +
					38, true, "wf");

			// With any count but 2, a non-empty store is deleted and recreated before the id and
			// then the data are added.
			if (s.getNumRecords() != 2) {
				if (s.getNumRecords() > 0) {
					s.closeRecordStore();
					CalraRel.deleteRecordStore(new StringBuffer().
							append("ola3_vip_icon").append('_').toString() +
							38, "wf");
					s = CalraRel.openRecordStore(
							new StringBuffer().
							append("ola3_vip_icon").append('_').toString() +
							38, true, "wf");
				}

				byte[] buf = String.valueOf(id).getBytes();

				s.addRecord(buf, 0, buf.length);
				s.addRecord(r, 0, r.length);
			} else {
				byte[] buf = String.valueOf(id).getBytes();

				// The data is written before the id, so if that write fails, both the stored id
				// and Config.vipIconId keep the old value.
				s.setRecord(2, r, 0, r.length);
				s.setRecord(1, buf, 0, buf.length);
			}

			Config.vipIconId = id;

			SpriteSheet.getInstance().load(r);

			s.closeRecordStore();
		} catch (Exception e) {
			if (s != null) {
				try {
					s.closeRecordStore();
				} catch (Exception e2) {
				}
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wf");
		loaded = false;
	}

	public static void staticSuperCleaningRoutine() {
		loaded = false;
	}
}
