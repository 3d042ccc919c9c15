/*
 * Static helpers that update the shared card table after room results. handleRoomResult frees the
 * table, recounts players and shows bottom cards only when index isn't -1. showRoom closes any
 * dialog, shows the room's cards when there are any and a fixed chat bubble at its seat, then
 * ranks the players.
 */
package unnamed;

import calrarel.CalraRel;

public final class NetworkHelper {
	 static {
		 CalraRel.classLoaded("sh");
	 }

	 public static void handleRoomResult(int index, byte[] data) {
	    CardTableScreen2.instance.tableBusy = false;
	    CardTableScreen2.instance.active = false;
	    CardTableScreen2.instance.countActivePlayers();
	    if (index != -1) {
	       CardTableScreen2.instance.showBottomCards(index, data);
	    }
	 }

	 public static void showRoom(RoomInfo room) {
	    Dialogs.closeDialog();
	    CardTableScreen2.instance.countActivePlayers();
	    if (room.cards != null) {
	       CardTableScreen2.instance.showBottomCards(room.seat, room.cards);
	    }
	    CardTableScreen2.instance.showChatBubble(room.seat, "Tới trắng");

	    // The player whose id matches the room's seat gets rank 4, and every other player gets 3.
	    for(int index = 0; index < TableScreen.players.size(); ++index) {
	       PlayerInfo2 player;
	       if ((player = (PlayerInfo2)TableScreen.players.elementAt(index)).id == room.seat) {
	          player.rank = 4;
	       } else {
	          player.rank = 3;
	       }
	    }

	 }
	 public static void staticClinitSuperClone() {
		 CalraRel.classLoaded("sh");
	 }
	 public static void staticSuperCleaningRoutine() {}
}
