/*
 * Applies a round's result entries. Each PlayerInfo4 whose score matches an id has seat added to
 * amount and chips added to exp, for the session and for the matching seated player. Name and
 * avatar are copied onto the entry, and the vector then goes to the result screen.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class RoomUpdater2
{
	public static TableScreen gameData;

	static
	{
		CalraRel.classLoaded ("rr");
	}

	public static void applyUpdates (Vector vector)
	{
		for (int i = 0; i < vector.size (); i++)
		{
			PlayerInfo4 pi = (PlayerInfo4) vector.elementAt (i);
			if (pi.score == MainMidlet.session.id)
			{
				MainMidlet.session.setAmount (MainMidlet.session.amount + pi.seat);
				int exp = MainMidlet.session.getExp () + pi.chips;
				// Experience is floored at zero rather than going negative.
				if (exp < 0)
				{
					exp = 0;
				}
				MainMidlet.session.setExp (exp);
			}
			for (int j = 0; j < TableScreen.players.size (); j++)
			{
				PlayerInfo2 ui = (PlayerInfo2) TableScreen.players.elementAt (j);
				if (pi.score == ui.id)
				{
					pi.nickname = ui.name;
					pi.avatar.index = ui.avatar.index;
					if (ui.progress.value2 != 0)
					{
						// status becomes chips as a percentage of progress.value2. For example, 30
						// over 120 gives 25. The step is skipped when value2 is 0, which would
						// divide by zero.
						pi.status = pi.chips * 100 / ui.progress.value2;
					}
					int exp = ui.getExp () + pi.chips;
					if (exp < 0)
					{
						exp = 0;
					}
					ui.setExp (exp);
					ui.setAmount (ui.amount + pi.seat);
				}
			}
		}
		ResultListScreen2 resultList = Dialogs.resultScreen;
		resultList.results = vector;
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("rr");
	}

	public static void staticSuperCleaningRoutine ()
	{
		gameData = null;
	}
}
