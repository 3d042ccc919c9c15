/*
 * Table screen for a round in which each occupied seat gets a hand that is turned up card by card
 * and then settled. layoutCards puts each hand into chatQueues and stores the per-seat rank
 * indexes and money offsets. Each onExit call then turns up the next card, and the call at index 2
 * shows ranks and applies offsets. paint draws only face-up cards, and clearQueues drops the
 * stored arrays.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class GameBoardScreen extends TableScreen {
   public static GameBoardScreen instance;
   private byte[] cardIndexes;
   private int[] offsets;

   static {
      CalraRel.classLoaded("ss");
   }

   public final void clearQueues() {
      // Seat 0 and its name label are put back at their default spot, with the label 17 pixels
      // below the seat, before super.clearQueues runs.
      TableScreen.seatPositions[0].x = Dialogs.centerX;
      TableScreen.seatPositions[0].y = 40;
      TableScreen.nameLabels[0].x = Dialogs.centerX;
      TableScreen.nameLabels[0].y = 57;
      // With these arrays null, onExit must not reach index 2 again until layoutCards supplies new
      // ones.
      this.cardIndexes = null;
      this.offsets = null;
      super.clearQueues();
   }

   public final void enterRoom(byte roomId, byte boardId, int arg1, int arg2, Vector players) {
      this.clearQueues();
      super.enterRoom(roomId, boardId, arg1, arg2, players);
      // Seat order is rebuilt for the room just entered, so seat indexes map to screen sides
      // before any cards are laid out.
      TableScreen.seatSides = super.buildSeatOrder(TableScreen.seatSides.length);
      MainMidlet.session.active = false;
   }

   /**
    * Each call turns face up the card at index extraY in every hand that holds one, then advances
    * extraY.
    */
   public final void onExit() {
      for(byte seat = 0; seat < 4; ++seat) {
         if(super.chatQueues[seat].size() > super.extraY) {
            ((Card2)super.chatQueues[seat].elementAt(super.extraY)).state = 1;
         }
      }

      // layoutCards leaves extraY at 1 with card 0 already up. So the first call shows card 1, and
      // the second shows card 2 and settles. Later calls only reveal further cards and never
      // settle again.
      if(super.extraY == 2) {
         super.rightCommand = super.continueButton;

         for(byte seat = 0; seat < 4; ++seat) {
            PlayerInfo2 player;
            if((player = (PlayerInfo2)TableScreen.players.elementAt(seat)).id != -1) {
               // The shown rank is cardIndexes[seat] + 1, so index 0 shows "1". Each offset is
               // added to the table player and, for the same id, to the local session too.
               TableScreen.showSystemMessage(TableScreen.seatSides[seat], (new StringBuffer(String.valueOf(this.cardIndexes[seat] + 1))).toString());
               // The money change is keyed by player id, while the rank text goes to the seat's
               // screen side.
               super.showMoneyChange(player.id, this.offsets[seat]);
               player.setAmount(player.amount + this.offsets[seat]);
               if(MainMidlet.session.id == player.id) {
                  MainMidlet.session.setAmount(MainMidlet.session.amount + this.offsets[seat]);
               }
            }
         }
      }

      ++super.extraY;
   }

   public final void paint(Graphics g) {
      super.paint(g);
      this.paintSlots(g);
      // Only cards with state 1 are drawn, and the top bar is painted afterwards so it stays over
      // them.
      if(isPlaying) {
         for(byte seat = 0; seat < 4; ++seat) {
            if(((PlayerInfo2)TableScreen.players.elementAt(seat)).id != -1) {
               for(byte i = 0; i < this.chatQueues[seat].size(); ++i) {
                  this.chatBox = (Card2)this.chatQueues[seat].elementAt(i);
                  if(this.chatBox.state == 1) {
                     // Widths above 200 use the large card drawing; exactly 200 draws small.
                     if(Dialogs.screenWidth > 200) {
                        this.chatBox.drawLarge(g);
                     } else {
                        this.chatBox.drawSmall(g);
                     }
                  }
               }
            }
         }
      }

      super.paintTopBar(g);
   }

   public final void update() {
      super.update();
      if(leaving) {
         for(int i = 0; i < this.chatQueues.length; ++i) {
            if(this.chatQueues[i] != null) {
               for(int j = 0; j < this.chatQueues[i].size(); ++j) {
                  Card2 card;
                  if((card = (Card2)this.chatQueues[i].elementAt(j)).state == 1 && card.getIndex() != -1) {
                     return;
                  }
               }
            }
         }

      }
   }

   public final void layoutCards(Vector[] hands, byte[] cardIndexes, int[] offsets) {
      this.cardIndexes = cardIndexes;
      this.offsets = offsets;

      for(byte seat = 0; seat < 4; ++seat) {
         if(((PlayerInfo2)TableScreen.players.elementAt(seat)).id != -1) {
            int shiftX = 0;
            // Side 1 hands move 26 pixels right and side 3 hands move 44 pixels left; other sides
            // keep shiftX at 0.
            if(TableScreen.seatSides[seat] == 1) {
               shiftX += 26;
            } else if(TableScreen.seatSides[seat] == 3) {
               shiftX -= 44;
            }

            super.extraY = 1;

            // Card i sits i*buttonHeight right of the seat x plus shiftX. For example, if
            // buttonHeight were 15, card 2 on side 1 would start 56 pixels right of the seat x.
            for(byte i = 0; i < hands[seat].size(); ++i) {
               Card2 card;
               (card = new Card2(((Card2)hands[seat].elementAt(i)).value, true)).x = TableScreen.seatPositions[TableScreen.seatSides[seat]].x + i * super.buttonHeight + shiftX;
               card.y = TableScreen.seatPositions[TableScreen.seatSides[seat]].y;
               // small screens shift the side hands
               if(Dialogs.screenWidth < 200) {
                  if(TableScreen.seatSides[seat] != 0) {
                     card.y = TableScreen.seatPositions[TableScreen.seatSides[seat]].y + 20;
                  }

                  if(TableScreen.seatSides[seat] == 3) {
                     card.x += 30;
                  }
               }

               card.anchorY = -TableScreen.slotHeight / 2;
               card.anchorX = Dialogs.centerX;
               // Only the first card starts face up; onExit turns up the rest.
               if(i == 0) {
                  card.state = 1;
               }

               super.chatQueues[seat].addElement(card);
            }
         }
      }

      isPlaying = true;
      leaving = true;
      this.middleCommand = null;
      // The right command stays on resume until the settling onExit call swaps in continue.
      super.rightCommand = super.resumeButton;
      TableScreen.resetReady();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ss");
   }

   public static void staticSuperCleaningRoutine() {
      instance = null;
   }
}
