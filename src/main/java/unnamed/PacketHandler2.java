/*
 * Handles table packets whose body starts with a room byte and a board byte, and logs and drops
 * any that don't match GameScreen's current table. Each known type reads its fields and wraps the
 * work in a Runnable that runs at once on this thread, handing the data to
 * CardTableScreen.instance7 or RoomActions. Other types are ignored, and read errors are printed.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class PacketHandler2 implements PacketHandler {

	/**
	 * Both static fields are replaced on every call; instance stays null until this runs.
	 */
	public static void init() {
		instance = new PacketHandler2();
		tableHandler = new RoomActions();
	}

	public final void handlePacket(DataBuffer packet) {
		try {
			byte roomId = packet.getInput().readByte();
			byte gameType = packet.getInput().readByte();
			if (!GameScreen.isSameRoom(roomId, gameType)) { // DANG O SAI
				GameUtil.log("Fail roomID or boardID on Tien Len");
				return;
			}
			switch (packet.type) {
			case 21: // '\025'
				//Người khác đánh bài (chu động)
				int suid = packet.getInput().readInt();
				byte cardCount = packet.getInput().readByte();
				byte cardBytes[] = new byte[cardCount];
				for (int i = 0; i < cardCount; i++) {
					cardBytes[i] = (byte) packet.getInput().readByte();
				}
				int timeWait = packet.getInput().readInt();
				// The final copies let the anonymous Runnable read these values.
				final int suid1 = suid;
				final byte[] cards = cardBytes;
				final int timeWait1 = timeWait;
				Runnable task = new Runnable() {

					public void run() {
						GameCanvas.instance.vibrate2();
						CardTableScreen.instance7.playing = true;
						CardTableScreen.instance7.onPlayerMove(suid1, cards, timeWait1);
					}
				};
				task.run();
				return;

			case 20: // '\024'
				//Khởi động ván chơi
				//Có chia bài và đưa đến cho game xử lý 
				final byte seatId = packet.getInput().readByte();
				final Vector cards2 = new Vector();
				for (int i = 0; i < 13; i++) {
					cards2.addElement(new Card(packet.getInput().readByte()));
				}
				final int timeWait2 = packet.getInput().readInt();
				final byte _roomId = roomId;
				final byte _boardId = gameType;
				Runnable task4 = new Runnable() {

					public void run() {
						BaseScreen.buildBackdrop();
						GameCanvas.clearCurrentScreen();
						// The table is checked again after the screen is cleared; if
						// CardRules.checkSpecialHand accepts the dealt hand, a type-53 buffer
						// holding the room and board bytes is sent back.
						if (GameScreen.isSameRoom(_roomId, _boardId)) {
							GameScreen.clearReadyFlags();
							CardTableScreen.instance7.onRoundStart(timeWait2, seatId, cards2);
							if (CardRules.checkSpecialHand(cards2, CardTableScreen.instance7.visible2)) {
								PacketSender sender = PacketSender.instance;
								DataBuffer request = new DataBuffer(53);
								try {
									request.getOutput().writeByte(_roomId);
									request.getOutput().writeByte(_boardId);
								} catch (Exception e) {
								}
								sender.network.send(request);
							}
						}
					}
				};
				task4.run();
				return;

			case 54: // '6'
				//Thông báo trong phiên chơi (Server)
				final String s2 = packet.getInput().readUTF();
				Runnable task2 = new Runnable() {
					public void run() {
						CardTableScreen.instance7.showNotice(s2);
					}
				};
				task2.run();
				return;

			case 49: //Đến lượt user đánh
				final int uid = packet.getInput().readInt();
				final int c = packet.getInput().readInt();
				// Type 49 ends with a first-card flag, and the device vibrates before onPlayerTurn
				// runs.
				final boolean firstCard = packet.getInput().readBoolean();
				Runnable task3 = new Runnable() {

					public void run() {
						GameCanvas.instance.vibrate2();
						CardTableScreen.instance7.onPlayerTurn(uid, c, firstCard);
					}
				};
				task3.run();
				return;

			case 50: // '2'
				// An empty type-50 body reaches RoomActions as id -1 with null cards.
				if (packet.getInput().available() > 0) {
					int cuid = packet.getInput().readInt();
					byte ncards;
					byte _cards2[] = new byte[ncards = packet.getInput().readByte()];
					for (int i = 0; i < ncards; i++) {
						_cards2[i] = packet.getInput().readByte();
					}
					RoomActions.handleResponse(cuid, _cards2);
				} else {
					RoomActions.handleResponse(-1, null);
				}
				return;

			case 51: // '3'
				//Chiến thắng một ván
				final int nextUserUID = packet.getInput().readInt();
				final byte cardLeft = packet.getInput().readByte();
				final int chipWin = packet.getInput().readInt();
				final int chipLose = packet.getInput().readInt();
				Runnable task5 = new Runnable() {
					public void run() {
						CardTableScreen.instance7.onPlayerReached(nextUserUID, cardLeft, chipWin, chipLose);
					}
				};
				task5.run();
				return;

			case 53: // '5'
				//Tham gia vào một bàn chơi
				final PlayerHand hand = new PlayerHand();
				hand.userId = packet.getInput().readInt(); // get uid
				hand.cards = new byte[13];
				// If fewer than 13 card bytes follow the id, cards becomes null and enterRoom
				// still runs with the id.
				try {
					for (int i = 0; i < 13; i++)
						hand.cards[i] = packet.getInput().readByte();

				} catch (Exception exception3) {
					hand.cards = null;
				}

				Runnable task6 = new Runnable() {

					public void run() {
						RoomActions.enterRoom(hand);
					}
				};
				task6.run();
				return;

			default:
				return;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public static PacketHandler2 instance;

	private static RoomActions tableHandler;

	static {
		CalraRel.classLoaded("ix");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ix");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		tableHandler = null;
	}
}
