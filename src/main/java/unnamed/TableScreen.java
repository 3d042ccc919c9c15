package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

// Game table screen: player seats with chat queues, betting and ready controls, emote menus
public abstract class TableScreen extends Screen implements EventListener {
	/**
	 * Set in onEnter, and static, so resetRoomState and showWaitButton change whichever table
	 * screen entered last.
	 */
	public static TableScreen current; // Currently active table screen
	public static byte playerCountLimit;
	public static byte betAmount;
	public int minBet; // Bet required to play at this table
	public int ownerId; // ID of the table owner
	public int currentIndex = 0; // Index of the local player in players
	public static Vector players; // Players seated at the table
	public Vector waitList;
	public Vector[] chatQueues; // Per-seat message queues
	protected static int[] seatSides; // Seat side per player slot
	public static int[] seatTones; // Popup placement per player slot
	public static long startTime; // Start of the running turn timer
	public static long nowSeconds; // Current time in seconds
	public static int roundStep; // Round step counter, reset with the room
	public boolean tableBusy; // Table is busy with a game in progress
	public boolean isPlaying; // Whether the local game is in progress
	public boolean leaving;
	public MenuItem2 continueButton; // "Continue" command
	public MenuItem2 menuButton; // "Menu" command
	private MenuItem2 functionsButton; // "Functions" command
	public MenuItem2 startButton; // "Start" command
	public MenuItem2 readyButton; // "Ready" command
	public MenuItem2 fightButton; // "Play" command
	public MenuItem2 waitButton; // "Please wait" command
	public MenuItem2 resumeButton; // Second "Continue" command
	private MenuItem2 messageButton; // "Message" command
	public MenuItem2 okButton; // "OK" command
	public MenuItem2 passButton; // "Pass" command
	private static MenuItem2 emoteButton; // "Emote" command
	private static MenuItem2 vipEmoteButton; // "VIP Emote" command
	protected static Coordinate[] seatPositions; // Avatar positions for four seats
	protected static Coordinate[] nameLabels; // Name label positions for four seats
	protected static Coordinate[] seatPositionsWide; // Avatar positions for five seats
	protected static Coordinate[] nameLabelsWide; // Name label positions for five seats
	public int countdown; // Delay before the ready command is shown again
	protected int offsetX;
	protected int offsetY;
	public Card2 chatBox;
	public int buttonHeight = 12; // Height of bottom buttons, larger on touch screens
	public int extraY;
	public int timerPlayerId = -1; // Player ID whose timer is showing
	protected static Image arrowUpImage; // Up arrow icon
	protected static Image starImage; // Star icon image
	protected static Image textImage; // Text image used in interface
	private static Image chatIconImage; // Chat icon image
	public static Image[] statusIcons; // Status icons: 0 check, 1 square, 5 ready, 6 owner
	public static Image[] cardImages; // cr0, cr1 and crlast images
	protected static int slotWidth; // Width of a player slot panel
	protected static int slotHeight; // Height of a player slot panel
	public boolean active;
	private static String[] friendMenuLabels; // Labels for the player action menu

	static {
		CalraRel.classLoaded("mo");
		players = new Vector();
		seatSides = new int[4];
		seatTones = new int[5];
		statusIcons = new Image[7];
		// Each pack is loaded, its images taken, then ResourceLoader2.images is cleared before the
		// next pack loads.
		ResourceLoader2.load("/main");
		// Only slots 0, 1, 5 and 6 of statusIcons are filled here; slots 2 to 4 stay null.
		statusIcons[0] = ResourceLoader2.loadImage("check1");
		statusIcons[1] = ResourceLoader2.loadImage("ovuong");
		statusIcons[5] = ResourceLoader2.loadImage("ready");
		statusIcons[6] = ResourceLoader2.loadImage("owner");
		arrowUpImage = ResourceLoader2.loadImage("arrowup");
		chatIconImage = ResourceLoader2.loadImage("iconChat");
		ResourceLoader2.images = null;
		ResourceLoader2.load("/card.on");
		starImage = ResourceLoader2.loadImage("star");
		textImage = ResourceLoader2.loadImage("text1");
		ResourceLoader2.loadImage("c12");
		new SpriteStrip(ResourceLoader2.loadImage("text_xito"), 80, 18);
		ResourceLoader2.images = null;
		ResourceLoader2.load("/img.on");
		(cardImages = new Image[3])[0] = ResourceLoader2.loadImage("cr0");
		cardImages[1] = ResourceLoader2.loadImage("cr1");
		cardImages[2] = ResourceLoader2.loadImage("crlast");
		ResourceLoader2.images = null;
		// Order matters: the index of each label is the action number that handlePlayerAction
		// switches on.
		friendMenuLabels = new String[]{"Kết bạn", "Kick", "Cấm chat", "Xem thông tin", "Mời vào bang hội", "Thông tin bang hội"};
	}

	public void onEnter() {
		// Set before super.onEnter so anything run from there already sees this screen as current.
		TableScreen.current = this;
		super.onEnter();
	}

	// Initializes board layout, buttons, seat positions and chat queues
	public TableScreen() {
		this.active = true;
		this.waitList = new Vector();
		// Slot size and seat layouts are static but set per instance, so the last screen built
		// decides them for all.
		if (Dialogs.screenWidth > 200) {
			slotWidth = 54;
			slotHeight = 72;
		} else {
			slotWidth = 26;
			slotHeight = 32;
		}
		this.functionsButton = new MenuItem2("Chức năng", new RefreshCommand2(this));
		this.messageButton = new MenuItem2("Tin nhắn", new SaveCommand(this));
		this.menuButton = new MenuItem2("Menu", new SyncCommand(this));
		this.startButton = new MenuItem2("Bắt đầu", new CloseCommand2(this));
		this.waitButton = new MenuItem2("Xin chờ", new NoOpAction3(this));
		this.readyButton = new MenuItem2("Sẵn sàng", new PauseAction(this));
		this.fightButton = new MenuItem2("Đánh", new RefreshAction4(this));
		this.continueButton = new MenuItem2("Tiếp tục", new ReloadAction4(this));
		this.resumeButton = new MenuItem2("Tiếp tục", new ResumeRoundAction(this));
		this.okButton = new MenuItem2("OK", new OwnerBackAction(this));
		this.passButton = new MenuItem2("Bỏ lượt", new OwnerLogoutAction(this));
		emoteButton = new MenuItem2("Cảm xúc", new ReconnectAction(this));
		vipEmoteButton = new MenuItem2("Cảm xúc VIP", new OwnerResumeAction(this));
		// Seat side 2 is the bottom seat here, which buildSeatOrder gives to the local player; the
		// third value is the anchor passed to drawText.
		seatPositions = new Coordinate[]{new Coordinate(Dialogs.centerX, 22, 3), new Coordinate(20, Dialogs.centerY - 35, 6), new Coordinate(Dialogs.centerX - 10, Dialogs.screenHeight - 65, 40), new Coordinate(Dialogs.screenWidth - 20, Dialogs.centerY - 35, 10)};
		nameLabels = new Coordinate[]{new Coordinate(Dialogs.centerX, 57, 2), new Coordinate(18, Dialogs.centerY, 0), new Coordinate(Dialogs.centerX + 18, Dialogs.screenHeight - 55, 0), new Coordinate(Dialogs.screenWidth - 5, Dialogs.centerY, 1)};
		if (Dialogs.screenWidth > 150) {
			seatPositionsWide = new Coordinate[]{new Coordinate(20, 33, 6), new Coordinate(20, Dialogs.centerY + 7, 6), new Coordinate(Dialogs.centerX, Dialogs.screenHeight - 85, 33), new Coordinate(Dialogs.screenWidth - 14, Dialogs.centerY + 7, 10), new Coordinate(Dialogs.screenWidth - 14, 33, 10)};
			nameLabelsWide = new Coordinate[]{new Coordinate(18, 68, 0), new Coordinate(18, Dialogs.centerY + 45, 0), new Coordinate(Dialogs.centerX, Dialogs.screenHeight - 48, 2), new Coordinate(Dialogs.screenWidth - 5, Dialogs.centerY + 45, 1), new Coordinate(Dialogs.screenWidth - 5, 68, 1)};
		} else {
			seatPositionsWide = new Coordinate[]{new Coordinate(20, 13, 6), new Coordinate(20, Dialogs.centerY - 5, 6), new Coordinate(Dialogs.centerX, Dialogs.screenHeight - 70, 33), new Coordinate(Dialogs.screenWidth - 14, Dialogs.centerY - 5, 10), new Coordinate(Dialogs.screenWidth - 14, 13, 10)};
			nameLabelsWide = new Coordinate[]{new Coordinate(18, 48, 0), new Coordinate(18, Dialogs.centerY + 33, 0), new Coordinate(Dialogs.centerX, Dialogs.screenHeight - 38, 2), new Coordinate(Dialogs.screenWidth - 5, Dialogs.centerY + 33, 1), new Coordinate(Dialogs.screenWidth - 5, 48, 1)};
		}
		// Touch screens get 14 px buttons instead of 12.
		if (((Canvas)DisplayHolder.instance).hasPointerEvents()) {
			this.buttonHeight = 14;
		}
		// One queue per seat side; clearQueues also assumes exactly four.
		this.chatQueues = new Vector[4];
		for (int i = 0; i < 4; ++i) {
			this.chatQueues[i] = new Vector();
		}
	}

	// Shows the player interaction menu (add friend, kick, mute chat, etc.)
	protected final void showFriendMenu() {
		Vector items = new Vector();
		for (int i = 0; i < friendMenuLabels.length; ++i) {
			int n = i;
			// Guild invite needs a guild; kick (only before the game) and mute are for the table owner
			if ((i != 4 || MainMidlet.session.banker) && ((i == 1 && !this.isPlaying || i == 2) && MainMidlet.session.id == this.ownerId || i != 1 && i != 2)) {
				items.addElement(new MenuItem2(friendMenuLabels[i], new SelectSlotTask(this, n)));
			}
		}
		Dialogs.optionMenu.open(items, 0);
	}

	// Shows the list of other seated players to apply the given action to
	protected final void showPlayerList(int index) {
		Vector slotVector = new Vector();
		for (int i = 0; i < players.size(); ++i) {
			PlayerInfo2 slot;
			// Skips empty seats (id -1) and the local user.
			if ((slot = (PlayerInfo2)players.elementAt(i)).id != -1 && slot.id != MainMidlet.session.id) {
				slotVector.addElement(new MenuItem2(slot.name, new BoardActionTask(this, index, slot)));
			}
		}
		CalraRel.out.println(new StringBuffer("size: ").append(slotVector.size()).toString());
		Dialogs.optionMenu.open(slotVector, 0);
	}

	// Executes a selected action on a player
	// Sends network packets or shows dialogs based on action type
	protected static void handlePlayerAction(int action, PlayerInfo2 pi) {
		switch (action) {
			case 0: {
				PacketSender5.getInstance().sendOp32(pi.id);
				Dialogs.showCancel(new StringBuffer("Đang thêm ").append(pi.getName()).toString());
			}
				break;
			case 2: {
				PacketSender5.getInstance().sendOp86((int) playerCountLimit, (int) betAmount, pi.id);
			}
				break;
			case 1: {
				PacketSender5.getInstance().sendNamedInt(playerCountLimit, betAmount, pi.id);
			}
				break;
			case 3: {
				FriendListScreen2.requestFriendInfo(pi);
			}
				break;
			case 4: {
				// A badge ID other than -1 means the player is already in a guild, so no invite is
				// sent.
				if (pi.badge.index != -1) {
					Dialogs.showMessage(new StringBuffer(String.valueOf(pi.name)).append(" đã gia nhập ban hội.").toString());
					return;
				}
				GuildPanel.getInstance().confirmInvite(pi.name);
			}
				break;
			case 5: {
				// Badge ID -1 means no guild, so there is no guild info to request.
				if (pi.badge.index == -1) {
					Dialogs.showMessage(new StringBuffer(String.valueOf(pi.name)).append(" Chưa gia nhập ban hội.").toString());
					return;
				}
				GuildPanel.getInstance();
				GuildPanel.requestGuildInfo(pi.badge.index);
			}
				break;
			default:
				break;
		}
	}

	// Shows the emote picker menu
	protected final void showEmotesMenu() {
		Vector items = new Vector();
		for (int i = 0; i < TextData.emotes.length; ++i) {
			items.addElement(new MenuItem2(TextData.emotes[i], new MoveToCellAction(this, i)));
		}
		Dialogs.optionMenu.open(items, 0);
	}

	// Displays an emote from a player as a chat line or a chat bubble depending on game type
	public final void sendEmote(int playerIdx, int emoteIdx) {
		// The "~" prefix is added here; gameType 2 places popups by seatTones, other types by seat
		// side.
		if (TableListScreen.getInstance().gameType == 2) {
			this.showChatLine(playerIdx, new StringBuffer("~").append(TextData.emotes[emoteIdx]).toString());
		} else {
			this.showChatBubble(playerIdx, new StringBuffer("~").append(TextData.emotes[emoteIdx]).toString());
		}
	}

	protected void onEnterRoom() {
	}

	// Makes the result screen the current panel
	protected void setActivePanel() {
		Dialogs.overlay = Dialogs.resultScreen;
	}

	// Resets the board commands and state after showing a message
	public final void resetRoomState(final String text) {
		// Writes to the current screen, but with this screen's buttons.
		current.leftCommand = this.menuButton;
		current.rightCommand = this.okButton;
		Dialogs.showMessage(text, false);
		current.isPlaying = false;
		current.timerPlayerId = -1;
		roundStep = 0;
	}

	protected void onExit() {
	}

	protected final void clearHandlers() {
		this.rightCommand = null;
		this.middleCommand = null;
	}

	public final void showWaitButton() {
		current.rightCommand = this.waitButton;
		current.middleCommand = null;
	}

	protected static void updateTimestamp() {
		// Whole seconds, not milliseconds.
		nowSeconds = System.currentTimeMillis() / 1000L;
	}

	protected void resetAll() {
		this.leaving = false;
		this.isPlaying = false;
		clearQueues();
		Dialogs.drawables.removeAllElements();
	}

	protected void onRoundEnd() {
	}

	// Toggles the local player's ready state
	protected void readyUp() {
		// Refused while the table is busy or when gold is below the table's bet.
		if (this.tableBusy) {
			Dialogs.showMessage("Bạn không thể sẵn sàng do bàn đang chơi.");
			return;
		}
		if (MainMidlet.session.amount < this.minBet) {
			Dialogs.showMessage("bạn không đủ tiền cược.");
			return;
		}
		boolean b;
		// b is the requested state, the opposite of the current one; going ready hides the ready
		// button for 100 update ticks.
		if (b = !((PlayerInfo2)players.elementAt(this.currentIndex)).active) {
			this.countdown = 100;
		}
		Dialogs.showCancel("Đang sẵn sàng");
		showWaitButton();
		PacketSender5.getInstance().sendFlag(playerCountLimit, betAmount, b);
	}

	// Starts the game when every other seated player is ready
	protected void startGame() {
		int stationary = 0;
		int active = 0;
		if (MainMidlet.session.amount < this.minBet) {
			Dialogs.showMessage("bạn không đủ tiền cược.");
			return;
		}
		PlayerInfo2 pi;
		// stationary counts ready opponents and active counts unready ones; the local user and
		// empty seats are left out.
		for (int i = 0; i < players.size(); ++i) {
			if ((pi = (PlayerInfo2)players.elementAt(i)).id != MainMidlet.session.id && pi.id != -1) {
				if (pi.active) {
					++stationary;
				} else {
					++active;
				}
			}
		}
		// Needs at least one ready opponent and no unready one.
		if (stationary == 0 || active > 0) {
			Dialogs.showMessage("Đối thủ chưa sẵn sàng");
			return;
		}
		Dialogs.showCancel("Đang bắt đầu");
		showWaitButton();
		PacketSender5.getInstance().sendCommandBare(playerCountLimit, betAmount);
	}

	protected final void showMenu() {
		MenuItem2 settings = new MenuItem2("Cài đặt", new SettingsMenuAction2(this));
		MenuItem2 leaveTable = new MenuItem2("Rời bàn", new LeaveTableAction3(this));
		MenuItem2 findPlayer = new MenuItem2("Tìm người chơi", new FindPlayerAction(this));
		Vector items = new Vector();
		int playerCount = countActivePlayers();
		// Settings and player search appear only for the owner before the game starts; Functions
		// only with more than one occupied seat.
		if (this.ownerId == MainMidlet.session.id && !this.isPlaying) {
			items.addElement(settings);
		}
		if (playerCount > 1) {
			items.addElement(this.functionsButton);
		}
		items.addElement(this.messageButton);
		items.addElement(emoteButton);
		items.addElement(vipEmoteButton);
		if (RoomListScreen2.getInstance() != null) {
			items.addElement(RoomListScreen2.friendsItem);
		}
		if (MainMidlet.session.id == this.ownerId && !this.isPlaying) {
			items.addElement(findPlayer);
		}
		items.addElement(leaveTable);
		Dialogs.optionMenu.open(items, 0);
	}

	// Leaving during a running game asks for confirmation first
	protected final void confirmLeave() {
		Action2 leaveAction = new ResetRoomAction(this);
		// Only a running game, on a table that isn't busy and isn't already being left, asks
		// first; otherwise leaving happens at once.
		if (this.isPlaying && !this.tableBusy && !this.leaving) {
			Dialogs.showConfirm("Nếu thoát bạn sẽ bị xử thua. Bạn có muốn thoát không?", leaveAction);
		} else {
			leaveAction.execute();
		}
	}

	// Opens the password entry dialog
	public final void requestPassword() {
		Dialogs.panel.show("Đặt mật khẩu", new SetPasswordAction2(this), new CancelPasswordAction(this), 3);
		Dialogs.overlay = Dialogs.panel;
	}

	public final void showRoomList() {
		Dialogs.inbox.showSubScreen(this);
	}

	// Opens the bet amount entry dialog
	protected final void requestBet() {
		Dialogs.panel.show("Số tiền cược", new SetBetAction3(this), new CloseAction4(this), 1);
		Dialogs.overlay = Dialogs.panel;
	}

	protected final void showKickMenu() {
		MenuItem2 mi;
		Vector items = new Vector();
		// Lists players.size() - 1 options in reverse order; kickOptions needs at least that many
		// entries, and an empty players list gives an empty menu.
		for (int i = players.size() - 2; i >= 0; --i) {
			items.addElement(mi = new MenuItem2(TextData.kickOptions[i], new SendCommandAction(this, i)));
		}
		Dialogs.optionMenu.open(items, 0);
	}

	public void update() {
		// Counts down the post-ready delay once per update.
		if (this.countdown > 0) {
			--this.countdown;
		}
		this.leftCommand = this.menuButton;
		if (!this.isPlaying && !this.tableBusy) {
			if (MainMidlet.session.id == this.ownerId) {
				// While the owner waits for the server after Start, the wait button is kept.
				if (this.rightCommand != this.waitButton) {
					this.rightCommand = this.startButton;
					return;
				}
			} else {
				if (this.countdown == 0) {
					this.rightCommand = this.readyButton;
					if (!((PlayerInfo2)players.elementAt(this.currentIndex)).active) {
						// Blink the ready label while not ready
						if (Dialogs.frameCounter % 10 > 3) {
							this.rightCommand.label = "";
							return;
						}
						this.rightCommand.label = "Sẵn sàng";
					} else {
						// Once ready, the same button reads as "not ready" and sends the opposite
						// flag.
						this.rightCommand.label = "Không s.sàng";
					}
				} else {
					this.rightCommand = null;
				}
			}
		}
	}

	public void onKey(final int n) {
		// The chat menu sees the key before the base screen does.
		ChatMenu.getInstance().show(n, this);
		super.onKey(n);
	}

	// A tap on the chat icon in the top right corner opens the chat input
	public void handleInput() {
		super.handleInput();
		// The 15x15 tap area covers the chat icon that paintTopBar centres at (screenWidth - 12,
		// 12) on pointer devices.
		if (Dialogs.isTouchIn(Dialogs.screenWidth - 20, 5, 15, 15) && !ChatMenu.getInstance().visible) {
			ChatMenu.getInstance().visible = true;
			ChatMenu.getInstance().callback = this;
			ChatMenu.getInstance().form.goBack();
		}
	}

	public void paint(Graphics g) {
		drawCachedBackground(g);
	}

	public final void paintTopBar(Graphics graphics) {
		if (((Canvas)DisplayHolder.instance).hasPointerEvents()) {
			graphics.drawImage(chatIconImage, Dialogs.screenWidth - 12, 12, 3);
		}
		super.paint(graphics);
	}

	// Two-player layout: local player at the bottom, opponent at the top
	public final void paintPlayerNames(Graphics graphics) {
		for (int i = 0; i < players.size(); ++i) {
			PlayerInfo2 playerInfo2 = (PlayerInfo2)players.elementAt(i);
			String s9 = new StringBuffer(String.valueOf(playerInfo2.shortName)).append(" (").append(playerInfo2.amountText).append(")").toString();
			if (MainMidlet.session.id == playerInfo2.id) {
				if (playerInfo2.id != -1) {
					playerInfo2.draw(graphics, Dialogs.centerX - 15, Dialogs.screenHeight - 75);
					playerInfo2.drawText(graphics, s9, Dialogs.centerX + 10, Dialogs.screenHeight - 50, 0);
					this.paintPlayerStatus(graphics, playerInfo2, Dialogs.centerX, Dialogs.screenHeight - 70, 0);
				}
			} else if (playerInfo2.id != -1) {
				playerInfo2.draw(graphics, Dialogs.centerX - 15, 10);
				playerInfo2.drawText(graphics, s9, Dialogs.centerX + 10, 35, 0);
				this.paintPlayerStatus(graphics, playerInfo2, Dialogs.centerX, 15, 0);
			}
		}
	}

	// Draws the owner or ready badge while the game has not started
	public final void paintPlayerStatus(final Graphics graphics, final PlayerInfo2 playerInfo2, final int n, final int n2, final int n3) {
		// Once the game is running, neither badge is drawn; the owner badge wins over the ready
		// badge.
		if (!this.isPlaying) {
			if (playerInfo2.id == this.ownerId) {
				graphics.drawImage(statusIcons[6], n, n2, n3);
			} else if (playerInfo2.active) {
				graphics.drawImage(statusIcons[5], n, n2, n3);
			}
		}
	}

	// Draws player names with the turn timer for the player whose turn it is
	public final void paintTimers(Graphics graphics) {
		for (int i = 0; i < players.size(); ++i) {
			PlayerInfo2 playerInfo2 = (PlayerInfo2)players.elementAt(i);
			String s = playerInfo2.shortName;
			String s2 = "";
			if (MainMidlet.session.id == playerInfo2.id) {
				if (playerInfo2.id != -1) {
					if (playerInfo2.id == this.timerPlayerId && startTime != 0L) {
						long n = (nowSeconds - startTime) / 1000L;
						s2 = new StringBuffer("(").append(-n).append(") ").toString();
					}
					playerInfo2.drawText(graphics, new StringBuffer(String.valueOf(s)).append(" ").append(s2).toString(), Dialogs.centerX - 10, Dialogs.screenHeight - 45 + 6, 0);
				}
			} else if (playerInfo2.id != -1) {
				if (playerInfo2.id == this.timerPlayerId && startTime != 0L) {
					long n = (nowSeconds - startTime) / 1000L;
					s2 = new StringBuffer("(").append(-n).append(") ").toString();
				}
				playerInfo2.drawText(graphics, new StringBuffer(String.valueOf(s)).append(" ").append(s2).toString(), Dialogs.centerX - 10, 4, 0);
			}
		}
	}

	// Four-seat layout: avatar, badge, name and amount for each seated player
	public final void paintSlots(Graphics graphics) {
		// seatSides[i] must be 0 to 3, since only four seat and label positions exist.
		for (int i = 0; i < players.size(); ++i) {
			PlayerInfo2 playerInfo2;
			if ((playerInfo2 = (PlayerInfo2)players.elementAt(i)).id != -1) {
				playerInfo2.draw(graphics, seatPositions[seatSides[i]].x, seatPositions[seatSides[i]].y);
				// Anchor 33 is HCENTER | BOTTOM, so the badge sits centred on the avatar's
				// top-left point.
				this.paintPlayerStatus(graphics, playerInfo2, seatPositions[seatSides[i]].x, seatPositions[seatSides[i]].y, 33);
				playerInfo2.drawText(graphics, playerInfo2.shortName, nameLabels[seatSides[i]].x, nameLabels[seatSides[i]].y, nameLabels[seatSides[i]].level);
				int shift = 0;
				// Labels anchored with level 0 get their amount moved 12 px left.
				if (nameLabels[seatSides[i]].level == 0) {
					shift = 12;
				}
				Fonts.amountFont.drawText(graphics, playerInfo2.amountText, nameLabels[seatSides[i]].x - shift, nameLabels[seatSides[i]].y + 14, nameLabels[seatSides[i]].level);
			}
		}
	}

	// Draws the table number and bet onto the cached background
	public final void paintInfo() {
		// Rebuilds the cached background first, so this must run again after the bet or busy state
		// changes.
		buildBackground();
		Graphics graphics = boardBackground.getGraphics();
		if (Dialogs.screenWidth > 150) {
			if (!this.tableBusy) {
				Fonts.labelFont.drawText(graphics, new StringBuffer("P ").append(playerCountLimit).append(" - B ").append(betAmount).toString(), Dialogs.centerX, Dialogs.centerY - 32, 2);
				Fonts.amountFont.drawText(graphics, new StringBuffer().append(Dialogs.formatNumber(this.minBet)).append("$").toString(), Dialogs.centerX, Dialogs.centerY - 19, 2);
			}
		}
	}

	// Sends a chat message to the server and displays it locally
	public void sendChat(String chatText) {
		// Blank or whitespace-only text is dropped; the message is shown locally right after
		// sending, without waiting for an echo.
		if (chatText.trim().equals("")) {
			return;
		}
		PacketSender5.getInstance().sendCommandText(playerCountLimit, betAmount, chatText);
		if (TableListScreen.getInstance().gameType == 2) {
			this.showChatLine(MainMidlet.session.id, chatText);
		} else {
			this.showChatBubble(MainMidlet.session.id, chatText);
		}
	}

	// Initializes the table state when entering a room
	public void enterRoom(final byte playerCountLimit, final byte betAmount, final int ownerId, final int minBet, final Vector players) {
		this.leaving = false;
		this.isPlaying = false;
		this.tableBusy = false;
		TableScreen.playerCountLimit = playerCountLimit;
		TableScreen.betAmount = betAmount;
		this.minBet = minBet;
		this.ownerId = ownerId;
		// Keeps the caller's Vector itself, so later changes to it by the caller show up here.
		TableScreen.players = players;
		// Runs after players is replaced, because the owner is looked up in the new list.
		this.setOwner(this.ownerId);
		int index;
		if ((index = indexOfPlayer(MainMidlet.session.id)) != -1) {
			// If the local user is not found, currentIndex keeps its previous value.
			this.currentIndex = index;
		}
	}

	public void setPlayer(int index, final PlayerInfo2 e) {
		players.setElementAt(e, index);
	}

	// Empties the seat of the given player
	public void clearPlayer(final int n) {
		PlayerInfo2 a;
		if ((a = findPlayer(n)) != null) {
			// The entry stays in players so other players' indexes and seat sides do not shift.
			a.id = -1;
			a.setName("");
			a.setExp(0);
			a.active = false;
		}
	}

	// Sets a player's ready state
	public static void setReady(final int userId, boolean active) {
		PlayerInfo2 playerInfo2;
		if ((playerInfo2 = findPlayer(userId)) != null) {
			playerInfo2.active = active;
			if (userId == MainMidlet.session.id) {
				// The local player's ready flag is mirrored into the session.
				MainMidlet.session.active = active;
			}
		}
	}

	// Clears the ready state for all players
	public static void resetReady() {
		for (int i = 0; i < players.size(); ++i) {
			((PlayerInfo2)players.elementAt(i)).active = false;
		}
		MainMidlet.session.active = false;
	}

	// Updates the bet and redraws the board info
	public final void setMinBet(int minBet) {
		this.minBet = minBet;
		// A bet change clears every ready flag, then redraws the bet text.
		resetReady();
		this.paintInfo();
	}

	// Shows the list of waiting players
	public static void showWaitingList(final Vector v) {
		if (v.size() == 0) {
			Dialogs.showMessage("Không có ai trong phòng chờ.");
		} else {
			Dialogs.friendScreen.setItems(5, v, "");
			Dialogs.friendScreen.setPreviousScreen(Dialogs.mainMenu);
		}
	}

	public void clearQueues() {
		for (int i = 0; i < 4; ++i) {
			this.chatQueues[i].removeAllElements();
		}
	}

	// Sets the table owner and marks them as ready
	public final void setOwner(final int ownerId) {
		this.ownerId = ownerId;
		PlayerInfo2 playerInfo2;
		if ((playerInfo2 = findPlayer(ownerId)) != null) {
			// The owner always counts as ready, both for badges and for other clients' start
			// checks.
			playerInfo2.active = true;
		}
	}

	// Builds the circular seat order so that the local player gets side 2
	public final int[] buildSeatOrder(int n) {
		int[] array = new int[n];
		int n2 = 2;
		for (int n3 = this.currentIndex; n3 < this.currentIndex + n; ++n3) {
			int n4;
			if ((n4 = n3) > n - 1) {
				n4 -= n;
			}
			array[n4] = n2;
			if (++n2 >= n) {
				n2 = 0;
			}
		}
		return array;
	}

	// Displays a chat bubble near a player's seat
	public void showChatBubble(int playerId, String chatText) {
		int playerIndex;
		if ((playerIndex = indexOfPlayer(playerId)) == -1) {
			return;
		}
		PopupTip bubble;
		(bubble = new PopupTip()).setText(chatText);
		int n = 0;
		// Sides 0 to 3 map to directions 2, 3, 0, 1, the same turn by two as showSystemMessage;
		// any other side gives 0.
		switch (seatSides[playerIndex]) {
			case 0: {
				n = 2;
				break;
			}
			case 1: {
				n = 3;
				break;
			}
			case 2: {
				n = 0;
				break;
			}
			case 3: {
				n = 1;
				break;
			}
			default:
				break;
		}
		bubble.layoutBelow(100, n);
	}

	// Displays a chat popup placed by the player's seat tone
	public final void showChatLine(int playerId, String text) {
		int seatIndex;
		if ((seatIndex = indexOfPlayer(playerId)) == -1) {
			return;
		}
		PopupTip line;
		(line = new PopupTip()).setText(text);
		// seatTones is indexed by player index, not by seat side.
		line.layoutAbove(100, seatTones[seatIndex]);
	}

	// Shows a floating money change near the player's seat
	public void showMoneyChange(int playerId, int amount) {
		if (amount == 0) {
			return;
		}
		// In gameType 0 two floating texts appear: one at the fixed two-player spot and one at the
		// seat below.
		if (TableListScreen.getInstance().gameType == 0) {
			int n = amount;
			int n2 = playerId;
			if (n != 0) {
				String string = "";
				if (n > 0) {
					string = String.valueOf(string) + "+";
				}
				String text = String.valueOf(string) + n;
				int n4;
				int n3;
				int b;
				if (n2 == MainMidlet.session.id) {
					// The tick-based jitter moves the text by 0 to 15 px vertically and 0 to 50 px
					// sideways, so repeated changes don't stack exactly.
					n4 = Dialogs.screenHeight - 100 + 5 * (Dialogs.frameCounter % 4);
					n3 = Dialogs.centerX - 30 + 10 * (Dialogs.frameCounter % 6);
					b = -1;
				} else {
					b = 1;
					n4 = 20 + 5 * (Dialogs.frameCounter % 4);
					n3 = Dialogs.centerX;
				}
				Dialogs.addEffect(text, n3, n4, b);
			}
		}
		String string2 = "";
		if (amount > 0) {
			string2 = String.valueOf(string2) + "+";
		}
		String text2 = String.valueOf(string2) + amount;
		// playerId must be seated; -1 here makes seatSides[-1] throw.
		int playerIndex = indexOfPlayer(playerId);
		int n6;
		int n5;
		int b2;
		switch (seatSides[playerIndex]) {
			case 0: {
				b2 = 1;
				n6 = 20 + 5 * (Dialogs.frameCounter % 4);
				n5 = Dialogs.centerX;
				break;
			}
			case 1: {
				b2 = -1;
				n6 = Dialogs.centerY - 50 + 5 * (Dialogs.frameCounter % 4);
				n5 = 30;
				break;
			}
			case 2: {
				n6 = Dialogs.screenHeight - 100 + 5 * (Dialogs.frameCounter % 4);
				n5 = Dialogs.centerX - 30 + 10 * (Dialogs.frameCounter % 6);
				b2 = -1;
				break;
			}
			case 3: {
				b2 = -1;
				n6 = Dialogs.centerY - 50 + 5 * (Dialogs.frameCounter % 4);
				n5 = Dialogs.screenWidth - 30;
				break;
			}
			default: {
				b2 = 0;
				n6 = Dialogs.centerY - 60;
				n5 = Dialogs.centerX;
				break;
			}
		}
		Dialogs.addEffect(text2, n5, n6, b2);
	}

	/**
	 * Matches on the user id; passing -1 returns the first empty seat.
	 */
	public static int indexOfPlayer(final int n) {
		for (int i = 0; i < players.size(); ++i) {
			PlayerInfo2 playerInfo2;
			if ((playerInfo2 = (PlayerInfo2)players.elementAt(i)).id == n) {
				return i;
			}
		}
		return -1;
	}

	public static PlayerInfo2 findPlayer(final int n) {
		for (int i = 0; i < players.size(); ++i) {
			PlayerInfo2 playerInfo2;
			if ((playerInfo2 = (PlayerInfo2)players.elementAt(i)).id == n) {
				return playerInfo2;
			}
		}
		return null;
	}

	// Shows a popup for the given seat side, turned by two sides
	public static void showSystemMessage(int n, final String text) {
		int n2;
		// For sides 0 to 3: 0 to 2, 1 to 3, 2 to 0, 3 to 1.
		if ((n2 = n + 2) >= 4) {
			n2 -= 4;
		}
		PopupTip tip;
		(tip = new PopupTip()).setText(text);
		tip.layoutBelow(100, n2);
	}

	public static String getPlayerName(final int n) {
		for (int i = 0; i < players.size(); ++i) {
			PlayerInfo2 playerInfo2;
			if ((playerInfo2 = (PlayerInfo2)players.elementAt(i)).id == n) {
				return playerInfo2.getName();
			}
		}
		// An unknown ID gives an empty name, not null.
		return "";
	}

	/**
	 * Counts occupied seats, not ready players.
	 */
	private static int countActivePlayers() {
		int n = 0;
		for (int i = 0; i < players.size(); ++i) {
			if (((PlayerInfo2)players.elementAt(i)).id != -1) {
				++n;
			}
		}
		return n;
	}

	// Checks whether the given values match the current table
	public static boolean isBetEqual(final int n, final int n2) {
		// True only when both the player limit and the bet byte match this table.
		if (playerCountLimit == n && betAmount == n2) {
			return true;
		}
		return false;
	}

	// Shows a short notification popup
	public static void showNotice(final String text) {
		PopupTip tip;
		(tip = new PopupTip()).setText(text);
		tip.layoutBelow(50, -1);
	}

	public void onToggle(final boolean b) {
	}

	public void onSignal(final int n, final byte b) {
	}

	public void onSignalDetail(final int n, final byte b, final byte b2, final int n2) {
	}

	/**
	 * Repeats the static initializer step for step and must be kept in step with it.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mo");
		players = new Vector();
		seatSides = new int[4];
		seatTones = new int[5];
		statusIcons = new Image[7];
		ResourceLoader2.load("/main");
		statusIcons[0] = ResourceLoader2.loadImage("check1");
		statusIcons[1] = ResourceLoader2.loadImage("ovuong");
		statusIcons[5] = ResourceLoader2.loadImage("ready");
		statusIcons[6] = ResourceLoader2.loadImage("owner");
		arrowUpImage = ResourceLoader2.loadImage("arrowup");
		chatIconImage = ResourceLoader2.loadImage("iconChat");
		ResourceLoader2.images = null;
		ResourceLoader2.load("/card.on");
		starImage = ResourceLoader2.loadImage("star");
		textImage = ResourceLoader2.loadImage("text1");
		ResourceLoader2.loadImage("c12");
		new SpriteStrip(ResourceLoader2.loadImage("text_xito"), 80, 18);
		ResourceLoader2.images = null;
		ResourceLoader2.load("/img.on");
		(cardImages = new Image[3])[0] = ResourceLoader2.loadImage("cr0");
		cardImages[1] = ResourceLoader2.loadImage("cr1");
		cardImages[2] = ResourceLoader2.loadImage("crlast");
		ResourceLoader2.images = null;
		friendMenuLabels = new String[]{"Kết bạn", "Kick", "Cấm chat", "Xem thông tin", "Mời vào bang hội", "Thông tin bang hội"};
	}

	public static void staticSuperCleaningRoutine() {
		current = null;
		playerCountLimit = 0;
		betAmount = 0;
		// After this, players is null, so static lookups such as findPlayer throw until
		// staticClinitSuperClone runs again.
		players = null;
		seatSides = null;
		seatTones = null;
		startTime = 0L;
		nowSeconds = 0L;
		roundStep = 0;
		emoteButton = null;
		vipEmoteButton = null;
		seatPositions = null;
		nameLabels = null;
		seatPositionsWide = null;
		nameLabelsWide = null;
		arrowUpImage = null;
		starImage = null;
		textImage = null;
		chatIconImage = null;
		statusIcons = null;
		cardImages = null;
		slotWidth = 0;
		slotHeight = 0;
		friendMenuLabels = null;
	}
}
