package calrarel.io;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

/** Hands each call on to the MIDP Connector. */
public final class FakeConnector {

    private FakeConnector() {
    }

    public static Connection open(String name) throws IOException {
        return Connector.open(name);
    }

    public static Connection open(String name, int mode) throws IOException {
        return Connector.open(name, mode);
    }
}
