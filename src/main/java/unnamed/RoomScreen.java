/*
 * Shows the tables of one room as a grid of 55-pixel cells, lets the user move a cursor over them
 * by keys or pointer, and decides what entering the selected table does. setSeats must run before
 * rendering or input, because seats starts null and setSeats also sets maxScroll. mode chooses the
 * avatar strip, the label offsets and the seat limits enterSeat enforces. handleInput moves the
 * cursor and sets targetScroll from its row. render draws the title, then the visible rows shifted
 * by the slide offset.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class RoomScreen extends BaseScreen
{

    public byte roomId;
    /**
     * Expected to be 0, 1 or 2: it indexes avatars, which has three entries.
     */
    public int mode;
    Vector seats;
    int pageIndex;
    /**
     * Index into seats; drawSeats highlights this cell and enterSeat acts on it.
     */
    int cursor;
    /**
     * Number of 55-pixel cells per row, fixed by the screen width at construction.
     */
    private int columns;
    /**
     * Left margin that centres the columns on screen.
     */
    private int offsetX;
    /**
     * Indexed by mode; each strip has its own frame size.
     */
    private static SpriteStrip avatars[];
    private static RoomScreen instance;
    private static Image lockImage;
    private static Image playImage;

    static 
    {
        CalraRel.classLoaded("cg");
        avatars = new SpriteStrip[3];
        // Each load reads from the pack opened most recently before it, so moving a load line
        // changes which pack it comes from.
        ResourceLoader.openPack("/card.on");
        avatars[1] = new SpriteStrip(ResourceLoader.loadImage("player4"), 43, 42);
        avatars[2] = new SpriteStrip(ResourceLoader.loadImage("banxito"), 48, 48);
        ResourceLoader.openPack("/main");
        lockImage = ResourceLoader.loadImage("lock");
        playImage = ResourceLoader.loadImage("play");
        ResourceLoader.openPack("/img.on");
        avatars[0] = new SpriteStrip(ResourceLoader.loadImage("player2"), 44, 22);
        ResourceLoader.closePack();
    }

    public static RoomScreen getInstance()
    {
        // The shared screen is created on first use. staticSuperCleaningRoutine drops it, so the
        // next call builds a fresh one.
        if(instance == null)
            instance = new RoomScreen();
        return instance;
    }

    public RoomScreen()
    {
        // Example: a width of 176 gives 3 columns and offsetX (176 - 165) / 2 = 5.
        columns = GameCanvas.screenWidth / 55;
        offsetX = (GameCanvas.screenWidth - columns * 55) >> 1;
        leftSlot = new MenuItem("Menu", new TableMenuCommand(this));
        midSlot = new MenuItem("Vào", new RefreshCommand(this));
        rightSlot = new MenuItem("Đóng", new ToggleCommand(this));
    }

    protected final void showPasswordDialog()
    {
        // Reuses the shared message dialog, replacing whatever it held, and makes it the modal.
        GameCanvas.messageDialog.setup("Password (nếu có):", new ConfirmSendAction(this), new CloseAction(this), 0);
        GameCanvas.modal = GameCanvas.messageDialog;
    }

    protected final void enterSeat()
    {
        SeatInfo seat = (SeatInfo)seats.elementAt(cursor);
        boolean warn = false;
        // Checks run in order. A seat value at or above the mode's limit (2, 4 or 5) refuses
        // entry; then a table score above the player's group offers a top-up; then a table drawn
        // with the lock icon asks for a password; otherwise the join request is sent. Example: in
        // mode 1, a seat value of 4 is refused and 3 goes on to the money check.
        warn = mode == 1 && seat.seat >= 4 || mode == 0 && seat.seat >= 2 || mode == 2 && seat.seat >= 5;
        if(warn)
        {
            GameCanvas.showOkDialog("Không thể vào bàn này");
            return;
        }
        if(seat.score > GameMidlet.player.group)
        {
            ResetAction4 reset = new ResetAction4(this);
            // The middle item reuses the top-up action under an empty label.
            GameCanvas.okDialog.show("Bạn không đủ tiền. Bạn muốn nạp xu?", new MenuItem("Nạp", reset), new MenuItem("", reset), new MenuItem("Không", new DismissAction2(this)));
            GameCanvas.modal = GameCanvas.okDialog;
        } else
        if(seat.ready)
        {
            GameCanvas.messageDialog.setup("Password:", new LoginCommand(this), new CloseCommand(this), 0);
            GameCanvas.modal = GameCanvas.messageDialog;
        } else
        {
            // Sends the room id and the table's status value with an empty password, then shows a
            // cancellable wait dialog.
            Session.getInstance().sendStringCommandAlt(roomId, seat.status, "");
            GameCanvas.showCancelDialog("Vào bàn");
        }
    }

    public final void render(Graphics graphics)
    {
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        BaseScreen.drawBackground(graphics);
        // The title is drawn before the slideX translation, so the translation moves only the seat
        // grid and the base screen's drawing.
        FontSet.bold.drawText(graphics, new StringBuffer(String.valueOf(RoomListScreen.getInstance().title)).append(" ").append(roomId).toString(), 10, 3, 0);
        graphics.translate(BaseScreen.slideX, 0);
        drawSeats(graphics);
        super.render(graphics);
    }

    /**
     * Translates below the top margin, clips to the list area (10 pixels taller on screens
     * narrower than 150) and scrolls by scrollPos. Only the rows pageRange reports are drawn. Cell
     * i sits at column i % columns and row i / columns. Example: with 3 columns, i = 7 is column
     * 1, row 2, x = 55 + offsetX, y = 112.
     */
    private void drawSeats(Graphics graphics)
    {
        graphics.translate(0, BaseScreen.topMargin + 5);
        graphics.setClip(0, 1, GameCanvas.screenWidth, (GameCanvas.screenHeight - 28) - BaseScreen.topMargin + (GameCanvas.screenWidth < 150 ? 10 : 0));
        graphics.translate(0, -BaseScreen.scrollPos);
        Point range = GameCanvas.pageRange(BaseScreen.scrollPos, 52, seats.size() / columns);
        int i = range.x * columns;
        do
        {
            if(i >= (range.y + 1) * columns || i >= seats.size())
                break;
            int col = i % columns;
            int row = i / columns;
            int x = col * 55 + offsetX;
            int y = row * 55 + 2;
            if(i == cursor)
            {
                graphics.setColor(0xffeeee);
                graphics.drawRect(x, y, 54, 52);
            }
            int startY = y;
            SeatInfo seat = (SeatInfo)seats.elementAt(i);
            // Mode shifts the avatar down by 14, 4 or 2 pixels. In modes 1 and 2 it also writes
            // seat.level in the corner when the level is below 4 or 5 respectively.
            switch(mode)
            {
            case 0:
                y += 14;
                break;

            case 1:
                if(seat.level < 4)
                    FontSet.small.drawText(graphics, new StringBuffer(String.valueOf(seat.level)).toString(), x + 6, y + 42, 0);
                y += 4;
                break;

            case 2:
                if(seat.level < 5)
                    FontSet.small.drawText(graphics, new StringBuffer(String.valueOf(seat.level)).toString(), x + 4, y + 42, 0);
                y += 2;
                break;
            }
            // seat.seat picks the avatar frame; it is the same value enterSeat compares with the
            // mode limit.
            avatars[mode].drawFrameAligned(seat.seat, x + 27, y, 0, 17, graphics);
            if(seat.finished)
                graphics.drawImage(playImage, x + 9, startY + 42, 0);
            if(seat.ready)
                graphics.drawImage(lockImage, x + 2, startY + 2, 0);
            FontSet.font.drawText(graphics, new StringBuffer().append(seat.status).toString(), x + 27, startY + 22, 2);
            // The name is drawn only for tables whose score is above 0.
            if(seat.score > 0)
                FontSet.small.drawText(graphics, seat.name, x + 49, startY + 42, 1);
            i++;
        } while(true);
    }

    public final void handleInput()
    {
        super.handleInput();
        boolean hasAction = false;
        if(GameCanvas.pointerDown)
        {
            hasAction = true;
            // The pointer maps to a cell after a 10-pixel left margin and, for rows, the list's
            // top offset plus scrollPos. Example: pointerX 70 gives column (70 - 10) / 55 = 1.
            // Taps above or left of the list are ignored.
            int col = Math.min((GameCanvas.pointerX - 10) / 55, columns - 1);
            if(GameCanvas.pointerX - 10 < 0)
                return;
            int row = (scrollPos + GameCanvas.pointerY - (topMargin + 5)) / 55;
            int hit = row * columns + col;
            if(scrollPos + GameCanvas.pointerY - (topMargin + 5) < 0)
                return;
            // The comparison uses the cursor from before this tap, so a first tap selects a cell
            // and a second tap on the same cell enters it.
            if(hit == cursor)
                midSlot.action.execute();
            if(hit < seats.size())
                cursor = hit;
        }
        // Keys 8 and 2 move a whole row forward or back, and 6 and 4 move one cell, wrapping at
        // either end of the list. Only one key is handled per call, and its flag is cleared once
        // used. Example: 7 seats, 3 columns, cursor 5 and key 8 give 8, which wraps to 0.
        if(GameCanvas.keyPressed[8])
        {
            GameCanvas.keyPressed[8] = false;
            cursor += columns;
            if(cursor >= seats.size())
                cursor = 0;
            hasAction = true;
        } else
        if(GameCanvas.keyPressed[2])
        {
            GameCanvas.keyPressed[2] = false;
            cursor -= columns;
            if(cursor < 0)
                cursor = seats.size() - 1;
            hasAction = true;
        } else
        if(GameCanvas.keyPressed[6])
        {
            GameCanvas.keyPressed[6] = false;
            cursor++;
            if(cursor >= seats.size())
                cursor = 0;
            hasAction = true;
        } else
        if(GameCanvas.keyPressed[4])
        {
            GameCanvas.keyPressed[4] = false;
            cursor--;
            if(cursor < 0)
                cursor = seats.size() - 1;
            hasAction = true;
        }
        if(hasAction)
        {
            int rowIdx = cursor / columns;
            int targetY = rowIdx * 55 + 2;
            // Aims to centre the cursor row, clamped to 0 and to the max scroll that setSeats
            // stores in maxScroll.
            targetScroll = targetY - (GameCanvas.centerY - 2 * topMargin);
            if(targetScroll > maxScroll)
                targetScroll = maxScroll;
            if(targetScroll < 0)
                targetScroll = 0;
            // At the first or last seat, scrollPos also jumps straight to the target, so a wrap
            // across the list shows the new row at once.
            if(cursor == seats.size() - 1 || cursor == 0)
                scrollPos = targetScroll;
        }
    }

    /**
     * The row count is rounded up, and maxScroll is the list height minus the visible height.
     * Example: 10 seats in 3 columns make 4 rows, so maxScroll = 220 - (screenHeight - 52). If
     * that is negative, handleInput ends up with targetScroll 0.
     */
    public final void setSeats(Vector vector)
    {
        seats = vector;
        int totalRows = vector.size() / columns;
        if(vector.size() % columns != 0)
            totalRows++;
        maxScroll = totalRows * 55 - (GameCanvas.screenHeight - 52);
    }

    public final void update()
    {
        BaseScreen.updateAnimation();
    }

    /**
     * Reuses the shared message dialog as a number-entry prompt for going to a table and makes it
     * the modal.
     */
    static void showGoToTable(RoomScreen screen) {
        RoomScreen instance = screen;
        GameCanvas.messageDialog.setup("Đến bàn số..", new NumberInputCommand(instance), new ClosePopupCommand(instance), 1);
        GameCanvas.modal = GameCanvas.messageDialog;
    }

    /**
     * Requests the menu from the session, re-enters the room list screen and shows a cancellable
     * wait dialog.
     */
    static void showLoadRooms(RoomScreen screen) {
        Session.getInstance().requestMenu();
        RoomListScreen.getInstance().onEnter();
        GameCanvas.showCancelDialog("Lấy danh sách phòng..");
    }

    /**
     * Repeats the static initializer, so the images are reloaded after staticSuperCleaningRoutine
     * has cleared them. instance stays null until the next getInstance.
     */
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("cg");
        avatars = new SpriteStrip[3];
        ResourceLoader.openPack("/card.on");
        avatars[1] = new SpriteStrip(ResourceLoader.loadImage("player4"), 43, 42);
        avatars[2] = new SpriteStrip(ResourceLoader.loadImage("banxito"), 48, 48);
        ResourceLoader.openPack("/main");
        lockImage = ResourceLoader.loadImage("lock");
        playImage = ResourceLoader.loadImage("play");
        ResourceLoader.openPack("/img.on");
        avatars[0] = new SpriteStrip(ResourceLoader.loadImage("player2"), 44, 22);
        ResourceLoader.closePack();
    }

    public static void staticSuperCleaningRoutine()
    {
        instance = null;
        avatars = null;
        lockImage = null;
        playImage = null;
    }
}
