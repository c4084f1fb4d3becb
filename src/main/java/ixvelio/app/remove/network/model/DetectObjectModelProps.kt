package ixvelio.app.remove.network.model

/** The mask id, or an empty string when the server sent none (property form of getRequiredMaskId). */
val DetectObjectModel.requiredMaskId: String get() = getRequiredMaskId()

/** Whether the object type is a person (property form of isPerson()). */
val DetectObjectModel.isPerson: Boolean get() = isPerson()
