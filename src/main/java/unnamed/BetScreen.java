/*
 * Runs the client side of a four-seat round of thirteen cards per seat, where results are revealed
 * in three phases. enterTable and beginRound reset per-round state through clearQueues, then
 * beginRound lays out and sorts the dealt hand held in pendingMessages. handleInput moves a cursor
 * over the hand and selects up to two cards, and onExit sends the hand in its current order.
 * applyResult stores bets, cards, labels and rewards and sets gap to 2, after which onUpdate
 * counts gap down so fillSlots queues each seat's cards 8–12, then 3–7, then 0–2. update moves
 * those queues and the countdown each frame, and render draws them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BetScreen extends GameScreen {
   /**
    * Screen point per avatar slot, indexed by a seatSlots value rather than by seat: top, left,
    * bottom, right. Result cards fly here and result icons are drawn beside it; the constructor
    * replaces this initial array.
    */
   private Point[] pileMotions = new Point[4];
   /**
    * Per seat and phase, the score change fillSlots shows; bonus turns read only phase 0.
    */
   private int[][] rewardValues;
   /**
    * Per seat, 13 card bytes from applyResult; -1 in entry 0 means the seat's cards are unknown
    * and fillSlots builds no queue for it.
    */
   private byte[][] cardValues;
   /**
    * Per seat and phase bet result; in drawResultIcons its sign for the current gap phase picks
    * the icon row, and zero draws nothing.
    */
   private byte[][] betValues;
   private boolean bonusTurn = false;
   /**
    * Per seat flag from applyResult; fillSlots shows the fixed "Lủng" text for a locked seat
    * instead of its phase label.
    */
   private boolean[] lockedUp;
   /**
    * Per seat flag set by markRevealed; render draws a star over flagged seats while the round
    * runs and results are not shown.
    */
   private boolean[] revealed;
   /**
    * Per seat and phase result text resolved from 1-based label ids in applyResult; null entries
    * show nothing.
    */
   private String[][] phaseLabels;
   private MenuItem changeButton;
   /**
    * Pixel offsets for the hand and the cursor arrow, larger when the screen is wider than 200
    * pixels.
    */
   private int offsetX;
   private int offsetY;
   /**
    * Cursor position in the hand; the left and right keys wrap it at both ends.
    */
   private int selectedIndex = 0;
   /**
    * Horizontal step between hand cards: 12 on wide screens, 8 on narrow ones, and 14 whenever the
    * canvas reports pointer events.
    */
   private int sepsX;
   /**
    * Frame counter from 0 to 10 that makes the cursor arrow bob by animFrame % 5 pixels.
    */
   private int animFrame;
   public static BetScreen instance5;

   static {
      CalraRel.classLoaded("ff");
   }

   public final void onEnter() {
      super.onEnter();
   }

   public BetScreen() {
      if (GameCanvas.screenWidth > 200) {
         this.offsetX = 27;
         this.offsetY = 37;
      } else {
         this.offsetX = 13;
         this.offsetY = 16;
      }

      if (GameCanvas.screenWidth > 200) {
         this.pileMotions = new Point[]{
                 new Point(GameCanvas.centerX, 35, 0),
                 new Point(27, GameCanvas.centerY - 20, 0),
                 new Point(GameCanvas.centerX, GameCanvas.screenHeight - 65, 0),
                 new Point(GameCanvas.screenWidth - 20, GameCanvas.centerY - 20, 0)};
      } else {
         this.pileMotions = new Point[]{
                 new Point(GameCanvas.centerX + 5, 35, 0),
                 new Point(27, GameCanvas.centerY, 0),
                 new Point(GameCanvas.centerX + 10, GameCanvas.screenHeight - 35, 0),
                 new Point(GameCanvas.screenWidth - 20, GameCanvas.centerY, 0)};
      }

      // Becomes the middle slot once exactly two hand cards are selected.
      this.changeButton = new MenuItem("Đổi", new SwapSelection(this));
      if (GameCanvas.screenWidth > 200) {
         this.sepsX = 12;
      } else {
         this.sepsX = 8;
      }

      // Pointer devices override the size-based step, so any touch canvas uses 14.
      if (((Canvas)DisplayHolder.display).hasPointerEvents()) {
         this.sepsX = 14;
      }
   }

   /**
    * Resets round state; betValues, revealed and cardValues are allocated on the first call only
    * and afterwards zeroed or reset in place, while phaseLabels gets a new array each time.
    */
   public final void clearQueues() {
      super.clearQueues();
      this.playing = false;
      this.rightSlot = null;
      this.pendingMessages.removeAllElements();
      this.bonusTurn = false;
      this.lockedUp = null;
      this.rewardValues = null;
      this.phaseLabels = new String[4][3];
      byte phase = 0;
      int seat;
      if(this.revealed == null) {
         this.betValues = new byte[4][3];
         this.revealed = new boolean[4];

         for(seat = 0; seat < 4; ++seat) {
            this.revealed[seat] = false;
         }
      } else {
         for(seat = 0; seat < 4; ++seat) {
            this.revealed[seat] = false;

            for(phase = 0; phase < 3; ++phase) {
               this.betValues[seat][phase] = 0;
            }
         }
      }

      if(this.cardValues == null) {
         this.cardValues = new byte[4][13];
      }

      // Every card slot starts as -1, the marker for unknown cards.
      for(seat = 0; seat < 4; ++seat) {
         for(int card = 0; card < 13; ++card) {
            this.cardValues[seat][card] = -1;
         }
      }

   }

   /**
    * Drives the staged result reveal: applyResult sets gap to 2 and queues cards 8–12, the next
    * call drops gap to 1 and queues cards 3–7 for phase 1, and the one after drops it to 0, queues
    * cards 0–2 and offers the continue command.
    */
   protected final void onUpdate() {
      if(this.gap > 0) {
         --this.gap;
         if(this.gap == 1) {
            this.fillSlots(3, 8);
         } else if(this.gap == 0) {
            this.fillSlots(0, 3);
            this.midSlot = this.continueCommand;
         }
      }

   }

   /**
    * Joins a table after clearing round state, recomputes the seat order once the base class has
    * run, and leaves the local player unready.
    */
   public final void enterTable(byte room, byte table, int bet, int time, Vector members) {
      this.clearQueues();
      super.enterTable(room, table, bet, time, members);
      // Card order is recomputed after the base class has filled the member list.
      GameScreen.seatSlots = computeSeatOrder(GameScreen.seatSlots.length);
      GameMidlet.player.ready = false;
   }

   /**
    * Starts a round: the dealt cards become the hand in pendingMessages, are laid out and sorted,
    * and the play command labelled "Xong" takes the right slot.
    */
   public final void beginRound(byte countdown, Vector cards, int extra) {
      GameCanvas.clearCurrentScreen();
      this.clearQueues();
      this.clearCommands();
      this.started = true;
      GameScreen.counter = countdown;
      this.pendingMessages = cards;

      this.layoutCards();

      Vector hand = this.pendingMessages;

      // sort the hand by card value
      for(int i = 0; i < hand.size() - 1; ++i) {
         for(int j = i + 1; j < hand.size(); ++j) {
            Card first = (Card)hand.elementAt(i);
            Card second = (Card)hand.elementAt(j);
            // Only the value bytes are swapped, so each Card keeps the position layoutCards gave
            // it and sorting after layout is enough.
            if(first.value > second.value) {
               byte value = first.value;
               first.value = second.value;
               second.value = value;
            }
         }
      }

      // The play command is also what update runs on its own when the countdown expires.
      this.rightSlot = this.playCommand;
      this.rightSlot.label = "Xong";
      GameScreen.updateClock();
   }

   /**
    * Centres the hand on avatar slot 2 with a step of sepsX plus one extra step after cards 2 and
    * 7, splitting it 3-5-5; e.g. 13 cards with sepsX 12 put card 0 at slot x - 78 + 12 = x - 66
    * and card 3, offset 48, at x - 18.
    */
   private void layoutCards() {
      int offset = 0;

      for(int i = 0; i < pendingMessages.size(); ++i) {
         Card card;
         (card = (Card)pendingMessages.elementAt(i)).x = avatarSlots[2].x
            - pendingMessages.size() * sepsX / 2 + offset + sepsX;
         card.y = GameScreen.avatarSlots[2].y + 2 * sepsX;
         // Narrow screens pin the row 12 pixels above the bottom edge and shift it right by
         // offsetX.
         if (GameCanvas.screenWidth < 200) {
            card.x += offsetX;
            card.y = GameCanvas.screenHeight - 12;
         }

         card.targetX = card.x;
         card.targetY = card.y;
         // Each card starts 50 pixels below its target so it can slide up into place.
         card.y += 50;
         offset += sepsX;
         if (i == 2 || i == 7) {
            offset += sepsX;
         }
      }
   }

   /**
    * Refuses to ready up while the player's group value is below the table bet; otherwise the base
    * class handles the click.
    */
   protected final void onReadyClicked() {
      if(GameMidlet.player.group < this.bet) {
         GameCanvas.showOkDialog("Bạn không đủ tiền cược.");
      } else {
         super.onReadyClicked();
      }

   }

   /**
    * Resets round state and starts a countdown of the given seconds with playing set, which keeps
    * handleInput away from the hand.
    */
   public final void startCountdown(int countdown, int extra) {
      this.clearQueues();
      GameScreen.updateClock();
      GameScreen.nowSeconds = GameScreen.nowSeconds;
      GameScreen.turnStartTime = countdown;
      this.playing = true;
      this.started = true;
      GameScreen.counter = countdown;
   }

   /**
    * Applies a round result: stores the arrays, applies each seat's money change, sets the labels
    * and queues the first batch of result cards through fillSlots.
    */
   public final void applyResult(boolean bonus, byte[][] bets, byte[][] cards, boolean[] locked, byte[][] labelIds, int[][] rewards, int[] moneyChanges) {
      this.rightSlot = null;
      this.midSlot = this.continueGameCommand;
      this.leaving = true;
      GameScreen.clearReadyFlags();
      this.betValues = bets;
      // gap doubles as the phase index; 2 is the phase of cards 8–12 and starts the countdown in
      // onUpdate.
      this.gap = 2;
      this.cardValues = cards;
      // When the own row is known, its values overwrite the hand cards in order and clear their
      // selection; entries past the hand size are dropped.
      if (cards[this.startIndex][0] != -1) {
         for (int i = 0; i < cards[this.startIndex].length; ++i) {
            if (i < this.pendingMessages.size()) {
               Card card = (Card) this.pendingMessages.elementAt(i);
               card.value = cards[this.startIndex][i];
               card.selected = false;
            }
         }
      }

      this.bonusTurn = bonus;
      this.lockedUp = locked;
      this.rewardValues = rewards;

      int seat;
      for (seat = 0; seat < this.players.size(); ++seat) {
         Player player;
         // Seats with id -1 are skipped, and the local player is matched by id.
         if ((player = (Player) this.players.elementAt(seat)).id != -1 && moneyChanges[seat] != 0) {
            player.setGroup(player.group + moneyChanges[seat]);
            if (player.id == GameMidlet.player.id) {
               // The global player object is kept in step with the seated copy.
               GameMidlet.player.setGroup(player.group);
            }
         }

         CalraRel.out.println("money " + player.name + ": " + player.group);
      }

      // A bonus result labels only phase 0, from bonusLabels, and queues all 13 cards at once with
      // the continue command shown immediately.
      if (bonus) {
         for (seat = 0; seat < 4; ++seat) {
            // Label ids are 1-based and 0 means no label; e.g. id 3 selects bonusLabels[2].
            if (labelIds[seat][0] > 0) {
               this.phaseLabels[seat][0] = Icons.bonusLabels[labelIds[seat][0] - 1];
            }
         }

         this.fillSlots(0, 13);
         this.midSlot = this.continueCommand;
      } else {
         for (seat = 0; seat < 4; ++seat) {
            // A seat whose first bet entry is -1 gets no labels.
            if (bets[seat][0] != -1) {
               for (int phase = 0; phase < 3; ++phase) {
                  if (labelIds[seat][phase] > 0) {
                     this.phaseLabels[seat][phase] = Icons.resultLabels[labelIds[seat][phase] - 1];
                  }
               }
            }
         }

         this.fillSlots(8, 13);
      }

   }

   /**
    * Counts hand cards marked selected; handleInput uses this count to cap selection at two.
    */
   public final int countActivePlayers() {
      int count = 0;

      for (int i = 0; i < this.pendingMessages.size(); ++i) {
         if (((Card) this.pendingMessages.elementAt(i)).selected) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Ends the pick phase: shows the wait command and sends the hand, in its current order, with
    * the room and table ids.
    */
   public final void onExit() {
      this.midSlot = this.waitCommand;
      this.rightSlot = null;
      MessageSender.instance.sendTable(this.pendingMessages, this.roomId,
              this.tableId);
   }

   /**
    * Flags only the first seat whose player id matches; no match changes nothing.
    */
   public final void markRevealed(int playerId) {
      for (int seat = 0; seat < this.players.size(); ++seat) {
         Player player;
         if ((player = (Player) this.players.elementAt(seat)).id == playerId) {
            this.revealed[seat] = true;
            return;
         }
      }

   }

   public final void update() {
      super.update();
      BetScreen screen = this;
      // turnStartTime becomes the seconds elapsed since nowSeconds, so counter -
      // turnStartTime is the time left.
      GameScreen.turnStartTime = (int)(System.currentTimeMillis() / 1000L
              - GameScreen.nowSeconds);
      // Auto-submit: once the time left goes negative in the pick phase and the play command still
      // holds the right slot, its action runs as if pressed.
      if (screen.started && !screen.leaving
              && !screen.playing && screen.started
              && !screen.leaving && !screen.playing
              && (long) GameScreen.counter
              - (long) screen.turnStartTime < 0L
              && screen.rightSlot == screen.playCommand) {
         screen.rightSlot.action.execute();
      }

      int seat;
      Card card;
      // A queued card fires once its timer passes its index and move() returns 0; the timer then
      // resets, and it is capped at 100. For the own seat, each firing drops the last hand card,
      // and the hand is laid out again after the final queue card.
      if (this.leaving) {
         BetScreen resultScreen = this;

         for (seat = 0; seat < resultScreen.queues.length; ++seat) {
            for (int index = 0; index < resultScreen.queues[seat].size(); ++index) {
               if ((card = (Card) resultScreen.queues[seat].elementAt(index)).timer
                       > index && card.move() == 0) {
                  if (seat == resultScreen.startIndex
                          && resultScreen.pendingMessages.size() > 0) {
                     resultScreen.pendingMessages.removeElementAt(resultScreen
                             .pendingMessages.size() - 1);

                     card.timer = 0;
                     if (index == resultScreen.queues[seat].size() - 1) {
                        // layoutCards recentres the remaining hand and drops it 50 pixels again,
                        // so the smaller hand slides back in.
                        resultScreen.layoutCards();
                     }
                  }
               }

               // The cap keeps the counter bounded while a card waits.
               if (card.timer < 100) {
                  ++card.timer;
               }
            }
         }
      }

      screen = this;

      // The same staggered pattern clears selection: a card is deselected once deselectTimer
      // passes its index and move() returns 0.
      for (int index = 0; index < screen.pendingMessages.size(); ++index) {
         if ((card = (Card) screen.pendingMessages.elementAt(index)).deselectTimer > index
                 && card.move() == 0) {
            card.selected = false;
            card.deselectTimer = 0;
         }

         if (card.deselectTimer < 100) {
            ++card.deselectTimer;
         }
      }

   }

   /**
    * Acts only in the pick phase, neither playing nor leaving: a tap moves the cursor or toggles
    * the card already under it, and the keys select, move and deselect.
    */
   public final void handleInput() {
      super.handleInput();
      if (!this.playing && !this.leaving) {
         // The tap strip spans the full width, from slotHeight above the hand row to 8 pixels
         // below it.
         if (this.started
                 && GameCanvas.isPointerInRect(
                         0, avatarSlots[2].y
                         + 2 * sepsX - slotHeight,
                         GameCanvas.screenWidth,
                         slotHeight + 8)
                 && GameCanvas.pointerDown) {
            Card firstCard = (Card) this.pendingMessages.elementAt(0);
            int pointerIndex;
            // map the pointer to a card index, skipping the gaps after the 3rd and 8th card
            if ((pointerIndex = (GameCanvas.pointerX
                    - (firstCard.x - this.offsetX))
                    / sepsX) == 3) {
               pointerIndex = 2;
            }

            // Worked through: raw 9, the gap after card 7, becomes 8 and then 7 after the first
            // decrement; raw 10 ends as card 8 after both decrements, and raw 14 as card 12.
            if (pointerIndex == 9) {
               pointerIndex = 8;
            }

            if (pointerIndex > 2) {
               --pointerIndex;
            }

            if (pointerIndex > 7) {
               --pointerIndex;
            }

            if (pointerIndex >= 0) {
               int selectedCount;
               // A tap on the card already under the cursor toggles it; a tap elsewhere only moves
               // the cursor below.
               if (pointerIndex
                       == this.selectedIndex) {
                  if (((Card) this.pendingMessages.elementAt(this.selectedIndex)).selected) {
                     ((Card) this.pendingMessages.elementAt(this.selectedIndex)).selected = false;
                  } else if ((selectedCount = this.countActivePlayers()) < 2) {
                     ((Card) this.pendingMessages.elementAt(this.selectedIndex)).selected = true;
                     // Exactly two selected cards show the change button, while a single one
                     // clears the middle slot.
                     if (selectedCount + 1 == 2) {
                        this.midSlot = this.changeButton;
                     } else {
                        this.midSlot = null;
                     }
                  } else {
                     GameCanvas.showOkDialog("chỉ có thể chọn được 2 lá.");
                  }
               }

               // Taps past the last card leave the cursor where it was.
               if (pointerIndex < this.pendingMessages.size()) {
                  this.selectedIndex = pointerIndex;
               }
            }
         }

         // Each key flag is cleared on use so one press acts once; this key selects the card under
         // the cursor unless two are already selected and does not deselect.
         if (GameCanvas.keyPressed[2]) {
            GameCanvas.keyPressed[2] = false;
            if (!((Card) this.pendingMessages.elementAt(this.selectedIndex)).selected) {
               int selectedCount;
               if ((selectedCount = this.countActivePlayers()) >= 2) {
                  GameCanvas.showOkDialog("chỉ có thể chọn được 2 lá.");
                  return;
               }

               ((Card) this.pendingMessages.elementAt(this.selectedIndex)).selected = true;
               if (selectedCount + 1 == 2) {
                  this.midSlot = this.changeButton;
                  return;
               }
            }
         } else if (GameCanvas.keyPressed[4]) {
            // Moving left from card 0 wraps to the last card; the right key below wraps the other
            // way.
            GameCanvas.keyPressed[4] = false;
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
               this.selectedIndex = this.pendingMessages.size() - 1;
               return;
            }
         } else if (GameCanvas.keyPressed[6]) {
            GameCanvas.keyPressed[6] = false;
            ++this.selectedIndex;
            if (this.selectedIndex >= this.pendingMessages.size()) {
               this.selectedIndex = 0;
               return;
            }
         } else if (GameCanvas.keyPressed[8]) {
            // This key only clears the selection and leaves the middle slot as it was.
            GameCanvas.keyPressed[8] = false;
            if (((Card) this.pendingMessages.elementAt(this.selectedIndex)).selected) {
               ((Card) this.pendingMessages.elementAt(this.selectedIndex)).selected = false;
            }
         }
      }
   }

   /**
    * Draws avatars, stars, the flying result queues, the hand with its cursor arrow, the time left
    * and the result icons, in that order, then the chat icon.
    */
   public final void render(Graphics graphics) {
      super.render(graphics);
      this.paintAvatars(graphics);
      Graphics canvas = graphics;
      BetScreen screen = this;

      int seat;
      for (seat = 0; seat < screen.players.size(); ++seat) {
         Player player;
         // Stars skip the seat at startIndex.
         if ((player = (Player) screen.players.elementAt(seat)).id != -1
                 && screen.started && !screen.leaving
                 && screen.revealed[seat]
                 && seat != screen.startIndex) {
            canvas.drawImage(starImage,
                    avatarSlots[seatSlots[seat]].x,
                    avatarSlots[seatSlots[seat]].y - 24,
                    avatarSlots[seatSlots[seat]].rank);
         }
      }

      if (screen.leaving) {
         for (seat = 0; seat < screen.players.size(); ++seat) {
            Player player;
            if ((player = (Player) screen.players.elementAt(seat)) != null
                    && player.id != -1
                    && screen.queues[seat] != null) {
               for (int index = 0; index < screen.queues[seat].size(); ++index) {
                  Card card;
                  if ((card = (Card) screen.queues[seat].elementAt(index)).value != -1) {
                     // The last card of a queue and any card still off its target pass true to
                     // drawCard; settled cards beneath pass false.
                     if (index == screen.queues[seat].size() - 1
                             || card.y != card.targetY
                             || card.x != card.targetX) {
                        screen.drawCard(canvas, card.value, card.x, card.y, true);
                     } else {
                        screen.drawCard(canvas, card.value, card.x, card.y, false);
                     }
                  }
               }
            }
         }
      }

      if (screen.started) {
         for (int index = 0; index < screen.pendingMessages.size(); ++index) {
            Card card = (Card)screen.pendingMessages.elementAt(index);
            // Fallback so the checks below have a card to read when there is no next one; the last
            // index is excluded by its own test anyway.
            Card nextCard = new Card((byte)0, true);
            if (index + 1 < screen.pendingMessages.size()) {
               nextCard = (Card)screen.pendingMessages.elementAt(index + 1);
            }

            int lift = 0;
            // Selected cards are raised by sepsX + 2 pixels.
            if (card.selected) {
               lift = -screen.sepsX - 2;
            }

            // false is passed only for an unselected card that ends neither a 3-5-5 group (index 2
            // or 7) nor the hand and whose right neighbour has reached its target.
            if (!card.selected && index != 2 && index != 7
                    && index != screen.pendingMessages.size() - 1
                    && nextCard.x == nextCard.targetX
                    && nextCard.y == nextCard.targetY) {
               screen.drawCard(canvas, card.value, card.x, card.y + lift, false);
            } else {
               screen.drawCard(canvas, card.value, card.x, card.y + lift, true);
            }

            // drawCard has just replaced panel with the card drawn here, so the arrow follows the
            // selected card, lift included.
            if (index == screen.selectedIndex) {
               if (GameCanvas.screenWidth < 200) {
                  canvas.drawImage(arrowUpImage,
                          screen.panel.x - (screen.offsetX << 1),
                          screen.panel.y
                                  - (screen.offsetY << 1) - 15
                                  - screen.animFrame % 5, 0);
               } else {
                  canvas.drawImage(arrowUpImage,
                          screen.panel.x - screen.offsetX,
                          screen.panel.y - screen.offsetY - 12
                                  - screen.animFrame % 5, 0);
               }
            }
         }
      }

      if (screen.started) {
         ++screen.animFrame;
         // animFrame runs 0 to 10, so the arrow offset animFrame % 5 goes 0–4, 0–4, then 0.
         if (screen.animFrame > 10) {
            screen.animFrame = 0;
         }
      }

      int remaining;
      // Time left is counter minus the elapsed seconds from update; nothing is drawn at zero or
      // below, or once results are shown.
      if ((screen.started || screen.playing) && (remaining = (int)(GameScreen.counter - GameScreen.turnStartTime)) > 0 && !screen.leaving) {
         FontSet.bold.drawText(canvas, String.valueOf(remaining), GameCanvas.centerX, GameCanvas.centerY + 10, 2);
      }

      if (screen.leaving) {
         screen.drawResultIcons(canvas);
      }

      super.paintChatIcon(graphics);
   }

   /**
    * For each occupied seat, draws a 68x18 strip from textImage, row 1 for a positive result in
    * the current gap phase and row 2 for a negative one, centred on the seat's pile point; a zero
    * result draws nothing.
    */
   private void drawResultIcons(Graphics graphics) {
      Graphics canvas = graphics;
      BetScreen screen = this;

      for (int seat = 0; seat < screen.players.size(); ++seat) {
         Player player;
         if ((player = (Player) screen.players.elementAt(seat)) != null && player.id != -1) {
            byte transform = 0;
            byte row = 0;
            int shift;
            if (screen.betValues[seat][screen.gap] < 0) {
               row = 2;
            } else {
               row = 1;
            }

            if (screen.betValues[seat][screen.gap] != 0) {
               shift = 0;
               // Slot 1 shifts the icon right by (seat + 1) * sepsX, slot 3 shifts it left by seat
               // * sepsX, and slot 2 is drawn 30 pixels lower.
               if (GameScreen.seatSlots[seat] == 1) {
                  shift = seat * screen.sepsX + screen.sepsX;
               } else if (GameScreen.seatSlots[seat] == 3) {
                  shift = -screen.sepsX * seat;
               }

               canvas.drawRegion(GameScreen.textImage, 0, 18 * row, 68, 18, transform, screen.pileMotions[GameScreen.seatSlots[seat]].x + shift, screen.pileMotions[GameScreen.seatSlots[seat]].y + (GameScreen.seatSlots[seat] == 2 ? 30 : 0), 3);
            }
         }
      }

   }

   /**
    * Maps the card byte before drawing: 48 and above drop by 48, anything else gains 4, so 50
    * gives 2 and 10 gives 14. Wide screens draw the front for true and the back for false, narrow
    * screens always use the compact form, and panel is left holding the drawn card.
    */
   private void drawCard(Graphics graphics, byte value, int x, int y, boolean showFront) {
      if (value >= 48) {
         this.panel = new Card((byte)(value - 48), true);
      } else {
         this.panel = new Card((byte)(value + 4), true);
      }

      this.panel.x = x;
      this.panel.y = y;
      if (GameCanvas.screenWidth > 200) {
         if (!showFront) {
            this.panel.drawBack(graphics);
            return;
         }

         this.panel.drawFront(graphics);
         return;
      }

      this.panel.drawCompact(graphics);
   }

   /**
    * Builds one result batch for cards from to to - 1: shows each seat's label for the phase
    * (phase 0 on bonus turns), refills every seat's queue with new cards that start near the seat
    * and fly to its pile point, and shows each occupied seat's score change.
    */
   private void fillSlots(int from, int to) {
      int phase = this.gap;
      if (this.bonusTurn) {
         phase = 0;
      }

      GameCanvas.updaters.removeAllElements();
      int count;
      for (count = 0; count < 4; ++count) {
         if (!this.lockedUp[count]) {
            if (this.phaseLabels[count][phase] != null) {
               GameScreen.showTableMessage(seatSlots[count], this.phaseLabels[count][phase]);
            }
         } else {
            GameScreen.showTableMessage(seatSlots[count], "Lủng");
         }
      }

      // count is the row size used to spread targets: 5 for the 3–7 and 8–12 batches, 3 for cards
      // 0–2 and 13 on bonus turns.
      count = 5;
      if (from == 0) {
         count = 3;
      }

      if (this.bonusTurn) {
         count = 13;
      }

      for (int seat = 0; seat < 4; ++seat) {
         this.queues[seat].removeAllElements();
         Player player;
         if ((player = (Player)this.players.elementAt(seat)).id != -1) {
            // The own seat's cards start from the hand, 10 pixels apart, beginning at the batch's
            // first index.
            int ownX = from * 10;
            int placed = 0;
            if (from == 2 || from == 7) {
               ownX += 10;
            }

            // A seat whose first card is -1 gets no queue but still gets its score change below.
            if (this.cardValues[seat][0] != -1) {
               for (int i = from; i < to; ++i) {
                  int shift = 0;
                  Card card;
                  (card = new Card(this.cardValues[seat][i], true)).timer = 0;
                  if (seat == this.startIndex) {
                     int cardX = avatarSlots[2].x - this.pendingMessages.size() * 10 / 2 + ownX;
                     int cardY = avatarSlots[2].y + 2;
                     if (GameCanvas.screenWidth < 200) {
                        cardX += this.offsetX;
                        cardY += 30;
                     }

                     card.x = cardX;
                     card.y = cardY;
                     ownX += 10;
                     // Centred spread; with rowHeight 10 and count 5, placed 0 to 4 gives shift
                     // 20, 10, 0, -10, -20, so targets run from x - 20 to x + 20.
                     shift = this.rowHeight * count / 2 - placed * this.rowHeight - this.rowHeight / 2;
                  } else if (seatSlots[seat] == 0) {
                     shift = this.rowHeight * count / 2 - placed * this.rowHeight - this.rowHeight / 2;
                     card.y = this.pileMotions[0].y - 30;
                     card.x = this.pileMotions[0].x;
                  } else if (seatSlots[seat] == 1) {
                     // Left slot: cards start 30 pixels left of the pile and their targets run
                     // rightwards from it, one rowHeight apart.
                     shift = -placed * this.rowHeight;
                     card.y = this.pileMotions[1].y;
                     card.x = this.pileMotions[1].x - 30;
                  } else if (seatSlots[seat] == 3) {
                     // Right slot: cards start 30 pixels right and their targets end at x -
                     // rowHeight; count 5 with rowHeight 10 gives x - 50 up to x - 10.
                     shift = this.rowHeight * count - placed * this.rowHeight;
                     card.x = this.pileMotions[3].x + 30;
                     card.y = this.pileMotions[3].y;
                  }

                  // Every target sits 5 pixels below the pile point; timer 0 lets update release
                  // the queued cards one after another.
                  card.targetY = this.pileMotions[seatSlots[seat]].y + 5;
                  card.targetX = this.pileMotions[seatSlots[seat]].x - shift;
                  ++placed;
                  this.queues[seat].addElement(card);
               }
            }

            // Bonus turns show the phase 0 reward, other turns the reward for the current gap
            // phase.
            if (this.bonusTurn) {
               showScoreChange(player.id, this.rewardValues[seat][0]);
            } else {
               showScoreChange(player.id, this.rewardValues[seat][this.gap]);
            }
         }
      }

   }

   /**
    * Repeats the static initializer's CalraRel.classLoaded call.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ff");
   }

   /**
    * Drops the static instance reference.
    */
   public static void staticSuperCleaningRoutine() {
      instance5 = null;
   }

}
