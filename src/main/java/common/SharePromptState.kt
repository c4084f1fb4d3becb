/*
 * A flag that lasts for the whole process. It starts false on each new process and is never saved.
 */
package common

/**
 * Whether the share prompt was already shown in this process.
 */
object SharePromptState {
    var shown: Boolean = false
}
