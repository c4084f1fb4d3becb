package processing

/**
 * The processing repository that the app module binds as a singleton; no caller reads members of
 * it.
 */
class ProcessingRepository
