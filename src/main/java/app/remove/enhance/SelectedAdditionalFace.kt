/*
 * Wraps one face of the enhance view model and derives two values from it on every read: whether
 * it is already enhanced, and the pad view keyed by its faceId.
 */
package app.remove.enhance

/**
 * The face tile selected in the enhance screen's face list. A face without alternative models is
 * already shown in its enhanced form, so there is nothing to swap for it.
 */
class SelectedAdditionalFace(val face: EnhanceImageViewModel.Face) {
    val isEnhanced: Boolean
        get() = !face.selectable

    val snapPadState: SnapPadState
        get() = SnapPadState(snapId = face.faceId)
}
