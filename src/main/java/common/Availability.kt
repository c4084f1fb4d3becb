package common

/** A remote-config switch that is missing counts as off. */
fun isAvailable(value: Boolean?): Boolean = value == true
