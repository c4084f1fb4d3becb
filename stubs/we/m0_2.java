// Stand-in for Firebase In-App Messaging's InAppMessageStreamManager under its R8 name we.m0_2
// (library not on the classpath): k is the test-device helper (b = device is in test mode), d the
// clock.
package we;

public class m0_2 {
    public static class TestDeviceState {
        public boolean b;
    }

    public interface Clock {
        long now();
    }

    public TestDeviceState k;
    public Clock d;
}
