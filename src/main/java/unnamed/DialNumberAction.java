/*
 * Places a phone call by sending a "tel:" URI through the MIDlet's platformRequest, then shows a
 * stored screen if asked to.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

class DialNumberAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("aj");
    }

    DialNumberAction(String s, boolean flag, Displayable displayable)
    {
        phone = s;
        returnToScreen = flag;
        target = displayable;
    }

    public void execute()
    {
        try
        {
            AppController.closeDialog();

            // platformRequest returns true when the MIDlet must exit before the request can be
            // served, so the app ends itself. For example, phone "123" gives "tel:123".
            if(OlaMEMIDlet.instance.platformRequest(new StringBuffer("tel:").append(phone).toString()))
                OlaMEMIDlet.instance.notifyDestroyed();
        }
        catch(Throwable throwable)
        {
            // Any failure closes the dialog again and shows the call-failed message in its place.
            AppController.closeDialog();
            AppController.showMessage(Strings.getInstance().callFailed);
        }
        // This runs after both success and failure, even after notifyDestroyed has been called.
        if(returnToScreen)
            OlaMEMIDlet.display.setCurrent(target);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("aj");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private final String phone;
    private final boolean returnToScreen;
    private final Displayable target;
}
