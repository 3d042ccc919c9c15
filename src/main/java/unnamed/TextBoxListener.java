/*
 * Handles commands on a chat screen's text box by label: back returns to the chat, send passes
 * non-empty text and the contact's id to Storage, and copy and paste move text through the shared
 * AppController.clipboard.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

class TextBoxListener
  implements CommandListener
{
  TextBoxListener( ChatScreen screen, TextBox textBox )
  {
    owner = screen;
    btb = textBox;
  }

  public void commandAction( Command c, Displayable d )
  {
    // CalraRel may take the command first; if it does, nothing else runs.
    if( CalraRel.previewCommandAction(this,c,d) )
      return;
    // A command whose label matches none of the four does nothing.
    if( c.getLabel().equals(Strings.getInstance().backLabel) )
    {
      OlaMEMIDlet.display.setCurrent(owner);
    }
    else if( c.getLabel().equals(Strings.getInstance().sendLabel) )
    {
      String s = btb.getString();
      if( s != null && s.length() > 0 )
      {
        // The confirmation alert is shown before sendText is called, and it returns to the chat
        // screen rather than to the text box.
        Alert alert = new Alert( Strings.getInstance().alertTitle );
        alert.setString( Strings.getInstance().sentMessage );
        alert.setType( AlertType.INFO );
        OlaMEMIDlet.display.setCurrent( alert, owner );
        Storage.getInstance().sendText( s, ChatScreen.getContact(owner).id );
      }
      else
      {
        Alert alert = new Alert( Strings.getInstance().alertTitle );
        alert.setString( Strings.getInstance().emptyMessageError );
        alert.setType( AlertType.ERROR );
        // Empty input sends the user back to the text box after the error alert.
        OlaMEMIDlet.display.setCurrent(alert,btb);
      }
    }
    else if( c.getLabel().equals(Strings.getInstance().copyLabel) )
    {
      String s = btb.getString();
      if( s != null && s.length() > 0 )
      {
        // Copying empty text leaves the earlier clipboard contents in place.
        AppController.clipboard = s;
      }
    }
    else if( c.getLabel().equals(Strings.getInstance().pasteLabel) )
    {
      if( AppController.clipboard != null && AppController.clipboard.length() > 0 )
      {
        // Paste replaces the whole box content; with a max size of 100, a 150-character clipboard
        // is converted and then cut to its first 100 characters.
        if( AppController.clipboard.length() > btb.getMaxSize() )
        {
          String result = TextConverter.convert( AppController.clipboard ).substring( 0, btb.getMaxSize() );
          btb.setString(result);
        }
        else
        {
          btb.setString( TextConverter.convert( AppController.clipboard ) );
        }
      }
    }
  }

  final ChatScreen owner;
  private final TextBox btb;

  static 
  {
    CalraRel.classLoaded("sc");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("sc");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
