// Stand-in for the measurement SDK's upload controller (zznv), under the name the copied code uses.
package app.measurement;

public class UploadController {
    public final Object owner;
    public final Uploader uploader = new Uploader();

    public UploadController(Object owner) {
        this.owner = owner;
    }

    public void checkState() {
        if (owner == null) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public static class Uploader {
        public int uploadsStarted;

        public void startUpload() {
            uploadsStarted++;
        }
    }
}
