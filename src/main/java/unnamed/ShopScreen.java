/*
 * Screen logic for a three-tab shop whose state is all static. The constructor loads images and
 * builds the lists and tab slots, and setList fills a tab before refreshTab resets selection and
 * scroll limits. handleInput moves the selection by key or touch and calls switchTab, which wraps
 * the tab index and retargets the tab slots. update then eases the tab icons and arrow nudge
 * toward those targets, and render draws the header, the tabs and the current tab's list. Products
 * are bought through purchaseSelected by URL or SMS, and items through activateItem;
 * onPurchaseResult deducts the price and records the item in equippedItems.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Shop with three tabs cycled by arrows. Tab 0 lists top-up packages as Product; tabs 1 and 2
 * list PlayerBalance items. All state is static, so every instance shares the same lists and
 * selection.
 */
public final class ShopScreen extends BaseScreen {

	/**
	 * Marquee offsets for the selected row's two text lines, advanced by
	 * FriendListScreen.scrollText.
	 */
	private Point nameScroll = new Point(0, 1);
	private Point descScroll = new Point(0, 1);

	/**
	 * Created lazily by getInstance and cleared by staticSuperCleaningRoutine.
	 */
	private static ShopScreen instance;
	/**
	 * Index into lists[tab]; refreshTab sets it back to 0.
	 */
	private static int selectedIndex;
	public static int tab;
	private static int highlightWidth;
	/**
	 * 20 on tab 0 and 40 on the other tabs, set by refreshTab; used for hit testing and scroll
	 * limits.
	 */
	private static int itemHeight;
	private static int clipHeight;
	public static Vector[] lists;
	/**
	 * Null until setSelectedItems supplies a vector; marks owned rows and supplies names.
	 */
	private static Vector equippedItems;
	private static SpriteStrip arrowSprite;
	private static Image coinImage;
	private static Image giftImage;
	/**
	 * Fixed x slots for the left, centre and right tab icons.
	 */
	private static Point[] tabBasePositions;
	/**
	 * Animated tab icon positions; the rank field holds the target x that update eases toward.
	 */
	private static Point[] tabPositions;
	private static MenuItem rechargeCommand;
	private static MenuItem buyCommand;
	public static int pendingIndex;
	/**
	 * Nudge of ±5 applied to an arrow after a tab switch, decaying by 1 per update.
	 */
	private static int slideOffset;

	static {
		CalraRel.classLoaded("ew");
		tab = 0;
		pendingIndex = -1;
		slideOffset = 0;
	}

	public static ShopScreen getInstance() {
		if (instance == null) {
			instance = new ShopScreen();
		}
		return instance;
	}

	public ShopScreen() {
		// Images can only be loaded while the pack is open, so closePack comes last.
		ResourceLoader.openPack("/main");
		coinImage = ResourceLoader.loadImage("coin");
		arrowSprite = new SpriteStrip(ResourceLoader.loadImage("arrowup"), 13,
				11);
		giftImage = ResourceLoader.loadImage("gift");
		ResourceLoader.closePack();

		lists = new Vector[3];
		tabBasePositions = new Point[3];
		tabPositions = new Point[3];

		for (int i = 0; i < 3; i++) {
			lists[i] = new Vector();
			tabPositions[i] = new Point(0, 0);
			// Slots sit 100 apart around the centre; a centerX of 120 gives x = 20, 120 and 220.
			tabBasePositions[i] = new Point(
					GameCanvas.centerX + i * 100 - 100, 0);
			tabBasePositions[i].rank = tabBasePositions[i].x;
		}

		layoutTabs();

		for (int i = 0; i < 3; i++) {
			// Copying each target into x makes the icons start in place rather than animate in.
			tabPositions[i].x = tabPositions[i].rank;
		}

		rechargeCommand = new MenuItem("N\u1ea1p ti\u1ec1n", new ReturnToMenuAction2(
				this));
		buyCommand = new MenuItem("Ch\u1ecdn mua", new RefreshAction(this));

		rightSlot = new MenuItem("\u0110\u00f3ng", new ResetTask(this));

		// Height of the list area; for example, screenHeight 320 and topMargin 20 give 320 - 25 -
		// 27 - 20 = 248.
		clipHeight = GameCanvas.screenHeight
				- (BaseScreen.topMargin + 5) - 27 - BaseScreen.topMargin;
	}

	/**
	 * Empties the three vectors in place, drops equippedItems and resets scroll and marquee.
	 */
	public final void resetState() {
		for (int i = 0; i < lists.length; i++) {
			lists[i].removeAllElements();
		}

		equippedItems = null;
		BaseScreen.targetScroll = 0;
		BaseScreen.scrollPos = 0;
		pendingIndex = -1;
		resetTextScroll();
	}

	protected final void purchaseSelected() {
		// Expects tab 0 with a valid selection, since the entry is cast to Product.
		Product item = (Product) lists[tab].elementAt(selectedIndex);

		if (item.url.indexOf("http://") != -1) {
			String url = FontSet.replace(item.url, "@username",
					GameMidlet.player.name);
			GameCanvas.showConfirmDialog("B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t game \u0111\u1ec3 v\u00e0o m\u1ee5c n\u00e0y kh\u00f4ng?",
					new UrlOpenTask(this, url));
		} else {
			GameCanvas.showCancelDialog("\u0110ang g\u1eedi tin n\u1ea1p ti\u1ec1n..");
			String smsUrl = new StringBuffer(String.valueOf(item.url))
					.append(GameMidlet.player.getName()).toString();
			String destination = new StringBuffer("sms://")
					.append(item.smsNumber).toString();
			GameMidlet.startTask(smsUrl, destination, new TopUpConfirmTask(
					this, item), new TopUpFailTask(this, item));
		}
	}

	/**
	 * With no matching tab 1 item it returns early. Otherwise the item is recorded once in
	 * equippedItems. Result 1 deducts item.coins from gold; result 2 deducts item.gold from coins.
	 */
	public static void onPurchaseResult(short itemId, byte result, String message) {
		// The dialog is shown before the lookup, so it appears even when no item matches.
		GameCanvas.showOkDialog(message);

		PlayerBalance item = findEntry(itemId, lists[1]);

		if (item == null) {
			return;
		}

		// findEntry keeps duplicates out; with equippedItems null nothing is recorded.
		if (equippedItems != null
				&& findEntry(item.stats.index, equippedItems) == null) {
			equippedItems.addElement(item);
		}

		if (result == 0x01) {
			// For example, group 1000 and item.coins 300 leave group at 700.
			GameMidlet.player
					.setGroup(GameMidlet.player.group - item.coins);
		} else if (result == 0x02) {
			GameMidlet.player.rank -= item.gold;
		}
	}

	public final void handleInput() {
		// The base class handles its own input before the shop's rules run.
		super.handleInput();
		boolean scrollChanged = false;

		// Touch input
		if (GameCanvas.pointerDown) {
			scrollChanged = true;

			// Check arrow buttons
			if (GameCanvas.isPointerInRect(GameCanvas.centerX - 68, 8, 20, 16)) {
				slideOut();
				switchTab(-1);
				resetTextScroll();
			} else if (GameCanvas.isPointerInRect(GameCanvas.centerX + 48, 8,
					20, 16)) {
				slideIn();
				switchTab(1);
				resetTextScroll();
			}

			// Converts the tap into list coordinates. For example, scrollPos 40, pointerY 100 and
			// topMargin 20 give 40 + 100 - 50 = 90, and 90 / 40 = 2.
			int y = BaseScreen.scrollPos
					+ GameCanvas.pointerY
					- ((BaseScreen.topMargin << 1) + 10);
			int selected = y / itemHeight;

			// Integer division rounds taps just above the list to row 0, so the sign is checked
			// separately.
			if (BaseScreen.scrollPos + GameCanvas.pointerY
					- ((BaseScreen.topMargin << 1) + 10) >= 0) {
				// Tapping the row that is already selected runs the left command (recharge on tab
				// 0, buy otherwise).
				if (selected == selectedIndex) {
					leftSlot.action.execute();
				} else if (selected < lists[tab].size()) {
					selectedIndex = selected;
					resetTextScroll();
				}
			}
		}

		// Keyboard input
		if (GameCanvas.keyPressed[8]) {
			GameCanvas.keyPressed[8] = false;
			selectedIndex++;
			if (selectedIndex == lists[tab].size()) {
				selectedIndex = 0;
			}
			resetTextScroll();
			scrollChanged = true;
		} else if (GameCanvas.keyPressed[2]) {
			// Key 2 moves up and wraps from row 0 to the last row.
			GameCanvas.keyPressed[2] = false;
			selectedIndex--;
			if (selectedIndex < 0) {
				selectedIndex = -1 + lists[tab].size();
			}
			resetTextScroll();
			scrollChanged = true;
		} else if (GameCanvas.keyPressed[4]) {
			// Key 4 switches to the previous tab and key 6 to the next.
			GameCanvas.keyPressed[4] = false;
			slideOut();
			resetTextScroll();
			switchTab(-1);
		} else if (GameCanvas.keyPressed[6]) {
			GameCanvas.keyPressed[6] = false;
			slideIn();
			switchTab(1);
			resetTextScroll();
		}

		if (scrollChanged) {
			// Places the selected row two rows above centre, clamped to [0, maxScroll]. For
			// example, centerY 160, itemHeight 40 and index 5 give 200-80 = 120.
			BaseScreen.targetScroll = -(GameCanvas.centerY - (itemHeight << 1))
					+ selectedIndex * itemHeight;

			if (BaseScreen.targetScroll < 0) {
				BaseScreen.targetScroll = 0;
			}
			if (BaseScreen.targetScroll > BaseScreen.maxScroll) {
				BaseScreen.targetScroll = BaseScreen.maxScroll;
			}
			// On the first or last row the scroll jumps straight to its target instead of easing.
			if (selectedIndex >= -1 + lists[tab].size() || selectedIndex == 0) {
				BaseScreen.scrollPos = BaseScreen.targetScroll;
			}
		}
	}

	private void switchTab(int direction) {
		// The sign of direction decides which arrow gets the nudge in render.
		slideOffset = direction * 5;
		tab += direction;

		// Wraps around, so tab 2 plus 1 gives tab 0 and tab 0 minus 1 gives tab 2.
		if (tab > 2) {
			tab = 0;
		}
		if (tab < 0) {
			tab = 2;
		}

		// refreshTab must run first because the gauge below uses the itemHeight it sets.
		refreshTab();
		layoutTabs();
		BaseScreen.slideY = GameCanvas.screenHeight << 1;

		VerticalGauge.getInstance().init(clipHeight,
				lists[tab].size() * itemHeight, BaseScreen.scrollPos);
		highlightWidth = GameCanvas.screenWidth;
	}

	public final void update() {
		// Update animations
		BaseScreen.updateAnimation();

		// Update scroll gauge
		VerticalGauge.getInstance().setValue(BaseScreen.scrollPos);

		// The gauge is shown only while the scroll is still moving toward its target.
		if (BaseScreen.scrollPos != BaseScreen.targetScroll) {
			VerticalGauge.enabled = true;
		} else {
			VerticalGauge.enabled = false;
		}

		// Animate tab positions
		for (int i = 0; i < 3; i++) {
			Point tabPos = tabPositions[i];

			if (tabPos.x != tabPos.rank || tabPos.y != 0) {
				// Each step halves the distance to the target. A tab moving from 20 to 120 passes
				// 70, 95, 107, 113, 116 and 118, then snaps to 120, because halving a gap of 1
				// would give 0 and never arrive.
				boolean closeEnough = (Math.abs((tabPos.rank - tabPos.x) / 2) <= 1)
						&& (Math.abs((0 - tabPos.y) / 2) <= 1);

				if (closeEnough) {
					tabPos.x = tabPos.rank;
					tabPos.y = 0;
				} else {
					if (tabPos.x != tabPos.rank) {
						tabPos.x += (tabPos.rank - tabPos.x) / 2;
					}
					if (tabPos.y != 0) {
						tabPos.y += (0 - tabPos.y) / 2;
					}
				}
			}
		}

		// Animate slide offset
		if (slideOffset != 0) {
			// The nudge lasts five frames, since switchTab sets ±5.
			if (slideOffset < 0) {
				slideOffset++;
			} else if (slideOffset > 0) {
				slideOffset--;
			}
		}
	}

	public final void render(Graphics g) {
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		BaseScreen.drawBackground(g);

		// Draw tab arrows
		g.translate(0, 5);
		// Only the arrow on the side of the last switch is shifted by the nudge.
		arrowSprite.drawFrameAt(0, GameCanvas.centerX - 67
				+ (slideOffset < 0 ? slideOffset : 0), 4, 4, g);
		arrowSprite.drawFrameAt(0, GameCanvas.centerX + 53
				+ (slideOffset > 0 ? slideOffset : 0), 4, 7, g);

		// Draw currency header
		g.setColor(0x357000);
		g.fillRect(0, 20, GameCanvas.screenWidth, BaseScreen.topMargin);
		FontSet.font.drawText(g, new StringBuffer(
				String.valueOf(GameCanvas.formatNumber(GameMidlet.player.group)))
				.append("xu - ").append(
						GameMidlet.player.rank).append("l\u01b0\u1ee3ng")
				.toString(), 5, 23, 0);

		// The extra header label appears only on tabs 1 and 2 and on screens wider than 128
		// pixels.
		if (tab != 0 && GameCanvas.screenWidth > 128) {
			FontSet.font.drawText(g, "\u0110\u00e3 mua", GameCanvas.screenWidth - 2,
					23, 1);
		}

		// Draw tab icons
		g.setClip(GameCanvas.centerX - 55, 0, 106, 20);
		for (int i = 0; i < 3; i++) {
			FontSet.font.drawImage(g, Icons.images[i],
					tabPositions[i].x, 0, 2);
		}

		// Draw scroll gauge and list
		g.translate(0, (BaseScreen.topMargin << 1) + 2);
		VerticalGauge.getInstance().draw(g, GameCanvas.screenWidth - 4, -1);
		g.setClip(0, 0, GameCanvas.screenWidth, clipHeight);
		// After this translate, list rows use content coordinates, so the list methods clip
		// starting at y = scrollPos.
		g.translate(0, -BaseScreen.scrollPos);

		switch (tab) {
		case 0:
			drawCoinList(g);
			break;
		case 1:
			drawItemList(g);
			break;
		case 2:
			drawGiftList(g);
			break;
		}

		// Returns to the origin so super.render draws in screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		super.render(g);
	}

	/**
	 * New Point objects restart the marquee on the selected row.
	 */
	private void resetTextScroll() {
		nameScroll = new Point(0, 1);
		descScroll = new Point(0, 1);
	}

	// Draw items sold for a number of days
	private void drawItemList(Graphics g) {
		int lsPos = 0;
		g.translate(BaseScreen.slideX, 0);

		// pageRange returns the visible index span [x, y) for this scroll position.
		Point range = GameCanvas.pageRange(BaseScreen.scrollPos,
				40, lists[tab].size());
		int maxX = 0 + range.x * 40;

		for (int i = range.x; i < range.y; i++) {
			PlayerBalance item = (PlayerBalance) lists[tab].elementAt(i);
			String name = item.name;
			// Builds the level, the fixed text, goldText and/or coinsText joined by " - ", and a
			// closing ")"; a price of -1 leaves out its part.
			String duration = new StringBuffer(String.valueOf(item.level))
					.append(" ng\u00e0y (").toString();

			if (item.gold != -1) {
				duration = new StringBuffer(String.valueOf(duration))
						.append(item.goldText).toString();
			}
			if (item.coins != -1) {
				if (item.gold != -1) {
					duration = new StringBuffer(String.valueOf(duration))
							.append(" - ").toString();
				}
				duration = new StringBuffer(String.valueOf(duration))
						.append(item.coinsText).toString();
			}

			duration = new StringBuffer(String.valueOf(duration))
					.append(")").toString();

			if (i == selectedIndex) {
				BaseScreen.drawPanel(g, 0, maxX, highlightWidth, 40);

				int nameWidth = FontSet.font.stringWidth(name);
				int durationWidth = FontSet.font.stringWidth(duration);

				// Text wider than screenWidth - 60 scrolls. For example, screenWidth 240 and
				// nameWidth 200 scroll over 200 - 175 = 25 pixels.
				if (nameWidth > GameCanvas.screenWidth - 60) {
					FriendListScreen.scrollText(nameScroll, nameWidth
							- (GameCanvas.screenWidth - 65));
				}
				if (durationWidth > GameCanvas.screenWidth - 60) {
					FriendListScreen.scrollText(descScroll, durationWidth
							- (GameCanvas.screenWidth - 65));
				}
			}

			g.drawImage(giftImage, 20, maxX + 20, Graphics.HCENTER
					| Graphics.VCENTER);
			// Clips to the text column so scrolled text stays clear of the icons, then the clip is
			// restored.
			g.setClip(38, BaseScreen.scrollPos, GameCanvas.screenWidth - 60,
					clipHeight);
			FontSet.font.drawText(g, name, 40
					+ ((i == selectedIndex) ? nameScroll.x : 0), maxX + 6,
					0);
			FontSet.font.drawText(g, duration, 40
					+ ((i == selectedIndex) ? descScroll.x : 0), maxX
					+ BaseScreen.topMargin + 4, 0);
			g.setClip(0, BaseScreen.scrollPos, GameCanvas.screenWidth,
					clipHeight);
			g.drawImage(GameScreen.statusIcons[1], GameCanvas.screenWidth - 12,
					maxX + 21, Graphics.HCENTER | Graphics.VCENTER);

			// Rows whose index is in equippedItems get the extra status icon.
			if (equippedItems != null
					&& findEntry(item.stats.index, equippedItems) != null) {
				g.drawImage(GameScreen.statusIcons[0],
						GameCanvas.screenWidth - 11, maxX + 18, Graphics.HCENTER
								| Graphics.VCENTER);
			}

			maxX += 40;
		}
	}

	// Draw items with name and price
	private static void drawGiftList(Graphics g) {
		Point range = GameCanvas.pageRange(BaseScreen.scrollPos,
				itemHeight, lists[tab].size());
		int lsPos = 0;
		int maxX = 0 + range.x * itemHeight;

		g.setClip(0, BaseScreen.scrollPos, GameCanvas.screenWidth, clipHeight);
		g.translate(BaseScreen.slideX, 0);

		for (int i = range.x; i < range.y; i++) {
			if (i == selectedIndex) {
				BaseScreen.drawPanel(g, 0, maxX, highlightWidth, 40);
			}

			PlayerBalance item = (PlayerBalance) lists[tab].elementAt(i);
			item.stats.col = 1;
			item.stats.draw(g, 10, maxX + 3, 0);
			FontSet.font.drawText(g, new StringBuffer("T\u00ean: ")
					.append(item.name).toString(), 40, maxX + 6,
					0);

			String price;

			// A coins price of 0 shows the free label in place of the price.
			if (item.coins == 0) {
				price = new StringBuffer("Gi\u00e1: ").append(
						"mi\u1ec5n ph\u00ed.").toString();
			} else {
				price = new StringBuffer("Gi\u00e1: ").toString();
				if (item.gold != -1) {
					price = new StringBuffer(String.valueOf(price)).append(
							item.goldText).toString();
				}
				if (item.coins != -1) {
					if (item.gold != -1) {
						price = new StringBuffer(String.valueOf(price))
								.append(" - ").toString();
					}
					price = new StringBuffer(String.valueOf(price)).append(
							item.coinsText).append(".").toString();
				}
			}

			g.drawImage(GameScreen.statusIcons[1], GameCanvas.screenWidth - 12,
					maxX + 21, Graphics.HCENTER | Graphics.VCENTER);

			// The row matching the player's current avatar gets the extra status icon.
			if (item.stats.index == GameMidlet.player.avatar.index) {
				g.drawImage(GameScreen.statusIcons[0],
						GameCanvas.screenWidth - 11, maxX + 18, Graphics.HCENTER
								| Graphics.VCENTER);
			}

			FontSet.font.drawText(g, price, 40, maxX + BaseScreen.topMargin
					+ 4, 0);
			maxX += 40;
		}
	}

	// Draw coin packages list
	private static void drawCoinList(Graphics g) {
		// Rows here are itemHeight high, which is 20 on tab 0.
		Point range = GameCanvas.pageRange(BaseScreen.scrollPos,
				itemHeight, lists[tab].size());
		int lsPos = 0;
		int maxX = 0 + itemHeight * range.x;

		g.translate(BaseScreen.slideX, 0);

		for (int i = range.x; i < range.y; i++) {
			if (i == selectedIndex) {
				BaseScreen.drawPanel(g, 0, maxX, highlightWidth, itemHeight);
			}
			Product item = (Product) lists[tab].elementAt(i);
			g.drawImage(coinImage, 10, maxX + 2, Graphics.LEFT | Graphics.TOP);
			FontSet.font.drawText(g, item.name, 40, maxX + 4,
					0);
			maxX += itemHeight;
		}
	}

	public final void setList(Vector list, int tabIndex) {
		lists[tabIndex] = list;

		// When equippedItems exists, copies names from it onto the new tab 1 entries with the same
		// index.
		if (tabIndex == 1 && equippedItems != null) {
			for (int i = 0; i < equippedItems.size(); i++) {
				PlayerBalance equipItem = (PlayerBalance) equippedItems
						.elementAt(i);
				PlayerBalance listItem = findEntry(equipItem.stats.index, lists[1]);
				if (listItem != null) {
					listItem.name = equipItem.name;
				}
			}
		}

		// Resets selection and scroll for the current tab, even when another tab was filled.
		refreshTab();

		VerticalGauge.getInstance().init(clipHeight,
				lists[tab].size() * itemHeight, BaseScreen.scrollPos);
		highlightWidth = GameCanvas.screenWidth;
	}

	private void refreshTab() {
		if (tab == 0) {
			itemHeight = 20;
			leftSlot = rechargeCommand;
		} else {
			itemHeight = 40;
			leftSlot = buyCommand;
		}

		selectedIndex = 0;
		BaseScreen.targetScroll = 0;
		BaseScreen.scrollPos = 0;
		// For example, 10 rows of 40 on a 320-pixel screen give 400 - 240 - 8 = 152; shorter lists
		// clamp to 0.
		BaseScreen.maxScroll = lists[tab].size() * itemHeight
				- (GameCanvas.screenHeight - (itemHeight << 1)) - 8;

		if (BaseScreen.maxScroll < 0) {
			BaseScreen.maxScroll = 0;
		}
	}

	/**
	 * Puts the current tab in the centre slot, the next tab on the right and the previous tab on
	 * the left, wrapping around.
	 */
	private static void layoutTabs() {
		tabPositions[tab].rank = tabBasePositions[1].x;

		int nextTab = tab + 1;
		if (nextTab > 2) {
			nextTab = 0;
		}
		tabPositions[nextTab].rank = tabBasePositions[2].x;

		int prevTab = tab - 1;
		if (prevTab < 0) {
			prevTab = 2;
		}
		tabPositions[prevTab].rank = tabBasePositions[0].x;
	}

	/**
	 * Linear search that returns the first entry whose stats.index matches, or null; every element
	 * must be a PlayerBalance.
	 */
	public static PlayerBalance findEntry(int id, Vector list) {
		for (int i = 0; i < list.size(); i++) {
			PlayerBalance item = (PlayerBalance) list.elementAt(i);
			if (item.stats.index == id) {
				return item;
			}
		}
		return null;
	}

	public static void setSelectedItems(Vector selected) {
		// When equippedItems is already non-empty, it stays unchanged and only tab 1 names are
		// updated; otherwise the given vector becomes equippedItems itself.
		if (equippedItems != null && equippedItems.size() > 0) {
			if (tab == 1) {
				for (int i = 0; i < selected.size(); i++) {
					PlayerBalance selectedItem = (PlayerBalance) selected
							.elementAt(i);
					PlayerBalance listItem = findEntry(selectedItem.stats.index,
							lists[1]);
					if (listItem != null) {
						listItem.name = selectedItem.name;
					}
				}
			}
		} else {
			equippedItems = selected;
		}
	}

	/**
	 * Show purchase options for selected item
	 */
	static void activateItem(ShopScreen screen) {
		PlayerBalance item = (PlayerBalance) lists[tab]
				.elementAt(selectedIndex);

		// Tab 2 refuses the item already in use as the avatar.
		if (tab == 2 && item.stats.index == GameMidlet.player.avatar.index) {
			GameCanvas.showOkDialog("B\u1ea1n \u0111ang s\u1eed d\u1ee5ng v\u1eadt ph\u1ea9m n\u00e0y.");
			return;
		}

		Action buyConfirmAction = new BuyConfirmAction(screen, item);
		Action buyGoldAction = new BuyGoldConfirmAction(screen, item);

		// With both prices a two-choice menu opens; with one price its action runs at once; with
		// neither nothing happens.
		if (item.coins != -1 && item.gold != -1) {
			Vector options = new Vector();
			options.addElement(new MenuItem("Mua b\u1eb1ng xu", buyGoldAction));
			options.addElement(new MenuItem("Mua b\u1eb1ng l\u01b0\u1ee3ng",
					buyConfirmAction));
			GameCanvas.loadingScreen.open(options, 2);
		} else if (item.coins != -1) {
			buyGoldAction.execute();
		} else if (item.gold != -1) {
			buyConfirmAction.execute();
		}
	}

	/**
	 * Lets other classes restart the marquee of a given screen.
	 */
	static void resetTextScrollOf(ShopScreen screen) {
		screen.resetTextScroll();
	}

	/**
	 * Repeats the static initializer's work.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ew");
		tab = 0;
		pendingIndex = -1;
		slideOffset = 0;
	}

	/**
	 * Drops every static reference so the next getInstance builds everything anew.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		selectedIndex = 0;
		tab = 0;
		highlightWidth = 0;
		itemHeight = 0;
		clipHeight = 0;
		lists = null;
		equippedItems = null;
		arrowSprite = null;
		coinImage = null;
		giftImage = null;
		tabBasePositions = null;
		tabPositions = null;
		rechargeCommand = null;
		buyCommand = null;
		pendingIndex = 0;
		slideOffset = 0;
	}
}
