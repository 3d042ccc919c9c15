/*
 * Decodes a board packet for the current room and table. For type 51 it reads up to three cards
 * for each of four seats and, for seats that filled all three, a trailing byte and int. It then
 * closes the current screen and passes the cards, bytes and ints to
 * TienLenTable.instance8.dealCards. Read errors are printed and the packet is dropped.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class BoardMoveHandler implements PacketHandler {

	public static BoardMoveHandler instance;

	public final void handlePacket(DataBuffer packet) {
		try {
			byte roomId = packet.getInput().readByte();
			byte tableId = packet.getInput().readByte();

			// A packet for another room or table is logged and ignored before its body is read.
			if (!GameScreen.isSameRoom(roomId, tableId)) {
				GameUtil.log("Fail roomID or boardID on Cao");
				return;
			}

			switch (packet.type) {

			case 51: {
				// up to three cards per seat, -1 ends a seat's list early
				Vector[] cardsA = new Vector[4];
				byte[] bytes = new byte[4];
				int[] ints = new int[4];
				for (byte i = 0; i < 4; i++) {
					cardsA[i] = new Vector<>();

					byte cardId = -1;
					for (byte j = 0; j < 3; j++) {
						cardId = packet.getInput().readByte();
						if (cardId == -1) {

							break;
						}
						cardsA[i].addElement(new Card(cardId, true));
					}

					// The byte and int are read only when no -1 ended the seat, so seat bytes 5,
					// 9, -1 give two cards and leave 0 and 0.
					if (cardId != -1) {
						bytes[i] = packet.getInput().readByte();
						ints[i] = packet.getInput().readInt();
					}
				}
				GameCanvas.clearCurrentScreen();

				TienLenTable.instance8.dealCards(cardsA, bytes, ints);
				break;
			}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	static {
		CalraRel.classLoaded("h");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("h");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
