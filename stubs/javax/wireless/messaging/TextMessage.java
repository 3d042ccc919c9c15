// Stand-in for the phone's SMS API (javax.wireless.messaging), which MicroEmulator lacks.
package javax.wireless.messaging;

public interface TextMessage extends Message {

    String getPayloadText();

    void setPayloadText(String text);
}
