/*
 * Lists the entries of MemoryLogTree's in-memory buffer on a text view and adds a toolbar menu
 * item whose listener copies the logs. The toolbar becomes the support action bar in onCreate. The
 * text is rebuilt on every onResume, so returning to the screen shows entries added meanwhile.
 */
package ixvelio.app.remove.screen.developer

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.developer.logs.LogCopyClickListener
import app.remove.ui.MemoryLogTree
import app.ui.actions.TutorialClickListener
import ixvelio.app.remove.R

/**
 * The developer screen: shows the in-memory log buffer, one entry per line, and offers a menu item
 * that copies it to the clipboard.
 */
class DeveloperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer)
        // The screen's theme has no action bar; the toolbar carries the title, back and the menu.
        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(TutorialClickListener(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // A snapshot of the buffer, which other threads may be appending to.
        ActivityCompat.requireViewById<TextView>(this, R.id.tvLogs).text = synchronized(MemoryLogTree.buffer) {
            MemoryLogTree.buffer.toList()
        }.joinToString(separator = "\n")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // SHOW_AS_ACTION_ALWAYS keeps the copy item on the toolbar instead of the overflow menu,
        // and returning true makes the menu show.
        menu.add(Menu.NONE, R.id.menuCopyLogs, Menu.NONE, R.string.developer_copy_logs)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener(LogCopyClickListener(this))
        return true
    }

    companion object {
        // Read by the shared click listeners before casting their target to this screen.
        @JvmField
        val INIT_MARKER = 0
    }
}
