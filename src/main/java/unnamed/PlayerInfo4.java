/*
 * A plain data holder for one player's status, chips, score, state byte, nickname, seat and avatar
 * tile.
 */
package unnamed;

import calrarel.CalraRel;

public final class PlayerInfo4 {
   public int status;
   public int chips;
   public int score;
   public byte state;
   public ImageTile avatar = new ImageTile((byte)1, 0);
   public String nickname;
   public int seat;

   static {
      CalraRel.classLoaded("sx");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("sx");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
