// Stand-in for Tag Manager's ITagManagerLoadContainerCallback, under the name the copied code uses.
package app.core;

public interface ContainerLoadListener {
    void onContainerLoaded(boolean success, String error);
}
