// Stand-in for Tag Manager's container loader state (tagmanager-v4-impl), under the name the copied code uses.
package app.core;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class ContainerHolder {
    public final Object lock = new Object();
    public final Queue<Object> pendingTasks = new ArrayDeque<>();
    public Executor executor;
    public int state = 1;
    public boolean pendingReload;
    public String containerId;
    public String containerPath;
    public PreviewManager previewManager = new PreviewManager();
    public PreviewService previewService = new PreviewService();

    public ContainerHolder(Executor executor) {
        this.executor = executor;
    }

    public Pair<String, String> getContainerInfo(Object unused) {
        return Pair.create(containerId, containerPath);
    }

    public void load(Object unused) {
        synchronized (lock) {
            if (state == 1) {
                state = 2;
            }
        }
    }

    public static class PreviewManager {
        public String containerId;
        public Uri previewUri;

        public boolean setPreviewUri(String containerId, Uri uri) {
            if (containerId == null || uri == null) {
                return false;
            }
            this.containerId = containerId;
            this.previewUri = uri;
            return true;
        }
    }
}
