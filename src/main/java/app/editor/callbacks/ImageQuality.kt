/*
 * For an image whose longest side is 1500, NORMAL (threshold 0) and HIGH (1200) are offered, but
 * BEST (1920) is not.
 */
package app.editor.callbacks

/**
 * The save tiers of the Remove Object editor. maxSize is the longest side a save at this tier may
 * have; a tier is offered only when the image's longest side is above its threshold, which is the
 * size of the tier below it.
 */
enum class ImageQuality(val maxSize: Int, val threshold: Int) {
    NORMAL(1200, 0),
    HIGH(1920, 1200),
    BEST(3000, 1920)
}
