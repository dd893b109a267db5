package app.util;

/**
 * Implementations supply the fragment shown during the preview stage.
 */
public interface PreviewFragmentInjector {
    /**
     * Injected fragment for preview stage
     *
     */
    PreviewFragment onInjectPreviewFragment();
}
