/*
 * Singleton screen listing rooms grouped by type. setRooms sorts incoming Position2 entries by
 * value (type), inserts a header row with status -1 before each type, and keeps rooms ascending by
 * status within a type. paint draws headers and room rows with a status icon. handleInput moves
 * the selection by touch or keys, stepping over headers, and sets the shared Screen scroll target
 * that update animates. onSelect sends the chosen row's status, and the static initializer loads
 * the two images paint uses.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class RoomListScreen2 extends Screen
{
	private static RoomListScreen2 instance;
	/**
	 * Index into rooms. It resets to 1 because entry 0 is the first type's header row.
	 */
	private int selectedIndex;
	/**
	 * Indexed by a header row's value, so types must lie between 0 and 3.
	 */
	public String[] roomTypeNames = new String[]{ "Ph\u00f2ng s\u01a1 c\u1ea5p", "Ph\u00f2ng trung c\u1ea5p", "Ph\u00f2ng VIP", "Ph\u00f2ng B\u00ed m\u1eadt" };
	public String title = "PH\u00D2NG TI\u1EBEN L\u00CAN";
	private static Image statImage;
	private static Image roomImage;
	public static MenuItem2 friendsItem;
	/**
	 * Display list built by setRooms, mixing header rows and room entries. It must be set before
	 * paint, handleInput or onSelect run.
	 */
	private Vector rooms;

	static
	{
		CalraRel.classLoaded ("sb");
		// Both images are read while the resource group is open, and the group is released once
		// they are loaded.
		ResourceLoader2.openGroup ("/main");
		statImage = ResourceLoader2.loadImage ("stat");
		roomImage = ResourceLoader2.loadImage ("room");
		ResourceLoader2.release ();
	}

	public static RoomListScreen2 getInstance ()
	{
		if (instance == null)
		{
			instance = new RoomListScreen2 ();
		}
		return instance;
	}
	public final void onEnter ()
	{
		super.onEnter ();
		// Resets the shared scroll offsets and selects the first row below the first header.
		Screen.currentOffset = 0;
		Screen.targetOffset = 0;
		this.selectedIndex = 1;
	}

	public RoomListScreen2 ()
	{
		this.leftCommand = new MenuItem2 ("Menu", new LobbyMenuAction (this));
		this.rightCommand = new MenuItem2 ("V\u00E0o", new BoardRefreshAction2 (this));
		this.middleCommand = new MenuItem2 ("\u0110\u00F3ng", new GameScreenAction (this));
		// Kept static so the static showMenu can add it. Each new screen replaces it.
		RoomListScreen2.friendsItem = new MenuItem2 ("B\u1EA1n b\u00E8", new ConnectionRefreshAction (this));
	}

	public static void showMenu ()
	{
		Vector vector = new Vector ();
		vector.addElement(new MenuItem2("Xem th\u00E0nh t\u00EDch", new RoomRequestAction()));
		vector.addElement(new MenuItem2("Top cao th\u1EE7", new RoomSwitchAction()));
		vector.addElement(new MenuItem2("Top \u0111\u1EA1i gia", new RoomOpenAction()));
		vector.addElement(GuildPanel.getInstance().topButton);
		vector.addElement(RoomListScreen2.friendsItem);
		Dialogs.optionMenu.open( vector, 0);
	}
	protected final void onSelect ()
	{
		byte status;
		// Header rows (status -1) cannot be joined. For a room row, the status sent is the same
		// number that paint prints on that row.
		if ( ( status = (( Position2 ) rooms.elementAt ( this.selectedIndex )).status ) == -1)
		{
			return;
		}
		PacketSender5.getInstance ()
			.sendSingleByte ( status );
		// After sending, the table list slides out, its selection and the shared offsets reset,
		// and the dialog closes.
		TableListScreen.getInstance ()
			.slideOut ();
		TableListScreen.getInstance ().selected = 0;
		Screen.targetOffset = 0;
		Screen.currentOffset = 0;
		Dialogs.closeDialog();
	}
	public final void paint ( Graphics g )
	{
		// Title and the column header band are drawn at fixed y positions, shifted horizontally by
		// the slide animation.
		g.setClip ( 0, 0, Dialogs.screenWidth, Dialogs.screenHeight );
		Screen.drawBackground ( g );
		g.translate ( Screen.slideX, 0 );
		Fonts.titleFont.drawText ( g, RoomListScreen2.getInstance ().title, 10, 3, 0 );
		g.setColor ( 3502080 );
		g.fillRect ( 0, 25, Dialogs.screenWidth, Screen.lineSpacing );
		Fonts.font.drawText ( g, "T\u00EAn ph\u00F2ng", 10, 28, 0 );
		Fonts.font.drawText ( g, "T.Th\u00E1i", Dialogs.screenWidth - 20, 28, 2 );
		Graphics g2 = g;
		RoomListScreen2 instance = this;
		// Rows start below the header band. The clip keeps them above the command bar and gains 10
		// pixels on screens narrower than 150.
		g2.translate ( 0, 25 + Screen.lineSpacing );
		g2.setClip ( 0, 1, Dialogs.screenWidth, Dialogs.screenHeight - 25 - 28 - Screen.lineSpacing + ( Dialogs.screenWidth < 150 ? 10 : 0 ) );
		// Scrolling is done by translating by currentOffset, while n2 tracks each row's y in list
		// coordinates.
		g2.translate ( 0, -Screen.currentOffset );
		int n2 = 0;
		for ( int i = 0; i < instance.rooms.size (); i++ )
		{
			if ( i == instance.selectedIndex )
			{
				g2.setColor ( 14328855 );
				g2.fillRect ( 0, n2, Dialogs.screenWidth, Screen.lineSpacing );
			}
			Position2 tr;
			// Header rows are drawn 3 pixels taller than room rows and get an underline.
			if ( ( tr = ( Position2 ) instance.rooms.elementAt ( i ) ).status == -1 )
			{
				Fonts.font.drawText ( g2, instance.roomTypeNames[ tr.value ], 10, n2 + 3, 0 );
				g2.setColor ( 9361943 );
				g2.drawLine ( 10, n2 + 17, Dialogs.screenWidth - 10, n2 + 17 );
				n2 += Screen.lineSpacing + 3;
			}
			else
			{
				g2.drawImage ( RoomListScreen2.roomImage, 10, n2 + 2, 0 );
				Fonts.font.drawText ( g2, new StringBuffer ().append ( "Ph\u00F2ng " ).append ( tr.status ).toString (), 30, n2 + 2, 0 );
				// Only slot values 0 to 2 have an icon. Each is a 16x16 cell stacked vertically in
				// statImage, so slot 2 is read from y 32.
				if (tr.slot >= 0 && tr.slot <= 2)
				{
					g2.drawRegion (RoomListScreen2.statImage, 0, tr.slot << 4, 16, 16, 0, Dialogs.screenWidth - 20, n2 + 3, 0);
				}
				n2 += Screen.lineSpacing;
			}
		}
		super.paint ( g );
	}
	public final void handleInput ()
	{
		super.handleInput ();
		boolean refresh = false;
		if ( Dialogs.pointerReleased )
		{
			refresh = true;
			int n = 25 + Screen.lineSpacing;
			int selectedIndex;
			// The row index comes from the pointer's list-space y. With lineSpacing 20, offset 0
			// and pointerY 108, n is 45 and (108-45-3)/20 = 3. Tapping the already selected row
			// runs the right command, and any index from 1 to the last row becomes the selection.
			if ( ( selectedIndex = ( Screen.currentOffset + Dialogs.pointerY - n - 3 ) / Screen.lineSpacing ) == this.selectedIndex )
			{
				this.rightCommand.action.execute ();
			}
			if ( selectedIndex > 0 && selectedIndex < this.rooms.size () )
			{
				this.selectedIndex = selectedIndex;
			}
		}
		// Slot 8 advances the selection, wrapping to 1 past the end and stepping once over a
		// header row.
		if ( Dialogs.keysDown[ 8 ] )
		{
			Dialogs.keysDown[ 8 ] = false;
			this.selectedIndex++;
			if ( this.selectedIndex >= this.rooms.size () )
			{
				this.selectedIndex = 1;
			}
			if ( ( ( Position2 ) this.rooms.elementAt ( this.selectedIndex ) ).status == -1 )
			{
				this.selectedIndex++;
			}
			if ( this.selectedIndex >= this.rooms.size () )
			{
				this.selectedIndex = 1;
			}
			refresh = true;
		}
		else if ( Dialogs.keysDown[ 2 ] )
		{
			// Slot 2 moves the selection back, wrapping to the last row below 0 and stepping once
			// over a header row.
			Dialogs.keysDown[ 2 ] = false;
			this.selectedIndex--;
			if ( this.selectedIndex < 0 )
			{
				this.selectedIndex = this.rooms.size () - 1;
			}
			if ( ( ( Position2 ) this.rooms.elementAt ( this.selectedIndex ) ).status == -1 )
			{
				this.selectedIndex--;
			}
			if ( this.selectedIndex < 0 )
			{
				this.selectedIndex = this.rooms.size () - 1;
			}
			refresh = true;
		}
		if ( refresh )
		{
			// Aims to keep the selected row two rows above the vertical centre, clamped to
			// 0..scrollX. For example, index 6, lineSpacing 20 and centerY 100 give 120 - 60 = 60.
			Screen.targetOffset = this.selectedIndex * Screen.lineSpacing - ( Dialogs.centerY - 2 * Screen.lineSpacing );
			if ( Screen.targetOffset > Screen.scrollX )
			{
				Screen.targetOffset = Screen.scrollX;
			}
			if ( Screen.targetOffset < 0 )
			{
				Screen.targetOffset = 0;
			}
			// At the first room row or the last row, the view jumps to the target instead of
			// animating.
			if ( this.selectedIndex == this.rooms.size () - 1 || this.selectedIndex == 1 )
			{
				Screen.currentOffset = Screen.targetOffset;
			}
		}
	}
	public final void update ()
	{
		Screen.animateSlide ();
	}

	public final void setRooms ( Vector vector )
	{
		Position2 position;
		byte b = -1;
		// Rebuilds the display list from scratch. The caller's vector is sorted in place first, so
		// its order changes.
		this.rooms = new Vector ();
		sortRooms ( vector, 0, vector.size () - 1 );
		for ( int i = 0; i < vector.size (); i++ )
		{
			position = ( Position2 ) vector.elementAt ( i );
			byte b2 = position.value;
			// a header row starts each new room type
			if ( b < b2 )
			{
				// The header carries the type so paint can look up its name.
				this.rooms.addElement ( ( new Position2 ( ( byte ) -1, ( byte ) 0, ( byte ) 0, b2 ) ) );
				b = b2;
			}
			// insert by room number within the current type section
			int size = this.rooms.size () - 1;
			Position2 other;
			// Walks back from the end past rooms with a larger status and stops at the section's
			// header, so each section stays ascending. If 5 then 2 arrive, 2 lands before 5.
			while ( size > 0 && ( other = ( Position2 ) this.rooms.elementAt ( size ) ).status != -1
					&& other.status > position.status )
			{
				size--;
			}
			this.rooms.insertElementAt ( position, size + 1 );
		}
		this.selectedIndex = 1;
		// Maximum scroll is the list height minus the screen height less five rows. For short
		// lists it is negative, and handleInput's clamp then settles the target at 0.
		Screen.scrollX = this.rooms.size () * Screen.lineSpacing - ( Dialogs.screenHeight - Screen.lineSpacing * 5 );
	}

	private static void sortRooms ( Vector roomsVector, int left, int right )
	{
		// Quicksort on value, using the last element as pivot. Ranges of one element or fewer
		// return at once.
		int n = right - left;
		if ( n <= 0 )
		{
			return;
		}
		byte b = ( ( Position2 ) roomsVector.elementAt ( right ) ).value;
		int n2 = left - 1;
		int n3 = right;
		while ( true )
		{
			while ( ( ( Position2 ) roomsVector.elementAt ( ++n2 ) ).value < b )
			{
			}
			// The n3 > 0 test stops the leftward scan at index 0.
			while ( n3 > 0 && ( ( Position2 ) roomsVector.elementAt ( --n3 ) ).value > b )
			{
				if ( n3 == 0 )
				{
					break;
				}
			}
			if ( n2 >= n3 )
			{
				break;
			}
			swap ( roomsVector, n2, n3 );
		}
		// Moves the pivot to its final slot n2, then sorts each side recursively.
		swap ( roomsVector, n2, right );
		int n5 = n2;
		sortRooms ( roomsVector, left, n5 - 1 );
		sortRooms ( roomsVector, n5 + 1, right );
	}

	private static void swap ( Vector vector, int n2, int n3 )
	{
		Object elementAt = vector.elementAt ( n3 );
		vector.setElementAt ( vector.elementAt ( n2 ), n3 );
		vector.setElementAt ( elementAt, n2 );
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("sb");
		ResourceLoader2.openGroup ("/main");
		statImage = ResourceLoader2.loadImage ("stat");
		roomImage = ResourceLoader2.loadImage ("room");
		ResourceLoader2.release ();
	}

	public static void staticSuperCleaningRoutine ()
	{
		// Drops the singleton, both images and the shared menu item, so the next getInstance
		// builds a new screen.
		instance = null;
		statImage = null;
		roomImage = null;
		friendsItem = null;
	}
}
