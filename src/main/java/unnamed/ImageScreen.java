/*
 * Shows the shared ImageHolder.image at offsetX/offsetY with an optional drawRegion transform, and
 * pans it from keys, key repeats, pointer taps and scroll calls. The static mode decides which
 * commands layoutButtons adds and what paintContent draws over the image: amount lines in map
 * mode, previous/next arrows in gallery mode. layoutButtons also counts the rows it adds and turns
 * them into three y positions, which the button actions read through the static accessors.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ImageScreen extends Metrics {

	/**
	 * vipButton, backButton, helpButton and the zoom and scroll commands are built once in the
	 * static block, while mapButton is reassigned by every layout.
	 */
	public static MenuCommand vipButton;

	public static MenuCommand backButton;

	public static MenuCommand helpButton;

	public static MenuCommand mapButton;

	public static MenuCommand zoomInButton;

	public static MenuCommand zoomOutButton;

	public static MenuCommand scrollButton;

	private static MenuCommand closeButton;

	/**
	 * These static commands are rebuilt on each layout with actions bound to that screen, so the
	 * last layout wins; challengeButton and inviteButton are only rebuilt in challenge mode.
	 */
	private static MenuCommand exitButton;

	private static MenuCommand nextButton;

	private static MenuCommand mapViewButton;

	private static MenuCommand practiceButton;

	private static MenuCommand startButton;

	private static MenuCommand replayButton;

	private static MenuCommand challengeButton;

	private static MenuCommand inviteButton;

	private static MenuCommand unlockButton;

	private static MenuCommand extraButton;

	private String title;

	protected int rowHeight = TextUtil.menuFont.getLineHeight() + 5;

	public static String lastMessage;

	/**
	 * In challenge mode a non-null value adds the challenge command, and also the invite command
	 * when its lowercase form equals Storage's userName.
	 */
	public static String playerName;

	/**
	 * 0 when idle; a tap on the arrow sets it to 1, onTick advances it back to 0, and paintContent
	 * shifts that arrow by its value.
	 */
	private int leftArrowTimer = 0;

	private int rightArrowTimer = 0;

	private int buttonTopY = -1;

	private int buttonMidY = -1;

	private int buttonBottomY = -1;

	public static final int M_GALLERY = 0;

	public static final int M_MAP = 1;

	public static final int M_CHALLENGE = 2;

	/**
	 * Static, so it applies to every ImageScreen; it is read on every paint, but commands follow a
	 * change only on the next layout.
	 */
	public static int mode;

	private int offsetX = 0;

	private int offsetY = 0;

	private MenuCommand okButton;

	private int mirrorFlag = 0;

	static {
		CalraRel.classLoaded("w");
		mode = M_GALLERY;
		zoomInButton = new MenuCommand(Strings.getInstance().zoomInText, new ZoomInAction());
		zoomOutButton = new MenuCommand(Strings.getInstance().zoomOutText, new ZoomOutAction());
		scrollButton = new MenuCommand(Strings.getInstance().scrollText, new ScrollAction());
		vipButton = new MenuCommand(Strings.getInstance().vipText, new ChatMenuCommand());
		backButton = new MenuCommand(Strings.getInstance().backText, new ExitPromptAction());
		helpButton = new MenuCommand(Strings.getInstance().helpText, new ShareAction());
		closeButton = new MenuCommand(Strings.getInstance().closeText, new CloseAction());
		unlockButton = new MenuCommand(Strings.getInstance().unlockText, new UnlockAction());
	}

	/**
	 * Centres the image even when it is larger than the area, so a 300-pixel-wide image on a
	 * 240-pixel area gives offsetX -30.
	 */
	public ImageScreen(String title) {
		this.title = title;

		if (ImageHolder.image != null) {
			offsetX = (width - ImageHolder.image.getWidth()) / 2;
			offsetY = (height - ImageHolder.image.getHeight()) / 2;
		}

		layoutButtons();
	}

	/**
	 * Adds the commands for the current mode and counts three row totals: bottom counts next,
	 * help, the challenge-mode commands and ok; mid adds exit and, in gallery mode, practice; top
	 * counts only ok and the challenge rows.
	 */
	private void layoutButtons() {
		int topRows = 0;
		int midRows = 0;
		int bottomRows = 0;

		// Replaced only when extra items and a label exist. Otherwise the static field is
		// cleared.
		if (AppController.extraItems != null
				&& AppController.extraItems.length > 0 && Config.extraLabel != null) {
			extraButton = new MenuCommand(Config.extraLabel, new ExtraAction(this));
			extraButton.enabled = false;
		} else {
			extraButton = null;
		}

		okButton = new MenuCommand(Strings.getInstance().okText, new OkAction(this));
		mapButton = new MenuCommand(Strings.getInstance().mapText, new MapAction(this));
		mapViewButton = new MenuCommand(Strings.getInstance().mapViewText, new MapViewAction(this));
		exitButton = new MenuCommand(Strings.getInstance().exitText, new ExitAction(this));
		exitButton.enabled = false;
		selectedCommand = null;

		// Start and replay are added in map mode but counted in no row total; challenge mode only
		// creates its two commands here and adds them further down.
		if (mode == M_MAP) {
			startButton = new MenuCommand(Strings.getInstance().startText, new StartAction(this));
			addMenuCommand(startButton);
			replayButton = new MenuCommand(Strings.getInstance().replayText, new ReplayAction(this));
			addMenuCommand(replayButton);
		} else {
			if (mode == M_CHALLENGE) {
				challengeButton = new MenuCommand(Strings.getInstance().challengeText, new ChallengeAction(this));
				inviteButton = new MenuCommand(Strings.getInstance().inviteText, new InviteAction(this));
			}
		}

		addMenuCommand(exitButton);
		midRows++;

		if (mode == M_GALLERY) {
			practiceButton = new MenuCommand(Strings.getInstance().practiceText, new PracticeAction(this));
			practiceButton.enabled = false;
			addMenuCommand(practiceButton);
			midRows++;
		}

		nextButton = new MenuCommand(Strings.getInstance().nextText, new NextAction(this));
		nextButton.enabled = false;
		addMenuCommand(nextButton);

		bottomRows++;
		midRows++;

		if (mode == M_GALLERY && Config.helpEnabled) {
			addMenuCommand(helpButton);
			bottomRows++;
			midRows++;
		}

		if (mode == M_CHALLENGE) {

			// Only playerName is lowercased before the comparison, so userName must already match
			// that lowercase text.
			if (playerName != null
					&& playerName.toLowerCase().equals(
							Storage.getInstance().userName)) {
				addMenuCommand(inviteButton);
				bottomRows++;
				midRows++;
			}

			addMenuCommand(Commands.profileCommand);
			bottomRows++;
			midRows++;

			addMenuCommand(CommonCommands.messageCommand);
			bottomRows++;
			midRows++;

			if (extraButton != null) {
				addMenuCommand(extraButton);
				bottomRows++;
				midRows++;
			}

			// Challenge mode adds one top row even when playerName is null, and a second when the
			// challenge command is added.
			topRows++;

			if (playerName != null) {
				addMenuCommand(challengeButton);
				bottomRows++;
				midRows++;
				topRows++;
			}
		}

		addMenuCommand(okButton);
		bottomRows++;
		midRows++;
		topRows++;

		// Example, gallery mode with help, screenHeight 320, barHeight 20, rowHeight 20: top (1
		// row) is 280, bottom (3 rows) is 240, mid (5 rows) is 200.
		buttonTopY = AppController.screenHeight - barHeight - topRows * rowHeight;
		buttonMidY = AppController.screenHeight - barHeight - midRows * rowHeight;
		buttonBottomY = AppController.screenHeight - barHeight - bottomRows * rowHeight;
	}

	protected void onResize(int w, int h) {
		clearMenuCommands();
		layoutButtons();
		super.onResize(w, h);
	}

	public void onClose() {
		// The reference is shared, so later paints and pan keys on any ImageScreen find no image
		// to draw or move.
		ImageHolder.image = null;
		System.gc();
		super.onClose();
	}

	protected void paintContent(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(left, top, width, height);

		if (ImageHolder.image != null) {
			g.drawRegion(ImageHolder.image, 0, 0, ImageHolder.image.getWidth(),
					ImageHolder.image.getHeight(), mirrorFlag, offsetX,
					offsetY, 0);
		}

		if (mode == M_MAP) {
			// Both lines are measured and the box sized to the wider one: widths 80 and 95 give a
			// 96-pixel fill inside a 98-pixel frame.
			String me = new StringBuffer().append(Strings.getInstance().ownAmountText).append(" ")
					.append(AppController.formatAmount(AppController.ownAmount)).append(
							" Ken").toString();
			String opp = new StringBuffer().append(Strings.getInstance().otherAmountText).append(" ")
					.append(AppController.formatAmount(AppController.otherAmount)).append(
							" Ken").toString();
			int w1 = TextUtil.infoFont.stringWidth(me);
			int w2 = TextUtil.infoFont.stringWidth(opp);

			if (w1 < w2)
				w1 = w2;

			g.setColor(0xFFFFFF);

			g.fillRect(2, 3, w1 + 1, TextUtil.infoFont.getLineHeight() * 2 + 1);

			AppController.drawFrame(g, AppController.palette[60],
					1, 2, w1 + 3,
					TextUtil.infoFont.getLineHeight() * 2 + 3, 1);

			TextUtil.infoFont.setLength(0x000000);

			TextUtil.infoFont.drawString(g, me, 3, 3, 0);

			TextUtil.infoFont.setLength(0x000000);

			TextUtil.infoFont.drawString(g, opp, 3, 3
					+ TextUtil.infoFont.getLineHeight(), 0);
		} else {
			if (mode == M_GALLERY) {
				// The previous-image arrow shows only with more than one image and an index above
				// 0.
				if (AppController.images != null
						&& AppController.images.length > 1
						&& AppController.imageIndex > 0) {
					g.drawRegion(Atlas.image, Atlas.frameX[18],
							Atlas.frameY[18],
							Atlas.frameW[18],
							Atlas.frameH[18],
							7, 0
									+ leftArrowTimer,
							height / 2,
							36);

					TextUtil.labelFont.setLength(0xFFFFFF);
					TextUtil.labelFont.drawString(
							g, "*",
							0, height / 2 + 2,
							0);
				}

				// The next-image arrow shows unless the last image is current; its x is width
				// minus rightArrowTimer.
				if (AppController.images != null
						&& AppController.images.length > 1
						&& AppController.imageIndex < (AppController.images.length - 1)) {
					g.drawRegion(
							Atlas.image,
							Atlas.frameX[18],
							Atlas.frameY[18],
							Atlas.frameW[18],
							Atlas.frameH[18],
							4,
							width - rightArrowTimer,
							height / 2,
							40);

					TextUtil.labelFont.setLength(0xFFFFFF);
					TextUtil.labelFont.drawString(
							g,
							"#",
							width,
							height / 2 + 2,
							2);
				}
			}
		}
	}

	/**
	 * With no menu open (menuState 0), keys pan or transform the image, '*' and '#' change the
	 * image, and any other key goes to the superclass, all followed by a redraw; pan keys return
	 * without one when there is no image.
	 */
	public void onKeyPressed(int k) {
		if (menuState == 0) {
			if (k == -1) {
				if (ImageHolder.image == null)
					return;

				// Moves down 5 only while offsetY is at most 5, so this key never pushes it past
				// 10.
				if (offsetY <= 5)
					offsetY += 5;
			} else {
				if (k == -2) {
					if (ImageHolder.image == null)
						return;

					if ((offsetY +
							ImageHolder.image.getHeight()) >= (AppController.screenHeight
							- barHeight - 5))
						offsetY -= 5;
				} else {
					if (k == '1' || k == '3') {
						if (ImageHolder.image == null)
							return;

						// toggles a 180 degree rotation of the image
						if (mirrorFlag == 0)
							mirrorFlag = 3;
						else
							mirrorFlag = 0;
					} else {
						if (k == '2') {
							if (ImageHolder.image == null)
								return;

							// Caps offsetY at 20, so 10 becomes 20, not 30.
							offsetY += 20;

							if (offsetY > 20)
								offsetY = 20;
						} else {
							if (k == '8') {
								if (ImageHolder.image == null)
									return;

								offsetY -= 20;

								// Keeps the bottom edge 20 pixels above the bar: with screenHeight
								// 320, barHeight 20 and a 400-pixel image, -110 would become -130
								// and is clamped to -120.
								if ((offsetY
										+ ImageHolder.image.getHeight()) < (AppController.screenHeight
										- barHeight - 20))
									offsetY = AppController.screenHeight
											- barHeight - 20 - ImageHolder.image.getHeight();
							} else {
								if (k == '4') {
									if (ImageHolder.image == null)
										return;

									offsetX += 20;

									if (offsetX > 20)
										offsetX = 20;
								} else {
									if (k == '6') {
										if (ImageHolder.image == null)
											return;

										offsetX -= 20;

										if ((offsetX
												+ ImageHolder.image.getWidth()) < (AppController.screenWidth - 20))
											offsetX = AppController.screenWidth - 20 - ImageHolder.image.getWidth();
									} else {
										// 42 and 35 are the character codes of '*' and '#', the
										// labels drawn beside the arrows.
										if (k == 42) {
											AppController.showPreviousImage();
										} else {
											if (k == 35) {
												AppController.showNextImage();
											} else {
												if (k == -5)
													k = -6;

												super.onKeyPressed(k);
											}
										}
									}
								}
							}
						}
					}
				}
			}

			redraw();
		} else {
			super.onKeyPressed(k);
		}
	}

	public void onKeyRepeated(int k) {
		if (menuState == 0) {
			// Held pan keys repeat the pan; other repeated keys reach the superclass's
			// onKeyPressed.
			if (k == -1 || k == -2 || k == '2' ||
					k == '8' || k == '4' || k == '6')
				onKeyPressed(k);
			else
				super.onKeyPressed(k);
		} else
			super.onKeyRepeated(k);
	}

	protected void scrollVertical(int dy) {
		offsetY += dy;
		redraw();
	}

	protected void scrollHorizontal(int dx) {
		offsetX += dx;
		redraw();
	}

	public void onPointerPressed(int x, int y) {
		// Taps in the outer tenth of the width, within height/20 of the middle, act as '*' or '#'
		// and start that arrow's timer; with width 240 and height 300 the left zone is x 0..24, y
		// 135..165.
		if (x >= 0 && x <= width / 10
				&& y >= (height / 2 - height / 20)
				&& y <= (height / 2 + height / 20)) {
			leftArrowTimer = 1;
			onKeyPressed(42);
		} else {
			if (x >= (width - width / 10)
					&& x <= width
					&& y >= (height / 2 - height / 20)
					&& y <= (height / 2 + height / 20)) {
				rightArrowTimer = 1;
				onKeyPressed(35);
			}
		}

		super.onPointerPressed(x, y);
	}

	public void resetOffsets() {
		// Clears the transform and centres each dimension smaller than the area; a dimension at
		// least as large is set to 0. No redraw is requested.
		if (ImageHolder.image != null) {
			mirrorFlag = 0;

			if (ImageHolder.image.getWidth() < width)
				offsetX = (width - ImageHolder.image.getWidth()) / 2;
			else
				offsetX = 0;

			if (ImageHolder.image.getHeight() < height)
				offsetY = (height - ImageHolder.image.getHeight()) / 2;
			else
				offsetY = 0;
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public static void setMode(int mode) {
		ImageScreen.mode = mode;
		AppController.refreshScreen();
	}

	protected void onTick() {
		super.onTick();

		// A timer set to 1 becomes 2, then 3, and is cleared on the third tick, when 4 exceeds 3.
		if (leftArrowTimer > 0) {
			leftArrowTimer++;

			if (leftArrowTimer > 3)
				leftArrowTimer = 0;
		}

		if (rightArrowTimer > 0) {
			rightArrowTimer++;

			if (rightArrowTimer > 3)
				rightArrowTimer = 0;
		}
	}

	// accessors used by the button actions
	static String getTitle(ImageScreen s) {
		return s.title;
	}

	static int getButtonTopY(ImageScreen s) {
		return s.buttonTopY;
	}

	static int getButtonMidY(ImageScreen s) {
		return s.buttonMidY;
	}

	static int getButtonBottomY(ImageScreen s) {
		return s.buttonBottomY;
	}

	static MenuCommand getMapViewButton() {
		return mapViewButton;
	}

	static MenuCommand getCloseButton() {
		return closeButton;
	}

	static MenuCommand getUnlockButton() {
		return unlockButton;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("w");
		mode = M_GALLERY;
		zoomInButton = new MenuCommand(Strings.getInstance().zoomInText, new ZoomInAction());
		zoomOutButton = new MenuCommand(Strings.getInstance().zoomOutText, new ZoomOutAction());
		scrollButton = new MenuCommand(Strings.getInstance().scrollText, new ScrollAction());
		vipButton = new MenuCommand(Strings.getInstance().vipText, new ChatMenuCommand());
		backButton = new MenuCommand(Strings.getInstance().backText, new ExitPromptAction());
		helpButton = new MenuCommand(Strings.getInstance().helpText, new ShareAction());
		closeButton = new MenuCommand(Strings.getInstance().closeText, new CloseAction());
		unlockButton = new MenuCommand(Strings.getInstance().unlockText, new UnlockAction());
	}

	public static void staticSuperCleaningRoutine() {
		// The commands built in the static block stay null until staticClinitSuperClone rebuilds
		// them; mode 0 is M_GALLERY.
		vipButton = null;
		backButton = null;
		helpButton = null;
		mapButton = null;
		zoomInButton = null;
		zoomOutButton = null;
		scrollButton = null;
		closeButton = null;
		exitButton = null;
		nextButton = null;
		mapViewButton = null;
		practiceButton = null;
		startButton = null;
		replayButton = null;
		challengeButton = null;
		inviteButton = null;
		unlockButton = null;
		extraButton = null;
		lastMessage = null;
		playerName = null;
		mode = 0;
	}
}
