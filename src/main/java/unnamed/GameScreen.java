/*
 * Runs the shared state and behaviour of a table screen for a multi-seat card game. It keeps the
 * seated players in a static vector, where an id of -1 marks an empty seat, and maps each player
 * index to a screen slot through seatSlots. update rebuilds the soft-key commands every frame from
 * the started, playing and owner state. The click handlers check money and readiness before
 * sending requests through Session, and the paint methods draw names, status icons and floating
 * texts at the slot positions. The static initializer loads images from three packs,
 * staticSuperCleaningRoutine nulls the statics again, and staticClinitSuperClone reloads most of
 * them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public abstract class GameScreen extends BaseScreen implements Drawable {

	/**
	 * Set in onEnter. resetWithMessage and setWaitingState write through this field rather than
	 * through this, so they act on whichever screen entered last.
	 */
	public static GameScreen instance;
	public static byte roomId;
	public static byte tableId;
	public int bet;
	public int ownerId;
	public int startIndex = 0;
	/**
	 * The seat list that all the static helpers read. enterTable replaces it with the vector
	 * passed in, and clearPlayer blanks seats in place.
	 */
	public static Vector players;
	public Vector pendingMessages = new Vector();
	public Vector[] queues;
	/**
	 * Maps a player index to an index into avatarSlots and labelSlots. showSeatMessage and
	 * showScoreChange switch on the same value, where 2 is the bottom position.
	 */
	protected static int[] seatSlots;
	/**
	 * Holds, per player index, the value that showSeatChat passes to layoutBeside as its position.
	 */
	public static int[] scores;
	
	/**
	 * Used together with turnPlayerId for the number in parentheses in paintPlayerNames. A value
	 * of 0 hides that number. updateClock sets nowSeconds.
	 */
	public static long turnStartTime;
	public static long nowSeconds;
	public static int counter;
	public boolean playing;
	public boolean started;
	public boolean leaving;
	public MenuItem continueCommand;
	public MenuItem menuCommand;
	private MenuItem functionCommand;
	public MenuItem startCommand;
	public MenuItem readyCommand;
	public MenuItem playCommand;
	public MenuItem waitCommand;
	public MenuItem continueGameCommand;
	private MenuItem messageCommand;
	public MenuItem okCommand;
	public MenuItem passCommand;
	private static MenuItem emotionCommand;
	private static MenuItem vipEmotionCommand;
	protected static Point[] avatarSlots;
	protected static Point[] labelSlots;
	protected static Point[] wideAvatarSlots;
	protected static Point[] wideLabelSlots;
	/**
	 * Set to 100 when the local player asks to become ready and decremented once per update. While
	 * it is nonzero, a non-owner has no middle command.
	 */
	public int countdown;
	protected int extraX;
	protected int extraY;
	public Card panel;
	public int rowHeight = 12;
	public int gap;
	/**
	 * -1 means no player is marked as having the turn. resetWithMessage restores this value.
	 */
	public int turnPlayerId = -1;
	protected static Image arrowUpImage;
	protected static Image starImage;
	protected static Image textImage;
	private static Image chatIconImage;
	/**
	 * Has seven slots, but the static initializer fills only 0, 1, 5 and 6. paintStatusIcon reads
	 * 5 for ready and 6 for owner.
	 */
	public static Image[] statusIcons;
	public static Image[] cardBackImages;
	protected static int slotWidth;
	protected static int slotHeight;
	public boolean visible2 = true;

	static {
		CalraRel.classLoaded("de");
		players = new Vector();
		seatSlots = new int[4];
		scores = new int[5];
		statusIcons = new Image[7];
		ResourceLoader.openPack("/main");
		statusIcons[0] = ResourceLoader.loadImage("check1");
		statusIcons[1] = ResourceLoader.loadImage("ovuong");
		statusIcons[5] = ResourceLoader.loadImage("ready");
		statusIcons[6] = ResourceLoader.loadImage("owner");
		arrowUpImage = ResourceLoader.loadImage("arrowup");
		chatIconImage = ResourceLoader.loadImage("iconChat");
		ResourceLoader.closePack();
		ResourceLoader.openPack("/card.on");
		starImage = ResourceLoader.loadImage("star");
		textImage = ResourceLoader.loadImage("text1");
		ResourceLoader.loadImage("c12");
		new SpriteStrip(ResourceLoader.loadImage("text_xito"), 80, 18);
		ResourceLoader.closePack();
		ResourceLoader.openPack("/img.on");
		cardBackImages = new Image[3];
		cardBackImages[0] = ResourceLoader.loadImage("cr0");
		cardBackImages[1] = ResourceLoader.loadImage("cr1");
		cardBackImages[2] = ResourceLoader.loadImage("crlast");
		ResourceLoader.closePack();
		menuLabels = new String[]{
			"K\u1ebft b\u1ea1n", "Kick", "C\u1ea5m chat", "Xem th\u00f4ng tin", "M\u1eddi v\u00e0o bang h\u1ed9i", "Th\u00f4ng tin bang h\u1ed9i"
		};
	}

	/**
	 * Registers this screen as instance before the base class runs its own entry steps, so code
	 * reached from super.onEnter already sees this screen.
	 */
	public void onEnter() {
		instance = this;
		super.onEnter();
	}

	/**
	 * Screens wider than 200 px get a 54x72 slot size, and others get 26x32. The layout arrays and
	 * the two emotion commands are static, so each new GameScreen rebuilds them from the current
	 * canvas size and binds those commands to itself.
	 */
	public GameScreen() {
		if (GameCanvas.screenWidth > 200) {
			slotWidth = 54;
			slotHeight = 72;
		} else {
			slotWidth = 26;
			slotHeight = 32;
		}
		functionCommand = new MenuItem("Ch\u1ee9c n\u0103ng", new PlayerMenuAction(this));
		messageCommand = new MenuItem("Tin nh\u1eafn", new SettingsAction(this));
		menuCommand = new MenuItem("Menu", new MainMenuAction(this));
		startCommand = new MenuItem("B\u1eaft \u0111\u1ea7u", new StartTableAction(this));
		waitCommand = new MenuItem("Xin ch\u1edd", new EmptyAction(this));
		readyCommand = new MenuItem("S\u1eb5n s\u00e0ng", new ResetBoardAction(this));
		playCommand = new MenuItem("\u0110\u00e1nh", new ExitTableAction(this));
		continueCommand = new MenuItem("Ti\u1ebfp t\u1ee5c", new LeaveTableAction(this));
		continueGameCommand = new MenuItem("Ti\u1ebfp t\u1ee5c", new StartGameAction(this));
		okCommand = new MenuItem("OK", new DialogCallbackBack(this));
		passCommand = new MenuItem("B\u1ecf l\u01b0\u1ee3t", new DialogCallbackLogout(this));
		emotionCommand = new MenuItem("C\u1ea3m x\u00fac", new DialogCallbackSendMessage(this));
		vipEmotionCommand = new MenuItem("C\u1ea3m x\u00fac VIP", new DialogCallbackLeave(this));
		// Four positions indexed by seatSlots: 0 top centre, 1 left, 2 bottom, 3 right. The third
		// argument of each label Point is read back as rank, which paintAvatars uses as the text
		// alignment.
		avatarSlots = (new Point[] {
			new Point(GameCanvas.centerX, 22, 3), new Point(20, GameCanvas.centerY - 35, 6), new Point(GameCanvas.centerX - 10, GameCanvas.screenHeight - 65, 40), new Point(GameCanvas.screenWidth - 20, GameCanvas.centerY - 35, 10)
		});
		labelSlots = (new Point[] {
			new Point(GameCanvas.centerX, 57, 2), new Point(18, GameCanvas.centerY, 0), new Point(GameCanvas.centerX + 18, GameCanvas.screenHeight - 55, 0), new Point(GameCanvas.screenWidth - 5, GameCanvas.centerY, 1)
		});
		// Five-position variants. Screens of 150 px or narrower use the same layout with the rows
		// moved up.
		if (GameCanvas.screenWidth > 150) {
			wideAvatarSlots = (new Point[] {
				new Point(20, 33, 6), new Point(20, GameCanvas.centerY + 7, 6), new Point(GameCanvas.centerX, GameCanvas.screenHeight - 85, 33), new Point(GameCanvas.screenWidth - 14, GameCanvas.centerY + 7, 10), new Point(GameCanvas.screenWidth - 14, 33, 10)
			});
			wideLabelSlots = (new Point[] {
				new Point(18, 68, 0), new Point(18, GameCanvas.centerY + 45, 0), new Point(GameCanvas.centerX, GameCanvas.screenHeight - 48, 2), new Point(GameCanvas.screenWidth - 5, GameCanvas.centerY + 45, 1), new Point(GameCanvas.screenWidth - 5, 68, 1)
			});
		} else {
			wideAvatarSlots = (new Point[] {
				new Point(20, 13, 6), new Point(20, GameCanvas.centerY - 5, 6), new Point(GameCanvas.centerX, GameCanvas.screenHeight - 70, 33), new Point(GameCanvas.screenWidth - 14, GameCanvas.centerY - 5, 10), new Point(GameCanvas.screenWidth - 14, 13, 10)
			});
			wideLabelSlots = (new Point[] {
				new Point(18, 48, 0), new Point(18, GameCanvas.centerY + 33, 0), new Point(GameCanvas.centerX, GameCanvas.screenHeight - 38, 2), new Point(GameCanvas.screenWidth - 5, GameCanvas.centerY + 33, 1), new Point(GameCanvas.screenWidth - 5, 48, 1)
			});
		}
		// Touch screens get taller rows: 14 instead of the default 12.
		if (((Canvas )DisplayHolder.canvas).hasPointerEvents()) {
			rowHeight = 14;
		}
		// One vector per seat slot. clearQueues empties all four.
		queues = new Vector[4];
		for (int i = 0; i < 4; i++) {
			queues[i] = new Vector();
		}

	}

	/**
	 * Each item keeps its label index i as its action id, so ids stay aligned with menuLabels even
	 * when earlier labels are filtered out.
	 */
	protected final void showPlayerMenu() {
		Vector items = new Vector();
		for (int i = 0; i < menuLabels.length; i++) {
			int itemIndex = i;

			// Kick and chat ban are for the table owner only; kick only before the game starts
			if ((i != 4 || GameMidlet.player.banned) && ((i == 1 && !started || i == 2) && GameMidlet.player.id == ownerId || i != 1 && i != 2)) {
				// Label 4 also appears only when GameMidlet.player.banned is true. Labels 0, 3 and
				// 5 always appear.
				items.addElement(new MenuItem(menuLabels[i], new IndexedAction2(this, itemIndex)));
			}
		}


		GameCanvas.loadingScreen.open(items, 0);
	}

	/**
	 * Lists every occupied seat except the local player's. Each item carries actionId and the
	 * target Player. If the local player sits alone, an empty list is still opened.
	 */
	protected final void showPlayerList(int actionId) {
		Vector items = new Vector();
		for (int i = 0; i < players.size(); i++) {
			Player p;

			if ((p = (Player) players.elementAt(i)).id != -1 && p.id != GameMidlet.player.id) {
				items.addElement(new MenuItem(p.name, new GameCommandTask(this, actionId, p)));
			}
		}

		CalraRel.out.println((new StringBuffer()).append("size: ").append(items.size()).toString());
		GameCanvas.loadingScreen.open(items, 0);
	}

	/**
	 * Cases 0 to 2 send a request with the target's id, and cases 1 and 2 also send the current
	 * room and table. Case 4 shows a notice and stops when badge.index is not -1, otherwise it
	 * calls confirmInvite. Case 5 does the reverse and calls joinGuild. Any other id does nothing.
	 */
	protected static void handlePlayerAction(int actionId, Player target) {
		switch (actionId) {
		case 0:
			Session.getInstance().sendIntE(target.id);
			GameCanvas.showCancelDialog((new StringBuffer()).append("\u0110ang th\u00eam ").append(target.getName()).toString());
			break;

		case 1:
			Session.getInstance().sendIntCommandB(roomId, tableId, target.id);
			break;

		case 2:
			Session.getInstance().sendByteByteInt((int) roomId, (int) tableId, target.id);
			break;

		case 3:
			FriendListScreen.requestFriendInfo(target);
			break;

		case 4:
			if (target.badge.index != -1) {
				GameCanvas.showOkDialog((new StringBuffer(String.valueOf(target.name))).append(" \u0111\u00e3 gia nh\u1eadp ban h\u1ed9i.").toString());
				return;
			} else {
				GuildScreen.getInstance().confirmInvite(target.name);
			}
			break;

		case 5:
			if (target.badge.index == -1) {
				GameCanvas.showOkDialog((new StringBuffer(String.valueOf(target.name))).append(" Ch\u01b0a gia nh\u1eadp ban h\u1ed9i.").toString());
				return;
			} else {
				GuildScreen.getInstance();
				GuildScreen.joinGuild(target.badge.index);
			}
			break;
		}
	}

	/**
	 * One item per Icons.emotions entry. Its index goes to RoomActionTask.
	 */
	protected final void showEmotionMenu() {
		Vector items = new Vector();
		for (int i = 0; i < Icons.emotions.length; i++) {
			items.addElement(new MenuItem(Icons.emotions[i], new RoomActionTask(this, i)));
		}

		GameCanvas.loadingScreen.open(items, 0);
	}

	/**
	 * The emotion text is shown with a leading "~". Room mode 2 uses the bubble from showSeatChat,
	 * and any other mode uses showSeatMessage. The first argument is looked up as a player id, not
	 * as a seat index.
	 */
	public final void sendEmotion(int playerIndex, int emotionIndex) {
		if (RoomScreen.getInstance().mode == 2) {
			showSeatChat(playerIndex, (new StringBuffer()).append("~").append(Icons.emotions[emotionIndex]).toString());
		} else {
			showSeatMessage(playerIndex, (new StringBuffer()).append("~").append(Icons.emotions[emotionIndex]).toString());
		}
	}

	protected void onHide() {
	}

	protected void returnToLobby() {
		GameCanvas.modal = GameCanvas.resultListScreen;
	}

	/**
	 * Shows the message as a modal dialog with the flag false, then clears started, turnPlayerId
	 * and the static counter on instance.
	 */
	public final void resetWithMessage(String message) {
		instance.leftSlot = menuCommand;
		instance.midSlot = okCommand;
		GameCanvas.showOkDialogModal(message, false);
		instance.started = false;
		instance.turnPlayerId = -1;
		counter = 0;
	}

	protected void onUpdate() {
	}

	protected final void clearCommands() {
		midSlot = null;
		rightSlot = null;
	}

	/**
	 * Putting waitCommand in midSlot also stops update from replacing it with startCommand for the
	 * owner.
	 */
	public final void setWaitingState() {
		instance.midSlot = waitCommand;
		instance.rightSlot = null;
	}

	/**
	 * Whole seconds since the epoch.
	 */
	protected static void updateClock() {
		nowSeconds = System.currentTimeMillis() / 1000L;
	}

	/**
	 * Besides this screen's four queues, this also empties the shared GameCanvas.updaters list.
	 */
	protected void resetTable() {
		leaving = false;
		started = false;
		clearQueues();
		GameCanvas.updaters.removeAllElements();
	}

	protected void onExit() {
	}

	/**
	 * Refused while playing, or when GameMidlet.player.group is below bet. The request flips the
	 * local seat's ready flag. For example, a seat that is not ready sends true and starts the
	 * 100-update countdown, and a ready seat sends false with no countdown. The local flag itself
	 * is not changed here.
	 */
	protected void onReadyClicked() {
		boolean ready;
		if (playing) {
			GameCanvas.showOkDialog("B\u1ea1n kh\u00f4ng th\u1ec3 s\u1eb5n s\u00e0ng do b\u00e0n \u0111ang ch\u01a1i.");
			return;
		}
		if (GameMidlet.player.group < bet) {
			GameCanvas.showOkDialog("b\u1ea1n kh\u00f4ng \u0111\u1ee7 ti\u1ec1n c\u01b0\u1ee3c.");
			return;
		}
		if (ready = !((Player) players.elementAt(startIndex)).ready) {
			countdown = 100;
		}
		GameCanvas.showCancelDialog("\u0110ang s\u1eb5n s\u00e0ng");
		setWaitingState();
		Session.getInstance().sendBoolCommand(roomId, tableId, ready);
	}

	/**
	 * Counts only the other occupied seats. A start needs at least one of them and all of them
	 * ready. With three others, two ready and one not, waitingCount is 1 and the start is refused.
	 * With nobody else seated, readyCount is 0 and it is refused too.
	 */
	protected void onStartClicked() {
		int readyCount = 0;
		int waitingCount = 0;
		if (GameMidlet.player.group < bet) {
			GameCanvas.showOkDialog("b\u1ea1n kh\u00f4ng \u0111\u1ee7 ti\u1ec1n c\u01b0\u1ee3c.");
			return;
		}
		for (int i = 0; i < players.size(); i++) {
			Player p;
			if ((p = (Player) players.elementAt(i)).id == GameMidlet.player.id || p.id == -1) {
				continue;
			}
			if (p.ready) {
				++readyCount;
			} else {
				++waitingCount;
			}
		}

		if (readyCount == 0 || waitingCount > 0) {
			GameCanvas.showOkDialog("\u0110\u1ed1i th\u1ee7 ch\u01b0a s\u1eb5n s\u00e0ng");
			return;
		} else {
			GameCanvas.showCancelDialog("\u0110ang b\u1eaft \u0111\u1ea7u");
			setWaitingState();
			Session.getInstance().sendByteCommandAlt(roomId, tableId);
			return;
		}
	}

	/**
	 * The settings and search items appear only for the owner before the start. The function item
	 * appears only when more than one seat is occupied, and the friends item only when a
	 * RoomListScreen instance exists. The leave item is always last.
	 */
	protected final void showMainMenu() {
		MenuItem settingsCommand = new MenuItem("C\u00e0i \u0111\u1eb7t", new SettingsMenuAction(this));
		MenuItem leaveCommand = new MenuItem("R\u1eddi b\u00e0n", new ClearBoardAction(this));
		MenuItem searchCommand = new MenuItem("T\u00ecm ng\u01b0\u1eddi ch\u01a1i", new LobbyRefreshAction(this));
		Vector items = new Vector();
		int count = countActivePlayers();
		if (ownerId == GameMidlet.player.id && !started) {
			items.addElement(settingsCommand);
		}
		if (count > 1) {
			items.addElement(functionCommand);
		}
		items.addElement(messageCommand);
		items.addElement(emotionCommand);
		items.addElement(vipEmotionCommand);
		if (RoomListScreen.getInstance() != null) {
			items.addElement(RoomListScreen.friendsCommand);
		}
		if (GameMidlet.player.id == ownerId && !started) {
			items.addElement(searchCommand);
		}
		items.addElement(leaveCommand);
		GameCanvas.loadingScreen.open(items, 0);
	}

	protected final void confirmExit() {
		LeaveTableAction2 action = new LeaveTableAction2(this);
		// Leaving a running game counts as a loss, so ask first
		if (started && !playing && !leaving) {
			GameCanvas.showConfirmDialog("N\u1ebfu tho\u00e1t b\u1ea1n s\u1ebd b\u1ecb x\u1eed thua. B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t kh\u00f4ng?", action);
		} else {
			// In every other case the leave action runs at once, with no prompt.
			action.execute();
		}
	}

	/**
	 * Sets up messageDialog with a confirm and a dismiss action and mode 3, then makes it the
	 * modal. showBetDialog does the same with mode 1.
	 */
	public final void showPasswordDialog() {
		GameCanvas.messageDialog.setup("\u0110\u1eb7t m\u1eadt kh\u1ea9u", new SetPasswordAction(this), new DismissAction3(this), 3);
		GameCanvas.modal = GameCanvas.messageDialog;
	}

	public final void openSettings() {
		GameCanvas.messageScreen.show(this);
	}

	protected final void showBetDialog() {
		GameCanvas.messageDialog.setup("S\u1ed1 ti\u1ec1n c\u01b0\u1ee3c", new SetBetAction(this), new CloseDialogAction2(this), 1);
		GameCanvas.modal = GameCanvas.messageDialog;
	}

	/**
	 * One item per seat label, from players.size() - 2 down to 0. For example, a size of 4 yields
	 * labels 2, 1 and 0 in that order. SelectSeatAction gets the same index.
	 */
	protected final void showKickList() {
		Vector items = new Vector();
		for (int i = players.size() - 2; i >= 0; i--) {
			items.addElement(new MenuItem(Icons.seatLabels[i], new SelectSeatAction(this, i)));
		}

		GameCanvas.loadingScreen.open(items, 0);
	}

	/**
	 * Runs every frame and only sets the middle command before a game, while neither started nor
	 * playing. The owner gets the start command, and others get the ready command once countdown
	 * reaches 0.
	 */
	public void update() {
		if (countdown > 0) {
			--countdown;
		}
		leftSlot = menuCommand;
		if (!started && !playing) {
			if (ownerId == GameMidlet.player.id) {
				// Keeps waitCommand shown after onStartClicked until something else changes
				// midSlot.
				if (midSlot != waitCommand) {
					midSlot = startCommand;
				}
			} else {
				if (countdown == 0) {
					midSlot = readyCommand;
					if (!((Player) players.elementAt(startIndex)).ready) {
						// Blink the ready label
						if (GameCanvas.frameCounter % 10 > 3) {
							// Frame values 4 to 9 blank the label and 0 to 3 show it, so it is
							// visible four frames in ten. The text is written into the shared
							// readyCommand object itself.
							midSlot.label = "";
						} else {
							midSlot.label = "S\u1eb5n s\u00e0ng";
						}
					} else {
						// Once the local seat is ready, the label is a fixed alternate text
						// instead of blinking.
						midSlot.label = "Kh\u00f4ng s.s\u00e0ng";
					}
				} else {
					midSlot = null;
				}
			}
		}
	}

	/**
	 * The chat panel sees the key before the base class handles it.
	 */
	public void onAction(int key) {
		ChatPanel.getInstance().open(key, this);
		super.onAction(key);
	}

	/**
	 * The 15x15 tap zone at the top right covers the chat icon that paintChatIcon centres at
	 * (width - 12, 12). A tap opens the panel only when it is hidden, and registers this screen as
	 * its listener.
	 */
	public void handleInput() {
		super.handleInput();
		if (GameCanvas.isPointerInRect(GameCanvas.screenWidth - 20, 5, 15, 15) && !ChatPanel.getInstance().visible) {
			ChatPanel.getInstance().visible = true;
			ChatPanel.getInstance().listener = this;
			ChatPanel.getInstance().menu.show();
		}
	}

	/**
	 * Draws only the backdrop. paintChatIcon is what calls the base class render.
	 */
	public void render(Graphics g) {
		BaseScreen.drawBackdrop(g);
	}

	public final void paintChatIcon(Graphics g) {
		if (((Canvas )DisplayHolder.canvas).hasPointerEvents()) {
			g.drawImage(chatIconImage, GameCanvas.screenWidth - 12, 12, 3);
		}
		super.render(g);
	}

	/**
	 * Uses a two-position layout: the local player at the bottom, and every other occupied seat at
	 * the same top coordinates. The name carries groupLabel in parentheses.
	 */
	public final void paintPlayers(Graphics g) {
		for (int i = 0; i < players.size(); i++) {
			Player f = (Player) players.elementAt(i);
			String nameWithGroup = (new StringBuffer()).append(f.shortName).append(" (").append(f.groupLabel).append(")").toString();
			if (GameMidlet.player.id == f.id) {
				if (f.id != -1) {
					f.drawStars(g, GameCanvas.centerX - 15, GameCanvas.screenHeight - 75);
					f.drawName(g, nameWithGroup, GameCanvas.centerX + 10, GameCanvas.screenHeight - 50, 0);
					paintStatusIcon(g, f, GameCanvas.centerX, GameCanvas.screenHeight - 70, 0);
				}
				continue;
			}
			if (f.id != -1) {
				f.drawStars(g, GameCanvas.centerX - 15, 10);
				f.drawName(g, nameWithGroup, GameCanvas.centerX + 10, 35, 0);
				paintStatusIcon(g, f, GameCanvas.centerX, 15, 0);
			}
		}

	}

	/**
	 * Draws only before the game starts. The owner icon takes priority over the ready icon, and a
	 * seat that is neither owner nor ready gets nothing.
	 */
	public final void paintStatusIcon(Graphics g, Player p, int x, int y, int anchor) {
		if (!started) {
			if (p.id == ownerId) {
				g.drawImage(statusIcons[6], x, y, anchor);
				return;
			}
			if (p.ready) {
				g.drawImage(statusIcons[5], x, y, anchor);
				return;
			}
		}
	}

	/**
	 * Uses the same two-position layout as paintPlayers. For the seat whose id equals
	 * turnPlayerId, the negated value of (nowSeconds - turnStartTime) / 1000 is prefixed in
	 * parentheses, unless turnStartTime is 0.
	 */
	public final void paintPlayerNames(Graphics g) {
		for (int i = 0; i < players.size(); i++) {
			Player p = (Player) players.elementAt(i);
			String name = p.shortName;
			String prefix = "";
			if (GameMidlet.player.id == p.id) {
				if (p.id != -1) {
					if (p.id == turnPlayerId && turnStartTime != 0L) {
						long elapsed = (nowSeconds - turnStartTime) / 1000L;
						prefix = (new StringBuffer()).append("(").append(-elapsed).append(") ").toString();
					}
					p.drawName(g, (new StringBuffer()).append(name).append(" ").append(prefix).toString(), GameCanvas.centerX - 10, (GameCanvas.screenHeight - 45) + 6, 0);
				}
				continue;
			}
			if (p.id != -1) {
				if (p.id == turnPlayerId && turnStartTime != 0L) {
					long elapsed = (nowSeconds - turnStartTime) / 1000L;
					prefix = (new StringBuffer()).append("(").append(-elapsed).append(") ").toString();
				}
				p.drawName(g, (new StringBuffer()).append(name).append(" ").append(prefix).toString(), GameCanvas.centerX - 10, 4, 0);
			}
		}

	}

	/**
	 * Each occupied seat i draws at avatarSlots[seatSlots[i]], with the stars and status icon
	 * anchored by 33 (HCENTER | BOTTOM), and draws its name at labelSlots[seatSlots[i]] with that
	 * slot's rank.
	 */
	public final void paintAvatars(Graphics g) {
		for (int i = 0; i < players.size(); i++) {
			Player p;
			if ((p = (Player) players.elementAt(i)).id != -1) {
				p.drawStars(g, avatarSlots[seatSlots[i]].x, avatarSlots[seatSlots[i]].y);
				paintStatusIcon(g, p, avatarSlots[seatSlots[i]].x, avatarSlots[seatSlots[i]].y, 33);
				p.drawName(g, p.shortName, labelSlots[seatSlots[i]].x, labelSlots[seatSlots[i]].y, labelSlots[seatSlots[i]].rank);
				int extraOffset = 0;
				// For labels whose anchor (rank) is 0, the group label is shifted 12 px left under the
				// name. It is always drawn 14 px below the name.
				if (labelSlots[seatSlots[i]].rank == 0) {
					extraOffset = 12;
				}
				FontSet.small.drawText(g, p.groupLabel, labelSlots[seatSlots[i]].x - extraOffset, labelSlots[seatSlots[i]].y + 14, labelSlots[seatSlots[i]].rank);
			}
		}

	}

	/**
	 * Draws into backdropBuffer, not the screen, so the text stays in the backdrop that render
	 * copies until buildBackdrop runs again. At 150 px width or less, or while playing, the
	 * backdrop is rebuilt with no text.
	 */
	public final void paintTableInfo() {
		BaseScreen.buildBackdrop();
		Graphics g = BaseScreen.backdropBuffer.getGraphics();
		if (GameCanvas.screenWidth > 150 && !playing) {
			String roomLabel = (new StringBuffer()).append("P ").append(roomId).append(" - B ").append(tableId).toString();
			FontSet.font.drawText(g, roomLabel, GameCanvas.centerX, GameCanvas.centerY - 32, 2);
			String betLabel = (new StringBuffer()).append(GameCanvas.formatNumber(bet)).append("$").toString();
			FontSet.small.drawText(g, betLabel, GameCanvas.centerX, GameCanvas.centerY - 19, 2);
		}
	}

	/**
	 * Empty or whitespace-only text is neither sent nor shown. Otherwise the text is sent, then
	 * echoed at the local player's seat, and nothing is echoed if that id is not in players.
	 */
	public void sendChat(String message) {
		if (message.trim().equals("")) {
			return;
		}
		Session.getInstance().sendStringCommand(roomId, tableId, message);
		if (RoomScreen.getInstance().mode == 2) {
			showSeatChat(GameMidlet.player.id, message);
		} else {
			showSeatMessage(GameMidlet.player.id, message);
		}
	}

	/**
	 * players becomes the passed vector itself. setOwner marks the owner's seat ready. If the
	 * local id is absent, startIndex keeps its previous value.
	 */
	public void enterTable(byte room, byte table, int owner, int bet, Vector participants) {
		int index;
		leaving = false;
		started = false;
		playing = false;
		roomId = room;
		tableId = table;
		this.bet = bet;
		ownerId = owner;
		players = participants;
		setOwner(ownerId);
		if ((index = indexOfPlayer(GameMidlet.player.id)) != -1) {
			startIndex = index;
		}
	}

	/**
	 * seat is a vector index and must be below players.size(), or setElementAt throws.
	 */
	public void setPlayerAt(int seat, Player player) {
		players.setElementAt(player, seat);
	}

	/**
	 * The seat is blanked in place rather than removed, so indices into players, seatSlots and
	 * scores stay stable. An id of -1 is what every loop here treats as an empty seat.
	 */
	public void clearPlayer(int id) {
		Player f;
		if ((f = findPlayer(id)) != null) {
			f.id = -1;
			f.setName("");
			f.setMoney(0);
			f.ready = false;
		}
	}

	/**
	 * Does nothing for an id that is not seated. For the local id, the flag is also mirrored into
	 * GameMidlet.player.
	 */
	public static void setPlayerReady(int id, boolean ready) {
		Player f;
		if ((f = findPlayer(id)) != null) {
			f.ready = ready;
			if (id == GameMidlet.player.id) {
				GameMidlet.player.ready = ready;
			}
		}
	}

	/**
	 * Clears every seat, including empty ones and the owner's. Only setOwner marks the owner ready
	 * again.
	 */
	public static void clearReadyFlags() {
		for (int i = 0; i < players.size(); i++) {
			Player f;
			(f = (Player) players.elementAt(i)).ready = false;
		}

		GameMidlet.player.ready = false;
	}

	/**
	 * Clearing the ready flags forces everyone to confirm again at the new bet. paintTableInfo
	 * then redraws the bet into the backdrop.
	 */
	public final void setBet(int b) {
		bet = b;
		clearReadyFlags();
		paintTableInfo();
	}

	/**
	 * An empty vector only shows a notice. Otherwise the list opens in mode 5 with the current
	 * screen as its parent.
	 */
	public static void showRoomMembers(Vector members) {
		if (members.size() == 0) {
			GameCanvas.showOkDialog("Kh\u00f4ng c\u00f3 ai trong ph\u00f2ng ch\u1edd.");
		} else {
			GameCanvas.friendListScreen.open(5, members, "");
			GameCanvas.friendListScreen.setParentScreen(GameCanvas.currentScreen);
		}
	}

	public void clearQueues() {
		for (int i = 0; i < 4; i++) {
			queues[i].removeAllElements();
		}
	}

	/**
	 * If the id is not seated, only ownerId changes.
	 */
	public final void setOwner(int id) {
		Player player;
		ownerId = id;
		if ((player = findPlayer(id)) != null) {
			player.ready = true;
		}
	}

	// Rotates seats so that the local player sits at slot 2 (bottom)
	public final int[] computeSeatOrder(int count) {
		// Worked example with count 4 and startIndex 1: index 1 gets 2, 2 gets 3, 3 gets 0, and
		// the wrapped index 0 gets 1, giving [1, 2, 3, 0]. With count 2 and startIndex 0 the
		// result is [2, 0]. startIndex must be below count, because the index wraps only once.
		int[] orders = new int[count];
		int seat = 2;
		for (int i = startIndex; i < startIndex + count; i++) {
			int seatIndex = i;
			if (i > count - 1) {
				seatIndex -= count;
			}
			orders[seatIndex] = seat;
			if (++seat >= count) {
				seat = 0;
			}
		}

		return orders;
	}

	/**
	 * The position is (slot + 2) mod 4, the same shift as showTableMessage, so bottom slot 2 gives
	 * 0. An unknown id shows nothing, and slot values outside 0 to 3 fall back to position 0.
	 */
	public void showSeatMessage(int playerId, String message) {
		int seatIndex;
		if ((seatIndex = indexOfPlayer(playerId)) == -1) {
			return;
		}
		CardRequest pending;
		(pending = new CardRequest()).setText(message);
		int position = 0;
		switch (seatSlots[seatIndex]) {
		case 0:
			position = 2;
			break;

		case 1:
			position = 3;
			break;

		case 2:
			position = 0;
			break;

		case 3:
			position = 1;
			break;

		default:
			break;
		}
		pending.layoutAbove(100, position);
	}

	/**
	 * The position argument is read from scores at the player's index, not from seatSlots.
	 */
	public final void showSeatChat(int playerId, String message) {
		int seatIndex;
		if ((seatIndex = indexOfPlayer(playerId)) == -1) {
			return;
		}
		CardRequest pending;
		(pending = new CardRequest()).setText(message);
		pending.layoutBeside(100, scores[seatIndex]);
	}

	/**
	 * A zero delta is ignored, and the text reads like "+5" or "-3". In room mode 0 an extra
	 * floating text is added, at the bottom for the local player or at the top for others. One
	 * more is then always placed by seat slot. frameCounter jitters y by 0 to 15 px in steps of 5,
	 * and the bottom x by 0 to 50 px in steps of 10.
	 */
	public void showScoreChange(int playerId, int scoreDelta) {
		if (scoreDelta == 0) {
			return;
		}
		if (RoomScreen.getInstance().mode == 0) {
			int delta = scoreDelta;
			int playerId2 = playerId;
			if (delta != 0) {
				String prefix = "";
				if (delta > 0) {
					prefix = (new StringBuffer(String.valueOf(prefix))).append("+").toString();
				}
				String text = (new StringBuffer(String.valueOf(prefix))).append(delta).toString();
				int x;
				int y;
				int dir;
				if (playerId2 == GameMidlet.player.id) {
					y = (GameCanvas.screenHeight - 100) + 5 * (GameCanvas.frameCounter % 4);
					x = (GameCanvas.centerX - 30) + 10 * (GameCanvas.frameCounter % 6);
					dir = -1;
				} else {
					dir = 1;
					y = 20 + 5 * (GameCanvas.frameCounter % 4);
					x = GameCanvas.centerX;
				}
				GameCanvas.addEffectText(text, x, y, dir);
			}
		}
		String prefix = "";
		if (scoreDelta > 0) {
			prefix = (new StringBuffer(String.valueOf(prefix))).append("+").toString();
		}
		String text = (new StringBuffer(String.valueOf(prefix))).append(scoreDelta).toString();
		int seatIndex = indexOfPlayer(playerId);
		int x1, y1, dir1;
		switch (seatSlots[seatIndex]) {
		case 0:
			dir1 = 1;
			y1 = 20 + 5 * (GameCanvas.frameCounter % 4);
			x1 = GameCanvas.centerX;
			break;

		case 1:
			dir1 = -1;
			y1 = (GameCanvas.centerY - 50) + 5 * (GameCanvas.frameCounter % 4);
			x1 = 30;
			break;

		case 2:
			y1 = (GameCanvas.screenHeight - 100) + 5 * (GameCanvas.frameCounter % 4);
			x1 = (GameCanvas.centerX - 30) + 10 * (GameCanvas.frameCounter % 6);
			dir1 = -1;
			break;

		case 3:
			dir1 = -1;
			y1 = (GameCanvas.centerY - 50) + 5 * (GameCanvas.frameCounter % 4);
			x1 = GameCanvas.screenWidth - 30;
			break;

		default:
			dir1 = 0;
			y1 = GameCanvas.centerY - 60;
			x1 = GameCanvas.centerX;
			break;
		}
		GameCanvas.addEffectText(text, x1, y1, dir1);
	}

	/**
	 * Returns the first match or -1. Passing -1 finds the first empty seat.
	 */
	public static int indexOfPlayer(int playerId) {
		for (int i = 0; i < players.size(); i++) {
			Player p;
			if ((p = (Player) players.elementAt(i)).id == playerId) {
				return i;
			}
		}

		return -1;
	}

	public static Player findPlayer(int playerId) {
		for (int i = 0; i < players.size(); i++) {
			Player p;
			if ((p = (Player) players.elementAt(i)).id == playerId) {
				return p;
			}
		}

		return null;
	}

	/**
	 * Shifts the seat by 2 modulo 4, so 3 becomes 5 and then 1. Inputs from 0 to 3 stay in range.
	 */
	public static void showTableMessage(int seatIndex, String message) {
		CardRequest pending;
		if ((seatIndex += 2) >= 4) {
			seatIndex -= 4;
		}
		(pending = new CardRequest()).setText(message);
		pending.layoutAbove(100, seatIndex);
	}

	/**
	 * Returns an empty string when no seat has the id.
	 */
	public static String getPlayerName(int playerId) {
		for (int i = 0; i < players.size(); i++) {
			Player p;
			if ((p = (Player) players.elementAt(i)).id == playerId) {
				return p.getName();
			}
		}

		return "";
	}

	/**
	 * Counts the seats whose id is not -1.
	 */
	private static int countActivePlayers() {
		int count = 0;
		for (int i = 0; i < players.size(); i++) {
			if (((Player) players.elementAt(i)).id != -1) {
				count++;
			}
		}

		return count;
	}

	/**
	 * roomId and tableId are sign-extended bytes, so only arguments between -128 and 127 can
	 * match.
	 */
	public static boolean isSameRoom(int room, int table) {
		if (roomId == room && tableId == table) {
			return true;
		}
		return false;
	}

	/**
	 * Uses fixed arguments 50 and -1 instead of a seat-derived position.
	 */
	public static void showBroadcast(String text) {
		CardRequest r;
		(r = new CardRequest()).setText(text);
		r.layoutAbove(50, -1);
	}

	/**
	 * These three callbacks are empty here. Subclasses override them when needed.
	 */
	public void onPlayerDataChanged(int playerId, byte isInCards) {
	}

	public void onGameResult(int winnerId, byte results, byte moneyChanges, int moneyCount) {
	}

	public void onConnectionChanged(boolean connected) {
	}

	/**
	 * Repeats the static initializer, replacing players with a new empty Vector. After
	 * staticSuperCleaningRoutine it restores the images, arrays and menuLabels, but not the slot
	 * layouts or the emotion commands, which only the constructor builds.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("de");
		GameScreen.players = new Vector();
		GameScreen.seatSlots = new int[4];
		GameScreen.scores = new int[5];
		GameScreen.statusIcons = new Image[7];
		ResourceLoader.openPack("/main");
		statusIcons[0] = ResourceLoader.loadImage("check1");
		statusIcons[1] = ResourceLoader.loadImage("ovuong");
		statusIcons[5] = ResourceLoader.loadImage("ready");
		statusIcons[6] = ResourceLoader.loadImage("owner");
		GameScreen.arrowUpImage = ResourceLoader.loadImage("arrowup");
		GameScreen.chatIconImage = ResourceLoader.loadImage("iconChat");
		ResourceLoader.closePack();
		ResourceLoader.openPack("/card.on");
		GameScreen.starImage = ResourceLoader.loadImage("star");
		GameScreen.textImage = ResourceLoader.loadImage("text1");
		ResourceLoader.loadImage("c12");
		new SpriteStrip(ResourceLoader.loadImage("text_xito"), 80, 18);
		ResourceLoader.closePack();
		ResourceLoader.openPack("/img.on");
		GameScreen.cardBackImages = new Image[3];
		GameScreen.cardBackImages[0] = ResourceLoader.loadImage("cr0");
		GameScreen.cardBackImages[1] = ResourceLoader.loadImage("cr1");
		GameScreen.cardBackImages[2] = ResourceLoader.loadImage("crlast");
		ResourceLoader.closePack();
		GameScreen.menuLabels = (new String[] {
			"K\u1ebft b\u1ea1n", "Kick", "C\u1ea5m chat", "Xem th\u00f4ng tin", "M\u1eddi v\u00e0o bang h\u1ed9i", "Th\u00f4ng tin bang h\u1ed9i"
		});
	}

	/**
	 * After this runs, any static helper that reads players throws NullPointerException until
	 * staticClinitSuperClone runs.
	 */
	public static void staticSuperCleaningRoutine() {
		GameScreen.instance = null;
		GameScreen.roomId = 0;
		GameScreen.tableId = 0;
		GameScreen.players = null;
		GameScreen.seatSlots = null;
		GameScreen.scores = null;
		GameScreen.turnStartTime = 0L;
		GameScreen.nowSeconds = 0L;
		GameScreen.counter = 0;
		GameScreen.emotionCommand = null;
		GameScreen.vipEmotionCommand = null;
		GameScreen.avatarSlots = null;
		GameScreen.labelSlots = null;
		GameScreen.wideAvatarSlots = null;
		GameScreen.wideLabelSlots = null;
		GameScreen.arrowUpImage = null;
		GameScreen.starImage = null;
		GameScreen.textImage = null;
		GameScreen.chatIconImage = null;
		GameScreen.statusIcons = null;
		GameScreen.cardBackImages = null;
		GameScreen.slotWidth = 0;
		GameScreen.slotHeight = 0;
		GameScreen.menuLabels = null;
	}

	/**
	 * Six labels. showPlayerMenu filters them and uses each one's index as its action id.
	 */
	private static String menuLabels[];

}
