package json

/**
 * The app-wide serializer that the app module binds (AppModuleHolder.serializer); no caller
 * reads members of it.
 */
class JsonSerializer
