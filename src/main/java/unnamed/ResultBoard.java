/*
 * Table screen built on GameScreen that shows the room and table numbers, the bet and the players,
 * sliding that content horizontally into place. update runs each tick. It counts timers down,
 * eases the slide offset towards zero and picks the middle soft command: start for the table
 * owner, ready for everyone else.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ResultBoard extends GameScreen 
{
	public static ResultBoard instance4;
	private int slideX2;
	private int cooldown = 0;

	static 
	{
		CalraRel.classLoaded("ev");
	}

	/**
	 * slideOut and slideIn only set the starting offset, one screen width left or two widths
	 * right. update then brings it back to zero.
	 */
	public final void slideOut()
	{
		this.slideX2 = -GameCanvas.screenWidth;
	}

	public final void slideIn()
	{
		this.slideX2 = GameCanvas.screenWidth << 1;
	}

	public final void clearPlayer(int seat)
	{
		super.clearPlayer(seat);
		// After the base class clears the seat, the table is reset with a fixed message.
		resetWithMessage("\u0110\u1ed1i th\u1ee7 tho\u00e1t ngang kh\u1ecfi b\u00e0n. B\u1ea1n gi\u00e0nh chi\u1ebfn th\u1eafng");
	}

	public final void enterTable(byte room, byte table, int seat, int owner, Vector playerList)
	{
		super.enterTable(room, table, seat, owner, playerList);
		leftSlot = menuCommand;
	}

	public final void showSeatMessage(int position, String message)
	{
		CardRequest popup = new CardRequest();
		popup.setText(message);
		popup.showAt(100, position);
	}

	public final void render(Graphics g)
	{
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		BaseScreen.clearScreen(g);
		g.drawImage(BoardScreen.boardImage, 10 + BoardScreen.instance3.offsetX, 25, 0);
		g.translate(slideX2, 0);
		FontSet.font.drawText(g, new StringBuffer("P ").append(GameScreen.roomId).append(" - B ").append(GameScreen.tableId).toString(), GameCanvas.centerX, GameCanvas.centerY - 30, 2);
		FontSet.small.drawText(g, new StringBuffer().append(GameCanvas.formatNumber(bet)).append("$").toString(), GameCanvas.centerX, GameCanvas.centerY - 15, 2);
		paintPlayers(g);
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		super.paintChatIcon(g);
	}

	public final void handleInput()
	{
		super.handleInput();
	}

	public final void update()
	{
		if (countdown > 0)
		{
			countdown--;
		}
		if (cooldown > 0)
		{
			cooldown--;
		}
		// ease the slide offset towards zero
		if (slideX2 != 0)
		{
			// Each tick moves the offset half way to zero with an arithmetic shift. From 480 it
			// goes 240, 120, 60, 30, 15, 7, 3, 1, 0. From -240 it reaches -1 and stays there,
			// because -1 >> 1 is -1.
			slideX2 += -slideX2 >> 1;
		}
		if (slideX2 == -1)
		{
			slideX2 = 0;
		}
		// When the owner id differs from the local player's id, the ready command shows;
		// otherwise the start command.
		if (ownerId != GameMidlet.player.id)
		{
			midSlot = readyCommand;
			readyCommand.label = "S\u1eb5n s\u00e0ng";
			// Only the first two player slots are checked, so players must hold at least two
			// entries. A player who is ready loses the middle command while the countdown runs.
			for (int i = 0; i < 2; i++)
			{
				Player player;
				if ((player = (Player) GameScreen.players.elementAt(i)).id == GameMidlet.player.id)
				{
					if (!player.ready)
					{
						readyCommand.label = "S\u1eb5n s\u00e0ng";
					}
					else
					{
						readyCommand.label = "Kh\u00f4ng s.s\u00e0ng";
						if (countdown > 0)
						{
							midSlot = null;
						}
					}
				}
			}
		}
		else
		{
			midSlot = startCommand;
			startCommand.label = "B\u1eaft \u0111\u1ea7u";
		}
		// The right soft command is cleared on every tick.
		rightSlot = null;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ev");
	}

	public static void staticSuperCleaningRoutine()
	{
		instance4 = null;
	}
}
