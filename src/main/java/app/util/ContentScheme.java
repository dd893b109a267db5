/*
 * Builds a Material dynamic color scheme of the CONTENT variant from one source color, deriving
 * its five tonal palettes from that color's hue and chroma.
 */
package app.util;

import androidx.annotation.RestrictTo;

import com.google.android.material.color.utilities.Variant;
import com.google.android.material.color.utilities.DislikeAnalyzer;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ContentScheme extends DynamicScheme {
    public ContentScheme(Hct sourceColor, boolean isDark, double contrastLevel) {
        // Palettes in order are primary, secondary, tertiary, neutral and neutral variant. Primary
        // keeps the source chroma. Secondary uses max(chroma - 32, chroma / 2), so chroma 48 gives
        // max(16, 24) = 24. Tertiary is the third of three analogous colors over six divisions,
        // after the dislike fix. Neutral is chroma / 8, and neutral variant is chroma / 8 + 4.
        super(sourceColor, Variant.CONTENT, isDark, contrastLevel, TonalPalette.fromHueAndChroma(sourceColor.getHue(), sourceColor.getChroma()), TonalPalette.fromHueAndChroma(sourceColor.getHue(), Math.max(sourceColor.getChroma() - 32.0d, sourceColor.getChroma() * 0.5d)), TonalPalette.fromHct(DislikeAnalyzer.fixIfDisliked(new TemperatureCache(sourceColor).getAnalogousColors(3, 6).get(2))), TonalPalette.fromHueAndChroma(sourceColor.getHue(), sourceColor.getChroma() / 8.0d), TonalPalette.fromHueAndChroma(sourceColor.getHue(), 4.0d + (sourceColor.getChroma() / 8.0d)));
    }
}
