package helper

/**
 * A collaborator an EditBackgroundView can be given (its helper property); the view keeps it for
 * its owner and calls nothing on it.
 */
interface Helper
