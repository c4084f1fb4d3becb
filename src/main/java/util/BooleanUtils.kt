/*
 * Null-tolerant boolean helpers that all read null as false.
 */
@file:JvmName("BooleanUtils")

package util

/**
 * A nullable flag read as a plain boolean: only `true` counts as set. The recovered callers use
 * both the property and the call form, from Kotlin and from Java.
 */
val Boolean?.isTrue: Boolean
    /**
     * The JvmName keeps this getter from clashing on the JVM with the isTrue() function below.
     */
    @JvmName("isTrueValue") get() = this == true

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.orFalse(): Boolean = this ?: false
