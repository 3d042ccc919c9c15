/*
 * Singleton shop screen with three tabs whose lists are filled through setTabItems and
 * setBoughtItems. Tab 0 lists ServerEntry top-up options in 20-pixel rows. Tabs 1 and 2 list
 * CurrencyAmount items in 40-pixel rows: tab 1 with a gift image and a day count, tab 2 with each
 * item's own icon. handleInput moves the selection and switches tabs, update steps the scroll bar
 * and header images each frame, and paint draws the header, the balance and the visible rows.
 * Nearly all state is static and shared with the actions it creates; staticSuperCleaningRoutine
 * clears it, including the singleton.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ShopScreen2 extends Screen{
	private static ShopScreen2 instance;
	/**
	 * Index into the current tab's list; resetLayout sets it back to 0 on every tab switch or list
	 * replacement.
	 */
	private static int selectedIndex;
	public static int tabIndex;
	private static int viewWidth;
	/**
	 * Row height: 20 on tab 0 and 40 on the others, set by resetLayout. The row-hit, scroll-range
	 * and visible-row maths all use it.
	 */
	private static int itemHeight;
	/**
	 * Height of the scrolling list area, computed once in the constructor; used both as the paint
	 * clip and as the scroll bar's visible range.
	 */
	private static int clipHeight;	
	/**
	 * One Vector per tab. Tab 0 must hold ServerEntry and tabs 1 and 2 CurrencyAmount, as the
	 * casts in the drawing and menu code require.
	 */
	public static Vector[] tabItems;
	/**
	 * Items already owned, matched to tab 1 entries by icon index. Null until setBoughtItems
	 * supplies a list, and reset clears it.
	 */
	private static Vector boughtItems;
	private static SpriteStrip arrowSprite;
	private static Image coinImage;
	private static Image giftImage;
	/**
	 * Three fixed header slots 100 pixels apart (left, centre, right), with count equal to x.
	 */
	private static Coordinate[] tabTargets;
	/**
	 * Each tab image's current x, with its goal slot held in count; update moves x toward count.
	 */
	private static Coordinate[] tabOffsets;
	private static MenuItem2 rechargeCommand;
	private static MenuItem2 buyCommand;
	public static int pendingIndex;
	/**
	 * Horizontal scroll state for the selected timed item's title and subtitle, handed to
	 * FriendListScreen2.bounceScroll. It is replaced whenever the selection changes, so long text
	 * starts again from its rest position.
	 */
	private Coordinate titleScroll = new Coordinate(0, 1);
	private Coordinate subtitleScroll = new Coordinate(0, 1);
	/**
	 * Set to -5 or 5 by switchTab; paint shifts the matching arrow by it while update steps it
	 * back to 0.
	 */
	private static int slideOffset;

	static {
		CalraRel.classLoaded("oh");
		tabIndex = 0;
		pendingIndex = -1;
		slideOffset = 0;
	}

	/**
	 * Creates the shared instance on first use. The constructor rewrites the static fields, so
	 * building another with new would reset them.
	 */
	public static ShopScreen2 getInstance() {
		if (instance == null)
			instance = new ShopScreen2();
		return instance;
	}

	public ShopScreen2() {
		// The three images are read after the /main pack is loaded and before the loader cache is
		// cleared.
		ResourceLoader2.loadPack("/main");
		coinImage = ResourceLoader2.loadImage("coin");
		arrowSprite = new SpriteStrip(ResourceLoader2.loadImage("arrowup"), 13, 11);

		giftImage = ResourceLoader2.loadImage("gift");
		ResourceLoader2.cache = null;

		tabItems = new Vector[3];
		tabTargets = new Coordinate[3];
		tabOffsets = new Coordinate[3];
		for (int i = 0;	i < 3; i++){
			tabItems[i] = new Vector();
			tabOffsets[i] = new Coordinate(0, 0);
			// Slots sit at centerX-100, centerX and centerX+100; for example, centerX 120 gives
			// 20, 120 and 220.
			tabTargets[i] = new Coordinate(Dialogs.centerX + i * 100 - 100, 0);
			tabTargets[i].count = tabTargets[i].x;
		}
		// Copying each goal into x afterwards makes the headers start in their slots instead of
		// moving in from 0.
		updateTabTargets();
		for (int i = 0; i < 3; i++)
			tabOffsets[i].x = tabOffsets[i].count;
		
		rechargeCommand = new MenuItem2("N\u1ea1p ti\u1ec1n", new ClosePanelAction(this));
		buyCommand = new MenuItem2("Ch\u1ecdn mua", new ShowOwnerAction(this));
		middleCommand = new MenuItem2("\u0110\u00f3ng", new BackAction2(this));
		// For example, screen height 320 and lineSpacing 15 give 320 - 20 - 27 - 15 = 258 pixels
		// of list.
		clipHeight = (Dialogs.screenHeight - (lineSpacing + 5)) - 27 - lineSpacing;
	}

	/**
	 * Empties every tab and the bought list and scrolls to the top. tabIndex and selectedIndex are
	 * kept until resetLayout next runs.
	 */
	public final void reset(){
		for (int i = 0; i < tabItems.length; i++)
			tabItems[i].removeAllElements();
		boughtItems = null;
		currentOffset = 0;
		targetOffset = 0;
		pendingIndex = -1;
		resetScrollers();
	}

	/**
	 * Acts on the selected tab-0 entry, which must be a ServerEntry.
	 */
	protected final void rechargeSelected(){
		ServerEntry serverentry = (ServerEntry)tabItems[tabIndex].elementAt(selectedIndex);
		if (serverentry.message.indexOf("http://") != -1){
			String s = Fonts.replace(serverentry.message, "@username", MainMidlet.session.name);
			Dialogs.showConfirm("B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t game \u0111\u1ec3 v\u00e0o m\u1ee5c n\u00e0y kh\u00f4ng?", new OpenUrlAction5(this, s));
		}else{
			Dialogs.showCancel("\u0110ang g\u1eedi tin n\u1ea1p ti\u1ec1n..");
			MainMidlet.runInBackground(serverentry.message + MainMidlet.session.getName(), "sms://" + serverentry.action, new ConfirmTopUpAction(this, serverentry), new FailedSmsAction(this, serverentry));
		}
	}

	/**
	 * Applies a purchase result. It shows the text, finds the item by icon index in tab 1 only,
	 * records it as bought, and charges its price: coins from the session amount when byte0 is 1,
	 * or gold from the session's bet when byte0 is 2. For example, amount 1000 and coins 200 leave
	 * 800.
	 */
	public static void applyResult(short s, byte byte0, String s1){
		Dialogs.showMessage(s1);
		CurrencyAmount shopitem = findItem(s, tabItems[1]);
		// An id not found in tab 1 leaves both the bought list and the balance unchanged.
		if (shopitem == null)
			return;
		CurrencyAmount shopitem1;
		// Nothing is recorded while the bought list is null, and an item already present is not
		// added twice.
		if (boughtItems != null && (shopitem1 = findItem(shopitem.icon.index, boughtItems)) == null)
			boughtItems.addElement(shopitem);
		if (byte0 == 1)
			MainMidlet.session.setAmount(MainMidlet.session.amount - shopitem.coins);
		else
		if (byte0 == 2)
			MainMidlet.session.bet -= shopitem.gold;
	}

	public final void handleInput() {
		super.handleInput();
		// Marks that the selection may have moved, so the scroll target is recomputed once at the
		// end.
		boolean flag = false;
		if (Dialogs.pointerReleased) {
			flag = true;
			// Touch boxes 20x16 pixels near the left and right arrow sprites that paint draws.
			if (Dialogs.isTouchIn(Dialogs.centerX - 68, 8, 20, 16)) {
				slideIn();
				switchTab(-1);  resetScrollers();
			} else if (Dialogs.isTouchIn(Dialogs.centerX + 48, 8, 20, 16)) {
				slideOut();
				switchTab(1);  resetScrollers();
			}
			// Row under the touch point: the list starts lineSpacing*2+10 pixels down and is
			// scrolled by currentOffset. For example, lineSpacing 15, offset 0, y 120 and
			// itemHeight 40 give (120 - 40) / 40 = row 2.
			int i = (currentOffset + Dialogs.pointerY - (lineSpacing * 2 + 10)) / itemHeight;
			// Only touches below the list top count. Tapping the row that is already selected runs
			// leftCommand, tapping another existing row just selects it, and touches past the last
			// row are ignored.
			if (currentOffset + Dialogs.pointerY - (lineSpacing * 2 + 10) >= 0){
				if (i == selectedIndex){
					leftCommand.action.execute();
				}else if (i < tabItems[tabIndex].size()){
					selectedIndex = i; resetScrollers();
				} 
			}
		}
		// Key 8 advances the selection and wraps to 0 past the end, and key 2 steps back and wraps
		// to the last item. Keys 4 and 6 switch to the previous or next tab. Each key is cleared
		// once handled, so it acts once.
		if (Dialogs.keysDown[8]) {
			Dialogs.keysDown[8] = false;
			selectedIndex++;
			if (selectedIndex == tabItems[tabIndex].size())
				selectedIndex = 0;
			resetScrollers();
			flag = true;
		} else
		if (Dialogs.keysDown[2]) {
			Dialogs.keysDown[2] = false;
			selectedIndex--;
			if (selectedIndex < 0)
				selectedIndex = tabItems[tabIndex].size() - 1;
			resetScrollers();
			flag = true;
		} else
		if (Dialogs.keysDown[4]) {
			Dialogs.keysDown[4] = false;
			slideIn();
			resetScrollers(); switchTab(-1);
		} else
		if (Dialogs.keysDown[6]) {
			Dialogs.keysDown[6] = false;
			slideOut();
			switchTab(1);  resetScrollers();
		}
		if (flag){
			// Aims to keep the selected row about two rows above the vertical centre, then clamps
			// to 0..scrollX. For example, centerY 160, itemHeight 40 and row 5 give 200 - 80 =
			// 120.
			targetOffset = selectedIndex * itemHeight - (Dialogs.centerY - itemHeight * 2);
			if (targetOffset < 0)
				targetOffset = 0;
			if (targetOffset > scrollX)
				targetOffset = scrollX;
			// On the first or last row currentOffset is set to the target at once, so a wrap
			// between the ends shows the new row immediately.
			if (selectedIndex >= tabItems[tabIndex].size() - 1 || selectedIndex == 0)
				currentOffset = targetOffset;
		}
	}

	/**
	 * Moves tabIndex by n, wrapping over 0..2 (2 + 1 becomes 0). It then lays out the new tab,
	 * resets its selection and scroll, assigns the header slots and resizes the scroll bar to the
	 * tab's content height.
	 */
	private void switchTab(int n) {
		slideOffset = n * 5;
		tabIndex += n;
		if (tabIndex > 2)
			tabIndex = 0;
		if (tabIndex < 0)
			tabIndex = 2;
		resetLayout();
		updateTabTargets();
		slideY = Dialogs.screenHeight * 2;
		ScrollBar.getInstance().setRange(clipHeight, tabItems[tabIndex].size() * itemHeight, currentOffset);
		viewWidth = Dialogs.screenWidth;
	}

	/**
	 * Per-frame step. It calls animateSlide, syncs the scroll bar, and enables the bar only while
	 * currentOffset differs from targetOffset.
	 */
	public final void update(){
		animateSlide();
		ScrollBar.getInstance().setPosition(currentOffset);
		if (currentOffset != targetOffset)
			ScrollBar.enabled = true;
		else
			ScrollBar.enabled = false;
		// Each header image moves half its remaining distance per frame and snaps into place once
		// the half-step is at most 1. For example, x 20 with goal 120 goes 70, 95, 107, 113, 116,
		// 118, then 120.
		for (int i = 0; i < 3; i++){
			Coordinate coordinate = tabOffsets[i];
			if (coordinate.x == coordinate.count && coordinate.y == 0)
				continue;
			if (Math.abs((coordinate.count - coordinate.x) / 2) <= 1 && Math.abs((0 - coordinate.y) / 2) <= 1){
				coordinate.x = coordinate.count;
				coordinate.y = 0;
			} else{
				if (coordinate.x != coordinate.count)
					coordinate.x += (coordinate.count - coordinate.x) / 2;
				if (coordinate.y != 0)
					coordinate.y += (0 - coordinate.y) / 2;
			}
		}
		// Steps slideOffset one unit toward zero per frame, so a value of 5 or -5 dies out over
		// five frames.
		if (slideOffset != 0)
			if (slideOffset < 0)
				slideOffset++;
			else
			if (slideOffset > 0)
				slideOffset--;
	}

	public final void paint(Graphics g) {
		g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
		drawBackground(g);
		// Everything below is drawn 5 pixels lower.
		g.translate(0, 5);

		// The left arrow moves out only while slideOffset is negative and the right arrow only
		// while it is positive, so only the arrow for the chosen direction moves.
		arrowSprite.drawFrameAt(0, Dialogs.centerX - 67 + (slideOffset < 0 ? slideOffset : 0), 4, 4, g);
		arrowSprite.drawFrameAt(0, Dialogs.centerX + 53 + (slideOffset > 0 ? slideOffset : 0), 4, 7, g);

		g.setColor(0x357000);
		g.fillRect(0, 20, Dialogs.screenWidth, lineSpacing);

		Fonts.font.drawText(g, Dialogs.formatNumber(MainMidlet.session.amount) + "xu - " + MainMidlet.session.bet + "l\u01b0\u1ee3ng", 5, 23, 0);
		// The label is hidden on tab 0 and on screens 128 pixels wide or narrower.
		if (tabIndex != 0 && Dialogs.screenWidth > 128)
			Fonts.font.drawText(g, "\u0110\u00e3 mua", Dialogs.screenWidth - 2, 23, 1);

		// A 106-pixel window around the centre, so the side images are cut off as they slide in
		// and out.
		g.setClip(Dialogs.centerX - 55, 0, 106, 20);
		for (int i = 0; i < 3; i++)
			g.drawImage(TextData.tabImages[i], tabOffsets[i].x, 0, Graphics.HCENTER | Graphics.TOP);

		g.translate(0, lineSpacing * 2 + 2);
		ScrollBar.getInstance().paint(g, Dialogs.screenWidth - 4, -1);
		Graphics g1 = g;
		ShopScreen2 shopscreen = this;
		g1.setClip(0, 0, Dialogs.screenWidth, clipHeight);
		// Scrolls by moving the origin up by currentOffset; row j is drawn at its content y, which
		// is j times the row height.
		g1.translate(0, -currentOffset);
		switch (tabIndex){
		case 0:
			drawCoinItems(g1);
			break;

		case 1:
			shopscreen.drawTimedItems(g1);
			break;

		case 2:
			drawShopItems(g1);
			break;
		}
		// Undoes every translation, including the slideX shift each draw method adds, before the
		// superclass paints over the screen.
		g1.translate(-g1.getTranslateX(), -g1.getTranslateY());
		g1.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
		super.paint(g);
	}

	/**
	 * New scrollers restart long-text scrolling for the newly selected row.
	 */
	private void resetScrollers() {
		titleScroll = new Coordinate(0, 1);
		subtitleScroll = new Coordinate(0, 1);
	}

	/**
	 * Draws tab 1's visible rows using fixed 40-pixel rows, where computeScroll's x..y is the
	 * visible index range. The subtitle is the count with a fixed suffix, then the gold and/or
	 * coin price in parentheses, joined by " - " when both exist; -1 marks a missing price.
	 */
	private void drawTimedItems(Graphics g) {
		g.translate(slideX, 0);
		int i = 0;
		Coordinate coordinate = Dialogs.computeScroll(currentOffset, 40, tabItems[tabIndex].size());
		i += coordinate.x * 40;
		for (int j = coordinate.x; j < coordinate.y; j++){
			CurrencyAmount shopitem = (CurrencyAmount)tabItems[tabIndex].elementAt(j);
			String s = shopitem.title;
			String s1 = shopitem.count + " ng\u00e0y (";
			if (shopitem.gold != -1)
				s1 += shopitem.goldLabel;
			if (shopitem.coins != -1)
				s1 += (shopitem.gold != -1 ? " - " : "") + shopitem.coinsLabel;
			s1 = s1 + ")";
			if (j == selectedIndex){
				drawFrame(g, 0, i, viewWidth, 40);
				int k = Fonts.font.stringWidth(s);
				int i1 = Fonts.font.stringWidth(s1);
				// Text wider than the column bounces sideways by its overflow. For example, width
				// 200 on a 176-pixel screen scrolls 200 - 111 = 89 pixels.
				if (k > Dialogs.screenWidth - 60)
					FriendListScreen2.bounceScroll(titleScroll, k - (Dialogs.screenWidth - 65));
				if (i1 > Dialogs.screenWidth - 60)
					FriendListScreen2.bounceScroll(subtitleScroll, i1 - (Dialogs.screenWidth - 65));
			}
			g.drawImage(giftImage, 20, i + 20, 3);
			// The clip y is currentOffset because the origin has already moved up by that much, so
			// the clip still covers the visible list area.
			g.setClip(38, currentOffset, Dialogs.screenWidth - 60, clipHeight);
			Fonts.font.drawText(g, s, 40 + (j != selectedIndex ? 0 : titleScroll.x), i + 6, 0);
			Fonts.font.drawText(g, s1, 40 + (j != selectedIndex ? 0 : subtitleScroll.x), i + lineSpacing + 4, 0);
			g.setClip(0, currentOffset, Dialogs.screenWidth, clipHeight);
			g.drawImage(TableScreen.statusIcons[1], Dialogs.screenWidth - 12, i + 21, 3);
			// Rows whose icon index appears in the bought list get statusIcons[0] drawn over
			// statusIcons[1].
			if (boughtItems != null){
				CurrencyAmount shopitem1 = findItem(shopitem.icon.index, boughtItems);
				if (shopitem1 != null)
					g.drawImage(TableScreen.statusIcons[0], Dialogs.screenWidth - 11, i + 18, 3);
			}
			i += 40;
		}
	}

	/**
	 * Draws tab 2's visible rows with each item's icon, its name and its price. A coins value of 0
	 * shows the free label without looking at gold, and the item whose icon index matches the
	 * session avatar gets statusIcons[0].
	 */
	private static void drawShopItems(Graphics g) {
		Coordinate coordinate = Dialogs.computeScroll(currentOffset, itemHeight, tabItems[tabIndex].size());
		int i = 0;
		i += coordinate.x * itemHeight;
		g.setClip(0, currentOffset, Dialogs.screenWidth, clipHeight);
		g.translate(slideX, 0);
		for (int j = coordinate.x; j < coordinate.y; j++){
			if (j == selectedIndex)
				drawFrame(g, 0, i, viewWidth, 40);
			CurrencyAmount shopitem = (CurrencyAmount)tabItems[tabIndex].elementAt(j);
			// Sets kind on the item's own icon object, so it stays set after painting.
			shopitem.icon.kind = 1;
			shopitem.icon.paint(g, 10, i + 3, 0);
			Fonts.font.drawText(g, "T\u00ean: " + shopitem.title, 40, i + 6, 0);
			String s = "Gi\u00e1: ";
			if (shopitem.coins == 0)
				s += "mi\u1ec5n ph\u00ed.";
			else{
				if (shopitem.gold != -1)
					s += shopitem.goldLabel;
				if (shopitem.coins != -1)
					s += (shopitem.gold != -1 ? " - " : "") + shopitem.coinsLabel + ".";
			}
			g.drawImage(TableScreen.statusIcons[1], Dialogs.screenWidth - 12, i + 21, 3);
			if (shopitem.icon.index == MainMidlet.session.avatar.index)
				g.drawImage(TableScreen.statusIcons[0], Dialogs.screenWidth - 11, i + 18, 3);
			Fonts.font.drawText(g, s, 40, i + lineSpacing + 4, 0);
			i += 40;
		}
	}

	/**
	 * Draws tab 0's visible rows, itemHeight pixels tall, with the coin image and the entry title.
	 */
	private static void drawCoinItems(Graphics g) {
		Coordinate coordinate = Dialogs.computeScroll(currentOffset, itemHeight, tabItems[tabIndex].size());
		int i = 0;
		i += itemHeight * coordinate.x;
		g.translate(slideX, 0);
		for (int j = coordinate.x; j < coordinate.y; j++){
			if (j == selectedIndex)
				drawFrame(g, 0, i, viewWidth, itemHeight);
			ServerEntry serverentry = (ServerEntry)tabItems[tabIndex].elementAt(j);
			g.drawImage(coinImage, 10, i + 2, 0);
			Fonts.font.drawText(g, serverentry.title, 40, i + 4, 0);
			i += itemHeight;
		}
	}

	/**
	 * Replaces tab i's list outright. For tab 1, it copies titles from matching bought items onto
	 * the new entries by icon index.
	 */
	public final void setTabItems(Vector vector, int i){
		ShopScreen2.tabItems[i] = vector;
		if (i == 1 && boughtItems != null){
			for (int j = 0; j < boughtItems.size(); j++){
				CurrencyAmount shopitem = (CurrencyAmount)boughtItems.elementAt(j);
				CurrencyAmount shopitem1 = findItem(shopitem.icon.index, tabItems[1]);
				if (shopitem1 != null)
					shopitem1.title = shopitem.title;
			}
		}
		// Lays out the current tab even when i is a different tab, so every list update returns
		// the selection and scroll to the top.
		resetLayout();
		ScrollBar.getInstance().setRange(clipHeight, tabItems[tabIndex].size() * itemHeight, currentOffset);
		viewWidth = Dialogs.screenWidth;
	}

	/**
	 * Chooses the row height and left command by tab, resets the selection and scroll to the top,
	 * and computes scrollX as the maximum offset. For example, tab 1 with 10 items on a 320-pixel
	 * screen gives 400 - 240 - 8 = 152, and a short list goes negative and is clamped to 0.
	 */
	private void resetLayout() {
		if (tabIndex == 0){
			ShopScreen2.itemHeight = 20;
			leftCommand = rechargeCommand;
		} else{
			int i = tabIndex;
			ShopScreen2.itemHeight = 40;
			leftCommand = buyCommand;
		}
		selectedIndex = 0;
		currentOffset = 0;
		targetOffset = 0;
		scrollX = tabItems[tabIndex].size() * itemHeight - (Dialogs.screenHeight - itemHeight * 2) - 8;
		if (scrollX < 0)
			scrollX = 0;
	}

	/**
	 * Gives the current tab the centre slot, the next tab (2 wraps to 0) the right slot and the
	 * previous tab (0 wraps to 2) the left slot. For example, with tab 0 current, tab 1 goes right
	 * and tab 2 goes left.
	 */
	private static void updateTabTargets() {
		tabOffsets[tabIndex].count = tabTargets[1].x;
		int i = tabIndex + 1 <= 2 ? tabIndex + 1 : 0;
		tabOffsets[i].count = tabTargets[2].x;
		int j = tabIndex - 1 >= 0 ? tabIndex - 1 : 2;
		tabOffsets[j].count = tabTargets[0].x;
	}

	/**
	 * Linear search by icon index that returns the first match, or null when there is none or the
	 * list is empty. Every element must be a CurrencyAmount.
	 */
	public static CurrencyAmount findItem(int n, Vector vector){
		for (int i = 0; i < vector.size(); i++){
			CurrencyAmount shopitem = (CurrencyAmount)vector.elementAt(i);
			if (shopitem.icon.index == n)
				return shopitem;
		}
		return null;
	}

	/**
	 * While a non-empty bought list exists, the new vector is not stored; instead, when tab 1 is
	 * showing, its titles are copied onto matching tab 1 entries. Otherwise the vector becomes the
	 * bought list.
	 */
	public static void setBoughtItems(Vector vector){
		if (boughtItems != null && boughtItems.size() > 0){
			if (tabIndex == 1)
				for (int i = 0; i < vector.size(); i++){
					CurrencyAmount shopitem = (CurrencyAmount)vector.elementAt(i);
					CurrencyAmount shopitem1 = findItem(shopitem.icon.index, tabItems[1]);
					if (shopitem1 != null)
						shopitem1.title = shopitem.title;
				}
		}else{
			boughtItems = vector;
		}
	}

	/**
	 * Acts on the selected tab 1 or 2 item. On tab 2 the avatar already in use only shows a
	 * message. With both prices, a two-entry menu runs BuyWithCashAction for the coin entry or
	 * BuyConfirmAction2 for the gold entry; with one price, that action runs at once; with
	 * neither, nothing happens.
	 */
	static void openItemMenu(final ShopScreen2 shop) {
		CurrencyAmount shopitem = (CurrencyAmount)tabItems[tabIndex].elementAt(selectedIndex);
		if (tabIndex == 2 && shopitem.icon.index == MainMidlet.session.avatar.index){
			Dialogs.showMessage("B\u1ea1n \u0111ang s\u1eed d\u1ee5ng v\u1eadt ph\u1ea9m n\u00e0y.");
		}else{
			Action2 action = new BuyConfirmAction2(shop, shopitem);
			Action2 action1 = new BuyWithCashAction(shop, shopitem);
			if (shopitem.coins != -1 && shopitem.gold != -1){
				Vector vector = new Vector();
				vector.addElement(new MenuItem2("Mua b\u1eb1ng xu", action1));
				vector.addElement(new MenuItem2("Mua b\u1eb1ng l\u01b0\u1ee3ng", action));
				Dialogs.optionMenu.open(vector, 2);
			}else if (shopitem.coins != -1)
				action1.execute();
			else if (shopitem.gold != -1){
				action.execute();
			}
		}
	}
	/**
	 * Static wrapper that restarts text scrolling on the given screen.
	 */
	static void resetView(final ShopScreen2 shop){	
		shop.resetScrollers();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("oh");
		tabIndex = 0;
		pendingIndex = -1;
		slideOffset = 0;
	}

	/**
	 * Drops the singleton and every resource, so the next getInstance reloads the images and
	 * rebuilds the tabs.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		selectedIndex = 0;
		tabIndex = 0;
		viewWidth = 0;
		itemHeight = 0;
		clipHeight = 0;
		tabItems = null;
		boughtItems = null;
		arrowSprite = null;
		coinImage = null;
		giftImage = null;
		tabTargets = null;
		tabOffsets = null;
		rechargeCommand = null;
		buyCommand = null;
		pendingIndex = 0;
		slideOffset = 0;
	}
}
