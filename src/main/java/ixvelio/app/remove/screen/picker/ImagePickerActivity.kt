/*
 * Lets the user pick an image from the device's albums or from the camera, then passes it to the
 * editing flow selected by the feature string. onCreate binds two list controllers to their
 * recycler views and requests storage permission. setupLoader collects the album flow while the
 * activity is STARTED and pages in the first album's images through startLoadImages. Both gallery
 * picks and camera captures reach onImagePicked, which may first route through an enhance-mode
 * dialog or an interstitial ad and then calls openResult. openResult either returns the Uri to the
 * caller or hands it to the view model, and the onPickupImage...Done callbacks open the matching
 * editor, carrying the shared isSampleImage flag.
 */
package ixvelio.app.remove.screen.picker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.handlers.ActivityResultHandler
import app.ui.ActionClickListener3
import app.ui.ViewClickListener2
import app.ui.actions.NavigationClickListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import app.billing.subscription.RemoteConfigRepository as RemoteConfig
import databinding.ActivityImagePickerBinding
import app.ui.PermissionDialogFragment
import app.ui.SelectEnhanceModeDialog
import guideline.ImagePickerGuidelineSheet as AnimeGuidelineDialog
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loading.AnimeLoadingDialog
import app.model.SnapAlbum
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.FeatureGate
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import timber.log.Timber
import ui.imagepicker.ImagePickerPermissionListener
import ui.imagepicker.ImagePickerStateHandler
import state.ErrorSource
import utils.FileUriUtils
import ui.imagepicker.ImagePickerViewModel

open class ImagePickerActivity : BaseActivity(), ImagePickerController.ImagePickerListener,
    AlbumPickerController.OnAlbumSelectedListener {

    /**
     * Set in onCreate and cleared in onDestroy, so methods that can run late, such as
     * bindNativeAd, must check it for null instead of using !!.
     */
    var binding: ActivityImagePickerBinding? = null

    lateinit var imagePickerController: ImagePickerController
    lateinit var albumPickerController: AlbumPickerController
    var edgeToEdge: ConstraintSet? = null
    var startLoadImagesJob: Job? = null
    var setupLoaderJob: Job? = null
    @JvmField var tempArgs: PermissionDialogFragment? = null
    override val viewModel: ImagePickerViewModel by viewModel()
    /**
     * A FEATURE query parameter on the intent's data Uri wins over the FEATURE extra. For example,
     * ...?FEATURE=anime gives "anime" even when the extra says enhance_image, and with neither
     * present it is "remove_object". Being lazy, it is read only once.
     */
    val feature: String by lazy {
        val uriFeature = intent.data?.getQueryParameter("FEATURE")
        uriFeature ?: intent.getStringExtra("FEATURE")
        ?: "remove_object"
    }

    override fun onPickupImageAnimeDone() {
        hideLoading()
        // launchWhenResumed holds the block until the activity is RESUMED, so the loading dialog
        // is never shown on a paused activity. The editor starts only from the dialog's callback.
        this.lifecycleScope.launchWhenResumed {
            AnimeLoadingDialog.show(supportFragmentManager) {
                val args = Intent(this@ImagePickerActivity, QuaroVikActivity::class.java)
                args.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                editorLauncher.launch(args)
            }
        }
    }

    override fun onPickupImageRemoveObjectDone() {
        hideLoading()
        val args = Intent(this, RemoveObjectActivity::class.java)
        args.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        editorLauncher.launch(args)
    }

    override fun onPickupImageEnhanceDone() {
        super.onPickupImageEnhanceDone()
        hideLoading()
        val args = Intent(this, EnhanceImageActivity::class.java)
        args.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        editorLauncher.launch(args)
    }

    override fun onPickupImageRemoveBackgroundDone() {
        hideLoading()
        val args = Intent(this, RemoveBackgroundActivity::class.java)
        args.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        editorLauncher.launch(args)
    }

    override fun onPickupImageRestyleDone() {
        super.onPickupImageRestyleDone()
        hideLoading()
        val args = Intent(this, RestyleActivity::class.java)
        args.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        editorLauncher.launch(args)
    }

    override fun onPickupImageFailed() {
        showError()
    }

    /**
     * Only a RESULT_OK capture that has a temp file recorded by onRequestPick goes on to
     * onImagePicked, always marked as not a sample. A cancelled capture does nothing.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val cameraFile = viewModel.cameraFile
        if (result.resultCode == RESULT_OK && cameraFile != null) {
            onImagePicked(FileUriUtils.getUriForFile(this, cameraFile), false)
        }
    }

    /**
     * Editors are launched through this launcher, and any result they return is ignored.
     */
    val editorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2)::onActivityResult
    )

    /**
     * The Uri and sample flag are stored before branching, so every later path, including the
     * dialog and ad callbacks, reads the same values.
     */
    override fun onImagePicked(uri: Uri, isSampleImage: Boolean) {
        viewModel.tempArgs = uri
        this.isSampleImage = isSampleImage
        if (feature == "enhance_image") {
            // Without enhance access, the user picks a mode in the dialog, which receives the Uri
            // and sample flag as arguments instead of opening the result here.
            if (FeatureGate.canAccessEnhance()) {
                openResult(uri)
            } else {
                val args = Bundle()
                args.putParcelable("IMAGE_URI", uri)
                args.putBoolean("IS_SAMPLE", isSampleImage)

                val dialog = SelectEnhanceModeDialog()
                dialog.arguments = args
                val fragmentManager = supportFragmentManager
                dialog.show(fragmentManager, "ENHANCE_MODE_SELECT_DIALOG_FRAGMENT")
            }
        } else if (
            feature == "remove_object" &&
            RemoteConfig.interstitialAdsConfig?.showAdsAfterSelectImageForRemovingObjectEnabled == true
        ) {

            // openResult runs only from the ad's completion callback, so processing waits until
            // the interstitial is done.
            AdsService.showInterstitialAd(this, AdsService.AdsPosition.ON_REMOVE) {
                openResult(uri)

            }
        } else {
            openResult(uri)
        }
    }

    override fun onRequestPick() {
        AdsService.isLaunchingExternalActivity = true

        // If no app can handle ACTION_IMAGE_CAPTURE, nothing happens and no temp file is created.
        val pickCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (pickCamera.resolveActivity(packageManager) != null) {
            var cameraFile: File? = null
            try {
                // With a null suffix, createTempFile gives a name like snap_edit_camera123.tmp in
                // the app's external Pictures directory.
                cameraFile = File.createTempFile(
                    "snap_edit_camera", null, viewModel.contextProvider.getContext()
                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )

                // Kept on the view model so cameraLauncher can find the file when the camera
                // returns, even after a configuration change recreates the activity.
                viewModel.cameraFile = cameraFile
            } catch (e: IOException) {
                Timber.tag("LogService")
                Timber.e(e, "Unable to create camera temp file")
            }
            // If file creation threw, cameraFile is still null and the camera is not launched.
            if (cameraFile != null) {
                pickCamera.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileUriUtils.getUriForFile(
                        this,
                        cameraFile
                    )
                )
                cameraLauncher.launch(pickCamera)
            }
        }
    }

    override fun onAlbumSelected(album: SnapAlbum) {
        setAlbumVisible(false)
        // The controller gets the new album before images reload, so it and the title match the
        // album being paged.
        imagePickerController.album = album
        binding!!.tvTitle.text = album.albumName
        startLoadImages(album)
    }

    /**
     * The toggle icon turns about its centre, from 0 to -180 degrees when opening and back when
     * closing. fillAfter keeps the final angle after the 200 ms animation.
     */
    fun setAlbumVisible(isVisible: Boolean) {
        binding!!.layoutAlbum.visibility =
            if (isVisible) View.VISIBLE else View.GONE

        val animation = RotateAnimation(
            if (isVisible) 0f else -180f,
            if (isVisible) -180f else 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 200
        animation.fillAfter = true
        binding!!.ivToggle.startAnimation(animation)
    }

    override fun onBackPressed() {
        // A back press while the album list is open only closes the list. The next press logs the
        // event and leaves.
        if (binding!!.layoutAlbum.visibility == View.VISIBLE) {
            setAlbumVisible(false)
        } else {
            val params = Bundle()
            Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", params)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        val params = Bundle()
        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", params)
        setContentView(binding!!.root)

        edgeToEdge = ConstraintSet()
        edgeToEdge!!.clone(binding!!.root)
        imagePickerController = ImagePickerController(
            feature,
            applicationContext, this
        )
        albumPickerController = AlbumPickerController()
        albumPickerController.setListener(this)

        binding!!.rvGallery.setController(imagePickerController)
        binding!!.rvGallery.setItemSpacingRes(R.dimen.space_tiny)

        // The gallery shows three images per row.
        binding!!.rvGallery.layoutManager = GridLayoutManager(this, 3)
        binding!!.rvAlbum.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.rvAlbum.setController(albumPickerController)

        binding!!.layoutSelectedAlbum.setOnClickListener(ViewClickListener2(this, 4))
        binding!!.layoutAlbum.setOnClickListener(NavigationClickListener(this, 5))
        binding!!.ibBack.setOnClickListener(ActionClickListener3(this, 3))

        imagePickerController.addLoadStateListener(ImagePickerStateHandler(this)::b)
        binding!!.adView.root.visibility =
            if (RemoteConfig.getNativeAdsConfig()?.imagePickerEnabled == true) View.VISIBLE else View.GONE
        setupLoader()
        requestPermissions()
        if (feature == "anime") {
            val fm = supportFragmentManager
            val animeGuide = IxveLioApplication.instance.getSharedPreferences(
                "snap_edit",
                Context.MODE_PRIVATE
            )
            // The anime guideline is shown until its counter reaches 2
            if (animeGuide.getInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", 0) < 2) {
                AnimeGuidelineDialog().show(fm, null
                )
            }
        }
    }

    fun setupLoader() {
        if (setupLoaderJob?.isCancelled == true) {
            setupLoaderJob?.cancel()
        }
        lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED and is cancelled on STOP,
            // which also cancels the child job launched inside it.
            this@ImagePickerActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val loaderJob = setupLoaderJob
                // A loader job that was created but never started is started instead of replaced
                if (loaderJob != null && !loaderJob.isCancelled &&
                    !loaderJob.isActive && !loaderJob.isCompleted
                ) {
                    loaderJob.start()
                    return@repeatOnLifecycle
                }
                // Each emission rebuilds the album list and reloads the first album's images. A
                // new emission therefore switches the grid back to the first album, even after the
                // user picked another.
                setupLoaderJob = launch {
                    viewModel.albumFlow().collect { albums ->
                        albumPickerController.setAlbum(albums)
                        albumPickerController.requestModelBuild()
                        val album = albums.firstOrNull()
                        // An empty album list loads no images and leaves the grid as it was.
                        if (album != null) {
                            startLoadImages(album)
                            imagePickerController.album = album
                        }
                    }
                }
            }
        }
        if (RemoteConfig.getNativeAdsConfig()?.imagePickerEnabled == true) {
            AdsService.INSTANCE.let { adsService: AdsService ->
                AdsService.nativeAdSave?.let {
                    bindNativeAd(it)
                    AdsService.loadNativeAd(AdsService.AdsPosition.IMAGE_PICKER, null)
                } ?: run {
                    AdsService.loadNativeAd(AdsService.AdsPosition.IMAGE_PICKER) {
                        bindNativeAd(it)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    fun openResult(uri: Uri) {
        // When the caller sets SHOULD_SEND_RESULT, the Uri and sample flag go back as the activity
        // result, and no processing starts here.
        if (intent.getBooleanExtra(EXTRA_ARG_SHOULD_SEND_RESULT, false)) {
            val data = Intent()
            data.data = uri
            data.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            setResult(RESULT_OK, data)
            finish()
        } else {
            // Any feature not listed, for example "restyle", falls to the generic processImage.
            when (feature) {
                "enhance_image" -> {
                    viewModel.processEnhanceImage(uri)
                }
                "anime" -> {
                    viewModel.processAnimeImage(uri)
                }
                "remove_background" -> {
                    viewModel.processRemoveBackgroundImage(uri)
                }
                "remove_object" -> {
                    viewModel.processRemoveObjectImage(uri)
                }
                else -> {
                    viewModel.processImage(uri)
                }
            }
        }
    }

    fun startLoadImages(album: SnapAlbum) {
        // Cancelling the active job keeps only one album's paging stream feeding the controller.
        // Otherwise images from the old album could be submitted after the switch.
        if (startLoadImagesJob?.isActive == true) {
            startLoadImagesJob?.cancel()
        }
        // Paging data is collected only while STARTED. Collection stops on STOP and resumes with a
        // fresh collect on the next START.
        startLoadImagesJob = lifecycleScope.launch {
            this@ImagePickerActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loadImagesPaging(album.albumId).collect { pagingData ->
                        imagePickerController.submitData(pagingData)
                    }
                }
            }
        }
    }

    private fun requestPermissions() {
        // The request goes out only when WRITE_EXTERNAL_STORAGE is not yet granted.
        // ImagePickerPermissionListener handles the outcome.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Dexter.withContext(this).withPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(ImagePickerPermissionListener(this)).check()
        }
    }

    fun bindNativeAd(nativeAd: NativeAd) {
        // An ad that loads after onDestroy finds binding null and is dropped here.
        val binding = this.binding?:return
        val adView = binding.adView.root
        // Asset views are registered before adView.nativeAd is set on the last line. The Mobile
        // Ads native view needs them in place before the ad is assigned.
        adView.headlineView = binding.adView.tvHeadline
        adView.bodyView = binding.adView.tvBody
        adView.callToActionView = binding.adView.btnCallToAction
        adView.iconView = binding.adView.ivIcon
        binding.adView.groupContent.visibility = View.VISIBLE
        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.bodyView as TextView).text = nativeAd.body
        (adView.callToActionView as Button).text = nativeAd.callToAction
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
        adView.nativeAd = nativeAd
    }

    /** The sample flag the enhance mode dialog hands back with the image it opens. */
    var qualityFlag: Boolean
        get() = isSampleImage
        set(value) {
            isSampleImage = value
        }

    /** A failed pick closes the loading indicator and shows the generic error dialog. */
    fun showError() {
        hideLoading()
        showErrorDialog(ErrorSource.API, null, null)
    }

    companion object {
        /**
         * Boolean intent extra that openResult checks to return the picked Uri instead of
         * processing it.
         */
        internal const val EXTRA_ARG_SHOULD_SEND_RESULT = "SHOULD_SEND_RESULT"
        const val DEFAULT_FLAGS = 0
    }
}
