/*
 * Runs an object-removal image editor: it loads the temp image, asks the server to detect objects
 * or suggest one-touch removals, and sends erase requests. Each erase request builds on the mask
 * of the previous result and adds brush strokes and chosen object masks. Each erase response is
 * pushed onto an undo stack, and the erased mask ids are collected. The UI observes the results
 * through flows: one-shot screen events, detected objects, removed ids, the shown bitmap and the
 * one-touch panel state. The first scan or erase uploads the image, and later calls send only the
 * sessionId the server returned. Saving either decodes the latest edit directly, or composes a
 * chosen quality tier locally or through the server, falling back to local composition when the
 * server path fails.
 */
package app.editor.callbacks

import state.ErrorDetail
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.viewModelScope
import apiclient.ApiService
import apiclient.safeApiCallRetriable
import app.base.BaseViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import common.decodeBase64Image
import app.model.SaveImageResult
import imaging.ImageCropper
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponseV5
import ixvelio.app.remove.network.model.MaskObject
import ixvelio.app.remove.network.model.SaveLargeImageModel
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.repository.SubscriptionRepository
import app.billing.subscription.ImageStore
import app.billing.subscription.RemoteConfigRepository
import utils.FileUriUtils

/**
 * All network and image work runs in viewModelScope on Dispatchers.Default, so the fields and the
 * two Stack histories below are read and written from background coroutines as well as from the
 * screen.
 */
class RemoveObjectViewModel(
    override val bitmapHandler: ImageStore,
    override val subscriptionRepository: SubscriptionRepository,
    val context: Context,
    val call: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * Log tag passed to every AppLogger call in this class.
     */
    val tag = "RemoveObjectViewModel"
    // image id send to server
    var imageId = ""
    // sessionId send to api for processing instead of for image
    var sessionId: String = ""

    // bitmap loaded from the temp image
    var originalBitmap: Bitmap? = null
    /**
     * The bitmap most recently handed to saveToGallery by any save path; the server path sets it
     * to the decoded large image.
     */
    var bitmapToSave: Bitmap? = null
    /**
     * Longest side of the loaded image, taken from bitmapHandler.size; it stays 0 until
     * loadInitialBitmap's coroutine runs, which availableQualities uses as its not-yet-loaded
     * test.
     */
    var maxImageSize: Int = 0
    // true when there are edits not yet saved
    val canSave get() = editHistory.isNotEmpty() && !saved
    /**
     * Read by canRevert; true from the first pushed erase response until the stack is emptied.
     */
    val hasEdits: Boolean get() = editHistory.isNotEmpty()
    // Edit flags that picking a new image clears (PickupNewImageContinuation).
    var hasPendingEdit = false
    var isDirty = false
    // If first event, send analytic with param {session_id} custom event
    private var firstTimeProcessed = false
        set(value) {
            // Logs only on the false-to-true transition, so the event fires at most once per view
            // model instance; later assignments just store the value.
            if (!field && value) {
                val bS = Bundle().apply {
                    putString("session_id", sessionId)
                }
                Firebase.analytics.logEvent("FIRST_TIME_PROCESSED_IMAGE", bS)
            }
            field = value
        }
    /**
     * Set when a full AI scan succeeds, cleared by reset, and exposed as objectsDetected.
     */
    private var scanned = false
    /**
     * Set when a one-touch scan succeeds, cleared by reset, and exposed through isOneTouchScanned.
     */
    private var oneTouchScanned = false
    /**
     * Written only through updateFirstTimeClickSave; the setter logs its event once, on the first
     * change to true.
     */
    private var firstTimeClickSave = false
        set(value) {
            if (!field && value) {
                val bS = Bundle().apply {
                    putString("session_id", sessionId)
                }
                Firebase.analytics.logEvent("FIRST_TIME_CLICK_SAVE", bS)
            }
            field = value
        }
    /**
     * Set by each save path that reaches its end, so the success event is logged once per view
     * model instance.
     */
    private var firstTimeSaved = false
        set(value) {
            if (!field && value) {
                val bS = Bundle().apply {
                    putString("session_id", sessionId)
                }
                Firebase.analytics.logEvent("FIRST_TIME_SAVED_SUCCESSFULLY", bS)
            }
            field = value
        }
    /**
     * The ErrorDetail handed to emitError with a code, naming which operation failed; SaveImage
     * also carries the quality tier that was being saved.
     */
    sealed class SaveAction : ErrorDetail {
        object ScanFailed : SaveAction()
        object EraseFailed : SaveAction()
        object OneTouchScanFailed : SaveAction()
        object OneTouchEraseFailed : SaveAction()
        data class SaveImage(val quality: ImageQuality) : SaveAction()
    }

    /**
     * Backs canSave together with the edit history.
     */
    private var saved = false
    var savedImageUri: SaveImageResult? = null
    /**
     * After one successful server save, later server saves skip attaching the original image file
     * and send only the preview, the mask and the sessionId.
     */
    private var largeImageSaved = false
    /**
     * Every mask id erased so far, across all edits, including duplicates; it is emitted as a set
     * and used by eraseWithOneTouch to leave out objects that are already removed.
     */
    private var removedIds: MutableList<String> = mutableListOf()
    /**
     * Backing field for currentJob.
     */
    private var pendingJob: Job? = null
    // The undo job ActionClickListener3 launches; a new undo cancels the one still running.
    var currentJob: Job?
        get() = pendingJob
        set(value) { pendingJob = value }
    // edit history for undo/redo
    private val editHistory = Stack<EraseObjectResponseV5>()
    /**
     * Cleared after each successful erase, so redo can only replay steps undone since the last new
     * edit.
     */
    private val redoHistory = Stack<EraseObjectResponseV5>()
    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the event, and an event emitted with no collector is dropped.
     */
    private val screenStateFlow = MutableSharedFlow<app.ScreenState>()
    val screenState: SharedFlow<app.ScreenState> = screenStateFlow.asSharedFlow()

    /**
     * null means no AI scan result is present, which is the state reset restores; otherwise it
     * holds the last scan's objects sorted by box area, and erase picks selected objects from it.
     */
    private val detectedObjectsFlow = MutableStateFlow<List<DetectObjectModel>?>(null)
    val detectedObjects: StateFlow<List<DetectObjectModel>?> = detectedObjectsFlow

    /**
     * Despite its name, this carries the set of removed mask ids, emitted by updateEraseRespond
     * after each erase.
     */
    private val selectedIdsFlow = MutableSharedFlow<Set<String>>()
    val selectedIds: SharedFlow<Set<String>> = selectedIdsFlow.asSharedFlow()
    private val bitmapFlow = MutableStateFlow<Bitmap?>(null)
    val bitmapFlowReadOnly: StateFlow<Bitmap?> = bitmapFlow.asStateFlow()
    /**
     * Set to true on each erase response; these view-model methods never set it back to false.
     */
    private val editAppliedFlow = MutableStateFlow(false)
    val editApplied: StateFlow<Boolean> = editAppliedFlow.asStateFlow()

    /**
     * One-touch panel state; its event field is set to 1 when a one-touch scan starts and to other
     * codes by the outcomes of the scan and the erase below.
     */
    private val uiStateFlow = MutableStateFlow(OneTouchUiState())
    /**
     * Assigned only inside loadInitialBitmap's coroutine, so reading it earlier throws;
     * availableQualities checks maxImageSize before touching it.
     */
    lateinit var imageQualities: List<ImageQuality>

    // The edit state as the editor screen and its continuations (undo, redo, revert, new image)
    // reach it: the undo and redo stacks, the applied flag, the shown bitmap, the removed mask ids
    // and their flow, and the one-touch panel state.
    val redoStack: Stack<EraseObjectResponseV5> get() = redoHistory
    /**
     * These getters return the same mutable objects, not copies, so pushes, pops and emits made
     * through them change this view model's own history and flows.
     */
    val editStack: Stack<EraseObjectResponseV5> get() = editHistory
    val editAppliedState: MutableStateFlow<Boolean> get() = editAppliedFlow
    val bitmapState: MutableStateFlow<Bitmap?> get() = bitmapFlow
    val removedMaskIds: MutableList<String> get() = removedIds
    val removedIdsFlow: MutableSharedFlow<Set<String>> get() = selectedIdsFlow
    val oneTouchState: MutableStateFlow<OneTouchUiState> get() = uiStateFlow
    val uiState: StateFlow<OneTouchUiState> get() = uiStateFlow.asStateFlow()

    // Read by the editor's observers: the remove button state (set by the screen from the pad's
    // selection), the removed mask ids, the shown bitmap and the image being edited.
    val enabled = MutableStateFlow(false)
    /**
     * Plain aliases of the read-only flows above, for observers that use these names.
     */
    val maskIds: SharedFlow<Set<String>> get() = selectedIds
    val bitmap: StateFlow<Bitmap?> get() = bitmapFlowReadOnly
    /**
     * Resolved on each read from the image store, so it follows whatever temp image the store
     * currently points at.
     */
    val imagePath: String get() = bitmapHandler.getTempImagePath()
    val objectsDetected: Boolean get() = scanned
    fun isOneTouchScanned(): Boolean = oneTouchScanned

    /**
     * Forgets the scan results of the previous image: detected objects, one-touch suggestions and
     * the scanned flags, so the next image is scanned again.
     */
    fun reset() {
        // sessionId, imageId, the edit stacks and removedIds are left untouched here; only the
        // scan-related state goes back to its initial values.
        detectedObjectsFlow.value = null
        uiStateFlow.value = OneTouchUiState()
        scanned = false
        oneTouchScanned = false
        enabled.value = false
    }

    /**
     * Builds the upload from the current shown bitmap as the JPEG preview, the original image
     * (only until one server save has succeeded) and the latest edit's mask. It then asks the
     * server for the large result; an error result or an undecodable image falls back to
     * saveImageFromLocal with the same quality.
     */
    private suspend fun saveImageFromServer(quality: ImageQuality) {
        val params = SaveLargeImageModel().apply {
            setPreviewImageFile(
                bitmapHandler.saveBitmapToFile(
                    bitmapFlow.value!!,
                    "preview_image_to_save",
                    Bitmap.CompressFormat.JPEG
                ))
            if (!largeImageSaved) {
                // For HIGH, the large temp image is loaded, scaled to quality.maxSize, compressed
                // as JPEG at quality 90 and written out as Base64 text; every other tier sends the
                // large temp file unchanged.
                if (quality == ImageQuality.HIGH) {
                    var _bitmap: Bitmap? = bitmapHandler.loadBitmap(bitmapHandler.getLargeTempImagePath())
                    _bitmap = bitmapHandler.scaleToMaxSize(_bitmap, quality.maxSize)
                    val stream = ByteArrayOutputStream()
                    _bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    val byteArray = stream.toByteArray()
                    val base64String = Base64.encodeToString(byteArray, Base64.DEFAULT)
                    setOriginalImageFile(bitmapHandler.writeBase64ToFile(base64String, "HIGH_QUALITY_IMAGE"))
                } else {
                    setOriginalImageFile(File(bitmapHandler.getLargeTempImagePath()))
                }
            }
            // Only the top of the undo stack matters, because each erase response's mask already
            // builds on the previous one's.
            if (editHistory.isNotEmpty()) {
                val lastEdit = editHistory.peek()
                if (lastEdit?.editedImage?.mask != null) setPreviewMask(
                    bitmapHandler.writeBase64ToFile(
                        lastEdit.editedImage?.mask.orEmpty(),
                        "preview_mask_to_save"
                    ))
            }
            setSessionId(this@RemoveObjectViewModel.sessionId)
        }
        val data = safeApiCallRetriable {
            call.saveLargeImage(params.sessionId, params.originalImage, params.previewImage, params.maskBase)
        }
        // safeApiCallRetriable wraps the call into a CustomResult, so failures arrive as the Error
        // branch rather than as exceptions here.
        when (data) {
            is CustomResult.Error -> {
                saveImageFromLocal(quality)
                return
            }
            is CustomResult.Success -> {
                // Set before the response is decoded, so a later server save skips the original
                // image even if this response falls back to local saving.
                largeImageSaved = true
                // A missing largeImageToSave field yields null and takes the local fallback below.
                val largeBitmap = data.data.largeImageToSave?.let { decodeBase64Image(it, context) }
                if (largeBitmap == null) {
                    saveImageFromLocal(quality)
                    return
                } else {
                    bitmapToSave = largeBitmap
                    // save to gallery
                    savedImageUri =
                        bitmapHandler.saveToGallery(bitmapToSave!!, context.getString(R.string.app_name))

                    if (savedImageUri == null) {
                        emitError(1400, SaveAction.SaveImage(quality))
                    }
                }

                emitScreenState(app.ScreenState.HideSavingImage)
                emitScreenState(app.ScreenState.SaveDone)
                saved = true
                if (!firstTimeSaved) {
                    firstTimeSaved = true
                }
            }
        }
    }

    /**
     * Composes the saved image from two sources: the shown edited preview supplies only the pixels
     * covered by the latest edit's mask, and the large original fills everything else. Both are
     * brought to a target size derived from the image's aspect ratio and the tier's size cap.
     */
    suspend fun saveImageFromLocal(quality: ImageQuality) {
        val resultBitmap = if (editHistory.isEmpty()) null else editHistory.peek().editedImage?.mask
        // Only HIGH caps the size; NORMAL and BEST use Int.MAX_VALUE, which leaves the full image
        // size in place.
        val maxSize = if (quality == ImageQuality.HIGH) quality.maxSize else Int.MAX_VALUE
        val imageSize = bitmapHandler.size
        val aspectRatio = imageSize.first.toFloat() / imageSize.second.toFloat()
        // The longer side is capped and the shorter side follows the ratio. For example, 4000x3000
        // with a cap of 2048 gives ratio 1.333 and a target of 2048x1536. A square image takes the
        // else branch, and both sides become min(side, cap).
        val (targetWidth, targetHeight) = if (aspectRatio > 1) {
            val width = minOf(imageSize.first, maxSize)
            width to (width / aspectRatio).toInt()
        } else {
            val height = minOf(imageSize.second, maxSize)
            (height * aspectRatio).toInt() to height
        }

        val tempBitmap = bitmapHandler.loadBitmap(bitmapHandler.getLargeTempImagePath())
        val process = bitmapHandler.scaleToMaxSize(tempBitmap, maxSize)

        // Without a shown bitmap the function returns before saving or emitting any screen state.
        val mutableHighRegBitmap = bitmapFlow.value?.copy(Bitmap.Config.ARGB_8888, true)
            ?: return
        val mutableHighRegBitmapScale = Bitmap.createScaledBitmap(
            mutableHighRegBitmap, targetWidth, targetHeight, true
        )
        val canvas = android.graphics.Canvas(mutableHighRegBitmapScale)

        val paint = android.graphics.Paint()
        // DST_IN keeps the destination only where the mask has alpha, multiplying the preview's
        // alpha by the mask's, so unmasked areas become transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        val mask = decodeBase64Image(resultBitmap.orEmpty(), context)
        val bitmap = Bitmap.createScaledBitmap(mask, targetWidth, targetHeight, true)

        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        // DST_OVER draws the original behind the remaining pixels, so it shows only where the
        // previous step left transparency.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        canvas.drawBitmap(process!!, 0f, 0f, paint)
        bitmapToSave = mutableHighRegBitmapScale
        savedImageUri =
            bitmapHandler.saveToGallery(bitmapToSave!!, context.getString(R.string.app_name))

        if (savedImageUri == null) {
            emitError(1400, SaveAction.SaveImage(quality))
        }
        emitScreenState(app.ScreenState.HideSavingImage)
        emitScreenState(app.ScreenState.SaveDone)
        saved = true
        if (!firstTimeSaved) {
            firstTimeSaved = true
        }
    }

    /**
     * This is the quick save: with no edits it writes the loaded original, otherwise it decodes
     * the latest edit's full image; no server call and no rescaling take place.
     */
    fun saveImageToGallery() {
        sendSaveClickEvent()
        viewModelScope.launch(Dispatchers.Default) {
            emitScreenState(app.ScreenState.SavingImage)
            // try save to gallery without request to server.
            bitmapToSave = if (editHistory.isEmpty()) {
                originalBitmap
            } else {
                editHistory.peek().editedImage?.image?.let {
                    decodeBase64Image(it, context)
                }
            }
            if (bitmapToSave != null) {
                val appName = context.getString(R.string.app_name)
                savedImageUri = bitmapHandler.saveToGallery(bitmapToSave!!, appName)
            }

            // The error path returns before saved is set, so canSave stays true and the user can
            // try again.
            if (savedImageUri == null) {
                emitError(1400, SaveAction.SaveImage(ImageQuality.NORMAL))
                return@launch
            }

            saved = true
            emitScreenState(app.ScreenState.HideSavingImage)
            emitScreenState(app.ScreenState.SaveDone)

            if (!firstTimeSaved) {
                firstTimeSaved = true
            }
        }
    }

    /**
     * An auto save waits 100 ms before emitting SavingImage. A remote config switch then decides
     * between local composition and the server path, which itself falls back to local.
     */
    fun saveLargeImageToGallery(quality: ImageQuality, isAutoSave: Boolean = false) {
        sendSaveClickEvent()
        viewModelScope.launch(Dispatchers.Default) {
            if (isAutoSave) delay(100)
            emitScreenState(app.ScreenState.SavingImage)
            if (RemoteConfigRepository.instance.getSaveImageLocalEnable()) saveImageFromLocal(
                quality
            ) else saveImageFromServer(quality)
        }
    }

    /**
     * The Bundle is built inside apply, so the event logs both the session and image ids as they
     * stand when save is clicked.
     */
    private fun sendSaveClickEvent() {
        Bundle().apply {
            putString("session_id", sessionId)
            putString("image_id", imageId)
            Firebase.analytics.logEvent("EDITOR_CLICK_SAVE", this)
        }
    }

    /**
     * Suspends while the shared flow delivers the event, so callers resume only after collectors
     * have it.
     */
    suspend fun emitScreenState(screenState: app.ScreenState) {
        AppLogger.d(message = "emitScreenState state ${screenState.name}", tag = tag)
        screenStateFlow.emit(screenState)
    }

    /**
     * The first scan of an image uploads the temp file; once a sessionId exists only that id is
     * sent. On success the returned sessionId replaces the stored one, the objects are sorted and
     * given cropped thumbnails, and the list is published before the matching screen state.
     */
    fun startAIScan() {
        val startTime = System.currentTimeMillis().toDouble()
        viewModelScope.launch(Dispatchers.Default) {
            if (!FileUriUtils.isNetworkAvailable(context)) {
                emitScreenState(app.ScreenState.InternetError)
                return@launch
            }
            val params = ScanObjectModel().apply {
                if (this@RemoveObjectViewModel.sessionId.isEmpty()) {
                    setOriginalPreviewImage(bitmapHandler.getTempImageFile())
                } else {
                    setSessionId(this@RemoveObjectViewModel.sessionId)
                }
            }
            val result = safeApiCallRetriable {
                call.detectObjects(Locale.getDefault().language, params.sessionId, params.originalPreviewImage)
            }

            when (result) {
                is CustomResult.Error -> {
                    // A failed scan reports both an error and NoObjectDetected; scanned stays as
                    // it was.
                    emitError(result.errorCode, SaveAction.ScanFailed)
                    emitScreenState(app.ScreenState.NoObjectDetected)
                    return@launch
                }

                is CustomResult.Success -> {
                    scanned = true
                    if (!firstTimeProcessed) {
                        firstTimeProcessed = true
                    }
                    sessionId = result.data.sessionId
                    // if imageId is empty, use sessionId
                    if (imageId.isEmpty()) imageId = sessionId
                    // Ascending by box area, so smaller objects come first in the list.
                    val list = result.data.objects.sortedBy { it.boxArea }

                    for (obj in list) {
                        // If the original bitmap has not loaded, the objects keep no thumbnail
                        // rather than failing.
                        originalBitmap?.let {
                            obj.maskImageBase64 = ImageCropper.cropToBase64(
                                it, context, RectF(obj.box[0], obj.box[1], obj.box[2], obj.box[3])
                            )
                        }
                    }
                    detectedObjectsFlow.emit(list)
                    emitScreenState(if (list.isNotEmpty()) app.ScreenState.DetectedObject else app.ScreenState.NoObjectDetected)

                    val endTime = System.currentTimeMillis().toDouble()
                    // Seconds with one decimal, e.g. 2345 ms gives "2.3"; String.format uses the
                    // default locale, so the separator may be a comma.
                    val duration = String.format("%.1f", (endTime - startTime) / 1000.0)
                    Bundle().apply {
                        putString("session_id", sessionId)
                        putString("duration", duration)
                        Firebase.analytics.logEvent("EDITOR_SCAN_OBJECTS", this)
                    }
                }
            }
        }
    }

    /**
     * Mirrors startAIScan, but it drives uiStateFlow's event field instead of the detected objects
     * flow. It keeps only the objects whose mask id the server listed as suggested.
     */
    fun startOneTouchScan() {
        viewModelScope.launch(Dispatchers.Default) {
            if (!FileUriUtils.isNetworkAvailable(context)) {
                emitScreenState(app.ScreenState.InternetError)
                uiStateFlow.update {
                    it.copy(
                        event = 5
                    )
                }
                return@launch
            }
            uiStateFlow.update { it.copy(event = 1) }
            val params = ScanObjectModel().apply {
                if (this@RemoveObjectViewModel.sessionId.isEmpty()) {
                    setOriginalPreviewImage(bitmapHandler.getTempImageFile())
                } else {
                    setSessionId(this@RemoveObjectViewModel.sessionId)
                }
            }
            val result = safeApiCallRetriable {
                call.suggestOneTouch(params.sessionId, params.originalPreviewImage)
            }

            when (result) {
                is CustomResult.Success -> {
                    oneTouchScanned = true
                    sessionId = result.data.sessionId
                    // if imageId is empty, use sessionId
                    if (imageId.isEmpty()) imageId = sessionId
                    // If the server sends no suggestion ids this is null, the filter below drops
                    // every object, and the empty-list branch runs.
                    val suggestItem = result.data.suggestObjectIds?.toSet()
                    val list = result.data.objects
                        .filter { suggestItem?.contains(it.getRequiredMaskId()) == true }
                        .sortedBy { it.boxArea }

                    for (obj in list) {
                        originalBitmap?.let {
                            obj.maskImageBase64 = ImageCropper.cropToBase64(
                                it, context, RectF(obj.box[0], obj.box[1], obj.box[2], obj.box[3])
                            )
                        }
                    }

                    if (list.isEmpty()) uiStateFlow.update {
                        it.copy(
                            event = 2
                        )
                    }
                    else uiStateFlow.update {
                        // The suggested ids become the preselected ids, including any that matched
                        // no returned object.
                        it.copy(
                            event = 3,
                            objects = list,
                            oneTouchSelectedIds = suggestItem?.toList()
                        )
                    }
                    // Emitted after both branches, including when no suggestion matched.
                    emitScreenState(app.ScreenState.DetectedObject)
                }

                is CustomResult.Error -> {
                    emitError(result.errorCode, SaveAction.OneTouchScanFailed)
                    uiStateFlow.update {
                        it.copy(
                            event = 5
                        )
                    }
                }
            }
        }
    }

    /**
     * The analytics event is sent before the network check, so a click is logged even when the
     * erase never starts. Object types are joined and cut to 100 characters.
     */
    fun erase(selectedIds: List<String>, selectedObjects: List<String>, maskBrush: Bitmap?) {
        AppLogger.d(tag, "erase $selectedIds $selectedObjects $maskBrush")
        val mode = if (maskBrush != null) "Brush" else "AutoAI"
        Bundle().run {
            putString("session_id", sessionId)
            putString("image_id", imageId)
            putString("mode", mode)
            putString("removed_object_types", selectedObjects.joinToString(",").take(100))
            Firebase.analytics.logEvent("EDITOR_CLICK_REMOVE", this)
        }
        viewModelScope.launch(Dispatchers.Default) {
            if (!FileUriUtils.isNetworkAvailable(context)) {
                emitError(1600, SaveAction.EraseFailed)
                return@launch
            }
            val params = EraseObjectModel().apply {
                setSessionId(this@RemoveObjectViewModel.sessionId)
            }
            // latest edit, if any
            val history = if (editHistory.isEmpty()) null else editHistory.peek()
            // The image is uploaded only when no session exists yet; otherwise the server works
            // from the session it already holds.
            if (sessionId.isEmpty()) params.apply {
                setOriginalPreviewImage(bitmapHandler.getTempImageFile())
            }
            // Sending the latest result's mask lets the server apply this erase on top of the
            // earlier edits.
            if (history?.editedImage?.mask != null) params.apply {
                setMaskBase(
                    bitmapHandler.writeBase64ToFile(history.editedImage?.mask.orEmpty(), "mask_base"))
            }
            if (maskBrush != null) params.setMaskBrush(
                bitmapHandler.saveBitmapToFile(maskBrush, "mask_brush", Bitmap.CompressFormat.PNG))
            // Only ids present in the last AI scan's list become mask objects; other ids in
            // selectedIds are silently left out of the request.
            if (selectedIds.isNotEmpty()) params.apply {
                val selectedObjs = detectedObjectsFlow.value.orEmpty()
                    .filter { selectedIds.contains(it.getRequiredMaskId()) }
                setMaskObjects(selectedObjs.map { obj ->
                    MaskObject(box = obj.box.map { it.toInt() }, mask = obj.mask)
                })
            }
            val result = safeApiCallRetriable {
                call.eraseObject(
                    params.sessionId,
                    params.originalImage,
                    params.maskBase,
                    params.maskBrush,
                    params.maskObjects,
                )
            }
            when (result) {
                is CustomResult.Success -> {
                    if (!firstTimeProcessed) {
                        firstTimeProcessed = true
                    }
                    // A missing sessionId in the response clears the stored one, so the next call
                    // uploads the image again.
                    sessionId = result.data.sessionId ?: ""
                    // A missing image id is stored as empty here; updateEraseRespond keeps that
                    // value because it falls back to the current imageId.
                    imageId = result.data.editedImage?.imageId ?: ""
                    result.data.editedImage?.let { response ->
                        bitmapFlow.emit(response.image?.let { decodeBase64Image(it, context) })
                    }
                    updateEraseRespond(result.data, selectedIds)

                    emitScreenState(app.ScreenState.DeleteObjectSuccess)
                    // The count is raised before the ad check, so the check sees this removal; the
                    // 500 ms delay lets the success state be handled before the interstitial
                    // event.
                    AdsService.afterRemoveCount++
                    saved = false
                    redoHistory.clear()
                    if (AdsService.shouldShowInterstitialAfterRemove()) {
                        delay(500)
                        emitScreenState(app.ScreenState.ShowInterstitialAds)
                    }
                }

                is CustomResult.Error -> emitError(result.errorCode, SaveAction.EraseFailed)
            }
            AppLogger.d(tag, "Erase done")
        }
    }

    /**
     * The object list combines the AI-scan objects in selectedIds with every one-touch suggestion,
     * except suggestions whose non-empty maskId is in selectedIds. Anything already in removedIds
     * is then dropped. Example: detected {a, b}, selected {a}, one-touch {a, c} and removed {c}
     * give [a], then [a, c], then [a].
     */
    fun eraseWithOneTouch(selectedIds: Set<String>, maskBrush: Bitmap?) {
        viewModelScope.launch(Dispatchers.Default) {
            if (!FileUriUtils.isNetworkAvailable(context)) {
                emitError(1600, SaveAction.OneTouchEraseFailed)
                return@launch
            }
            val params = EraseObjectModel().apply {
                setSessionId(this@RemoveObjectViewModel.sessionId)
            }
            // latest edit, if any
            val history = if (editHistory.isEmpty()) null else editHistory.peek()
            if (sessionId.isEmpty()) params.apply {
                setOriginalPreviewImage(bitmapHandler.getTempImageFile())
            }
            if (history?.editedImage?.mask != null) params.apply {
                setMaskBase(
                    bitmapHandler.writeBase64ToFile(history.editedImage?.mask.orEmpty(), "mask_base"))
            }
            if (maskBrush != null) params.setMaskBrush(
                bitmapHandler.saveBitmapToFile(maskBrush, "mask_brush", Bitmap.CompressFormat.PNG))
            val selectedObjs = detectedObjectsFlow.value.orEmpty()
                .filter { selectedIds.contains(it.getRequiredMaskId()) }.toMutableList()
            selectedObjs.addAll(
                uiStateFlow.value.objects.orEmpty()
                    .filterNot { it.maskId.isNullOrEmpty().not() && selectedIds.contains(it.getRequiredMaskId()) }
                )
            val filterObjects = selectedObjs.filter {
                // An object with a null maskId is never found in removedIds, so it stays in the
                // request.
                removedIds.contains(it.maskId) == false
            }
            params.setMaskObjects(filterObjects.map { obj ->
                MaskObject(box = obj.box.map { it.toInt() }, mask = obj.mask)
            })
            val result = safeApiCallRetriable {
                call.eraseObject(
                    params.sessionId,
                    params.originalImage,
                    params.maskBase,
                    params.maskBrush,
                    params.maskObjects,
                )
            }
            when (result) {
                is CustomResult.Success -> {
                    sessionId = result.data.sessionId ?: ""
                    imageId = result.data.editedImage?.imageId ?: ""
                    result.data.editedImage?.let { response ->
                        bitmapFlow.emit(response.image?.let { decodeBase64Image(it, context) })
                    }
                    // Objects without a maskId are erased but not recorded as removed ids.
                    val ids = filterObjects.mapNotNull { it.maskId }
                    // The flag is set before the response goes onto the undo stack, so the stored
                    // entry carries it.
                    result.data.isOneTouchResponse = true
                    updateEraseRespond(result.data, ids)

                    emitScreenState(app.ScreenState.DeleteObjectSuccess)
                    AdsService.afterRemoveCount++
                    saved = false
                    // The panel receives the full response together with its event code.
                    uiStateFlow.update { it.copy(event = 4,
                        response = result.data
                    ) }
                    redoHistory.clear()
                    if (AdsService.shouldShowInterstitialAfterRemove().not()) return@launch
                    delay(500)
                    emitScreenState(app.ScreenState.ShowInterstitialAds)
                }

                is CustomResult.Error -> emitError(result.errorCode, SaveAction.OneTouchEraseFailed)
            }
        }
    }

    /**
     * Records one erase: it appends the erased ids to the response's deletedIds, pushes the
     * response onto the undo stack, marks an edit as applied and emits the updated set of all
     * removed ids.
     */
    private suspend fun updateEraseRespond(data: EraseObjectResponseV5, selectedIds: List<String>) {
        // Falls back to the current imageId when the response has none.
        imageId = data.editedImage?.imageId ?: imageId
        data.deletedIds += selectedIds
        editHistory.push(data)
        editAppliedFlow.value = true
        AppLogger.d(tag, "updateEraseRespond done")
        AppLogger.d(tag, "removeIds $removedIds $selectedIds")
        // removedIds is a list, so erasing an id twice stores it twice; the emitted set removes
        // the duplicate.
        removedIds.addAll(selectedIds)
        AppLogger.d(tag, "removeIds emit ${removedIds.toSet()}")
        selectedIdsFlow.emit(removedIds.toSet())
    }

    /**
     * Load initial image
     */
    fun loadInitialBitmap() {
        // Track image load
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE", Bundle())

        // Load the image off the main thread
        viewModelScope.launch(Dispatchers.Default) {
            // Load image and work out the available qualities
            originalBitmap = bitmapHandler.loadBitmap(bitmapHandler.getTempImagePath())
            // maxImageSize is the larger of the two sides, whichever order the pair uses.
            val size = bitmapHandler.size
            maxImageSize = maxOf(size.first, size.second)
            val qualities = mutableListOf<ImageQuality>()
            qualities.add(ImageQuality.NORMAL)
            // Both comparisons are strict. Above the BEST threshold all three tiers are offered,
            // above the HIGH threshold only NORMAL and HIGH, and otherwise only NORMAL. An image
            // whose side equals a threshold falls to the lower tier.
            if (maxImageSize > ImageQuality.BEST.threshold) qualities.addAll(
                listOf(
                    ImageQuality.HIGH,
                    ImageQuality.BEST
                )
            ) else if (maxImageSize > ImageQuality.HIGH.threshold) qualities.add(ImageQuality.HIGH)
            // The tiers are assigned before the bitmap is emitted, so an observer reacting to the
            // first bitmap can read imageQualities.
            imageQualities = qualities
            bitmapFlow.emit(originalBitmap)
        }
    }

    /**
     * Reads box as left, top, right, bottom; for example [10, 20, 110, 70] gives (70-20)*(110-10)
     * = 5000.
     */
    private val DetectObjectModel.boxArea get() = (box[3] - box[1]) * (box[2] - box[0])

    /** Whether the first save click of this session was already logged. */
    fun isFirstTimeClickSave(): Boolean = firstTimeClickSave

    /** Marks the first save click; the first change to true logs FIRST_TIME_CLICK_SAVE. */
    fun updateFirstTimeClickSave(value: Boolean) {
        // Setting true a second time logs nothing more; setting false allows the event to log
        // again on the next change to true.
        firstTimeClickSave = value
    }

    /** The tiers the loaded image offers; only NORMAL until the image has loaded. */
    fun availableQualities(): List<ImageQuality> =
        if (maxImageSize > 0) imageQualities else listOf(ImageQuality.NORMAL)

    /** Saves the edited image at the given quality. */
    fun saveImage(quality: ImageQuality, isAutoSave: Boolean) {
        // Goes through sendSaveClickEvent and the remote-config choice between local and server
        // saving.
        saveLargeImageToGallery(quality, isAutoSave)
    }

    /** Saves at the default quality: the plain gallery save without server work. */
    fun saveDefaultImage() {
        // Ignores the quality tiers entirely and saves the shown edit at its own size.
        saveImageToGallery()
    }
    /** Whether there is anything to revert: at least one edit was applied. */
    fun canRevert(): Boolean = hasEdits
}
