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

import app.model.SnapImage;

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
        new ArrayList<>();
        // The flow starts with qi.p.y, so observers get a value before anything is loaded.
        MutableStateFlow<List<SnapImage>> mutable = mj.i0_2.a(kotlin.collections.EmptyList.INSTANCE);
        this.items = mutable;
        this.itemsFlow = mutable;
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
