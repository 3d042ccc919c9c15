package calrarel;

import javax.microedition.midlet.MIDlet;

/** The MIDlets' superclass: the MIDP MIDlet itself. */
public abstract class FakeMIDlet extends MIDlet {
}
