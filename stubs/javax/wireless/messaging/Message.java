// Stand-in for the phone's SMS API (javax.wireless.messaging), which MicroEmulator lacks.
package javax.wireless.messaging;

public interface Message {

    String getAddress();

    void setAddress(String address);
}
