/*
 * Checks that each packet belongs to the table on show, then reads the payload for its type and
 * passes the decoded values to one matching PlayScreen.instance method. Every packet starts with a
 * room byte and a board byte, and the switch on dataBuffer.type chooses the layout of the rest.
 * Most cases close any open dialog just before the call. Variable-length lists are read from the
 * end of the packet until the stream reports nothing left. Any exception is caught and printed, so
 * a bad packet is simply dropped.
 */
package unnamed;

import java.util.Vector;

/**
 * Decodes Phỏm packets for the current table and hands them to PlayScreen. Every case reads
 * fields in exactly the order the server writes them, so one skipped or extra read misaligns
 * everything after it.
 */
public final class LobbyHandler implements MessageHandler
{

    public static LobbyHandler instance;

    public final void handle(DataPacket dataBuffer)
    {
        // Every case finishes all of its reads before it calls the screen. So a packet that is too
        // short, or has too many trailing bytes, throws here and leaves the table unchanged.
        try{
        byte roomId = dataBuffer.getInput().readByte();
        byte boardId = dataBuffer.getInput().readByte();
        // The room and board ids come before every payload. A mismatch drops the whole packet,
        // whatever its type.
        if(!TableScreen.isBetEqual(roomId, boardId))
        {
            GameUtil2.log("Fail roomID or boardID on Phom");
            return;
        }

        // Types without a case fall to default and are ignored once the two ids have been read.
        switch(dataBuffer.type)
        {
        // Deal: 9 card bytes, then two ints. The backdrop is rebuilt and the round reset before
        // the table sees the new hand.
        case 20:
            {
                byte index = dataBuffer.getInput().readByte();

                Vector vector = new Vector();
                for(int n = 0; n < 9; n++) {
                    byte cardValue = dataBuffer.getInput().readByte();
                    Card2 card = new Card2(cardValue, true);
                    vector.addElement(card);
                }

                // The two ints after the nine cards go to onDeal unchanged.
                int firstInt = dataBuffer.getInput().readInt();
                int secondInt = dataBuffer.getInput().readInt();

                Screen.buildBackground();
                Dialogs.closeDialog();
                TableScreen.resetReady();
                PlayScreen.instance.onDeal(index, vector, firstInt, secondInt);
                break;
            }
        case 21:
            {
                int firstInt = dataBuffer.getInput().readInt();
                int secondInt = dataBuffer.getInput().readInt();
                byte firstByte = dataBuffer.getInput().readByte();
                byte secondByte = dataBuffer.getInput().readByte();
                Dialogs.closeDialog();
                // The values are passed in the order they were read: two ints, then two bytes.
                PlayScreen.instance.onPlayCard(firstInt, secondInt, firstByte, secondByte);
                break;
            }
        case 49:
            {
                int firstInt = dataBuffer.getInput().readInt();
                int secondInt = dataBuffer.getInput().readInt();
                // Score, finish, remove and reset leave any open dialog up, while the other cases
                // close it.
                PlayScreen.instance.onScore(firstInt, secondInt);
                break;
            }
        case 51:
            {
                // These values are read only to move the stream past them; only secondValues
                // reaches the table.
                int firstValues[] = new int[4];
                for(int n = 0; n < 4; n++)
                    firstValues[n] = dataBuffer.getInput().readInt();

                int secondValues[] = new int[4];
                for(int n = 0; n < 4; n++)
                    secondValues[n] = dataBuffer.getInput().readInt();

                // Each cell starts at -1 so onBoardState can tell it apart from a cell the packet
                // filled.
                int rows[][] = new int[4][11];
                for(int r = 0; r < 4; r++)
                {
                    for(int c = 0; c < 11; c++)
                        rows[r][c] = -1;

                }

                // -1 moves to the next row; past the last column the last cell is overwritten
                int row = 0;
                int col = 0;
                // For example, the trailing bytes 5, 7, -1, 9 give row 0 = 5, 7 and row 1 = 9. A
                // -1 seen on row 3 stays on row 3 but resets col, so later values overwrite that
                // row from the start.
                while(dataBuffer.getInput().available() > 0)
                {
                    byte value = dataBuffer.getInput().readByte();
                    if(value == -1)
                    {
                        if(row < 3)
                            row++;
                        col = 0;
                    } else
                    {
                        rows[row][col] = value;
                        if(col < 10)
                            col++;
                    }
                }

                Dialogs.closeDialog();
                PlayScreen.instance.onBoardState(secondValues, rows);
                break;
            }
        case 62:
            {
                byte firstByte = dataBuffer.getInput().readByte();
                int firstInt = dataBuffer.getInput().readInt();
                int secondInt = dataBuffer.getInput().readInt();
                int thirdInt = dataBuffer.getInput().readInt();
                int groups[][] = new int[4][4];
                // groups and taken start at -1, which marks slots the packet left empty.
                int taken[][] = new int[4][3];
                for(int r = 0; r < 4; r++)
                {
                    for(int c = 0; c < 4; c++)
                    {
                        groups[r][c] = -1;
                        if(c < 3)
                            taken[r][c] = -1;
                    }

                }

                int row = 0;
                int col = 0;
                // Up to three values per player, -2 or -1 ends the player's list early
                for(int r = 0; r < 4; r++)
                {
                    for(int c = 0; c < 3; c++)
                    {
                        byte value = dataBuffer.getInput().readByte();
                        // The break leaves only this player's loop. The -2 or -1 byte is used up,
                        // and the next player's list starts right after it. A player with three
                        // values has no end byte, so the bytes 4, -1 then 8, 9, 3 give taken[0] =
                        // 4 and taken[1] = 8, 9, 3.
                        if(value == -2 || value == -1)
                            break;
                        taken[r][c] = value;
                    }

                }

                while(dataBuffer.getInput().available() > 0)
                {
                    byte value = dataBuffer.getInput().readByte();
                    // Unlike case 51, a -1 on the last row is not a separator. It is stored as a
                    // value.
                    if(row < 3 && value == -1)
                    {
                        row++;
                        col = 0;
                    } else
                    {
                        groups[row][col] = value;
                        if(col < 3)
                            col++;
                    }
                }

                // thirdInt is read third but passed last.
                PlayScreen.instance.onFinish(firstByte, firstInt, secondInt, groups, taken, thirdInt);
                break;
            }
        case 63:
            {
                byte firstByte = dataBuffer.getInput().readByte();
                Dialogs.closeDialog();
                PlayScreen.instance.onTurnSkip(firstByte);
                break;
            }
        case 64:
            {
                int firstInt = dataBuffer.getInput().readInt();
                boolean flag = dataBuffer.getInput().readBoolean();
                byte optionalByte = 0;
                // The byte is there only when the flag is true. Otherwise 0 is passed, not the -1
                // that case 67 uses.
                if(flag) {
                    optionalByte = dataBuffer.getInput().readByte();
                }
                byte lastByte = dataBuffer.getInput().readByte();
                Dialogs.closeDialog();
                // The argument order differs from the read order: flag first, firstInt third.
                PlayScreen.instance.onTurnChange(flag, optionalByte, firstInt, lastByte);
                break;
            }
        case 65:
            {
                int firstInt = dataBuffer.getInput().readInt();
                boolean flag = dataBuffer.getInput().readBoolean();
                boolean secondFlag = dataBuffer.getInput().readBoolean();
                // These four ints are read only to move the stream past them. They never reach the
                // table.
                int values[] = new int[4];
                for(int n = 0; n < 4; n++)
                    values[n] = dataBuffer.getInput().readInt();

                // There are twelve slots, and -1 marks an unused one. A thirteenth trailing byte
                // throws, so the reveal is not applied.
                int cards[] = new int[12];
                for(int n = 0; n < 12; n++)
                    cards[n] = -1;

                int count = 0;
                while(dataBuffer.getInput().available() > 0)
                {
                    cards[count] = dataBuffer.getInput().readByte();
                    count++;
                }

                Dialogs.closeDialog();
                // secondFlag is passed third and firstInt last.
                PlayScreen.instance.onReveal(flag, cards, secondFlag, firstInt);
                break;
            }
        case 67:
            {
                boolean flag = dataBuffer.getInput().readBoolean();
                // The byte is present only when the flag is true; otherwise -1 goes to the
                // table.
                byte optionalByte = -1;
                if(flag)
                    optionalByte = dataBuffer.getInput().readByte();
                Dialogs.closeDialog();
                PlayScreen.instance.onCheck(flag, optionalByte);
                break;
            }
        case 68:
            {
                byte value = dataBuffer.getInput().readByte();
                Dialogs.closeDialog();
                PlayScreen.instance.onNotify(value);
                break;
            }
        case 69:
            {
                int firstInt = dataBuffer.getInput().readInt();
                // As in case 65, the four ints are read only to skip them. onRemove gets only
                // firstInt.
                int values[] = new int[4];
                for(int n = 0; n < 4; n++)
                    values[n] = dataBuffer.getInput().readInt();
                PlayScreen.instance.onRemove(firstInt);
                break;
            }
        case 70:
            // The int is read and thrown away before the reset.
            dataBuffer.getInput().readInt();
            PlayScreen.instance.onReset();
            break;
        default:
            break;
        }
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

}
