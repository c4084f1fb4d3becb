/*
 * Zero-argument factory that builds an AlbumImagesQuery for one album from the owning view model's
 * image repository.
 */
package ui.imagepicker;

import kotlin.jvm.internal.Lambda;

import images.AlbumImagesQuery;
import images.ImageRepository;

import java.util.Objects;


public final class AlbumImagesAction extends Lambda implements bj.a_2 {
    public final ImagePickerViewModel owner;
    public final String album;

    @Override
    public Object c() {
        // The repository is read when c runs, not at construction, and each call returns a new
        // query object.
        ImageRepository imageRepository = owner.imageRepository;
        String album = this.album;
        Objects.requireNonNull(imageRepository);
        z.e_2.g(album, "album");
        return new AlbumImagesQuery(imageRepository, album);
    }

    public AlbumImagesAction(ImagePickerViewModel owner, String album) {
        super(0);
        this.owner = owner;
        this.album = album;
    }
}
