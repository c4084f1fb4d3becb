// Stands in for kotlinx.coroutines.internal.Symbol (internal in the library): a named marker
// object compared by identity.
package app.threadcontext

class Marker(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
