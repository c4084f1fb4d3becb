/*
 * Turns the ratio list and the selected ratio into one Epoxy model per ratio; each setter that
 * changes either one asks for a rebuild.
 */
package ixvelio.app.remove.screen.removebg.crop

import app.crop.CropRatio
import app.crop.RatioItemViewModel
import com.airbnb.epoxy.EpoxyController

/**
 * The row of crop ratios; the selected one is highlighted and a tap selects it and reports it.
 */
class RatioEpoxyController : EpoxyController() {

    interface Callbacks {
        fun onRatioSelected(cropRatio: CropRatio)
    }

    private var callbacks: Callbacks? = null
    private var ratios: List<CropRatio> = emptyList()

    var selectedRatio: CropRatio? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
        requestModelBuild()
    }

    fun setRatios(ratios: List<CropRatio>) {
        if (this.ratios == ratios) return
        this.ratios = ratios
        requestModelBuild()
    }

    override fun buildModels() {
        ratios.forEachIndexed { index, ratio ->
            val model = RatioItemViewModel()
            // Ids come from the position, so the model at an index keeps its id even when the
            // ratio there changes.
            model.id("ratio_$index")
            model.setRatio(ratio)
            model.setItemSelected(ratio == selectedRatio)
            model.setClickListener {
                // The selection is set first, which rebuilds the highlight before the callback
                // hears of it. The callback also runs when the tapped ratio was already selected.
                selectedRatio = ratio
                callbacks?.onRatioSelected(ratio)
            }
            model.addTo(this)
        }
    }
}
