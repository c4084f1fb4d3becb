package app.bundle;

/** An abstract implementation of {@link Bundleable}. */
public abstract class AbstractBundleable implements Bundleable {}
