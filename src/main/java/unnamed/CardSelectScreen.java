package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// Màn hình chọn bài
public final class CardSelectScreen extends TableScreen {

    // Tọa độ của 4 người chơi trên bàn (gồm x, y, và có thể level)
    private Coordinate[] positions = new Coordinate[4];

    // Khoảng cách giữa các lá bài
    private int cardSpacing;
    // Cờ đánh dấu từng người chơi (xem markWinner)
    private boolean[] revealed;

    // Chỉ mục lá bài hiện đang được chọn
    private int selectedIndex = 0;

    // Biến animation để hiển thị mũi tên
    private int animationFrame;

    // Dữ liệu các lá bài của từng người
    private byte[][] cards;

    // Mức cược của từng người
    private byte[][] betAmounts;

    // Trạng thái kết thúc ván bài
    private boolean finished = false;

    // Cờ báo người chơi nào bị lủng
    private boolean[] busted;

    // Dữ liệu số tiền thắng hoặc thua
    private int[][] rewards;

    // Các chuỗi nhãn trạng thái
    private String[][] labels;

    // Nút "Đổi"
    private MenuItem2 swapButton;

    // Biến dùng để dịch hình ảnh mũi tên hoặc phần pointer
    private int offsetX4, offsetY2;

    // Singleton instance
    public static CardSelectScreen instance;

    static {
        // Reports this class to CalraRel when it is first loaded. staticClinitSuperClone makes the
        // same call with the same key.
        CalraRel.classLoaded("or");
    }

    // Khởi tạo màn hình
    public CardSelectScreen() {
        // Độ lệch mũi tên tùy theo kích thước màn hình
        if (Dialogs.screenWidth > 200) {
            // These offsets are shared by the small-screen x shift in layoutCards, the tap hit
            // test in handleInput and the arrow drawing in paint, so changing one value moves all
            // three.
            offsetX4 = 27;
            offsetY2 = 37;
        } else {
            offsetX4 = 13;
            offsetY2 = 16;
        }

        // Nếu màn hình lớn hơn 200, vị trí khác; nếu nhỏ hơn, vị trí khác
        if (Dialogs.screenWidth > 200) {
            // Indexed by seat side: 0 top, 1 left, 2 bottom, 3 right. drawMoney and buildCards
            // read it through seatSides[i].
            this.positions = new Coordinate[] {
                    new Coordinate(Dialogs.centerX, 35, 0), // Người 1 (trên)
                    new Coordinate(27, Dialogs.centerY - 20, 0), // Người 2 (trái)
                    new Coordinate(Dialogs.centerX, Dialogs.screenHeight - 65, 0), // Người 3 (dưới)
                    new Coordinate((Dialogs.screenWidth - 20), (Dialogs.centerY) - 20, 0) // Người 4 (phải)
            };
        } else {
            this.positions = new Coordinate[] {
                    new Coordinate(Dialogs.centerX + 5, 35, 0),
                    new Coordinate(27, Dialogs.centerY, 0),
                    new Coordinate(Dialogs.centerX + 10, Dialogs.screenHeight - 35, 0),
                    new Coordinate(Dialogs.screenWidth - 20, Dialogs.centerY, 0)
            };
        }

        // Tạo nút đổi bài
        swapButton = new MenuItem2("Đổi", new SwapSelectionAction(this)); // "Đổi" là nút hoán đổi cặp bài

        // Khoảng cách giữa các lá bài tùy theo độ rộng màn hình
        if (Dialogs.screenWidth > 200) {
            // This is also the x step between own cards in layoutCards and the slot width used to
            // map a tap back to a card.
            cardSpacing = 12;
        } else {
            cardSpacing = 8;
        }

        // Nếu thiết bị có cảm ứng thì tăng khoảng cách để dễ bấm
        if (((Canvas)DisplayHolder.instance).hasPointerEvents()) {
        	// Comes after the width check, so touch devices always get 14 px whatever the screen
        	// size.
        	cardSpacing = 14;
        }
    }
    public void onEnter() {
        super.onEnter();
    }
    // Xóa các dữ liệu tạm trước khi load ván mới
    public void clearQueues() {
        super.clearQueues();
        tableBusy = false; // Cho phép tương tác lại
        this.middleCommand = null;
        this.waitList.removeAllElements(); // Xóa danh sách chờ
        finished = false;
        busted = null;
        rewards = null;
        // Labels are rebuilt each round. applyResult fills only ranks that have text, and the rest
        // stay null.
        labels = new String[4][3]; // Khởi tạo lại nhãn

        // Khởi tạo betAmounts nếu chưa có
        if (revealed == null) {
            this.betAmounts = new byte[4][3];
            this.revealed = new boolean[4];
            for (int i = 0; i < 4; i++) {
                this.revealed[i] = false;
            }

        } else {
            // After applyResult, betAmounts and cards point at the arrays it was given, so this
            // reset writes into those arrays.
            for (int i = 0; i < 4; i++) {
                this.revealed[i] = false;
                for (int j = 0; j < 3; j++) {
                    this.betAmounts[i][j] = 0;
                }
            }
        }

        // Khởi tạo cards nếu chưa có
        if (this.cards == null) {
            this.cards = new byte[4][13];
        }

        // Gán giá trị mặc định cho bài
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 13; j++) {
                // A -1 in a player's first slot means that player has no hand. applyResult and
                // buildCards test [i][0] for it.
                this.cards[i][j] = -1;
            }
        }
    }

    /**
     * Steps the reveal countdown that applyResult starts at extraY = 2. That call shows cards
     * 8-13, the next call here (extraY 1) shows cards 3-8, and the one after (extraY 0) shows
     * cards 0-3 and the continue button. extraY is also the column read from betAmounts, rewards
     * and labels.
     */
    protected void onExit() {
        // Đếm ngược extraY để đổ bài theo từng bước
        if (extraY > 0) {
            extraY--;
            if (extraY == 1) {
                // Tạo hiệu ứng đổ dần từng lá: bắt đầu từ lá thứ 3 -> 8
                buildCards(3, 8);
            } else if (extraY == 0) {
                // Đổ lá đầu -> lá 3
                buildCards(0, 3);
                super.rightCommand = super.continueButton; // Gán lại nút bắt đầu ván mới
            }
        }
    }

    // Khi người chơi vào phòng bài
    public void enterRoom(byte roomId, byte tableId, int minAmount, int maxAmount, Vector playerList) {
        // Reset comes before the room data loads, so nothing from a previous table carries over.
        clearQueues(); // Reset toàn bộ trạng thái trước khi vào phòng
        super.enterRoom(roomId, tableId, minAmount, maxAmount, playerList); // Load thông tin phòng
        // Rebuilds the seat order for the same number of seats now that the player list has
        // changed.
        TableScreen.seatSides = buildSeatOrder(TableScreen.seatSides.length); // Cập nhật thứ tự ghế ngồi theo người chơi
        MainMidlet.session.active = false; // Hủy trạng thái chờ vào phòng
    }

    // Nhận danh sách bài của mình và bắt đầu lượt xếp bài
    public final void showResults(byte step, Vector cardList, int roundNumber) {
        Dialogs.closeDialog(); // Xóa màn hình hiện tại
        clearQueues(); // Dọn dẹp dữ liệu từ ván trước
        clearHandlers(); // Dọn dẹp sự kiện
        isPlaying = true; // Đánh dấu đang chơi
        TableScreen.roundStep = step; // Bước vòng
        // The caller's Vector is kept, not copied. update later removes elements from it.
        this.waitList = cardList; // Lưu danh sách bài
        // Positions are set before sorting. The sort below swaps only value fields, so each slot
        // keeps its x/y and only the faces reorder, ascending.
        layoutCards(); // Bố trí UI lá bài

        Vector tempList = this.waitList; // Tạo biến tạm để sắp xếp bài theo giá trị
        for (int i = 0; i < tempList.size() - 1; i++) {
            for (int j = i + 1; j < tempList.size(); j++) {
                Card2 card1 = (Card2) tempList.elementAt(i);
                Card2 card2 = (Card2) tempList.elementAt(j);
                if (card1.value > card2.value) {
                    byte tempValue = card1.value;
                    card1.value = card2.value;
                    card2.value = tempValue;
                }
            }
        }
        // update runs this button's action by itself once the countdown passes zero.
        super.middleCommand = super.fightButton;
        super.middleCommand.label = "Xong";
        TableScreen.updateTimestamp();
    }


    // Hàm sắp xếp bài lên UI (gọi khi đổ bài)
    private void layoutCards() {
        // Example with 13 cards at 12 px: the first card's x is seat x - 78 + 12 = seat x - 66.
        // Each card adds 12, with one extra 12 after indexes 2 and 7, which gives groups of 3, 5
        // and 5. n * cardSpacing is multiplied before halving, so with 8 px it is 104 / 2 = 52.
        int offset = 0;
        for (int i = 0; i < waitList.size(); i++) {
            Card2 card = (Card2) waitList.elementAt(i); // Lấy quân bài thứ i

            // Xác định vị trí X của lá bài: chia cho giữa bàn
            card.x = TableScreen.seatPositions[2].x - waitList.size() * cardSpacing / 2 + offset + cardSpacing;

            // Xác định vị trí Y mặc định (trên thanh bài)
            card.y = TableScreen.seatPositions[2].y + 2 * cardSpacing;

            // Nếu màn hình nhỏ, điều chỉnh vị trí cho vừa tầm nhìn
            if (Dialogs.screenWidth < 200) {
                card.x += offsetX4;
                card.y = Dialogs.screenHeight - 12;
            }

            // Targets are stored before the 50 px drop, so the card starts below its slot while
            // its target stays the laid-out spot.
            card.targetY = card.y; // Lưu vị trí đích Y
            card.targetX = card.x; // Lưu vị trí đích X
            card.y += 50;         // Đẩy quân bài xuống dưới để hiệu ứng bay lên
            offset += cardSpacing; // Dịch vị trí X cho quân bài tiếp theo

            // Nếu đang ở giữa các nhóm 3 và 5 lá → tăng cách ra chút
            if (i == 2 || i == 7) {
                offset += cardSpacing;
            }
        }
    }

    // Người chơi nhấn nút sẵn sàng
    protected void readyUp() {
        // The base readyUp never runs when the balance is below the table minimum.
        if (MainMidlet.session.amount < super.minBet) {
            Dialogs.showMessage("Bạn không đủ tiền cược."); // Không đủ tiền để tham gia
            return;
        }
        super.readyUp(); // Gọi hàm readyUp gốc
    }

    // Bắt đầu ván chơi
    public final void setupRound(int step, int timeLimit) {
        clearQueues();                  // Dọn dẹp
        TableScreen.updateTimestamp();  // Cập nhật thời gian
        TableScreen.nowSeconds = TableScreen.nowSeconds; // Đồng bộ giây hiện tại
        // step serves as both start and deadline until update overwrites startTime with elapsed
        // seconds.
        TableScreen.startTime = step;     // Mốc bắt đầu
        // Blocks handleInput and the timeout action until clearQueues resets it.
        tableBusy = true;               // Đang bận → ngăn tương tác
        isPlaying = true;               // Đánh dấu đang chơi
        TableScreen.roundStep = step;
    }

    /**
     * The arrays are kept by reference. Each needs 4 rows. betInfo, ranks and moneyInfo need 3
     * columns because extraY goes 2, 1, 0. playerMoney is read by player-list index.
     */
    public final void applyResult(boolean finished, byte[][] betInfo, byte[][] cardInfo, boolean[] bustInfo, byte[][] ranks,
            int[][] moneyInfo, int[] playerMoney) {
        this.middleCommand = null;
        rightCommand = resumeButton;
        leaving = true;
        TableScreen.resetReady(); // reset ready

        // Gán dữ liệu cược, bài, trạng thái kết thúc từ server
        betAmounts = betInfo;
        // Must be set before buildCards below, which reads it as the column index.
        extraY = 2; // Dùng như biến đếm dòng hiển thị
        cards = cardInfo;

        // Cập nhật bài cho từng người chơi
        if (cardInfo[currentIndex][0] != -1) {
            for (int i = 0; i < cardInfo[currentIndex].length && i < waitList.size(); i++) {
                Card2 card = (Card2) waitList.elementAt(i);
                card.value = cardInfo[currentIndex][i];
                card.selected = false;
            }
        }
        this.finished = finished;
        busted = bustInfo;
        rewards = moneyInfo;

        // Cập nhật số tiền người chơi hiện tại
        for (int i = 0; i < TableScreen.players.size(); i++) {
            PlayerInfo2 player = (PlayerInfo2) TableScreen.players.elementAt(i);
            // A zero change is skipped. The entry whose id equals the session's id also
            // updates the session balance.
            if (player.id != -1 && playerMoney[i] != 0) {
                player.setAmount(player.amount + playerMoney[i]);
                if (player.id == MainMidlet.session.id) {
                    MainMidlet.session.setAmount(player.amount);
                }
            }
            CalraRel.out.println("money " + player.name + ": " + player.amount);
        }

        // Xử lý từng người chơi
        for (int i = 0; i < 4; i++) {
            if (finished) {
                // Ranks are 1-based and 0 means no label, so the text index is the rank minus one.
                if (ranks[i][0] > 0) {
                    labels[i][0] = TextData.finishedTexts[ranks[i][0] - 1];
                }
            } else {
                if (cardInfo[i][0] != -1) {
                    for (int j = 0; j < 3; j++) {
                        if (ranks[i][j] > 0) {
                            labels[i][j] = TextData.roundTexts[ranks[i][j] - 1];
                        }
                    }
                }
            }
        }

        // Gọi hiệu ứng đổ bài
        if (finished) {
            buildCards(0, 13);
            rightCommand = continueButton;
        } else {
            buildCards(8, 13);
        }
    }

    // Sau khi đánh bài xong, bắt đầu vòng chờ kế tiếp
    public final void onRoundEnd() {
        // Sends the hand in its current order, including any swaps.
        super.rightCommand = waitButton;
        super.middleCommand = null;
        CommandSender.instance.sendCommand(this.waitList, super.playerCountLimit, super.betAmount);
    }

    // Đếm số lá bài đang chọn (phát hiện nút Đổi bài)
    public int countActivePlayers() {
        int count = 0;
        for (int i = 0; i < this.waitList.size(); i++) {
            Card2 card = (Card2) this.waitList.elementAt(i);
            if (card.selected) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * revealed is indexed by player-list position, not by the player's id. Only the first match
     * is marked, and no match changes nothing.
     */
    public final void markWinner(int position) {
        for (int i = 0; i < TableScreen.players.size(); i++) {
            PlayerInfo2 player = (PlayerInfo2) TableScreen.players.elementAt(i);
            if (player.id == position) {
                revealed[i] = true;
                return;
            }
        }
    }

    // Update để xử lý logic tracking thời gian
    public void update() {
        super.update();
        // startTime becomes the seconds elapsed since nowSeconds, so roundStep - startTime is the
        // seconds left. When that goes negative while fightButton is current, its action runs for
        // the player.
        TableScreen.startTime = (int) (System.currentTimeMillis() / 1000 - TableScreen.nowSeconds);
        if (isPlaying && !leaving && !tableBusy && isPlaying && !leaving && !tableBusy
                && (TableScreen.roundStep - TableScreen.startTime < 0L && middleCommand == fightButton)) {
            middleCommand.action.execute();
        }
        // Tìm kiếm các quân bài đang chuyển động và update vị trí quân bài
        if (leaving) {
            for (int i = 0; i < chatQueues.length; i++) {
                for (int j = 0; j < chatQueues[i].size(); j++) {
                    Card2 card = (Card2) chatQueues[i].elementAt(j);
                    // delay > j staggers the cards of a row one tick apart. delay stops counting
                    // at 100.
                    if (card.delay > j) {
                        int timeLeft = card.remaining();
                        // For the local row, each landed card removes one card from the end of the
                        // hand. After the row's last card, the hand is laid out again.
                        if (i == currentIndex && timeLeft == 0 && i == currentIndex &&
                                this.waitList.size() > 0) {
                            this.waitList.removeElementAt(this.waitList.size() - 1); // xoá đi lá cuối
                            card.delay = 0;
                            if (j == chatQueues[i].size() - 1) {
                                layoutCards(); // sắp lại
                            }
                        }
                    }
                    if (card.delay < 100) {
                        card.delay ++;
                    }
                }
            }
        }
        // update selected stuff
        for (int i = 0; i < this.waitList.size(); i++) {
            Card2 card = (Card2) this.waitList.elementAt(i);
            // Same stagger using ticks. A card's selection is cleared once remaining() reports 0.
            if (card.ticks > i && card.remaining() == 0) {
                card.selected = false;
                card.ticks = 0;
            }
            if (card.ticks < 100) {
                card.ticks++;
            }
        }
    }

    // Thêm conditions cho handleInput để xử lý input cho đổi bài
    public void handleInput() {
        super.handleInput();
        // No card input while the table is busy or cards are flying out.
        if (tableBusy || leaving) {
            return;
        }

        // Nếu người chơi chạm vào tay bài
        if (isPlaying && Dialogs.isTouchIn(0,
                TableScreen.seatPositions[2].y + 2 * cardSpacing - TableScreen.slotHeight, Dialogs.screenWidth,
                TableScreen.slotHeight + 8) && Dialogs.pointerDown) {

            Card2 firstCard = (Card2) this.waitList.elementAt(0);
            int pointerDX = Dialogs.pointerX - (firstCard.x - offsetX4); // Tính khoảng cách từ trái
            // Slots are counted from the first card's x minus offsetX4. Division truncates toward
            // zero, so a tap up to one slot left of that origin still gives slot 0.
            int positionIdx = pointerDX / cardSpacing; // Tính vị trí quân bài theo khoảng cách lá

            // Bù cho khoảng trống giữa các nhóm bài
            if (positionIdx == 3) {
                positionIdx = 2;
            }
            if (positionIdx == 9) {
                positionIdx = 8;
            }
            if (positionIdx > 2) {
                positionIdx--;
            }
            if (positionIdx > 7) {
                positionIdx--;
            }

            // Nếu trúng vào lá bài hợp lệ
            if (positionIdx >= 0) {
                // Nễu đang chọn quân bài rồi mà bấm lại → bỏ chọn
                if (positionIdx == this.selectedIndex) {
                    // A first tap only moves the cursor. A tap on the card under the cursor
                    // toggles it, with at most two selected, and reaching two shows the swap
                    // button.
                    if (((Card2) this.waitList.elementAt(this.selectedIndex)).selected) {
                        ((Card2) this.waitList.elementAt(this.selectedIndex)).selected = false;
                    } else {
                        int count = this.countActivePlayers();
                        if (count < 2) {
                            ((Card2) this.waitList.elementAt(this.selectedIndex)).selected = true;
                            if (count + 1 == 2) {
                                super.rightCommand = swapButton; // Hiện nút đổi bài
                            } else {
                                super.rightCommand = null;
                            }
                        } else {
                            Dialogs.showMessage("chỉ có thể chọn được 2 lá.");
                        }
                    }
                }
                // Di chuyển selectedIndex đến vị trí mới
                if (positionIdx < this.waitList.size()) {
                    // Taps past the last card leave the cursor where it is.
                    this.selectedIndex = positionIdx;
                }
            }
        }

        // Xử lý các phím bấm
        if (Dialogs.keysDown[2]) { // Phím lên (UP)
            // Each flag is cleared when handled, so one press acts once. Only one key is handled
            // per call.
            Dialogs.keysDown[2] = false;
            if (!((Card2) this.waitList.elementAt(this.selectedIndex)).selected) {
                int count2 = this.countActivePlayers();
                if (count2 >= 2) {
                    Dialogs.showMessage("chỉ có thể chọn được 2 lá.");
                    return;
                }
                ((Card2) this.waitList.elementAt(this.selectedIndex)).selected = true;
                if (count2 + 1 == 2) {
                    super.rightCommand = swapButton;
                }
            }
        } else if (Dialogs.keysDown[4]) { // Phím trái (LEFT)
            Dialogs.keysDown[4] = false;
            this.selectedIndex--;
            if (this.selectedIndex < 0) {
                // Left and right wrap around the hand.
                this.selectedIndex = this.waitList.size() - 1; // Quay lại quân cuối
            }
        } else if (Dialogs.keysDown[6]) { // Phím phải (RIGHT)
            Dialogs.keysDown[6] = false;
            this.selectedIndex++;
            if (this.selectedIndex >= this.waitList.size()) {
                this.selectedIndex = 0;
            }
        } else if (Dialogs.keysDown[8]) { // Phím 8 (bỏ chọn)
            Dialogs.keysDown[8] = false;
            if (((Card2) this.waitList.elementAt(this.selectedIndex)).selected) {
                ((Card2) this.waitList.elementAt(this.selectedIndex)).selected = false;
            }
        }
    }

    // Hàm vẽ chính (được game engine gọi mỗi frame)
    public void paint(Graphics g) {
        super.paint(g); // Vẽ background và các thành phần cơ bản
        paintSlots(g); // Vẽ slot bài của người chơi

        // Vẽ biểu tượng cho người chơi đã được đánh dấu
        for (int i = 0; i < TableScreen.players.size(); i++) {
            PlayerInfo2 player = (PlayerInfo2) TableScreen.players.elementAt(i);
            // Stars mark players set by markWinner, never the local player, and only during play.
            if (player.id != -1 && isPlaying && !leaving && revealed[i] && i != currentIndex) {
                g.drawImage(TableScreen.starImage,
                        seatPositions[TableScreen.seatSides[i]].x,
                        seatPositions[TableScreen.seatSides[i]].y - 24, seatPositions[TableScreen.seatSides[i]].level);
            }
        }
        if (leaving) {
	        for (int i = 0; i < players.size(); i++) {
	            PlayerInfo2 player = (PlayerInfo2) players.elementAt(i);
	            if (player == null || player.id == -1)
	                continue;
	            if (this.chatQueues[i] == null)
	                continue;
	            // A card at rest that is not its row's last is drawn with drawPlain. The last card
	            // and cards still moving use drawHighlighted, or drawCompact on narrow screens.
	            for (int j = 0; j < chatQueues[i].size(); j++) {
	                Card2 card = (Card2) chatQueues[i].elementAt(j);
	                // bỏ qua lá trống
	                if (card.value != -1) {
	                    // lá đã về vị trí và không phải lá cuối thì vẽ chồng
	                    if (j != chatQueues[i].size() - 1 && card.y == card.targetY && card.x == card.targetX) {
	                        drawCard(g, card.value, card.x, card.y, false);
	                    } else {
	                        drawCard(g, card.value, card.x, card.y, true);
	                    }
	                }
	            }
	        }
        }
        // Nếu đang trong trận đấu chính
        if (isPlaying) {
            // Vẽ các lá bài của bản thân
            for (int i = 0; i < this.waitList.size(); i++) {
                Card2 card = (Card2) this.waitList.elementAt(i);
                // Fallback when no next card is looked up. The test below leaves the last card
                // on it.
                Card2 nextCard = new Card2((byte) 0, true);
                if (i + 1 < this.waitList.size()) {
                    nextCard = (Card2) this.waitList.elementAt(i + 1);
                }
                // Nếu quân bài đang được chọn, di chuyển lên trên một chút
                int selectedOffset = 0;
                if (card.selected) {
                    // A selected card is raised cardSpacing + 2 px and is never drawn overlapped.
                    selectedOffset = -cardSpacing - 2;
                }
                // Nếu không phải đang chọn quân bài (và không phải quân cuối)
                // → vẽ chồng chéo
                if (!card.selected && i != 2 && i != 7 && i != this.waitList.size() - 1 && nextCard.x == nextCard.targetX && nextCard.y == nextCard.targetY) {
                    drawCard(g, card.value, card.x, card.y + selectedOffset, false);
                } else {
                    drawCard(g, card.value, card.x, card.y + selectedOffset, true);
                }
                // Vẽ mũi tên phía trên lá đang trỏ tới
                if (i == this.selectedIndex) {
                    // drawCard has just set chatBox to this card's position, so the arrow follows
                    // the card drawn last.
                    if (Dialogs.screenWidth < 200) {
                        g.drawImage(TableScreen.arrowUpImage, super.chatBox.x - (offsetX4 << 1),
                                super.chatBox.y - (offsetY2 << 1) - 15 - (animationFrame % 5), 0);
                    } else {
                        g.drawImage(TableScreen.arrowUpImage, super.chatBox.x - this.offsetX4,
                                super.chatBox.y - this.offsetY2 - 12 - (this.animationFrame % 5), 0);
                    }
                }
            }

            // Animation mũi tên
            this.animationFrame++;
            // The counter runs 0-10, and the arrow bobs by frame % 5, i.e. 0-4 px.
            if (this.animationFrame > 10) {
                this.animationFrame = 0;
            }
        }

        // Hiển thị bộ đếm giờ nếu còn trong thời gian đánh bài
        int timeLeft = (int) (TableScreen.roundStep - TableScreen.startTime);
        // Shown only while seconds remain and cards are not flying out.
        if (((isPlaying) || (tableBusy)) && timeLeft > 0 && !super.leaving) {
            Fonts.countdownFont.drawString(g, String.valueOf(timeLeft), Dialogs.centerX, Dialogs.centerY + 10, 2);
        }
        if (super.leaving) {
            drawMoney(g);
        }

        // Drawn last so the top bar stays above cards and text.
        super.paintTopBar(g);

    }

    // Hiển thị mức cược của từng người chơi khi lật bài
    private void drawMoney(Graphics g) {
        for (int i = 0; i < players.size(); i++) {
            PlayerInfo2 player = (PlayerInfo2) players.elementAt(i);
            if (player == null || player.id == -1) {
                continue; // Bỏ qua nếu không có người hoặc không ở bàn
            }
            int imageIdx = 0;
            // extraY picks the column for the group being revealed (2, then 1, then 0). Image rows
            // are 18 px high: row 1 for a gain, row 2 for a loss.
            if (betAmounts[i][this.extraY] < 0) {
                imageIdx = 2; // âm
            } else {
                imageIdx = 1; // dương
            }
            // Không vẽ nếu bằng 0
            
            if (betAmounts[i][this.extraY] == 0) {
                continue;
            }
            // Tùy người để lệch trái hoặc phải
            int offsetX = 0;

            // Side seats shift by player index. For example, index 1 at 12 px gives the left seat
            // +24 px and the right seat -12 px. Bottom seat text sits 30 px lower.
            if (seatSides[i] == 1) {
                offsetX = cardSpacing * i + cardSpacing;
            } else if (seatSides[i] == 3) {
                offsetX = -cardSpacing * i;
            }
            g.drawRegion(textImage, 0, 18 * imageIdx, 68, 18, 0, positions[seatSides[i]].x + offsetX,
                    positions[seatSides[i]].y + (seatSides[i] == 2 ? 30 : 0),
                    Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    // Vẽ 1 lá bài theo vị trí và trạng thái chọn
    private void drawCard(Graphics g, byte value, int x, int y, boolean isHighlighted) {
        // Value mapping before drawing: 48 -> 0, 50 -> 2, 0 -> 4, 47 -> 51. Every call replaces
        // chatBox, which paint reads back for the arrow.
        if (value >= 48) {
            super.chatBox = new Card2((byte) (value - 48), true);
        } else {
            super.chatBox = new Card2((byte) (value + 4), true);
        }
        super.chatBox.x = x;
        super.chatBox.y = y;

        if (Dialogs.screenWidth > 200) {
            if (!isHighlighted) {
                super.chatBox.drawPlain(g);
            } else {
                super.chatBox.drawHighlighted(g);
            }
        } else {
            super.chatBox.drawCompact(g);
        }
    }


    // Hiện nhãn, tạo các lá bài từ start đến end cho từng người chơi và hiện tiền thắng thua
    private void buildCards(int start, int end) {
        // Column of labels and rewards for the current step. A finished game always uses column 0.
        int index = this.extraY;
        if (finished) {
            index = 0;
        }

        // Removes every pending updater, not only this screen's, before posting new messages.
        Dialogs.drawables.removeAllElements();

        for (int i = 0; i < 4; i++) {
	        // A busted player gets the fixed "Lủng" text instead of a rank label.
	        if (!busted[i])
	        {
	            if (labels[i][index] != null)
	                TableScreen.showSystemMessage(TableScreen.seatSides[i], labels[i][index]);
                }
	            else
                    TableScreen.showSystemMessage(TableScreen.seatSides[i], "Lủng");
        }

        // Group size used to center each row: 3 for cards 0-3, 5 for the other groups, 13 when
        // everything shows at once.
        int maxCards = 5;
        if (start == 0) {
            maxCards = 3;
        }
        if (finished) {
            maxCards = 13;
        }

        for (int i = 0; i < 4; i++) {
            (this.chatQueues[i]).removeAllElements();
            // Each row is emptied first, so only the group being revealed is in flight.
            PlayerInfo2 player = (PlayerInfo2) TableScreen.players.elementAt(i);
            if (player.id != -1) {
                // Own cards start from the hand area in 10 px steps, not cardSpacing.
                int ownX = start * 10;
                int cardCount = 0;
                if (start == 2 || start == 7) {
                    ownX += 10;
                }


                if (this.cards[i][0] != -1) {
                    for (int j = start; j < end; j++) {
                        int targetOffset = 0;
                        Card2 card = new Card2(cards[i][j], true);

                        card.delay = 0;
                        if (i == currentIndex) {
                            int startX = TableScreen.seatPositions[2].x - this.waitList.size() * 10 / 2 + ownX;
                            int startY = TableScreen.seatPositions[2].y + 2;
                            if (Dialogs.screenWidth < 200) {
                                startX += this.offsetX4;
                                startY += 30;
                            }
                            card.x = startX;
                            card.y = startY ;
                            ownX += 10;
                            // Centers the row on the seat. With buttonHeight 10 and 5 cards the
                            // offsets are 20, 10, 0, -10, -20, and targetX = seat x - offset puts
                            // the first card leftmost.
                            targetOffset = (super.buttonHeight * maxCards / 2 - cardCount * super.buttonHeight) - super.buttonHeight / 2;
                        } else if (TableScreen.seatSides[i] != 0) {
                            if (TableScreen.seatSides[i] != 1) {
                                if (TableScreen.seatSides[i] == 3) {
                                    // The right seat's row lies left of the seat x. The left
                                    // seat's row, in the next branch, starts at the seat x and
                                    // grows rightward.
                                    targetOffset = super.buttonHeight * maxCards - cardCount * super.buttonHeight;
                                    card.x = positions[3].x + 30;
                                    card.y = positions[3].y;
                                }
                            } else {
                                targetOffset = -cardCount * super.buttonHeight;
                                card.y = positions[1].y;
                                card.x = positions[1].x - 30;
                            }
                        } else {
                            targetOffset = super.buttonHeight * maxCards / 2 - cardCount * super.buttonHeight - super.buttonHeight / 2;
                            card.y = positions[0].y - 30;
                            card.x = positions[0].x;
                        }

                        // All of a seat's cards land 5 px below its y.
                        card.targetY = positions[TableScreen.seatSides[i]].y + 5;
                        card.targetX = positions[TableScreen.seatSides[i]].x - targetOffset;
                        ++cardCount;
                        (this.chatQueues[i]).addElement(card);
                    }
                }

                // Uses the same reward column as the labels above.
                if (finished) {
                    showMoneyChange(player.id, this.rewards[i][0]);
                } else {
                    showMoneyChange(player.id, this.rewards[i][this.extraY]);
                }
            }
        }
    }
    public static void staticClinitSuperClone() {
       CalraRel.classLoaded("or");
    }
    /**
     * Drops the shared instance.
     */
    public static void staticSuperCleaningRoutine() {
      instance = null;
    }
}
