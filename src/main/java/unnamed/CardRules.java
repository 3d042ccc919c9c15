package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Tiến lên rules. A card's rank is its value / 4, from 0 for "3" up to 12 for "Heo"; the suit is
 * value % 4. typeOf results index handNames.
 */
final class CardRules {

	/** Tên các loại bài đặc biệt */
	public static String[] handNames;

	static {
		CalraRel.classLoaded("bj");
		handNames = new String[] {"Cóc", "Sảnh", "Đôi", "Ba lá", "Ba đôi thông", "Bốn đôi thông", "Tứ quý"};
	}

	/**
	 * Expects 13 values sorted ascending, because positions 0 to 12 are read and four Heo must sit
	 * at the end. Four 3s count only when far is true.
	 */
	public static boolean checkSpecialHand(Vector vector, boolean far) {
		int i;
		byte[] arrayByte = new byte[vector.size()];
		
		for (i = 0; i < arrayByte.length; ++i) {
			arrayByte[i] = ((Card) vector.elementAt(i)).value;
		}
		
		// Tứ quý heo
		for (i = 9; i < 13 && arrayByte[i] / 4 == 12; ++i);
		if (i == 13) return true;
		
		// Tứ quý 3
		for (i = 0; i < 4 && arrayByte[i] / 4 == 0; ++i);
		if (i == 4 && far) return true;
		
		// Sảnh rồng
		int san = 0;
		// Counts one-rank steps, passing over repeats and stopping at a gap. Heo cannot join the
		// run, so 11 steps means every rank from 3 to A is present.
		for (i = 0; i < 12; ++i) {
			if (arrayByte[i]/4 == arrayByte[i+1]/4 - 1 && arrayByte[i+1]/4 != 12) {
				++san;
			} else {
				if (arrayByte[i]/4 != arrayByte[i+1]/4) break;
				else continue;
			}
		}
		if (san >= 11) return true;
		
		// Sáu đôi
		san = 0;
		for (i = 0; i < 12; ++i) {
			// A matched pair skips its second card, so pairs never overlap.
			if (arrayByte[i]/4 == arrayByte[i+1]/4) {
				++san;
				++i;
			}
		}
		if (san >= 6) return true;
		
		// 5 đôi thông
		byte[] arrayByte0 = arrayByte;
		san = 0;
		int m = 0;
		// m grows by one for each pair and for each one-rank step between pairs. The hand
		// 3,3,4,4,5,5,6,6,7,7 gives 9, and (9+1)/2 is 5 pairs.
		for (i = 0; i < arrayByte0.length - 1 && arrayByte0.length < 48; ++i) {
			if (m == 0 && arrayByte0[i]/4 == arrayByte0[i+1]/4) {
				++m;
			} else {
				if (m % 2 == 1) {
					if (arrayByte0[i]/4 == arrayByte0[i+1]/4 - 1) {
						++m;
					} else {
						if (arrayByte0[i]/4 != arrayByte0[i+1]/4) {
							if (m > san) san = m;
							m = 0;
						}
					}
				} else {
					if (arrayByte0[i]/4 == arrayByte0[i+1]/4) {
						++m;
					} else {
						if (m > san) san = m;
						m = 0;
					}
				}
			}
		}
		
		if (m > san) san = m;
		if ((san + 1)/2 >= 5) return true;
        return false;
    }

	/** Xếp quân bài */
	public static void checkSelection(byte[] arrayByte) {
		// Sorts in place, ascending by whole value.
		for (int n = 0; n < arrayByte.length - 1; ++n) {
			for (int i = n + 1; i < arrayByte.length; ++i) {
				if (arrayByte[n] <= arrayByte[i]) continue;
				byte b = arrayByte[n];
				arrayByte[n] = arrayByte[i];
				arrayByte[i] = b;
			}
		}
	}

	/** Kiểm tra loại bài */
	public static byte typeOf(byte[] arrayByte) {
		// Returns a handNames index, or -1 for no valid type. Input must be sorted ascending. A
		// straight needs three or more consecutive ranks and may not end in Heo.
		int i;
		byte[] arrayByte_0 = arrayByte;
		// Cóc
		if (arrayByte.length == 1) return 0;
		
		// Đôi
		if (arrayByte.length == 2) {
			if (arrayByte_0[0]/4 == arrayByte_0[1]/4) return 2;
		}
		
		// Ba lá
		if (arrayByte.length == 3) {
			if (arrayByte_0[0]/4 == arrayByte_0[1]/4 && arrayByte_0[1]/4 == arrayByte_0[2]/4) return 3;
		}
		
		// Ba đôi thông, bốn đôi thông
		if ((arrayByte.length == 6 || arrayByte.length == 8) && pairsInRow(arrayByte_0)) return (byte) (arrayByte.length == 6 ? 4 : 5);
		
		// Tứ quí
		if (arrayByte.length == 4) {
			if (arrayByte_0[0]/4 == arrayByte_0[1]/4 && arrayByte_0[1]/4 == arrayByte_0[2]/4 && arrayByte_0[2]/4 == arrayByte_0[3]/4) return 6;
		}
		
		// Sảnh
		if (arrayByte.length >= 3) {
			for (i = 1; i < arrayByte.length; ++i) {
				if (arrayByte[i - 1]/4 != arrayByte[i]/4 - 1) {
					return -1;
				}
			}
			if (arrayByte[arrayByte.length - 1]/4 != 12) {
				return 1;
			}
		}
		
		return -1;
	}

	/** Pairs in a row, e.g. 3,3,4,4,5,5: each odd card matches the one before it, each even card is one rank above it. */
	private static boolean pairsInRow(byte[] cards) {
		for (int i = 1; i < cards.length; ++i) {
			if (i % 2 == 1 ? cards[i - 1]/4 != cards[i]/4 : cards[i - 1]/4 != cards[i]/4 - 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * So sánh 2 bài
	 * high kiểm tra xem đòn của mình cao hơn đòn người bên kia không
	 */
	public static boolean canBeat(byte[] high, byte highType, byte[] low, byte lowType) {
		// A lowType of -1 means an empty table, where any valid type wins; it then falls into the
		// single-card rules.
		switch (lowType) {
		
		// Chưa có bài trên bàn; rơi tiếp xuống case 0
		case -1: {
			if (highType != -1) return true;
		}

		// Cóc
		case 0: {
			// Whole values are compared, so within one rank the higher value wins.
			if (highType == 0 && high[0] > low[0]) return true;
			// chặt heo
			if (low[0] / 4 == 12
				&& (highType == 4 || highType == 5 || highType == 6)
			) return true;
			break;
		}
		
		// Sảnh
		case 1: {
			if (highType == 1
				&& high.length == low.length
				&& high[high.length - 1] > low[low.length - 1]
			) return true;
			break;
		}
		
		// Đôi
		case 2: {
			if (highType == 2 && high[1] > low[1]) return true;
			// chặt đôi heo
			if (low[0] / 4 == 12
				&& (highType == 6 || highType == 5)
			) return true;
			break;
		}
		
		// Ba lá
		case 3: {
			if (highType == 3 && high[2] > low[2]) return true;
			break;
		}
		
		// Ba đôi thông
		case 4: {
			if (highType == 4 && high[5] > low[5]
				|| highType == 6
				|| highType == 5
			) return true;
			break;
		}
		
		// Bốn đôi thông
		case 5: {
			if (highType == 5 && high[7] > low[7]) return true;
			break;
		}
		
		// Tứ quí
		case 6: {
			if (highType == 6 && high[3] > low[3]
				|| highType == 5
			) return true;
			break;
		}

		default:
			break;
		
		}
		
		return false;
	}
}
