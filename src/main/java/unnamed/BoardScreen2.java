/*
 * Runs the client side of one board game round on top of TableScreen: onSignal starts a round,
 * onSignalDetail applies move notices from the server, and onRoundEnd reports the local turn. A
 * shared static TurnState holds the pending move and draws the pieces. update and paint run each
 * frame, keeping the soft key labels and the round deadline in step.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BoardScreen2 extends TableScreen
{
	/**
	 * onSignal sets every cell to -1 at the start of a round.
	 */
	private int[][] board = new int[20][20];
	public static BoardScreen2 instance;
	private int messageTicks;
	private static TurnState turnState;

	static
	{
		CalraRel.classLoaded("td");
	} // end static

	public final void setActivePanel()
	{
		// Enters the CaroBoardScreen instance first, then lets TableScreen activate this panel.
		CaroBoardScreen.instance.onEnter();
		super.setActivePanel();
	}

	public final void onSignal(int id, byte timer)
	{
		super.onSignal(id, timer);
		this.isPlaying = true;
		this.rightCommand = fightButton;
		this.leftCommand = menuButton;
		this.timerPlayerId = id;
		roundStep = timer;
		for (int i = 0; i < this.board.length; i++)
		{
			for (int j = 0; j < this.board[i].length; j++)
			{
				this.board[i][j] = -1;
			}
		}
		// The deadline is in milliseconds: with roundStep 30 it lies 30000 ms after now, and
		// update clears it to 0 once that time has passed.
		startTime = System.currentTimeMillis() + roundStep * 1000;
		turnState = new TurnState();
		if (id == MainMidlet.session.id)
		{
			showNotice("Bạn đánh trước.");
		}
		else
		{
			// This flag is static on TurnState, so it is set through the class rather than through
			// the new instance.
			TurnState.opponentFirst = true;
			showNotice("Đối thủ đánh trước.");
		}
	}

	public final void handleInput()
	{
		super.handleInput();
		// Each of these four key flags is cleared and nothing else is done with it.
		if (Dialogs.keysDown[2])
		{
			Dialogs.clearKeys();
			return;
		}
		if (Dialogs.keysDown[8])
		{
			Dialogs.clearKeys();
			return;
		}
		if (Dialogs.keysDown[4])
		{
			Dialogs.clearKeys();
			return;
		}
		if (Dialogs.keysDown[6])
		{
			Dialogs.clearKeys();
		}
	}

	public final void onRoundEnd()
	{
		Dialogs.clearKeys();
		// Acts only when a turn is pending or a move is stored; timerPlayerId -1 means no player's
		// timer is running.
		if (TurnState.turnPending || turnState.move != null)
		{
			this.timerPlayerId = -1;
			boolean moved = turnState.hasMove();
			// A move that hasMove accepts goes out through sendStats with its row and column;
			// otherwise the coordinates go through sendFourBytes and the stored move is dropped.
			if (moved)
			{
				ActionSender.instance.sendStats(playerCountLimit, betAmount, 6, 10, 1, 0, turnState.move[0], turnState.move[1]);
			}
			else
			{
				ActionSender.instance.sendFourBytes(playerCountLimit, betAmount, turnState.move[0], turnState.move[1]);
				turnState.move = null;
			}
		}
	}

	public final void update()
	{
		if (this.messageTicks > 0)
		{
			this.messageTicks--;
		}
		this.rightCommand = fightButton;
		this.middleCommand = null;
		if (!this.isPlaying)
		{
			this.rightCommand = okButton;
			this.leftCommand = null;
		}
		else
		{
			this.leftCommand = menuButton;
		}
		if (startTime != 0L && (nowSeconds = System.currentTimeMillis()) > startTime)
		{
			startTime = 0L;
		}
		turnState.update();
	}

	public final void paint(Graphics g)
	{
		drawBackground(g);
		turnState.paint(g);
		g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
		if (this.messageTicks > 0)
		{
			int y = Dialogs.screenHeight - 65;
			// Draws from the last message upward: the newest line sits 65 pixels above the bottom
			// and each older one lineSpacing higher.
			for (int j = CaroBoardScreen.instance.messages.size() - 1; j >= 0; j--)
			{
				Fonts.instance.drawText(g, (String)CaroBoardScreen.instance.messages.elementAt(j), 10, y, 0);
				y -= lineSpacing;
			}
		}
		paintTimers(g);
		// Undoes any translation left by turnState or the timers, so the top bar is drawn in
		// screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
		super.paintTopBar(g);
	}

	public final void onSignalDetail(int playerId, byte row, byte col, int timerPlayerId)
	{
		startTime = System.currentTimeMillis() + roundStep * 1000;
		this.timerPlayerId = timerPlayerId;
		// Nếu là nước của mình, chỉ set cờ xác nhận, không ghi đè.
		if (playerId == MainMidlet.session.id)
		{
			TurnState.ownTurnDone = true;
		}
		else
		{
			// Nếu là nước của đối thủ, lưu lại nước đi.
			turnState.setMove(row, col);
		}
	}

	public final void sendChat(String text)
	{
		// Blank or whitespace-only text is ignored; otherwise the bubble is shown locally before
		// the text is sent.
		if (text.trim().equals(""))
		{
			return;
		}
		CaroBoardScreen.instance.showChatBubble(MainMidlet.session.id, text);
		PacketSender5.getInstance().sendCommandText(playerCountLimit, betAmount, text);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("td");
	}

	public static void staticSuperCleaningRoutine()
	{
		// Drops the static references so that a later setup starts from null.
		instance = null;
		turnState = null;
	}
}
