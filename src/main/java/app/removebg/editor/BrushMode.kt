/*
 * ERASE has ordinal 0 and RESTORE has ordinal 1, so any position-based mapping to tabs depends on
 * this order.
 */
package app.removebg.editor

/**
 * What a brush stroke does to the mask; the order matches the editor's tabs (erase first).
 */
enum class BrushMode {
    ERASE,
    RESTORE,
}
