/*
 * Delayed task that, when run, checks its upload controller's state, logs the start, then tells
 * the controller's uploader to begin an upload.
 */
package app.measurement;

public final class UploadRunnable extends DelayedRunnable {
    public final UploadController uploadController;

    public UploadRunnable(UploadController uploadController, ServiceProvider serviceProvider) {
        super(serviceProvider);
        this.uploadController = uploadController;
    }

    @Override
    public final void run() {
        UploadController uploadController = this.uploadController;
        uploadController.checkState();
        ((AnalyticsService) uploadController.owner).getLogger().debugLog.log("Starting upload from DelayedRunnable");
        uploadController.uploader.startUpload();
    }
}
