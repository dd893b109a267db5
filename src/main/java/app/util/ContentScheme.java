package app.util;

import androidx.annotation.RestrictTo;

import com.google.android.material.color.utilities.Variant;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ContentScheme extends ColorSchemeBase {
    /**
     * With source chroma c: secondary is max(c−32, c/2), so c=48 gives 24; tertiary is analogous
     * color index 2, dislike-fixed; neutrals use c/8 and c/8+4.
     */
    public ContentScheme(HueChromaColor sourceColor, boolean isDark, double contrastLevel) {
        super(sourceColor, Variant.CONTENT, isDark, contrastLevel, ColorPalette.fromHueAndChroma(sourceColor.getHue(), sourceColor.getChroma()), ColorPalette.fromHueAndChroma(sourceColor.getHue(), Math.max(sourceColor.getChroma() - 32.0d, sourceColor.getChroma() * 0.5d)), ColorPalette.fromHct(DislikedColorFixer.fixIfDisliked(new ColorTemperatureCache(sourceColor).getAnalogousColors(3, 6).get(2))), ColorPalette.fromHueAndChroma(sourceColor.getHue(), sourceColor.getChroma() / 8.0d), ColorPalette.fromHueAndChroma(sourceColor.getHue(), 4.0d + (sourceColor.getChroma() / 8.0d)));
    }
}
