package app.common

/** True only for a non-null true; null counts as false. */
fun Boolean?.asTrue(): Boolean = this == true
