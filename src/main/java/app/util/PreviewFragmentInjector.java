package app.util;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/**
 * Implementations supply the fragment shown during the preview stage.
 */
public interface PreviewFragmentInjector {
    /**
     * Injected fragment for preview stage
     *
     */
    PictureSelectorPreviewFragment onInjectPreviewFragment();
}
