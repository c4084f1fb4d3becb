package ixvelio.app.remove.screen.removebg.editbackground

import ixvelio.app.remove.screen.picker.ImagePickerActivity

/**
 * The photo picker the edit-background screen opens for a background of the user's own
 * (FEATURE "remove_background", SHOULD_SEND_RESULT true): the image picker in result mode, which
 * hands the picked image's uri back to EditBackgroundFragment.imagePickerLauncher.
 */
class RemoveBackgroundImagePickerActivity : ImagePickerActivity()
