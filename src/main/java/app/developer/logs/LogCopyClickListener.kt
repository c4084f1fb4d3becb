/*
 * When the menu item is clicked, copies the in-memory log buffer to the clipboard as plain text,
 * labels the clip with the app name and a fixed version number, then confirms with a toast.
 */
package app.developer.logs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.Toast
import app.remove.ui.MemoryLogTree
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.developer.DeveloperActivity

class LogCopyClickListener(private val activity: DeveloperActivity) :
    MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // One log entry per line, from a snapshot of the buffer, which other threads may be
        // appending to.
        val logsAsString = synchronized(MemoryLogTree.buffer) { MemoryLogTree.buffer.toList() }
            .joinToString(separator = "\n")
        // The clip label is filled with the app name and the hard-coded 164 passed below.
        val s1 = "%s - version: %s"
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                s1.format(activity.getString(R.string.app_name), 164),
                logsAsString
            )
        )
        Toast.makeText(activity, "Logs were copied to the clipboard", Toast.LENGTH_SHORT).show()
        // Returning true marks the click as handled.
        return true
    }
}
