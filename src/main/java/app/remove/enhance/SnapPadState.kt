package app.remove.enhance

/**
 * One view of the compare pad: snapId -1 is the whole image before enhancing, -2 the whole image
 * after enhancing, and any id of 0 or more the face with that id.
 */
data class SnapPadState(val snapId: Int)
