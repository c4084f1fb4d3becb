/*
 * Builds the Epoxy model list for the background picker strip from the current background type and
 * selection. Setting backgroundType, selectedItemId or callbacks schedules a rebuild. buildModels
 * then emits colour or photo items, each preceded by a spacer, with an optional leading picker
 * item. Clicks are forwarded to whichever Callbacks implementation is set when the click happens.
 * The companion functions give static entry points that forward clicks the same way.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import app.photo.AddColorItemViewModel_ as AddColorItemViewModel
import app.photo.AddPhotoItemViewLargeModel_ as AddPhotoItemViewLargeModel
import app.photo.AddPhotoItemViewModel_ as AddPhotoItemViewModel
import app.photo.BackgroundItem as BackgroundType
import app.photo.ColorItemViewModel
import app.photo.PhotoItemViewModel
import app.photo.Space8dpViewModel
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BackgroundSelectionController : EpoxyController() {

    /**
     * Each of these three properties triggers requestModelBuild after every assignment, even when
     * the new value equals the old one.
     */
    var backgroundType by BackgroundTypeProperty(null)
    var selectedItemId by SelectedItemIdProperty(null)
    var callbacks by CallbacksProperty(null)

    override fun buildModels() {
        // The local copy lets the when smart-cast the delegated property. A null type builds an
        // empty list.
        when(val type = backgroundType) {
            is BackgroundType.Color -> buildColorModels(type)
            is BackgroundType.Photo -> buildPhotoModels(type)
            null -> {}
        }
    }

    private fun buildColorModels(colorItem: BackgroundType.Color) {
        val colors = colorItem.colors

        // With no colours nothing is emitted, not even the colour-picker item.
        if (colors.isEmpty()) return

        AddColorItemViewModel()
            .id("color_picker_item")
            .onClick(View.OnClickListener { callbacks?.onColorPickerClick() })
            .addTo(this)

        // Ids are derived from the colour string, so a colour listed twice yields two models with
        // the same id.
        for (color in colors) {
            Space8dpViewModel()
                .id("space_$color")
                .addTo(this)

            // An item is selected only when its colour string equals selectedItemId exactly, so
            // another spelling of the same colour does not match.
            ColorItemViewModel()
                .id(color)
                .selected(color == selectedItemId)
                .color(color)
                .colorType(colorItem)
                .onClick { model, _, _, _ -> callbacks?.onColorSelected(model.colorType(), color) }
                .addTo(this)
        }
    }

    private fun buildPhotoModels(photoItem: BackgroundType.Photo) {
        // The picker appears only for local photos: the large variant when there are no
        // backgrounds yet, the compact one otherwise.
        if (photoItem.isLocalPhoto) {
            if (photoItem.backgrounds.isEmpty()) {
                AddPhotoItemViewLargeModel()
                    .id("photo_picker_item_large")
                    .onClick(View.OnClickListener { callbacks?.onPhotoPickerClick() })
                    .addTo(this)
            } else {
                AddPhotoItemViewModel()
                    .id("photo_picker_item")
                    .onClick(View.OnClickListener { callbacks?.onPhotoPickerClick() })
                    .addTo(this)
            }
        }

        for (background in photoItem.backgrounds) {
            val url = background.url
            // A missing thumbnail URL becomes an empty string. A missing url also becomes empty
            // for photoUrl, while the ids use it as it is.
            val thumbnailUrl = background.thumbnailUrl ?: ""

            Space8dpViewModel()
                .id("space_$url")
                .addTo(this)

            PhotoItemViewModel()
                .id(url)
                .selected(selectedItemId == url)
                .photoUrl(url ?: "")
                .thumbnailUrl(thumbnailUrl)
                .photoType(photoItem)
                .onClick { model, _, _, _ -> callbacks?.onPhotoSelected(model.photoType(), model.photoUrl()) }
                .addTo(this)
        }
    }

    private fun getSelectedPosition(
        backgroundType: BackgroundType,
        selectedItemId: String
    ): Int? {
        val position = when(backgroundType) {
            is BackgroundType.Color -> backgroundType.colors.indexOf(selectedItemId)
            is BackgroundType.Photo -> backgroundType.backgrounds.indexOfFirst {  it.url == selectedItemId }
            else -> -1
        }
        // Every item is preceded by a spacer model, after the leading picker model.
        return if (position != -1) (position + 1) * 2 else null
    }

    /**
     * Implemented by the host to react to picker and item clicks. Its methods are called from this
     * controller's click listeners and companion functions.
     */
    interface Callbacks {
        fun onColorPickerClick()
        fun onColorSelected(colorType: BackgroundType.Color, selectedColor: String)
        fun onPhotoPickerClick()
        fun onPhotoSelected(photoType: BackgroundType.Photo, selectedPhotoUrl: String)
    }

    /**
     * Declared inner so that afterChange can reach the enclosing controller's requestModelBuild.
     * The same applies to the two property classes below.
     */
    inner class BackgroundTypeProperty(initialValue: BackgroundType?) : ObservableProperty<BackgroundType?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: BackgroundType?, newValue: BackgroundType?) {
            requestModelBuild()
        }
    }

    inner class SelectedItemIdProperty(initialValue: String?) : ObservableProperty<String?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            requestModelBuild()
        }
    }

    inner class CallbacksProperty(initialValue: Callbacks?) : ObservableProperty<Callbacks?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Callbacks?, newValue: Callbacks?) {
            requestModelBuild()
        }
    }
    companion object {
        /** Click on the colour-picker item: asks the callbacks to open the colour picker. */
        @JvmStatic
        fun showColorPicker(controller: BackgroundSelectionController, view: View?) {
            controller.callbacks?.onColorPickerClick()
        }

        /** Click on an add-photo background item: asks the callbacks to pick a photo. */
        @JvmStatic
        fun onBackgroundClick(controller: BackgroundSelectionController, view: View?) {
            controller.callbacks?.onPhotoPickerClick()
        }

        /** Click on a colour item: hands the item's colour type and the colour to the callbacks. */
        @JvmStatic
        fun onColorItemClick(controller: BackgroundSelectionController, color: String, model: ColorItemViewModel,
                             holder: app.photo.ColorItemView?, view: View?, position: Int) {
            // Uses the colour type stored on the model rather than the controller's current
            // backgroundType.
            controller.callbacks?.onColorSelected(model.colorType(), color)
        }
    }
}
