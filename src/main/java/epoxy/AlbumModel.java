/*
 * Fills an album row from a SnapAlbum each time Epoxy binds it. Name and count are set as text,
 * the cover is loaded asynchronously with Coil, and the row's click listener is replaced. The
 * holder finds its three child views once in bindView and reuses them for every later bind.
 */
package epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.s_2;

import coil.Coil;
import coil.request.ImageRequest;

import app.model.SnapAlbum;

import ixvelio.app.remove.R;

/**
 * One row of the album list: the album's cover, name and image count. A tap goes to
 * clickListener.
 */
public abstract class AlbumModel extends s_2<AlbumModel.AlbumHolder> {
    public SnapAlbum album;
    public View.OnClickListener clickListener;

    @Override
    public void bind(AlbumHolder holder) {
        // album must be set before bind; its fields are read without a check.
        SnapAlbum album = this.album;
        holder.name.setText(album.albumName);
        holder.count.setText(String.valueOf(album.imageCount));
        if (album.thumbnailUri != null) {
            ImageRequest request = new ImageRequest.Builder(holder.thumbnail.getContext())
                    .data(album.thumbnailUri)
                    .target(holder.thumbnail)
                    .build();
            Coil.imageLoader(holder.thumbnail.getContext()).enqueue(request);
        } else {
            // Clearing the cover keeps a recycled row from showing the previous album's image when
            // this album has none.
            holder.thumbnail.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(clickListener);
    }

    public static final class AlbumHolder extends EpoxyHolder {
        public View itemView;
        public ImageView thumbnail;
        public TextView name;
        public TextView count;

        @Override
        public void bindView(View itemView) {
            this.itemView = itemView;
            thumbnail = itemView.findViewById(R.id.ivAlbumThumbnail);
            name = itemView.findViewById(R.id.tvAlbumName);
            count = itemView.findViewById(R.id.tvAlbumCount);
        }
    }
}
