/*
 * Handles commands on a chat screen's message form. A send command with non-empty text shows a
 * "sending" alert and issues a request that carries the text, the user id and the contact's id,
 * with separate success and error actions. Empty text gets an error alert, and any other command
 * returns to the chat screen.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

class SendFormListener
  implements CommandListener
{
  SendFormListener( ChatScreen screen, TextField field, Form form )
  {
    owner = screen;
    tf = field;
    f = form;
  }

  public void commandAction( Command c, Displayable d )
  {
    // If CalraRel's preview reports the command as handled, none of the handling below runs.
    if( CalraRel.previewCommandAction(this,c,d) )
      return;
    // Commands are told apart by label text, so these labels must match the Strings values.
    if( c.getLabel().equals(Strings.getInstance().sendLabel) )
    {
      String text = tf.getString();
      if( text != null && text.length() > 0 )
      {
        Alert al = new Alert( Strings.getInstance().alertTitle );
        al.setString( Strings.getInstance().sendingMessage );
        al.setType( AlertType.INFO );
        // A timeout of -2 is Alert.FOREVER, so the alert stays up until it is dismissed or
        // replaced.
        al.setTimeout(-2);
        OlaMEMIDlet.display.setCurrent(al);
        AppController.sendRequest(new StringBuffer("olam 39 4 ").append(text).append(" 7 ").append(AppController.userId).append(" 24 ").append(ChatScreen.getContact(owner).id).toString(), String.valueOf(8231), new SendSuccessAction(this), new SendErrorAction(this,f));
      }
      else
      {
        Alert al = new Alert( Strings.getInstance().alertTitle );
        al.setString( Strings.getInstance().emptyFieldError );
        al.setType( AlertType.ERROR );
        // Passing the form as the next displayable returns the user to it once the alert closes.
        OlaMEMIDlet.display.setCurrent(al,f);
      }
    }
    else
    {
      OlaMEMIDlet.display.setCurrent(owner);
    }
  }

  static ChatScreen getOwner( SendFormListener listener )
  {
    return listener.owner;
  }

  final ChatScreen owner;
  private final TextField tf;
  private final Form f;

  static 
  {
    CalraRel.classLoaded("sd");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("sd");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
