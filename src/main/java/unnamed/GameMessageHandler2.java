/*
 * Decodes game packets from the server and forwards them to RoomUpdater2.gameData and TableScreen:
 * round start, moves, wins, losses, draws and player stat lists. Every type except 37 begins with
 * two bytes that must pass TableScreen.isBetEqual; otherwise the packet is logged and dropped. Any
 * read error is printed and the rest of the packet is skipped.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class GameMessageHandler2 implements MessageHandler
{
	private static RoomUpdater2 gameRoom;
	public static GameMessageHandler2 instance;

	static
	{
		CalraRel.classLoaded("te");
	} // end static

	public static void init()
	{
		// Must run before handle, because draw offers pass gameRoom to their dialog actions.
		instance = new GameMessageHandler2();
		gameRoom = new RoomUpdater2();
	}

	public final void handle(DataPacket pkg)
	{
		try
		{
			if (pkg.type != 37)
			{
				byte mi = pkg.getInput().readByte();
				byte mf = pkg.getInput().readByte();
				if (!TableScreen.isBetEqual(mi, mf))
				{
					GameUtil2.log("Fail roomId or boardID on Co");
					return;
				}
			}
			Vector readMsg;
			PlayerInfo4 pl;
			switch (pkg.type)
			{
			// Round start: one byte of turn time and the id of the player who moves first. Open
			// dialogs and drawables are cleared before the board resets.
			case 20:
				byte type4 = pkg.getInput().readByte();
				int pId2 = pkg.getInput().readInt();
				byte bs2 = type4;
				int pId3 = pId2;
				Dialogs.closeDialog();
				Dialogs.drawables.removeAllElements();
				RoomUpdater2.gameData.onSignal(pId3, bs2);
				RoomUpdater2.gameData.onEnter();
				return;
			// Move notice: player id, row, column, then the id of the player whose timer now runs.
			case 21:
				int winID2 = pkg.getInput().readInt();
				byte place3 = pkg.getInput().readByte();
				byte mi2 = pkg.getInput().readByte();
				int winPoint2 = pkg.getInput().readInt();
				byte type3 = mi2;
				byte bs3 = place3;
				int winID3 = winID2;
				Dialogs.closeDialog();
				RoomUpdater2.gameData.onSignalDetail(winID3, bs3, type3, winPoint2);
				return;
			// Winning move: it is placed with no timer owner, then the room resets with a notice
			// naming the winner.
			case 22:
				int pId = pkg.getInput().readInt();
				byte bs = pkg.getInput().readByte();
				byte type2 = pkg.getInput().readByte();
				byte bs4 = bs;
				int pId4 = pId;
				Dialogs.closeDialog();
				RoomUpdater2.gameData.onSignalDetail(pId4, bs4, type2, -1);
				String name = TableScreen.getPlayerName(pId4);
				String chuoi = new StringBuffer(String.valueOf(name)).append(" đã chiến thắng").toString();
				RoomUpdater2.gameData.resetRoomState(chuoi);
				TableScreen.resetReady();
				return;
			// Timeout: the id is the player who ran out of time, and it is compared with our own
			// session id.
			case 23:
				int oui = pkg.getInput().readInt();
				String mes9;
				if (oui == MainMidlet.session.id)
				{
					mes9="Bạn thua do hết giờ mà ko đánh";
				}
				else
				{
					mes9="Bạn thắng do đối phương hết giờ mà ko đánh.";
				}
				RoomUpdater2.gameData.resetRoomState(mes9);
				TableScreen.resetReady();
				return;
			case 24:
				RoomUpdater2 gb4 = gameRoom;
				Dialogs.closeDialog();
				// OK and Không bind the accept and decline actions to the same room; setting
				// overlay makes this dialog the active one.
				Dialogs.dialog.show("Đối thủ xin hòa. bạn đồng ý không?", new MenuItem2("OK", new DrawAcceptAction(gb4)), null, new MenuItem2("Không", new DeclineDrawAction(gb4)));
				Dialogs.overlay = Dialogs.dialog;
				return;
			case 25:
				RoomUpdater2.gameData.resetRoomState("Ván hòa.");
				TableScreen.resetReady();
				return;
			case 26:
				TableScreen.showNotice("Đối thủ không đồng ý");
				return;

			case 27:
				int id = pkg.getInput().readInt();
				String mes;
				if (id == MainMidlet.session.id)
				{
					mes="Bạn thua";
				}
				else
				{
					mes="Bạn thắng";
				}
				RoomUpdater2.gameData.resetRoomState(mes);
				TableScreen.resetReady();

			// Stat list: records of one state byte and three ints, 13 bytes each, read until the
			// stream is empty.
			case 37:
				readMsg = new Vector();
				while (pkg.getInput().available() > 0)
				{
					pl = new PlayerInfo4();
					pl.state = pkg.getInput().readByte();
					pl.score = pkg.getInput().readInt();
					pl.chips = pkg.getInput().readInt();
					pl.seat = pkg.getInput().readInt();
					readMsg.addElement(pl);
				}
				RoomUpdater2.applyUpdates(readMsg);
				return;
			default:
				return;

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("te");
	}

	public static void staticSuperCleaningRoutine()
	{
		gameRoom = null;
		instance = null;
	}
}
