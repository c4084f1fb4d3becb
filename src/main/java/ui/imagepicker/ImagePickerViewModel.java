package ui.imagepicker;

import android.content.Context;
import android.net.Uri;

import apiclient.ApiService;

import app.base.BaseViewModel;

import app.billing.subscription.ImageStore;
import images.ImageRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.SnapAlbum;
import app.model.SnapImage;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * View model for the image picker. It holds the repositories it was given and exposes the image
 * list as a flow.
 */
public final class ImagePickerViewModel extends BaseViewModel {
    public final ImageRepository imageRepository;
    public SubscriptionRepository subscriptionRepository;
    public ImageStore bitmapHandler;
    public ApiService call;
    public File tempFile;
    public Uri tempUri;
    /**
     * items and itemsFlow are the same object. items is kept for writing; itemsFlow is the
     * read-only view for observers.
     */
    public final MutableStateFlow<List<SnapImage>> items;
    public final StateFlow<List<SnapImage>> itemsFlow;

    public ImagePickerViewModel(ImageRepository imageRepository, SubscriptionRepository subscriptionRepository, ImageStore bitmapHandler, Context context, ApiService call) {
        super(bitmapHandler, subscriptionRepository, context, call);
        z.e_2.g(imageRepository, "imageRepository");
        z.e_2.g(subscriptionRepository, "subscriptionRepository");
        z.e_2.g(bitmapHandler, "bitmapHandler");
        z.e_2.g(context, "context");
        z.e_2.g(call, "call");
        this.imageRepository = imageRepository;
        // Stored here too, so the overrides below return the same instances that were passed to
        // the base class.
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = bitmapHandler;
        this.call = call;
        this.context = context;
        new ArrayList<>();
        // The flow starts with an empty list, so observers get a value before anything is loaded.
        MutableStateFlow<List<SnapImage>> mutable = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.EmptyList.INSTANCE);
        this.items = mutable;
        this.itemsFlow = mutable;
    }

    /** Gallery images loaded per page by loadImagesPaging. */
    public static final int PAGE_SIZE = 60;

    private final Context context;

    /** Gives the application context this view model was built with. */
    public interface ContextProvider {
        Context getContext();
    }

    /** The context source the picker uses for its camera file folder. */
    public final ContextProvider contextProvider = () -> ImagePickerViewModel.this.context;

    /** The image picked last, kept in tempUri. */
    public Uri getTempArgs() {
        return this.tempUri;
    }

    public void setTempArgs(Uri uri) {
        this.tempUri = uri;
    }

    /** The file the camera writes its photo into, kept in tempFile. */
    public File getCameraFile() {
        return this.tempFile;
    }

    public void setCameraFile(File file) {
        this.tempFile = file;
    }

    /** The gallery's albums, led by the album of all photos. */
    public Flow<List<SnapAlbum>> albumFlow() {
        return imageRepository.albumFlow();
    }

    /** The images of the album with this id, loaded page by page from a new query each time. */
    public Flow<PagingData<SnapImage>> loadImagesPaging(String albumId) {
        return new Pager<Integer, SnapImage>(new PagingConfig(PAGE_SIZE), new AlbumImagesAction(this, albumId)).getFlow();
    }

    public void processEnhanceImage(Uri uri) {
        handleImageForEnhance(uri);
    }

    public void processAnimeImage(Uri uri) {
        handleImageForAnime(uri);
    }

    public void processRemoveBackgroundImage(Uri uri) {
        handleImageForRemoveBackground(uri);
    }

    public void processRemoveObjectImage(Uri uri) {
        handleImageForRemoveObject(uri);
    }

    /** Any other tool (restyle) prepares the image the restyle way. */
    public void processImage(Uri uri) {
        handleImageForRestyle(uri);
    }

    @Override
    public ImageStore getBitmapHandler() {
        return this.bitmapHandler;
    }

    @Override
    public SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }
}
