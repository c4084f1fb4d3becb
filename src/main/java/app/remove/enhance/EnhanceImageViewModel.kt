/*
 * Runs the image-enhancement editor: on creation it reads the temp image, sends it to the enhance
 * endpoint, saves the upscaled result and exposes the before and after paths through state flows.
 * Responses are cached per zoom level, so switching back to a zoom restores paths, scale factor
 * and face data without a new call. When the response lists extra faces, it builds cropped
 * thumbnails and pastes alternative face images over their boxes, either for one selected face or
 * for every face at once. The shared fields zoomFactor, originalPath, enhancedPath,
 * additionalFaces and faceIndex must all be set by an enhance run before the face methods read
 * them. Progress, save results and swap results reach the screen as one-shot events on a buffered
 * channel.
 */
package app.remove.enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import apiclient.ApiListener
import apiclient.ApiService
import apiclient.ApiState
import apiclient.safeApiCall
import app.base.BaseViewModel
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import events.EventWriter
import util.isTrue
import app.model.SaveImageResult
import app.billing.subscription.ImageStore
import app.billing.subscription.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber as Logger
import state.ErrorSource
import state.ImageState
import state.ResultEvent
import state.RetryDetail
import okhttp3.MultipartBody
import premium.FeatureGate
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.repository.SubscriptionRepository
import util.BitmapUtils
import util.ViewBindings

class EnhanceImageViewModel(
    bitmapHandler: ImageStore,
    subscriptionRepository: SubscriptionRepository,
    private val context: Context,
    private val call: ApiService,
    private val imageLoader: ImageLoader,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * Face entries from the latest enhance response or cache hit. Each holds an id, a box and a
     * list of alternative image URLs, and the face methods look faces up here by id.
     */
    private var additionalFaces: List<AdditionFaceResponse> = emptyList()
    /**
     * Result of the last gallery save. It stays null when saveToGallery returns null, and
     * saveImageToGallery then sends SaveFailed.
     */
    var savedImage: SaveImageResult? = null

    /**
     * Only one loading-message coroutine lives at a time; showLoadingState cancels the previous
     * one before starting another.
     */
    private var loadingJob: Job? = null

    /**
     * Path of the image shown as the unedited side: the original temp image, or a crop of it while
     * one face is selected.
     */
    internal val editedPathFlow = MutableStateFlow<String?>(null)
    /**
     * Multiplier applied to the API output and to every face box coordinate when drawing on the
     * enhanced image. It is 1 or 2, and enhanceImage sets it.
     */
    internal var zoomFactor = 1
    val _editedPath: StateFlow<String?> = editedPathFlow.asStateFlow()

    /**
     * Both paths start as an empty string, not null. Enhanced is only set after a successful
     * enhance or a cache hit.
     */
    internal var originalPath: String? = ""
    internal var enhancedPath: String? = ""

    internal val inputImagePathFlow = MutableStateFlow<String?>(null)
    val _inputImagePath = inputImagePathFlow.asStateFlow()

    /**
     * Starts with a model count of 3 and no faces until an enhance response with faces replaces
     * it.
     */
    internal val additionalFaceStateFlow =
        MutableStateFlow(AdditionalFaceState(3, emptyList()))
    val additionalFaceState = additionalFaceStateFlow.asStateFlow()

    /**
     * Path of the enhanced or face-swapped result, and the image that saveImageToGallery writes
     * out.
     */
    internal val processedImagePathFlow = MutableStateFlow<String?>(null)
    val processedImage = processedImagePathFlow.asStateFlow()

    /**
     * Becomes true at the end of each completed enhance run and goes back to false after a
     * successful gallery save.
     */
    var isEnhanceFinished = false

    private val isLoadingFlow = MutableStateFlow(false)
    val _isLoadingFlow: StateFlow<Boolean> = isLoadingFlow.asStateFlow()

    /**
     * With receiveAsFlow each event is delivered to only one collector, and BUFFERED lets senders
     * queue events before a collector is active.
     */
    internal val eventChannel = Channel<EventWriter>(Channel.BUFFERED)
    val processingStateFlow = eventChannel.receiveAsFlow()
    /**
     * Makes sure Finished is sent only once, on the first enhance run that returns no extra faces.
     */
    internal var isFinished = false

    /**
     * Editor mode. Idle applies the chosen alternative index to every face, and FaceSelected edits
     * only the face with that id.
     */
    sealed class  EditorState {
        data class FaceSelected(val id : Int) : EditorState() {
            override fun toString(): String = "Face(id=$id)"
        }
        object Idle : EditorState()
    }

    /**
     * Holds the current face-editing coroutine so that a new model choice or state switch can
     * cancel work that is still running.
     */
    private var editorJob : Job? = null

    /**
     * Index into each face's alternative URL list, set by changeModel. The same index is used for
     * every face.
     */
    internal var faceIndex = 0

    internal var editorState: EditorState = EditorState.Idle

    /**
     * Cancels the previous editor job before storing the new index, so a slow load for an older
     * choice cannot overwrite the newer result.
     */
    fun changeModel(modelIndex: Int){
        editorJob?.cancel()
        faceIndex = modelIndex
        when (val state = editorState) {
            is EditorState.FaceSelected -> {
                editorJob = viewModelScope.launch {
                    isLoadingFlow.emit(true)
                    // If the selected id no longer matches any face, for example after a cache hit
                    // with different faces, the loading flag is cleared and nothing is drawn.
                    val faceSet = additionalFaces.firstOrNull { it.faceId == state.id }
                    if (faceSet == null) {
                        isLoadingFlow.emit(false)
                        return@launch
                    }
                    // An index past the end of the alternatives list gives an empty URL. If that
                    // load yields no bitmap, the processed image keeps its previous value.
                    val bitmap = loadImageFromUrl(faceSet.faces.orEmpty().getOrNull(faceIndex) ?: "")
                    bitmap?.let {
                        processedImagePathFlow.emit(
                            bitmapHandler.overlayOnCrop(
                                enhancedPath ?: "",
                                bitmap,
                                faceSet.box.orEmpty().filterNotNull(),
                                zoomFactor,
                                bitmap.width,
                                bitmap.height
                            )
                        )
                    }
                    isLoadingFlow.emit(false)
                }
            }

            is EditorState.Idle -> {
                // In Idle, every known face is set to the same alternative index. Faces without
                // an id are skipped.
                swapFaces(additionalFaces.mapNotNull { it.faceId }.associateWith { modelIndex })
            }
        }
    }

    /**
     * Perform image enhancement via API by zoom
     * */
    fun enhanceImage(zoom: Int, forceCallApi: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            // Maps the requested zoom to the factor sent to the API. For a zoom that is not a key,
            // the value is null and is sent as the text null.
            val zoomValue = zoomByModel[zoom]

            // Check cache first
            if (responseCache[zoom.toString()] != null && !forceCallApi) {
                // A cache hit skips the API, analytics and thumbnail rebuild, and only reapplies
                // the current editor state to the restored paths.
                val cached = responseCache[zoom.toString()]!!
                zoomFactor = cached.additionalZoom
                additionalFaces = cached.faceResponse
                originalPath = cached.originalImageFilePath
                enhancedPath = cached.enhancedImageFilePath
                switchEditorState(editorState)
                _imageState.emit(ImageState.Idle)
                eventChannel.send(EventWriter.HideLoading)
                return@launch
            }

            // Loading is set before the call; each exit path below, success or failure, sets it
            // back to Idle.
            _imageState.value = ImageState.Loading(R.string.popup_loading_enhancing)
            eventChannel.send(EventWriter.ShowLoading)
            val listener = object : ApiListener {
                override fun onLoading() {
                    showLoadingState(ApiState.Loading)
                }

                override fun onProcessing() {
                    showLoadingState(ApiState.Processing)
                }
            }
            // The trace name splits premium and standard users, and its is_success metric is
            // recorded before the result is checked.
            val enhanceTrace = if (FeatureGate.isPremium()) {
                com.google.firebase.perf.FirebasePerformance.getInstance()
                    .newTrace("start_enhance_pro")
            } else {
                com.google.firebase.perf.FirebasePerformance.getInstance()
                    .newTrace("start_enhance_standard")
            }
            enhanceTrace.start()

            val result = safeApiCall {
                val params = MultipartBody.Part.createFormData("zoom_factor", zoomValue.toString())
                val body =
                    ViewBindings.createFilePart(bitmapHandler.getTempImageFile(), "input_image")
                // The premium check is made again inside the call block to choose between the pro
                // and standard endpoints. It is blocked on because the block passed to safeApiCall
                // is used synchronously here.
                if (runBlocking { FeatureGate.isPremium() }) {
                    call.enhanceImagePro(params, body, listener)
                } else {
                    call.enhanceImage(params, body, listener)
                }
            }

            // Records 1 only for a transport success whose body carries no error text. Every other
            // case records 0.
            enhanceTrace.putMetric(
                "is_success",
                if (result is CustomResult.Success && result.data.error.isNullOrEmpty()) 1L else 0L
            )
            enhanceTrace.stop()


            // Only CustomResult.Error raises a retryable error. Any other non-success result just
            // returns to Idle, and the retry calls enhanceImage without forceCallApi, so a cached
            // entry would be used.
            if (result !is CustomResult.Success) {
                _imageState.value = ImageState.Idle
                (result as? CustomResult.Error)?.let {
                    emitError(it.errorCode, RetryDetail { enhanceImage(zoom) })
                }
                return@launch
            }
            
            val response = result.data

            val error = response.error
            // A response can succeed at the transport level but still carry an error message, and
            // that message is sent with the API error source.
            if (!error.isNullOrEmpty()) {
                _imageState.value = ImageState.Idle
                _resultEvents.send(ResultEvent.Error(ErrorSource.API, error, RetryDetail { enhanceImage(zoom) }))
                return@launch
            }

            // Track successful enhancement
            val faceCount = response.additionalFaces?.size ?: 0
            val eventParams = Bundle().apply {
                putAll(bundleOf("face_count" to faceCount.toString()))
            }
            Firebase.analytics.logEvent("EDITOR_ENHANCE_SUCCESS", eventParams)

            // An unreadable original gives a size of 0 by 0, which never exceeds the limit and so
            // allows the 2x factor.
            val (width, height) = bitmapHandler.getImageSizeFromPath(originalPath ?: "") ?: (0 to 0)
            val maxWidth = width.coerceAtLeast(height)
            val enhanceImageConfig = RemoteConfigRepository.getEnhanceImageConfig()
            // A factor of 2 is used only for zoom 2 when the longer side of the original is at
            // most the configured limit, which defaults to 1_000. Example: 800x600 at zoom 2 gives
            // 2, 800x600 at zoom 4 gives 1, and 1200x900 at zoom 2 gives 1.
            zoomFactor = if (
                maxWidth > (enhanceImageConfig.upscaleMaxImageSize ?: 1_000) || zoom != 2
            ) {
                1
            } else {
                2
            }


            // Uses the first output image URL when there is any non-null entry. Otherwise it
            // reloads the original from disk.
            val image =
                if (response.outputImages.orEmpty().filterNotNull().isNotEmpty()) {
                    response.outputImages.orEmpty().firstOrNull()?.let { BitmapUtils.loadBitmap(it, context) }
                } else {
                    bitmapHandler.loadBitmap(originalPath ?: "")
                }
            image?.let {
                // Example: a 1000x750 output with factor 2 is saved as 2000x1500. When no bitmap
                // loads, enhancedPath keeps its earlier value and nothing is cached.
                val baseBitmap = Bitmap.createScaledBitmap(
                    it,
                    image.width * zoomFactor,
                    image.height * zoomFactor,
                    true
                )
                enhancedPath = bitmapHandler.saveBitmapToCache(baseBitmap)
                baseBitmap.recycle()
                if (enhancedPath != null && originalPath != null) {
                    responseCache[zoom.toString()] = EnhanceResponse(
                        originalImageFilePath = originalPath ?: "",
                        enhancedImageFilePath = enhancedPath ?: "",
                        additionalZoom = zoomFactor,
                        faceResponse = response.additionalFaces ?: emptyList()
                    )
                }
            }
            additionalFaces = response.additionalFaces ?: emptyList()
            // An Idle editor still on index 0 shows the original. Any other state is reapplied to
            // the new paths.
            if (editorState is EditorState.Idle && faceIndex == 0) {
                editedPathFlow.emit(originalPath)
            } else {
                switchEditorState(editorState)
            }

            // With no output image but with faces, face id 0 is drawn with its first alternative.
            // Otherwise the enhanced image is published directly.
            if (response.outputImages.orEmpty().filterNotNull().isEmpty() && additionalFaces.isNotEmpty()) {
                swapFaces(mapOf(0 to 0))
            } else {
                processedImagePathFlow.emit(enhancedPath)
            }

            if (additionalFaces.isNotEmpty()) {
                // Defaults to 0 when the response has no model count.
                val numOfModel = response.numOfModels ?: 0
                val faceIds = mutableListOf<Face>()
                val bitmap = bitmapHandler.loadBitmap(enhancedPath ?: "")
                additionalFaces.forEach { additionalFace ->
                    if (additionalFace.faceId != null) {
                        val box = additionalFace.box?.filterNotNull() ?: emptyList()
                        // Box entries are used as x, y, width, height in output-pixel space, and
                        // they are scaled by zoomFactor to cut the face from the enhanced bitmap.
                        // Example: box [10, 20, 50, 60] with factor 2 crops 100x120 at (20, 40).
                        val croppedFace = Bitmap.createBitmap(
                            bitmap,
                            (box[0] * zoomFactor),
                            (box[1] * zoomFactor),
                            (box[2] * zoomFactor),
                            (box[3] * zoomFactor)
                        )
                        val sizeInDp =
                            bitmapHandler.context.resources.getDimensionPixelSize(R.dimen.additional_face_size)
                        val scale = Bitmap.createScaledBitmap(
                            croppedFace,
                            sizeInDp,
                            sizeInDp,
                            true
                        )
                        // A face is selectable only when it has at least one alternative image.
                        // Faces without an id get no thumbnail.
                        faceIds.add(
                            Face(
                                additionalFace.faceId!!,
                                scale,
                                selectable = !additionalFace.faces.isNullOrEmpty()
                            )
                        )
                    }
                }
                bitmap.recycle()
                // The thumbnails are published before preloading starts, so the face list can
                // appear while alternatives are still downloading.
                additionalFaceStateFlow.value = AdditionalFaceState(numOfModel, faceIds)
                // Preload the alternative face images
                runBlocking {
                    // Each URL loads in its own coroutine into the disk cache. The enclosing
                    // runBlocking returns only after all of them finish, so HideLoading comes
                    // after preloading.
                    additionalFaces.flatMap { it.faces.orEmpty() }.forEach {
                        launch(Dispatchers.Default) {
                            val request = ImageRequest.Builder(context)
                                .data(it)
                                .allowHardware(false)
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .build()
                            imageLoader.execute(request)
                        }
                    }
                }
                _imageState.value = ImageState.Idle
                // The face branch sends HideLoading but not Finished and leaves isFinished
                // unchanged.
                eventChannel.send(EventWriter.HideLoading)
            } else {
                _imageState.value = ImageState.Idle
                if (!isFinished) {
                    eventChannel.send(EventWriter.Finished)
                }
                eventChannel.send(EventWriter.HideLoading)
                isFinished = true
            }

            // Runs on every successful path, including runs where the loading flag was never set
            // to true.
            isLoadingFlow.emit(false)
            isEnhanceFinished = true
            
        }
    }

    /**
     * Wired to the API listener: the Loading callback shows the enhancing text, and Processing or
     * any other state shows the finishing text. Each call replaces the previous message coroutine.
     */
    private fun showLoadingState(state: ApiState) {
        val message = if (state == ApiState.Loading) {
            R.string.popup_loading_enhancing
        } else {
            R.string.popup_loading_finishing
        }
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch(Dispatchers.Default) {
            showLoadingMessage(message)
        }
    }

    /**
     * Loads through Coil with hardware bitmaps turned off, so the result can be copied, scaled and
     * drawn on a software Canvas. It returns null for a failed request or a drawable that is not a
     * BitmapDrawable.
     */
    private suspend fun loadImageFromUrl(url: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()

        val result = imageLoader.execute(request)
        return when (result) {
            is SuccessResult -> (result.drawable as? BitmapDrawable)?.bitmap
            else -> null
        }
    }

    /**
     * Starts the first enhance run from the constructor. It publishes the temp image as original,
     * input and edited path, then requests zoom 2.
     */
    private fun loadInitialBitmap() {
        // Track editor enhance image loaded
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE", Bundle())
        viewModelScope.launch(Dispatchers.Default) {
            val imageSizeFromPath =
                bitmapHandler.getImageSizeFromPath(bitmapHandler.getTempImagePath())
            // When the longer side of the temp image exactly equals the configured maximum size
            // for the user's tier, which defaults to 3_000, the API factors are halved to 1 and 2.
            // Otherwise zoom 2 and 4 are sent unchanged. A missing size counts as 0.
            zoomByModel = if (
                (imageSizeFromPath?.first?.coerceAtLeast(
                    imageSizeFromPath.second
                ) ?: 0) == ((if (FeatureGate.isPremium()) RemoteConfigRepository.getEnhanceImageConfig().premiumMaxSupportedImageSize
                else RemoteConfigRepository.getEnhanceImageConfig().standardMaxSupportedImageSize)
                    ?: 3_000)
            ) {
                mapOf(2 to 1, 4 to 2)
            } else {
                mapOf(
                    2 to 2, 4 to 4
                )
            }
            originalPath =
                bitmapHandler.getTempImagePath()

            inputImagePathFlow.emit(
                bitmapHandler.getTempImagePath()
            )

            editedPathFlow.emit(
                bitmapHandler.getTempImagePath()
            )
            enhanceImage(2)
        }
    }


    /**
     * Saves the current processed image. It does nothing when no processed path exists or the path
     * is empty.
     */
    fun saveImageToGallery() {
        viewModelScope.launch(Dispatchers.Default) {
            val imagePath = processedImage.value ?: return@launch
            if (imagePath.isEmpty()) return@launch
            
            eventChannel.send(EventWriter.SaveStarted)
            val imageToSave = bitmapHandler.loadBitmap(imagePath)
            // The app name string is passed to saveToGallery along with the bitmap.
            savedImage = bitmapHandler.saveToGallery(
                imageToSave,
                context.getString(com.karumi.dexter.R.string.app_name)
            )

            if (savedImage == null) {
                eventChannel.send(EventWriter.SaveFailed)
                return@launch
            }
            
            // On success it sends SaveDone and then SaveFinished in that order, and clears
            // isEnhanceFinished.
            imageToSave.recycle()
            isEnhanceFinished = false
            eventChannel.send(EventWriter.SaveDone)
            eventChannel.send(EventWriter.SaveFinished)
        }
    }

    /**
     * Keys are face ids and values are indexes into each face's alternatives. Example: mapOf(0 to
     * 0) draws the first alternative over face 0. The result is always drawn on a fresh copy of
     * the enhanced image, so earlier swaps are not kept.
     */
    fun swapFaces(request: Map<Int, Int>) {
        editorJob = viewModelScope.launch(Dispatchers.Default) {
            val startTime = System.currentTimeMillis()
            isLoadingFlow.emit(true)
            eventChannel.send(EventWriter.SwapStarted)
            // Only faces with an entry in request and a non-empty alternatives list are redrawn.
            // The map value indexes those alternatives; an out-of-range index loads nothing.
            val bitmapList = additionalFaces.filter { it.faceId in request.keys }
                .filter { !it.faces.isNullOrEmpty() }
                .map { additionaFace ->
                    val newImageUrl = additionaFace.faces?.getOrNull(request[additionaFace.faceId]!!) ?: ""
                    // A face with no box gives an empty list here, and the draw step below reads
                    // four entries from it.
                    val box = additionaFace.box ?: emptyList()
                    // Alternatives load one after another, not in parallel.
                    val bitmap: Bitmap? = loadImageFromUrl(newImageUrl)
                    box to bitmap
                }
            val baseBitmap = bitmapHandler.loadBitmap(enhancedPath ?: "")
            // The loaded base is copied into a mutable ARGB_8888 bitmap, because a Canvas can only
            // draw on a mutable bitmap.
            val result = baseBitmap.copy(Bitmap.Config.ARGB_8888, true)

            val resultCanvas = Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
                isDither = true
            }
            val canvas = Canvas(result)

            // Faces whose image failed to load are skipped and keep the enhanced pixels. Each
            // other face is stretched to its box size times zoomFactor and drawn at its box origin
            // times zoomFactor.
            bitmapList.filter { it.second != null }.forEach { item ->
                val attachedFace = Bitmap.createScaledBitmap(
                    item.second!!,
                    (item.first[2] * zoomFactor),
                    (item.first[3] * zoomFactor), true
                )
                canvas.drawBitmap(
                    attachedFace,
                    ((item.first[0] * zoomFactor).toFloat()),
                    ((item.first[1] * zoomFactor).toFloat()),
                    resultCanvas
                )
            }

            // The timestamp makes each result path unique, so the processed flow sees a new value
            // even when the pixels repeat.
            val imagePath = "${bitmapHandler.getImageDirectory()}Temp_image${System.currentTimeMillis()}"
            bitmapHandler.saveBitmapAt(
                result,
                imagePath, 
            )
            result.recycle()
            
            // This assignment happens after the result has been saved and recycled, so collectors
            // only get paths whose file is already written.
            processedImagePathFlow.value = imagePath

            val message = "processed within ${System.currentTimeMillis() - startTime} ms"
            Logger.tag("LogService")
            Logger.d(message)
            eventChannel.send(EventWriter.SwapDone)
            isLoadingFlow.emit(false)
        }
    }

    /**
     * Cancels running editor work before the new state is stored, so the face methods always read
     * the latest state.
     */
    fun switchEditorState(newState: EditorState){
        editorJob?.cancel()
        editorState = newState
        when (newState) {
            is EditorState.Idle -> {
                // The Idle branch does not store this coroutine in editorJob. changeModel then
                // cancels the previous job and runs swapFaces with the current index for every
                // face.
                viewModelScope.launch {
                    isLoadingFlow.emit(true)
                    editedPathFlow.emit(originalPath)
                    changeModel(faceIndex)
                }
            }
            is EditorState.FaceSelected -> {
                editorJob = viewModelScope.launch {
                    isLoadingFlow.emit(true)
                    val faceSet = additionalFaces.firstOrNull { it.faceId == newState.id }
                    if (faceSet == null) {
                        isLoadingFlow.emit(false)
                        return@launch
                    }
                    val list = faceSet.box.orEmpty().filterNotNull()
                    // If either image size cannot be read, the coroutine returns before drawing
                    // anything.
                    val originalSize =
                        bitmapHandler.getImageSizeFromPath(originalPath ?: "") ?: return@launch
                    val enhancedSize =
                        bitmapHandler.getImageSizeFromPath(enhancedPath ?: "") ?: return@launch
                    val faceUrl = faceSet.faces.orEmpty().getOrNull(faceIndex) ?: ""
                    val bitmap = loadImageFromUrl(faceUrl)
                    // Converts box coordinates from output-pixel space to original-pixel space by
                    // dividing out both the enhancement scale and zoomFactor. Example: a 1000 px
                    // wide original with a 4000 px enhanced image at factor 2 gives 4000 / 1000 /
                    // 2 = 2.
                    val ratio = enhancedSize.first.toFloat() / originalSize.first / zoomFactor
                    if (bitmap != null) {
                        val bitmapWidth = bitmap.width
                        val bitmapHeight = bitmap.height
                        // Crop the matching area out of the original image
                        val cropBox = list.map { (it / ratio).toInt() }
                        // With ratio 2, box [200, 100, 300, 300] becomes [100, 50, 150, 150] on
                        // the original image.
                        val originalBitmap = bitmapHandler.loadBitmap(originalPath ?: "")
                        // Only width and height from the crop box are passed here; there is no
                        // matrix and no filtering.
                        val cropped = Bitmap.createBitmap(
                            originalBitmap, cropBox[0], cropBox[1], cropBox[2], cropBox[3], null, false
                        )
                        val croppedPath =
                            "${bitmapHandler.getImageDirectory()}Temp_image${System.currentTimeMillis()}"
                        bitmapHandler.saveBitmapAt(cropped, croppedPath)
                        cropped.recycle()
                        originalBitmap.recycle()
                        // The edited side shows this crop of the original face, while the
                        // processed side shows the enhanced image with the alternative overlaid at
                        // the same box.
                        editedPathFlow.emit(croppedPath)
                        processedImagePathFlow.emit(
                            bitmapHandler.overlayOnCrop(
                                enhancedPath ?: "", bitmap, list, zoomFactor, bitmapWidth, bitmapHeight
                            )
                        )
                    }
                    isLoadingFlow.emit(false)
                }
            }
        }
    }

    /**
     * Maps the zoom level asked for by callers to the factor sent to the API. loadInitialBitmap
     * may replace it before the first request.
     */
    private var zoomByModel = mapOf(
        2 to 2,
        4 to 4
    )

    /**
     * Keyed by the requested zoom as text, such as "2". An entry is added only when both paths are
     * non-null, and forceCallApi bypasses the lookup but still overwrites the entry.
     */
    internal val responseCache = mutableMapOf<String, EnhanceResponse>()

    /**
     * Holds what a cache hit needs to restore: both file paths, the zoomFactor used to scale the
     * output, and the face list.
     */
    data class EnhanceResponse(
        val originalImageFilePath: String,
        val enhancedImageFilePath: String,
        val additionalZoom: Int,
        val faceResponse: List<AdditionFaceResponse>
    )

    /**
     * Equality uses the model count and the face list, so StateFlow skips a new value equal to the
     * current one. hashCode combines the same two fields.
     */
    class AdditionalFaceState(val modelCount : Int, val faces: List<Face>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdditionalFaceState) return false
            return modelCount == other.modelCount && faces == other.faces
        }

        override fun hashCode(): Int {
            return modelCount.hashCode() * 31 + faces.hashCode()
        }

        override fun toString(): String =
            "AdditionalFaceState(modelCount=$modelCount, faces=$faces)"
    }

    /**
     * A face thumbnail for the picker. Equality and hashCode use the id, the thumbnail bitmap and
     * the selectable flag.
     */
    class Face(
        val faceId: Int,
        val faceBitmap: Bitmap,
        val selectable: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Face) return false
            return faceId == other.faceId && faceBitmap == other.faceBitmap && selectable == other.selectable
        }

        override fun hashCode(): Int {
            return (faceId.hashCode() * 31 + faceBitmap.hashCode()) * 31 + (if (selectable) 1 else 0)
        }

        override fun toString(): String =
            "Face(id=$faceId, bitmap=$faceBitmap, selectable=$selectable)"
    }

    /**
     * The initial load starts first. Each interstitial ad is requested only when remote config
     * enables it for enhance and no ad for that position is already held, and the native save ad
     * depends only on the AdMob flag.
     */
    init {
        loadInitialBitmap()
        // Load interstitial ad if enabled in remote config
        val interstitialAdsConfig = RemoteConfigRepository.interstitialAdsConfig
        if (interstitialAdsConfig?.enhanceImageEnabled.isTrue()) {
            // Load enhancing position ad
            if (AdsService.interstitialEnhancing == null) {
                AdsService.loadInterstitialAd(AdsService.AdsPosition.ENHANCING, null)
            }
            // Load on save position ad
            if (AdsService.defaultInterstitialAd == null) {
                AdsService.loadInterstitialAd(AdsService.AdsPosition.ON_SAVE, null)
            }
        }
        if (RemoteConfigRepository.isAdMobEnabled) {
            AdsService.loadNativeAd(AdsService.AdsPosition.ON_SAVE)
        }
    }

    /** The editor state, for callers outside the module-internal API. */
    fun currentEditorState(): EditorState = editorState

    /** The selected enhance model index, for callers outside the module-internal API. */
    fun currentFaceIndex(): Int = faceIndex
}
