/*
 * Immutable value record for one device image: its content URI, the date it was taken, its display
 * name, its ID and its folder name. Equality covers all five fields, and hashCode combines them in
 * the same order, so equal images always hash the same. Every field except the URI may be null,
 * and equals and hashCode treat a null field as a value of its own.
 */
package app.model;

import android.net.Uri;


import z.e_2;

public final class SnapImage {

    /**
     * hashCode dereferences this URI without a null check, so only images with a non-null URI can
     * be hashed.
     */
    public final Uri uri;

    public final Long dateTaken;

    public final String displayName;

    public final Long id;

    public final String folderName;

    public SnapImage(Uri uri, Long dateTaken, String displayName, Long id, String folderName) {
        this.uri = uri;
        this.dateTaken = dateTaken;
        this.displayName = displayName;
        this.id = id;
        this.folderName = folderName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapImage)) {
            return false;
        }
        SnapImage snapImage = (SnapImage) obj;
        if (!e_2.a(this.uri, snapImage.uri)) {
            return false;
        }
        if (!e_2.a(this.dateTaken, snapImage.dateTaken)) {
            return false;
        }
        if (!e_2.a(this.displayName, snapImage.displayName)) {
            return false;
        }
        if (!e_2.a(this.id, snapImage.id)) {
            return false;
        }
        return e_2.a(this.folderName, snapImage.folderName);
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 before adding each next field and adds 0 for nulls. With only the URI
        // set, the result is uri.hashCode() * 31^4, which is 923521 times the URI's hash.
        int hash = this.uri.hashCode() * 31;
        Long dateTaken = this.dateTaken;
        int hash2 = (hash + (dateTaken == null ? 0 : dateTaken.hashCode())) * 31;
        String displayName = this.displayName;
        int hash3 = (hash2 + (displayName == null ? 0 : displayName.hashCode())) * 31;
        Long id = this.id;
        int hash4 = (hash3 + (id == null ? 0 : id.hashCode())) * 31;
        String folderName = this.folderName;
        return hash4 + (folderName != null ? folderName.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.StringBuilders.create("SnapImage(uri=");
        builder.append(this.uri);
        builder.append(", dateTaken=");
        builder.append(this.dateTaken);
        builder.append(", displayName=");
        builder.append(this.displayName);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", folderName=");
        return builder.append(this.folderName).append(')').toString();
    }
}
