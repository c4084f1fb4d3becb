/*
 * A bare started service with no work of its own: it only logs its start and its task removal, and
 * it ends itself when the task goes.
 */
package ixvelio.app.remove.util

import android.app.Service
import android.content.Intent
import android.os.IBinder
import timber.log.Timber

/**
 * The keep-alive service the splash starts on first launches: a started, unbound service that logs
 * its start and stops itself when the app's task is removed.
 */
class AliveMonitorService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag("LogService").d("alive monitor started")
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed until something starts it again.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Timber.tag("LogService").d("app task removed")
        stopSelf()
    }
}
